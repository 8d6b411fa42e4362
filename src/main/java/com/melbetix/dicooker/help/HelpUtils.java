/*
 * Static helpers for a cooking-device app's screens: they fill picker wheels with value lists and
 * find the index to preselect, turn server and device codes into labels, toasts and view states,
 * and convert between display strings and raw values. Collect requests go through OkHttpManager
 * and flip a RadioButton only when the server reply carries one exact message. Several methods
 * work in pairs: savePicture(View) writes /sdcard/shareimg.png, which showShare then attaches;
 * setTemperInfo and setTimeInfo add unit suffixes that getInfo and minute strip again; deviceSatue
 * and setClikAble set the start controls from the same work-state codes. The class holds no
 * fields, so all state lives in the views, preferences and files passed to or read by each method.
 */
package com.melbetix.dicooker.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CaiBaoSetBean;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.superdialog.SuperDialog;
import com.melbetix.dicooker.superdialog.res.values.DimenRes;
import com.melbetix.dicooker.view.loopview.LoopView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

public class HelpUtils {
    /**
     * Chooses the request from the button's current state: a checked button sends the cancel URL
     * and an unchecked one the collect URL. The button is not changed here; setCollect flips it
     * once the server confirms. A null button sends nothing.
     */
    public static  void setCollectChecked(RadioButton radio_collect, String mId, String mType, Context context) {
        if (radio_collect != null) {
            if (radio_collect.isChecked()) {
                setCollect(DicookUrl.cancleCollectl(mId, mType),context,radio_collect);

            } else {
                setCollect(DicookUrl.collectMenuUrl(mId, mType),context,radio_collect);

            }
        }
    }

    /**
     * Same choice for praise: a checked button sends flag "0" and an unchecked one "1", and the
     * same flag goes into both the URL and NetUtils.setIsPraise. A null button sends nothing.
     */
    public  static void setPraiseChecked(RadioButton radio_collect, String mId, String mType, Context context) {
        if(radio_collect!=null) {
            if (radio_collect.isChecked()) {
                NetUtils.setIsPraise(DicookUrl.isPraiseMenuUrl(mId, mType,"0"),context,radio_collect,"0");
            } else {
                NetUtils.setIsPraise(DicookUrl.isPraiseMenuUrl(mId, mType,"1"),context,radio_collect,"1");
            }
        }
    }

