/*
 * Drives the kitchen screen's RecyclerView: one row per device in deviceListBeen, then an
 * add-device row, then a footer row holding a horizontal recipe list. onBindViewHolder fills each
 * device row from its DataBean and computes the finish time and ring progress. It then calls
 * setStatues for the status text and visibilities and setCookInfo for the cooking details, in that
 * order, so setStatues can override what the earlier steps set. Button taps serialize a start or
 * cancel command with Gson and hand it to SetOnBeginCookListener, while row and recipe taps go to
 * setDeviceItemClickListener. The click handlers call both listeners without null checks, so both
 * must be registered before the user taps.
 */
package com.melbetix.dicooker.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CaibaoAppData;
import com.melbetix.dicooker.bean.DeviceListBean;
import com.melbetix.dicooker.bean.FBCookBean;
import com.melbetix.dicooker.bean.RecipesBean;
import com.melbetix.dicooker.help.DateUtils;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.view.RoundProgressBar;

import java.util.List;

public class KitchenRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, for building the recipe adapter and for reading the phone number that
     * goes into each command.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Device rows. This is null until setDeviceListData is called, and then only the add-device
     * and footer rows exist.
     */
    private List<DeviceListBean.DataBean> deviceListBeen;
    /**
     * Recipe list for the footer. When it is null or empty, the footer's content is hidden.
     */
    private List<RecipesBean.DataBean> list;
    private SetOnBeginCookListener setOnBeginCookListener;

    /**
     * Recreated on every footer bind, so it holds only the adapter from the most recent bind.
     */
    private KitchenFootAdapter kitchenFootAdapter;
    private int tag;
    private setDeviceItemClickListener setDeviceItemClickListener;
    private Activity activity;

    /**
     * Stores tag and asks RecyclerView to rebind only the row at position, which runs
     * onBindViewHolder again for that row.
     */
    public void setItemStatue(int tag, int position) {
        this.tag = tag;
        notifyItemChanged(position);
    }

    public KitchenRecyclerAdapter(Context context, Activity ac) {
        mContext = context;
        this.activity = ac;
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    /* 开始做饭的回调接口*/
    public void setBeginCookClickListener(SetOnBeginCookListener setOnBeginCookListener) {
        this.setOnBeginCookListener = setOnBeginCookListener;
    }


    /* 设备列表item对象回调*/
    public void setOnDeviceItemListener(setDeviceItemClickListener setDeviceItemClickListener) {
        this.setDeviceItemClickListener = setDeviceItemClickListener;
    }

    /* 设备列表数据的设置*/
    public void setDeviceListData(List<DeviceListBean.DataBean> deviceListBeen) {
        // The list is kept by reference, not copied. notifyDataSetChanged rebinds every row,
        // including the add-device and footer rows, whose positions shift with the list size.
        this.deviceListBeen = deviceListBeen;
        notifyDataSetChanged();
    }

    /* 精选食谱的数据*/
    public void setRecyclerData(List<RecipesBean.DataBean> list) {
        // A full rebind is needed because the footer rebuilds its KitchenFootAdapter from list
        // each time it is bound.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last two positions are fixed rows. With 3 devices getItemCount is 5: positions 0 to
        // 2 are device rows (type 1), position 3 is add-device (type 2) and position 4 is the
        // footer (type 3).
        if (position == getItemCount() - 2) {
            return 2;//添加设备
        } else if (position == getItemCount() - 1) {
            return 3;//精选食谱
        } else {
            return 1;//设置设备列表item
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only types 1, 2 and 3; any other value would leave this null.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                // Device and add-device rows are inflated with no parent, so the layout parameters
                // on their XML root are not applied. The footer inflates against parent without
                // attaching, which keeps them.
                view = inflater.inflate(R.layout.kitchen_device_list_item, null);
                viewHolder = new DeviceItemViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.kitchen_add_device_item, null);
                viewHolder = new AddDeviceViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.kitchen_footer_collection_foods, parent, false);
                viewHolder = new FooterCollectionViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from position with the same rule used to create the holder, so
        // each cast below matches the holder built for that type.
        int type = getItemViewType(position);
        String workModel = "";
        switch (type) {
            case 1:
                /*设备控制栏*/
                final DeviceItemViewHolder deviceItemViewHolder = (DeviceItemViewHolder) holder;
                // Every value comes from the DataBean at the same index, since device rows occupy
                // positions 0 to size-1.
                final String finishedTime = deviceListBeen.get(position).getFinishedTime();
                final String deviceType = deviceListBeen.get(position).getDeviceType();
                final String deviceNmae = deviceListBeen.get(position).getShareName();
                final String deviceCode = deviceListBeen.get(position).getDeviceCode();
                final String priority = deviceListBeen.get(position).getPriority();
                String deviceStatus = deviceListBeen.get(position).getDeviceStatus();
                final String errorStatus = deviceListBeen.get(position).getErrorStatus();
                workModel = deviceListBeen.get(position).getWorkModel();
                String link = deviceListBeen.get(position).getLink();

                final TextView infoOne = deviceItemViewHolder.infoOne;
                TextView lineOne = deviceItemViewHolder.lineOne;
                final TextView infoTwo = deviceItemViewHolder.infoTwo;
                TextView infoThree = deviceItemViewHolder.infoThree;
                TextView lineTwo = deviceItemViewHolder.lineTwo;

                // A final copy is needed because the anonymous click listeners below capture it,
                // together with position and the other final values.
                final String boundWorkModel = workModel;
                deviceItemViewHolder.nameDevice.setText(deviceNmae);
                deviceItemViewHolder.relativeLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Forwards the row's type, name, code and priority to
                                // setDeviceItemClickListener; a tap throws if that listener was
                                // never set.
                                setDeviceItemClickListener.setOnDeviceItemClickListener(deviceType, deviceNmae, deviceCode, priority);
                            }
                        }
                );

                /*蒸煮开启*/
                deviceItemViewHolder.startCookTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String appData;

                        // The button's current text decides the action. The label that setText and
                        // setStatues write for status "0" sends a start command with cookType "1";
                        // any other text sends a cancel command. position is the value captured at
                        // bind time.
                        if ("快速开始".equals(deviceItemViewHolder.startCookTextView.getText())) {
                            appData = setAppData(position, "1");
                        } else {
                            appData = getCancleAppData(position);
                        }
                        // Both buttons are passed along with the JSON command, the device type and
                        // the work model.
                        setOnBeginCookListener.setOnBeginCookClickListener(position, deviceItemViewHolder.startCookTextView
                                , deviceItemViewHolder.cancleText, appData, deviceType, boundWorkModel);

                    }
                });

                /*取消蒸煮开启*/
                deviceItemViewHolder.cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel text always sends the cancel command, whatever the start
                        // button shows.
                        String appData = getCancleAppData(position);
                        setOnBeginCookListener.setCancleCookClickListener(position, deviceType, appData, boundWorkModel);

                    }
                });

                /*按设备状态设置开始按钮文字*/
                if (!TextUtils.isEmpty(deviceStatus)) {
                    setText(deviceItemViewHolder.startCookTextView, deviceItemViewHolder.cancleText, deviceStatus);
                }


                /**
                 * 分为预约中，制作中，空闲中各种状态下的完成时刻以及完成剩余时刻的一些展示
                 * */
                if (!TextUtils.isEmpty(finishedTime)) {
                    if ("1".equals(deviceListBeen.get(position).getDeviceStatus())) {
                        if (finishedTime.substring(8, 10).replaceAll(" ", "").equals(
                                DateUtils.getTimeString().substring(8, 10))) {
                            deviceItemViewHolder.complateTime.setText(finishedTime.substring(11, 16));//今天的完成时刻
                        } else {
                            deviceItemViewHolder.complateTime.setText("明天" + finishedTime.substring(11, 16));//明天的完成时刻
                        }
                    } else {//其他状态下的完成时间设置
                        deviceItemViewHolder.complateTime.setText(HelpUtils.finishTime(deviceListBeen.get(position).getTimeRemain()));
                    }
                }


                /*默认设置预约状态的空闲状态下的圆环进度0*/
                int timeRemain = deviceListBeen.get(position).getTimeRemain();
                String startTime = deviceListBeen.get(position).getStartTime();
                long totalTime;

                // Statuses 6 and 7 derive the total from elapsed time: seconds from startTime to
                // now plus timeRemain. This overwrites complateTime from the previous block, so
                // the order of the two blocks matters.
                if ("6".equals(deviceStatus) || "7".equals(deviceStatus)) {
                    long complateTime = HelpUtils.getCookTimeSeconds(startTime, DateUtils.getTimeString());
                    totalTime = complateTime + timeRemain;

                    deviceItemViewHolder.complateTime.setText("" + timeRemain);
                    deviceItemViewHolder.complate.setText("秒后完成");
                } else {

                    // Other statuses take the total from HelpUtils.getCookTime, applied to the
                    // start and finish strings.
                    totalTime = HelpUtils.getCookTime(startTime, finishedTime);

                    deviceItemViewHolder.complate.setText("完成");
                }

                // Progress counts up as time runs out. For example, timeRemain 300 and totalTime
                // 1200 give v = 25.0, p = 25 and a ring of 75. The division is done in double, so
                // a totalTime of 0 yields Infinity rather than an exception, and (int) turns
                // Infinity into Integer.MAX_VALUE.
                double v = (double) timeRemain / totalTime * 100;
                int p = (int) v;//0-100
                // No time left sets the ring to 0, not 100.
                if (timeRemain == 0) {
                    deviceItemViewHolder.roundProgressBar.setProgress(0);
                } else {
                    int re = 100 - p;
                    // A negative result skips setProgress, so the ring keeps whatever value the
                    // recycled holder last had. This happens when timeRemain exceeds totalTime or
                    // totalTime is 0.
                    if (re >= 0) {
                        deviceItemViewHolder.roundProgressBar.setProgress(re);
                    }
                }


                // setStatues runs after the progress step and can override it. Statuses 0 and 1
                // reset the ring to 0, statuses 4 and 5 set it to 100, and faults or offline hide
                // it.
                setStatues(deviceListBeen.get(position).getDeviceStatus(), deviceItemViewHolder.statue,
                        link, errorStatus, deviceItemViewHolder.roundProgressBar, deviceItemViewHolder.errorImage, deviceItemViewHolder.startCookTextView,
                        deviceItemViewHolder.complateTimeLayout, workModel, deviceType);
                // Fills the three info texts and the divider lines according to deviceType.
                setCookInfo(deviceType, infoOne, infoTwo, infoThree, lineOne, position, lineTwo);
                break;
            case 2:
                /*添加设备*/
                AddDeviceViewHolder addDeviceViewHolder = (AddDeviceViewHolder) holder;
                addDeviceViewHolder.imageView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The add-device tap goes through SetOnBeginCookListener, not the
                                // device item listener.
                                setOnBeginCookListener.setOnDeviceListener();
                            }
                        }
                );
                break;
            case 3:
                /*精选食谱*/
                FooterCollectionViewHolder viewHolder = (FooterCollectionViewHolder) holder;
                // A null or empty recipe list hides the footer's inner layout, but the footer row
                // still occupies the last position.
                if (list == null) {
                    viewHolder.linearLayout.setVisibility(View.GONE);
                } else if (list.size() <= 0) {
                    viewHolder.linearLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.linearLayout.setVisibility(View.VISIBLE);
                }
                // Each bind of the footer builds a new adapter and a horizontal layout manager
                // that replace the previous ones. The recipe click listener is then attached to
                // the new adapter.
                kitchenFootAdapter = new KitchenFootAdapter(mContext, list);
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                viewHolder.footRecycler.setLayoutManager(manager);
                viewHolder.footRecycler.setAdapter(kitchenFootAdapter);

                viewHolder.watchAll.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOnBeginCookListener.setOnWatchAllClickListener();
                            }
                        }
                );

                //精选食谱item事件
                kitchenFootAdapter.setFootOnItemClick(new KitchenFootAdapter.setFootItemClick() {
                    @Override
                    public void footItemClick(String text) {
                        // Recipe taps pass the text that KitchenFootAdapter reports on to
                        // setDeviceItemClickListener.
                        setDeviceItemClickListener.setFootItemClickListener(text);
                    }
                });

                break;
        }
    }

    /**
     * 快速开始和取消烹饪
     */
    public void setText(TextView tv, TextView tvCancel, String status) {
        // Status "0" shows the start label and hides the cancel text; INVISIBLE keeps its space in
        // the layout. Any other status, including an unknown one, shows the cancel label and
        // leaves tvCancel's visibility as it was.
        if ("0".equals(status)) {
            tv.setText("快速开始");
            tvCancel.setVisibility(View.INVISIBLE);
        } else {
            tv.setText("取消烹饪");
        }
    }

    /**
     * Builds the start command for the device at position as a JSON string, or returns null when
     * no device list is set. Type "2000" sends a CaibaoAppData with the upper and lower
     * temperature, food weight and cook time, plus the phone number, device code and cookType. Any
     * other type sends an FBCookBean with function, mouth feel and portion from the bean,
     * initState "1", settingType "0" and appointState "00".
     */
    private String setAppData(int position, String cookType) {

        String appData = null;
        if (deviceListBeen != null) {
            if ("2000".equals(deviceListBeen.get(position).getDeviceType())) {
                CaibaoAppData caibaoAppData = new CaibaoAppData();
                caibaoAppData.setCooktemperatureUp(deviceListBeen.get(position).getCookTemperatureUp());
                caibaoAppData.setCooktemperatureDown(deviceListBeen.get(position).getCookTemperatureDown());
                caibaoAppData.setFoodweightUp(deviceListBeen.get(position).getFoodWeightUp());
                caibaoAppData.setFoodweightDown(deviceListBeen.get(position).getFoodWeightDown());
                caibaoAppData.setCookTimeDown(deviceListBeen.get(position).getCookTimeDown());
                caibaoAppData.setCookTimeUp(deviceListBeen.get(position).getCookTimeUp());
                caibaoAppData.setPhone(HelpUtils.getPhoneNumber(mContext));
                caibaoAppData.setDeviceCode(deviceListBeen.get(position).getDeviceCode());
                caibaoAppData.setCookType(cookType);
                Gson gson = new Gson();
                // Gson.toJson already returns a String, so toString() returns the same value.
                appData = gson.toJson(caibaoAppData).toString();
            } else {
                FBCookBean fbCookBean = new FBCookBean();
                fbCookBean.setDeviceCode(deviceListBeen.get(position).getDeviceCode());
                fbCookBean.setFunctionMenu(deviceListBeen.get(position).getFanbaoFunction());
                fbCookBean.setMouthFeel(deviceListBeen.get(position).getFanbaoMouthFeel());
                fbCookBean.setRiceNum(deviceListBeen.get(position).getFanbaoRenfen());
                fbCookBean.setPhone(HelpUtils.getPhoneNumber(mContext));
                fbCookBean.setInitState("1");
                fbCookBean.setSettingType("0");//预约和非预约
                fbCookBean.setAppointState("00");
                Gson gson = new Gson();
                appData = gson.toJson(fbCookBean).toString();
            }
        }
        return appData;
    }

    /**
     * 取消蒸煮
     */
    public String getCancleAppData(int position) {
        String appdata;
        if ("2000".equals(deviceListBeen.get(position).getDeviceType())) {
            CaibaoAppData caibaoAppData = new CaibaoAppData();
            caibaoAppData.setCookType("0");
            caibaoAppData.setDeviceCode(deviceListBeen.get(position).getDeviceCode());
            caibaoAppData.setPhone(HelpUtils.getPhoneNumber(mContext));
            Gson gson = new Gson();
            appdata = gson.toJson(caibaoAppData).toString();
        } else {
            FBCookBean fbCookBean = new FBCookBean();
            fbCookBean.setInitState("0");
            fbCookBean.setSettingType("0");//预约和非预约
            fbCookBean.setAppointState("00");
            fbCookBean.setFunctionMenu(deviceListBeen.get(position).getFanbaoFunction());
            fbCookBean.setMouthFeel(deviceListBeen.get(position).getFanbaoMouthFeel());
            fbCookBean.setRiceNum(deviceListBeen.get(position).getFanbaoRenfen());
            fbCookBean.setDeviceCode(deviceListBeen.get(position).getDeviceCode());
            fbCookBean.setPhone(HelpUtils.getPhoneNumber(mContext));
            Gson gson = new Gson();
            appdata = gson.toJson(fbCookBean).toString();
        }
        return appdata;
    }

    @Override
    public int getItemCount() {
        int count;
        // Two fixed rows are always counted, so an empty or missing device list still shows the
        // add-device and footer rows.
        if (deviceListBeen != null) {
            count = deviceListBeen.size() + 2;
        } else {
            count = 2;//添加页面，和精选试谱页面
        }
        return count;
    }


    /**
     * Holder for the last row; ButterKnife binds its four views from the footer layout.
     */
    class FooterCollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.kitchen_footer_recycler)
        RecyclerView footRecycler;
        @BindView(R.id.kitchen_footer_watch_all)
        TextView watchAll;
        @BindView(R.id.foot)
        LinearLayout linearLayout;
        @BindView(R.id.foot_relative)
        RelativeLayout relativeLayout;

        public FooterCollectionViewHolder(View itemView) {
            super(itemView);

            // bind locates the matching _ViewBinding class for this holder and fills the annotated
            // fields, which are null until it returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the second-to-last row, holding only the add-device RadioButton.
     */
    class AddDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_device)
        RadioButton imageView;

        public AddDeviceViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for each device row. onBindViewHolder and setStatues rewrite its texts, visibilities
     * and ring progress on every bind.
     */
    class DeviceItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.start_fast_cook)
        TextView startCookTextView;
        @BindView(R.id.head)
        RelativeLayout relativeLayout;
        @BindView(R.id.cancle_cook)
        TextView cancleText;
        @BindView(R.id.pause)
        TextView pause;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;
        @BindView(R.id.device_name)
        TextView nameDevice;
        @BindView(R.id.complate_time)
        TextView complateTime;
        @BindView(R.id.statue)
        TextView statue;
        @BindView(R.id.info_one)
        TextView infoOne;
        @BindView(R.id.line_one)
        TextView lineOne;
        @BindView(R.id.info_two)
        TextView infoTwo;
        @BindView(R.id.info_three)
        TextView infoThree;
        @BindView(R.id.line_two)
        TextView lineTwo;
        @BindView(R.id.error_image)
        ImageView errorImage;

        @BindView(R.id.complate_time_layout)
        RelativeLayout complateTimeLayout;
        @BindView(R.id.complate)
        TextView complate;

        public DeviceItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callbacks for the start and cancel buttons, the watch-all link and the add-device row.
     * Register them through setBeginCookClickListener before any of these can be tapped.
     */
    public interface SetOnBeginCookListener {
        void setOnBeginCookClickListener(int position, View tv, View tvCancle, String data, String deviceType, String workModel);

        void setCancleCookClickListener(int position, String deviceType, String appData, String workModel);

        void setOnWatchAllClickListener();

        void setOnDeviceListener();
    }


    /**
     * Callbacks for a tap on a device row header and on a footer recipe. Register them through
     * setOnDeviceItemListener.
     */
    public interface setDeviceItemClickListener {
        void setOnDeviceItemClickListener(String deviceType, String deviceNmae, String deviceCode, String priority);

        void setFootItemClickListener(String tag);
    }


    /**
     * Chooses the status text and which of the ring, error image, time layout and start button are
     * visible. Only link "1" counts as online; null or any other value shows the offline state. An
     * online device with errorStatus "0000" or "0" follows deviceStatus. The listed error codes
     * show error_img, and every other code, including null, shows fault_img.
     */
    public void setStatues(String deviceStatus, TextView textView, String link, String errorStatus,
                           RoundProgressBar roundProgressBar, ImageView errorImage,
                           TextView tvStartCook, RelativeLayout timeLayout,
                           String workModel, String deviceType) {

        if ("1".equals(link)) {//在线
            if (("0000").equals(errorStatus) || "0".equals(errorStatus)) {
                //无故障
                if (!TextUtils.isEmpty(link)) {
                    if (link.equals("1")) {

                        // With an empty deviceStatus nothing changes here, so the views keep their
                        // previous state.
                        if (!TextUtils.isEmpty(deviceStatus)) {
                            // For every non-empty status, the ring is shown and the error image
                            // hidden before the per-status settings.
                            roundProgressBar.setVisibility(View.VISIBLE);
                            errorImage.setVisibility(View.INVISIBLE);
                            if (deviceStatus.equals("0")) {
                                textView.setText("待机中");

                                tvStartCook.setVisibility(View.VISIBLE);
                                tvStartCook.setText("快速开始");


                                roundProgressBar.setProgress(0);
                                roundProgressBar.setVisibility(View.VISIBLE);
                                errorImage.setVisibility(View.INVISIBLE);

                                timeLayout.setVisibility(View.INVISIBLE);//完成时间
                            } else if (deviceStatus.equals("1")) {
                                textView.setText("预约中");

                                tvStartCook.setText("取消预约");
                                // A reservation keeps the ring at 0 and shows the time layout that
                                // onBindViewHolder filled with the finish time.
                                roundProgressBar.setProgress(0);
                                tvStartCook.setVisibility(View.VISIBLE);
                                errorImage.setVisibility(View.INVISIBLE);
                                timeLayout.setVisibility(View.VISIBLE);

                            } else if (deviceStatus.equals("2")) {

                                // Status "2" leaves the ring at the progress computed in
                                // onBindViewHolder.
                                textView.setText("烹饪中");
                                tvStartCook.setText("取消烹饪");
                                tvStartCook.setVisibility(View.VISIBLE);
                                errorImage.setVisibility(View.INVISIBLE);
                                timeLayout.setVisibility(View.VISIBLE);
                            } else if (deviceStatus.equals("4")) {

                                textView.setText("保温中");
                                tvStartCook.setText("取消保温");
                                tvStartCook.setVisibility(View.VISIBLE);

                                roundProgressBar.setProgress(100);
                                roundProgressBar.setVisibility(View.VISIBLE);
                                errorImage.setVisibility(View.INVISIBLE);

                                timeLayout.setVisibility(View.INVISIBLE);
                            } else if (deviceStatus.equals("5")) {

                                // Status "5" hides the start button and the time layout and fills
                                // the ring.
                                textView.setText("自清洁");
                                tvStartCook.setVisibility(View.INVISIBLE);
                                roundProgressBar.setProgress(100);
                                timeLayout.setVisibility(View.INVISIBLE);
                            } else if (deviceStatus.equals("6")) {
                                /*这里需要判断是否是蒸煮设备*/
                                if ("2000".equals(deviceType)) {
                                    // For type "2000" only the status text changes. For other
                                    // types, the else branch shows the start button with the stop
                                    // label and shows the time layout.
                                    textView.setText("暂停中");
                                } else {
                                    // Setting INVISIBLE and then VISIBLE in the same pass leaves
                                    // the button VISIBLE.
                                    tvStartCook.setVisibility(View.INVISIBLE);
                                    textView.setText("清空中");
                                    tvStartCook.setText("立即停止");
                                    tvStartCook.setVisibility(View.VISIBLE);
                                    timeLayout.setVisibility(View.VISIBLE);

                                }
                            } else if (deviceStatus.equals("7")) {
                                if ("2000".equals(deviceType)) {
                                    textView.setText("排气中");
                                } else {


                                    tvStartCook.setVisibility(View.INVISIBLE);
                                    textView.setText("清空中");
                                    tvStartCook.setText("立即停止");
                                    tvStartCook.setVisibility(View.VISIBLE);
                                    timeLayout.setVisibility(View.VISIBLE);
                                }

                            } else if (deviceStatus.equals("8")) {

                                // Status "8" changes only the text. Any status not listed here
                                // changes nothing beyond the ring and error-image settings above.
                                textView.setText("制作完成");
                            }
                        }
                    } else {
                        textView.setText("离线");
                        tvStartCook.setVisibility(View.INVISIBLE);
                        roundProgressBar.setVisibility(View.INVISIBLE);
                        errorImage.setVisibility(View.VISIBLE);
                        errorImage.setBackgroundResource(R.mipmap.error_img);
                        timeLayout.setVisibility(View.INVISIBLE);
                    }
                }
            } else if ("0011".equals(errorStatus) || "3".equals(errorStatus) ||
                    "0100".equals(errorStatus) || "4".equals(errorStatus) ||
                    "1000".equals(errorStatus) || "8".equals(errorStatus) ||
                    "0111".equals(errorStatus) || "7".equals(errorStatus) ||
                    "0110".equals(errorStatus) || "6".equals(errorStatus) ||
                    "1011".equals(errorStatus) || "11".equals(errorStatus)) {

                //错误显示
                textView.setText("错误");
                // The listed error codes hide the ring, time layout and start button and show
                // error_img; the fault branch below does the same with fault_img.
                roundProgressBar.setVisibility(View.INVISIBLE);
                errorImage.setVisibility(View.VISIBLE);
                errorImage.setBackgroundResource(R.mipmap.error_img);
                timeLayout.setVisibility(View.INVISIBLE);
                tvStartCook.setVisibility(View.INVISIBLE);
            } else {
                //故障显示
                textView.setText("故障");
                roundProgressBar.setVisibility(View.INVISIBLE);
                errorImage.setVisibility(View.VISIBLE);
                errorImage.setBackgroundResource(R.mipmap.fault_img);
                timeLayout.setVisibility(View.INVISIBLE);
                tvStartCook.setVisibility(View.INVISIBLE);
            }

        } else {//设备离线
            // Offline hides the start button, ring and time layout and shows error_img, as the
            // listed error codes do.
            textView.setText("离线");
            tvStartCook.setVisibility(View.INVISIBLE);
            roundProgressBar.setVisibility(View.INVISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setBackgroundResource(R.mipmap.error_img);
            timeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /*保温和菜谱展示
     * */
    public void setCookInfo(String deviceType, TextView infoOne, TextView infoTwo, TextView infoThree,
                            TextView lineOne,
                            int position, TextView lineTwo) {

        // An empty deviceType, or any type other than "2000", "1001" or "4469", leaves every info
        // view unchanged.
        if (!TextUtils.isEmpty(deviceType)) {
            // Type "2000" has no first info column: infoTwo shows the upper item and infoThree the
            // lower one.
            if (deviceType.equals("2000")) {
                infoOne.setVisibility(View.GONE);
                lineOne.setVisibility(View.GONE);
                String cookNameUp = deviceListBeen.get(position).getCookNameUp();
                String cookNameDown = deviceListBeen.get(position).getCookNameDown();

                String cookTimeUp = deviceListBeen.get(position).getCookTimeUp();
                String cookTemperatureUp = deviceListBeen.get(position).getCookTemperatureUp();
                String cookTimeDown = deviceListBeen.get(position).getCookTimeDown();
                String cookTemperatureDown = deviceListBeen.get(position).getCookTemperatureDown();

                String foodTypeUp = deviceListBeen.get(position).getFoodTypeUp();
                String foodTypeDown = deviceListBeen.get(position).getFoodTypeDown();

                // Food type "5" shows temperature and minutes; for example, temperature "100" and
                // time "20" give "100℃ 20分钟". Other food types show the cook name, and an empty
                // food type leaves the text as it was.
                if (!TextUtils.isEmpty(foodTypeUp)) {
                    if (foodTypeUp.equals("5")) {
                        infoTwo.setText(cookTemperatureUp + "℃" + " " + cookTimeUp + "分钟");
                    } else {
                        infoTwo.setText(cookNameUp);
                    }
                }
                if (!TextUtils.isEmpty(foodTypeDown)) {
                    if (foodTypeDown.equals("5")) {
                        infoThree.setText(cookTemperatureDown + "℃" + " " + cookTimeDown + "分钟");
                    } else {
                        infoThree.setText(cookNameDown);
                    }
                }
                // lineTwo is hidden when there is no lower item or foodTypeUp is "0"; otherwise it
                // is shown.
                if (TextUtils.isEmpty(foodTypeDown)) {
                    lineTwo.setVisibility(View.INVISIBLE);
                } else {
                    if ("0".equals(foodTypeUp)) {
                        lineTwo.setVisibility(View.INVISIBLE);
                    } else {
                        lineTwo.setVisibility(View.VISIBLE);
                    }
                }
            } else if (deviceType.equals("1001") || "4469".equals(deviceType)) {
                // Types "1001" and "4469" show all three columns: function, mouth feel and
                // portion.
                infoOne.setVisibility(View.VISIBLE);
                lineOne.setVisibility(View.VISIBLE);
                String fanbaoFunction = deviceListBeen.get(position).getFanbaoFunction();
                String fanbaoMouthFeel = deviceListBeen.get(position).getFanbaoMouthFeel();
                String fanbaoRenfen = deviceListBeen.get(position).getFanbaoRenfen();

                // lineOne follows the function and lineTwo the mouth feel; each is hidden when its
                // value is empty.
                if (TextUtils.isEmpty(fanbaoFunction)) {
                    lineOne.setVisibility(View.GONE);
                } else {
                    lineOne.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(fanbaoMouthFeel)) {
                    lineTwo.setVisibility(View.INVISIBLE);
                } else {
                    lineTwo.setVisibility(View.VISIBLE);
                }
                // Each code maps to a fixed label. An unmatched or empty code leaves the previous
                // text, which on a recycled holder may belong to another device.
                if (!TextUtils.isEmpty(fanbaoFunction)) {
                    if (fanbaoFunction.equals("1")) {
                        infoOne.setText("标准煮");
                    } else if (fanbaoFunction.equals("2")) {
                        infoOne.setText("快速煮");
                    } else if (fanbaoFunction.equals("3")) {
                        infoOne.setText("精煮");
                    } else if (fanbaoFunction.equals("4")) {
                        infoOne.setText("煮粥");
                    } else if (fanbaoFunction.equals("5")) {
                        infoOne.setText("再加热");
                    } else if (fanbaoFunction.equals("6")) {
                        infoOne.setText("自清洁");
                    } else if (fanbaoFunction.equals("9")) {
                        infoOne.setText("保温");
                    } else if (fanbaoFunction.equals("10")) {
                        infoOne.setText("清空米仓");
                    } else if (fanbaoFunction.equals("11")) {
                        infoOne.setText("清空水箱");
                    }
                }
                if (!TextUtils.isEmpty(fanbaoMouthFeel)) {
                    if (fanbaoMouthFeel.equals("0")) {
                        infoTwo.setText("无选择");
                    } else if (fanbaoMouthFeel.equals("1")) {
                        infoTwo.setText("超硬");
                    } else if (fanbaoMouthFeel.equals("2")) {
                        infoTwo.setText("稍硬");
                    } else if (fanbaoMouthFeel.equals("3")) {
                        infoTwo.setText("标准");
                    } else if (fanbaoMouthFeel.equals("4")) {
                        infoTwo.setText("稍软");
                    } else if (fanbaoMouthFeel.equals("5")) {
                        infoTwo.setText("超软");
                    } else if (fanbaoMouthFeel.equals("6")) {
                        infoTwo.setText("稠");
                    } else if (fanbaoMouthFeel.equals("7")) {
                        infoTwo.setText("稀");
                    }
                }
                // Portion codes are four-character strings compared as text, so "1" does not match
                // "0001".
                if (!TextUtils.isEmpty(fanbaoRenfen)) {
                    if (fanbaoRenfen.equals("0000")) {
                        infoThree.setText("无选择");
                    } else if (fanbaoRenfen.equals("0001")) {
                        infoThree.setText("一人份");
                    } else if (fanbaoRenfen.equals("0010")) {
                        infoThree.setText("二人份");
                    } else if (fanbaoRenfen.equals("0011")) {
                        infoThree.setText("三人份");
                    } else if (fanbaoRenfen.equals("0100")) {
                        infoThree.setText("四人份");
                    } else if (fanbaoRenfen.equals("0101")) {
                        infoThree.setText("五人份");
                    } else if (fanbaoRenfen.equals("0110")) {
                        infoThree.setText("六人份");
                    }

                }
            }
        }
    }
}
