/*
 * Runs the login screen. A phone number and password are checked locally, sent as JSON to the
 * login endpoint, and a "true" loginInfo leads to storing the token, login type and login flag
 * before HomePageActivity starts. The wechat and sina buttons go through ShareSDK platforms and
 * the taobao button through AlibcLogin. Each builds a UsersInfo, serializes it with Gson and
 * passes it to getHttpUtils, which caches the profile in the "user_info" preferences and queries
 * the server. onCreate must call findByid and initShareP before initView, because the listeners it
 * installs read those view and preference fields.
 */
package com.melbetix.dicooker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.bean.UsersInfo;
import com.google.gson.Gson;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DefaultText;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.LoginPhoneNumberTextWatcher;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.superdialog.SuperDialog;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.utils.SystemUtil;
import com.melbetix.dicooker.view.MyToast;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginActivity extends AutoLayoutActivity {
	/**
	 * Editor over the "login_type" preferences; each successful login commits "loginType" as one
	 * of "phone", "wx", "weibo" or "tb".
	 */
	private SharedPreferences.Editor loginEditor;
	private Editor editor;
	private SharedPreferences users;
	private ImageView iv_sina, iv_taobao, iv_wechat, iv_phone, iv_lock, iv_eye;
	private EditText username;
	private UsersInfo usersInfo;
	/**
	 * Validity flag copied into UsersInfo, taken from PlatformDb.isValid() for the ShareSDK paths
	 * and from AlibcLogin.isLogin() for the taobao path.
	 */
	boolean credential;
	/**
	 * Shared by the eye-icon click handler, which flips it together with the password field's
	 * transformation method, and the password focus listener, which picks the hide or show eye
	 * drawable from it.
	 */
	public boolean passwordHidden = true;
	private SharedPreferences loginType;
	private Button btnLogin;
    /**
     * Read from the launching intent by setErrorToken; errorMessage becomes the text of the dialog
     * built by showDialog.
     */
    private String errorCode;
    private String errorMessage;
	private EditText password;
	private TextView tvForget, tvRegist;
	// 链接服务器
	public static final String PATH = DicookUrl.path;
	public static final String IMGPATH = DicookUrl.imagePathUrl;
	/**
	 * Scratch profile fields that every third-party callback overwrites; appData holds the Gson
	 * JSON of usersInfo and pathUser a bindOrNot.action URL built from it.
	 */
	String appData, pathUser, icon, gender, nickname, uid, platformType;
	private Intent mIntent;
	/**
	 * Built by setLoading from loadDialog with cancelable set to true.
	 */
	private LoadingDailog loading;
	private LoadingDailog.Builder loadDialog;
	/**
	 * The "user_info" preferences shared by both login kinds: tag is "100" after a phone login and
	 * "200" once getHttpUtils starts a third-party one.
	 */
	private SharedPreferences sp;
	/**
	 * The phone, wechat and sina handlers do nothing beyond a reminder toast unless this box is
	 * checked; the taobao button calls logintb directly.
	 */
	private CheckBox login_check;
	private TextView tv_service;
	private TextView tv_yinsi ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
// 设置状态栏和导航栏为透明，并延伸到界面
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
// 统一存储第三方用户信息的sp
		sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
// 将当前添加到application管理的Activity当中并设置销毁值
		BaseApplication.getInstance().addActivity(this);
		// Registers this activity under the key "login" in the same keyed scheme that the
		// phone-login success path uses to close the "home" activity.
		BaseApplication.addDestoryActivity(this, "login");
// 设置token失效弹出框
		setErrorToken();
		// 查找控件的id
		findByid();
		// 设置初始化loading
		setLoading();
		// 初始化sp
		initShareP();
		// 初始化界面
		initView();
	}

/**
 * 设置token失效提示
 */
private void setErrorToken() {
	mIntent = getIntent();
	// Both extras are read before showDialog runs, since the dialog text comes from errorMessage.
	errorCode = mIntent.getStringExtra("errorCode");
	errorMessage = mIntent.getStringExtra("errorMessage");
	// A normal launch carries no errorCode, so getStringExtra returns null and equals on the
	// constant is false; only an intent whose errorCode matches DefaultText.INVALID_TOKEN produces
	// the dialog.
	if (DefaultText.INVALID_TOKEN.equals(errorCode)){
			showDialog();
	}
}

/**
 * 设置加载弹出框
 */
