/*
 * Shows one day's cooking records for a device, fetched from the server and listed in a
 * RecyclerView, with a popup of three wheels for choosing another day. onCreate sets things up in
 * a fixed order: today's date, the views, the user and device identity, the adapter with a first
 * request for today, then the wheel contents and listeners. The wheel listeners store the picked
 * year, month and day in fields. Checking the popup's checkbox requests that date, and a
 * successful reply refills the list, shows the server's date label and closes the popup.
 */
package com.melbetix.dicooker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.cookhistoryadapter.HistoryItemAdapter;
import com.melbetix.dicooker.bean.CookHistoryBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.loopview.OnItemSelectedListener;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

/**
 * 烹饪历史
 */

public class BothCookHistoryActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.cook_history_recycle)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.chose_date)
    ImageView choseDate;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.nothing_layout)
    RelativeLayout nothingLayout;
    @BindView(R.id.date_text)
    TextView dateText;
    private RecyclerView cookHistoryRecycle;
    private HistoryItemAdapter cookHistoryAdapter;
    private List<CookHistoryBean.DataBean> historyBeanList;
    private PopupWindow selectPopu;
    private CheckBox checkBox;
    private List<String> list;
    private LoopView yearPick, monthPick, dayPick;
    private List<String> yearList, monthList, dayList;
    private View timeView;
    private String currentYear, currentMonth, currentDay;
    private String phone;
    private String year, month, day;
    private String dates;
    private String deviceType;
    private String deviceCode;
    private Intent intent;
    private String data2;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook_history);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        // initDatas must come after initView, because it needs cookHistoryRecycle, and after
        // setUserInfo, because the request reads phone, deviceType and data2. It must also come
        // before initPickTimeData, which adds to the list created in initDatas.
        getDate();
        initView();
        setUserInfo();
        initDatas();
        initPickTimeData();
        setListener();
    }

    private void getDate() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR) + "";
        // Calendar months start at zero, hence the +1, so March gives "3". None of the parts are
        // zero-padded.
        currentMonth = (calendar.get(Calendar.MONTH) + 1) + "";
        currentDay = calendar.get(Calendar.DAY_OF_MONTH) + "";
    }

    private void setUserInfo() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
        intent = getIntent();
        // getStringExtra gives null when the launching intent lacks the extra, and that null is
        // then sent in the request bean.
        deviceCode = intent.getStringExtra("deviceCode");
        deviceType = intent.getStringExtra("deviceType");
        token = SharePreUtil.GetShareString(this, "token");
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setToken(token);
        userInfoBean.setPhone(phone);
        // data2 is the JSON of a bean holding only the token and phone, and it is passed as the
        // second argument on every history request.
        data2 = new Gson().toJson(userInfoBean);
    }

    private void initView() {
        cookHistoryRecycle = pullToRefreshRecyclerView.getRefreshableView();
        // Pull-to-refresh is disabled, so the wrapper serves only as a holder for the inner
        // RecyclerView.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The popup content is inflated once with no parent and is reused each time the popup
        // opens.
        timeView = LayoutInflater.from(this).inflate(R.layout.cook_history_popuwindow_layout, null);
        yearPick = timeView.findViewById(R.id.year_loop_view);
        monthPick = timeView.findViewById(R.id.month_loop_view);
        dayPick = timeView.findViewById(R.id.day_loop_view);
        checkBox = timeView.findViewById(R.id.checkbox);
    }

    private void setListener() {
        checkBox.setOnCheckedChangeListener(this);
        yearPick.setListener(new YearListener());
        monthPick.setListener(new MonthListener());
        dayPick.setListener(new DayListener());
    }

    /**
     * Each wheel item is a number plus one unit character: years 2016年 to this year, months 1月 to
     * 12月, days 1日 to 31日. The listeners strip that last character to get the number.
     */
    private void initPickTimeData() {
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        // The year list ends at the current year, so its entry count is currentYear minus 2015.
        for (int i = 2016; i <= Integer.parseInt(currentYear); i++) {
            yearList.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "月");
            // This also appends to list, which must already exist from initDatas.
            list.add("item");

        }
        // The day wheel always holds 31 entries, independent of the month that is picked.
        for (int i = 1; i < 32; i++) {
            dayList.add(i + "日");
        }
        yearPick.setItems(yearList);
        yearPick.setLineSpacingMultiplier(1.5f);
        // The listeners are attached only later, in setListener, so these starting positions do
        // not fill year, month or day.
        yearPick.setCurrentPosition(HelpUtils.getYearIndex());
        monthPick.setItems(monthList);
        monthPick.setLineSpacingMultiplier(1.5f);
        monthPick.setCurrentPosition(HelpUtils.getMonthIndex());
        dayPick.setItems(dayList);
        dayPick.setLineSpacingMultiplier(1.5f);
        dayPick.setCurrentPosition(HelpUtils.getDayIndex());

    }


    private void initPopuwindow() {
        // Each tap on the date icon builds a new PopupWindow around the same timeView and centers
        // it in the window that holds choseDate.
        selectPopu = new PopupWindow(timeView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        HelpUtils.setBackGroundAlpha(selectPopu, this);
        selectPopu.setOutsideTouchable(true);
        selectPopu.showAtLocation(choseDate, Gravity.CENTER, 0, 0);
        // Resetting the box makes the next check fire onCheckedChanged with true again. The
        // uncheck itself reaches the listener with false, which does nothing.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        }
    }


    private void initDatas() {
        list = new ArrayList<>();
        historyBeanList = new ArrayList<>();
        cookHistoryAdapter = new HistoryItemAdapter(this);
        cookHistoryRecycle.setAdapter(cookHistoryAdapter);
        cookHistoryRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The first load always asks for today, before any wheel is touched.
        getCookHistoryData(phone, currentYear, currentMonth, currentDay);
    }


    @OnClick({R.id.back_image, R.id.chose_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.chose_date:
                initPopuwindow();
                break;
        }
    }

    /**
     * 年
     */
    public class YearListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                // dates is a scratch field shared by all three listeners; only the derived year,
                // month or day is kept. For example, "2018年" loses its last character and gives
                // year "2018".
                dates = yearList.get(index);
                year = dates.substring(0, dates.length() - 1);
            }
        }
    }

    /**
     * 月
     */
    public class MonthListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                dates = monthList.get(index);
                // "12月" gives "12", the same number shown on the wheel with no zero-based shift.
                month = dates.substring(0, dates.length() - 1);
            }
        }
    }

    /**
     * 日
     */
    public class DayListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                dates = dayList.get(index);
                // "5日" gives "5", with no padding, matching what getDate produces.
                day = dates.substring(0, dates.length() - 1);
            }
        }
    }


    /**
     * 请求某一天的烹饪历史
     */
    public void getCookHistoryData(String userPhone, String userYear, String userMonth, String userDay) {
        UserInfoBean userInfoBean = new UserInfoBean();
        // The date and device details go into one JSON bean, and the token and phone go in data2.
        // DicookUrl.loadHistoryByDay combines both into what getNet requests.
        userInfoBean.setYear(userYear);
        userInfoBean.setMonth(userMonth);
        userInfoBean.setDay(userDay);
        userInfoBean.setDeviceType(deviceType);
        userInfoBean.setDeviceCode(deviceCode);
        userInfoBean.setPhone(userPhone);
        // This loading dialog is dismissed first thing in both callbacks.
        DialogUtils.MakeLoadDialog(this);
        OkHttpClient.getInstance().getNet(DicookUrl.loadHistoryByDay(new Gson().toJson(userInfoBean), data2), new OkHttpClient.ResultCallback<CookHistoryBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
                // On failure the empty-state layout is shown, but the list and the date label keep
                // their previous contents and the popup stays open.
                nothingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(CookHistoryBean response) {
                DialogUtils.DimssLoadDialog();
                // A null reply leaves the list, the label and the popup as they were.
                if (response == null) {
                    return;
                }

                cookHistoryAdapter.setDatas(response.getData(), deviceType);
                dateText.setText(response.getData().getDays());
                // The empty state is decided by the adapter's item count after setDatas, not by
                // the reply directly.
                if (cookHistoryAdapter.getItemCount() <= 0) {
                    nothingLayout.setVisibility(View.VISIBLE);
                } else {
                    nothingLayout.setVisibility(View.GONE);
                }

                // The popup closes only after a non-null reply, so it stays open for another try
                // when the request fails.
                CheckPopVis();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A wheel that was never moved falls back to today's part, so checking the box without
            // scrolling requests today. Picked values persist across later openings of the popup.
            if (TextUtils.isEmpty(year)) {
                year = currentYear;
            }
            if (TextUtils.isEmpty(month)) {
                month = currentMonth;
            }
            if (TextUtils.isEmpty(day)) {
                day = currentDay;
            }
            getCookHistoryData(phone, year, month, day);
        }
    }

    /**
     * 隐藏窗体
     */
    public void CheckPopVis() {
        // The null check covers the case where the popup was never opened, such as the first load
        // for today.
        if (selectPopu != null && selectPopu.isShowing()) {
            selectPopu.dismiss();
        }
    }
}
