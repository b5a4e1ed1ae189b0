package app.shared.core.account.ui.login.country.model;

/**
 * A country of assets/countries.json: its ISO code, phone code and the service region of its
 * cloud.
 */
public class CountryInfo {

    public String isoCode;

    public String countryCode;

    public String serviceRegion;
}