private void setLoading() {
	loadDialog = new LoadingDailog.Builder(LoginActivity.this).setMessage("加载中...")
			.setCancelable(true);
	loading = loadDialog.create();
}

/**
 * 存储用户信息的sp
 */
private void initShareP() {
	// The preferences and their editors are opened once here and reused by later click callbacks
	// instead of being reopened per login.
	users = getSharedPreferences("usersInfo", Context.MODE_PRIVATE);
	editor = users.edit();
	loginType = getSharedPreferences("login_type", Context.MODE_PRIVATE);
	loginEditor = loginType.edit();
}

private void initView() {
	// editext添加监听器  手机号加横杠 中画线
	username.addTextChangedListener(new LoginPhoneNumberTextWatcher(username));
// 登录
	btnLogin.setOnClickListener(new OnClickListener() {
		// Held by the anonymous listener so both network callbacks can close the same loading
		// dialog; each click that passes validation replaces it with a new one.
		private Dialog dialog;

		@Override
		public void onClick(View v) {
// 用户协议选中判断
			if (login_check.isChecked()) {
				// 用户名和密码不为空的判断
				String uname = username.getText().toString().replaceAll(" ", "");
				// The password is taken as typed, with no trimming, so a leading or trailing space
				// counts toward the six-character minimum.
				String pword = password.getText().toString();
				// 如果用户名和密码都为空
				if (TextUtils.isEmpty(uname) && TextUtils.isEmpty(pword)) {
					// The checks run in order and only the first failing one shows a toast. A
					// uname that passes isPhoneNumber with pword "abc" (length 3) stops at the
					// six-character check.
					MyToast toast = MyToast.makeText(LoginActivity.this, "手机号或密码不能为空", Toast.LENGTH_SHORT);
					// FILL_HORIZONTAL with TOP stretches the toast across the width near the top,
					// pushed down by the height_6_80 dimension.
					toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					toast.show();
				} else if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(pword)) {
        // 手机号或密码只要有一个为空的时候
					MyToast toast = MyToast.makeText(LoginActivity.this, "手机号或密码不能为空", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					toast.show();
				} else if (!JudgePoneNum.isPhoneNumber(uname)) {
        // 判断手机号是否正确
					MyToast toast = MyToast.makeText(LoginActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					toast.show();
				} else if (pword.length() < 6) {
        // 密码是否至少六位
					MyToast toast = MyToast.makeText(LoginActivity.this, "密码至少六位", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					toast.show();
				} else if (!JudgePoneNum.isPhoneNumber(uname) && pword.length() < 6) {
        // 如果手机号和密码都验证未通过
					MyToast toast = MyToast.makeText(LoginActivity.this, "密码不正确", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					toast.show();
				} else {
// 初始化dialog
					dialog = DialogView.createLoadingDialog(LoginActivity.this, "正在登录...");
// 添加用户信息
					UserInfoBean bean = new UserInfoBean();
          // The bean combines the space-free phone and password with the device model and system
          // version from SystemUtil, and Gson turns it into the JSON given to DicookUrl.loginUrl.
          bean.setPhone(uname);
					bean.setPassword(pword);
					bean.setPhoneType(SystemUtil.getSystemModel());
					bean.setSystemType(SystemUtil.getSystemVersion());
// 解析
					Gson gson = new Gson();
					String json = gson.toJson(bean);
// 访问接口并连接
					OkHttpClient.getInstance().getNet(DicookUrl.loginUrl(json),
							new OkHttpClient.ResultCallback<CodeMessageBean>() {
								@Override
								public void onFailed(Request request, IOException e) {
									DialogView.closeDialog(dialog);
									// The failure message depends on connectivity: with a network
									// the user is asked to retry, without one to check the
									// connection.
									if (CommonUtils.isNetworkAvailable(LoginActivity.this)) {
										CommonUtils.showTopToast(LoginActivity.this, "登录失败，请重试");
									} else {
										CommonUtils.showTopToast(LoginActivity.this, "登录失败,查看网络连接");
									}
								}
								@Override
								public void onSuccess(CodeMessageBean bean) {
									DialogView.closeDialog(dialog);
									// A null bean closes the dialog and leaves the screen as it
									// is, with no toast.
									if (bean != null) {
										String loginInfo = bean.getData().getLoginInfo();
// 接口返回的登录信息
										if ("true".equals(loginInfo)) {
// 将首页销毁，因为存在重复登录的情况
											BaseApplication.destoryActivity("home");
											DialogView.closeDialog(dialog);
// 获取token并存储
											String userToken = bean.getData().getToken();
											// The token is saved under the key "token" through
											// SharePreUtil, separate from the "user_info"
											// preferences.
											SharePreUtil.SetShareString(LoginActivity.this, "token", userToken);
// 登录类型的sp存储登录类型
											loginEditor.putString("loginType", "phone").commit();
//存储用户的手机号，不存明文密码
											Editor edit = sp.edit();
											edit.putString("phone", uname);
											// Clears any value left under "password" in
											// "user_info" so that only the phone number remains
											// for this login type.
											edit.remove("password");
											// "100" marks a phone login, in contrast with the
											// "200" that getHttpUtils writes for third-party
											// logins.
											edit.putString("tag", "100");
											edit.commit();
											// 将是否登录的标识存储
											SharedPreferences sp = LoginActivity.this.getSharedPreferences("login_info", MODE_PRIVATE);
											sp.edit().putBoolean("isLogin", true).commit();
// 发送粘性事件 向首页发送
											EventBus.getDefault().postSticky(new EventMsg("201"));
// 创建首页的意图
											Intent my = new Intent(LoginActivity.this, HomePageActivity.class);
// 启动界面
											startActivity(my);
										} else {
											CommonUtils.showTopToast(LoginActivity.this, loginInfo);
										}
									}
								}
							});
				}
			} else {
				CommonUtils.showTopToast(LoginActivity.this, "请勾选并且同意 用户协议 以及 隐私协议");
			}

		}
	});
// 用户服务协议选中
	tv_service.setOnClickListener(new OnClickListener() {
		 //跳转到条款界面
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(LoginActivity.this,TermsActivity.class);
			// The webviewType extra is the only thing that differs from the privacy-link handler
			// below, which passes "yinsi".
			intent.putExtra("webviewType","service");
			startActivity(intent);
		}
	});
// 用户隐私协议选中
	tv_yinsi.setOnClickListener(new OnClickListener() {
		 //跳转到条款界面
		@Override
		public void onClick(View v) {
			Intent intent=new Intent(LoginActivity.this,TermsActivity.class);
			intent.putExtra("webviewType","yinsi");
			startActivity(intent);
		}

	});

// 注册
	tvRegist.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent regist=new Intent(LoginActivity.this,RegistActivity.class);
			startActivity(regist);
		}
	});
