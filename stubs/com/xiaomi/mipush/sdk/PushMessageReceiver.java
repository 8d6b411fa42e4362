// Stand-in for MiPush's PushMessageReceiver (not the SDK): the app's receiver extends it and is
// declared in the manifest for com.xiaomi.mipush.RECEIVE_MESSAGE; the MiPushClient stand-in
// broadcasts each pushed text to it (extra "content"), which reaches onReceivePassThroughMessage.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.content = intent.getStringExtra("content");
        onReceivePassThroughMessage(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
