package com.melbetix.dicooker.adapter.discoveradapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.melbetix.dicooker.bean.DiscoverBean;
import com.squareup.picasso.Picasso;

/**
 * One page of the discover banner (DiscoverAdapter row 0): the top recipe's image, loaded from its
 * imgUrl as the other discover rows load theirs.
 */
public class LocalImageHolderView implements Holder<DiscoverBean.DataBean.TopRecipesBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, DiscoverBean.DataBean.TopRecipesBean data) {
        Picasso.with(context).load(data.getImgUrl()).into(imageView);
    }
}
