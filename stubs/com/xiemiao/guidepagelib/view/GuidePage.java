// Small replacement written for this project, not the original guidepagelib library: swipeable
// full-screen guide images with dot indicators and an entry button on the last page.
package com.xiemiao.guidepagelib.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GuidePage extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView entry;
    private List<Integer> images = new ArrayList<>();
    private int selectedColor;
    private int normalColor;
    private int dotSize;

    public GuidePage(Context context) {
        this(context, null);
    }

    public GuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams ilp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ilp.bottomMargin = (int) (24 * density);
        addView(indicator, ilp);
        entry = new TextView(context);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding((int) (24 * density), (int) (8 * density), (int) (24 * density), (int) (8 * density));
        entry.setVisibility(GONE);
        LayoutParams elp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        elp.bottomMargin = (int) (56 * density);
        addView(entry, elp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
    }

    public GuidePage setLocalImageResList(List<Integer> imageResList) {
        images = imageResList;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(images.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updatePage(viewPager.getCurrentItem());
        return this;
    }

    /** Round dots of size pixels: the current page in selectedColor, the others in normalColor. */
    public GuidePage setOvalIndicator(int selectedColor, int normalColor, int size) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.dotSize = size;
        updatePage(viewPager.getCurrentItem());
        return this;
    }

    /** The button shown on the last page; textSize in sp, background a drawable resource. */
    public GuidePage setOnEntryClickListener(String text, int textColor, int textSize, int backgroundRes,
                                             OnClickListener listener) {
        entry.setText(text);
        entry.setTextColor(textColor);
        entry.setTextSize(textSize);
        entry.setBackgroundResource(backgroundRes);
        entry.setOnClickListener(listener);
        updatePage(viewPager.getCurrentItem());
        return this;
    }

    private void updatePage(int position) {
        indicator.removeAllViews();
        if (dotSize > 0) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                oval.setColor(i == position ? selectedColor : normalColor);
                dot.setBackground(oval);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
                lp.leftMargin = lp.rightMargin = dotSize / 2;
                indicator.addView(dot, lp);
            }
        }
        boolean last = !images.isEmpty() && position == images.size() - 1;
        entry.setVisibility(last && entry.getText().length() > 0 ? VISIBLE : GONE);
    }
}
