/*
 * Shows the user's collected recipes in a three-column grid, with pull-down to reload and pull-up
 * to load the next page of fifteen. onCreate reads the phone number, builds the list and adapter
 * and loads page one, then attaches listeners and registers with EventBus. Each successful fetch
 * appends its items to beanList and hands the whole list to the adapter. A sticky MessageEvent
 * with message "200" clears the list and reloads from page one. Tapping an item opens
 * CookMenuDetailActivity with that recipe's id.
 */
package com.melbetix.dicooker.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.CookBookRecyclerItemAdapter;
import com.melbetix.dicooker.bean.CollectRecipesBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CookBookActivity extends AppCompatActivity {

    @BindView(R.id.back_image)
    ImageView backImg;
    @BindView(R.id.cook_book_recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private String phone;
    /**
     * Page size sent with every request.
     */
    private int number = 15;
    /**
     * Page to request next, starting at 1. Pull-up raises it before the request, and a failure
     * lowers it again.
     */
    private int page = 1;
    private CookBookRecyclerItemAdapter cookBookAdapter;
    private RecyclerView cookBookRecycler;
    private List<String> list;
    private CollectRecipesBean recipsBean;
    private List<CollectRecipesBean.DataBean> beanList;
    private String message;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook_book);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);//添加当前activity到集合

        //状态栏
        setStatue();
        // 初始化手机号
        setUserData();

        // Must run before initListen, which uses the adapter created here, and before EventBus
        // registration, because a sticky event delivered on register clears beanList.
        initCookBookData();
        //事件接受
        initListen();
        //eventBus
        EventBus.getDefault().register(this);
    }

    private void setUserData() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    /**
     * Because the event is sticky, one posted before this screen registered is delivered when it
     * registers. The page is reset for any message, but only "200" clears and reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        message = event.getMessage();

        page = 1;
        if (message.equals("200")) {
            beanList.clear();
            getRecycleData(phone, number, page);
        }
    }

    private void initListen() {
        //下拉 上拉监听
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Clears the collected items so the reload starts from an empty list instead of
                // appending page one again.
                if (beanList != null) {
                    beanList.clear();
                }
                page = 1;
                getRecycleData(phone, number, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Page 1 loaded, so the first pull-up asks for page 2.
                page += 1;
                getRecycleData(phone, number, page);
            }
        });

        cookBookAdapter.setItemCookBookListener(new CookBookRecyclerItemAdapter.setOnItemCookBookItemListener() {
            @Override
            public void setItemCookBookClickListener(int recipesId) {
                // Passes the recipe id under the "recipesId" key.
                Intent intent = new Intent(CookBookActivity.this, CookMenuDetailActivity.class);
                intent.putExtra("recipesId", recipesId);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void initCookBookData() {
        //初始化数据
        beanList = new ArrayList<>();

        //get refreshable view
        cookBookRecycler = pullToRefreshRecyclerView.getRefreshableView();
        //刷新的时间
        String lable = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        // The label shows the time the screen was created and is not updated after later loads.
        pullToRefreshRecyclerView.getLoadingLayoutProxy().setLastUpdatedLabel(lable);

        cookBookAdapter = new CookBookRecyclerItemAdapter(this, 200);
        // Rows show three items each.
        cookBookRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        cookBookRecycler.setAdapter(cookBookAdapter);
        getRecycleData(phone, number, page);
    }

    private void setStatue() {
        //设置当前页面沉浸式的状态栏操作
        SetImmearBar.initTranslucentStatus(this);
    }

    @OnClick({R.id.back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
    }

    /**
     * 网络请求,收藏的菜谱
     *
     * @param phone
     * @param number
     * @param page
     */
    public void getRecycleData(String phone, int number, int page) {
        // A loading dialog opens for each request and is dismissed in both callbacks.
        DialogUtils.MakeLoadDialog(CookBookActivity.this);
        String url = DicookUrl.collectionFoodsUrl(phone, number, page);
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {

            @Override
            public void onFailed(Request request, IOException e) {
                // The pull ends, and the next pull-up asks for the page that failed again.
                pullToRefreshRecyclerView.onRefreshComplete();
                DialogUtils.DimssLoadDialog();
                // Uses the page argument of this request, so a failed first page sets the field to
                // 0 and the next pull-up requests page 1.
                CookBookActivity.this.page = page - 1;
            }

            @Override
            public void onSuccess(String response) {
                pullToRefreshRecyclerView.onRefreshComplete();
                DialogUtils.DimssLoadDialog();
                // Items are appended and the full list is passed on. After two full pages the
                // adapter receives all 30 items.
                if (response != null) {
                    Gson gson = new Gson();
                    recipsBean = gson.fromJson(response, CollectRecipesBean.class);
                    if (recipsBean.getData() != null) {
                        for (int i = 0; i < recipsBean.getData().size(); i++) {
                            beanList.add(recipsBean.getData().get(i));
                        }
                        cookBookAdapter.addData(beanList);
                    }
                    // With no items, pulling is turned off in both directions, so only a "200"
                    // event can load the list again.
                    if (beanList.size() <= 0) {
                        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate, so events are no longer delivered to
        // a closed screen.
        EventBus.getDefault().unregister(this);//解除eventbus
    }
}
