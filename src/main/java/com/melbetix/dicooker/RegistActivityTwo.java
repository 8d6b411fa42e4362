/*
 * Second registration screen: the user enters the SMS code and a password twice, and the activity
 * submits them to register an account, then opens the home page. onCreate binds the views, wires
 * the listeners in initView and starts a 60-second TimeCount that keeps the resend link disabled;
 * sendInfo requests a new code and restarts the same timer on success. Both password fields share
 * this activity as their TextWatcher, which strips spaces, and each field has its own hidden flag
 * that the focus and eye-click listeners read to pick icons. The phone number comes from the
 * launching Intent's extras, and onDestroy cancels the timer.
 */
package com.melbetix.dicooker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * Acts as the TextWatcher for both password fields, so onTextChanged has to work out which field
 * changed.
 */
public class RegistActivityTwo extends AutoLayoutActivity implements
		TextWatcher {

	private EditText reCode;
	private EditText rePassword;
	private EditText rePassword2;
	private TextView repetGetcode;
	private ImageView back;
	/**
	 * Countdown for the resend link; started in onCreate and again after each successful resend,
	 * cancelled in onDestroy.
	 */
	private TimeCount time;
	private ImageView iv_recode;
	private ImageView iv_lockleft;
	private ImageView iv_lockright;
	/**
	 * True while rePassword masks its text; the eye click flips it and the focus listener reads it
	 * to choose the eye icon.
	 */
	private boolean passwordHidden = true;
 
	private Button btn_regist;
	private ImageView iv_lockleft2;
	private ImageView iv_lockright2;
	/**
	 * Same role as passwordHidden, for rePassword2.
	 */
	private boolean password2Hidden = true;
	private SharedPreferences sp;
	private String pswd2;
	/**
	 * JSON of phone, password and code, rebuilt on every register click and passed to
	 * DicookUrl.regist.
	 */
	private String registData;
	/**
	 * Loading dialog of sendInfo; the register listener keeps its own dialog field instead of this
	 * one.
	 */
	private Dialog dialog;
	private String regisPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars let the layout draw behind the system bars.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		
		setContentView(R.layout.activity_registwo);
		BaseApplication.getInstance().addActivity(RegistActivityTwo.this);
		// Views must be bound before initView attaches listeners to them.
		findByid();
		initView();
		// 60000 ms in total with a tick every 1000 ms; starting now keeps the resend link disabled
		// for the first minute, since every tick sets it unclickable.
		time = new TimeCount(60000, 1000);
		time.start();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Strips every space the user types or pastes. Example: "abc" with a space inserted at
		// index 2 gives s = "ab c", start 2, count 1, and joined becomes "abc". setText re-enters
		// this method, but the new text has no space, so it stops there.
		if (s.toString().contains(" ")) {
			String[] parts = s.toString().split(" ");
			String joined = "";
			for (int i = 0; i < parts.length; i++) {
				joined += parts[i];
			}
			// Only rePassword2 is chosen when it holds focus; in every other case the text goes to
			// rePassword.
			EditText target = rePassword2.isFocused() ? rePassword2 : rePassword;
			// In the example above the cursor goes to the length of "ab " without its space, index
			// 2, right after where the space was typed.
			target.setText(joined);
			// 光标留在输入处（去掉其前的空格）
			target.setSelection(s.subSequence(0, start + count).toString().replace(" ", "").length());
		}
	}

	private void findByid() {
		reCode = findViewById(R.id.et_ReCode);
		rePassword = findViewById(R.id.et_Repassword);
		rePassword2 = findViewById(R.id.et_Repassword2);
		repetGetcode = findViewById(R.id.tv_repetgetcode);
		back = findViewById(R.id.iv_backtwo);
		iv_recode = findViewById(R.id.iv_recode);
		iv_lockleft = findViewById(R.id.iv_lockleft);
		iv_lockright = findViewById(R.id.iv_lockright);
		iv_lockleft2 = findViewById(R.id.iv_lockleft2);
		iv_lockright2 = findViewById(R.id.iv_lockright2);
		btn_regist = findViewById(R.id.btn_regist);
	}

	private void initView() {
		rePassword.addTextChangedListener(RegistActivityTwo.this);
		rePassword2.addTextChangedListener(RegistActivityTwo.this);
		// Focus on the code field only changes the resend link's color and the code icon.
		reCode.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					repetGetcode.setTextColor(Color.parseColor("#ffffff"));
					iv_recode
							.setBackgroundResource(R.drawable.verification_code_push);
				} else {
					repetGetcode.setTextColor(Color.parseColor("#B6E6E4"));
					iv_recode
							.setBackgroundResource(R.drawable.verification_code_normal);
				}
			}
		});

		// Focus picks the push or normal icons, and the eye icon also shows whether the text is
		// currently hidden.
		rePassword.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					if (passwordHidden) {
						iv_lockleft
								.setBackgroundResource(R.drawable.icon_password_lock_push);
						iv_lockright
								.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
					} else {
						iv_lockleft
								.setBackgroundResource(R.drawable.icon_password_lock_push);
						iv_lockright
								.setBackgroundResource(R.drawable.icon_password_eye_show_push);
					}
				} else {
					if (passwordHidden) {
						iv_lockleft
								.setBackgroundResource(R.drawable.icon_password_lock_normal);
						iv_lockright
								.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
					} else {
						iv_lockleft
								.setBackgroundResource(R.drawable.icon_password_lock_normal);
						iv_lockright
								.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
					}
				}
			}
		});
		// 给右侧的眼睛设置点击监听
		iv_lockright.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click swaps the transformation method and the flag together; the icons are
				// set to the push variants whether or not the field has focus.
				if (passwordHidden) {
					iv_lockleft
							.setBackgroundResource(R.drawable.icon_password_lock_push);
					iv_lockright
							.setBackgroundResource(R.drawable.icon_password_eye_show_push);
					rePassword
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					passwordHidden = false;
				} else {
					iv_lockleft
							.setBackgroundResource(R.drawable.icon_password_lock_push);
					iv_lockright
							.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
					rePassword
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					passwordHidden = true;
				}
			}
		});
		// Mirrors the first password field's focus handling, using rePassword2's icons and its own
		// flag.
		rePassword2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					if (password2Hidden) {
						iv_lockleft2
								.setBackgroundResource(R.drawable.icon_password_lock_push);
						iv_lockright2
								.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
					} else {
						iv_lockleft2
								.setBackgroundResource(R.drawable.icon_password_lock_push);
						iv_lockright2
								.setBackgroundResource(R.drawable.icon_password_eye_show_push);
					}
				} else {
					if (password2Hidden) {
						iv_lockleft2
								.setBackgroundResource(R.drawable.icon_password_lock_normal);
						iv_lockright2
								.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
					} else {
						iv_lockleft2
								.setBackgroundResource(R.drawable.icon_password_lock_normal);
						iv_lockright2
								.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
					}
				}
			}
		});
		// 给右侧的眼睛设置点击监听
		iv_lockright2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (password2Hidden) {
					iv_lockleft2
							.setBackgroundResource(R.drawable.icon_password_lock_push);
					iv_lockright2
							.setBackgroundResource(R.drawable.icon_password_eye_show_push);
					rePassword2
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					password2Hidden = false;
				} else {
					iv_lockleft2
							.setBackgroundResource(R.drawable.icon_password_lock_push);
					iv_lockright2
							.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
					rePassword2
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					password2Hidden = true;
				}
			}
		});
		// 重新获取验证码点击事件
		repetGetcode.setOnClickListener(new OnClickListener() {
			// Holds the number shown in the dialog, so the confirm callback sends that same
			// number.
			private String phone;
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						RegistActivityTwo.this);
				Intent intent = getIntent();
				// Registration passes Registphone; Forgetphone is read only when that extra is
				// absent, and phone stays null if neither is present.
				phone = intent.getStringExtra("Registphone");
				if (phone == null) {
					phone = intent.getStringExtra("Forgetphone");
				}
				builder.setMessage("发送验证码到" + "\n" + phone);
				builder.setTitle("确认手机号码");
				builder.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				// Only this button, labelled 确认, sends a new code; the other button just dismisses
				// the dialog.
				builder.setNegativeButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendInfo(phone);
							}
						});
				builder.create().show();
			}
		});
		// 返回点击事件
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 注册按钮点击事件
		btn_regist.setOnClickListener(new OnClickListener() {
			// Shadows the activity's dialog field, so this loading dialog is tracked separately
			// from the one in sendInfo.
			private Dialog dialog;

			@Override
			public void onClick(View v) {
				String codeNum = reCode.getText().toString();
				// Both passwords are trimmed, so "  abcdef " counts as the six-character "abcdef".
				String pswd1 = rePassword.getText().toString().trim();
				pswd2 = rePassword2.getText().toString().trim();
				Intent intent = getIntent();
				// Only the Registphone extra is used here, unlike the resend link, which also
				// falls back to Forgetphone.
				final String phone = intent.getStringExtra("Registphone");
				regisPhone = phone;
				String url = LoginActivity.PATH + "saveUser.action?phone="
						+ phone + "&messageCode=" + codeNum + "&name=" + phone
						+ "&password=" + pswd1;
				UserInfoBean userInfo = new UserInfoBean();
				userInfo.setPhone(phone);
				userInfo.setPassword(pswd1);
				userInfo.setCode(codeNum);
				Gson gson = new Gson();
				// The JSON is built before validation, so it is computed even when a check below
				// rejects the input.
				registData = gson.toJson(userInfo);

				// Checks run in order and only the first failure shows a toast: empty code, empty
				// password, password under six characters, then mismatch. Example: "12345" typed
				// twice passes the empty checks and stops at the length check.
				if (TextUtils.isEmpty(codeNum)) {
					MyToast t = MyToast.makeText(RegistActivityTwo.this,
							"验证码不能为空", Toast.LENGTH_SHORT);
					t.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					t.show();
				} else if (TextUtils.isEmpty(pswd1)
						|| TextUtils.isEmpty(pswd2)) {
					MyToast t = MyToast.makeText(RegistActivityTwo.this,
							"密码不能为空", Toast.LENGTH_SHORT);
					t.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					t.show();
				} else if (pswd1.length() < 6 || TextUtils.isEmpty(pswd2)) {
					MyToast t = MyToast.makeText(RegistActivityTwo.this,
							"密码至少六位", Toast.LENGTH_SHORT);
					t.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					t.show();
				} else if (!pswd1.equals(pswd2)) {
					MyToast t = MyToast.makeText(RegistActivityTwo.this,
							"两次输入的密码不同", Toast.LENGTH_SHORT);
					t.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
					t.show();
				} else {
					dialog = DialogView.createLoadingDialog(
							RegistActivityTwo.this, "发送中...");
					// DicookUrl.regist turns registData into the request; both callbacks close the
					// loading dialog before anything else.
					OkHttpClient.getInstance().getNet(
									DicookUrl.regist(registData),
									new OkHttpClient.ResultCallback<CodeMessageBean>() {
										@Override
										public void onFailed(Request request,
												IOException e) {
											DialogView.closeDialog(dialog);
											CommonUtils
													.showTopToast(
															RegistActivityTwo.this,
															"注册失败,请检查网络连接");

										}

										@Override
										public void onSuccess(
												final CodeMessageBean bean) {
											DialogView.closeDialog(dialog);
											// A null bean ends the callback here, after the dialog
											// has already been closed.
											if (bean == null)
												return;
											String loginInfo = bean.getData()
													.getLoginInfo();
											// The token is stored before loginInfo is checked, so
											// it is saved even when the server rejects the
											// registration.
											SharePreUtil.SetShareString(
													RegistActivityTwo.this,
													"token", bean.getData()
															.getToken());
											// The server reports success with the literal text
											// "true"; any other value is shown to the user as the
											// message.
											if (loginInfo.equals("true")) {
												CommonUtils.showTopToast(
														RegistActivityTwo.this,
														"注册成功");
												// user_info keeps the phone, drops any stored
												// password and sets tag to "100"; commit writes
												// synchronously before the home page opens.
												sp = getSharedPreferences(
														"user_info", MODE_PRIVATE);
												Editor edit = sp.edit();
												edit.putString("phone",
														phone);
												edit.remove("password");
												edit.putString("tag", "100");
												edit.commit();
												startActivity(new Intent(
														RegistActivityTwo.this,
														HomePageActivity.class));
												// Finishing removes this screen from the back stack,
												// so Back does not return to registration.
												finish();
											} else {
												CommonUtils.showTopToast(
														RegistActivityTwo.this,
														loginInfo);
											}
										}
									});
				}
			}
		});
	}

	private void sendInfo(final String phone) {
		UserInfoBean userInfo = new UserInfoBean();
		userInfo.setPhone(phone);
		// Type "0" is sent along with the phone in the code request.
		userInfo.setType("0");
		// An invalid number shows a toast 90 px below the top and returns before any dialog or
		// request is made.
		if (!JudgePoneNum.isPhoneNumber(phone)) {
			MyToast t = MyToast.makeText(this, "请输入正确的手机号码",
					Toast.LENGTH_SHORT);
			t.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 90);
			t.show();
			return;
		} else {
			dialog = DialogView.createLoadingDialog(RegistActivityTwo.this,
					"正在发送");
			OkHttpClient.getInstance().getNet(
					DicookUrl.registSendCode(new Gson().toJson(userInfo)),
					new OkHttpClient.ResultCallback<CodeMessageBean>() {
						@Override
						public void onFailed(Request request, IOException e) {
							DialogView.closeDialog(dialog);
							CommonUtils.showTopToast(RegistActivityTwo.this,
									"获取验证码失败请重试");
						}

						@Override
						public void onSuccess(final CodeMessageBean bean) {
							DialogView.closeDialog(dialog);
							if (bean == null)
								return;
							String loginInfo = bean.getData().getLoginInfo();
							// On "true" the countdown restarts from 60 s and the link is disabled
							// at once, before the first tick does the same; "false" gets a generic
							// retry message, and any other text is shown as it is.
							if (loginInfo.equals("true")) {
								time.start();
								repetGetcode.setClickable(false);
							} else if (loginInfo.equals("false")) {
								CommonUtils.showTopToast(
										RegistActivityTwo.this, "发送失败,请重试");
							} else {
								CommonUtils.showTopToast(
										RegistActivityTwo.this, loginInfo);
							}
						}
					});
		}
	}

	/**
	 * Drives the resend link's label: it counts down while the link is disabled and re-enables the
	 * link at the end.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the label, the white color and clickability once the full interval has
			// passed.
			repetGetcode.setText("重获验证码");
			repetGetcode.setTextColor(Color.WHITE);
			repetGetcode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 42500 ms left shows (42).
			repetGetcode
					.setText("重获验证码(" + (millisUntilFinished / 1000) + ")");
			repetGetcode.setTextColor(Color.parseColor("#B6E6E4"));
			repetGetcode.setClickable(false);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops later ticks from updating the link after the activity is gone.
		time.cancel();
	}

	/**
	 * 判断是否有空格
	 */
	public static boolean containSpace(String str) {
		// Matches any whitespace, including tabs and newlines as well as spaces, so find() is true
		// if str has at least one such character.
		Pattern p = Pattern.compile("\\s+");
		Matcher m = p.matcher(str);

		return m.find();
	}
}
