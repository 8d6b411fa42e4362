/*
 * Shows the cook-history detail layout and binds Butter Knife to it; it does nothing else.
 */
package com.melbetix.dicooker.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

public class CookHistoryItemDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook_history_item_detail);
        ButterKnife.bind(this);


    }
}
