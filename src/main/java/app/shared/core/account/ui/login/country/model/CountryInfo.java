package app.shared.core.account.ui.login.country.model;

import java.util.Locale;

/**
 * A country of assets/countries.json: its ISO code, phone code and the service region of its
 * cloud.
 */
public class CountryInfo {

    public String isoCode;

    public String countryCode;

    public String serviceRegion;

    /** The country as the login screen stores it: its names by language, ISO code (shortname1) and phone code (shortname2). */
    public String id;

    public String name;

    public String namecn;

    public String shortname;

    public String shortname1;

    public String shortname2;

    public String en;

    public String hantenen;

    public String hantjea;

    public String hantcn;

    public String escn;

    /** The name in the device's language: name in Chinese, en in other languages where there is one. */
    public String getDisplayName() {
        return en == null || Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? name : en;
    }
}
