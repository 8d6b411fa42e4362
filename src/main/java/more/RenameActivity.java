/*
 * Lets the user rename a device whose current name and code arrive as the deviceName and
 * deviceCode extras of the launching Intent. A TextWatcher re-checks the edited name on every
 * change and sets isSuited, which send() reads before it submits anything. send() turns the new
 * name, phone and device code into one JSON string and a token and phone bean into a second, then
 * passes both to DicookUrl.medifyDeviceName for a request through OkHttpClient. On a successful
 * reply the name is saved locally, handed back as the activity result, announced as a sticky
 * EventBus message, and the screen closes.
 */
package more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenameActivity extends Activity {
	private TextView back;
	private TextView rename_send;
	private EditText et_rename;
	private UserInfoBean infoBean;
	private Intent intent;
	private String deviceName;
	private String deviceCode;
	private String token;
	private ImageView delete;
	private TextView rename_hint;
	/**
	 * True only when the most recent text change passed every check in the watcher; send() submits
	 * nothing while it is false.
	 */
	public boolean isSuited = false;
	private Dialog dialog;

	/**
	 * initView must run before setDeviceInfo, so the watcher is already attached when the field is
	 * filled with the current name. That first check leaves isSuited false with the same-name
	 * hint, or with the empty hint when the deviceName extra is null. The EventBus registration
	 * here is paired with the unregister in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		BaseApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_rename);
		EventBus.getDefault().register(this);
		getViewId();
		initView();
		setDeviceInfo();
	}

	/**
	 * deviceName is stored before setText so that the watcher's same-name check already has it to
	 * compare against. The token read here is only used later, when send() builds its second JSON
	 * bean.
	 */
	private void setDeviceInfo() {
		infoBean = new UserInfoBean();
		intent = getIntent();
		deviceName = intent.getStringExtra("deviceName");
		deviceCode = intent.getStringExtra("deviceCode");
		et_rename.setText(deviceName);
		token = SharePreUtil.GetShareString(this, "token");
	}
	private void getViewId() {
		back = findViewById(R.id.tv_renameback);
		rename_send = findViewById(R.id.rename_send);
		et_rename = findViewById(R.id.et_reDevicename);
		delete = findViewById(R.id.iv_deleteDevicename);
		rename_hint = findViewById(R.id.rename_hint);
	}

	/**
	 * Has three outcomes. Empty text with isSuited false shows the red empty-name hint. isSuited
	 * true sends the rename. Any other state does nothing and leaves the watcher's red hint in
	 * place, for example a name that is too long, contains whitespace or equals the current name.
	 * The phone comes from the user_info preferences and is null when none is stored.
	 */
	private void send() {
		SharedPreferences user = getSharedPreferences("user_info", MODE_PRIVATE);
		String phone = user.getString("phone", null);
		final String name = et_rename.getText().toString();
		if(!isSuited&&TextUtils.isEmpty(name)) {
			rename_hint.setText("设备名不能为空");
			rename_hint.setTextColor(Color.parseColor("#ff2525"));
		}else if(isSuited&&isSuited){
			// The loading dialog opened here is closed in both callbacks before any toast or
			// result is shown.
			dialog = DialogView.createLoadingDialog(RenameActivity.this, "修改中...");
			infoBean.setPhone(phone);
			infoBean.setName(name);
			infoBean.setCode(deviceCode);
			UserInfoBean bean = new UserInfoBean();
			bean.setToken(token);
			bean.setPhone(phone);
			// The first JSON argument carries phone, new name and device code; the second is a
			// separate bean holding only token and phone.
			OkHttpClient.getInstance().getNet(DicookUrl.medifyDeviceName(new Gson().toJson(infoBean),new Gson().toJson(bean)),new OkHttpClient.ResultCallback<CodeMessageBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					Toast.makeText(RenameActivity.this,"修改失败,请重试", Toast.LENGTH_SHORT).show();
					DialogView.closeDialog(dialog);
				}

				@Override
				public void onSuccess(CodeMessageBean response) {
					// Closing the dialog comes first so it never stays up after a null or failed
					// reply.
					DialogView.closeDialog(dialog);
					if(response==null){
						Toast.makeText(RenameActivity.this,"修改失败,请重试", Toast.LENGTH_SHORT).show();
						return;
					}
					// Only a loginInfo of "true" counts as success. Any other value leaves this
					// screen open with the failure toast.
					if(response.getData().getLoginInfo().equals("true")){
						// commit writes synchronously, so the new name is already in the
						// device_code preferences under DeviceName by the time finish() runs.
						SharedPreferences preferences = getSharedPreferences("device_code",MODE_PRIVATE);
						preferences.edit().putString("DeviceName",name).commit();
						Intent intent = new Intent();
						intent.putExtra("backDevicename",name);
						// A sticky post keeps this "201" message available to subscribers that
						// register after this screen has closed.
						EventBus.getDefault().postSticky(new EventMsg("201"));
						// Result code 1 with the backDevicename extra hands the new name to the
						// activity that started this one for a result.
						setResult(1,intent);
						MyToast my = MyToast.makeText(RenameActivity.this, "修改成功", Toast.LENGTH_SHORT);
						// The success toast spans the full width at the top, pushed down by the
						// height_6_80 dimension.
						my.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0,RenameActivity.this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
						my.show();
						finish();
					}else{
						Toast.makeText(RenameActivity.this,"修改失败,请重试", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	private void initView() {
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rename_send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the field fires the watcher, which hides this icon and shows the
				// empty-name hint.
				et_rename.setText("");
			}
		});
		// Checks run in a fixed order, and the first one that fails sets a red hint and isSuited
		// false: empty, longer than 16 characters, any whitespace, then equal to the original
		// name. For example, "Kitchen one" (11 chars) fails on the space, while an 18-character
		// name fails on length before its spaces are examined. Only text that passes all four gets
		// the green hint and isSuited true.
		et_rename.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon is shown only while there is text to clear.
				if(s.length()==0) {
					delete.setVisibility(View.GONE);
				}else {
					delete.setVisibility(View.VISIBLE);
				}
				String text = s.toString();
				if(TextUtils.isEmpty(s)) {
					rename_hint.setText("设备名不能为空，无法保存");
					rename_hint.setTextColor(Color.parseColor("#ff2525"));
					isSuited = false;
				}else if(s.length()>16){
					rename_hint.setText("不能超过16个字符，无法保存");
					rename_hint.setTextColor(Color.parseColor("#ff2525"));
					isSuited = false;
				}else if(containSpace(s)){
					rename_hint.setText("不能包含空格，无法保存");
					rename_hint.setTextColor(Color.parseColor("#ff2525"));
					isSuited = false;
				}else if(text.equals(deviceName)){
					rename_hint.setText("不能与原名称相同，无法保存");
					rename_hint.setTextColor(Color.parseColor("#ff2525"));
					isSuited = false;
				}else {
					rename_hint.setText("此名称可用");
					rename_hint.setTextColor(Color.parseColor("#80d640"));
					isSuited = true;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Matches any whitespace character, not just the space, so tabs and line breaks count too: "a
	 * b" gives true and "ab" false. The pattern is compiled again on every call, which means once
	 * per text change.
	 */
	public static boolean containSpace(CharSequence str){
		Pattern compile = Pattern.compile("\\s+");
		Matcher matcher = compile.matcher(str);
		return  matcher.find();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 接收主线程消息
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventMsg eventMsg) {

	}
}
