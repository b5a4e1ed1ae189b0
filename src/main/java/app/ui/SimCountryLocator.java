/*
 * Worker thread that looks up the SIM card's country in the bundled countries.json list. On a
 * match it stores that country's JSON, ISO code, phone code and region through AppDataUtils, and
 * sets the SDK's service location from the region. It stops at the first match, and with no match
 * nothing is stored. Any failure, such as a missing asset or malformed JSON, is only printed.
 */
package app.ui;

import ai.solvovex.remotecontrol.MainApplication;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.shared.core.account.ui.login.country.model.CountryInfo;
import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.dorrovo.argracesdk.ArgSessionManager;

import java.util.List;

public class SimCountryLocator extends Thread {

    public final MainApplication application;

    public SimCountryLocator(MainApplication application, String name) {
        super(name);
        this.application = application;
    }

    @Override
    public void run() {
        super.run();
        try {
            TelephonyManager manager =
                    (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            // getSimCountryIso gives a lowercase ISO code, or an empty string when none is known;
            // the case-insensitive compare below lets "us" match "US".
            String simCountry = manager.getSimCountryIso();
            String countryJson =
                    ConvertUtils.inputStream2String(application.getAssets().open("countries.json"), "utf-8");
            List<CountryInfo> countryModels =
                    GsonUtils.fromJson(countryJson, new TypeToken<List<CountryInfo>>() {}.getType());
            // Store the country that matches the SIM card and point the SDK at its service region
            for (CountryInfo countryModel : countryModels) {
                // An entry with a null isoCode throws here, and the catch then ends the whole
                // search.
                if (countryModel.isoCode.equalsIgnoreCase(simCountry)) {
                    AppDataUtils.saveCountryJson(GsonUtils.toJson(countryModel));
                    AppDataUtils.saveCountryCode(countryModel.isoCode);
                    AppDataUtils.savePhoneCode(countryModel.countryCode);
                    AppDataUtils.saveRegion(countryModel.serviceRegion);

                    // This sets the SDK's current settings as well as the saved values, after the
                    // region has been stored.
                    ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation =
                            AppDataUtils.getServiceLocation(countryModel.serviceRegion);
                    return;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
