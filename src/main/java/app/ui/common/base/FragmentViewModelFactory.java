package app.ui.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates a fragment's view model through its (Application) constructor, with the application of
 * the host activity (or of the fragment's context when it has none).
 */
public class FragmentViewModelFactory implements ViewModelProvider.Factory {

    private final Fragment fragment;

    private final FragmentActivity activity;

    public FragmentViewModelFactory(Fragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Application application = activity != null ? activity.getApplication()
                : (Application) fragment.requireContext().getApplicationContext();
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass);
    }
}
