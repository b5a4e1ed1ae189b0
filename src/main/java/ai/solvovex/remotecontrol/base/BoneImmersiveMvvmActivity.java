/*
 * Abstract activity base that builds a frame with a status bar placeholder, binds the subclass
 * layout into its content container, and gets a view model of the class named by the first type
 * argument. onCreate does these steps in order, then calls initData with the intent extras and
 * initView, so both can use binding and viewModel. setContentView is final and empty, so
 * subclasses supply a layout only through getLayoutId. A touch-down hides the soft keyboard when
 * AppDataUtils.shouldHideKeyboard approves the focused view and event.
 */
package ai.solvovex.remotecontrol.base;

import ai.solvovex.remotecontrol.R;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common.base.ActivityViewModelFactory;
import app.ui.util.AppDataUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneImmersiveMvvmActivity<VM extends BoneViewModel, VDB extends ViewDataBinding> extends BoneActivity {
    public VM viewModel;
    public VDB binding;
    public FrameLayout contentLayout;
    public View statusBarPlace;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The focused view may be null here. The event is passed to super either way, so the
            // touch still reaches its target.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the inherited setContentView because this class's own override does nothing.
        super.setContentView(R.layout.activity_compat_statusbar);
        LinearLayout contentRoot = findViewById(R.id.ll_content_root);
        statusBarPlace = findViewById(R.id.view_status_bar_place);
        contentLayout = findViewById(R.id.frame_content);

        ViewGroup.LayoutParams lp = statusBarPlace.getLayoutParams();
        int height = 0;
        // Same lookup as getStatusBarHeight in BoneCompatStatusBarActivity: height stays 0 when
        // the platform dimension is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }

        lp.height = height;
        statusBarPlace.setLayoutParams(lp);

        // Passing true attaches the binding's root to contentLayout, so no addView call is needed.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), contentLayout, true);
        // With a lifecycle owner set, LiveData bound in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this);
        if (viewModel == null) {
            Class modelClass;
            // For a class that extends this one directly and names its types, the first argument
            // is the view model class. For example, X extends BoneImmersiveMvvmActivity<LoginVM,
            // ActivityLoginBinding> yields LoginVM. A non-parameterized direct superclass takes
            // the fallback.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BoneViewModel
                modelClass = BoneViewModel.class;
            }
            // The provider is scoped to this activity's store, so the same instance returns after
            // a configuration change; new instances come from ActivityViewModelFactory.
            viewModel = (VM) new ViewModelProvider(this, new ActivityViewModelFactory(this)).get(modelClass);
        }

        // Extras are null when the intent carries none, and initData must accept that.
        initData(getIntent().getExtras());
        initView();
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {

    }

    public void setImmersiveStatusBar(boolean isFontIconDark, int bgColor) {
        if (isFontIconDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(true);
            } else {
                if (bgColor == Color.WHITE) {
                    bgColor = Color.LTGRAY;
                }
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(false);
            }
        }
        if(statusBarPlace != null) {
            statusBarPlace.setBackgroundColor(bgColor);
        }
    }
}
