/*
 * Shows the device found during Wi-Fi linking and registers it with the server once the user
 * confirms. onCreate builds a loading dialog, then reads the token, device family, phone number
 * and the "deviceJson" extra, then fills the list, then starts location updates. Tapping a row
 * changes the shared field code. The location listener keeps overwriting lati and lng. Confirm
 * runs addDevice, which packs code, ip, phone, location and the device family into an
 * AddDeviceInfoBean and sends it. A "true" reply opens SucessActivity; any other reply is shown as
 * a toast.
 */
package com.melbetix.dicooker.ui.connect;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.AddDeviceInfoBean;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.SearchDeviceListAdapter;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.LinkWifiBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.ToastUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.IntoThrActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DeviceSearchListActivity extends AppCompatActivity implements SearchDeviceListAdapter.setOnItemDeviceClickListener {
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.device_recycle)
    RecyclerView deviceRecycle;
    @BindView(R.id.confirm)
    Button confirm;
    private Intent intent;
    private String deviceJson;
    private LinkWifiBean wifiBean;
    private String deviceType;//设备类型
    private List<String> macList;//mac地址数据源
    private SearchDeviceListAdapter adapter;
    private String code;//mac 默认取列表的第一个 mac地址
    private String phone;//手机号
    private String ip;//设备ip
    /**
     * Created once in setUserInfo and changed in place on every confirm, so values from an earlier
     * attempt stay unless they are set again.
     */
    private AddDeviceInfoBean infoBean;
    private String token;
    private String type;
    private String deviceData;
    private String deviceCode;
    /**
     * Decimal strings written by mLocationListener and read by addDevice; lng works the same way.
     */
    private String lati;
    private String lng;
    private LocationManager mLocationManager;
    private LoadingDailog loading;
    private LoadingDailog.Builder loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_search_list);
        ButterKnife.bind(this);
        SetImmearBar.initTranslucentStatus(this);
        BaseApplication.getInstance().addActivity(this);
        // Order matters: setUserInfo creates macList before setRecycle hands it to the adapter,
        // and getLocation assigns mLocationManager, which onRequestPermissionsResult and onDestroy
        // use later.
        setLoading();
        setUserInfo();
        setRecycle();
        getLocation();
    }

    /**
     * Cancelable, so the back key can close the spinner while a request is still running.
     */
    private void setLoading() {
        loadDialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true);
        loading = loadDialog.create();
    }

    private void setUserInfo() {
        token = SharePreUtil.GetShareString(this, "token");
        type = SharePreUtil.GetShareString(this, "wifiType");
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
        macList = new ArrayList<>();
        intent =getIntent();
        deviceJson = intent.getStringExtra("deviceJson");
        infoBean=new AddDeviceInfoBean();
        // With no extra, macList stays empty and code and ip stay null, so the list shows no rows.
        if(!TextUtils.isEmpty(deviceJson)){
            // The link step hands over a single device, so at most one MAC goes into the list; it
            // also becomes the default selection.
            wifiBean = new Gson().fromJson(deviceJson, LinkWifiBean.class);
            code = wifiBean.getMAC();
            ip = wifiBean.getIP();
            macList.add(code);
        }
    }

    /**
     * Prefers the network provider and falls back to GPS. If neither is enabled, no updates are
     * requested and lati and lng are never set. Without fine-location permission, this only asks
     * for it, and onRequestPermissionsResult picks up from there.
     */
    private void getLocation() {
        //1.获取位置管理器
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DeviceSearchListActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE_ACCESS_FINE_LOCATION);
        } else {
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                //存在网络定位服务
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 5, mLocationListener);
            } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //存在GPS定位服务
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, mLocationListener);
            }
        }
    }

    private void setRecycle() {
        adapter = new SearchDeviceListAdapter(this);
        deviceRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        deviceRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The adapter gets the same list instance that onItemClickListener indexes into, so row
        // positions match macList positions.
        adapter.setData(macList);
        // Highlights row 0 to match code, which setUserInfo already set to the first MAC.
        adapter.setSelect(0);
    }

    @OnClick({R.id.confirm, R.id.back_image})
    public void onViewClicked(View view) {
        // Back goes to IntoThrActivity instead of the previous screen. Confirm can be tapped again
        // after a failure, and each tap sends a new request.
        switch (view.getId()) {
            case R.id.back_image:
                Intent i = new Intent(DeviceSearchListActivity.this, IntoThrActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.confirm:
                addDevice();
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // The tapped position indexes macList directly, so a later addDevice sends this MAC.
        code = macList.get(position);
        adapter.setSelect(position);
    }

    /**
     * One request code serves getLocation and the location listener, so every location permission
     * answer arrives in the same branch.
     */
    private static final int PERMISSION_CODE_ACCESS_FINE_LOCATION = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE_ACCESS_FINE_LOCATION) {
            // grantResults can be empty if the permission request was interrupted, so it is
            // checked for length before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // Checks again that fine or coarse permission is granted before asking the
                    // network provider for updates, and returns without registering if neither is.
                    final int hasFineLocationPermission = ActivityCompat.checkSelfPermission(DeviceSearchListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                    final int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(DeviceSearchListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED &&
                            hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 5, mLocationListener);
                } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, mLocationListener);
                }
            }
        }
    }

    /**
     * Updates come at most every 1000 ms or 5 m of movement and overwrite the stored position each
     * time; until the first fix lati and lng are null.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //获取纬度：
            double latitude = location.getLatitude();
            //获取经度：
            double longitude = location.getLongitude();
            // String concatenation turns the doubles into decimal text, e.g. 31.2304 becomes
            // "31.2304".
            lati = latitude + "";
            lng = longitude + "";
            if (lati == null || lng == null) {
                ActivityCompat.requestPermissions(DeviceSearchListActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE_ACCESS_FINE_LOCATION);
            }
        }

        // The interface requires these callbacks; provider status changes have no effect here.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void addDevice() {
        // The device code is the MAC written twice, with colons removed below. For example,
        // "A1:B2" becomes "A1:B2A1:B2", which is sent as "A1B2A1B2".
        deviceCode=code+ code;
        infoBean.setIp(ip);
        infoBean.setLati(lati);
        infoBean.setLng(lng);
        infoBean.setPhone(phone);
        infoBean.setCode(deviceCode.replaceAll(":",""));
        // The device family read from preferences sets name and type. "cb" gives type 2000. "fb"
        // gives 1001 and "fbW" gives 4469, both named as the rice device. Any other non-empty
        // value keeps the earlier deviceType. An empty value leaves both name and type unset.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("cb")) {
                infoBean.setName("无人炊·菜宝");
                deviceType = "2000";
            } else {
                if (("fb").equals(type)) {
                    deviceType = "1001";
                } else if (("fbW").equals(type)) {
                    deviceType = "4469";
                }
                infoBean.setName("无人炊·饭宝");
            }
            infoBean.setDeviceType(deviceType);
        }
        // Gson leaves null fields such as a missing location out of the JSON.
        deviceData =new Gson().toJson(infoBean).toString();
        // Shown only when not already visible, so a second confirm does not stack dialogs.
        if (loading != null && !loading.isShowing())
            loading.show();
        // The user JSON carries only the phone and token, and is sent next to the device JSON in
        // the request URL.
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setPhone(phone);
        userInfo.setToken(token);
        OkHttpClient.getInstance().getNet(DicookUrl.addDevice(deviceData, new Gson().toJson(userInfo)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                // A network failure closes the spinner and asks the user to retry. The activity
                // stays open, so confirm can be pressed again.
                loading.dismiss();
                ToastUtils.showToast(DeviceSearchListActivity.this,"添加失败请重试");
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                if (response == null) return;
                String deviceStatus = response.getData().getLoginInfo();
                // The server reports the result as text. Only the exact string "true" counts as
                // success; any other text is shown to the user as is.
                if (deviceStatus.equals("true")) {
                    Intent intent = new Intent(DeviceSearchListActivity.this, SucessActivity.class);
                    // The next screen gets the same colon-free code that was registered, so later
                    // steps refer to the same device.
                    intent.putExtra("deviceCode",deviceCode.replaceAll(":",""));
                    startActivity(intent);
                     finish();
                } else {
                    ToastUtils.showToast(DeviceSearchListActivity.this, deviceStatus);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so location updates stop reaching an activity that is gone.
        mLocationManager.removeUpdates(mLocationListener);
    }

    @Override
    public void onBackPressed() {
        // Back also goes to IntoThrActivity and closes this screen, the same as the back icon.
        super.onBackPressed();
        Intent i = new Intent(DeviceSearchListActivity.this, IntoThrActivity.class);
        startActivity(i);
        finish();
    }
}
