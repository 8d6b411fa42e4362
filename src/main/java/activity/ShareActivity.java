package activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.SharePeopleBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

import util.ShareInfo;

/**
 * 分享--产品分享
 * 
 */
public class ShareActivity extends Activity {
	private ArrayList<ShareInfo> mMessageList;
	private ListView mListView;
	private MyAdapter mAdapter;

	private TextView tv_nosharedevice;// 无分享设备的文本
	private ShareActivity mActivity;
	private View footview;//列表的脚布局

	private String code,phone,deviceCode,priority,token;//删除共享人的参数，手机号和设备号
	private UserInfoBean infoBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 	
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.activity_share);
		BaseApplication.getInstance().addActivity(this);//添加到销毁的activity集合中
		BaseApplication.addDestoryActivity(this, "set3");
		setUsers();
		initView();
		setData();
	}

	private void setUsers() {
		phone = HelpUtils.getPhoneNumber(ShareActivity.this);
	}

	private void setData() {
		Intent intent = getIntent();
		String string = intent.getStringExtra("getInfoList");
		deviceCode = intent.getStringExtra("deviceCode");// 设备号
		priority = intent.getStringExtra("priority");// 权限
		if (string != null) {
			if (string.equals("getList")) {
				initData();
			} 
		} else {
			initData();
		}
	}

	private void initView() {
		mAdapter = new MyAdapter();
		mListView = findViewById(R.id.lv_share);
		footview = LayoutInflater.from(this).inflate(R.layout.footview_devicemana, null);
		mListView.addFooterView(footview);
		footview.setVisibility(View.GONE);
		tv_nosharedevice = findViewById(R.id.tv_nosharedevice);
		mMessageList = new ArrayList<ShareInfo>();
		mListView.setAdapter(mAdapter);
		ImageView ivBack = findViewById(R.id.iv_shback);
		Button button = findViewById(R.id.btn_shadd);
		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("1".equals(priority)) {
					if (mMessageList.size()>4) {// 最多5个共享人
						setToasts("每台设备最多分享给5个人");
					} else {
						Intent intent = new Intent(ShareActivity.this,AddshareActivity.class);
						intent.putExtra("deviceCode", deviceCode);
						intent.putExtra("priority", priority);
						startActivityForResult(intent, 1);
					}
				}else {
					setToasts("您没有权限分享该设备");
				}
			}
		});
	}
	
	public void setToasts(String msg){
		MyToast toast=MyToast.makeText(ShareActivity.this, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
		toast.show();
	}

	private void initData() {
		// 加载数据
		if (mMessageList != null) {
			mMessageList.clear();
		}
		SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
		String phone = sp.getString("phone", null);
		token = SharePreUtil.GetShareString(ShareActivity.this,"token");
		//加载分享人
		infoBean = new UserInfoBean();
		infoBean.setCode(deviceCode);
		infoBean.setPhone(phone);

		UserInfoBean userInfoBean = new UserInfoBean();
		userInfoBean.setPhone(phone);
		userInfoBean.setToken(token);

		OkHttpClient.getInstance().getNet(DicookUrl.loadSharePeole(new Gson().toJson(infoBean), new Gson().toJson(userInfoBean)), new OkHttpClient.ResultCallback<SharePeopleBean>() {
			@Override
			public void onFailed(Request request, IOException e) {
				if (isNetworkAvailable(getApplicationContext())) {
					CommonUtils.showToast(ShareActivity.this, "分享失败请重试");
				} else {
					CommonUtils.showToast(ShareActivity.this, "分享失败请检查网络");

				}
			}

			@Override
			public void onSuccess(SharePeopleBean response) {
				footview.setVisibility(View.VISIBLE);
				if (response==null){
					return;
				}
				if (response.getData().size()<=0) {
					tv_nosharedevice.setVisibility(View.VISIBLE);
				}else {
					for (SharePeopleBean.DataBean data:response.getData()) {
						ShareInfo info = new ShareInfo();
						info.setTitle(data.getPhone());
						mMessageList.add(info);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	public void deletUser(String phone, final int position) {
		infoBean = new UserInfoBean();
		infoBean.setCode(deviceCode);
		infoBean.setPhone(ShareActivity.this.phone);
		infoBean.setOtherPhone(phone);

		UserInfoBean userInfoBean = new UserInfoBean();
		userInfoBean.setPhone(ShareActivity.this.phone);
		userInfoBean.setToken(token);

		OkHttpClient.getInstance().getNet(DicookUrl.deleteShareUser(new Gson().toJson(infoBean), new Gson().toJson(userInfoBean)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
			@Override
			public void onFailed(Request request, IOException e) {
				if (isNetworkAvailable(getApplicationContext())) {
					CommonUtils.showToast(ShareActivity.this, "删除失败请重试");
				} else {
					CommonUtils.showToast(ShareActivity.this, "删除失败请检查网络");
				}
			}

			@Override
			public void onSuccess(CodeMessageBean response) {
				String loginInfo = response.getData().getLoginInfo();
				if (loginInfo.equals("1")) {
					mMessageList.remove(position);
					mAdapter.notifyDataSetChanged();
					
					// 清除list，重新加载共享人
					mMessageList.clear();
					initData();
				} else {
					setToasts(loginInfo);
				}
			}
		});

	}

	class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mMessageList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ShareInfo info = mMessageList.get(position);
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(ShareActivity.this,R.layout.share_detail, null);
				holder = new ViewHolder();
				holder.tv_title = convertView.findViewById(R.id.tv_Shtitle);
				holder.iv_delete = convertView.findViewById(R.id.iv_Shdelete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// 手机号中间四位用****代替
			final String title=info.getTitle();
			String otherAddress = title.substring(0,title.length()
					- title.substring(3).length())
					+ "****" + title.substring(7);
			holder.tv_title.setText(otherAddress);
			
			holder.iv_delete.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ShareActivity.this);
					builder.setMessage("确认删除共享人");
					builder.setTitle("提示");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									deletUser(info.getTitle(), position);
								}
							});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			});
			
			runOnUiThread(new Runnable() {// 修改页面
						@Override
						public void run() {
							notifyDataSetChanged();
						}
			});
 
			return convertView;
		}

		class ViewHolder {
			TextView tv_title;
			ImageView iv_delete;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			tv_nosharedevice.setVisibility(View.GONE);
			String addshare = data.getStringExtra("addshare");// 新添加的共享人
			ShareInfo info = new ShareInfo();
			info.setTitle(addshare);
			mMessageList.add(info);
			mAdapter.notifyDataSetChanged();

			// 清除list，重新加载共享人
			mMessageList.clear();
			initData();
		}
	}

	public static boolean isNetworkAvailable(Context context) {//网络是否可用
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

}
