/*
 * Drives the kitchen home screen: on view creation it binds views, reads the user's phone number,
 * then requests the device list and a recipe list and hands both results to one RecyclerView
 * adapter. Device messages from the server fill two parallel lists, short remarks for a wheel
 * picker and full texts for an info line, and the wheel listener and the collapsing app bar decide
 * which of them is visible. Adapter callbacks route taps to device, recipe, help and
 * device-chooser screens. Cooking buttons go through startCBWork, which either calls the cooker
 * endpoints at once or first asks for confirmation. The fragment listens on the event bus only
 * between onStart and onStop, and events received there trigger device list refreshes.
 */
package com.melbetix.dicooker.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.KitchenRecyclerAdapter;
import com.melbetix.dicooker.appbarlistener.AppBarStateChangeListener;
import com.melbetix.dicooker.bean.CaibaoAppData;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.DeviceListBean;
import com.melbetix.dicooker.bean.RecipesBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.superdialog.SuperDialog;
import com.melbetix.dicooker.ui.CookBookActivity;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;
import com.melbetix.dicooker.ui.cb.CBCookActivity;
import com.melbetix.dicooker.ui.connect.ChoiseDmsActivity;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.loopview.OnItemSelectedListener;
import com.tools.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import leftmenu.ProblemActivity;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds view references filled by the generated binding, plus firstList and secondList, which are
 * filled together so that one wheel index picks the matching entry from both.
 */
