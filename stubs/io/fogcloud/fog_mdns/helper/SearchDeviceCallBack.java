// Stand-in for FogCloud mDNS's SearchDeviceCallBack (not the SDK): a class whose methods do
// nothing unless overridden, since callers override only some of them.
package io.fogcloud.fog_mdns.helper;

import org.json.JSONArray;

public class SearchDeviceCallBack {
    public void onSuccess(int code, String message) {
    }

    public void onFailure(int code, String message) {
    }

    /** devices: one JSON object per cooker found, with at least "MAC", "IP" and "Name". */
    public void onDevicesFind(int code, JSONArray devices) {
    }
}
