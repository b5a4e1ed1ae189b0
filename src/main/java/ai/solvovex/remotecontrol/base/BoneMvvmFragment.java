/*
 * Abstract fragment base that inflates its layout through data binding and, after the view exists,
 * gets a view model of the class named by the first type argument. The factory, provider and view
 * model are kept in public fields, and each is created only while still null, so values set
 * earlier are reused. Once the view model is set, initData receives the arguments and initView
 * runs.
 */
package ai.solvovex.remotecontrol.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.base.FragmentViewModelFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneMvvmFragment<VM extends BoneSubViewModel, VDB extends ViewDataBinding> extends BoneFragment {
    public VM viewModel;
    public VDB binding;

    public ViewModelProvider.Factory viewModelFactory;
    public ViewModelProvider viewModelProvider;

    public abstract void initView();

    @Override
    public @NonNull
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Bound LiveData follows the fragment's own lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs every view teardown and creation at error level with the class name.
        Log.e("Morgan", "onDestroyView --- " + getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e("Morgan", "onViewCreated --- " + getClass().getSimpleName());

        Class modelClass;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            //如果没有指定泛型参数，则默认使用BoneSubViewModel
            modelClass = BoneSubViewModel.class;
        }

        if (viewModel == null) {
            FragmentActivity activity = getActivity();
            if (viewModelFactory==null) {
                // The factory receives both the fragment and its activity, and the activity may be
                // null at this point.
                viewModelFactory = new FragmentViewModelFactory(this, activity);
            }
            if (viewModelProvider == null) {
                // When attached, the store owner is the host activity, so fragments of that
                // activity asking for the same class share one instance. The fragment's own store
                // is used only when getActivity returns null.
                viewModelProvider = new ViewModelProvider(getActivity() == null ? this : getActivity(), viewModelFactory);
            }
            // The fields live on the fragment instance, so a recreated view reuses this view model
            // instead of requesting a new one.
            viewModel = (VM) viewModelProvider.get(modelClass);
        }
        initData(getArguments());
        initView();
    }
}
