/*
 * Lets the user send one piece of feedback: pick a category, type 4 to 200 characters, and press
 * send. onCreate reads the stored phone and token, finds the views, then wires the listeners;
 * initView relies on the views found by getViewId, so that order must stay. The send handler
 * builds two UserInfoBean JSON payloads, one for the content and one for the credentials, and
 * passes them to DicookUrl.saveFeedBack; the resulting URL is fetched through OkHttpClient. A
 * layout listener on the scroll view spots the soft keyboard by how far the layout shrinks, then
 * scrolls to the bottom; clickwho decides what happens next.
 */
package activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;

import java.io.IOException;

import okhttp3.Request;

/**
 * Also serves as its own layout-change listener, so the keyboard handling lives in onLayoutChange
 * below.
 */
public class FeedbackActivity extends Activity implements OnLayoutChangeListener {
    private ImageView back; // 返回按钮
    private TextView myfeed;
    private TextView telephone;
    private ScrollView mScrollView; // 最外层布局
    private EditText mEdit; // 消息内容
    private Button feed_send;
    private TextView feeback;
    /**
     * Category text set by the radio group listener; while it is null or empty, the send handler
     * refuses to send.
     */
    private String type;
    private RadioGroup feedback;
    private RadioButton rb1, rb2, rb3, rb4, rb5;
    /**
     * Last toast made by showToast; the send handler cancels it first so a new message does not
     * queue behind the old one.
     */
    private MyToast toa;
    private View activityRootView;
    private String token;
    private String phone;
    /**
     * Counts taps on the fifth button so each tap flips its checked state.
     */
    private int rb5Clicks;

    private Handler mHandler = new Handler();
    private int screenHeight = 0;// 屏幕高度
    /**
     * Minimum drop in the scroll view's bottom edge that counts as the keyboard opening; for
     * example, a 1920 px screen gives 640 px.
     */
    private int keyHeight = 0; // 软件盘弹起后所占高度阀值
    /**
     * Starts at 1 and is set to 2 by the first touch on the message box; nothing in this class
     * sets it back.
     */
    private int clickwho = 1;// 默认为手机弹起键盘

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_feedback);
        setUserData();
        getViewId();
        initView();
    }

    private void setUserData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        // Null when no phone was saved; it is still put into both payloads as is.
        phone = sharedPreferences.getString("phone",null);
        // 当前登录token
        token = SharePreUtil.GetShareString(this, ("token"));
    }

    private void getViewId() {
        mScrollView = findViewById(R.id.sv_scroll);
        mEdit = findViewById(R.id.et_feed);
        back = findViewById(R.id.iv_feedback);
        feed_send = findViewById(R.id.feed_send);
        feedback = findViewById(R.id.feedback);
        rb1 = findViewById(R.id.fb_check1);
        rb2 = findViewById(R.id.fb_check2);
        rb3 = findViewById(R.id.fb_check3);
        rb4 = findViewById(R.id.fb_check4);
        rb5 = findViewById(R.id.fb_check5);
        myfeed = findViewById(R.id.myfeed);
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 250 characters keeps the first 200 and puts the cursor at the end;
                // setText fires this watcher again, but 200 fails the check, so it does not loop.
                if (s.length() > 200) {
                    showToast("反馈内容最多输入200字");
                    mEdit.setText(s.toString().subSequence(0, 200));
                    //Selection:光标
                    mEdit.setSelection(200);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 获取屏幕的高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // 阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added here rather than in onCreate, so keyboard detection starts when
        // the screen comes to the front.
        mScrollView.addOnLayoutChangeListener(this);
    }

    private void initView() {
        // 记录键盘由点击消息内容弹起
        mEdit.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, so it focuses,
                // places the cursor and opens the keyboard.
                clickwho = 2;// 为点击消息内容而弹起键盘
                return false;
            }
        });
        //跳转到我的反馈页面
        myfeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackActivity.this, FeedbackActivityTwo.class);
                startActivity(intent);
            }
        });

        feedback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these four ids set type; any other checked id leaves the previous value in
                // place.
                switch (checkedId) {
                    case R.id.fb_check1:
                        type = "功能需求";
                        break;
                    case R.id.fb_check2:
                        type = "报告错误";
                        break;
                    case R.id.fb_check3:
                        type = "产品改进";
                        break;
                    case R.id.fb_check4:
                        type = "其它";
                        break;
                }
            }
        });
        rb5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb5Clicks++;
                // The first tap makes the count 1 and the button is checked; the second makes it 2
                // and the button is unchecked, and so on.
                if (rb5Clicks % 2 == 1) {
                    rb5.setChecked(true);
                } else {
                    rb5.setChecked(false);
                }

            }
        });
