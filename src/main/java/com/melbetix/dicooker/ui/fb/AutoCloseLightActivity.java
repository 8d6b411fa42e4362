/*
 * Shows a vertical list of auto light-off choices, marks the one matching the status passed in the
 * launching intent, and sends a settings message when the user taps an entry. onCreate runs
 * setUserInfo before initRecycler because setCheckStatue reads closeLight, and runs setListener
 * after initRecycler because setListener needs closeLightAdapter to exist. A tap marks the row,
 * turns its label into a value, and setBeanValue wraps that value in a CBSetBean, serializes it
 * with Gson and hands it to NetUtils.sendSetInfo.
 */
package com.melbetix.dicooker.ui.fb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.closelight.AutoCloseLightAdapter;
import com.melbetix.dicooker.bean.CBSetBean;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;

import java.util.ArrayList;
import java.util.List;

public class AutoCloseLightActivity extends AppCompatActivity {

    private List<String> list;
    private AutoCloseLightAdapter closeLightAdapter;
    private Intent intent;
    private String phone;
    private String closeLight;
    private String appData;
    private CBSetBean bean;
    private int value;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_close_light);
        ButterKnife.bind(this);
        //沉浸式状态栏
        SetImmearBar.initTranslucentStatus(this);
        BaseApplication.getInstance().addActivity(this);
        setUserInfo();
        initRecycler();
        setListener();
    }

    private void setUserInfo() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
        intent = getIntent();
        // Null when the extra is absent, and setCheckStatue then leaves the selection untouched.
        closeLight = intent.getStringExtra("lightStatue");
    }

    private void initRecycler() {
        list = new ArrayList<String>();
        closeLightAdapter = new AutoCloseLightAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(closeLightAdapter);
        // Runs before setCheckStatue, so the item count that the "0" case reads is taken after
        // this data step.
        NetUtils.setCloseLightData(list, closeLightAdapter);
        setCheckStatue();
    }

    private void setListener() {
        closeLightAdapter.setOnItemClickListener(new AutoCloseLightAdapter.setOnItemClick() {
            @Override
            public void setItemClickListener(int position, String name) {
                // The tapped row is marked before the empty-name check, so it is highlighted even
                // when nothing is sent.
                closeLightAdapter.setTag(position);
                if (!TextUtils.isEmpty(name)) {
                    if (name.equals("永不")) {
                        // The never-off entry is sent as "0", the same value that setCheckStatue
                        // maps back to the last row.
                        setBeanValue(5, "0");
                    } else {
                        // Other labels drop their last two characters, so "15" followed by a
                        // two-character unit sends "15". A one-character label makes substring
                        // throw.
                        setBeanValue(5, name.substring(0, name.length() - 2));
                    }
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 发送自动关灯设置
     *
     * @param menu 菜单选项
     */
    public void setBeanValue(int menu, String onOff) {
        bean = new CBSetBean();
        bean.setMenu(menu);
        bean.setOnOff(onOff);
        appData = new Gson().toJson(bean).toString();
        NetUtils.sendSetInfo(appData, AutoCloseLightActivity.this, this);
    }

    public void setCheckStatue() {
        if (!TextUtils.isEmpty(closeLight)) {
            if (closeLight.equals("0")) {
                closeLightAdapter.setTag(closeLightAdapter.getItemCount() - 1);
            } else {
                // Other statuses are 1-based row numbers, so "3" selects position 2. A non-numeric
                // status makes parseInt throw NumberFormatException.
                int value = Integer.parseInt(closeLight);
                closeLightAdapter.setTag(value - 1);
            }
        }
    }

}
