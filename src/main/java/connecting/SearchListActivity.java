/*
 * Lists cooker devices whose MAC codes arrive in the launching intent, adds any found by an mDNS
 * search, and binds the highlighted one to the user's account on the server. onCreate first starts
 * location updates and then builds the views; getWifiInfo fills the list and starts EasyLink
 * provisioning with the intent's SSID and password, then the search, on a background thread.
 * Discovered MACs are merged into the deduplicated listTemp, which backs the adapter, and a
 * Handler message refreshes the list. selectedPosition, dcode, lati and lng are shared by the
 * list, the search callback, the location listener and sendDeviceInfo, which posts the doubled
 * code, phone, ip and position and opens the success screen when the server replies "true".
 */
package connecting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.AddDeviceInfoBean;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.ToastUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.connect.SucessActivity;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import io.fogcloud.easylink.api.EasyLink;
import io.fogcloud.easylink.helper.EasyLinkCallBack;
import io.fogcloud.easylink.helper.EasyLinkParams;
import io.fogcloud.fog_mdns.api.MDNS;
import io.fogcloud.fog_mdns.helper.SearchDeviceCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 搜索设备界面
 */
public class SearchListActivity extends Activity {


    /**
     * Collects every MAC in arrival order, duplicates included; listTemp keeps only the first copy
     * of each, and it alone is shown, indexed by row position and used to pick dcode.
     */
    private List<String> list;
    private List<String> listTemp;
    private ListView searchList;
    private MDNS mdns;
    private EasyLink elink;

    private String user;
    private String pass;
    private String token;
    /**
     * Read from the "rmac" intent extra; getWifiInfo calls size() on it, so the extra must be
     * present.
     */
    private ArrayList<String> rmac;
    private searchAdapter mAdapter;
    private Button btn_sdyes;
    private ImageView back;
    private AddDeviceInfoBean addDeviceInfoBean;  //添加设备的信息封装ＢＥＡＮ
    private LocationManager mLocationManager;  //地址管理类
    /**
     * Latitude and longitude as text; they stay null until the first location fix and are sent as
     * they are.
     */
    private String lati;
    private String lng;
    /**
     * MAC of the highlighted row. The bound device code is this value written twice.
     */
    private String dcode;
    private String deviceCode;
    private String deviceData;
    private Dialog dialog;

    private  static final int PERMISSION_CODE_READ_PHONE_STATE = 0;

    private  static final int PERMISSION_CODE_ACCESS_FINE_LOCATION = 0;