// 提交反馈内容
        feed_send.setOnClickListener(new OnClickListener() {
            private Dialog dialog;

            @Override
            public void onClick(View v) {
                if (null != toa) {
                    toa.cancle();
                }
                String content = mEdit.getText().toString();
                // data1 holds phone, category and content, and data2 holds phone and token; each
                // is turned into JSON on its own and both go to saveFeedBack.
                UserInfoBean data1 = new UserInfoBean();
                data1.setPhone(phone);
                data1.setType(type);
                data1.setContent(content);
                UserInfoBean data2 = new UserInfoBean();
                data2.setPhone(phone);
                data2.setToken(token);
                if (!(TextUtils.isEmpty(type))) {
                    // 内容少于四个字或多于200字时提示
                    if (content.length() > 3 && content.length() <= 200) {
                        // The loading dialog is closed in both callbacks, so it stays up for
                        // exactly the length of the request.
                        dialog = DialogView.createLoadingDialog(FeedbackActivity.this,
                                "发送中...");
                        OkHttpClient.getInstance().getNet(DicookUrl.saveFeedBack(new Gson().toJson(data1), new Gson().toJson(data2)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
                            @Override
                            public void onFailed(Request request, IOException e) {
                                DialogView.closeDialog(dialog);
                                CommonUtils.showToast(FeedbackActivity.this,"发送失败请重试");
                            }

                            @Override
                            public void onSuccess(CodeMessageBean data) {
                                DialogView.closeDialog(dialog);
                                if (data == null) {
                                    return;
                                }
                                // The server signals its result in loginInfo: "1" means saved and
                                // the screen closes; any other text is shown to the user as the
                                // reason.
                                String message = data.getData().getLoginInfo();
                                if (message.equals("1")) {
                                    CommonUtils.showTopToast(FeedbackActivity.this,"反馈成功");
                                    FeedbackActivity.this.finish();
                                } else {
                                    CommonUtils.showTopToast(FeedbackActivity.this,message);
                                }

                            }
                        });
                    } else if (content.length() > 200) {
                        showToast("反馈内容最多输入200字");
                    } else {
                        showToast("反馈内容最少为4个字");
                    }
                } else {
                    showToast("请选择反馈类型");
                }
            }
        });
// 返回按钮
        back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay up over the previous
                // screen.
                hintKbTwo();
                FeedbackActivity.this.finish();
            }
        });

    }

    public void showToast(String toast) {
        // Kept in toa so the next send can cancel it; the y offset comes from a dimension resource
        // and places it below the top edge.
        toa = MyToast.makeText(FeedbackActivity.this, toast, Toast.LENGTH_SHORT);
        // 设置Toast的位置
        toa.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0,
                getResources().getDimensionPixelSize(R.dimen.height_6_80));
        // 让Toast显示出来
        toa.show();
    }

    /**
     * 监听键盘弹出或收起界面，使得顶部可以滚动
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip a first layout, where the old bounds are 0. Example: with keyHeight
        // 640, bottom going from 1800 to 1000 is a drop of 800, so the keyboard counts as open.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            feed_send.setVisibility(View.VISIBLE);
            // The 100 ms delay lets the resized layout settle before fullScroll, so the scroll
            // reaches the real bottom.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    // If the keyboard was opened without touching the message box, the send button
                    // is hidden; otherwise focus goes back to the message box so typing carries
                    // on.
                    if (clickwho == 1) {
                        // 点击反馈类型后弹出键盘，键盘隐藏时顶部可滚动
                        feed_send.setVisibility(View.GONE);
                    } else {
                        // 点击消息内容后弹出键盘，输入消息是底部信息可向上滚动，并可以手动滚动查看消息
                        mEdit.setFocusable(true);
                        mEdit.setFocusableInTouchMode(true);
                        mEdit.requestFocus();
                        mEdit.requestFocusFromTouch();
                    }
                }
            }, 100);
        } else if (oldBottom != 0 && bottom != 0
                && (bottom - oldBottom) > keyHeight) {
// 键盘收起
        }
    }

    // 隐藏掉软件盘
    private void hintKbTwo() {
        // 获取输入法管理器
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when nothing has focus, so it is checked before its window token
        // is read.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
