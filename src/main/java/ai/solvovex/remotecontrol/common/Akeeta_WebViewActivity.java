package ai.solvovex.remotecontrol.common;

import ai.solvovex.remotecontrol.R;
import ai.solvovex.remotecontrol.base.BoneActivity;
import ai.solvovex.remotecontrol.helper.Akeeta_WebViewHelper;
import ai.solvovex.remotecontrol.widget.ExToolbar;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.H5UrlsKt;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The in-app web page (route /hybrid/h5): the page at url under the title, with the helper's JS
 * bridge (close the page, open another page or route, set the title) on the app's own pages.
 */
@Route(path = "/hybrid/h5")
public class Akeeta_WebViewActivity extends BoneActivity implements Akeeta_WebViewHelper.ToolbarTitleListener {

    @Autowired
    public String title;

    @Autowired
    public String url;

    public Akeeta_WebViewHelper webViewHelper;

    public ExToolbar toolbar;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        ARouter.getInstance().inject(this);
        webViewHelper = new Akeeta_WebViewHelper(savedInstanceState, this);
        toolbar = findViewById(R.id.tb_toolbar);
        setupToolbar(toolbar, false, v -> finish());
        setTitle(title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge serves the app's own pages alone; a link elsewhere opens in the browser.
        String base = H5UrlsKt.getPolicyBaseUrl();
        if (!base.isEmpty() && url != null && url.startsWith(base)) {
            webView.addJavascriptInterface(new Akeeta_WebViewHelper.JsBridge(this), "JsBridge");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!base.isEmpty() && request.getUrl().toString().startsWith(base)) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
