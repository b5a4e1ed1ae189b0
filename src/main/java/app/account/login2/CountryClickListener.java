/*
 * Handles a tap in the country list. The tapped country's phone code, ISO code, JSON form and
 * service region are saved, and the SDK's shared settings are pointed at the matching server
 * location. The activity then returns the country's display name and phone code to its caller and
 * closes.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.data.model.AkeetaSectionEntity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.shared.core.account.ui.login.country.model.CountryInfo;
import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 选择国家列表点击事件
 */


public final class CountryClickListener
implements OnItemClickListener {
	public final Akeeta_ChooseCountryActivity activity;

	public CountryClickListener (Akeeta_ChooseCountryActivity akeeta_chooseCountryActivity) {
		this.activity = akeeta_chooseCountryActivity;
	}

	@Override
	public final void onItemClick (BaseQuickAdapter baseQuickAdapter, View view, int n) {
		Akeeta_ChooseCountryActivity activity = this.activity;
		// The position comes from the adapter click, so it indexes the adapter's current data
		// list. Entries whose t is null do nothing.
		AkeetaSectionEntity entity = activity.countryAdapter.getData().get(n);
		if (entity != null) {
			Object t = entity.t;
			if (t != null) {
				CountryInfo country = (CountryInfo) t;
				AppDataUtils.savePhoneCode(country.countryCode);
				AppDataUtils.saveCountryCode(country.isoCode);
				AppDataUtils.saveCountryJson(GsonUtils.toJson(country));
				AppDataUtils.saveRegion(country.serviceRegion);
				// 根据区域选择服务器
				ArgSystemSettings.ServiceLocation location;
				// Maps the region: "CN" goes to CN, "EUR" to DE, and any other value, such as
				// "US", to US. A null serviceRegion would throw NullPointerException from the
				// string switch.
				switch (country.serviceRegion) {
					case "CN":
						location = ArgSystemSettings.ServiceLocation.CN;
						break;
					case "EUR":
						location = ArgSystemSettings.ServiceLocation.DE;
						break;
					default:
						location = ArgSystemSettings.ServiceLocation.US;
						break;
				}
				// The session settings are updated before the result is set and the activity
				// finishes.
				ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = location;
				ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
				ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";
				// The extras "country" and "phoneCode" carry the values the caller reads back.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("country", country.getDisplayName()).putExtra("phoneCode", country.countryCode));
				activity.finish();
			}
		}
	}
}
