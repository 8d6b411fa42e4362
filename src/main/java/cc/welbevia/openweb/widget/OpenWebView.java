package cc.welbevia.openweb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cc.welbevia.openweb.R;

/**
 * A WebView with a thin horizontal progress bar on top that shows page load progress and hides
 * at 100%. The bar's drawable and height come from the OpenWebLayout attributes. The WebView
 * methods callers need are passed through; the progress comes from this view's own
 * WebChromeClient, so setWebViewClient is free for callers.
 */
public class OpenWebView extends FrameLayout {
    private WebView webView;
    private ProgressBar progressBar;

    public OpenWebView(Context context) {
        this(context, null);
    }

    public OpenWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.open_web_layout, this, true);
        webView = findViewById(R.id.open_webview);
        progressBar = findViewById(R.id.open_progress_bar);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenWebLayout, defStyleAttr, 0);
        Drawable progressDrawable = a.getDrawable(R.styleable.OpenWebLayout_progressDrawable);
        int progressHeight = a.getDimensionPixelSize(R.styleable.OpenWebLayout_progressHeight, -1);
        a.recycle();
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(progressDrawable);
        }
        if (progressHeight > 0) {
            progressBar.getLayoutParams().height = progressHeight;
        }

        progressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }
}
