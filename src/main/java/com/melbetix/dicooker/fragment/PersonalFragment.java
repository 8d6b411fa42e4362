/*
 * Shows the signed-in user's profile screen: name, avatar, two counters and two red badges.
 * getUserInfo reads the stored user data, sends it as JSON in a request through the app's
 * OkHttpClient, and fills the views from the PersonBean it gets back. EventBus messages and the
 * result of the profile-editing screen both trigger a fresh fetch or a badge update. The fragment
 * registers with EventBus only while its view exists. Menu taps open the matching activities.
 */
package com.melbetix.dicooker.fragment;

import activity.FeedbackActivity;
import activity.MessageCenterActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.PersonBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.left.LeftDeviceManagerActivity;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.ui.HistoryDeviceActivity;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.CircleImageView;

import java.io.IOException;

import leftmenu.AboutActivity;
import leftmenu.PersonCenterActivity;
import leftmenu.ProblemActivity;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.user_avater)
    CircleImageView userAvater;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.fan_bao_count)
    TextView fanBaoCount;
    @BindView(R.id.cai_bao_count)
    TextView caiBaoCount;
    @BindView(R.id.device_red)
    ImageView deviceRed;
    @BindView(R.id.red_message)
    ImageView redMessage;
    /**
     * uid is sent with each request, and imagePath holds the full avatar address built from the
     * last reply.
     */
    private String uid, imagePath;
    private SharedPreferences sp;
    /**
     * Both are set on every getUserInfo call. The reply callback then writes the avatar address
     * through editor.
     */
    private SharedPreferences.Editor editor;
    private UserInfoBean infoBean;
    private LoadingDailog loading;
    private LoadingDailog.Builder loadDialog;
    /**
     * A value of 1 from the reply shows the device badge, and any other value hides it.
     */
    private int notSureShare;
    private int fanbaoNum, caibaoNum;
    /**
     * The string "1" shows the message badge, and anything else, null included, hides it.
     */
    private String noReadMessage;
    private String phone, token;
    /**
     * Marks the PersonCenterActivity launch so onActivityResult reacts only to that screen's
     * result.
     */
    private int REQUEST_CODE = 100;
    /**
     * When this is "100", the request carries the phone and the avatar address is treated as
     * relative and prefixed. Any other value sends no phone in infoBean and uses the address as
     * given.
     */
    private String tag;
    private String message;
    private String userUrl;
    private String platformType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding has to come first, since the fetch started from setLoading writes to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        setLoading();
        setUserData();
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists. A sticky event is delivered at once, so the views and the loading
        // dialog must exist first.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Reads the token from SharePreUtil's store. getUserInfo calls this again itself, so each
     * request uses the token stored at that moment.
     */
    private void setUserData() {
        token = SharePreUtil.GetShareString(getContext(), "token");
    }

    /**
     * The dialog is created before getUserInfo runs, because getUserInfo calls loading.isShowing.
     */
    private void setLoading() {
        loadDialog = new LoadingDailog.Builder(getContext())
                .setMessage("加载中...")
                .setCancelable(true);
        loading = loadDialog.create();
        getUserInfo();
    }

    /**
     * Because the subscription is sticky, the last posted EventMsg arrives as soon as register
     * runs. It is handled on the main thread because it changes views. "201" and "refresh" start a
     * new fetch, the two NEW_ messages show a badge, and any other message is ignored. A later
     * fetch can hide a badge again through setRedIconShow.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        message = msg.getMsg();
        if ("201".equals(message)) {
            getUserInfo();
        } else if ("NEW_DEVICE_MANAGE".equals(message)) {
            deviceRed.setVisibility(View.VISIBLE);
        } else if ("refresh".equals(message)) {
            getUserInfo();
        } else if ("NEW_MESSAGE_CENTER".equals(message)) {
            redMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the unbind stops an event from reaching views that have already
        // been cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.user_avater, R.id.my_device, R.id.message_center, R.id.cook_history, R.id.feed_back_person, R.id.help, R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_avater:
                Intent person = new Intent(getActivity(), PersonCenterActivity.class);
                // The only screen started for a result, which onActivityResult checks against
                // REQUEST_CODE.
                startActivityForResult(person, REQUEST_CODE);
                break;
            case R.id.my_device:
                startActivity(new Intent(getActivity(), LeftDeviceManagerActivity.class));
                break;
            case R.id.message_center:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.cook_history:
                startActivity(new Intent(getActivity(), HistoryDeviceActivity.class));
                break;
            case R.id.feed_back_person:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    public void getUserInfo() {
        setUserData();
        // Defaults apply when a key is absent: phone "18888888888", tag "102", and null for
        // platformType and uid.
        sp = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        editor = sp.edit();
        phone = sp.getString("phone", "18888888888");
        platformType = sp.getString("platformType",null);
        uid = sp.getString("uid",null);
        tag = sp.getString("tag", "102");
        // Two beans are serialised. infoBean carries uid, platformType, and the phone only when
        // tag is "100". bean always carries phone and token. DicookUrl.userInfo builds the request
        // address from both JSON strings.
        infoBean = new UserInfoBean();
        if("100".equals(tag)){
            infoBean.setPhone(phone);
        }
        infoBean.setPlatformType(platformType);
        infoBean.setUid(uid);
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(phone);
        bean.setToken(token);
        // Showing the dialog only when it is hidden keeps overlapping calls, such as an event
        // arriving during the first fetch, from calling show twice.
        if (!loading.isShowing()) {
            loading.show();
        }
        OkHttpClient.getInstance(). getNet(DicookUrl.userInfo(new Gson().toJson(infoBean),new Gson().toJson(bean)), new OkHttpClient.ResultCallback<PersonBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {

                        // On failure only the dialog is closed, so every view keeps its previous
                        // values.
                        loading.dismiss();
                    }

                    @Override
                    public void onSuccess(PersonBean bean) {
                        loading.dismiss();
                        // A null bean, or a reply after onDestroyView unbound the views, leaves
                        // every view unchanged.
                        if (bean == null || getView() == null) {
                            return;
                        }
                        userName.setText(bean.getData().getName());
                        noReadMessage = bean.getData().getIsenable();
                        caibaoNum = bean.getData().getCaibaoNum();
                        fanbaoNum = bean.getData().getFanbaoNum();
                        notSureShare = bean.getData().getNotSureShare();
                        setRedIconShow();
                        // An empty or null address shows the bundled default head. For example,
                        // with tag "100" and the address "a/b.png", the image loads from
                        // imagePathUrl + "a/b.png".
                        if (!TextUtils.isEmpty(bean.getData().getManageAddress())) {
                            if ("100".equals(tag)) {
                                imagePath = DicookUrl.imagePathUrl + bean.getData().getManageAddress();
                            } else {
                                imagePath =  bean.getData().getManageAddress();
                            }
                            // commit writes the value to storage before it returns, which stores
                            // the full avatar address under "manageAddress".
                            editor.putString("manageAddress", imagePath).commit();
                            Picasso.with(getContext())
                                    .load(imagePath)
                                    .into(userAvater);
                        } else {
                            userAvater.setImageResource(R.drawable.normal_head);
                        }
                    }
                });
    }


    /**
     * Draws the badge state and counters from the fields the last reply set. The counters are
     * shown as decimal strings, so 0 becomes "0".
     */
    public void setRedIconShow() {
        if ("1".equals(noReadMessage)) {
            redMessage.setVisibility(View.VISIBLE);
        } else {
            redMessage.setVisibility(View.GONE);
        }
        if (1 == notSureShare) {
            deviceRed.setVisibility(View.VISIBLE);
        } else {
            deviceRed.setVisibility(View.GONE);
        }
        caiBaoCount.setText(caibaoNum + "");
        fanBaoCount.setText(fanbaoNum + "");
    }

    /**
     * From the profile screen, result code 50 starts a full fetch, and 100 refreshes only the two
     * counters through NetUtils, using the phone from the last fetch. Any other code, or a
     * different request code, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 50) {
                getUserInfo();
            } else if (resultCode == 100) {
                NetUtils.setDeviceCount(phone, caiBaoCount, fanBaoCount);
            }
        }
    }

    public void list() {
    }
}
