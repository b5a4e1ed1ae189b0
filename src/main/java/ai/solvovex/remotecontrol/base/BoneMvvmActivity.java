/*
 * Abstract activity base that sets the subclass layout as the content view through data binding.
 * It then resolves a view model from the first type argument using the platform application
 * factory. Once both are set, initData receives the intent extras and initView runs. A touch-down
 * hides the soft keyboard when AppDataUtils.shouldHideKeyboard approves the focused view and
 * event.
 */
package ai.solvovex.remotecontrol.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.util.AppDataUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneMvvmActivity<VM extends BoneViewModel, VDB extends ViewDataBinding> extends BoneActivity {
    public VM viewModel;
    public VDB binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppDataUtils.shouldHideKeyboard(v, ev)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public abstract int getLayoutId();
    public abstract void initData(Bundle bundle);
    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No status bar placeholder is added here; the binding's root becomes the whole content
        // view.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // viewModel is public, so an instance assigned before this point is kept and the lookup is
        // skipped.
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // For example, Y extends BoneMvvmActivity<HomeVM, ActivityHomeBinding> gives HomeVM; a
            // non-parameterized direct superclass falls back to BoneViewModel.
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BoneViewModel
                modelClass = BoneViewModel.class;
            }
            // Obtained through a ViewModelProvider backed by the application factory, so the
            // instance lives in this activity's store. The class needs a constructor
            // that takes an Application.
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        }

        // Runs only after binding and viewModel are set, so subclass setup code can rely on both.
        initData(getIntent().getExtras());
        initView();
    }
}
