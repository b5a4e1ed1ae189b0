/*
 * Holds the state of the device-guide screen: the LiveData that receives guide responses and the
 * guide source holder that the activity reads from.
 */
package ai.solvovex.remotecontrol.gateway.configuration;

import ai.solvovex.remotecontrol.base.RxBaseViewModel;
import ai.solvovex.remotecontrol.model.ResponseModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import product.guide.source.GuideSourceHolder;

import com.dorrovo.argracesdk.product.entity.ArgProductGuide;

import java.util.List;

public class Akeeta_DeviceModeViewModel extends RxBaseViewModel {

    public MutableLiveData<ResponseModel<List<ArgProductGuide>>> guideLiveData = new MutableLiveData<>();
    public GuideSourceHolder repository;

    public Akeeta_DeviceModeViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>(Boolean.FALSE);
        // GuideSourceHolder.current is created on first use and reused after that, so every later
        // instance shares one holder.
        this.repository = GuideSourceHolder.current == null ? (GuideSourceHolder.current = new GuideSourceHolder()) : GuideSourceHolder.current;
    }
}
