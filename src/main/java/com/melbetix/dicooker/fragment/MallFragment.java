/*
 * Shows a shop web page inside a fragment and handles back navigation for it. onCreateView binds
 * the views with ButterKnife, configures the OpenWebView's settings and loads the fixed mall
 * address. keyBack steps back through the page history, and on the first page asks whether to exit
 * the app. The back image does the same history step but never offers to exit. The bound view
 * fields are valid only between onCreateView and onDestroyView, because unbinding sets them to
 * null.
 */
package com.melbetix.dicooker.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cc.welbevia.openweb.widget.OpenWebView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.wang.avi.AVLoadingIndicatorView;

public class MallFragment extends Fragment {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.shop_web_view)
    OpenWebView shopWebView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where unbinding
     * nulls the three bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;
    /**
     * Page loaded into the web view by onCreateView, initView and initWebView.
     */
    private String urlMall = "https://shop.example/v2/home/mall";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Must run before any settings call, since shopWebView stays null until ButterKnife binds
        // it.
        unbinder = ButterKnife.bind(this, view);
        WebSettings webSetting = shopWebView.getSettings();
        webSetting.setLoadsImagesAutomatically(true);//支持加载图片
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSetting.setUseWideViewPort(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setJavaScriptEnabled(true);
        // A cached copy of a page is used whenever one exists, even a stale one, and the network
        // is hit only when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.supportMultipleWindows();
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        shopWebView.canGoBack();
        shopWebView.loadUrl(urlMall);
        // Giving the view its own WebViewClient keeps link navigations inside this WebView instead
        // of passing them to another app.
        shopWebView.setWebViewClient(new WebViewClient());
        return view;
    }

    /**
     * Shows the loading indicator with a named animation style, then reloads the mall page into
     * the same web view.
     */
    private void initView() {
        aviLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("CubeTransitionIndicator");
        shopWebView.loadUrl(urlMall);
    }

    /**
     * Applies a wider set of settings than onCreateView, adding zoom, single-column layout,
     * geolocation and file-access flags, and then loads the mall page.
     */
    private void initWebView() {
        WebSettings webSettings = shopWebView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowUniversalAccessFromFileURLs(true);//true可以跨域
        shopWebView.canGoBack();
        shopWebView.loadUrl(urlMall);
        shopWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call shopWebView, aviLoading and backImage are null, so the methods that use
        // them work only while the view exists.
        unbinder.unbind();
    }

    /**
     * Moves back one page in the web history when there is one. On the first page it instead shows
     * a confirmation dialog whose positive button closes the app.
     */
    public void keyBack() {
        if (shopWebView.canGoBack()) {
            shopWebView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            builder.setTitle("提示").setMessage("确认退出程序")
                    .setCancelable(false);
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs the application-wide exit first and then finishes the host activity.
                    BaseApplication.getInstance().exit();
                    getActivity().finish();
                }
            });
            // A null listener means the negative button only dismisses the dialog, leaving the
            // page as it was.
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * Unlike keyBack, a tap here on the first page does nothing, because no exit prompt is
     * offered.
     */
    @OnClick(R.id.back_image)
    public void onViewClicked() {
        if (shopWebView.canGoBack()) {
            shopWebView.goBack();
        }
    }
}
