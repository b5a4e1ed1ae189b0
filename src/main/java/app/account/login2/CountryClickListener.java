package app.account.login2;

import ai.solvovex.remotecontrol.account.data.model.AkeetaSectionEntity;
import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryActivity;

import android.content.Intent;
import android.view.View;

import app.account.login2.country.model.CountryInfo;
import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;

import g.f.a.a.a.k.b;

/**
 * 选择国家列表点击事件
 */


public final class CountryClickListener
implements b {
	public final Akeeta_ChooseCountryActivity activity;

	public CountryClickListener (Akeeta_ChooseCountryActivity akeeta_chooseCountryActivity) {
		this.activity = akeeta_chooseCountryActivity;
	}

	@Override
	public final void a (BaseQuickAdapter baseQuickAdapter, View view, int n) {
		Akeeta_ChooseCountryActivity activity = this.activity;
		AkeetaSectionEntity entity = activity.adapter.a_4.get(n);
		if (entity != null) {
			Object t = entity.t;
			if (t != null) {
				CountryInfo country = (CountryInfo) t;
				// Choices are saved before the SDK settings change.
				AppDataUtils.savePhoneCode(country.phoneCode);
				AppDataUtils.saveCountryJson(GsonUtils.toJson(country));
				AppDataUtils.saveRegion(country.region);
				// 根据区域选择服务器
				ArgSystemSettings.ServiceLocation location;
				// country.region must be non-null, since a switch on a null string throws.
				switch (country.region) {
					case "CN":
						location = ArgSystemSettings.ServiceLocation.CN;
						break;
					// "CN" maps to CN and "EUR" to DE; any other code falls back to US.
					case "EUR":
						location = ArgSystemSettings.ServiceLocation.DE;
						break;
					default:
						location = ArgSystemSettings.ServiceLocation.US;
						break;
				}
				// The shared session instance is changed, so later SDK calls use this location.
				ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation = location;
				ArgSessionManager.sharedInstance().getSystemSettings().appKey = "YOUR_APP_KEY";
				ArgSessionManager.sharedInstance().getSystemSettings().appSecret = "YOUR_APP_SECRET";
				// -1 is Activity.RESULT_OK.
				activity.setResult(-1, new Intent().putExtra("country", country.countryName).putExtra("phoneCode", country.phoneCode));
				activity.finish();
			}
		}
	}
}
