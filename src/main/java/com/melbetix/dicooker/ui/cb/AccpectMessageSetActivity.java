/*
 * Lets the user choose which push messages to accept and a no-message hour window, and stores each
 * choice in shared preferences as soon as it changes. onCreate inflates the popup layout that
 * holds two hour wheels. setData then fills both wheels from one list and restores the saved
 * toggles and hours, while the wheel listeners and the click handler write values back under fixed
 * keys. The start and finish rows open the same popup, and the window is dimmed while it shows.
 */
package com.melbetix.dicooker.ui.cb;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class AccpectMessageSetActivity extends AppCompatActivity {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.set_no_message)
    ToggleButton setNoMessage;
    @BindView(R.id.reciver_message)
    ToggleButton reciverMessage;
    @BindView(R.id.personal_message)
    ToggleButton personalMessage;
    private PopupWindow popupWindow;
    /**
     * Hour strings shared by both wheels. indexOf and get on this list convert between a stored
     * value and a wheel position, so the wheels and the preferences must stay in the same index
     * space.
     */
    private List<String> list;
    private LoopView startLoopView;
    private LoopView finishLoopView;
    /**
     * Popup content, inflated once in initView and reused as the content of every popup that
     * setPopupWindow creates.
     */
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbset);
        BaseApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        SetImmearBar.initTranslucentStatus(this);
        // initView must run before setData, because setData uses the two wheels that initView
        // looks up.
        initView();
        setData();
    }

    private void initView() {
        // Inflated with no parent so that it can later become a PopupWindow's content view.
        view = LayoutInflater.from(this).inflate(R.layout.set_not_receive_time_layout, null);
        startLoopView = view.findViewById(R.id.start_loop_view);
        finishLoopView = view.findViewById(R.id.finish_loop_view);
    }

    private void setData() {
        list = new ArrayList<>();
        // The same list object goes to HelpUtils for both wheels, so a position on either wheel
        // indexes into list.
        startLoopView.setItems(HelpUtils.setLoopViewData(list));
        finishLoopView.setItems(HelpUtils.setLoopViewData(list));
        // Kept as the push receiver (push.MessageReceiver) reads them: "1" on, the hours "00"-"24".
        setNoMessage.setChecked("1".equals(SharePreUtil.GetShareString(this, "setNoMessage")));
        reciverMessage.setChecked("1".equals(SharePreUtil.GetShareString(this, "reciverMessage")));
        personalMessage.setChecked("1".equals(SharePreUtil.GetShareString(this, "personalMessage")));
        keepHour(startLoopView, "noMessageStart", "00");
        keepHour(finishLoopView, "noMessageFinish", "24");
    }

    /**
     * Puts the wheel on the saved hour, or on the default when nothing is stored (on first run the
     * finish wheel shows "24"). After that, every selection saves the chosen item's text under
     * key.
     */
    private void keepHour(LoopView loopView, final String key, String hour) {
        String saved = SharePreUtil.GetShareString(this, key);
        loopView.setCurrentPosition(list.indexOf(saved == null ? hour : saved));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SharePreUtil.SetShareString(AccpectMessageSetActivity.this, key, list.get(index));
            }
        });
    }

    /**
     * Runs from the click handler after the CompoundButton has already toggled itself, so
     * isChecked is the new state: checked stores "1" and unchecked stores "0".
     */
    private void keepSwitch(ToggleButton toggle, String key) {
        SharePreUtil.SetShareString(this, key, toggle.isChecked() ? "1" : "0");
    }


    @OnClick({R.id.back_image, R.id.set_no_message, R.id.reciver_message, R.id.personal_message, R.id.start_time, R.id.finish_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image://返回
                finish();
                break;
            case R.id.set_no_message://禁止接收
                keepSwitch(setNoMessage, "setNoMessage");
                break;
            case R.id.reciver_message://接收消息
                keepSwitch(reciverMessage, "reciverMessage");
                break;
            case R.id.personal_message://个人消息
                keepSwitch(personalMessage, "personalMessage");
                break;
            // Both time rows show the same popup, which holds both wheels.
            case R.id.start_time://开始时间
                setPopupWindow();
                break;
            case R.id.finish_time://结束时间
                setPopupWindow();
                break;
        }
    }

    public void setPopupWindow() {
        popupWindow = new PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // backImage only supplies the window token. CENTER with zero offsets centres the popup in
        // the window.
        popupWindow.showAtLocation(backImage, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity to half opacity behind the popup. The dismiss listener sets it back to
        // 1.
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.5f);
        }
    }

    /**
     * Changes the whole window's alpha through its layout params, where 1f is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