public class KitchenFragment extends Fragment {
    private List<RecipesBean> recipesBeanList;
    private Intent intent;
    @BindView(R.id.kitchen_recycler_view)
    RecyclerView kitchenRecyclerView;
    private List<String> firstList;
    private List<String> secondList;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ready_layout)
    RelativeLayout readyLayout;
    /**
     * Loading dialog for the recipe request, created and closed inside getrecipes.
     */
    private Dialog dialog;
    private int recipesId;
    private RecipesBean recipesBean;
    @BindView(R.id.left_info)
    TextView leftInfo;
    @BindView(R.id.look_help)
    TextView lookHelp;
    Unbinder unbinder;
    /**
     * Four padding values handed to SuperDialog for the message area of every confirmation dialog
     * built by setDialog.
     */
    private int[] contentPadding = new int[]{40, 40, 40, 60};
    private String title;
    private String info;
    @BindView(R.id.collapsingToolBarLayout)
    CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.loop_view)
    LoopView loopView;
    @BindView(R.id.ready_text)
    TextView readyText;

    /**
     * Spinner for the device list request; it is built in setLoading and has to exist before
     * getDeviceList runs.
     */
    private LoadingDailog loading;
    private LoadingDailog.Builder loadDialog;
    private KitchenRecyclerAdapter kitchenAdapter;
    /**
     * Read once in setUserData and used both as the push alias and inside the device and recipe
     * request URLs.
     */
    private String phone;
    private String message;
    /**
     * Push topic that is unsubscribed when the server returns an empty message list.
     */
    private String messageTopic = "CLEARRUBBISH_TAG";

    /**
     * Builds the cancelable spinner once per view creation; only getDeviceList with argument 0
     * shows it.
     */
    private void setLoading() {
        loadDialog = new LoadingDailog.Builder(getContext())
                .setMessage("加载中...")
                .setCancelable(true);
        loading = loadDialog.create();
    }

    /**
     * Creates the adapter before any request so the reply callbacks have a target, sets the wheel
     * up as a non-looping five-row picker with white center text, translucent outer text and an
     * invisible divider, then starts both requests.
     */
    private void initDatas() {
        kitchenAdapter = new KitchenRecyclerAdapter(getContext(), getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        kitchenRecyclerView.setLayoutManager(layoutManager);
        kitchenRecyclerView.setAdapter(kitchenAdapter);
        loopView.setNotLoop();
        loopView.setCurrentPosition(0);
        loopView.setItemsVisibleCount(5);
        loopView.setOutTextSize(24);
        loopView.setCenterTextColor(Color.parseColor("#FFFFFF"));
        loopView.setOuterTextColor(Color.parseColor("#99FFFFFF"));
        loopView.setDividerColor(Color.parseColor("#00FFFFFF"));
        // The lists are recreated empty on every view creation; getDeviceList refills them when
        // its reply arrives.
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();

        // Argument 0 is the foreground load: the spinner is shown and each returned device code is
        // subscribed as a push topic.
        getDeviceList(0);
        getrecipes();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; because the subscriber is sticky, the most recent
        // sticky EventMsg posted while the fragment was stopped is delivered right after this
        // registration.
        setEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kitchen, container, false);
        // Binding has to come first, since every later step touches bound views.
        unbinder = ButterKnife.bind(this, view);
        // Runs before initDatas because phone is part of the request URLs, and setLoading also
        // runs before it because getDeviceList uses the spinner.
        setUserData();
        setLoading();
        initDatas();
        // Shows the last entry only if the lists already hold items; with freshly created empty
        // lists the wheel is left unchanged.
        setLoopView();
        initListeners();
        return view;
    }

    /**
     * Selects the final item, which after getDeviceList's reversal is the first message the server
     * sent.
     */
    private void setLoopView() {
        if (firstList != null && firstList.size() > 0) {
            loopView.setItems(firstList);
            loopView.setCurrentPosition(firstList.size() - 1);
            readyText.setText(firstList.get(firstList.size() - 1));
        }
        if (secondList != null && secondList.size() > 0) {
            leftInfo.setText(secondList.get(secondList.size() - 1));
        }
    }

    /**
     * Registers the phone number as this device's push alias.
     */
    private void setUserData() {
        phone = HelpUtils.getPhoneNumber(getContext());
        MiPushClient.setAlias(getContext(), phone, null);
    }

    public void setEvent() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        message = msg.getMsg();
        if (message.equals("200")) {

        } else if (message.equals("201")) {
            getDeviceList(0);
        } else if (message.contains("DICOOK_GET_STATUS")) {
            getDeviceList(1);
        }
    }

    /**
     * Has to run after initDatas, because kitchenAdapter is created there.
     */
    private void initListeners() {
        loopView.setListener(new LoopListener());
        kitchenAdapter.setOnDeviceItemListener(new KitchenRecyclerAdapter.setDeviceItemClickListener() {
            @Override
            public void setOnDeviceItemClickListener(String deviceType, String deviceName, String deviceCode, String priority) {
                if (!TextUtils.isEmpty(deviceType)) {
                    if (deviceType.equals("2000")) {
                        intent = new Intent(getActivity(), CBCookActivity.class);
                        intent.putExtra("deviceName", deviceName);
                        intent.putExtra("deviceCode", deviceCode);
                        intent.putExtra("priority", priority);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("deviceName", deviceName);
                        intent.putExtra("deviceCode", deviceCode);
                        intent.putExtra("priority", priority);
                        intent.putExtra("deviceType", deviceType);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void setFootItemClickListener(String id) {
                // id must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException on the UI thread.
                int recipesId = Integer.parseInt(id);
                Intent in = new Intent(getActivity(), CookMenuDetailActivity.class);
                in.putExtra("recipesId", recipesId);
                startActivity(in);
            }
        });
        kitchenAdapter.setBeginCookClickListener(new KitchenRecyclerAdapter.SetOnBeginCookListener() {
            @Override
            public void setOnBeginCookClickListener(int pos, View statusView, View defaultView, String appData, String deviceType, String workModel) {
                // The button's current label decides the action in startCBWork, so statusView must
                // be a TextView or this cast throws.
                String status = ((TextView) statusView).getText().toString();
                startCBWork(appData, status, deviceType, workModel);
            }

            @Override
            public void setCancleCookClickListener(int pos, String deviceType, String appData, String workModel) {
                // Cancel is sent with the cancel-cooking label so that startCBWork takes the same
                // path as a button showing that text.
                String menBtn = "取消烹饪";
                startCBWork(appData, menBtn, deviceType, workModel);
            }

            @Override
            public void setOnWatchAllClickListener() {
                startActivity(new Intent(getActivity(), CookBookActivity.class));
                // Posted sticky so that a subscriber registering after the new screen starts still
                // receives it.
                EventBus.getDefault().postSticky(new MessageEvent("500"));
            }

            @Override
            public void setOnDeviceListener() {
                Intent in = new Intent(getActivity(), ChoiseDmsActivity.class);
                // Records the kitchen screen as the origin before the device chooser opens.
                SharePreUtil.SetShareString(getContext(), "foot", "kitchen");
                startActivity(in);
            }

        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded and fully collapsed states change visibility, and
                // intermediate offsets keep the previous views. Expanded shows the wheel and info
                // line; collapsed replaces them with the single ready line.
                if (state == State.EXPANDED) {
                    //展开状态
                    readyText.setVisibility(View.INVISIBLE);
                    loopView.setVisibility(View.VISIBLE);
                    leftInfo.setVisibility(View.VISIBLE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    readyText.setVisibility(View.VISIBLE);
                    loopView.setVisibility(View.GONE);
                    leftInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so replies arriving later must check getView before
        // touching views, as getDeviceList does.
        unbinder.unbind();
    }

    //淡入淡出动画
    public void setAlpha(View view) {
        // 获取动画对象
        ObjectAnimator animaDraw = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f, 0.0f);//透明消失
        // Three evenly spaced keyframes over 3000 ms put the view at half opacity at 1500 ms.
        animaDraw.setDuration(3000);
        animaDraw.start();//显示动画
    }

    public void setOneAlpha(View view) {
        // 获取动画对象
        ObjectAnimator animaDraw = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.5f, 1.0f);//渐显
        // Mirror of setAlpha: it reaches half opacity at 1500 ms and full opacity at 3000 ms.
        animaDraw.setDuration(3000);
        animaDraw.start();//显示动画
    }

    @OnClick(R.id.look_help)
    public void onViewClicked(View view) {
        // Only look_help is routed here by the binding, so any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.look_help:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
        }
    }

    public void getrecipes() {
        // The dialog created here is closed on both failure and success.
        dialog = DialogView.createLoadingDialog(getContext(), "加载中");
        recipesBeanList = new ArrayList<>();
        OkHttpManager.getInstance().getNet(DicookUrl.kitchenFoodUrl(phone), new OkHttpManager.ResultCallback() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialog);
            }

            @Override
            public void onSuccess(String response) {
                DialogView.closeDialog(dialog);
                if (response != null) {
                    // Malformed JSON makes Gson throw here; a null bean leaves the adapter's
                    // recipe rows as they were.
                    RecipesBean bean = new Gson().fromJson(response, RecipesBean.class);
                    if (bean != null) {
                        kitchenAdapter.setRecyclerData(bean.getData());
                    }
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart; EventBus throws if the same subscriber registers
        // twice without unregistering in between.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Decides by button label and device type. For type 2000, any of the five action labels sends
     * the decoded appData to the CB cooking endpoint. For other types, quick start and cancel
     * cooking ask first, while cancel reservation, cancel warming and stop send controlCook at
     * once. Pause acts only for type 2000 and sends a payload with cookType 6. Any other label
     * does nothing.
     */
    public void startCBWork(String appData, String status, String deviceType, String workModel) {
        if ("快速开始".equals(status) || "取消烹饪".equals(status)
                || "取消预约".equals(status)
                || "取消保温".equals(status)
                || "立即停止".equals(status)) {
            // device type "2000" is driven through the CB cooking interface
            if ("2000".equals(deviceType)) {
                // The single-argument URLDecoder.decode uses the platform default charset.
                startCbCook(DicookUrl.setAppCookUrl(URLDecoder.decode(appData)));
            } else {
                if ("快速开始".equals(status)) {
                    // Work model "0" offers to reuse the last cooking parameters. Any other model
                    // is treated as manual rice mode.
                    if ("0".equals(workModel)) {
                        title = "立即开始烹饪";
                        info = "根据上一次烹饪参数立即烹饪";
                    } else {
                        title = "手动加米状态";
                        info = "当前为手动加米状态，是否立即烹饪";
                    }
                    // The confirm button sends controlCook with the same appData, and the cancel
                    // button sends nothing.
                    setDialog(title, info, "立即烹饪", "取消", appData);
                } else if ("取消烹饪".equals(status)) {
                    //取消烹饪
                    setDialog("确认取消烹饪", "停止烹饪食物，转为待机状态", "结束烹饪", "继续烹饪", appData);
                } else {
                    // Reached for cancel reservation, cancel warming and stop on devices whose
                    // type is not 2000.
                    startFBCook(DicookUrl.controlCook(appData, CommonUtils.getData2(getContext())));
                }
            }
        } else if ("暂停".equals(status) && "2000".equals(deviceType)) {
            CaibaoAppData data = new CaibaoAppData();
            data.setCookType("6");
            // Only cookType is set on the payload before it is serialized to JSON and placed in
            // the URL.
            startCbCook(DicookUrl.cbCook(new Gson().toJson(data).toString(), CommonUtils.getData2(getContext())));
        }
    }

    /**
     * Builds the confirmation dialog with fixed colors and sizes; the positive button sends
     * controlCook for appData, and the negative one has no listener.
     */
    public void setDialog(String title, String message, String positive, String negative, String appData) {
        new SuperDialog.Builder(getActivity())
                .setRadius(20)
                .setTitle(title, Color.parseColor("#ff333333"), 50, 160)
                .setMessage(message, Color.parseColor("#ff999999"), 50, contentPadding)
                .setPositiveButton(positive, Color.parseColor("#FF40c8c4"), 50, 150, new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        startFBCook(DicookUrl.controlCook(appData, CommonUtils.getData2(getContext())));
                    }
                })
                .setNegativeButton(negative, Color.parseColor("#FF40c8c4"), 50, 150, null).build();
    }

    /**
     * Shows the shared load dialog until the reply arrives, then toasts any non-empty message from
     * the response; a null response or failure only closes the dialog.
     */
    public void startCbCook(String url) {
        DialogUtils.MakeLoadDialog(getContext());
        OkHttpClient.getInstance().getNet(url, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                DialogUtils.DimssLoadDialog();
                if (response == null) {
                    return;
                }
                String msg = response.getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    HelpUtils.setMessageToast(msg, getContext(), getActivity());
                    if ("1".equals(msg)) {

                    }
                }
            }
        });
    }

    /**
     * Same flow as startCbCook, but the reply text comes from data.loginInfo: 1 shows nothing, and
     * any other value, null included, is passed to the toast.
     */
    public void startFBCook(String url) {
        DialogUtils.MakeLoadDialog(getContext());
        OkHttpClient.getInstance().getNet(url, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                DialogUtils.DimssLoadDialog();
                if (response == null) {
                    return;
                }
                String msg = response.getData().getLoginInfo();
                if ("1".equals(msg)) {

                } else {
                    HelpUtils.setMessageToast(msg, getContext(), getActivity());
                }
            }
        });
    }

    /**
     * Maps the selected wheel index to both lists; an index outside secondList is ignored, which
     * also covers firstList because both are filled in step.
     */
    public class LoopListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            if (secondList.size() > 0 && index <= secondList.size() - 1 && index >= 0) {
                leftInfo.setText(secondList.get(index));
                readyText.setText(firstList.get(index));
            }
        }
    }

    /**
     * Argument 0 is a foreground load that shows the spinner unless it is already showing and
     * subscribes each device code as a push topic, while 1 refreshes silently. Both modes rebuild
     * the device rows and the message lists from the reply.
     */
    public void getDeviceList(final int second) {
        Set<String> set = new HashSet<>();
        if (!loading.isShowing()) {
            if (second == 0) {
                loading.show();
            }
        }
        OkHttpClient.getInstance().getNet(DicookUrl.loadHomeDevice(phone, CommonUtils.getData2(getContext())), new OkHttpClient.ResultCallback<DeviceListBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                loading.dismiss();
            }

            @Override
            public void onSuccess(DeviceListBean response) {
                // Dismissed before the view check, so the spinner closes even when the reply is
                // dropped.
                loading.dismiss();
                // A reply that comes after onDestroyView finds the views unbound: it is dropped.
                if (getView() == null) {
                    return;
                }
                if (response != null) {
                    if (response != null) {
                        if (response.getData() != null) {
                            // Device rows are replaced even when the message list is missing.
                            kitchenAdapter.setDeviceListData(response.getData());
                            for (int i = 0; i < response.getData().size(); i++) {
                                set.add(response.getData().get(i).getDeviceCode());
                                if (second == 0) {
                                    MiPushClient.subscribe(getContext(), response.getData().get(i).getDeviceCode(), null);
                                }
                            }
                        }
                        // Both lists are cleared together and refilled in step so that their
                        // indexes stay aligned.
                        firstList.clear();
                        secondList.clear();
                        List<DeviceListBean.MsgBean> msgList = response.getMsg();
                        if (msgList != null) {
                            int size = msgList.size();
                            if (size > 0) {
                                // Reads the messages backwards: with server order [A, B, C] the
                                // lists become [C, B, A], and the final, preselected item is A,
                                // the first message sent.
                                for (int i = 0; i < size; i++) {
                                    int inx = size - i - 1;
                                    String msg = msgList.get(inx).getMsgRemark();
                                    // Remarks longer than 13 characters keep their first 12 plus
                                    // two dots, so a 20-character remark becomes 14 characters,
                                    // while one of exactly 13 is kept whole.
                                    if (msg.length() > 13) {
                                        msg = msg.substring(0, 12) + "..";
                                    }
                                    firstList.add(msg);
                                    secondList.add(msgList.get(inx).getMsgContent());
                                }
                                if (firstList.size() > 0) {
                                    loopView.setItems(firstList);
                                    loopView.setCurrentPosition(firstList.size() - 1);
                                    readyText.setText(firstList.get(firstList.size() - 1));
                                    leftInfo.setText(secondList.get(secondList.size() - 1));
                                }
                            } else {
                                // With an empty message list, the topic is unsubscribed and a
                                // single placeholder line is shown, worded by whether any device
                                // was returned.
                                MiPushClient.unsubscribe(getContext(), messageTopic, null);
                                if (response.getData() != null && response.getData().size() > 0) {
                                    setList("无人炊・饭宝准备好啦", "您可以使用无人炊产品了");
                                } else {
                                    setList("请添加设备哦!", "未添加设备");
                                }
                            }
                        } else {
                            // A missing msg field gives the same placeholders but keeps the topic
                            // subscription.
                            if (response.getData() != null && response.getData().size() > 0) {
                                setList("无人炊・饭宝准备好啦", "您可以使用无人炊产品了");
                            } else {
                                setList("请添加设备哦!", "未添加设备");
                            }
                        }
                        set.add(phone);
                    }
                } else {
                    // A null reply skips the clearing, so the placeholder is appended to whatever
                    // the lists already held.
                    setList("请添加设备哦!", "未添加设备");
                }
            }
        });
    }

    /**
     * Appends one remark and its content, reloads the wheel, selects the new last item and shows
     * both texts directly; callers in the reply path clear the lists first, so the wheel then
     * holds exactly one item.
     */
    public void setList(String remark, String content) {
        firstList.add(remark);
        secondList.add(content);
        loopView.setItems(firstList);
        if (firstList != null && firstList.size() > 0) {
            loopView.setCurrentPosition(firstList.size() - 1);
        }
        readyText.setText(remark);
        leftInfo.setText(content);
    }


}
