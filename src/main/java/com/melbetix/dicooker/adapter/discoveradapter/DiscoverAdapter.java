/*
 * Builds a four-row discovery screen in a RecyclerView: row 0 a rotating image banner, row 1 four
 * category tabs, row 2 a recommended-recipes panel and row 3 a nested list of popular recipes.
 * Callers set a listener with setOnTabClickListener and hand in the three lists with addDatas,
 * which rebinds every row; until then the banner and recommended rows are bound without content.
 * Taps in the first three rows go to the shared listener as tab numbers or recipe ids, while taps
 * in the popular list open CookMenuDetailActivity directly with the recipe id as an extra.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.itheima.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.DiscoverBean;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;

import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used for inflating, for Picasso image loads and for starting the detail activity from row 3.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Receives the taps of the banner, tab and recommended rows; it has to be set before the user
     * taps one of them, since those handlers call it directly.
     */
    private setClickListener setClickListener;
    /**
     * Recommended recipes for row 2; entries 0 to 3 are read there.
     */
    private List<DiscoverBean.DataBean.RecommendRecipesBean> list;
    /**
     * Popular recipes for row 3, handed to the nested adapter and used to map a tapped position
     * back to a recipe id.
     */
    private List<DiscoverBean.DataBean.HotRecipesBean> hotRecipesBeanList;
    /**
     * Banner pages for row 0; the banner's page index is also an index into this list.
     */
    private List<DiscoverBean.DataBean.TopRecipesBean> imgList;
    /**
     * Replaced by a new instance each time row 3 is bound.
     */
    private DiscoverHotFoodsAdapter hotFoodsAdapter;

    /**
     * setOnClickListener gets the category number 1 to 4, setEatClickListener and
     * setLoopImageClick get a recipe id from the recommended list or the banner list, and
     * setMoreClickListener carries no data.
     */
    public interface setClickListener{
        void setOnClickListener(int tab);
        void setEatClickListener(int recipesId);
        void setMoreClickListener();
        void setLoopImageClick(int recipesId);

    }

    public DiscoverAdapter(Context mContext){
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setOnTabClickListener(setClickListener listener){
        this.setClickListener = listener;
    }

    /**
     * Stores the three references as given and calls notifyDataSetChanged, so all four rows
     * rebind; a null list leaves row 0 or row 2 without content, and for row 3 the nested adapter
     * shows zero items.
     */
    public void addDatas(List<DiscoverBean.DataBean.RecommendRecipesBean> list,List<DiscoverBean.DataBean.HotRecipesBean> hotRecipesBeanList,
                         List<DiscoverBean.DataBean.TopRecipesBean> imgList){
        this.list = list;
        this.hotRecipesBeanList = hotRecipesBeanList;
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // viewType comes from getItemViewType, which only yields 0 to 3; any other value would
        // leave holder null.
        switch (viewType){
            case 0:
                view = inflater.inflate(R.layout.dicover_recycler_view_page,null);
                holder = new ViewPagerViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.discover_kinds_item,parent,false);
                holder = new FoodKindsViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.discover_what_eat_recycler_layout, parent, false);
                holder = new WhatEateViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.discover_hot_foods_layout,null);
                holder = new HotFoodsViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the four positions used here the view type equals the position, so case 0 is the
        // first row and case 3 the last.
        switch(getItemViewType(position)){
            case 0:
                // The banner is only configured once image data exists; before addDatas the row
                // shows its inflated layout unchanged.
                if(imgList != null){
                    final ViewPagerViewHolder viewHoler = (ViewPagerViewHolder)holder;
                    // The creator builds one LocalImageHolderView per page of imgList, and
                    // startTurning(2000) makes the banner advance on its own every 2000 ms.
                    viewHoler.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, imgList).startTurning(2000);
                    viewHoler.banner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position is the page index, so the tap reports the recipe id of that
                            // entry of imgList.
                            setClickListener.setLoopImageClick(imgList.get(position).getRecipesId());
                        }
                    });
                    viewHoler.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Pages are counted from 0, so one is added: the third page gives 2 +
                            // 1 = 3 and then "3", because the addition runs before the string
                            // concatenation.
                            viewHoler.currentIndex.setText(position + 1 + "");
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // With five images and the third page selected, the two labels read "3" and
                    // "/5".
                    viewHoler.totalIndex.setText("/" + imgList.size());
                }
                break;
            case 1:
                // Tab numbers are fixed by view, not by data: tabOne to tabFour report 1 to 4 to
                // the listener.
                FoodKindsViewHolder foodKindsHolder = (FoodKindsViewHolder)holder;
                foodKindsHolder.tabOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickListener.setOnClickListener(1);
                    }
                });
                foodKindsHolder.tabTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickListener.setOnClickListener(2);
                    }
                });
                foodKindsHolder.tabThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickListener.setOnClickListener(3);
                    }
                });
                foodKindsHolder.tabFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setClickListener.setOnClickListener(4);
                    }
                });
                break;
            case 2:
                WhatEateViewHolder whatEateHolder = (WhatEateViewHolder)holder;
                // This row reads list entries 0 to 3: names and click targets come from entries 0
                // to 2, and a fourth image comes from entry 3. A place whose entry the list lacks
                // stays empty and its tap does nothing.
                if(list != null){
                    whatEateHolder.eatOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(list.size() > 0){
                                setClickListener.setEatClickListener(list.get(0).getRecipesId());
                            }
                        }
                    });
                    whatEateHolder.eatTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(list.size() > 1){
                                setClickListener.setEatClickListener(list.get(1).getRecipesId());
                            }
                        }
                    });
                    whatEateHolder.eatThree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(list.size() > 2){
                                setClickListener.setEatClickListener(list.get(2).getRecipesId());
                            }
                        }
                    });
                    whatEateHolder.eatMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "more" tile does not depend on the list size, unlike the three
                            // recipe tiles above.
                            setClickListener.setMoreClickListener();
                        }
                    });
                    whatEateHolder.textOne.setText(list.size() > 0 ? list.get(0).getName() : "");
                    whatEateHolder.textTwo.setText(list.size() > 1 ? list.get(1).getName() : "");
                    whatEateHolder.textThree.setText(list.size() > 2 ? list.get(2).getName() : "");
                    Picasso.with(mContext).load(list.size() > 0 ? list.get(0).getImgUrl() : null).into(whatEateHolder.picOne);
                    Picasso.with(mContext).load(list.size() > 1 ? list.get(1).getImgUrl() : null).into(whatEateHolder.picTwo);
                    Picasso.with(mContext).load(list.size() > 2 ? list.get(2).getImgUrl() : null).into(whatEateHolder.picThree);
                    Picasso.with(mContext).load(list.size() > 3 ? list.get(3).getImgUrl() : null).into(whatEateHolder.picFour);
                }
                break;
            case 3:
               HotFoodsViewHolder hotFoodsHolder = (HotFoodsViewHolder)holder;
               // Built from the current hotRecipesBeanList on every bind, so after addDatas the
               // nested list shows the new data.
               hotFoodsAdapter = new DiscoverHotFoodsAdapter(mContext,hotRecipesBeanList);
               hotFoodsHolder.recyclerView.setAdapter(hotFoodsAdapter);
               // The nested list scrolls vertically inside the last row of the outer list.
               hotFoodsHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
               hotFoodsAdapter.setHotImageOnClickListener(new DiscoverHotFoodsAdapter.SetOnHotImageClickListener() {
                   @Override
                   public void setHotImageClickListener(int position) {
                       Intent intent = new Intent(mContext, CookMenuDetailActivity.class);
                       intent.putExtra("recipesId",hotRecipesBeanList.get(position).getRecipesId());
                       mContext.startActivity(intent);
                   }
               });
        }

    }

    @Override
    public int getItemCount() {
        // Always four rows, independent of how many entries the lists hold.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to their own types and every later position to 3; with four
        // rows only position 3 reaches that last return.
        if(position == 0) {
            return 0;
        }else if(position == 1){
            return 1;
        }else if(position == 2){
            return 2;
        }
        return 3;
    }

    /**
     * 滚动viewpage
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder{
        /**
         * The auto-turning banner whose pages come from imgList.
         */
        @BindView(R.id.discover_view_page)
        ConvenientBanner banner;
       /**
        * Shows the 1-based number of the selected page, and totalIndex shows "/" followed by the
        * page count.
        */
       @BindView(R.id.current_img_index)
      TextView  currentIndex;
      @BindView(R.id.total_imgs)
      TextView totalIndex;
        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // DiscoverAdapter$ViewPagerViewHolder_ViewBinding, which throws if one of the ids is
            // missing from the row layout.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 食物种类
     */
    class FoodKindsViewHolder extends RecyclerView.ViewHolder{

        /**
         * Each tab reports its own fixed number 1 to 4 when tapped.
         */
        @BindView(R.id.tab_one)
        LinearLayout tabOne;
        @BindView(R.id.tab_two)
        LinearLayout tabTwo;
        @BindView(R.id.tab_three)
        LinearLayout tabThree;
        @BindView(R.id.tab_four)
        LinearLayout tabFour;
        public FoodKindsViewHolder(View itemView) {
            super(itemView);
            // Fills the four tab fields through DiscoverAdapter$FoodKindsViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 今天吃什么菜
     */
    class WhatEateViewHolder extends RecyclerView.ViewHolder{
        /**
         * eatOne to eatThree pair with list entries 0 to 2; eatMore opens the "more" action.
         */
        @BindView(R.id.eat_one)
        RelativeLayout eatOne;
        @BindView(R.id.eat_two)
        RelativeLayout eatTwo;
        @BindView(R.id.eat_three)
        RelativeLayout eatThree;
        @BindView(R.id.eat_more)
        RelativeLayout eatMore;
        /**
         * Labels exist only for entries 0 to 2.
         */
        @BindView(R.id.text_one)
        TextView textOne;
        @BindView(R.id.text_two)
        TextView textTwo;
        @BindView(R.id.text_three)
        TextView textThree;
        /**
         * picOne to picFour show the images of list entries 0 to 3.
         */
        @BindView(R.id.pic_one)
        RoundedImageView picOne;
        @BindView(R.id.pic_two)
        RoundedImageView picTwo;
        @BindView(R.id.pic_three)
        RoundedImageView picThree;
        @BindView(R.id.pic_four)
        RoundedImageView picFour;

        public WhatEateViewHolder(View itemView) {
            super(itemView);
            // Fills all eleven fields through DiscoverAdapter$WhatEateViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 热门食物
     */
    class HotFoodsViewHolder extends RecyclerView.ViewHolder{
        /**
         * Hosts the nested DiscoverHotFoodsAdapter set up in case 3 of onBindViewHolder.
         */
        @BindView(R.id.discover_hot_foods_recy)
        RecyclerView recyclerView;
        public HotFoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
