/*
 * Builds the discover tab: it binds the layout's views, fills a vertical RecyclerView through
 * DiscoverAdapter and NetUtils.getDiscverData, and turns adapter callbacks and view clicks into
 * activity launches. onCreateView must bind the views before initDats uses discoverRecyclerView,
 * and initDats must create the adapter before setListener registers callbacks on it. The star
 * image also posts a sticky MessageEvent after starting CookBookActivity.
 */
package com.melbetix.dicooker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.discoveradapter.DiscoverAdapter;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.ui.CookBookActivity;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;
import com.melbetix.dicooker.ui.discover.DiscoverSecondActivity;
import com.melbetix.dicooker.ui.discover.SearchMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoverFragment extends Fragment {
    @BindView(R.id.discover_recycler_view)
    RecyclerView discoverRecyclerView;
    @BindView(R.id.star_image)
    ImageView starImage;
    @BindView(R.id.serch_edit)
    EditText serchEdit;
    Unbinder unbinder;
    private DiscoverAdapter adapter;
    private List<String> imgList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binding fills the @BindView fields; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initDats();
        setListener();
        return view;
    }

    private void initDats() {
        imgList = new ArrayList<>();
        adapter = new DiscoverAdapter(getContext());
        discoverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        discoverRecyclerView.setAdapter(adapter);
        // The adapter is attached to the RecyclerView before it is handed, with the context, to
        // NetUtils.getDiscverData.
        NetUtils.getDiscverData(adapter, getContext());

    }

    //监听

    private void setListener() {
        adapter.setOnTabClickListener(new DiscoverAdapter.setClickListener() {
            @Override
            public void setOnClickListener(int position) {
                // The clicked position goes under the "text" key as an int; the more callback
                // below uses the same key with a fixed value instead.
                Intent intent = new Intent(getActivity(), DiscoverSecondActivity.class);
                intent.putExtra("text", position);
                startActivity(intent);
            }

            @Override
            public void setEatClickListener(int recipesId) {
                // This callback and setLoopImageClick open the same detail screen, each passing
                // the recipe id as an int under "recipesId".
                Intent intent = new Intent(getActivity(), CookMenuDetailActivity.class);
                intent.putExtra("recipesId", recipesId);
                startActivity(intent);
            }

            @Override
            public void setMoreClickListener() {
                Intent intent = new Intent(getActivity(), DiscoverSecondActivity.class);
                intent.putExtra("text", 5);
                startActivity(intent);
            }

            @Override
            public void setLoopImageClick(int recipesId) {
                Intent intent = new Intent(getActivity(), CookMenuDetailActivity.class);
                intent.putExtra("recipesId", recipesId);
                startActivity(intent);
            }


        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view hierarchy is gone; a
        // later onCreateView binds again with a new Unbinder.
        unbinder.unbind();
    }

    /**
     * Both the star image and the search field route here, and each opens a different activity.
     */
    @OnClick({R.id.star_image, R.id.serch_edit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.star_image:
                intent = new Intent(getActivity(), CookBookActivity.class);
                startActivity(intent);
                // Posted as sticky so that the bus keeps the event, and a subscriber that
                // registers only after this post still receives it.
                EventBus.getDefault().postSticky(new MessageEvent("500"));
                break;
            case R.id.serch_edit:
                intent = new Intent(getActivity(), SearchMenuActivity.class);
                startActivity(intent);
                break;
        }
    }
}
