/*
 * Lets the user set a cooker's rice amount (three fixed choices labelled 100, 125 and 150) and
 * rice type (a four-column grid filled from the server) for the device named by the deviceCode
 * extra. On start it asks the server for the type list and the saved setting, and setValue
 * reflects those in the UI. Each choice the user then makes is sent at once through sendInfo as a
 * JSON string holding the amount index, rice type and device code. A result of "1" shows a
 * confirmation dialog; anything else shows a toast. riceNumIndex and riceValue are shared state:
 * whichever of the two is not being changed keeps its last value in each send.
 */
package more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.RiceTypeAdapter;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.RiceTypeValueBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RicechoseActivity extends Activity implements OnClickListener {
	private String TAG = "SSSSSSSSSSSS";
	private TextView tv_ricenum1;
	private TextView tv_ricenum2;
	private TextView tv_ricenum3;
	private TextView tv_risave;
	private RadioGroup rg_mitype;
	private String oneRice;
	private String miType;
	private String miType2;
	private ImageView iv_riback;
	private RadioGroup rice;
	private RadioButton rb_check1;
	private RadioButton rb_check2;
	private RadioButton rb_check3;
	private List<RadioButton> list;
	private Activity activity;
	private Intent intent;
	private String deviceCode;
	private int oneRiceInt;
	private LinearLayout ll_left;
	private LoadingDailog.Builder loadDialog;
	private LoadingDailog loading;
	private String token;
	private String phone;
	private String data2;
	/**
	 * Amount labels, where array index i is sent as riceNumIndex i+1; for example "125" sits at
	 * index 1 and goes out as "2".
	 */
	private String[] ricaarr;
	/**
	 * Rice type value sent by sendInfo; it is set either from a tapped grid item or from the saved
	 * type in setValue.
	 */
	private String riceValue;
	private ArrayList<String> ricelist;
	/**
	 * One-based amount choice sent as riceNumOfMan; it stays 0 until one of setRiceOne, setRiceTwo
	 * or setRiceThree runs.
	 */
	private int riceNumIndex;
	private String riceType;
	private RecyclerView riceRecycler;
	private RiceTypeAdapter typeAdapter;
	private List<RiceTypeValueBean.DataBean.ListBean> listType;
	private String riceNumOfMan;

	/**
	 * The order matters. findById reads deviceCode before setChoice uses it, setUserData builds
	 * data2 before initRice starts the request that needs it, and setLoading creates the dialog
	 * that sendInfo shows.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_rice);
		BaseApplication.getInstance().addActivity(this);
		BaseApplication.addDestoryActivity(this,"set2");
		findById();
		setUserData();
		setLoading();
		list = new ArrayList<RadioButton>();
		initRice();
		initView();
		setChoice();
		activity = this;
	}

	/**
	 * data2 is the token and phone JSON that getRiceTypeValue sends with the device code.
	 */
	private void setUserData() {
		token = SharePreUtil.GetShareString(this, "token");
		phone = HelpUtils.getPhoneNumber(this);
		UserInfoBean bean = new UserInfoBean();
		bean.setToken(token);
		bean.setPhone(phone);
		data2 = new Gson().toJson(bean);
	}

	private void setLoading() {
		loadDialog = new LoadingDailog.Builder(this).setMessage("加载中...");
		loading = loadDialog.create();
	}

	/**
	 * Without a deviceCode extra the three amount buttons are disabled, so onClick cannot send an
	 * amount.
	 */
	private void setChoice() {
		if(deviceCode==null){
			rb_check1.setEnabled(false);
			rb_check2.setEnabled(false);
			rb_check3.setEnabled(false);
		}else {
			rb_check1.setEnabled(true);
			rb_check2.setEnabled(true);
			rb_check3.setEnabled(true);
		}
	}

	/**
	 * The type request started here answers later; until then the grid is empty and no amount is
	 * highlighted.
	 */
	private void initRice() {
		ricelist = new ArrayList<>();
		ricaarr = new String[]{"100", "125", "150"};
		tv_ricenum1.setText(ricaarr[0]);
		tv_ricenum2.setText(ricaarr[1]);
		tv_ricenum3.setText(ricaarr[2]);
		typeAdapter = new RiceTypeAdapter(this);
		riceRecycler.setAdapter(typeAdapter);
		riceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
		setRiceListener();
		getRiceTypeValue();
		typeAdapter.setCanCheck(true);
	}

	/**
	 * The tapped item is checked and its value stored before the send, so that request carries the
	 * new type together with the current riceNumIndex.
	 */
	private void setRiceListener() {
		typeAdapter.setOnClickListener(new RiceTypeAdapter.setOnItemClickListener() {
			@Override
			public void setRadioItemClick(int position, final RadioButton radioButton) {
				typeAdapter.setRadioChecked(position);
				riceValue = listType.get(position).getValue();
				if(radioButton.isChecked()) {
					sendInfo("米种选择成功");
				}
			}
		});
	}

	/**
	 * setChecked does not fire the OnClickListener, so setValue can restore a saved amount without
	 * sending it again. The chosen label turns teal and the other two grey.
	 */
	private void setRiceOne() {
		rb_check1.setChecked(true);
		tv_ricenum3.setTextColor(Color.parseColor("#999999"));
		tv_ricenum2.setTextColor(Color.parseColor("#999999"));
		tv_ricenum1.setTextColor(Color.parseColor("#40c8c4"));
		riceNumIndex = 1;
		if (ricaarr != null) {
			oneRice = ricaarr[0];
		}
	}

	private void setRiceTwo() {
		rb_check2.setChecked(true);
		tv_ricenum3.setTextColor(Color.parseColor("#999999"));
		tv_ricenum2.setTextColor(Color.parseColor("#40c8c4"));
		tv_ricenum1.setTextColor(Color.parseColor("#999999"));
		riceNumIndex = 2;
		if (ricaarr != null) {
			oneRice = ricaarr[1];
		}
	}

	private void setRiceThree() {
		rb_check3.setChecked(true);
		tv_ricenum3.setTextColor(Color.parseColor("#40c8c4"));
		tv_ricenum2.setTextColor(Color.parseColor("#999999"));
		tv_ricenum1.setTextColor(Color.parseColor("#999999"));
		riceNumIndex = 3;
		if (ricaarr != null) {
			oneRice = ricaarr[2];
		}
	}

	private void findById() {
		listType = new ArrayList<>();
		intent = getIntent();
		deviceCode = intent.getStringExtra("deviceCode");
		tv_ricenum1 = findViewById(R.id.tv_ricenum1);
		tv_ricenum2 = findViewById(R.id.tv_ricenum2);
		tv_ricenum3 = findViewById(R.id.tv_ricenum3);
		tv_risave = findViewById(R.id.tv_risave);
		iv_riback = findViewById(R.id.iv_riceback);
		rice = findViewById(R.id.rice);
		rb_check1 = findViewById(R.id.rb_check1);
		rb_check2 = findViewById(R.id.rb_check2);
		rb_check3 = findViewById(R.id.rb_check3);
		ll_left = findViewById(R.id.ll_left);
		riceRecycler = findViewById(R.id.rice_type_recycle);

	}

	private void initView() {
		rb_check1.setOnClickListener(this);
		rb_check2.setOnClickListener(this);
		rb_check3.setOnClickListener(this);
		iv_riback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * The shared loading dialog is shown only if it is not already up, since a second pick may
	 * arrive while a request is still running. For example, riceNumIndex 2 with riceValue R and
	 * deviceCode D gives {"riceNumOfMan":"2","riceType":"R","deviceCode":"D"}.
	 */
	private void sendInfo(final String info){
		if (!loading.isShowing()) {
			loading.show();
		}
		String numKey = "riceNumOfMan";
		String numValue = String.valueOf(riceNumIndex);
		String typeKey = "riceType";
		String codeKey = "deviceCode";
		// JSON object with the rice amount index, rice type and device code
		String riceData = "{\"" + numKey + "\":\"" + numValue + "\",\"" + typeKey + "\":\"" + riceValue + "\",\"" + codeKey + "\":\"" + deviceCode + "\"}";
		// The user part of this request comes from CommonUtils.getData2 rather than the data2
		// field built in setUserData.
		OkHttpClient.getInstance().getNet(DicookUrl.sendRiceSet(riceData, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
			@Override
			public void onFailed(Request request, IOException e) {
				loading.dismiss();
				CommonUtils.showToast(RicechoseActivity.this, "保存失败请检查网络");
			}

			@Override
			public void onSuccess(CodeMessageBean response) {
				loading.dismiss();
				// A reply that comes once the screen is closing shows nothing: no window to show in.
				if (response == null || isFinishing()) {
					return;
				}
				// Only a result of "1" counts as saved; info, chosen by the caller, becomes the
				// dialog title.
				if (response.getData().getResult().equals("1")) {
					setAlertDialog(info);
				} else {
					CommonUtils.showToast(RicechoseActivity.this, "选择失败，请重试");
				}
			}
		});
	}
	/**
	 * The dialog cannot be dismissed with back or an outside touch; the confirm button, which has
	 * a null listener, simply dismisses it.
	 */
	public void setAlertDialog(String message){
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(message)
				.setPositiveButton("确定", null).create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Defers to the default handling, which finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The isChecked guard sends only when a click leaves that button checked, and the selection
	 * methods update the highlight and riceNumIndex before the send.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rb_check1:
				if(rb_check1.isChecked()) {
					setRiceOne();
					sendInfo("米量选择成功");
				}
				break;
			case R.id.rb_check2:
				if(rb_check2.isChecked()) {
					setRiceTwo();
					sendInfo("米量选择成功");
				}
				break;
			case R.id.rb_check3:
				if(rb_check3.isChecked()) {
					setRiceThree();
					sendInfo("米量选择成功");
				}
				break;
		}
	}

	/**
	 * A successful reply replaces listType and the adapter's data, keeps the saved amount and
	 * type, then calls setValue to show them.
	 */
	public void getRiceTypeValue(){
		OkHttpClient.getInstance().getNet(DicookUrl.riceSet(deviceCode,data2), new OkHttpClient.ResultCallback<RiceTypeValueBean>() {
			@Override
			public void onSuccess(RiceTypeValueBean response) {
				if(response == null){
					return;
				}
				listType = response.getData().getList();
				typeAdapter.setRiceTypeData(listType);
				riceNumOfMan = response.getData().getRiceNumOfMan();
				riceType = response.getData().getRiceType();
				setValue();
			}

			// A failure leaves the grid empty and nothing selected; the user is not told.
			@Override
			public void onFailed(Request request, IOException e) {
				
			}
		});
	}
	/**
	 * With no saved type and a known device, item 1 (the second cell) is checked but riceValue
	 * stays unset. Otherwise every item whose value equals the saved type is checked.
	 */
	public void setValue(){
		if(TextUtils.isEmpty(riceType)&& deviceCode !=null){
			typeAdapter.setRadioChecked(1);
		}else {
			for(int i=0;i<listType.size();i++){
				if(listType.get(i).getValue().equals(riceType)){
					typeAdapter.setRadioChecked(i);
					// An amount picked next is sent with this type.
					riceValue = riceType;
				}
			}
		}
		// Saved amounts "1", "2" and "3" select the matching button. Any other value selects the
		// second amount only when a device is known; for example "5" with device D gives
		// riceNumIndex 2 and the 125 label. With no saved amount at all, the first amount is
		// selected.
		if(riceNumOfMan!=null){
			if(riceNumOfMan.equals("1")){
				setRiceOne();
			}else if(riceNumOfMan.equals("2")){
				setRiceTwo();
			}else if(riceNumOfMan.equals("3")){
				setRiceThree();
			}else if(deviceCode!=null){
				setRiceTwo();
			}
		}else {
			setRiceOne();
		}
	}


}