    /**
     * Reused by onRequestPermissionsResult to build the location-denied dialog.
     */
    AlertDialog.Builder  builder ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示状态栏，全透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_searchlist);

        //加入应用的界面列表
        BaseApplication.getInstance().addActivity(this);
         builder = new  AlertDialog.Builder(this);
        //实例化地址管理类
         initLocation();
        //初始化视图
        initView();
    }


    /**
     * 获取经度和纬度信息
     */

    private void initLocation(){
        //获取地址管理器
        mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        requestLocation();
    }

    /**
     * Shared by the adapter, which highlights this row, and by onDevicesFind, which reads dcode
     * from it; 0 highlights the first row by default.
     */
    private int selectedPosition = 0;
    private void initView() {

        // Login token read from shared preferences; sendDeviceInfo places it in the user JSON.
        token=SharePreUtil.GetShareString(this,"token");
        list = new ArrayList<>();
        listTemp = new ArrayList<>();
        //初始化视图
        searchList = findViewById(R.id.lv_searchlist);
        btn_sdyes = findViewById(R.id.btn_sdyes);
        back = findViewById(R.id.iv_sdback);
        //去掉分隔线
        searchList.setDivider(null);
        // Must exist before getWifiInfo, which attaches it to the list when the intent already
        // holds MACs.
        mAdapter = new searchAdapter();
        //初始化加载wifi信息
        getWifiInfo();
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Invalidating makes getView redraw every row, so only the tapped row keeps the
                // highlight; dcode is then set to the same row's MAC.
                mAdapter.setSelectedPosition(position);
                mAdapter.notifyDataSetInvalidated();
                dcode = listTemp.get(position);

            }
        });
        // 绑定
        btn_sdyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendDeviceInfo();
            }

        });
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchListActivity.this, IntoThrActivity.class));
                finish();
            }
        });

    }

    /**
     * 发送设备信息,并绑定
     */
    private void sendDeviceInfo() {
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(100);
        SharedPreferences uinfo= getSharedPreferences("user_info", MODE_PRIVATE);
        // phone is null if it was never stored; ip falls back to an empty string.
        String phone=uinfo.getString("phone",null);
        String ip=uinfo.getString("ip","");
        // The code is the selected MAC concatenated with itself, for example "A1B2C3" becomes
        // "A1B2C3A1B2C3"; the same value goes into the bean, the "device_code" preferences and the
        // success screen's extra.
        deviceCode=dcode+dcode;
        addDeviceInfoBean=new AddDeviceInfoBean();
        addDeviceInfoBean.setName("无人炊·饭宝");
        addDeviceInfoBean.setCode(dcode+dcode);
        addDeviceInfoBean.setPhone(phone);
        addDeviceInfoBean.setIp(ip);
        addDeviceInfoBean.setLati(lati);
        addDeviceInfoBean.setLng(lng);
        // Gson writes the bean as JSON, with lati and lng taken from the latest location fix or
        // null.
        deviceData=new Gson().toJson(addDeviceInfoBean).toString();

        SharedPreferences sharede= getSharedPreferences("device_code", MODE_PRIVATE);
        // commit() writes the preference synchronously before the request starts.
        sharede.edit().putString("deviceCode", dcode+dcode).commit();

        addDeviceInfoBean=new AddDeviceInfoBean();
        // Loading dialog stays up until one of the callbacks closes it.
        dialog= DialogView.createLoadingDialog(SearchListActivity.this,"加载中");
        UserInfoBean uinfoBean = new UserInfoBean();
        uinfoBean.setPhone(phone);
        uinfoBean.setToken(token);
        // The device JSON and the user JSON (phone plus token) are both passed to
        // DicookUrl.addDevice to build the request address.
        OkHttpClient.getInstance().getNet(DicookUrl.addDevice(deviceData,new Gson().toJson(uinfoBean).toString()), new OkHttpClient.ResultCallback<CodeMessageBean>(){
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialog);
                ToastUtils.showToast(SearchListActivity.this,"添加失败");
            }
            @Override
            public void onSuccess(CodeMessageBean bean) {
                DialogView.closeDialog(dialog);
                // A null result only closes the dialog; the user stays on this screen.
                if(bean == null){
                    return ;
                }
                // The server answers "true" on success; any other text is shown to the user as the
                // reason.
                String loginInfo=   bean.getData().getLoginInfo();
                if (loginInfo.equals("true")){
                    DialogView.closeDialog(dialog);
                    Intent intent=new Intent(SearchListActivity.this,SucessActivity.class);
                    intent.putExtra("deviceCode",deviceCode);
                    startActivity(intent);
                    // Provisioning and discovery are stopped before leaving for the success
                    // screen.
                    stopLink();
                    stopSearch();
                    finish();
                }else{
                    // On refusal the search is stopped too, so the list stops growing, but the
                    // bind button still works with the current selection.
                    stopLink();
                    stopSearch();
                    DialogView.closeDialog(dialog);
                    Toast.makeText(SearchListActivity.this,loginInfo,Toast.LENGTH_LONG).show();
                }
            }
        });
    }




    /**
     * 获取意图中的wifi信息和设备列表，判断用户是否有多个设备
     */
    private void getWifiInfo() {
        Intent intent = getIntent();
        user = intent.getStringExtra("user");
        pass = intent.getStringExtra("pass");
        rmac = intent.getStringArrayListExtra("rmac");
        //判断传入的设备Mac列表是否大于０
        if (rmac.size() > 0) {
            for (int i = 0; i < rmac.size(); i++) {
                String mac = rmac.get(i);
                list.add(mac);
            }
            for (int i = 0; i < list.size(); i++) {
                if (!listTemp.contains(list.get(i))) {
                    listTemp.add(list.get(i));
                }
            }
            // Attached only when there are entries; with an empty rmac the list stays without an
            // adapter until mViewHandler attaches it after a discovery.
            searchList.setAdapter(mAdapter);
            dcode = listTemp.get(0);
        }
        // Both helpers are built on the UI thread, then the worker thread runs startLink and
        // startSearch in that order.
        elink = new EasyLink(this);
        mdns = new MDNS(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                startLink();
                startSearch();

            }
        }).start();
    }

    /**
     * 开始配网
     */
    private void startLink() {
        EasyLinkParams params = new EasyLinkParams();
        params.ssid = user;
        params.password = pass;
        // Run time and sleep interval are passed straight to the library.
        params.runSecond = 20000;
        params.sleeptime = 50;
        // Both outcomes are ignored; the list depends only on the mDNS search.
        elink.startEasyLink(params, new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {


            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * 停止配网
     */
    private void stopLink() {
        // Stop results are ignored, so a repeated call from sendDeviceInfo and onDestroy has no
        // visible effect here.
        elink.stopEasyLink(new EasyLinkCallBack() {
            @Override
            public void onSuccess(int code, String message) {


            }

            @Override
            public void onFailure(int code, String message) {


            }
        });
    }

    /**
     * Every exit path calls finish, so this is where provisioning, discovery and location updates
     * are stopped when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLink();
        stopSearch();
        // Removes the same listener instance that requestLocation and onRequestPermissionsResult
        // register.
        mLocationManager.removeUpdates(mLocationListener);
    }

    /**
     * 开始扫描
     */
    private void startSearch() {
        // Searches for services of type "_easylink._tcp.local."; only onDevicesFind acts on
        // results.
        mdns.startSearchDevices("_easylink._tcp.local.", new SearchDeviceCallBack() {
            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onDevicesFind(int code, JSONArray devices) {
                // May be called many times; each batch is appended to list, and the contains()
                // check keeps listTemp free of repeats, so rows already shown are not added twice.
                if (devices.length() > 0) {
                    try {
                        // Re-parses the array from its string form, and a bad entry jumps to the
                        // catch, skipping the rest of that batch.
                        JSONArray jsonArray = new JSONArray(devices.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //去锅的Mac码
                            String mac = jsonArray.getJSONObject(i).getString("MAC").replaceAll(":", "");
                            list.add(mac);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (!listTemp.contains(list.get(i))) {
                                listTemp.add(list.get(i));
                            }
                        }
                        // After each discovery batch the bound code is the highlighted row's
                        // device, the first one until a row is tapped.
                        dcode = listTemp.get(selectedPosition);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The list refresh is posted to mViewHandler, which runs it on the thread that
                    // created the activity.
                    Message message = new Message();
                    message.what = 1;
                    mViewHandler.sendMessage(message);
                }
            }
        });
        stopLink();
        stopSearch();
    }

    /**
     * 停止扫描
     */
    private void stopSearch() {

        mdns.stopSearchDevices(new SearchDeviceCallBack() {
            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {

            }


        });
    }


    /**
     * Created with the activity, so it handles messages on the activity's main looper; only what
     * == 1 is handled.
     */
    Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mAdapter.notifyDataSetChanged();
                // Re-attaching covers the case where getWifiInfo never set the adapter because
                // rmac was empty.
                searchList.setAdapter(mAdapter);
            }
        }

    };

    /**
     * Draws listTemp with the row at selectedPosition highlighted; both are read from the activity
     * on each call.
     */
    class searchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listTemp.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder in their tag, so the findViewById lookups happen
            // only when a row is first inflated.
            ViewHolder holder = null;
            String mac = listTemp.get(position);
            if (convertView == null) {
                convertView = View.inflate(SearchListActivity.this, R.layout.searchdevice_detail, null);
                holder = new ViewHolder();
                holder.tv_deviceName = convertView.findViewById(R.id.tv_sdname);
                holder.tv_deviceCode = convertView.findViewById(R.id.tv_sdcode);
                holder.iv_linkstatus = convertView.findViewById(R.id.iv_sdwifiimg);
                holder.rl = convertView.findViewById(R.id.rl_sdbg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_deviceName.setText("无人炊·饭宝");
            holder.tv_deviceCode.setText(mac);
            //判断该条目是否被点击
            if (selectedPosition == position) {
                holder.tv_deviceName.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_deviceCode.setTextColor(Color.parseColor("#ffffff"));
                holder.rl.setBackgroundResource(R.drawable.wire_frame_push);
            } else {
                holder.tv_deviceName.setTextColor(Color.parseColor("#afe4e2"));
                holder.tv_deviceCode.setTextColor(Color.parseColor("#afe4e2"));
                holder.rl.setBackgroundResource(R.drawable.wire_frame_normal);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView iv_linkstatus;
            TextView tv_deviceName;
            TextView tv_deviceCode;
            RelativeLayout rl;
        }


    }


    /**
     * 位置改变监听
     */
    private LocationListener mLocationListener = new LocationListener() {
        //当位置改变调用
        @Override
        public void onLocationChanged(Location location) {
            // Coordinates become strings by concatenation, for example 31.2304 gives "31.2304".
            lati = location.getLatitude()+"";
            lng =location.getLongitude()+"";
            if (lati == null||lng==null) {
                ActivityCompat.requestPermissions(SearchListActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE_ACCESS_FINE_LOCATION);
            }

        }

        //状态改变
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {


        }
        //启用
        @Override
        public void onProviderEnabled(String provider) {


        }
        //禁用
        @Override
        public void onProviderDisabled(String provider) {
        }
    };


    /**
     * 申请定位权限，已有权限时注册位置更新
     */
    private void requestLocation() {
        // Without fine-location permission it only requests it, and registration happens later in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE_ACCESS_FINE_LOCATION);

        } else {

            //判断是网络提供者可用
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                // Updates arrive at most every 1000 ms and only after a move of 5 metres.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 5, mLocationListener);

                //判断GPS提供者可用
            } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, mLocationListener);

            }
        }
    }


    /**
     * 检查GPS
     */
    private boolean checkGPS() {
        //判断GPS存储提供者，网络有提供者是否可用
        if (mLocationManager != null) {

            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result retries the location setup.
        requestLocation();


    }

    //回掉状态，判断是否申请成功
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the code passed by requestLocation; the first grant result is taken as fine
            // location.
            case PERMISSION_CODE_ACCESS_FINE_LOCATION:
                //判断权限通过grantResults[]值为为PERMISSION_GRANTED
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //处理判断过程
                    if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        //检测到定位权限
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 5, mLocationListener);

                    } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 5, mLocationListener);

                    }
                } else {
                    //申请失败不给权限
                    builder.setTitle("提示");
                    builder.setMessage("为了获取更好的优质服务请打开定位权限");
                    //取消
                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(SearchListActivity.this,LinkWifiAcvtivity.class).putExtra("wifiuser", user).putExtra("wifipass", pass));
                            finish();
                        }
                    });
                    //确定
                    builder.setPositiveButton("设置",  new  DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startAppSettings();
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                }
                break;
        }

    }

    /**
     *  打开应用的设置界面
     * */
    private  void  startAppSettings(){
        // The "package:" URI makes the settings screen open on this app's own details page.
        Uri packageUrl=Uri.parse("package:"+getPackageName());
        Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageUrl);
        //设置标记
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * System back also goes to IntoThrActivity and finishes, the same as the on-screen back arrow.
     */
    public  void  onBackPressed(){
        super.onBackPressed();
        startActivity(new Intent(this, IntoThrActivity.class));
        finish();
    }
}
