/*
 * Shows the application label and its version name, and opens the website page in TermsActivity.
 * The back icon finishes the screen.
 */
package leftmenu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.TermsActivity;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;

/**
 * 关于我们: the app's name and version, and the company site (TermsActivity "website").
 */
public class AboutActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or the framework throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        TextView appName = findViewById(R.id.tv_about_name);
        TextView version = findViewById(R.id.tv_about_version);
        // The label comes from the manifest's application entry, not from a string in this layout.
        appName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // The version name is read from this app's own package. If the lookup throws, the
            // version view keeps its layout text.
            version.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.iv_aboutback).setOnClickListener(this);
        findViewById(R.id.rl_about_website).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered views reach here. Any other id falls through without an action.
        switch (v.getId()) {
            case R.id.iv_aboutback:
                finish();
                break;
            case R.id.rl_about_website:
                Intent intent = new Intent(this, TermsActivity.class);
                intent.putExtra("webviewType", "website");
                startActivity(intent);
                break;
        }
    }
}
