/*
 * Front screen for scanning a QR code with the ZXing CaptureActivity. scanText calls getCamera,
 * which either asks for camera permission or starts the scanner. onRequestPermissionsResult starts
 * the scanner if permission is granted and shows a dialog pointing to app settings if it is
 * refused. Back and the back icon both return to WiFiColorActivity.
 */
package com.melbetix.dicooker.ui.connect;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.BitUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.zxing.android.CaptureActivity;

public class ScanActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult for the scanner.
     */
    private int RES_CODE = 100;// 扫描页面的请求码

    /**
     * Permission request code, matched in onRequestPermissionsResult.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 200;//相机权限请求码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
    }

    /**
     * 使用第三方 扫描二维码
     * @param view
     */
    public void scanText(View view) {
        getCamera();
    }

    /**
     * Bound to the back icon through ScanActivity_ViewBinding.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        Intent i =new Intent(ScanActivity.this,WiFiColorActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i =new Intent(ScanActivity.this,WiFiColorActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * 获取相机权限，已有权限则打开扫描页面
     */
    public void getCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_TAKE_PHOTO_PERMISSION);
        } else {
            // This screen closes as soon as the scanner is launched.
            startActivityForResult(new Intent(getApplicationContext(), CaptureActivity.class), RES_CODE);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // An empty grantResults array means the request was interrupted and is handled like a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(getApplicationContext(), CaptureActivity.class), RES_CODE);
                finish();
            } else {
                // On refusal, the dialog offers a shortcut to the app's system settings page;
                // "知道了" just dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("当前应用没有开启相机权限，请前往设置");
                builder.setNegativeButton("知道了", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BitUtils.startAppSettings(getApplicationContext());
                    }
                });
                // Not cancelable, so the user has to pick one of the two buttons.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }


}
