/*
 * Shows one message passed in through intent extras. The time and content go in the body, the type
 * extra is the heading, and the title extra goes to titleText. titleText is filled by ButterKnife
 * and the other views by findViewById.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

public class FbmanaDetailActivity extends Activity {

    private TextView msgdetail_title;
    private ImageView back;
    private String title;

    @BindView(R.id.tv_abtitle)
    TextView titleText;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_fbmanadetail);
        // This must follow setContentView, since binding looks up tv_abtitle in the inflated
        // layout. It must also precede titleText.setText below.
        ButterKnife.bind(this);

        Intent intent=getIntent();
        String content = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");
        String type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");

        back= findViewById(R.id.iv_fbdback);
        TextView msgdetail_time = findViewById(R.id.tv_fbdtime);
        TextView msgdetail_content = findViewById(R.id.tv_fbdcontent);
        msgdetail_title = findViewById(R.id.Msgdetail_title);

        msgdetail_time.setText(time);
        msgdetail_content.setText(content);
        // msgdetail_title receives the type, not the title. The title goes to titleText.
        msgdetail_title.setText(type);
        titleText.setText(title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FbmanaDetailActivity.this.finish();
            }
        });
    }
}
