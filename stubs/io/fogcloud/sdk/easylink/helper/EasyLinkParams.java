// Stand-in for FogCloud EasylinkP2P's EasyLinkParams (not the SDK): the Wi-Fi to hand to the cooker.
package io.fogcloud.sdk.easylink.helper;

public class EasyLinkParams {
    public String ssid;
    public String password;
    /** How long to keep trying, in milliseconds. */
    public int runSecond;
    public int sleeptime;
}
