/*
 * Lists the devices tied to the stored phone number and opens BothCookHistoryActivity for the
 * device that is tapped. onCreate binds the views, reads the phone number, builds the list and
 * then registers the item listener. This order matters because initRecycler reads phone, and
 * setListener uses the adapter that initRecycler creates.
 */
package com.melbetix.dicooker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.cookhistoryadapter.DeviceAdapter;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

public class HistoryDeviceActivity extends AppCompatActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    /**
     * Rebuilt on every item tap; nothing else in the class reads it.
     */
    private Intent intent;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private DeviceAdapter deviceAdapter;
    private RecyclerView recyclerView;
    private String phone;
    @BindView(R.id.no_device)
    TextView noDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_device);
        ButterKnife.bind(this);
        SetImmearBar.initTranslucentStatus(this);
        setUserInfo();
        initRecycler();
        setListener();
    }

    private void setUserInfo() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    private void initRecycler() {
        recyclerView = pullToRefresh.getRefreshableView();
        // Pull gestures are turned off, so the only load started here is the NetUtils.getDevice
        // call below.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new DeviceAdapter(this);
        recyclerView.setAdapter(deviceAdapter);
        // Needs phone to be set already by setUserInfo; the adapter and the noDevice view are
        // passed along with it.
        NetUtils.getDevice(phone, deviceAdapter, this,noDevice);
    }

    private void setListener() {
        deviceAdapter.setOnItemClickListener(new DeviceAdapter.setOnClickListener() {
            @Override
            public void onItemClick(String deviceCode,String deviceType) {
                // The tapped row's device code and type are passed on as the extras deviceCode and
                // deviceType, which are the keys the next screen has to read.
                intent = new Intent(HistoryDeviceActivity.this, BothCookHistoryActivity.class);
                intent.putExtra("deviceCode",deviceCode);
                intent.putExtra("deviceType",deviceType);
                startActivity(intent);

            }
        });
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
