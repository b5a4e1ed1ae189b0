package app.core.main.account.ui.login.country;

import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import app.core.main.account.ui.login.country.model.CountrySection;
import app.shared.core.account.ui.login.country.model.CountryInfo;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The countries of assets/countries.json for the picker: sorted by name, under the letter each
 * name starts with, filtered by what the user types.
 */
public class CountryRepository {

    public final Application application;

    /** The search keys the picker types, debounced by its view model. */
    public PublishSubject<String> searchSubject;

    public CountryRepository(Application application) {
        this.application = application;
    }

    /** The countries whose name contains the key (any case); an empty key gives them all. */
    public Observable<ResponseModel<List<CountrySection>>> search(String key) {
        return Observable.fromCallable(() -> {
            List<CountryInfo> countries = GsonUtils.fromJson(
                    ConvertUtils.inputStream2String(application.getAssets().open("countries.json"), "utf-8"),
                    new TypeToken<List<CountryInfo>>() {}.getType());
            countries.sort(Comparator.comparing(CountryInfo::getDisplayName, String.CASE_INSENSITIVE_ORDER));
            List<CountrySection> sections = new ArrayList<>();
            String letter = null;
            for (CountryInfo country : countries) {
                String name = country.getDisplayName();
                if (!name.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
                if (!first.equals(letter)) {
                    letter = first;
                    sections.add(new CountrySection(letter));
                }
                sections.add(new CountrySection(country));
            }
            return ResponseModel.ofSuccess(sections);
        }).subscribeOn(Schedulers.io());
    }
}
