/*
 * Shows a consent dialog whose message has two tappable stretches that open TermsActivity, and two
 * buttons that report the user's choice to a caller-supplied listener. The constructor inflates
 * the layout and then wires the views. The message is built once as a styled span string. Taps on
 * the cancel or consent area go through onClick to the OnListener given to setOnClick, so that
 * listener has to be set before either button can be tapped.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.TermsActivity;

public class SplashDialog extends Dialog implements View.OnClickListener {
    private OnListener onListener;

    public SplashDialog(@NonNull Context context) {
        super(context);
        // Makes the window background transparent so only the layout's own drawing shows, not the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.splash_dialog_layout);
        // The content view has to be set first, because the findViewById calls in initData only
        // find views in the inflated layout.
        initData();
    }

    private void initData() {
        TextView textView = findViewById(R.id.splash_dialog_message);
        RelativeLayout cancel = findViewById(R.id.splash_dialog_cancel);
        RelativeLayout consent = findViewById(R.id.splash_dialog_consent);
        // Both areas share this dialog as their listener, and onClick tells them apart by view id.
        cancel.setOnClickListener(this);
        consent.setOnClickListener(this);
        setText(textView);
    }


    private void setText(TextView textView) {
        SpannableStringBuilder spannableString=new SpannableStringBuilder("亲爱得用户,感谢您选择并使用 无人炊App. 请您" +
                "阅读并同意《无人炊用户协议》 与 《隐私政策》,如您拒绝将无法正常使用无人炊 ,说明如下: \n" +
                "  1.为向您提供基础服务并保障账号安全,请您充分了解在注册使用无人炊 过程中,我们会遵守正当,合法," +
                "必要得原则收集 使用必要的信息.\n 2.基于您的授权我们可能会获取您的设备型号 设备识别码(包括IMEI/Android ID)  蓝牙权限 方便使用 " +
                "连接我们的设备 \n 3.未经您的授权同意 ,我们不会和第三方共享或对外泄露您的个人信息 \n  如您同意以上协议内容,请点击 同意 开始我们的产品和服务");
        ForegroundColorSpan blueSpan=new ForegroundColorSpan(Color.parseColor("#4B8EF9"));
        // A second span instance is needed because attaching the same span object again would move
        // it rather than colour a second range.
        ForegroundColorSpan blueSpanTwo=new ForegroundColorSpan(Color.parseColor("#4B8EF9"));
        // The ranges 30–40 and 42–48 are character offsets into the literal above and must stay
        // aligned with the two link stretches. Any change to the wording shifts what they cover,
        // including for the clickable spans set below.
        spannableString.setSpan(blueSpan,30,40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpanTwo,42,48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(40);//像素
        // Sets a fixed 40-pixel text size over the whole message, from index 0 to its length.
        spannableString.setSpan(absoluteSizeSpan,0,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击跳转到协议说明界面

        ClickableSpan clickableSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JudgeToActivity("service");
            }
            // Not calling super stops ClickableSpan from applying its own link colour and
            // underline. The blue therefore comes only from the foreground spans, and the
            // underline stays off.
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanTwo=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JudgeToActivity("yinsi");
            }
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan,30,40,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanTwo,42,48,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        textView.setText(spannableString);
    }

    /**
     * Both links open the same activity, and the tag passed under the webviewType extra tells them
     * apart.
     */
    public void JudgeToActivity(String webviewType) {
        Intent intent=new Intent(getContext(),TermsActivity.class);
        intent.putExtra("webviewType",webviewType);
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Neither branch checks onListener for null, so setOnClick must have been called first.
        // Ids other than the two buttons fall through and do nothing.
        switch (v.getId()){
            case R.id.splash_dialog_cancel:
                onListener.onCancel();
                break;
            case R.id.splash_dialog_consent:
                onListener.onCompleted();
                break;
        }
    }

    public void setOnClick(OnListener onListener){
        this.onListener= onListener;
    }
    public interface OnListener{
         void onCancel();
         void onCompleted();
    }
}
