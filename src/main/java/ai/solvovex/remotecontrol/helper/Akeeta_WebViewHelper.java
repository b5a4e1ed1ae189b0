package ai.solvovex.remotecontrol.helper;

import ai.solvovex.remotecontrol.account.ui.login.Akeeta_LoginActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Akeeta_WebViewHelper implements LifecycleObserver {

    /**
     * Entries added here are disposed in onDestroy when the observed activity is destroyed.
     */
    public List<Disposable> disposables = new ArrayList<>();

    public MutableLiveData<String> toolbarTitle = new MutableLiveData<>();

    public Akeeta_WebViewHelper(Bundle savedInstanceState, FragmentActivity activity) {
        WeakReference<FragmentActivity> mActivity = new WeakReference<>(activity);
        // This registration is what makes onDestroy run when the activity's lifecycle reaches
        // ON_DESTROY.
        activity.getLifecycle().addObserver(this);
    }

    public void log(int priority, String msg) {
        LogUtils.d(priority, msg);
    }

    public static class JsBridge {
        /**
         * Weak so the bridge does not keep a finished activity in memory; methods that use the
         * activity check it for null first.
         */
        public WeakReference<Activity> activityRef;

        public JsBridge(@NonNull Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @JavascriptInterface
        public void closePage() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.finish();
        }

        /**
         * Expects a message such as {"type":"openPage","data":{"title":"Help","url":"..."}}; a
         * missing type, another type or missing data is ignored, while a missing title or url
         * inside data throws JSONException, which is caught and printed so nothing opens.
         */
        @JavascriptInterface
        public void sendAction(String jsonData) {
            LogUtils.d(jsonData);
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (!jsonObject.has("type")) return;
                String type = jsonObject.getString("type");
                if (TextUtils.equals(type, "openPage")) {
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String title = data.getString("title");
                        String url = data.getString("url");
                        // The http prefix also matches https; a url with neither prefix is
                        // ignored.
                        if (url.startsWith("http")) {
                            ARouter.getInstance().build("/hybrid/h5")
                                    .withString("title", title)
                                    .withString("url", url)
                                    .navigation();
                        } else if (url.startsWith("akeeta://")) {
                            openAkeetaUrl(url);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public final void openAkeetaUrl(String akeetaUrl) {
            Uri uri = Uri.parse(akeetaUrl);
            String path = uri.getPath();
            if (path == null) return;
            Activity activity = activityRef.get();
            if (activity == null) return;
            // /login leaves the web flow: the login screen starts, this activity finishes and any
            // query parameters are dropped.
            if (TextUtils.equals(path, "/login")) {
                activity.startActivity(Akeeta_LoginActivity.newIntent()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            StringBuilder sb = new StringBuilder(path);
            // a single-segment path such as /name becomes the route /name/name
            if (RegexUtils.isMatch("^\\/\\w+$", path)) {
                sb.append("/").append(path.replace("/", ""));
            }
            Postcard postcard = ARouter.getInstance().build(sb.toString());
            // Each query name becomes a string extra; for a name repeated in the link
            // getQueryParameter returns only its first value.
            Set<String> paramsSet = uri.getQueryParameterNames();
            if (paramsSet != null) {
                for (String p : paramsSet) {
                    postcard.withString(p, uri.getQueryParameter(p));
                }
            }
            postcard.navigation();
        }

        /**
         * Reads only the title key, e.g. {"title":"Settings"}, and hands it to the activity if it
         * implements ToolbarTitleListener; other keys are ignored and malformed JSON is caught and
         * printed.
         */
        @JavascriptInterface
        public void setToolBarOptions(String jsonData) {
            Activity activity = activityRef.get();
            if (activity == null) return;
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject.has("title") && activity instanceof ToolbarTitleListener) {
                    ((ToolbarTitleListener) activity
                    ).setTitle(jsonObject.getString("title"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ToolbarTitleListener {
        void setTitle(String title);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (Disposable d : disposables) {
            if (d.isDisposed()) continue;
            d.dispose();
        }
    }
}
