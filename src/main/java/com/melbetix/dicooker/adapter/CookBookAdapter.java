/*
 * RecyclerView adapter for the collected-recipe list, one row per CollectRecipesBean, where each
 * row holds a nested RecyclerView and a title. addCookBookData replaces the list and addTagDelete
 * stores a tag, and both force a full refresh. The row count follows the list and is zero until
 * data arrives. Holders bind their views through ButterKnife when created, and setDiaologDelte
 * builds a confirmation dialog that, on confirm, shows a toast with both positions and closes.
 */
package com.melbetix.dicooker.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CollectRecipesBean;
import com.tools.CommomDialog;

import java.util.List;

public class CookBookAdapter extends RecyclerView.Adapter<CookBookAdapter.CookBookViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<CollectRecipesBean> list;
    private CookBookRecyclerItemAdapter adapter;

    public CookBookAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);

    }

    public void addCookBookData(List<CollectRecipesBean> list) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    private int tag;

    public void addTagDelete(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    @Override
    public CookBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the
        // RecyclerView's layout params without being added twice.
        View view = inflater.inflate(R.layout.cook_book_recycle_layout, parent, false);
        return new CookBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CookBookViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class CookBookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cook_book_recycler_item_recycler)
        RecyclerView recyclerView;
        @BindView(R.id.title_info)
        TextView textView;

        public CookBookViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setDiaologDelte(final int position, final int currentPosition) {
        CommomDialog dialog = new CommomDialog(mContext, R.style.dialog,
                "确认删除菜谱？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only a confirm tap is handled in this callback.
                if (confirm) {
                    Toast.makeText(mContext, "删除=" + position + "总的位置=" + currentPosition, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");
        dialog.show();

    }


}