// 忘记密码
	tvForget.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent forget=new Intent(LoginActivity.this,ForgetActivity.class);
			// ForgetActivity is opened in two modes: "forget" here, and "bund" from the unbound
			// third-party branch of getHttpUtils.
			forget.putExtra("forgetorbund","forget");
			startActivity(forget);
		}
	});
	// edittext 三种状态的图片 效果实现  获取焦点变化
	username.setOnFocusChangeListener(new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// The phone icon has a pushed drawable while the field has focus and a normal one
				// otherwise.
				iv_phone.setBackgroundResource(R.drawable.icon_iphone_push);
			} else {
				iv_phone.setBackgroundResource(R.drawable.icon_iphone_normal);
			}

		}
	});

	// edittext 三种状态的图片 效果实现  获取焦点变化
	password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				iv_lock.setBackgroundResource(R.drawable.icon_password_lock_push);
				// The eye drawable depends on two inputs, focus (push or normal) and
				// passwordHidden (hide or show), giving four possible images.
				if (passwordHidden) {
					iv_eye.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
				} else {
					iv_eye.setBackgroundResource(R.drawable.icon_password_eye_show_push);
				}

			} else {
				iv_lock.setBackgroundResource(R.drawable.icon_password_lock_normal);
				if (passwordHidden) {
					iv_eye.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
				} else {
					iv_eye.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
				}
			}

		}
	});

	//视图转换  图片切换
	iv_eye.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (passwordHidden) {
				iv_eye.setBackgroundResource(R.drawable.icon_password_eye_show_push);
				// HideReturnsTransformationMethod shows the text in plain form and
				// PasswordTransformationMethod masks it again; the flag is flipped in step so the
				// focus listener stays consistent.
				password.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
				passwordHidden = false;
			} else {
				iv_eye.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
				password.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
				passwordHidden = true;
			}
		}
	});
