/*
 * Shows a shop web page inside a full-screen WebView with a loading indicator on top. onCreate
 * binds the views and reads the "tag" intent extra in initView, wires the back icon in
 * initListener, then initDatas picks one of two fixed pages by whether that extra is present,
 * starts loading it and configures the WebView. The back icon and the hardware back key both step
 * back through the WebView's history first and leave the activity only when there is nothing left
 * to go back to.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.melbetix.dicooker.R;
import com.wang.avi.AVLoadingIndicatorView;

/*
 * 功能：商城
 */
public class StoreActivity extends Activity {

    //记录传递过来的意图
    private Intent intent;
    //商城布局
    private WebView webView;
    /**
     * Holds the "tag" extra; only whether it is null matters, since that alone chooses which of
     * the two pages initDatas loads.
     */
    private String pathRice;
    //返回界面
    private ImageView back;
    /**
     * Animated indicator over the page, hidden by the chrome client once load progress reaches
     * 100.
     */
    private AVLoadingIndicatorView mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 透明状态栏和导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // setContentView comes after requestWindowFeature, because Android rejects window features
        // once content has been set.
        setContentView(R.layout.activity_shangchen);
        //初始化布局
        initView();
        //设置监听
        initListener();
        //加载数据
        initDatas();
        // Runs after initDatas has already started the load, so the indicator is made invisible
        // straight away.
        mLoading.setVisibility(View.INVISIBLE);


    }

    /**
     * initView must run first, since webView and pathRice are assigned there. Any non-null extra,
     * even an empty string, selects the tag page; a missing extra selects the shop home page.
     */
    private void initDatas() {
        if (pathRice != null){
            webView.loadUrl("https://h5.youzan.com/v2/tag/sampletag");
        }else {
            webView.loadUrl("https://h5.youzan.com/v2/home/sampleshop?reft=1000000000000&spm=sample");
        }
        initWebView();
    }

    /**
     * Turns on JavaScript, zoom, caching and DOM/database storage, then installs the clients that
     * keep navigation inside this view and hide the indicator.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true);//支持屏幕缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局

        settings.supportMultipleWindows();
        //需要时获取初始焦点
        settings.setNeedInitialFocus(true);
       //设置WebView是否应该使用其内置的变焦机制。一般这两个函数配合使用，当设置为true时， setDisplayZoomControls(boolean) 设置是否显示缩放控件
        settings.setBuiltInZoomControls(true);
       //设置JavaScript是否可以打开新的windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
       //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //如果本地有缓存，则使用缓存，如果没有，则根据网络加载
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        /**提高渲染的优先级*/
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //应用可以有缓存
        settings.setAppCacheEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);

            settings.setAllowFileAccess(false);//禁止访问文件
            webView.canGoBack();

           // Loading the URL in the same view and returning true keeps every followed link inside
           // this WebView, which builds the history that both back handlers rely on.
           webView.setWebViewClient(new WebViewClient(){
               @Override
               public boolean shouldOverrideUrlLoading(WebView view, String url) {
                   //在当前WebView中加载url
                   view.loadUrl(url);
                   return true;
               }
           });

        webView.setWebChromeClient(new WebChromeClient() { //加载完成后隐藏加载动画
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported from 0 to 100; only 100 hides the indicator, and it can
                // fire again for each later page.
                if (newProgress == 100) {
                    mLoading.hide();
                }
            }
        });
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page in the WebView and finishes the activity only when there is
                // no history left.
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }
            }
        });
    }

    private void initView() {
        mLoading=findViewById(R.id.avi_loading);

        mLoading.setIndicator("CubeTransitionIndicator");
        back = findViewById(R.id.iv_shangchenback);
        webView = findViewById(R.id.store_web);
        intent = getIntent();
        pathRice = intent.getStringExtra("tag");
    }

    /**
     * Consumes the back key only when the WebView can go back; otherwise the default handling runs
     * and closes the activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
