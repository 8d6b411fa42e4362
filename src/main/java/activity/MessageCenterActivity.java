package activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.MessageCenterBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.cb.AccpectMessageSetActivity;
import com.melbetix.dicooker.ui.cb.CBManagerActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MessageCenterActivity extends Activity{

	private RelativeLayout rlZxzx,rlDcxx,rlManager;	
	private ImageView back,fbgjicon,zxzxicon,dcxxicon;
	private TextView fbgj_content,fbgj_time,zxzx_content,zxzx_time,dcxx_content,dcxx_time;
	private String phone,token,jumpType;
	private RelativeLayout fbgj_redicon;//发布管家的红点布局
	private TextView fbgj_rediconText;//发布管家的红点的文本
	private int redPoint;
	private LoadingDailog.Builder loadDialog;
	private LoadingDailog loading;
	private ImageView imageSet;
	private RelativeLayout zxzx_redicon,dcxx_redicon;
	private TextView zxzx_rediconText,dcxx_rediconText;
	private TextView cbMessageContent;
	private RelativeLayout cbRedIcon;
	private TextView cbMessageCount;
	private TextView cbTime;
	private RelativeLayout cbLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 	
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_messagecenter);
		findByid();
		setUserDatas();
		setLoading();
		initData();
		initListeners();
	}

	private void setUserDatas() {
		token = SharePreUtil.GetShareString(MessageCenterActivity.this,"token");
		SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
		phone = sp.getString("phone", null);
		Intent intent = getIntent();
		jumpType = intent.getStringExtra("jumpType");

	}

	private void setLoading() {
		loadDialog = new LoadingDailog.Builder(MessageCenterActivity.this)
				.setMessage("加载中...")
				.setCancelable(true);
		loading=loadDialog.create();
	}

	private void initListeners() {
		imageSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageCenterActivity.this, AccpectMessageSetActivity.class);
				startActivity(intent);
			}
		});
		
		rlManager.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageCenterActivity.this,FbmanagerActivity.class);
                startActivityForResult(intent, 1);
			}
		});
		rlZxzx.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageCenterActivity.this,ZxzxActivity.class);
                startActivityForResult(intent, 2);
			}
		});
		rlDcxx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageCenterActivity.this,DcxxActivity.class);
				startActivityForResult(intent, 3);
			}
		});

		cbLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MessageCenterActivity.this, CBManagerActivity.class);
				startActivityForResult(intent, 4);
			}
		});

		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if("notice".equals(jumpType)) {
					startActivity(new Intent(MessageCenterActivity.this, HomePageActivity.class));
				}else {
					EventBus.getDefault().postSticky(new EventMsg("201"));
				}
				finish();
			}
		});
	}

	private void initData() {
		if (phone != null) {
			if (!loading.isShowing()) {
				loading.show();
			}
			//请求消息中心的数据和未读消息数
			UserInfoBean userInfoBean = new UserInfoBean();
			userInfoBean.setPhone(phone);
			userInfoBean.setToken(token);

			OkHttpClient.getInstance().getNet(DicookUrl.messageCenter(phone, new Gson().toJson(userInfoBean)),new OkHttpClient.ResultCallback<MessageCenterBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					loading.dismiss();
					dcxx_content.setText("暂无消息");
				}

				@Override
				public void onSuccess(MessageCenterBean response) {
					loading.dismiss();
					if (response==null){
						return;
					}
					//消息中心--发布管家
					String title = response.getData().get(0).getNewMessage().getContent();
					int record = response.getData().get(0).getRecord();
					String time = response.getData().get(0).getTime();
					if (title.equals("")) {
						fbgj_content.setText("暂无消息");
					}else {
						fbgj_content.setText(title);
					}
					fbgj_time.setText(time);
					if (record>0) {
						fbgj_redicon.setVisibility(View.VISIBLE);
						fbgj_rediconText.setText(record+"");
					}

					//消息中心--CB管家
					String title1 = response.getData().get(1).getNewMessage().getContent();
					int record1 = response.getData().get(1).getRecord();
					String time1 = response.getData().get(1).getTime();
					if (!TextUtils.isEmpty(title1)){
						cbMessageContent.setText(title1);
					}else{
						cbMessageContent.setText("暂无消息");
					}
					if (record1 > 0){
						cbMessageCount.setText(record1+"");
						cbRedIcon.setVisibility(View.VISIBLE);
					}
					cbTime.setText(time1);

					//消息中心--资讯中心
					String title2 = response.getData().get(2).getNewMessage().getContent();
					int record2 = response.getData().get(2).getRecord();
					String time2 = response.getData().get(2).getTime();
					if (title2.equals("")) {
						zxzx_content.setText("暂无消息");
					}else {
						zxzx_content.setText(title2);
					}
					zxzx_time.setText(time2);
					if (record2>0) {
						zxzx_redicon.setVisibility(View.VISIBLE);
						zxzx_rediconText.setText(record2+"");
					}
					String title3 = response.getData().get(3).getNewMessage().getContent();
					int record3 = response.getData().get(3).getRecord();
					String time3 = response.getData().get(3).getTime();
					if (title3.equals("")) {
						dcxx_content.setText("暂无消息");
					}else {
						dcxx_content.setText(title3);
					}
					dcxx_time.setText(time3);

					if (record3 > 0) {
						dcxx_redicon.setVisibility(View.VISIBLE);
						dcxx_rediconText.setText(record3+"");
					}
				}
			});
		}else {
			fbgj_content.setText("暂无消息");
		}
	}

    private void findByid() {
    	back = findViewById(R.id.iv_msgcenterback);
    	fbgjicon=findViewById(R.id.fbgjicon);
    	zxzxicon=findViewById(R.id.zxzxicon);
    	dcxxicon=findViewById(R.id.dcxxicon);
    	fbgj_content=findViewById(R.id.fbgj_content);
    	fbgj_time=findViewById(R.id.fbgj_time);
    	zxzx_content=findViewById(R.id.zxzx_content);
    	zxzx_time=findViewById(R.id.zxzx_time);
    	dcxx_content=findViewById(R.id.dcxx_content);
    	dcxx_time=findViewById(R.id.dcxx_time);
    	
		rlManager = findViewById(R.id.rl_fbmanager);
        rlZxzx = findViewById(R.id.rl_zxzx);
        rlDcxx = findViewById(R.id.rl_dcxx);
       
        fbgj_redicon = findViewById(R.id.fbgj_redicon);
        fbgj_rediconText = findViewById(R.id.fbgj_redicon_text);

		zxzx_redicon = findViewById(R.id.zxzx_redicon);
		zxzx_rediconText = findViewById(R.id.zxzx_redicon_text);
		dcxx_redicon = findViewById(R.id.dcxx_redicon);
		dcxx_rediconText = findViewById(R.id.dcxx_redicon_text);
		back = findViewById(R.id.iv_msgcenterback);
		cbMessageContent = findViewById(R.id.cbgj_content);
		imageSet = findViewById(R.id.message_set);
		cbRedIcon = findViewById(R.id.cbgj_redicon);
		cbMessageCount = findViewById(R.id.cbgj_redicon_text);
		cbTime = findViewById(R.id.cbgj_time);
		cbLayout = findViewById(R.id.cb_manage);

	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if (resultCode==1) {
    		fbgj_redicon.setVisibility(View.GONE);
    		
		}else if (resultCode==2) {
			zxzx_redicon.setVisibility(View.GONE);
		}else if (resultCode==3) {
			dcxx_redicon.setVisibility(View.GONE);
		}else if (resultCode == 4){
			cbRedIcon.setVisibility(View.GONE);
		}

    }

	@Override
	public void onBackPressed() {
		if("notice".equals(jumpType)) {
			startActivity(new Intent(MessageCenterActivity.this, HomePageActivity.class));
		}else {
			super.onBackPressed();
		}
		finish();
	}
}
