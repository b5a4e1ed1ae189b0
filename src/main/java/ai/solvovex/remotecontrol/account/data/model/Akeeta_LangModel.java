/*
 * Pairs a language's display name and summary with its Locale and the SDK's language type; the
 * constructor sets every field once and the class has no setters, so nothing changes them
 * afterwards.
 */
package ai.solvovex.remotecontrol.account.data.model;

import com.dorrovo.argracesdk.ArgSystemSettings;

import java.util.Locale;

public class Akeeta_LangModel {

    private String name;
    private String summary;
    private Locale locale;
    private ArgSystemSettings.ArgLanguageType languageType;

    public Akeeta_LangModel(String name, String summary, Locale locale, ArgSystemSettings.ArgLanguageType languageType) {
        this.name = name;
        this.summary = summary;
        this.locale = locale;
        this.languageType = languageType;
    }

    public ArgSystemSettings.ArgLanguageType getLanguageType() {
        return languageType;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