// 微信登录
	iv_wechat.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
// 首先判断是否选中复选框
			if (login_check.isChecked()) {
// 判断手机上是否安装微信客户端，
//若有则使用微信平台，若无安装微信 则提示先安装微信
				if (!CommonUtils.isInstall(LoginActivity.this, "com.tencent.mm")) {
					CommonUtils.showToast(LoginActivity.this, "请先安装微信");
				}
				// SSOSetting(false) selects ShareSDK's non-SSO authorization mode, and
				// showUser(null) requests the profile of the authorizing account.
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.showUser(null);
				wechat.SSOSetting(false);
				wechat.setPlatformActionListener(new PlatformActionListener() {
					@Override
					public void onError(Platform platform, int action, Throwable throwable) {
						throwable.printStackTrace();
					}
					@Override
					public void onComplete(Platform platform, int action,
							HashMap<String, Object> res) {
						// Only the user-info action is handled; other completed actions are
						// ignored, and onCancel is empty.
						if (action == Platform.ACTION_USER_INFOR) {
							PlatformDb db = platform.getDb();
							icon = db.getUserIcon();// 获取头像
							gender = db.getUserGender();// 获取性别
							nickname = db.getUserName();// 获取昵称
							uid = db.getUserId();// 获取ID
							credential = db.isValid();// 判断真伪
							usersInfo = new UsersInfo();// 存放信息的对象实例化
							platformType = db.getPlatformNname();// 获取平台类型
							usersInfo.setCredential(credential);
							if (TextUtils.isEmpty(gender)) {
								gender = "3";// 性别为3表示获取失败
							}
							usersInfo.setGender(gender);
							usersInfo.setNickname(nickname);
							usersInfo.setPlatformType(platformType);
							usersInfo.setUid(uid);
							usersInfo.setIcon(icon);
							// AboutMe and Url are sent as a single space in the JSON, while the
							// unbound branch of getHttpUtils forwards empty strings for them.
							usersInfo.setAboutMe(" ");
							usersInfo.setUrl(" ");
// 解析
							Gson gson = new Gson();
							String userJson = gson.toJson(usersInfo);
// 最终转换成的json数据
							appData = userJson.toString();
							// URLEncoder.encode without a charset argument uses the platform's
							// default encoding to escape the JSON for the query string.
							pathUser = PATH + "bindOrNot.action?appData="
									+ URLEncoder.encode(appData);
							// The "wx" tag decides which loginType getHttpUtils stores when the
							// server answers with type "false".
							getHttpUtils(pathUser, usersInfo, appData, "wx");
						}
					}

					@Override
					public void onCancel(Platform platform, int action) {
					}
				});
			} else {
				CommonUtils.showTopToast(LoginActivity.this, "请勾选并且同意 用户协议 以及 隐私协议");
			}
		}
	});

