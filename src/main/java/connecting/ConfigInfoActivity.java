/*
 * Shows a confirmation screen in the Wi-Fi setup flow. The confirm button opens IntoTwoActivity
 * with the wifiuser and wifipass extras this screen was launched with, and the back icon closes
 * it. In onCreate the screen registers itself with BaseApplication twice: once in its activity
 * list and once under the key "twoActivity".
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

public class ConfigInfoActivity extends AutoLayoutActivity {
    private Button conyes;
    private ImageView conback;
    private  Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        BaseApplication.getInstance().addActivity(this);
        // Each screen of this flow uses its own key: oneActivity, twoActivity, threeActivity and
        // fourActivity in the order the screens open.
        BaseApplication.addDestoryActivity(this, "twoActivity");
        setContentView(R.layout.activity_config);
        conyes=findViewById(R.id.btn_conyes);
        conback=findViewById(R.id.iv_conback);
        conyes.setOnClickListener(new MyClicklistener());
        conback.setOnClickListener(new MyClicklistener());
    }

    /**
     * One listener instance type serves both views and dispatches on the view id. A click from any
     * other id falls through the switch and does nothing.
     */
    class MyClicklistener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_conyes:
                    Intent goIntent=new Intent(ConfigInfoActivity.this,IntoTwoActivity.class);
                    // Extras are read at click time from this screen's launch intent; when it was
                    // started without them, both forwarded values are null.
                    launchIntent=getIntent();
                    String wifiuser=launchIntent.getStringExtra("wifiuser");
                    String wifipass=launchIntent.getStringExtra("wifipass");
                    goIntent.putExtra("wifiuser",wifiuser);
                    goIntent.putExtra("wifipass",wifipass);
                    startActivity(goIntent);
                    break;
                case R.id.iv_conback:
                    finish();
                    break;
            }
        }
    }
}
