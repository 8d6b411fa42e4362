/*
 * Static helpers that fetch server data and apply it straight to the views, adapters and dialogs a
 * screen passes in. Most methods build a URL through DicookUrl and issue a GET through one of two
 * clients: OkHttpManager hands back the raw body for Gson or JSONObject parsing, while
 * OkHttpClient hands back an already parsed bean. Where a loading dialog is shown before the
 * request, both the success and the failure callback dismiss it. List screens toggle the
 * pull-to-refresh mode from the page size, and device lists feed their codes to JPush as tags.
 * setCloseLightData, setDeleteUpDown and setAlertDialog only touch local views.
 */
package com.melbetix.dicooker.help;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.KitchenRecyclerAdapter;
import com.melbetix.dicooker.adapter.cbadapter.CbDeviceListAdapter;
import com.melbetix.dicooker.adapter.closelight.AutoCloseLightAdapter;
import com.melbetix.dicooker.adapter.cookhistoryadapter.DeviceAdapter;
import com.melbetix.dicooker.adapter.discoveradapter.DiscoverAdapter;
import com.melbetix.dicooker.adapter.searchadapter.SearchResultAdapter;
import com.melbetix.dicooker.bean.CBDeviceListBean;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.DeviceListBean;
import com.melbetix.dicooker.bean.DiscoverBean;
import com.melbetix.dicooker.bean.PersonBean;
import com.melbetix.dicooker.bean.SearchResultBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {
    /**
     * Overwritten from preferences on every isNewMessage call and read only there, so it holds the
     * token of the latest call.
     */
    private static String token;
    /**
     * Rebuilt on every isNewMessage call; no other method reads it.
     */
    private static UserInfoBean infoBean;

    /**
     * A tag of 1 hands the whole batch to addData; any other tag appends item by item through
     * addBeanData. A failed request ends the refresh and leaves the list and the error layout as
     * they were.
     */
    public static void getSearchResutl(String url, final SearchResultAdapter resultAdapter, final LinearLayout errorLayout, final PullToRefreshRecyclerView mPullToRefresh, final int tag) {
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The refresh ends before parsing, so the pull indicator stops even when the body
                // yields nothing usable.
                mPullToRefresh.onRefreshComplete();

                SearchResultBean searchResultBean = new Gson().fromJson(result, SearchResultBean.class);
                if (null != searchResultBean) {
                    List<SearchResultBean.DataBean> data = searchResultBean.getData();
                    if (null != data) {
                        // A non-empty page shows the list and allows pulling both ways. For
                        // example, 0 items gives Mode.DISABLED, the error layout VISIBLE and the
                        // list GONE.
                        if (data.size() > 0) {
                            errorLayout.setVisibility(View.GONE);
                            mPullToRefresh.setVisibility(View.VISIBLE);
                            mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                            errorLayout.setVisibility(View.VISIBLE);
                            mPullToRefresh.setVisibility(View.GONE);
                        }

                        // With tag 1, even an empty list reaches addData; with any other tag the
                        // loop adds nothing for an empty page.
                        if (null != resultAdapter) {
                            if (tag == 1) {
                                resultAdapter.addData(data);
                            } else {
                                for (int i = 0; i < data.size(); i++) {
                                    resultAdapter.addBeanData(data.get(i));
                                }
                            }
                        }
                    } else {
                        // A body without a data list stops further pulls but leaves the visibility
                        // of the list and the error layout as it was.
                        mPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    // If Gson yields no bean at all, the list is shown and the error layout
                    // hidden.
                    errorLayout.setVisibility(View.GONE);
                    mPullToRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                mPullToRefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Appends without clearing, so calling it twice on the same list doubles the entries. For i =
     * 1..10 it adds "1分钟" through "10分钟" (minutes), and i = 11 adds "永不" (never), eleven entries
     * in all. The adapter receives the same list object. A null list skips both steps.
     */
    public static void setCloseLightData(List<String> list, AutoCloseLightAdapter autoCloseLightAdapter) {
        if (null != list) {
            for (int i = 1; i < 12; i++) {
                if (i < 11) {
                    list.add(i + "分钟");
                } else {
                    list.add("永不");
                }
            }
            if (null != autoCloseLightAdapter) {
                autoCloseLightAdapter.setData(list);
            }
        }
    }

    /**
     * Sets the button only when the server reports success: it checks the button for tag "1" and
     * unchecks it for any other tag. The server message is toasted whenever a bean is parsed. An
     * empty body returns silently, and a failure changes nothing.
     */
    public static void setIsPraise(String url, final Context mContext, final RadioButton mRadioButton, final String tag) {
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Gson gson = new Gson();
                CodeMessageBean codeMessageBean = gson.fromJson(result, CodeMessageBean.class);
                // Spaces are stripped before comparing, so "操作 成功！" still matches. The match needs
                // the full-width exclamation mark.
                String message = codeMessageBean.getMessage().replaceAll(" ", "");
                if (message.equals("操作成功！")) {
                    if (tag.equals("1")) {
                        mRadioButton.setChecked(true);
                    } else {
                        mRadioButton.setChecked(false);
                    }
                }
                // Toasts the original, unstripped message, whether or not it matched.
                Toast.makeText(mContext, codeMessageBean.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }

    /**
     * Fire-and-forget: both the response and a failure are ignored, so the caller cannot tell
     * whether the browse was recorded.
     */
    public static void setAddBrowseRecipes(String recipesId) {
        String addBrowseRepicesUrl = DicookUrl.addBrowseRepicesUrl(recipesId);
        OkHttpManager.getInstance().getNet(addBrowseRepicesUrl, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }

    public static void getDiscverData(final DiscoverAdapter discoverAdapter, Context context) {
        // The shared DialogUtils load dialog stays up until one of the callbacks dismisses it.
        DialogUtils.MakeLoadDialog(context);
        String discoverUrl = DicookUrl.getDiscoverUrl();
        OkHttpManager.getInstance().getNet(discoverUrl, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.DimssLoadDialog();
                DiscoverBean discoverBean = new Gson().fromJson(result, DiscoverBean.class);
                if (null != discoverBean && null != discoverBean.getData()) {
                    DiscoverBean.DataBean data = discoverBean.getData();
                    // The three lists go to the adapter in a fixed order: recommend, hot, top. Any
                    // of them may be null if the body lacks it.
                    discoverAdapter.addDatas(data.getRecommendRecipes(),data.getHotRecipes(),data.getTopRecipes());
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
            }
        });
    }

    /**
     * Same loading flow as getSearchResutl, but it leaves the visibility of the list alone and
     * adds the shared load dialog. tag 1 hands over the whole batch; other tags append item by
     * item.
     */
    public static void getDiscoverSecondData(String discoverTwoUrl, final SearchResultAdapter resultAdapter, int tag,final PullToRefreshRecyclerView refreshRecyclerView,Context context) {
        DialogUtils.MakeLoadDialog(context);
        OkHttpManager.getInstance().getNet(discoverTwoUrl, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Refresh completion and dialog dismissal happen before the empty-body check, so
                // an empty response still clears both.
                refreshRecyclerView.onRefreshComplete();
                DialogUtils.DimssLoadDialog();
                if (!TextUtils.isEmpty(result)) {
                    SearchResultBean searchResultBean = new Gson().fromJson(result, SearchResultBean.class);
                    List<SearchResultBean.DataBean> data = searchResultBean.getData();
                    if (null != resultAdapter) {
                        if (tag == 1) {
                            resultAdapter.addData(data);
                        } else {
                            // The null check sits in the loop condition, so a null list adds
                            // nothing instead of throwing.
                            for (int i = 0; null != data && i < data.size(); i++) {
                                resultAdapter.addBeanData(data.get(i));
                            }
                        }
                        // The mode is set only inside the adapter check; with a null adapter the
                        // mode stays as it was. More pages are allowed only after a non-empty
                        // page.
                        if (null != data) {
                            if (data.size() > 0) {
                                refreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        } else {
                            refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                refreshRecyclerView.onRefreshComplete();
                // A failed request disables further pulls until a later success turns them back
                // on.
                refreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                DialogUtils.DimssLoadDialog();
            }
        });
    }

    /**
     * Each entry whose deviceType is "2000" adds to mrCaiNumber, and each other non-empty type adds to fandNumber.
     * Entries with an empty type are skipped. An empty body shows "0" and "0". A failure leaves
     * both texts unchanged.
     */
    public static void setDeviceCount(String dicookNumber, final TextView mrCaiCount, final TextView fandCount) {
        String deviceListUrl = DicookUrl.deviceListUrl(dicookNumber);
        OkHttpManager.getInstance().getNet(deviceListUrl, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    DeviceListBean deviceListBean = new Gson().fromJson(result, DeviceListBean.class);
                    List<DeviceListBean.DataBean> data = deviceListBean.getData();
                    // A body whose data list is null leaves both counts as they were instead of
                    // zeroing them.
                    if (null != data) {
                        int mrCaiNumber = 0;
                        int fandNumber = 0;
                        for (int i = 0; i < data.size(); i++) {
                            // TextUtils.isEmpty covers both null and "" before equals. For
                            // example, the types "2000", "3000", "" and "2000" give 2 and 1.
                            if (!TextUtils.isEmpty(data.get(i).getDeviceType())) {
                                if (data.get(i).getDeviceType().equals("2000")) {
                                    mrCaiNumber++;
                                } else {
                                    fandNumber++;
                                }
                            }
                        }
                        mrCaiCount.setText("" + mrCaiNumber);
                        fandCount.setText("" + fandNumber);
                    }
                } else {
                    mrCaiCount.setText("0");
                    fandCount.setText("0");
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }

    public static void getDeviceList(String dicookNumber, final KitchenRecyclerAdapter mAdapter, final Activity activity, final LoadingDailog mLoadingDialog) {
        // The set is created per call and collects only this response's device codes. As a
        // HashSet, it turns a code listed twice into one tag.
        final Set<String> mTag = new HashSet<>();
        if (null != mLoadingDialog) {
            // The dialog is shown only if it is not already up, so repeated calls don't stack
            // shows. Both callbacks dismiss it.
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
        String deviceListUrl = DicookUrl.deviceListUrl(dicookNumber);
        OkHttpManager.getInstance().getNet(deviceListUrl, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(result)) {
                    // With a null adapter, the response is neither parsed nor turned into tags.
                    if (mAdapter != null) {

                        DeviceListBean deviceListBean = new Gson().fromJson(result, DeviceListBean.class);
                        if (null != deviceListBean) {
                            // The adapter receives the data list even when it is null.
                            mAdapter.setDeviceListData(deviceListBean.getData());

                            for (int i = 0; null != deviceListBean.getData() && i < deviceListBean.getData().size(); i++) {
                                mTag.add(deviceListBean.getData().get(i).getDeviceCode());
                            }
                            // Runs whenever a bean parses, so an empty or null data list passes an
                            // empty set to JPush.
                            setTag(mTag, activity);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Passes a null alias and the given tag set to JPush. The result code is only logged, so a
     * failed registration is not retried. A null context skips the call.
     */
    public static void setTag(Set<String> mTag, Context context) {
        if (null != context) {
            JPushInterface.setAliasAndTags(context, null, mTag, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    Log.d("SSSSSSSSS","gotResult: "+code);
                }
            });
        }
    }

    /**
     * The URL combines MSG with the value from CommonUtils.getData2. A toast appears only when the
     * message is non-empty and the code is "200"; other codes and failures stay silent.
     */
    public static void sendSetInfo (String MSG, final Context mContext, final Activity activity) {
        String cbSendSet = DicookUrl.cbSendSet(MSG, CommonUtils.getData2(mContext));
        OkHttpClient.getInstance().getNet(cbSendSet, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean response) {
                if (null == response) {
                    return;
                }
                String message = response.getMessage();
                if (!TextUtils.isEmpty(message) && response.getCode().equals("200")) {
                    HelpUtils.setMessageToast(response.getMessage(), mContext, activity);
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }

    /**
     * Unlike sendSetInfo, any non-empty message is toasted whatever its code. The load dialog is
     * dismissed in both callbacks, before the null check on success.
     */
    public static void startCook(String value, final Context mContext, final Activity activity) {
        DialogUtils.MakeLoadDialog(activity);
        String cbCook = DicookUrl.cbCook(value, CommonUtils.getData2(mContext));
        OkHttpClient.getInstance().getNet(cbCook, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean response) {
                DialogUtils.DimssLoadDialog();
                if (null == response) {
                    return;
                }
                String message = response.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    HelpUtils.setMessageToast(message, mContext, activity);
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
            }
        });
    }

    /**
     * On code "200" with data, fills the adapter and stores the first device's code under
     * "CBDeviceCode"; the button keeps the name of the cooker on screen.
     */
    public static void getCBDeviceList(String dicookAccount, final CbDeviceListAdapter mDeviceListAdapter, final RadioButton mRadioButton, final Context mContext) {
        OkHttpManager.getInstance().getNet(DicookUrl.getCBDeviceListUrl(dicookAccount), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Gson gson = new Gson();
                CBDeviceListBean deviceListBean = gson.fromJson(result, CBDeviceListBean.class);
                // Any code other than "200" leaves both the adapter and the stored device code
                // unchanged.
                if (deviceListBean.getCode().equals("200")) {
                    if (null != mDeviceListAdapter) {
                        if (null != deviceListBean.getData()) {
                            mDeviceListAdapter.setDeviceData(deviceListBean.getData());
                            // Only the first device's code is stored. An empty list still reaches
                            // the adapter but keeps the previously stored code.
                            if (deviceListBean.getData().size() > 0) {
                                SharePreUtil.SetShareString(mContext, "CBDeviceCode", deviceListBean.getData().get(0).getDeviceCode());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }

    /**
     * tag "up" clears the two upper texts, and any other tag clears the two lower ones.
     * HelpUtils.setImageVisable then receives every view.
     */
    public static void setDeleteUpDown(ImageView imageVeiwDeleteUp, ImageView imageVeiwDeleteDown, ImageView radioBtnUp,TextView tvCbMbUp, TextView tvCbMbHeightUp, TextView tvCbMbDown, TextView tvCbMbHeightDown, String tag, String type, TextView tvCBTemUp, TextView tvCbTemDown) {
        if (tag.equals("up")) {
            tvCbMbUp.setText("");
            tvCbMbHeightUp.setText("");
        } else {
            tvCbMbDown.setText("");
            tvCbMbHeightDown.setText("");
        }
        HelpUtils.setImageVisable(imageVeiwDeleteUp, imageVeiwDeleteDown, radioBtnUp,tvCbMbUp, tvCbMbHeightUp, tvCbMbDown, tvCbMbHeightDown, tvCBTemUp, tvCbTemDown);
    }

    public static void getDevice(String DicookNum, final DeviceAdapter deviceAdapter, Context context, final TextView tvNoSbLogin) {
        DialogUtils.MakeLoadDialog(context);
        // The value from CommonUtils.getData2 goes into the home-device URL along with the account
        // number.
        final String mac = CommonUtils.getData2(context);
        final String url = DicookUrl.loadHomeDevice(DicookNum, mac);
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.DimssLoadDialog();
                // The "no device" text is hidden only when a non-empty list arrives. An empty
                // body, a null adapter or an empty list all show it.
                if (!TextUtils.isEmpty(result)) {
                    if (null != deviceAdapter) {
                        DeviceListBean deviceListBean = new Gson().fromJson(result, DeviceListBean.class);
                        if (null != deviceListBean) {
                            deviceAdapter.addDate(deviceListBean.getData());
                            if (null != deviceListBean.getData() && deviceListBean.getData().size() > 0) {
                                tvNoSbLogin.setVisibility(View.GONE);
                            } else {
                                tvNoSbLogin.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        tvNoSbLogin.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvNoSbLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
                tvNoSbLogin.setVisibility(View.VISIBLE);
                // The success path never resets this text, so after one failure "加载设备失败" (failed
                // to load devices) stays on later visible states.
                tvNoSbLogin.setText("加载设备失败");
            }
        });
    }

    public static void unBindDevice(String deviceCode, String DicookNum, final Context mContext) {
        String unBindDevice = DicookUrl.unBindDevice(deviceCode, DicookNum);
        OkHttpManager.getInstance().getNet(unBindDevice, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Reads the "loginInfo" field: "1" toasts success, "-1" toasts failure, and
                    // any other value is toasted as it stands. Bad JSON or a missing field only
                    // prints the stack trace and shows no toast.
                    JSONObject jsonObject = new JSONObject(result);
                    String loginInfo = jsonObject.getString("loginInfo");
                    if (loginInfo.equals("1")) {
                        Toast.makeText(mContext, "解除成功", Toast.LENGTH_SHORT).show();
                    } else if (loginInfo.equals("-1")) {
                        Toast.makeText(mContext, "解除失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, loginInfo, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                Toast.makeText(mContext, "删除设备失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The caller supplies the full URL. The response message passes through HelpUtils.getMessage
     * before it is toasted.
     */
    public static void setCool(String changeTemType, final Context mContext, final RelativeLayout tvClError) {
        OkHttpClient.getInstance().getNet(changeTemType, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean response) {
                if (response == null) {
                    return;
                }
                String message = HelpUtils.getMessage(response.getMessage());
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    // This match has no exclamation mark, unlike the one in setIsPraise. On
                    // success the view turns visible and fades its alpha 1 → 0.5 → 0 over 5000 ms.
                    // The view then stays VISIBLE at alpha 0.
                    if (message.equals("操作成功")) {
                        tvClError.setVisibility(View.VISIBLE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(tvClError, "alpha", 1f, 0.5f, 0f);
                        animator.setDuration(5000);
                        animator.start();
                    }
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(mContext, "设置失败");
            }
        });
    }

    /**
     * riceType goes into the URL, and info is used only as the title of the confirmation dialog.
     */
    public static void setRice(final String info, final String riceType, final LoadingDailog dailog, final Context mContext) {
        if (null != dailog) {
            if (!dailog.isShowing()) {
                dailog.show();
            }
        }
        String setRiceNumType = DicookUrl.setRiceNumType(riceType);
        OkHttpManager.getInstance().getNet(setRiceNumType, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (null != dailog) {
                    dailog.dismiss();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("result");
                    // Only a "result" of "1" opens the dialog; any other value toasts a retry
                    // message. A missing field or bad JSON shows nothing after the dialog closes.
                    if (resultCode.equals("1")) {
                        setAlertDialog(info, mContext);
                    } else {
                        Toast.makeText(mContext, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                // A network failure dismisses the dialog without telling the user.
                if (null != dailog) {
                    dailog.dismiss();
                }
            }
        });
    }

    public static void setAlertDialog(String info, Context mContext) {
        // A null listener on the positive button still closes the dialog. Because it is not
        // cancelable, that button is the only way out; back and outside touches are ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle(info).setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds two JSON parameters from the "user_info" preferences and the stored token: phone,
     * platformType and uid for the first, phone and token for the second. Both go into the
     * user-info URL. The button's top drawable then shows the red variant or the plain one.
     */
    public static void isNewMessage(final Context mContext, final RadioButton mRecBtn) {
        SharedPreferences user_info = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        String phone = user_info.getString("phone", "18888888888");
        String platformType = user_info.getString("platformType", null);
        String uid = user_info.getString("uid", null);
        user_info.getString("tag", "102");
        token = SharePreUtil.GetShareString(mContext, "token");
        infoBean = new UserInfoBean();
        infoBean.setPhone(phone);
        infoBean.setPlatformType(platformType);
        infoBean.setUid(uid);
        Gson gson = new Gson();
        String paramMessageCount = gson.toJson(infoBean);
        UserInfoBean tokenBean = new UserInfoBean();
        tokenBean.setPhone(phone);
        tokenBean.setToken(token);
        // The two beans are serialized separately so that each parameter carries only its own
        // fields.
        String paramsUserInfo = gson.toJson(tokenBean);

        final String url = DicookUrl.userInfo(paramMessageCount, paramsUserInfo);
        OkHttpClient.getInstance().getNet(url, new OkHttpClient.ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                String isEnable = response.getData().getIsenable();
                int notSureShare = response.getData().getNotSureShare();
                // "1".equals(...) stays false when isenable is null. Either flag alone is enough
                // for the red drawable.
                if ("1".equals(isEnable) || 1 == notSureShare) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.red_person_select);
                    // The drawable is placed on top with its intrinsic bounds, so the button's
                    // text keeps its place below the icon.
                    mRecBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.personal_select);
                    mRecBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }

}