// 微博
iv_sina.setOnClickListener(new OnClickListener() {
@Override
public void onClick(View v) {
// 首先判断是否选中复选框
	if (login_check.isChecked()) {
		if (!CommonUtils.isInstall(LoginActivity.this, "com.sina.weibo")) {
			CommonUtils.showToast(LoginActivity.this, "请先安装微博");
		}
		Platform weiboPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
		weiboPlatform
				.setPlatformActionListener(new PlatformActionListener() {
					@Override
					public void onError(Platform platform, int action,
							Throwable throwable) {
						// 操作失败的处理代码
						throwable.printStackTrace();
						// Unlike the wechat handler, this error callback also tells the user with
						// a toast.
						Toast.makeText(LoginActivity.this, "登录失败，请重试",
								Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onComplete(Platform platform, int action,
							HashMap<String, Object> res) {
						if (action == Platform.ACTION_USER_INFOR) {
// 获取全部userIinfo数据
							PlatformDb weiboUser = platform.getDb();
							// A separate "users" preferences file gets a copy of the profile
							// before the same fields are copied into usersInfo.
							SharedPreferences useins = getSharedPreferences("users",
									Context.MODE_PRIVATE);
							Editor edit = useins.edit();
							edit.putString("name", weiboUser.getUserName());
							edit.putString("gender", weiboUser.getUserGender());
							edit.putString("name", weiboUser.getUserIcon());
							edit.commit();
// 用户平台类型
							platformType = weiboUser.getPlatformNname();
							icon = weiboUser.getUserIcon();// 用户头像
							gender = weiboUser.getUserGender();// 用户性别
							nickname = weiboUser.getUserName();// 用户 昵称
							uid = weiboUser.getUserId();// 第三方用户id
							credential = weiboUser.isValid();// 有效性
							usersInfo = new UsersInfo();
							usersInfo.setCredential(credential);
							if (TextUtils.isEmpty(gender)) {
								gender = "3";
							}
							usersInfo.setGender(gender);
							usersInfo.setNickname(nickname);
							usersInfo.setUid(uid);
							usersInfo.setIcon(icon);
							usersInfo.setPlatformType(platformType);
							usersInfo.setAboutMe(" ");
							usersInfo.setUrl(" ");
// 解析
							Gson gson = new Gson();
							String userJson = gson.toJson(usersInfo);
// 最终转换成的json数据
							appData = userJson.toString();
							pathUser = PATH + "bindOrNot.action?appData="
									+ URLEncoder.encode(appData);
							getHttpUtils(pathUser, usersInfo, appData,
									"weibo");
						}
					}
					@Override
					public void onCancel(Platform platform, int action) {
					}
				});
		// The listener is attached before this call, so showUser's result is delivered to the
		// callback above.
		weiboPlatform.SSOSetting(false);
		weiboPlatform.showUser(null);
	} else {
		CommonUtils.showTopToast(LoginActivity.this, "请勾选并且同意 用户协议 以及 隐私协议");
	}
}
});
// 淘宝登录
iv_taobao.setOnClickListener(new OnClickListener() {
@Override
public void onClick(View v) {
logintb();
}
});
}

/**
 * Opens the AlibcLogin login page; on success the session's avatarUrl, nick and openId fill the
 * profile, gender is fixed at "3" and platformType at "tb" before getHttpUtils is called, and a
 * failure returns silently.
 */
public void logintb() {
	final AlibcLogin alibcLogin = AlibcLogin.getInstance();
	alibcLogin.showLogin(this, new AlibcLoginCallback() {
@Override
public void onSuccess() {
	icon = alibcLogin.getSession().avatarUrl;// 用户头像
	nickname = alibcLogin.getSession().nick;// 用户 昵称
	uid = alibcLogin.getSession().openId;// 第三方用户id
	// isLogin() on the AlibcLogin instance supplies the validity flag that the other paths take
	// from PlatformDb.isValid().
	credential = alibcLogin.isLogin();// 有效性
	usersInfo = new UsersInfo();
	usersInfo.setCredential(credential);
	usersInfo.setGender("3");
	usersInfo.setNickname(nickname);
	usersInfo.setPlatformType("tb");
	usersInfo.setUid(uid);
	usersInfo.setIcon(icon);
	usersInfo.setAboutMe(" ");
	usersInfo.setUrl(" ");
// 解析
	Gson gson = new Gson();
	String userJson = gson.toJson(usersInfo);
	// 最终转换成的json数据
	appData = userJson.toString();
	pathUser = PATH + "bindOrNot.action?appData="
			+ URLEncoder.encode(appData);
	getHttpUtils(pathUser, usersInfo, appData, "tb");
}
@Override
public void onFailure(int code, String msg) {
}
});
}
/**
 * Caches the third-party profile in "user_info" before the request and then asks the server about
 * the account. A type of "false" logs in directly; any other type sends the user to ForgetActivity
 * in "bund" mode.
 */
public void getHttpUtils(String path, final UsersInfo usersInfo,
final String appData, final String type) {
// 第三方登录的标识
	sp.edit().putString("tag", "200").commit();
	sp.edit().putString("platformType", usersInfo.getPlatformType())
			.commit();
	sp.edit().putString("uid", usersInfo.getUid()).commit();
	// The avatar URL is stored under the key "manageAddress".
	sp.edit().putString("manageAddress", usersInfo.getIcon()).commit();
	sp.edit().putString("name", usersInfo.getNickname()).commit();
	sp.edit().putString("appData", appData).commit();
//访问后台
	OkHttpClient.getInstance().getNet(DicookUrl.thirdPartLogin(appData),new OkHttpClient.ResultCallback<CodeMessageBean>() {
		@Override
		public void onFailed(Request request, IOException e) {
			// This failure path uses the class's own static isNetworkAvailable with the
			// application context, unlike the phone path, which calls CommonUtils.
			if (isNetworkAvailable(getApplicationContext())) {
				CommonUtils.showTopToast(LoginActivity.this, "登录失败，请重试");
			} else {
				CommonUtils.showTopToast(LoginActivity.this, "登录失败,请检查网络连接");
			}
		}
		@Override
		public void onSuccess(CodeMessageBean bean) {
			if (bean != null) {
			String resultType = bean.getData().getType();
			String phone = bean.getData().getPhone();
			String userToken = bean.getData().getToken();
			// Only the literal "false" takes the direct-login branch; every other value, "true"
			// included, opens ForgetActivity with the profile.
			if (resultType.equals("false")) {
// 将用户信息存储
// 存储用户登录类型以下判断条件同
				if (type.equals("wx")) {
// 微信登录类型存储
					loginEditor.putString("loginType", "wx")
							.commit();
				} else if (type.equals("weibo")) {
		// 新浪微博类型存储
				loginEditor.putString("loginType", "weibo").commit();
				} else if (type.equals("tb")) {
// 淘宝登陆登录类型存储
				loginEditor.putString("loginType", "tb").commit();
}
//存储用户的手机号
SharedPreferences.Editor phoneType = getSharedPreferences(
		"user_info", Context.MODE_PRIVATE).edit();
// The phone number returned by the server replaces whatever phone value "user_info" held.
phoneType.putString("phone", phone).commit();
// 将token存储
SharePreUtil.SetShareString(LoginActivity.this,
		"token", userToken);
// 创建首页的意图
Intent intent = new Intent(LoginActivity.this,
		HomePageActivity.class);
// 启动界面
startActivity(intent);
// 发送粘性事件
EventBus.getDefault().postSticky(new EventMsg("201"));
} else {
// This branch forwards the profile field by field in a Bundle, with url and aboutMe sent as empty
// strings.
Intent intent = new Intent(LoginActivity.this,
		ForgetActivity.class);
// 传递用户信息
Bundle userirn = new Bundle();
userirn.putString("platformType",
		usersInfo.getPlatformType());
userirn.putBoolean("credential",
		usersInfo.isCredential());
userirn.putString("uid", usersInfo.getUid());
userirn.putString("nickname", usersInfo.getNickname());
userirn.putString("icon", usersInfo.getIcon());
userirn.putString("gender", usersInfo.getGender());
userirn.putString("url", "");
userirn.putString("aboutMe", "");
intent.putExtras(userirn);
// 第三方登录未绑定手机号类型
intent.putExtra("forgetorbund", "bund");
intent.putExtra("type", type);
intent.putExtra("appData", appData);
startActivity(intent);
						}
					}

				}
			});
	}
	// 查找控件id
	private void findByid() {
		BaseApplication.getInstance().addActivity(this);
		// Every view field the listeners in initView use is assigned here, so this method has to
		// run before initView.
		username = findViewById(R.id.et_username);
		password = findViewById(R.id.et_password);
		iv_phone = findViewById(R.id.iv_iphone);
		iv_lock = findViewById(R.id.iv_lock);
		iv_eye = findViewById(R.id.iv_eye);
		btnLogin = findViewById(R.id.btn_login);
		tvRegist = findViewById(R.id.tv_regist);
		tvForget = findViewById(R.id.tv_forgetpassword);
		iv_wechat = findViewById(R.id.iv_wechat1);
		iv_taobao = findViewById(R.id.iv_taobao1);
		iv_sina = findViewById(R.id.iv_sina1);
		tv_service= findViewById(R.id.tv_service);
		tv_yinsi= findViewById(R.id.tv_yinsi);
		login_check= findViewById(R.id.login_check);
	}
	/**
	 * 判断网络是否可用
	 * @param context Activity Context.
	 * @return 网络可用时返回true
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true only when a ConnectivityManager exists, an active network is present, and
		// it both reports isConnected and has state CONNECTED; otherwise, including with no active
		// network, it returns false.
		if (manager != null) {
			NetworkInfo networkinfo = manager.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isConnected()) {
				if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	//设置弹出框
	public void showDialog() {
		// Builds a one-button SuperDialog around errorMessage, which setErrorToken must have read
		// first; the confirm button's listener is null.
		new SuperDialog.Builder(this)
				.setMessage(errorMessage, Color.parseColor("#FF333333"))
				.setNegativeButton("确认",Color.parseColor("#FF40c8c4"), null) //确认按钮
				.build();
	}
}
