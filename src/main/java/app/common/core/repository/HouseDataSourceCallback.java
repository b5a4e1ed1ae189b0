package app.common.core.repository;

import ai.solvovex.remotecontrol.account.data.BaseDataSource;

import app.core.base.callback.ResultCallback;
import app.core.base.family.HouseRepository;

/**
 * A house request's SDK callback, made for the house repository: the result goes to the listener,
 * with or without the no-network notice.
 */
public class HouseDataSourceCallback<T> extends BaseDataSource.SimpleArgHttpCallback<T> {

    public HouseDataSourceCallback(HouseRepository repository, boolean showNetWorkDialog, ResultCallback<T> listener) {
        super(showNetWorkDialog, listener);
    }
}
