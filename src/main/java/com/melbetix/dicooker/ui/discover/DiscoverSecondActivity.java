/*
 * Shows one discover category as a pull-to-refresh vertical list of recipes, titled from the
 * integer the starting intent passes under "text". onCreate binds the views, then setData builds
 * the adapter and list and loads page 1, then setListener wires refreshing and item clicks.
 * Pulling down resets the shared page counter to 1 and pulling up raises it; both go through
 * getDataUrl, which hands the URL, adapter, mode flag and refresh view to NetUtils. Tapping a
 * result opens CookMenuDetailActivity with the recipe id as an int under "recipesId".
 */
package com.melbetix.dicooker.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.searchadapter.SearchResultAdapter;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

public class DiscoverSecondActivity extends AppCompatActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;
    private Intent intent;
    /**
     * Category read from the intent; the value 5 makes getDataUrl use the search URL, and any
     * other value is sent as the type.
     */
    private int typePosition;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    /**
     * One-based page number, shared by both refresh directions and read by getDataUrl when it
     * builds the URL.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_second);
        // Binding must come before setData, which reads titleText and pullToRefresh.
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        setData();
        setListener();
    }

    private void setData() {
        intent = getIntent();
        // Falls back to 1 when the intent carries no "text" extra.
        typePosition = intent.getIntExtra("text", 1);
        Log.d("SSSSSSSSSSSSSSS", "setData: typePosition==" + typePosition);
        HelpUtils.setText(typePosition, titleText);
        adapter = new SearchResultAdapter(this);
        recyclerView = pullToRefresh.getRefreshableView();
        // BOTH enables pull-down and pull-up, so both callbacks in setListener can fire.
        pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // The label is computed once here from the current time, with date and time abbreviated,
        // and this code does not renew it on later refreshes.
        String label = DateUtils.formatDateTime(getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefresh.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The first load uses page 1 and the same mode value, 1, as a pull-down refresh.
        getDataUrl(1);
    }

    private void setListener() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                getDataUrl(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page is raised before the request, so the first pull-up after the initial
                // load asks for page 2.
                page = page + 1;
                getDataUrl(0);
            }
        });
        adapter.setClickListener(new SearchResultAdapter.setOnItemClickListener() {
            @Override
            public void onItemClickListener(String typeId) {
                // parseInt throws NumberFormatException if the adapter hands back a non-numeric
                // id; the detail screen receives the id as an int extra.
                int keyId = Integer.parseInt(typeId);
                Intent intent1 = new Intent(DiscoverSecondActivity.this, CookMenuDetailActivity.class);
                intent1.putExtra("recipesId", keyId);
                startActivity(intent1);
            }
        });
    }

    public void getDataUrl(final int mode) {
        // Type 5 queries the search endpoint with an empty keyword and 10 rows per page instead of
        // the category endpoint.
        if (typePosition == 5) {
            NetUtils.getDiscoverSecondData(DicookUrl.searchResultSecondUrl(page, "", 10), adapter, mode, pullToRefresh, this);
        } else {
            Log.d("SSSSSSSSSS", "getDataUrl: page=" + page + "type=" + typePosition);
            NetUtils.getDiscoverSecondData(DicookUrl.getDiscoverSecondUrl(page, typePosition), adapter, mode, pullToRefresh, DiscoverSecondActivity.this);
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
