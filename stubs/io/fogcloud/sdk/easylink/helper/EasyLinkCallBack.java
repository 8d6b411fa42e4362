// Stand-in for FogCloud EasylinkP2P's EasyLinkCallBack (not the SDK).
package io.fogcloud.sdk.easylink.helper;

public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
