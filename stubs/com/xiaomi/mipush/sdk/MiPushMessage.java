// Stand-in for MiPush's MiPushMessage (not the SDK): a pushed message, of which only the text is kept.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    String content;

    public String getContent() {
        return content;
    }
}
