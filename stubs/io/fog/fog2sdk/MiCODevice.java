// Stand-in for FogCloud's MiCODevice (not the SDK): callers only construct it, so it holds the
// context and nothing else.
package io.fog.fog2sdk;

import android.content.Context;

public class MiCODevice {
    private final Context context;

    public MiCODevice(Context context) {
        this.context = context;
    }
}
