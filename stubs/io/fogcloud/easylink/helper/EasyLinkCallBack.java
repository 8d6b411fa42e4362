// Stand-in for FogCloud EasyLink's EasyLinkCallBack (not the SDK).
package io.fogcloud.easylink.helper;

public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
