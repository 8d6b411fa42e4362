/*
 * Shows the name of the Wi-Fi network the phone is on and lets the user start linking. The start
 * button forwards the wifiuser and wifipass launch extras to LinkWifiAcvtivity and closes this
 * screen; the cancel text only closes it. The network name is read once in onCreate and is never
 * refreshed. This screen joins BaseApplication's activity list but registers no destroy key.
 */
package connecting;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.zhy.autolayout.AutoLayoutActivity;

public class IntoFourActivity extends AutoLayoutActivity {
    private Button startWifi;
    private TextView quxiao;
    private TextView currentWifi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_intofour);
        BaseApplication.getInstance().addActivity(this);
        quxiao=findViewById(R.id.tv_quxiao);
        startWifi=findViewById(R.id.btn_startWifi);
        currentWifi=findViewById(R.id.intofour_currentwifi);
        currentWifi.setText(getSSid());
        quxiao.setOnClickListener(new MyclickListener());
        startWifi.setOnClickListener(new MyclickListener());
    }

    /**
     * Returns the current SSID without its surrounding double quotes, or "" when WifiManager or
     * its connection info is null. Example: a raw value of "Home" wrapped in quotes has length 6
     * and comes back as Home. A raw value of two bare quotes has length 2, fails the length test
     * and is returned unchanged.
     */
    private String getSSid() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                // strip the surrounding quotes the system adds
                if(ssid.length()>2 && ssid.startsWith("\"") && ssid.endsWith("\"")){
                    return ssid.substring(1,ssid.length()-1);
                }
                return ssid;
            }
        }
        return "";
    }

    class MyclickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_quxiao:
                    finish();
                    break;
                case R.id.btn_startWifi:
                    Intent gIntent=getIntent();
                    String wifiuser=gIntent.getStringExtra("wifiuser");
                    String wifipass=gIntent.getStringExtra("wifipass");
                    Intent goIntent=new Intent(IntoFourActivity.this,LinkWifiAcvtivity.class);
                    goIntent.putExtra("wifiuser",wifiuser);
                    goIntent.putExtra("wifipass",wifipass);
                    startActivity(goIntent);
                    // Finishing here takes this screen off the back stack, so backing out of
                    // LinkWifiAcvtivity skips past it.
                    finish();
                    break;
            }
        }
    }
}
