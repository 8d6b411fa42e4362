/*
 * Shows a web page whose address comes from the url extra of the starting intent.
 */
package com.melbetix.dicooker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

public class WebActivity extends AppCompatActivity {

    private Intent mIntent;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since webView stays null until binding.
        setData();

    }

    private void setData() {
        mIntent = getIntent();
        String url = mIntent.getStringExtra("url");
        webView.loadUrl(url);
    }
}
