/*
 * Runs on every edit of the search box. It switches the screen between the keyword panel and the
 * shared list and, for non-empty text, asks the server for matching recipe names. Each edit sends
 * a new request. When a reply arrives, it is compared with the box's current text, so a late reply
 * for older text cannot overwrite newer suggestions. The watcher holds only the views and adapter
 * it was given, and a failed request leaves the screen as it was.
 */
package com.melbetix.dicooker.utils;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.melbetix.dicooker.adapter.searchadapter.ContentAdapter;
import com.melbetix.dicooker.bean.SearchTextBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Search box watcher. Empty text shows the hot and recent keywords; any text shows the delete icon
 * and the recipe names matching it (suggestions) in the list that search results also use.
 */
public class SearchEditTextWatch implements TextWatcher {
    private final EditText editText;
    private final ImageView deleteIcon;
    private final ContentAdapter contentAdapter;
    private final LinearLayout hotRecently;
    private final PullToRefreshRecyclerView pullToRefresh;
    private final LinearLayout errorLayout;

    public SearchEditTextWatch(EditText editText, ImageView deleteIcon, ContentAdapter contentAdapter,
                               LinearLayout hotRecently, PullToRefreshRecyclerView pullToRefresh, LinearLayout errorLayout) {
        this.editText = editText;
        this.deleteIcon = deleteIcon;
        this.contentAdapter = contentAdapter;
        this.hotRecently = hotRecently;
        this.pullToRefresh = pullToRefresh;
        this.errorLayout = errorLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so text made only of spaces counts as empty and brings back the keyword panel.
        final String text = s.toString().trim();
        // Any earlier error panel is hidden on every edit, empty or not.
        errorLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(text)) {
            deleteIcon.setVisibility(View.GONE);
            hotRecently.setVisibility(View.VISIBLE);
            pullToRefresh.setVisibility(View.GONE);
            // Clearing the adapter keeps old suggestions from showing if text is typed again
            // before the next reply arrives.
            contentAdapter.setListData(new ArrayList<String>(), "");
            return;
        }
        deleteIcon.setVisibility(View.VISIBLE);
        hotRecently.setVisibility(View.GONE);
        pullToRefresh.setVisibility(View.VISIBLE);
        // Pull-to-refresh stays off while suggestions are listed.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        // A search puts its result adapter on the shared list; typing again brings suggestions back.
        RecyclerView recyclerView = pullToRefresh.getRefreshableView();
        if (recyclerView.getAdapter() != contentAdapter) {
            recyclerView.setAdapter(contentAdapter);
        }
        // The trimmed text is sent, so typing " rice " asks for suggestions for "rice".
        OkHttpManager.getInstance().getNet(DicookUrl.searchTextUrl(text), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // A reply for an earlier text is dropped.
                if (!text.equals(editText.getText().toString().trim())) {
                    return;
                }
                // Names are kept in the server's order. A null body or null data gives an empty
                // list, which is still passed to the adapter.
                SearchTextBean bean = new Gson().fromJson(response, SearchTextBean.class);
                List<String> names = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (SearchTextBean.DataBean data : bean.getData()) {
                        names.add(data.getName());
                    }
                }
                contentAdapter.setListData(names, text);
            }

            // Failures are ignored; the list keeps whatever it showed before.
            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }
}