    /**
     * Sends path through the shared OkHttpManager and, on reply, parses a CodeMessageBean with
     * Gson and toasts its message. The radio flips only when the message equals "操作成功！" exactly,
     * full-width exclamation mark included, so any other wording leaves it as it was. On failure
     * the callback does nothing, so there is no toast and no change.
     */
    public static void setCollect( String path, final Context context, final RadioButton radio){
        OkHttpManager manager=OkHttpManager.getInstance();
        manager.getNet(path, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // Gson returns null for empty JSON input, which the null check below covers.
                CodeMessageBean codeMessageBean = new Gson().fromJson(json, CodeMessageBean.class);
                if(codeMessageBean!=null) {
                    Toast.makeText(context, codeMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
                    if(codeMessageBean.getMessage().equals("操作成功！")){
                        if (radio.isChecked ()) {
                            radio.setChecked (false);
                        } else {
                            radio.setChecked (true);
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
     * Appends "00" to "24", 25 zero-padded entries, to the given list and returns that same list.
     * Existing entries stay in front, so calling it twice on one list gives 50 entries.
     */
    public static List<String> setLoopViewData(List<String> list){
        for (int i = 0; i < 25; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }

    /**
     * Plain toggle for flipping the button without a server round trip; null is ignored.
     */
    public static void setRadioChecked(RadioButton radio_collect){
        if(radio_collect!=null) {
            if (radio_collect.isChecked ()) {
                radio_collect.setChecked (false);
            } else {
                radio_collect.setChecked (true);
            }
        }
    }

    /**
     * Only the exact string "1" checks the button; any other non-null value, "true" included,
     * unchecks it, and a null value or button leaves it unchanged.
     */
    public static void setCheck(RadioButton radio_collect,String isCollect){
        if(radio_collect!=null&&isCollect!=null) {
            if (isCollect.equals ("1"))
                radio_collect.setChecked (true);
            else {
                radio_collect.setChecked (false);
            }
        }
    }

    /**
     * Dims the activity window to 70% opacity while the popup is up and restores it on dismiss.
     * setOnDismissListener replaces any listener set earlier on this popup, so a caller needing
     * its own dismiss logic must set it after this call and restore the alpha itself.
     */
    public static void setBackGroundAlpha(PopupWindow popup,final Activity activity){
        WindowManager.LayoutParams params=activity.getWindow().getAttributes();
        params.alpha=0.7f;
        activity.getWindow().setAttributes(params);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackGroundNormal(activity);
            }
        });
    }

    /**
     * Resets the window alpha to fully opaque; used by the dismiss listener above and callable
     * alone.
     */
    public static void setBackGroundNormal(Activity activity){
        WindowManager.LayoutParams params=activity.getWindow().getAttributes();
        params.alpha=1.0f;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Maps codes 1 to 5 to fixed category labels; any other number leaves the current text
     * unchanged.
     */
    public static void setText(int num,TextView name_search){
        if(name_search!=null){
            if(num==1){
                name_search.setText("米饭");
            }else if(num==2){
                name_search.setText("菜谱");
            }else if(num==3){
                name_search.setText("糕点");
            }else if(num==4){
                name_search.setText("汤粥");
            }else if(num==5){
                name_search.setText("查看更多");
            }
        }
    }

    /**
     * Builds a one-shot ShareSDK share with fixed title, text and site fields; a null platform
     * leaves the platform unset. The image is read from /sdcard/shareimg.png, the file
     * savePicture(View) writes, so that save must have finished first or the share picks up
     * whatever is at that path.
     */
    public static void showShare(String platform, Context context) {
        OnekeyShare oks = new OnekeyShare();
        if(platform!=null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();

// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle("无人炊");
// titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl("http://sharesdk.cn");
// text是分享文本，所有平台都需要这个字段
        oks.setText("无人炊饭宝");
// imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath("/sdcard/shareimg.png");//确保SDcard下面存在此张图片
// comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
// site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("无人炊");
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
// 启动分享GUI
        oks.show(context);
    }

    /**
     * Writes the bitmap as /sdcard/<picName>.png; PNG is lossless, so the quality value 100 has no
     * effect. A failed createNewFile is ignored because FileOutputStream creates the file itself;
     * only a failure to open the stream stops the save.
     */
    public static void saveMyBitmap(String picName,Bitmap bitmap) {
        File f = new File("/sdcard/" + picName + ".png");
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Flush and close sit in separate try blocks so a flush error does not skip the close.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system screen where the user can let this app modify system settings, addressed by
     * a package: URI built from the context's package name. No new-task flag is added, so the
     * context should be an Activity.
     */
    public static void startAppSettings(Context context) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
    }

    /**
     * Zero and negative counts hide the layout with GONE, so it also gives up its space.
     */
    public static void setVisable(LinearLayout showLayout,int count){
        if(count>0) {
            showLayout.setVisibility(View.VISIBLE);
        }else{
            showLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads "phone" from the private "user_info" preferences and returns an empty string when
     * nothing is stored.
     */
    public static String getPhoneNumber(Context context) {
        SharedPreferences userInfo=context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        return userInfo.getString("phone", "");
    }

    /**
     * Only on API 19 and below, replaces the button's layout params with wrap-content ones and
     * zero margins, dropping any margins or weight from XML. LinearLayout.LayoutParams are used,
     * so the button should sit in a LinearLayout.
     */
    public static void setSwitchButton(ToggleButton toggleButton){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            p.setMargins(0, 0, 0, 0);
            toggleButton.setLayoutParams(p);
        }
    }

    /**
     * Gives 15 entries counting down by 5: temp starts at 105 and is lowered before each add, so
     * the first is "100" and the last 105 - 15*5 = "30".
     */
    public static List<String> setTemperatureList() {
        List<String> type = new ArrayList<>();
        int temp=105;
        for (int i = 0; i < 15; i++) {
            temp-=5;
            type.add(temp+"");
        }
        return type;
    }

    /**
     * Gives 59 entries counting up by 50: the first is 50 + 50 = "100", the last 50 + 59*50 =
     * "3000".
     */
    public static List<String> setWeightList() {
        List<String> type = new ArrayList<>();
        int temp=50;
        for (int i = 0; i < 59; i++) {
            temp+=50;
            type.add(temp+"");
        }
        return type;
    }

    /**
     * Inclusive bounds give 41 unpadded entries, "20" to "60".
     */
    public static List<String> setTimeList() {
        List<String> type = new ArrayList<>();
        for (int i = 20; i <= 60; i++) {
            type.add(i+"");
        }
        return type;
    }

    /**
     * The same four labels that getKindsType maps to "1" to "4" and getFoodType maps back.
     */
    public static List<String> setKindsList() {
        List<String> type = new ArrayList<>();
        String types[] = {"鱼类", "肉类", "蔬菜", "收藏"};
        for (int i = 0; i < types.length; i++) {
            type.add(types[i]);
        }
        return type;
    }

    /**
     * Returns a new mutable list on each call, so callers may add to it.
     */
    public static List<String> setEmptyList() {
        return new ArrayList<>();
    }

    /**
     * Three fixed day choices in display order; index 0 means start now.
     */
    public static List<String> setDaysList() {
        List<String> type = new ArrayList<>();
        type.add("立即开始");
        type.add("今天");
        type.add("明天");
        return type;
    }

    /**
     * Hours "0" to "23" unpadded, the form getIndex(list, 1) builds from the clock, so the two
     * match.
     */
    public static List<String> setHourList() {
        List<String> type = new ArrayList<>();
        for (int j = 0; j < 24; j++) {
            type.add("" + j);
        }
        return type;
    }

    /**
     * Minutes "00" to "59", padded to two digits to line up with the two characters getIndex(list,
     * 2) cuts from the time string.
     */
    public static List<String> setMinuteList() {
        List<String> type = new ArrayList<>();
        for (int k = 0; k < 60; k++) {
            if (k < 10) {
                type.add("0" + k);
            } else {
                type.add("" + k);
            }
        }
        return type;
    }

    /**
     * Returns the list position of the current hour (type 1) or minute (type 2) to preselect a
     * wheel. The hour is the unpadded HOUR_OF_DAY, so 9 o'clock becomes "9" as in setHourList; the
     * minute is characters 14 and 15 of DateUtils.getTimeString(). Any other type, a null list or
     * no match gives 0, and if a value occurs twice the last position wins.
     */
    public static int getIndex(List<String> hourList,int type) {
        Calendar calendar=Calendar.getInstance();
        String hour=null;
        if(type==1){
            hour=calendar.get(Calendar.HOUR_OF_DAY)+"";//小时-->默认当前时间
        }else if(type==2){
            hour= DateUtils.getTimeString().substring(14,16);//分
        }
        int index=0;
        if (hourList != null && !TextUtils.isEmpty (hour)) {
            for (int i = 0; i < hourList.size(); i++) {
                if (hour.equals(hourList.get(i))) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Sets the same 1.5 line spacing on every wheel passed. Null wheels are skipped, so callers
     * may pass null for wheels their screen lacks.
     */
    public static void setLineHeight(LoopView lv_digest, LoopView lv, LoopView lv_min,
                                     LoopView lv_chouwei, LoopView lv_stata, LoopView lv_humidness,
                                     LoopView lv_econimic) {
        if (lv != null) {
            lv.setLineSpacingMultiplier(1.5f);
        }
        if (lv_digest != null) {
            lv_digest.setLineSpacingMultiplier(1.5f);
        }
        if (lv_min != null) {
            lv_min.setLineSpacingMultiplier(1.5f);
        }
        if (lv_chouwei != null) {
            lv_chouwei.setLineSpacingMultiplier(1.5f);
        }
        if (lv_stata != null) {
            lv_stata.setLineSpacingMultiplier(1.5f);
        }
        if (lv_humidness != null) {
            lv_humidness.setLineSpacingMultiplier(1.5f);
        }
        if (lv_econimic != null) {
            lv_econimic.setLineSpacingMultiplier(1.5f);
        }
    }

    /**
     * Writes info into the views picked by the first checked radio, tested in the order kind,
     * taste, both. Type 1 targets the name views and any other type the cw views. Kind writes only
     * the *_select view, taste only the *_search view, and both writes both; with none checked
     * nothing changes.
     */
    public static void setSelectInfo(RadioButton kind_select, RadioButton taste_select, RadioButton both_select,
                                     TextView name_select, TextView cw_select, TextView name_search, TextView cw_search, String info,int type){
        if(kind_select.isChecked()){
            if(type==1){
                name_select.setText(info);
            }else{
                cw_select.setText(info);
            }
        }else if(taste_select.isChecked()){
            if(type==1){
                name_search.setText(info);
            }else{
                cw_search.setText(info);
            }
        }else if(both_select.isChecked()){
            if(type==1){
                name_search.setText(info);
                name_select.setText(info);
            }else{
                cw_search.setText(info);
                cw_select.setText(info);
            }
        }
    }

    /**
     * Drops the last character, undoing one-character suffixes such as the ℃ added by
     * setTemperInfo: "100℃" gives "100". Empty text and one-character text both give "".
     */
    public static String getInfo(TextView textView) {
        String name;
        if(!TextUtils.isEmpty(textView.getText())) {
            String info=textView.getText().toString();
            name = info.substring(0, info.length() - 1);
        } else{
            name = "";
        }
        return  name;
    }

     /**
      * Drops the last two characters, undoing the "分钟" suffix from setTimeInfo: "30分钟" gives "30".
      * A null view or empty text gives "", and non-empty text needs at least two characters.
      */
     public static String minute(TextView textView) {
         if(textView!=null) {
             String text=textView.getText().toString();
             if(!TextUtils.isEmpty(text)) {
                 return text.substring(0, text.length() - 2);
             }else{
                 return "";
             }
         }
        return "";
    }

    /**
     * Maps result codes "1", "-1", "-2" and "-3" to fixed toasts and shows any other value as it
     * is; result must not be null.
     */
    public static void setMessageToast(String result, Context context, Activity activity) {
        if(result.equals("1")){
            ToastUtils.showToast(activity,"操作成功");
        }else if(result.equals("-1")){
            ToastUtils.showToast(activity,"服务器异常");
        }else if(result.equals("-2")){
            ToastUtils.showToast(activity,"设备离线");
        }else if(result.equals("-3")){
            ToastUtils.showToast(activity,"参数无法进行烹饪");
        }else{
            ToastUtils.showToast(activity,result);
        }
    }

    /**
     * Same code table as setMessageToast with a settings wording for "-3"; unlike it, unknown
     * codes show no toast at all.
     */
    public static void setCBSetMessageToast(String result, Context context, Activity activity) {
        if(result.equals("1")){
            ToastUtils.showToast(activity,"操作成功");
        }else if(result.equals("-1")){
            ToastUtils.showToast(activity,"服务器异常");
        }else if(result.equals("-2")){
            ToastUtils.showToast(activity,"设备离线");
        }else if(result.equals("-3")){
            ToastUtils.showToast(activity,"参数无法进行设置");
        }
    }

    /**
     * Converts the toggle state to the 1/0 flag form.
     */
    public static int getSetValue(ToggleButton alarm){
        if(alarm.isChecked()){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Each toggle takes its state from one bean flag in this fixed pairing: stirring from isBell,
     * smell from isAlarm, tip from isKeepWarm, voice from isLight. dataBean must not be null.
     */
    public static  void setCBIsChecked(ToggleButton stirring, ToggleButton smell, ToggleButton tip, ToggleButton voice, CaiBaoSetBean.DataBean dataBean){
        setToggleCheck(stirring,dataBean.isBell());
        setToggleCheck(smell,dataBean.isAlarm());
        setToggleCheck(tip,dataBean.isKeepWarm());
        setToggleCheck(voice,dataBean.isLight());
    }

    /**
     * isCheck is unboxed, so a null Boolean throws NullPointerException.
     */
    public static void setToggleCheck(ToggleButton toggle,Boolean isCheck){
        if(isCheck) {
            toggle.setChecked (true);
        }else{
            toggle.setChecked (false);
        }
    }

    /**
     * Maps the online flag, fault code and work state to a status label and updates the given
     * views to match. Returns null when fault or online is empty, when the work state is empty or
     * outside 0–8, or when the fault code is outside 0–10.
     */
    public static String deviceSatue(String online,String workState,String fault, ImageView image_break, TextView stateText,  TextView cookName, TextView leftTime,
                                     Button start_cook,RelativeLayout errorLayout,TextView errorTitle, TextView errorHint, ToggleButton toggle_start){
        // Both online and fault must be present; otherwise no view is touched and null is
        // returned.
        if(!TextUtils.isEmpty(fault) && !TextUtils.isEmpty(online)){
            // Any online value other than "1" counts as offline. This is checked before the fault
            // code, so an offline device never shows a fault.
            if(!online.equals("1")){
                String state="设备离线";
                toggle_start.setChecked(false);
                errorLayout.setVisibility(View.GONE);
                return  state;
            }else {
                // Fault "0" means no fault: the error panel is hidden and the label comes from the
                // work state. Example: online "1", fault "0", workState "3" sets the cooking ring,
                // cookName "暂停", leftTime "取消烹饪" and returns "烹饪中".
                if (fault.equals("0")) {
                    errorLayout.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(workState)) {
                        if (workState.equals("0")) {
                            String state = "待机中";
                            setImage(R.mipmap.shutdown_ring, image_break);
                            // Hides the time text with INVISIBLE, keeping its space, while the
                            // device is on standby.
                            setTimeVisable(stateText, false);
                            start_cook.setText("立即开始");
                            toggle_start.setChecked(false);
                            stateText.setVisibility(View.VISIBLE);
                            return state;
                        } else if (workState.equals("1")) {
                            String state = "制冷中";
                            setImage(R.mipmap.thermal_cool_ring, image_break);
                            toggle_start.setChecked(true);
                            return state;
                        } else if (workState.equals("2")) {
                            String state = "预约中";
                            setImage(R.mipmap.cb_thermal_insulation_ring, image_break);
                            cookName.setText("立即开始");
                            leftTime.setText("取消预约");
                            toggle_start.setChecked(true);
                            stateText.setVisibility(View.VISIBLE);
                            return state;
                        } else if (workState.equals("3")) {
                            String state = "烹饪中";
                            setImage(R.mipmap.cooking_ring, image_break);
                            cookName.setText("暂停");
                            leftTime.setText("取消烹饪");
                            toggle_start.setChecked(false);
                            stateText.setVisibility(View.VISIBLE);
                            return state;
                        }  else if (workState.equals("4")) {
                            String state = "保温中";
                            start_cook.setText("取消保温");
                            toggle_start.setChecked(false);
                            return state;
                        } else if(workState.equals("5")){
                            String state = "自清洁";
                            start_cook.setText("立即开始");
                            toggle_start.setChecked(false);
                            return state;
                        }  else if(workState.equals("6")){
                            String state = "暂停中";
                            setImage(R.mipmap.cb_thermal_insulation_ring, image_break);
                            cookName.setText("继续烹饪");
                            leftTime.setText("取消烹饪");
                            toggle_start.setChecked(false);
                            stateText.setVisibility(View.VISIBLE);
                            return state;
                        } else if(workState.equals("7")){
                            String state = "排气中";
                            start_cook.setText("立即开始");
                            toggle_start.setChecked(false);
                            return state;
                        }else if(workState.equals("8")){
                            String state = "制作完成";
                            toggle_start.setChecked(false);
                            return state;
                        }
                    }
                } else {
                    // For any nonzero fault the toggle is switched off and the shutdown ring shown
                    // before the code is looked at, so even an unknown fault code changes these
                    // two views while null is returned.
                    toggle_start.setChecked(false);
                    setImage(R.mipmap.shutdown_ring, image_break);
                    // Codes 1 to 4 return a label without showing the error panel; codes 5 to 10
                    // also fill the panel through setError and all return the same generic label.
                    if(fault.equals("1")){
                        return "仓门未关";
                    }else if(fault.equals("2")){
                        return "无水";
                    }else if(fault.equals("3")){
                        return "水量不足";
                    }else if(fault.equals("4")){
                        return "无水箱";
                    }else if(fault.equals("5")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"仓内干烧","联系客服");
                        return state;
                    }else if(fault.equals("6")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"上温度元件故障","联系客服");
                        return state;
                    }else if(fault.equals("7")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"下温度元件故障","联系客服");
                        return state;
                    }else if(fault.equals("8")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"发生器上温度元件故障","联系客服");
                        return state;
                    }else if(fault.equals("9")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"发生器下温度元件故障","联系客服");
                        return state;
                    }else if(fault.equals("10")){
                        String state = "故障中";
                        setError(errorLayout,errorTitle,errorHint,"冷藏系统故障","联系客服");
                        return state;
                    }

                }
            }
        }
        return null;
    }
    /**
     * Shows the error panel and fills its title and hint. Nothing here hides it again; deviceSatue
     * hides it for offline and fault-free states.
     */
    public static void setError(RelativeLayout errorLayout, TextView errorTitle, TextView errorHint, String title, String hint){
        errorLayout.setVisibility(View.VISIBLE);
        errorTitle.setText(title);
        errorHint.setText(hint);
    }

    public static void setImage(int resId, ImageView image_break) {
        image_break.setImageResource(resId);
    }


    /**
     * Reverse of getFoodType, plus "自定义" mapping to "5"; unknown or empty labels give null.
     */
    public static String getKindsType(String info) {
        if(!TextUtils.isEmpty(info)){
            if(info.equals("无选择")){
                return "0";
            }else if(info.equals("鱼类")){
                return "1";
            }else if(info.equals("肉类")){
                return "2";
            }else if(info.equals("蔬菜")){
                return "3";
            }else if(info.equals("收藏")){
                return "4";
            }else if(info.equals("自定义")){
                return "5";
            }
        }
        return null;
    }

    public static void setClikAble(String eda, String ws, String mode, RadioButton up_select, RadioButton down_select,
                                   RadioButton both_select, RadioButton time_select, Button start_cook, RelativeLayout cook_parameter, ToggleButton toggle_start,
                                   ImageView up_down_image, ImageView timer_image, Context context){
        // eda must be exactly "1" for any control to become usable; anything else, null included,
        // greys out all controls and shows the start button.
        if(!TextUtils.isEmpty(eda)&&"1".equals(eda)){
            // With eda "1" but mode or ws empty nothing changes at all, so the views keep whatever
            // the previous call set.
            if(TextUtils.isEmpty(mode)||TextUtils.isEmpty(ws)){
            }else{
                // Mode "0" leads to the per-state layouts; any other mode disables everything the
                // same way as eda not being "1".
                if(mode.equals("0")){
                    if(ws.equals("0")){
                        cook_parameter.setVisibility(View.GONE);
                        start_cook.setVisibility(View.VISIBLE);
                        setAbleClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }else  if(ws.equals("4")){
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                        cook_parameter.setVisibility(View.GONE);
                        start_cook.setVisibility(View.VISIBLE);
                        start_cook.setBackgroundResource(R.drawable.cb_bottom_start_quickly);
                        start_cook.setClickable(true);
                    }else if(ws.equals("7")){
                        cook_parameter.setVisibility(View.GONE);
                        start_cook.setVisibility(View.VISIBLE);
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }else if(ws.equals("2")){
                        cook_parameter.setVisibility(View.VISIBLE);
                        start_cook.setVisibility(View.GONE);
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }else if(ws.equals("3")){
                        cook_parameter.setVisibility(View.VISIBLE);
                        start_cook.setVisibility(View.GONE);
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }else if(ws.equals("6")){
                        cook_parameter.setVisibility(View.VISIBLE);
                        start_cook.setVisibility(View.GONE);
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }else if("1".equals(ws)) {
                        setAbleClick(up_select, down_select, both_select, time_select, start_cook, toggle_start, context, up_down_image, timer_image);
                       }else{
                        setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                    }
                }else{
                    cook_parameter.setVisibility(View.GONE);
                    start_cook.setVisibility(View.VISIBLE);
                    start_cook.setBackgroundResource(R.mipmap.bottom_no_click_bg);
                    toggle_start.setAlpha(0.4f);
                    setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
                }
            }
        }else{
            cook_parameter.setVisibility(View.GONE);
            start_cook.setVisibility(View.VISIBLE);
            start_cook.setBackgroundResource(R.mipmap.bottom_no_click_bg);
            toggle_start.setAlpha(0.4f);
            setNotClick(up_select,down_select,both_select,time_select,start_cook,toggle_start,context,up_down_image,timer_image);
        }
    }

    /**
     * Swaps each selector icon for its greyed version, dims the toggle to 40% opacity, then
     * disables everything through setEnable(false), which also hides both images passed in.
     */
    public static void setNotClick(RadioButton up_select, RadioButton down_select, RadioButton both_select, RadioButton time_select,
                                   Button start_cook, ToggleButton toggle_start, Context context, ImageView timer_image, ImageView up_down_image) {
        up_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_above_no_click),null, null);
        down_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.lower_cookarea_no_click),null, null);
        both_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_both_no_click),null, null);
        time_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.mipmap.icon_time_no_click),null, null);
        start_cook.setBackgroundResource(R.mipmap.bottom_no_click_bg);
        toggle_start.setAlpha(0.4f);
        setEnable(up_select,down_select,both_select,time_select,start_cook,toggle_start,false,timer_image,up_down_image);
    }

    /**
     * Mirror of setNotClick: restores the selectable icons and full opacity, then enables
     * everything through setEnable(true).
     */
    public static void setAbleClick(RadioButton up_select, RadioButton down_select, RadioButton both_select, RadioButton time_select,
                                    Button start_cook, ToggleButton toggle_start, Context context, ImageView timer_image, ImageView up_down_image) {
        up_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.up_selected),null, null);
        down_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.down_selected),null, null);
        both_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.up_down_selected),null, null);
        time_select.setCompoundDrawablesRelativeWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.time_select),null, null);
        start_cook.setBackgroundResource(R.drawable.cb_bottom_start_quickly);
        toggle_start.setAlpha(1.0f);
        setEnable(up_select,down_select,both_select,time_select,start_cook,toggle_start,true,timer_image,up_down_image);
    }

    /**
     * RadioButtons are disabled with setEnabled, while the start button and toggle only lose
     * clickability, so they keep their enabled state and rely on the background and alpha the
     * callers set. Both images follow isAble: VISIBLE or GONE.
     */
    public static void setEnable(RadioButton up_select, RadioButton down_select, RadioButton both_select, RadioButton time_select,
                                 Button start_cook, ToggleButton toggle_start, boolean isAble, ImageView timer_image,ImageView up_down_image) {
        up_select.setEnabled(isAble);
        down_select.setEnabled(isAble);
        both_select.setEnabled(isAble);
        time_select.setEnabled(isAble);
        start_cook.setClickable(isAble);
        toggle_start.setClickable(isAble);
        if(isAble) {
            timer_image.setVisibility(View.VISIBLE);
            up_down_image.setVisibility(View.VISIBLE);
        }else{
            timer_image.setVisibility(View.GONE);
            up_down_image.setVisibility(View.GONE);
        }
    }

    /**
     * False uses INVISIBLE rather than GONE, so the surrounding layout keeps its position.
     */
    public static void setTimeVisable(TextView time_left, boolean isVisable) {
        if(isVisable){
            time_left.setVisibility(View.VISIBLE);
        }else{
            time_left.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Slides the layout in over 300 ms from half its own width to the left back to its place;
     * fillAfter keeps the end position after the animation.
     */
    public static void setAnim(LinearLayout barrage_layout) {
        TranslateAnimation an=new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,  0f, Animation.RELATIVE_TO_SELF,  0f,  Animation.RELATIVE_TO_SELF,  0f);
        an.setDuration(300);
        an.setFillAfter(true);
        barrage_layout.startAnimation(an);
    }

    /**
     * Reverse of setAnim: moves from its place to half its width to the left and stays there
     * through fillAfter. Only the drawing moves; the view's layout bounds stay where they were.
     */
    public static void setDimissAnim(LinearLayout barrage_layout) {
        TranslateAnimation an=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,  -0.5f, Animation.RELATIVE_TO_SELF,  0f,  Animation.RELATIVE_TO_SELF,  0f);
        an.setDuration(300);
        an.setFillAfter(true);
        barrage_layout.startAnimation(an);
    }

    /**
     * Shows the top and bottom markers only when their text pair has content, and switches the
     * placeholder no_text against no_checked and the instruction view. The money and water block
     * runs second, so whenever money or water has text its settings for no_checked, no_text and
     * instruction_layout win over the first block.
     */
    public static void setImageVisable(ImageView up_jiao, ImageView down_jiao, ImageView no_checked,
                                       TextView kind_name, TextView kind_instruction,TextView money,TextView water, TextView no_text,TextView instruction_layout) {
        if(kind_name!=null&&kind_instruction!=null){
            if(TextUtils.isEmpty(kind_name.getText())&&TextUtils.isEmpty(kind_instruction.getText())){
                up_jiao.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(kind_name.getText()) || TextUtils.isEmpty(kind_instruction.getText())) {
                    no_checked.setVisibility(View.INVISIBLE);
                    no_text.setVisibility(View.VISIBLE);
                    instruction_layout.setVisibility(View.INVISIBLE);
                }
            }else{
                up_jiao.setVisibility(View.VISIBLE);
                no_checked.setVisibility(View.VISIBLE);
                no_text.setVisibility(View.INVISIBLE);
                instruction_layout.setVisibility(View.VISIBLE);
            }
        }
        // kind_name and kind_instruction are read again here without a null check, so both must be
        // non-null when this runs.
        if(TextUtils.isEmpty(money.getText())&&TextUtils.isEmpty(water.getText())){
            down_jiao.setVisibility(View.INVISIBLE);
            if(TextUtils.isEmpty(kind_name.getText())&&TextUtils.isEmpty(kind_instruction.getText())) {
                no_checked.setVisibility(View.INVISIBLE);
                no_text.setVisibility(View.VISIBLE);
                instruction_layout.setVisibility(View.INVISIBLE);
            }
        }else {
            down_jiao.setVisibility(View.VISIBLE);
            no_checked.setVisibility(View.VISIBLE);
            no_text.setVisibility(View.INVISIBLE);
            instruction_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With data_type "1" returns the temperature plus "℃", with "2" the food-type label; any other
     * data_type, or a missing value for the chosen type, gives null. With no data_type, a
     * temperature of "0" means the food type is used instead: ("0", "2", "") gives "肉类" and ("80",
     * "2", "") gives "80℃".
     */
    public static String setTemperInfo(String temperData, String foodType, String data_type) {
        String tem=null;
        if(!TextUtils.isEmpty(data_type)){
            if(!TextUtils.isEmpty(temperData)&&data_type.equals("1")){
                tem=temperData+"℃";
            }else if(!TextUtils.isEmpty(foodType)&&data_type.equals("2")){
                tem=getFoodType(foodType);
            }
        }else{
            if("0".equals(temperData)){
                tem=getFoodType(foodType);
            }else{
                tem=temperData+"℃";
            }
        }
        return tem;
    }

    /**
     * Codes "0" to "4" map to labels; anything else, null included, gives null.
     */
    public static String getFoodType(String type) {
        String info=null;
        if("1".equals(type)){
            info="鱼类";
        }else if("2".equals(type)){
            info="肉类";
        }else if("3".equals(type)){
            info="蔬菜";
        }else if("4".equals(type)){
            info="收藏";
        }else if("0".equals(type)){
            info="无选择";
        }
        return info;
    }

    /**
     * Same scheme as setTemperInfo with minutes and grams: ("30", "500", "1") gives "30分钟" and
     * ("0", "500", "") gives "500g".
     */
    public static String setTimeInfo(String leftTime, String foodWeight, String data_type) {
        String time=null;
        if(!TextUtils.isEmpty(data_type)){
            if(!TextUtils.isEmpty(leftTime)&& data_type.equals("1")){
                time=leftTime+"分钟";
            }else if(!TextUtils.isEmpty(foodWeight)&&data_type.equals("2")){
                time=foodWeight+"g";
            }
        }else{
            if ("0".equals(leftTime)) {
                time = foodWeight + "g";
            } else {
                time = leftTime + "分钟";
            }
        }
        return time;
    }

    /**
     * Cuts the HH:mm part, characters 11 to 15, from a "yyyy-MM-dd HH:mm:ss" string and appends
     * the completion word, so the string needs at least 16 characters. Empty or null input is
     * returned as it is.
     */
    public static String setComplateTime(String compTime) {
        if(!TextUtils.isEmpty(compTime)){
            return compTime.substring(11,16)+"完成";
        }
        return compTime;
    }

    /**
     * Applies the visibility set of the first checked radio in the order kind, taste, both, time,
     * and does nothing if none is checked. Nothing here hides kind_name_set or cw_layout_setting;
     * they are only ever made visible.
     */
    public static void setPickImageVisable(RadioButton kind_select_setting, RadioButton taste_select_setting, RadioButton both_select_setting,  RadioButton time_select_setting, ImageView up_jiao_setting, ImageView timer_jiao_setting, ImageView image_taste_set, ImageView image_weight_set, LinearLayout kind_name_set, LinearLayout cw_layout_setting) {
        if(kind_select_setting.isChecked()){
            up_jiao_setting.setVisibility(View.VISIBLE);
            image_taste_set.setVisibility(View.INVISIBLE);
            timer_jiao_setting.setVisibility(View.INVISIBLE);
            image_weight_set.setVisibility(View.VISIBLE);
            kind_name_set.setVisibility(View.VISIBLE);
        }else if(taste_select_setting.isChecked()){
            timer_jiao_setting.setVisibility(View.VISIBLE);
            image_weight_set.setVisibility(View.INVISIBLE);
            up_jiao_setting.setVisibility(View.INVISIBLE);
            image_taste_set.setVisibility(View.VISIBLE);
            cw_layout_setting.setVisibility(View.VISIBLE);
        }else if(both_select_setting.isChecked()){
            timer_jiao_setting.setVisibility(View.VISIBLE);
            up_jiao_setting.setVisibility(View.VISIBLE);
            image_taste_set.setVisibility(View.INVISIBLE);
            image_weight_set.setVisibility(View.INVISIBLE);
            cw_layout_setting.setVisibility(View.VISIBLE);
            kind_name_set.setVisibility(View.VISIBLE);
        }else if(time_select_setting.isChecked()) {
            timer_jiao_setting.setVisibility(View.INVISIBLE);
            up_jiao_setting.setVisibility(View.INVISIBLE);
            image_taste_set.setVisibility(View.VISIBLE);
            image_weight_set.setVisibility(View.VISIBLE);
        }
    }

    public static void setChoiceInfo(TextView textView, String info){
        textView.setText(info);
    }

    /**
     * Snapshots the view through its drawing cache and writes it to /sdcard/shareimg.png, the file
     * showShare attaches. The save runs 1000 ms later on a Handler bound to the calling thread's
     * Looper, so the caller needs a Looper thread and the share should start only after the delay.
     * The cache is destroyed once the bitmap is saved.
     */
    public static void savePicture(final View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Handler mHandler=new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getDrawingCache may return null; savePicture(Bitmap, String) then logs and
                // returns without writing.
                HelpUtils.savePicture(view.getDrawingCache(),"shareimg.png");
                view.destroyDrawingCache();
            }
        },1000);
    }
    /**
     * 将位图以 JPEG 格式保存到 /sdcard/ 下
     * @param bitmap 要保存的位图
     * @param path 文件名
     */
    public static void savePicture(Bitmap bitmap, String path) {
        if(bitmap==null){
            Log.d("SSSSSSSSSSS", "savePicture: savePicture null ");
            return;
        }
        BufferedOutputStream bos = null;
        // The directory is created if missing; an existing file is reused and overwritten by the
        // stream.
        File filePath = new File("/sdcard/");
        if(!filePath.exists()){
            filePath.mkdirs();
        }

        File file = new File(filePath,path);
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Compresses as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("SSSSSSSSSSS", "savePicture: 保存成功");
    }

    /**
     * Same code table as setMessageToast but returns the text; empty or unknown codes give null
     * instead of echoing the input.
     */
    public static String getMessage(String result) {
        if(!TextUtils.isEmpty(result)){
            if(result.equals("1")){
                return "操作成功";
            }else if(result.equals("-1")){
                return "服务器异常";
            }else if(result.equals("-2")){
                return "设备离线";
            }else if(result.equals("-3")){
                return "参数无法进行烹饪";
            }
        }
        return null;
    }

    /**
     * Returns the position of bookTime in the list, and the last match wins; empty bookTime or no
     * match gives 0. mList must be non-null when bookTime is not empty.
     */
    public static int getTimeIndex(List<String> mList, String bookTime) {
        int index=0;
        if(!TextUtils.isEmpty(bookTime)){
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).equals(bookTime)){
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Month 1 to 12 maps to index 0 to 11; any other value gives 0, the same as the first month.
     */
    public static int getMonthIndex() {
        int month = DateUtils.month;
        int index=0;
        for (int i = 1; i < 13; i++) {
            if (month == i){
                index = i-1;
            }
        }
        return  index;
    }

    /**
     * Years from 2016 to this year map to 0 onwards. Any other year gives 0, the same as 2016.
     */
    public static int getYearIndex() {
        int year=DateUtils.year;
        int index=0;
        // The loop runs year - 2015 times and can only match on its last pass; a year two past
        // 2016 gives 2.
        for (int i = 2016; i <= year; i++) {
            if (year == i){
                index = i-2016;
            }
        }
        return  index;
    }

    /**
     * Days 1–31 map to 0–30; any other value gives 0.
     */
    public static int getDayIndex() {
        int day_of_month=DateUtils.day_of_month;
        int index=0;
        // Day 31 gives 30, the last wheel position.
        for (int i = 1; i < 32; i++) {
            if (day_of_month == i){
                index = i-1;
            }
        }
        return  index;
    }

    /**
     * Maps a cook-method name to the message shown when a booking's lead time is below that
     * method's minimum: 1 hour for the two rice modes, reheating and keeping warm, 3 hours for
     * soaking and 2 for porridge. Unknown or empty names give null.
     */
    public static String getTipInfo(String cook_method) {
       if(!TextUtils.isEmpty(cook_method)){
           if("标准煮饭".equals(cook_method)||"快煮饭".equals(cook_method)){
               return "预约煮饭时间不足1小时，预约失败";
           }else if( "泡米精煮".equals(cook_method)){
               return "预约煮饭时间不足3小时，预约失败";
           }else if( "煮粥".equals(cook_method)){
               return "预约煮粥时间不足2小时，预约失败";
           }else if("再加热".equals(cook_method)){
               return "预约再加热时间不足1小时，预约失败";
           }else if("保温".equals(cook_method)){
               return "预约保温时间不足1小时，预约失败";
           }
       }
        return null;
    }

    /**
     * Returns the absolute number of whole minutes between two "yyyy-MM-dd HH:mm:ss" times, with
     * seconds dropped: an end 1 h 25 min 40 s after the start gives 60 + 25 = 85. If either string
     * is empty or fails to parse, the default 10 is returned.
     */
    public static long getCookTime(String endTime, String startTime) {
        long mTime=10;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            if(!TextUtils.isEmpty(endTime)&&!TextUtils.isEmpty(startTime)) {
                d1 = sdf.parse(endTime);
                d2 = sdf.parse(startTime);
                long diff = d1.getTime() - d2.getTime();
                // Splitting into days, hours and minutes and adding them back gives diff / 60000
                // truncated toward zero, and the abs below makes the order of the two times
                // irrelevant.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                mTime = Math.abs((days*24*60+hours*60+minutes));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTime;
    }

    public static long getCookTimeSeconds(String endTime, String startTime) {
        long seconds=0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            if(!TextUtils.isEmpty(endTime)&&!TextUtils.isEmpty(startTime)) {
                d1 = sdf.parse(endTime);
                d2 = sdf.parse(startTime);

                // diff is start minus end here, the reverse of getCookTime, so the result is
                // positive only when startTime is later.
                long diff = d2.getTime() - d1.getTime();

                // Worked example: end 10:00:00 and start 11:30:15 on the same day give diff
                // 5415000 ms, days 0, hours 1, minutes 30, second 15, so seconds = 15 + 30*60 =
                // 1815.
                Long days = diff / (1000 * 60 * 60 * 24);

                Long hours = (diff / (1000 * 60 * 60) - days * 24) ;

                Long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60 );

                Long second =(diff / (1000 ) - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60 );

                // only the part below one hour, in seconds
                seconds = second+minutes*60;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }


    /**
     * Maps a method code to a wheel position: "1", "10" and "11" share position 0, "2" to "5" give
     * 1 to 4 and "9" gives 5. Unknown or empty codes also give 0.
     */
    public static int getCookMethIndex(String meth_work) {
            int index=0;
            if(!TextUtils.isEmpty(meth_work)){
                if("1".equals(meth_work)||"10".equals(meth_work)||"11".equals(meth_work)){
                    index=0;
                }else if("2".equals(meth_work)){
                    index=1;
                }else if("3".equals(meth_work)){
                    index=2;
                }else if("4".equals(meth_work)){
                    index=3;
                }else if("5".equals(meth_work)){
                    index=4;
                }else if("9".equals(meth_work)){
                    index=5;
                }
            }
        return index;
    }

    /**
     * Builds a customer-service dialog. Its confirm button opens the dialer with the number filled
     * in through ACTION_DIAL, which needs no call permission and leaves the call to the user;
     * cancel passes a null listener.
     */
    public static void callPhone(final FragmentActivity activity) {
        new SuperDialog.Builder(activity)
                .setTitle("联系客服")
                .setMessage("400-123-4567", Color.parseColor("#ff999999"),50, DimenRes.customPadding)
                .setPositiveButton("确定", Color.parseColor("#FF40c8c4"), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        Intent phoneIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                        activity.startActivity(phoneIntent);
                    }
                })
                .setNegativeButton("取消",Color.parseColor("#FF40c8c4"), null)
                .build();
    }

    /**
     * Formats the clock time leftTime minutes from now as HH:mm, so at 14:50 a value of 25 gives
     * "15:15". The product is int arithmetic, so leftTime above 35791 overflows before the long
     * addition.
     */
    public static String finishTime(int leftTime) {
        long curTime = System.currentTimeMillis() + leftTime * 60 * 1000;
        Date date=new Date(curTime);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
       return formatter.format(date).substring(0,5);
    }

    /**
     * Switches the taste and weight entries between active and disabled looks. Active uses the
     * push icons and text colour 0xb3000000, black at alpha 179/255 or about 70%; disabled uses
     * the grey icons and #999999 and makes both layouts unclickable.
     */
    public static void setAutoClickAble(ImageView image_taste_set, TextView taste_set,  LinearLayout taste,  ImageView image_weight_set, TextView weight_set, LinearLayout weight,boolean isAbleClick) {
        if(isAbleClick){
            image_taste_set.setImageResource(R.drawable.icon_taste_not_selected_push);
            taste.setClickable(true);
            taste_set.setTextColor(0xb3000000);
            weight.setClickable(true);
            image_weight_set.setImageResource(R.drawable.icon_weight_not_selected_push);
            weight_set.setTextColor(0xb3000000);
        }else{
            image_taste_set.setImageResource(R.drawable.icon_taste_dis);
            taste.setClickable(false);
            taste_set.setTextColor(Color.parseColor("#999999"));
            weight.setClickable(false);
            image_weight_set.setImageResource(R.drawable.icon_weight_dis);
            weight_set.setTextColor(Color.parseColor("#999999"));
        }
    }
}
