/*
 * Shows one in-app document in a WebView under a title bar. onCreate makes the status and
 * navigation bars translucent, binds the views, applies initWebView's settings, then chooses the
 * content from the 'webviewType' extra: 'yinsi' loads the bundled privacy page, 'service' the
 * bundled user agreement and 'website' a remote site. 'policy', 'user', a missing value or an
 * unknown value load nothing and leave the title unchanged. Links stay inside the WebView, and the
 * back button walks the WebView history before it closes the activity.
 */
package com.melbetix.dicooker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbetix.dicooker.push.BaseApplication;

/*
* 用户协议
*
* */
public class TermsActivity extends Activity {
    private ImageView back;
    private TextView textview;

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_terms);
        BaseApplication.getInstance().addActivity(this);
        back = findViewById(R.id.iv_termsback);
        webview = findViewById(R.id.webview1);

        textview = findViewById(R.id.tv_termsORyinsi);
        // Settings are applied before any loadUrl call, so the first page already uses them.
        initWebView();

        String webviewType = getIntent().getStringExtra("webviewType");
        // Calling equals on the constant keeps a missing extra, which is null, from throwing.
        if ("yinsi".equals(webviewType)) {
            //隐私政策
            textview.setText("隐私政策");
            webview.loadUrl("file:///android_asset/yinsi.html");
        } else if ("service".equals(webviewType)) {
            //用户协议
            textview.setText("用户协议");
            webview.loadUrl("file:///android_asset/index.html");
        } else if ("website".equals(webviewType)) {
            //公司官网
            textview.setText("公司官网");
            webview.loadUrl("http://www.kitchen-site.example");
        } else if ("policy".equals(webviewType)) {
        } else if ("user".equals(webviewType)) {
        }
        // Each link followed from a page is loaded into this same WebView, and returning true
        // keeps the system from handing it to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Back first steps through the pages opened inside the WebView; only when none
                // remain does the activity finish.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });


    }

    private void initWebView() {


        WebSettings settings = webview.getSettings();

        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);

        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setJavaScriptEnabled(true); //允许js
        settings.setSupportZoom(true); //支持缩放


        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);


        settings.setBuiltInZoomControls(true); //可以放大缩小调整
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy even when it has expired, so a changed
        // remote page can keep showing its old version.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(false);

        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
    }

}
