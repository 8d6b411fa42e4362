// Small replacement written for this project, not the original SlidingMenu library: the type
// only, as the app declares a field of it and never builds one.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    public SlidingMenu(Context context) {
        super(context);
    }
}
