package app.core.main.account.ui.login.country.model;

import ai.solvovex.remotecontrol.account.data.model.AkeetaSectionEntity;

import app.shared.core.account.ui.login.country.model.CountryInfo;

/**
 * A row of the country picker: a letter header or a country.
 */
public class CountrySection extends AkeetaSectionEntity<CountryInfo> {

    public CountrySection(String letter) {
        super(true, letter);
    }

    public CountrySection(CountryInfo country) {
        super(country);
    }
}
