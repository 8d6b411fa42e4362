// Stand-in for the zxing CaptureActivity camera scanner (not the library): there is no camera here.
// It says so and goes back with RESULT_CANCELED; if started with a String extra "stub.scan" (given
// by a test or tester) it returns RESULT_OK at once with that text under "codedContent".
package com.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra("stub.scan");
        if (scanned != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", scanned));
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("此处无法使用相机扫描二维码");
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(text);
        root.addView(back);
        setContentView(root);
    }
}
