/*
 * Base fragment that inflates the layout given by getLayoutId and, once the view exists, passes
 * the fragment arguments to initData. Loading calls are forwarded to the host activity when it is
 * a BoneActivity and are ignored otherwise. Download progress uses a dialog held by the fragment
 * itself.
 */
package ai.solvovex.remotecontrol.base;

import ai.solvovex.remotecontrol.widget.dialog.DownloadProgressDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.util.AppDataUtils;

import com.blankj.utilcode.util.LogUtils;

public class BoneFragment extends Fragment {
    /**
     * Created lazily by updateDownloadProgress and set back to null once progress reaches 100.
     */
    public DownloadProgressDialog progressDialog;
    public int dp2px(float dpValue) {
        return AppDataUtils.dp2px(getContext(), dpValue);
    }

    public int getResColor(@ColorRes int resColor) {
        return getResources().getColor(resColor);
    }

    public final void hideLoading2() {
        // Does nothing when the fragment is detached or its host is not a BoneActivity.
        if (getActivity() != null && getActivity() instanceof BoneActivity) {
            ((BoneActivity) getActivity()).hideLoading();
        }
    }


    public final void showLoading2() {
        if (getActivity() != null && getActivity() instanceof BoneActivity) {
            ((BoneActivity) getActivity()).showLoading();
        }
    }

    public synchronized void updateDownloadProgress(int progress) {
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog();
        }

        // With no attached activity the dialog is not shown, but updateProgress below still runs
        // on the instance, and a later call can show it once attached.
        if (!progressDialog.isAdded() && getActivity() != null) {
            try {
                progressDialog.showInActivity(getActivity());
            } catch (Exception ex) {
                LogUtils.e(BoneFragment.class.getSimpleName(), "progress dialog已经添加");
            }
        }

        // Same rule as the activity version: values at or above 100 write 100, dismiss the dialog
        // and clear the field.
        if (progress < 100) {
            progressDialog.updateProgress(progress);
        } else {
            progressDialog.updateProgress(100);
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
                progressDialog = null;
            }
        }
    }

    public void initData(@Nullable Bundle arguments) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @NonNull
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        int layoutId = getLayoutId();
        // A layout id of 0 (the default) or below gives an empty TextView as the root, so
        // onViewCreated still receives a non-null view.
        if (layoutId > 0) {
            rootView = inflater.inflate(layoutId, container, false);
        } else {
            rootView = new TextView(getActivity());
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData runs after the view is built, so views from onCreateView exist when it reads
        // the arguments; the arguments are null when none were set.
        initData(getArguments());
    }

    public int getLayoutId() {
        return 0;
    }
}
