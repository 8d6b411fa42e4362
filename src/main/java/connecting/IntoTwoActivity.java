/*
 * Asks a yes/no question in the setup flow and passes the Wi-Fi details on either way. Yes opens
 * IntoActivity with wifiuser and wifipass copied one by one. No opens ConfigInfoActivity with
 * every extra from this screen's launch intent. The back icon sets a transition and closes the
 * screen.
 */
package connecting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.zhy.autolayout.AutoLayoutActivity;

public class IntoTwoActivity extends AutoLayoutActivity {
    private Button btnYse;
    private Button btnNo;
    private Intent gIntent;
    private ImageView intwoback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_intotwo);
        // Kept in a field so the click handlers can read the launch extras later.
        gIntent=getIntent();
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "threeActivity");
        btnYse=findViewById(R.id.btn_yes);
        btnNo=findViewById(R.id.btn_no);
        intwoback=findViewById(R.id.iv_Intwoback);


        btnYse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent=new Intent(IntoTwoActivity.this,IntoActivity.class);
                String wifiuser=gIntent.getStringExtra("wifiuser");
                String wifipass=gIntent.getStringExtra("wifipass");
                goIntent.putExtra("wifiuser",wifiuser);
                goIntent.putExtra("wifipass",wifipass);
                startActivity(goIntent);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent=new Intent(IntoTwoActivity.this,ConfigInfoActivity.class);
                // putExtras(Intent) copies the whole extras bundle, so ConfigInfoActivity gets
                // wifiuser, wifipass and any other extra this screen received.
                goIntent.putExtras(gIntent);
                startActivity(goIntent);
            }
        });

        intwoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageAnim();
                finish();
            }
        });
    }
    /**
     * Uses push_left_in for both the entering and the exiting animation.
     */
    public void setManageAnim(){
        // 第一个参数：activity的切换效果
        // 第2个参数：activity退出的切换效果
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_in);
    }
}
