/*
 * Screen for binding or changing the account's phone number. onCreate first loads the saved user
 * fields and views in findByid, then sets the heading from an intent extra, wires the listeners
 * and builds a 60-second TimeCount. Tapping the get-code link checks the typed number, asks for
 * confirmation and calls sendInfo; a "true" reply starts the countdown, which keeps the link
 * disabled. Submitting calls UpdatePhone, which sends the same change through two clients at once.
 * The shared changed flag lets only the first "true" reply store the number, open
 * PersonCenterActivity and finish.
 */
package leftmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.help.ToastUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.PhoneNumberTextWatcher;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatephoneTwoActivity extends Activity{
	private EditText upphone;
	private EditText upcode;
	private Button btn_updatephone;
	private ImageView back,iv_iphone,iv_code;
	private TextView tv_getCode,tv_phonestatus;
	private Drawable drawable1,drawable3,drawable4,drawable5;;
	/**
	 * Built in onCreate but started only when sendInfo gets a "true" reply, so the link locks only
	 * after a code has actually been sent.
	 */
	private TimeCount time;
	private String PATH=DicookUrl.server("http://10.0.0.115:8080/dicook/app/");
	private SharedPreferences sp;
	private String phone;
	private String uid;
	private String platformType;
	private String path;
	/**
	 * Chooses the form of the modify URL: when it is "100", platformType and uid are sent empty.
	 * It defaults to "102" when nothing is stored.
	 */
	private String tag;
	private String token;
	private UserInfoBean infoBean;
	private Dialog dialog;
	/**
	 * Checked at the start of both success callbacks and never cleared, so once one reply has
	 * saved the number and navigated, any later success is dropped.
	 */
	private boolean changed;//两个更改请求中已有一个成功
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_updatephonetwo);
		BaseApplication.getInstance().addActivity(this);
		// Must run before initData and initView, because both use the views and preference values
		// it assigns.
		findByid();
		
		initData();
		initView();
		time = new TimeCount(60000, 1000);
	}
	
	private void initData() {
		Intent intent=getIntent();
		String phoneState=intent.getStringExtra("phonestatus");
		// The caller must supply the "phonestatus" extra. Only "bundphone" selects the bind
		// heading; any other value shows the change heading.
		if(phoneState.equals("bundphone")){
			tv_phonestatus.setText("绑定手机");
		}else{
			tv_phonestatus.setText("更改手机");
		}	
	}

	private void initView() {
		// The watcher reformats the field's text. Every reader therefore strips spaces before
		// validating or sending the number.
		upphone.addTextChangedListener(new PhoneNumberTextWatcher(upphone));
		upphone.setOnFocusChangeListener(new OnFocusChangeListener() {		
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					iv_iphone.setBackgroundResource(R.drawable.icon_iphone_push);
					// Gaining focus on either field brightens the get-code link. Only the code
					// field dims it again when focus is lost.
					tv_getCode.setTextColor(Color.WHITE);
				}else{
					iv_iphone.setBackgroundResource(R.drawable.icon_iphone_normal);
				}				
			}
		});
		upcode.setOnFocusChangeListener(new OnFocusChangeListener() {		
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					iv_code.setBackgroundResource(R.drawable.verification_code_push);
					tv_getCode.setTextColor(Color.WHITE);
				}else{
					iv_code.setBackgroundResource(R.drawable.verification_code_normal);	
					tv_getCode.setTextColor(Color.parseColor("#B6E6E4"));
					}
			}
		});
		back.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();		
			}
		});
		tv_getCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the spaces the watcher inserts, so that for example "188 8888 8888" is
				// validated as eleven digits.
				final String phone=upphone.getText().toString().replaceAll(" ", "");
				if(!JudgePoneNum.isPhoneNumber(phone)){
					Toast.makeText(UpdatephoneTwoActivity.this, "请输入正确的号码", Toast.LENGTH_SHORT).show();
				}else{
					//弹出对话框
					AlertDialog.Builder builder=new AlertDialog.Builder(UpdatephoneTwoActivity.this);
					builder.setMessage("发送验证码到\n"+phone);
					builder.setTitle("确认手机号码");
					//取消
					builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();						
						}
					});
					builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							sendInfo(phone);
						}
					});
					builder.create().show();

				}
			}
		});
		btn_updatephone.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				UpdatePhone();
			}
		});
	}
	/**
	 * Validates the number a second time, shows a loading dialog, then sends a GET to the
	 * push-message URL for that number. The reply's "loginInfo" field decides the outcome: "true"
	 * starts the countdown, and any other text is shown as a toast.
	 */
	private void sendInfo(String phone){
		String path=DicookUrl.pushMessageUrl(phone);
		if(!JudgePoneNum.isPhoneNumber(phone)){
			Toast.makeText(UpdatephoneTwoActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		}else{
			dialog=DialogView.createLoadingDialog(this, "正在发送");
			HttpUtils utils=new HttpUtils();
			utils.send(HttpMethod.GET, path, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					DialogView.closeDialog(dialog);
					dialog.dismiss();
					try {
						JSONObject json=new JSONObject(responseInfo.result);
						String judge=json.getString("loginInfo");
						if(judge.equals("true")){
							time.start();//开始计时
							// Stays unclickable until TimeCount.onFinish restores it. onTick also
							// sets it unclickable on every tick.
							tv_getCode.setClickable(false);
						}else{
							Toast.makeText(UpdatephoneTwoActivity.this, judge, Toast.LENGTH_SHORT).show();							
						}						
					} catch (JSONException e) {
						e.printStackTrace();
					}				
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					// On failure the timer is not started, so the link stays usable for a retry.
					Toast.makeText(UpdatephoneTwoActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
					DialogView.closeDialog(dialog);
				}
			});
		}		
	}
	private void findByid() {
		// Reads the account fields kept in the "user_info" preferences; the token comes from a
		// separate store through SharePreUtil.
		sp=this.getSharedPreferences("user_info", MODE_PRIVATE);
		phone=sp.getString("phone", "18888888888");
		platformType=sp.getString("platformType", null);
		uid=sp.getString("uid", null);
		tag=sp.getString("tag", "102");
		token=SharePreUtil.GetShareString(UpdatephoneTwoActivity.this, "token");
		upphone=findViewById(R.id.et_upphone);
		upcode=findViewById(R.id.et_UpphoneCode);
		btn_updatephone=findViewById(R.id.btn_updatephone);
		back=findViewById(R.id.iv_UPphoneback);
		iv_iphone=findViewById(R.id.iv_updateiphone);
		iv_code=findViewById(R.id.iv_updaterecode);
		tv_getCode=findViewById(R.id.tv_upphonegetCode);
		tv_phonestatus=findViewById(R.id.tv_phonestatus);
	}
	/**
	 * Checks three things in order: the number is not empty, the number has a valid format, and a
	 * code has been typed. Only the first failing check is reported. When all pass, it fires an
	 * xUtils GET and an OkHttp request for the same change without waiting for either one.
	 */
	private void UpdatePhone() {
		Intent intent=getIntent();
		final String newPhone=upphone.getText().toString().replaceAll(" ", "");
		String sex=intent.getStringExtra("sex");
		String name=intent.getStringExtra("name");
		// The old number is read again from preferences here, with null as its default. This is
		// separate from the phone field that findByid loaded.
		String oldPhone=sp.getString("phone", null);
		if(TextUtils.isEmpty(newPhone)){
			Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
		}else if(!JudgePoneNum.isPhoneNumber(newPhone)){
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(upcode.getText())){
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		}else{
			HttpUtils utils=new HttpUtils();
			// Sets the cache expiry to 200 ms, so a repeated identical GET soon after is not
			// answered from the cache.
			utils.configDefaultHttpCacheExpiry(200);
			// For tag "100", platformType and uid are sent as empty strings. Every other tag sends
			// the stored values, which are null when they were never saved.
			if(tag.equals("100")){
				path = LoginActivity.PATH+"modifyPhone.action?phone="+oldPhone+"&newPhone="+newPhone+"&messageCode="+upcode.getText()+
						"&platformType="+""+"&uid="+"";
			}else{
				path = LoginActivity.PATH+"modifyPhone.action?phone="+oldPhone+"&newPhone="+newPhone+"&messageCode="+upcode.getText()+
						"&platformType="+platformType+"&uid="+uid;
			}
			
			utils.send(HttpMethod.GET,path , new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if(changed){
						return;
					}
					try {
						JSONObject json=new JSONObject(responseInfo.result);
						String judge=json.getString("loginInfo");
						if(judge.equals("true")){
							changed=true;
							Editor editor=sp.edit();
							// The later commit overwrites this value, so "phone" ends up holding
							// newPhone.
							editor.putString("phone", phone);
							editor.commit();
							Intent intent=new Intent(UpdatephoneTwoActivity.this,PersonCenterActivity.class);
							intent.putExtra("backphone", newPhone);
							sp.edit().putString("phone", newPhone).commit();
							startActivity(intent);
							finish();
						}else{
							// Any reply other than "true" is shown to the user verbatim. changed
							// stays false, so the other request can still succeed.
							Toast.makeText(UpdatephoneTwoActivity.this, judge, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(UpdatephoneTwoActivity.this, "请求失败，请检查网络", Toast.LENGTH_SHORT).show();					
				}
			});	
				
			 // The second request serialises the change (phone, new number, uid, platform type and
			 // code) and the identity (phone and token) as two JSON strings, and passes both to
			 // DicookUrl.medifyPhoneNumber to build the URL.
			 infoBean=new UserInfoBean();
			 infoBean.setPhone(phone);
			 infoBean.setNewPhone(newPhone);
			 infoBean.setUid(uid);
			 infoBean.setPlatformType(platformType);
			 infoBean.setMessageCode(upcode.getText().toString());
			 
			 UserInfoBean userBean=new UserInfoBean();
			 userBean.setPhone(phone);
			 userBean.setToken(token);
			 OkHttpClient.getInstance().getNet(DicookUrl.medifyPhoneNumber(new Gson().toJson(infoBean), new Gson().toJson(userBean)), 
					 new OkHttpClient.ResultCallback<CodeMessageBean>() {				
						@Override
						public void onFailed(Request request, IOException e) {
							ToastUtils.showToast(UpdatephoneTwoActivity.this, "请求失败，请检查网络");
						}
						@Override
						public void onSuccess(CodeMessageBean bean) {
							// A null bean or an earlier success ends the callback without a
							// message.
							if(bean ==null||changed){
								return;
							}
							String response=bean.getData().getLoginInfo();
							if(response.equals("true")){
								changed=true;
								Editor editor=sp.edit();
								editor.putString("phone", phone);
								editor.commit();
								Intent intent=new Intent(UpdatephoneTwoActivity.this,PersonCenterActivity.class);
								intent.putExtra("backphone", newPhone);
								sp.edit().putString("phone", newPhone).commit();
								startActivity(intent);
								finish();
							}else{
								ToastUtils.showToast(UpdatephoneTwoActivity.this, response);
							}
						}
					});	
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Counts down the get-code link. Each tick shows the remaining whole seconds and keeps the
	 * link disabled. onFinish restores the retry text, the white colour and clickability.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔        
		}		
		@Override        
		public void onFinish() {
			tv_getCode.setText("重获验证码");
			tv_getCode.setTextColor(Color.WHITE);
			tv_getCode.setClickable(true);
		}      
		
		@Override        
		public void onTick(long millisUntilFinished){      
			// Integer division truncates the remaining time: for example, 45500 ms left shows
			// "(45)".
			tv_getCode.setText("重获验证码("+millisUntilFinished /1000+")");    
			tv_getCode.setTextColor(Color.parseColor("#B6E6E4"));
			tv_getCode.setClickable(false);
		}
	}
}
