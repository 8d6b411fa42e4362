package more;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.cbadapter.CbUpDataDeviceListAdapter;
import com.melbetix.dicooker.push.BaseApplication;

/**
 * 固件升级, opened from CBMoreActivity: the firmware list of CbUpDataDeviceListAdapter (its rows
 * are the gu_jian_up_data layout as inflated). No request is made: no URL builder serves it.
 */
public class UpgradeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.activity_upgrade);
		BaseApplication.getInstance().addActivity(this);
		RecyclerView recyclerView = findViewById(R.id.rv_upgrade);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new CbUpDataDeviceListAdapter(this));
		ImageView back = findViewById(R.id.iv_upgradeback);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
