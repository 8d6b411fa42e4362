// Small replacement written for this project, not the original AutoLayout library: the activity
// base class only, without the screen-size scaling of layouts.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
