/*
 * Runs the recipe search screen: before a search it shows recent and hot search tags, and after
 * one it switches the same pull-to-refresh list from text suggestions to paged results. onCreate
 * must keep its order: the phone number is read before the recent-search request needs it, and
 * initRecycler creates contentAdapter before setListener hands it to the text watcher. Tag taps,
 * suggestion taps and the search button all end in setSearchResult, which resets paging, installs
 * a fresh result adapter and fetches page 1. A sticky EventBus message "ok" and a successful clear
 * both reload the recent tags.
 */
package com.melbetix.dicooker.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.searchadapter.ContentAdapter;
import com.melbetix.dicooker.adapter.searchadapter.SearchResultAdapter;
import com.melbetix.dicooker.bean.SearchTextBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;
import com.melbetix.dicooker.utils.CbUtils;
import com.melbetix.dicooker.utils.SearchEditTextWatch;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMenuActivity extends AppCompatActivity implements ContentAdapter.setOnItemClickListener {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.serch_edit)
    EditText serchEdit;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.clear_all)
    TextView clearAll;
    @BindView(R.id.recently_layout)
    LinearLayout recentlyLayout;
    @BindView(R.id.start_search)
    TextView startSearch;
    @BindView(R.id.hot_recetenly)
    LinearLayout hotRecetenly;
    @BindView(R.id.serach_result_pull)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.search_result_layout)
    LinearLayout searchResultLayout;
    @BindView(R.id.recently_flow)
    TagFlowLayout recentlyFlow;
    @BindView(R.id.hot_flow)
    TagFlowLayout hotFlow;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    private ContentAdapter contentAdapter;
    /**
     * Hot tag texts, set in the same callback that gives hotFlow its adapter, so a tag's position
     * indexes this array directly.
     */
    private String[] labels;
    /**
     * Recent tag texts; idList holds the recipe id at the same position, and both are rebuilt
     * together in getRecentlySearchData.
     */
    private String[] recently;
    private RecyclerView serachResultRecycle;
    private SearchResultAdapter resultAdapter;
    /**
     * Keyword of the current search, read by the refresh callbacks so that pulls repeat the latest
     * search.
     */
    private String searchText;
    /**
     * Used as the user key in the recent-search, result and clear URLs.
     */
    private String phone;
    private String message;
    private List<String> idList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_menu);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        // Registered before loading, so a sticky MessageEvent posted earlier is delivered right
        // away on the main thread.
        EventBus.getDefault().register(this);
        CbUtils.setTooBar(this);
        initView();
        // Must precede setData, whose recent-search URL is built from phone.
        setUserData();
        setData();
        // Must precede setListener, which passes contentAdapter to the text watcher and sets its
        // click listener.
        initRecycler();
        setListener();
    }

    private void setUserData() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        message = msg.getMessage();
        // Only the exact text "ok" triggers a reload; any other message is stored in message and
        // otherwise ignored.
        if (message.equals("ok")) {
            getRecentlySearchData();
        }
    }

    private void initView() {
        hotRecetenly.setVisibility(View.VISIBLE);
    }

    private void setData() {
        getRecentlySearchData();
        getHotSearchData();
    }


    private void initRecycler() {
        setSearchText();
    }

    private void setListener() {
        // The watcher receives the field, the delete icon, the suggestion adapter and the panels
        // it may show or hide.
        serchEdit.addTextChangedListener(new SearchEditTextWatch(serchEdit, deleteIcon, contentAdapter, hotRecetenly, pullToRefreshRecyclerView, errorLayout));
        contentAdapter.setItemClickListener(this);
        hotFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hot tags carry no recipe id, so the search is sent with an empty type id.
                setSearchResult(labels[position], "");
                return false;
            }
        });
        recentlyFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Recent tags pass the id stored at the same position, since recently and idList
                // are filled in one loop.
                setSearchResult(recently[position], idList.get(position));
                return false;
            }
        });
    }

    @OnClick({R.id.back_img, R.id.delete_icon, R.id.start_search, R.id.clear_all, R.id.serch_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.delete_icon:
                serchEdit.setText("");
                break;
            case R.id.start_search:
                // Searches whatever is typed, empty text included, with no type id.
                setSearchResult(serchEdit.getText().toString(), "");
                break;
            case R.id.clear_all:
                // The list is reloaded only after the server answers the delete request.
                deletRecentlySearch();
                break;
        }
    }

    @Override
    public void setItemClick(int position) {
        // The position indexes the suggestion adapter's current list, so the tapped suggestion's
        // text becomes the keyword.
        setSearchResult(contentAdapter.getListData().get(position), "");
    }

    /**
     * Shows the list panel and hides the recent and hot tags; searchResultLayout and errorLayout
     * are left as they are.
     */
    public void setSearchResultVisiable() {
        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        hotRecetenly.setVisibility(View.GONE);
    }

    public void setSearchText() {
        // The suggestion adapter is installed on the same RecyclerView that later shows results,
        // and setSearchResult replaces it there.
        serachResultRecycle = pullToRefreshRecyclerView.getRefreshableView();
        contentAdapter = new ContentAdapter(this);
        serachResultRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        serachResultRecycle.setAdapter(contentAdapter);
    }

    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int row = 10;

    public void setSearchResult(String text, final String typeId) {
        searchText = text;
        // a new search always starts from the first page
        page = 1;
        setSearchResultVisiable();
        // Refreshing in both directions is enabled only once a search starts.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        String label = DateUtils.formatDateTime(getApplicationContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshRecyclerView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // A new adapter for each search keeps earlier results out of a new query.
        resultAdapter = new SearchResultAdapter(this);
        serachResultRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        serachResultRecycle.setAdapter(resultAdapter);
        // The initial fetch passes 0 as the last argument, the same value as a pull-up, while a
        // pull-down passes 1.
        NetUtils.getSearchResutl(DicookUrl.searchResultUrl(page, text, row, phone, typeId), resultAdapter, errorLayout, pullToRefreshRecyclerView, 0);
        // The listener is replaced on each search, which binds it to this search's typeId; the
        // keyword comes from searchText and the page from the shared counter.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = 1;
                NetUtils.getSearchResutl(DicookUrl.searchResultUrl(1, searchText, row, phone, typeId), resultAdapter, errorLayout, pullToRefreshRecyclerView, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page rises before the request: after a search the first pull-up fetches page
                // 2 with row 10.
                page = page + 1;
                NetUtils.getSearchResutl(DicookUrl.searchResultUrl(page, searchText, row, phone, typeId), resultAdapter, errorLayout, pullToRefreshRecyclerView, 0);
            }
        });
        resultAdapter.setClickListener(new SearchResultAdapter.setOnItemClickListener() {
            @Override
            public void onItemClickListener(String recipeId) {
                // parseInt throws NumberFormatException on a non-numeric id; the detail screen
                // receives the id as an int extra.
                int keyId = Integer.parseInt(recipeId);
                Intent intent = new Intent(SearchMenuActivity.this, CookMenuDetailActivity.class);
                intent.putExtra("recipesId", keyId);
                startActivity(intent);

            }
        });

    }

    public void getHotSearchData() {
        OkHttpManager.getInstance().getNet(DicookUrl.getHotSrarchUrl(), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The reply is parsed as a SearchTextBean, whose data list yields one tag per
                // entry, in order.
                SearchTextBean searchTextBean = gson.fromJson(response, SearchTextBean.class);
                List<SearchTextBean.DataBean> data = searchTextBean.getData();
                labels = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    labels[i] = data.get(i).getName();
                }
                // The adapter wraps labels, so the position given to onTagClick indexes labels.
                hotFlow.setAdapter(new TagAdapter<String>(labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String keyWord) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_item,
                              hotFlow, false);
                        tv.setText(keyWord);
                        return tv;
                    }
                });
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }

    public void getRecentlySearchData() {
        // The callback makes a fresh id list with recently, so two loads never mix their ids and
        // the tags shown keep theirs until the reply.
        OkHttpManager.getInstance().getNet(DicookUrl.getRecentlySearchUrl(phone), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                SearchTextBean searchTextBean = gson.fromJson(response, SearchTextBean.class);
                List<SearchTextBean.DataBean> data = searchTextBean.getData();
                recently = null;
                // The array is sized from the reply, so an empty data list yields no tags.
                recently = new String[data.size()];
                idList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    recently[i] = data.get(i).getName();
                    // The id is kept as a string because setSearchResult takes the type id as
                    // text.
                    idList.add(data.get(i).getRecipesId() + "");
                }
                recentlyFlow.setAdapter(new TagAdapter<String>(recently) {
                    @Override
                    public View getView(FlowLayout parent, int position, String keyWord) {
                        TextView tv = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.flow_item,
                                recentlyFlow, false);
                        tv.setText(keyWord);
                        return tv;
                    }
                });
                // Receives the reply's entry count, zero included, after the new tags are in
                // place.
                HelpUtils.setVisable(recentlyLayout, data.size());
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }


    public void deletRecentlySearch() {
        // Clearing is a GET to the delete URL built for this phone.
        OkHttpManager.getInstance().getNet(DicookUrl.setDeleteRecentlySearchUrl(phone), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Reloading, rather than emptying the tags locally, shows what the server now
                // holds.
                getRecentlySearchData();
            }

            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops event delivery once the screen is stopped.
        EventBus.getDefault().unregister(this);
    }

}
