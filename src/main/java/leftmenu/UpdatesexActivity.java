/*
 * Screen for picking the user's sex between two rows, each with a checkmark image. initData reads
 * the sex, phone and name extras plus the stored token, and preselects a row. Tapping a row
 * toggles the checkmarks and sexChoice. The send button maps sexChoice to a label and sends it
 * through OkHttpClient to DicookUrl.medifySex. On a "true" reply it saves the sex to the
 * "user_info" preferences, calls JudgeUtils.judgeSexResult, and returns the value to the caller
 * under result code 5.
 */
package leftmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgeUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

public class UpdatesexActivity extends Activity {
	private RelativeLayout rl_man,rl_woman;
	private ImageView man,woman;
	private TextView sendsex;
	private ImageView back;
	/**
	 * 1 means the man row is selected and 0 means the woman row. It is set only in initData and
	 * the two row listeners, and always to one of those two values.
	 */
	private int sexChoice;
	private Dialog dialog;
	private UserInfoBean infoBean;
	private String token;
	private String phone;
	private String name;
	private String currentSex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_updatesex);
		BaseApplication.getInstance().addActivity(this);
		findByid();
		initData();
		initView();
	}
	private void initData() {
		Intent intent=getIntent();
		String sex=intent.getStringExtra("sex");
		phone=intent.getStringExtra("phone");
		name=intent.getStringExtra("name");
		token=SharePreUtil.GetShareString(UpdatesexActivity.this, "token");
		// The "sex" extra must be present. Only "男" preselects the man row; any other value
		// preselects the woman row.
		if(sex.equals("男")){
			man.setVisibility(View.VISIBLE);
			woman.setVisibility(View.GONE);
			sexChoice=1;
		}else{
			man.setVisibility(View.GONE);
			woman.setVisibility(View.VISIBLE);	
			sexChoice=0;
		}		
	}
	private void initView() {
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_man.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				man.setVisibility(View.VISIBLE);
				woman.setVisibility(View.GONE);
				sexChoice=1;
			}
		});
		rl_woman.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				man.setVisibility(View.GONE);
				woman.setVisibility(View.VISIBLE);
				sexChoice=0;
			}
		});
		sendsex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because sexChoice is always 0 or 1, currentSex is always assigned before the
				// request is built.
				if(sexChoice==1){
					currentSex="男";
				}else if(sexChoice==0){
					currentSex="女";
				}
				dialog=DialogView.createLoadingDialog(UpdatesexActivity.this, "修改中...");
				infoBean=new UserInfoBean();
				infoBean.setPhone(phone);
				infoBean.setName(name);
				infoBean.setSex(currentSex);
				UserInfoBean bean=new UserInfoBean();
				bean.setPhone(phone);
				bean.setToken(token);
				// The request carries the JSON of phone, name and sex together with
				// CommonUtils.getData2 for this activity.
				OkHttpClient.getInstance().getNet(DicookUrl.medifySex(new Gson().toJson(infoBean), CommonUtils.getData2(UpdatesexActivity.this)),
						new OkHttpClient.ResultCallback<CodeMessageBean> () {
					@Override
					public void onFailed(Request request, IOException e) {
						// A failed request only closes the dialog. The screen stays open so the
						// user can retry.
						DialogView.closeDialog(dialog);
					}
					@Override
					public void onSuccess(CodeMessageBean bean) {
						DialogView.closeDialog(dialog);
						// A null bean closes the dialog silently, with nothing stored.
						if(bean ==null){
							return;
						}
						String loginInfo=bean.getData().getLoginInfo();
						// Any text other than "true" is shown as a toast, and the screen stays
						// open.
						if(loginInfo.equals("true")){
							SharedPreferences sp=UpdatesexActivity.this.getSharedPreferences("user_info", MODE_PRIVATE);
							Editor editor=sp.edit();
							editor.putString("sex", currentSex);
							editor.commit();
							JudgeUtils.judgeSexResult(UpdatesexActivity.this, currentSex);
							Intent intent=new Intent();
							intent.putExtra("backsex", currentSex);
							// The caller receives result code 5 with the chosen label under
							// "backsex".
							setResult(5, intent);
							finish();	
						}else{
							CommonUtils.showToast(UpdatesexActivity.this, loginInfo);
						}
					}
				});
			}
		});
	}
	
	private void findByid() {
		back=findViewById(R.id.iv_upsex);
		man=findViewById(R.id.iv_man);
		woman=findViewById(R.id.iv_woman);
		rl_man=findViewById(R.id.rl_man);
		rl_woman=findViewById(R.id.rl_woman);
		sendsex=findViewById(R.id.send_sex);	
	}


}
