/*
 * Hands creation to the shared AndroidViewModelFactory of the activity's application, so each
 * requested class must be a ViewModel with a public constructor that takes only an Application.
 */
package app.ui.common.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Creates an activity's view model through its (Application) constructor.
 */
public class ActivityViewModelFactory implements ViewModelProvider.Factory {

    private final Activity activity;

    public ActivityViewModelFactory(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // getApplication() is null before the activity is attached, so create must not run that
        // early.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()).create(modelClass);
    }
}
