/*
 * Forwards each ResponseModel emitted by an RxJava stream to the view model's countries LiveData,
 * where CountryObserver picks it up.
 */
package app.account.login2;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_ChooseCountryViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import io.reactivex.functions.Consumer;

/**
 * 将国家列表结果发送至 LiveData
 */


public final class CountryResultPoster
implements Consumer {
	public final Akeeta_ChooseCountryViewModel viewModel;

	public CountryResultPoster (Akeeta_ChooseCountryViewModel akeeta_ChooseCountryViewModel) {
		this.viewModel = akeeta_ChooseCountryViewModel;
	}

	@Override
	public final void accept (Object object) {
		ResponseModel model = (ResponseModel)object;
		// postValue may be called from a background thread. If two values are posted before the
		// main thread runs, only the latter reaches observers.
		this.viewModel.countries.postValue(model);
	}
}
