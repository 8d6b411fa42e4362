/*
 * Shows the activity_introduce screen full-screen with no title bar and translucent system bars,
 * registers itself with BaseApplication under the key "set5", and closes when the back image is
 * tapped.
 */
package more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;

public class IntducActivity extends Activity{

	private ImageView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_introduce);
		BaseApplication.getInstance().addActivity(this);
		BaseApplication.addDestoryActivity(this, "set5");
		getViewId();
		initView();
	}
	private void getViewId() {
		back = findViewById(R.id.iv_introback);
	}
		private void initView() {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only finishes this screen; it sets no result, so the caller gets nothing
					// back.
					finish();
				}
			});
		}
}
