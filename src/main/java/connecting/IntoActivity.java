/*
 * Forwards the Wi-Fi name and password from its launch intent to one of two next screens when the
 * find-device button is tapped. The choice depends on the "wifiType" value in shared preferences.
 * That value is read once in onCreate, so a change made while this screen is open is seen only
 * after it is recreated.
 */
package connecting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.connect.WASActivity;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class IntoActivity extends AutoLayoutActivity implements View.OnClickListener {
    private Button findDevice;
    private Intent gIntent;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_into);
        gIntent=getIntent();
        findDevice=findViewById(R.id.btn_findDevice);
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "fourActivity");
        type=SharePreUtil.GetShareString(this,"wifiType");
        findDevice.setOnClickListener(this);
    }

    /**
     * Closes this screen; the View parameter gives it the signature of a click handler.
     */
    public void back(View view){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the exact value "fb" leads to LinkWifiAcvtivity. Every other value, including
        // "fbW", leads to WASActivity. Both branches copy the same two extras, wifiuser and
        // wifipass.
        if (type.equals("fb")){
        Intent goIntent=new Intent(IntoActivity.this,LinkWifiAcvtivity.class);
        String wifiuser=gIntent.getStringExtra("wifiuser");
        String wifipass=gIntent.getStringExtra("wifipass");
        goIntent.putExtra("wifiuser",wifiuser);
        goIntent.putExtra("wifipass",wifipass);
        startActivity(goIntent);
        }else {
            Intent goIntent=new Intent(IntoActivity.this,WASActivity.class);
            String wifiuser=gIntent.getStringExtra("wifiuser");
            String wifipass=gIntent.getStringExtra("wifipass");
            goIntent.putExtra("wifiuser",wifiuser);
            goIntent.putExtra("wifipass",wifipass);
            startActivity(goIntent);
        }
    }
}
