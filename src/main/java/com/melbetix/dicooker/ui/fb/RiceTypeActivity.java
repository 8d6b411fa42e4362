/*
 * Shows a three-column grid of rice types for one device, loaded from the server, and sends the
 * chosen type back, opening the home page when the server accepts it. onCreate binds the views,
 * then setData reads deviceCode from the launching Intent and builds the adapter, then
 * getRiceTypeList fills listType and the adapter. Item clicks set riceType; the next button sends
 * riceType, or the first listed type if none was clicked. Both requests share the one loading
 * dialog.
 */
package com.melbetix.dicooker.ui.fb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.RiceTypeConnet;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.RiceTypeValueBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.LoadingUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SetImmearBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RiceTypeActivity extends AppCompatActivity implements RiceTypeConnet.setOnItemClickListener {
    @BindView(R.id.rice_type_recycle)
    RecyclerView riceRecycler;
    /**
     * riceType stays null until an item is clicked; appData holds the JSON last sent.
     */
    private String appData, riceType, deviceCode;
    private LoadingDailog dailog;
    private Intent mIntent;
    private RiceTypeConnet typeAdapter;
    /**
     * Starts empty in setData and is replaced by the server's list; adapter positions index
     * straight into it.
     */
    private List<RiceTypeValueBean.DataBean.ListBean> listType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_type);
        ButterKnife.bind(this);
        SetImmearBar.initTranslucentStatus(this);
        BaseApplication.getInstance().addActivity(this);
        // setData must run first, since getRiceTypeList uses the dialog and deviceCode set there.
        setData();
        getRiceTypeList();
    }

    private void setData() {
        dailog = LoadingUtils.makeDialog(this);
        mIntent=getIntent();
        deviceCode=mIntent.getStringExtra("deviceCode");
        listType =new ArrayList<>();
        typeAdapter=new RiceTypeConnet(this);
        riceRecycler.setAdapter(typeAdapter);
        // Position 0 is marked checked before any data arrives, which matches the fallback in
        // onViewClicked that sends the first type.
        typeAdapter.setRadioChecked(0);
        riceRecycler.setLayoutManager(new GridLayoutManager(RiceTypeActivity.this,3));
        riceRecycler.setAdapter(typeAdapter);
        typeAdapter.setCanCheck(true);
        typeAdapter.setOnClickListener(this);
    }

    public void getRiceTypeList() {
        if (!dailog.isShowing()){
            dailog.show();
        }
        OkHttpClient client = OkHttpClient.getInstance(); //创建OkHttpClient对象
        client.getNet(DicookUrl.riceSet(deviceCode, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<RiceTypeValueBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                dailog.dismiss();
            }
            @Override
            public void onSuccess(RiceTypeValueBean bean) {
                dailog.dismiss();
                if(bean==null){
                    return;
                }
                // A null bean returns above and keeps the earlier list, but the dialog is
                // dismissed in either case.
                listType = bean.getData().getList();
                typeAdapter.setRiceTypeData(listType);
            }
        });
    }
    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //提交参数
                if (TextUtils.isEmpty(riceType)){
                    // Before the list has arrived, or after it failed, there is no type to send.
                    if (listType.isEmpty()){
                        break;
                    }
                    // Example: with no item clicked, riceType is empty, so item 0's value is sent,
                    // the same item shown checked.
                    riceType=listType.get(0).getValue();
                }
                // riceNumOfMan is always sent empty; riceType "2" with deviceCode "A1" gives
                // {"riceNumOfMan":"","riceType":"2","deviceCode":"A1"}.
                appData = "{\"riceNumOfMan\":\""+""+"\",\"riceType\":\""+riceType+"\",\"deviceCode\":\""+deviceCode+"\"}";
                setRice(appData,dailog,this);
                break;
            case R.id.btn_back:
                finish();

                break;
        }
    }
    //设置是否选中状态
    @Override
    public void setRadioItemClick(int position, RadioButton radioButton) {
        typeAdapter.setRadioChecked(position);
        // Each click overwrites riceType, so the last item clicked is the one sent.
        riceType = listType.get(position).getValue();
    }
    /**
     * Sends appData together with CommonUtils.getData2; a result of "1" opens HomePageActivity and
     * finishes this screen, while any other result or a network failure shows a retry toast and
     * stays here.
     */
    public void setRice(String appData, final LoadingDailog dailog, final Context context) {
        if (dailog!=null&&!dailog.isShowing()){
            dailog.show();
        }
        OkHttpClient client = OkHttpClient.getInstance(); //创建OkHttpClient对象
        client.getNet(DicookUrl.sendRiceSet(appData, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                dailog.dismiss();
                CommonUtils.showToast(context,"选择失败，请重试");
            }
            @Override
            public void onSuccess(CodeMessageBean bean) {
                dailog.dismiss();
                if(bean==null){
                    return;
                }
                if (bean.getData().getResult().equals("1")){
                    startActivity(new Intent(RiceTypeActivity.this, HomePageActivity.class));
                    finish();
                }else{
                    CommonUtils.showToast(context,"选择失败，请重试");
                }
            }

        });

    }
}
