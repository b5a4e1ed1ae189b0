/*
 * View model for the country picker. It holds the countries LiveData and a CountryRepository, and
 * it turns the repository's search subject into debounced searches whose results are posted
 * through CountryResultPoster. The subscription is started in the constructor, so searches work
 * before any observer is attached.
 */
package ai.solvovex.remotecontrol.account.ui.login;

import ai.solvovex.remotecontrol.account.data.Akeeta_LoginRepository;
import ai.solvovex.remotecontrol.base.RxBaseViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.account.login2.CountryResultPoster;
import app.core.main.account.ui.login.country.CountryRepository;
import app.core.main.account.ui.login.country.model.CountrySection;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Akeeta_ChooseCountryViewModel extends RxBaseViewModel {

    /**
     * Results are wrapped in ResponseModel; the picker activity observes this field.
     */
    public MutableLiveData<ResponseModel<List<CountrySection>>> countries = new MutableLiveData<>();
    public CountryRepository countryRepository;

    public Akeeta_ChooseCountryViewModel(@NonNull Application application) {
        super(application);

        Akeeta_LoginRepository.getInstance();
        countryRepository = new CountryRepository(application);
        // Creates the subject if the repository has none, so the activity's text watcher has a
        // subject to push keys into.
        if (countryRepository.searchSubject == null) {
            countryRepository.searchSubject = PublishSubject.create();
        }
        // 输入停顿 200ms 后才搜索，只保留最新一次搜索的结果
        Disposable disposable = countryRepository.searchSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(countryRepository::search)
                .subscribe(new CountryResultPoster(this));
        // Typing "ch" and then "chi" within 200 ms yields one search for "chi"; the subscription
        // sits in disposables with the view model's other subscriptions.
        disposables.add(disposable);
    }
}
