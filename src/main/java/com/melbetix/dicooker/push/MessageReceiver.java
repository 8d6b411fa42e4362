package com.melbetix.dicooker.push;

import android.content.Context;

import com.bean.EventMsg;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * The MiPush receiver: each pass-through message's text goes to EventBus as a sticky EventMsg, as
 * the screens read it ("DICOOK_GET_STATUS&<deviceCode>", "NEW_MESSAGE_CENTER", "NEW_DEVICE_MANAGE",
 * "NEW_FEEDBACK"). While 禁止接收 is on (AccpectMessageSetActivity), from its start hour up to its
 * finish hour only the status pushes pass.
 */
public class MessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String content = message.getContent();
        if (content.contains("DICOOK_GET_STATUS") || !notReceiving(context)) {
            EventBus.getDefault().postSticky(new EventMsg(content));
        }
    }

    private static boolean notReceiving(Context context) {
        if (!"1".equals(SharePreUtil.GetShareString(context, "setNoMessage"))) {
            return false;
        }
        String start = SharePreUtil.GetShareString(context, "noMessageStart");
        String finish = SharePreUtil.GetShareString(context, "noMessageFinish");
        int from = Integer.parseInt(start == null ? "00" : start);
        int to = Integer.parseInt(finish == null ? "24" : finish);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return from <= to ? hour >= from && hour < to : hour >= from || hour < to;
    }
}
