/*
 * Binds device entries into two row layouts, chosen by each entry's share flag, and handles the
 * row buttons. Rows whose share is "0" get a delete button and, while sureShare is "0", a pending
 * label that opens an accept or refuse dialog. All other rows get delete and share buttons. Delete
 * taps are passed with the holder's current position to the listener set by the activity. Accept
 * and refuse requests are sent from here and update mDeviceInfo, the list the activity also holds.
 * The share button opens ShareActivity with the device code and share value.
 */
package com.melbetix.dicooker.left;

import activity.ShareActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.LeftDeviceBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

public class LeftDeviceManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    private List<LeftDeviceBean.DataBean> mDeviceInfo;
    /**
     * Set by the activity through setDeleteDeviceListener. It must be set before any delete button
     * is tapped, because the click handlers call it without a null check.
     */
    private deleteListener mdeleteListener;
    /**
     * Read again from preferences at the start of each accept or refuse call.
     */
    private String token;

    public LeftDeviceManagerAdapter(Context mContext, List<LeftDeviceBean.DataBean> mDeviceInfo) {
        this.mContext = mContext;
        this.mDeviceInfo = mDeviceInfo;
        this.mInfalter = LayoutInflater.from(mContext);
    }

    public void setDeleteDeviceListener(deleteListener listener) {
        this.mdeleteListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Share "0" gives type 0. Every other value, including "1", gives type 1. getShare must be
        // non-null.
        if (mDeviceInfo.get(position).getShare().equals("0")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret = null;
        View view = null;
        switch (viewType) {
            case 0:
                // Type 0 inflates left_device_delete_slide into MyViewHolderShare, and type 1
                // inflates left_device_share_slide into MyViewHolder. No other type is produced by
                // getItemViewType, so ret is never left null.
                view = mInfalter.inflate(R.layout.left_device_delete_slide, null);
                ret = new MyViewHolderShare(view);
                break;
            case 1:
                view = mInfalter.inflate(R.layout.left_device_share_slide, null);
                ret = new MyViewHolder(view);
                break;
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Uses the same type rule as onCreateViewHolder, so the cast below matches the holder made
        // for this row.
        switch (getItemViewType(position)) {
            case 0:
                final MyViewHolderShare myViewHolderShare = (MyViewHolderShare) holder;
                myViewHolderShare.deviceName.setText(mDeviceInfo.get(position).getShareName());
                myViewHolderShare.devicePhone.setText(mDeviceInfo.get(position).getTip());

                //设备状态
                if ("0".equals(mDeviceInfo.get(position).getLink())) {
                    // link "0" means offline, whatever the status. Otherwise status "0" means
                    // standby and any other status means working; for example, link "1" with
                    // status "2" shows state_work.
                    myViewHolderShare.deviceState.setBackgroundResource(R.drawable.state_ouffine);
                } else {
                    if ("0".equals(mDeviceInfo.get(position).getStatus())) {
                        myViewHolderShare.deviceState.setBackgroundResource(R.drawable.state_standby);
                    } else {
                        myViewHolderShare.deviceState.setBackgroundResource(R.drawable.state_work);
                    }
                }
                //分享确认状态
                if (mDeviceInfo.get(position).getSureShare().equals("0")) {
                    myViewHolderShare.makeSure.setText("待确认");
                    myViewHolderShare.makeSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, not at bind time, so
                            // after earlier rows are removed the tap still finds the right entry.
                            markeSureOrNot(myViewHolderShare.getAdapterPosition(), myViewHolderShare);
                        }
                    });
                } else {
                    myViewHolderShare.makeSure.setText("");
                    myViewHolderShare.makeSure.setOnClickListener(null);
                }
                myViewHolderShare.onlyDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = myViewHolderShare.getAdapterPosition();
                        // Like the other delete buttons, this only reports the position. The
                        // activity confirms the deletion and removes the entry.
                        mdeleteListener.onDelete(position);
                    }
                });
                break;
            case 1:
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.deviceName.setText(mDeviceInfo.get(position).getShareName());
                myViewHolder.devicePhone.setText(mDeviceInfo.get(position).getTip());
                // Rows of this type never show the pending-confirmation label.
                myViewHolder.makeSure.setText("");
                //设备状态
                if ("0".equals(mDeviceInfo.get(position).getLink())) {
                    myViewHolder.deviceState.setBackgroundResource(R.drawable.state_ouffine);
                } else {
                    if ("0".equals(mDeviceInfo.get(position).getStatus())) {
                        myViewHolder.deviceState.setBackgroundResource(R.drawable.state_standby);
                    } else {
                        myViewHolder.deviceState.setBackgroundResource(R.drawable.state_work);
                    }
                }

                myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = myViewHolder.getAdapterPosition();
                        //实现删除操作
                        mdeleteListener.onDelete(position);
                    }

                });
                //跳转到分享界面
                myViewHolder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at tap time. ShareActivity receives the device
                        // code, and the share value as "priority".
                        int position = myViewHolder.getAdapterPosition();
                        Intent intent = new Intent(v.getContext(), ShareActivity.class);
                        String deviceCode = mDeviceInfo.get(position).getDeviceCode();
                        String share = mDeviceInfo.get(position).getShare();
                        intent.putExtra("deviceCode", deviceCode);
                        intent.putExtra("priority", share);
                        v.getContext().startActivity(intent);


                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDeviceInfo == null ? 0 : mDeviceInfo.size();
    }

    /**
     * 是否接受设备分享
     */
    public void markeSureOrNot(final int position, final MyViewHolderShare holder) {
        // "拒绝" calls refuseDeviceShare and "接受" calls accpectDeviceShare, both with the position
        // captured when the label was tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("此设备是被分享来的，是否接受");
        builder.setTitle("提示");
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除
                refuseDeviceShare(position);
            }
        });
        builder.setPositiveButton("接受", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                accpectDeviceShare(holder, position);
            }
        });
        builder.show();

    }

    /**
     * 接受分享
     *
     * @param holder
     * @param position
     */
    public void accpectDeviceShare(final MyViewHolderShare holder, final int position) {
        // The phone comes from the "user_info" preferences and is null if none is stored. In that
        // case the check below skips the request.
        String phone = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("phone", null);
        String deviceCode = mDeviceInfo.get(position).getDeviceCode();
        this.token = SharePreUtil.GetShareString(mContext, "token");
        UserInfoBean info = new UserInfoBean();
        info.setDeviceCode(deviceCode);
        info.setPhone(phone);
        info.setSureShare("1");
        // Second JSON argument of the request, carrying phone and token.
        UserInfoBean data2 = new UserInfoBean();
        data2.setPhone(phone);
        data2.setToken(token);
        // If deviceCode or phone is empty, nothing is sent and nothing is shown.
        if (!TextUtils.isEmpty(deviceCode) && !TextUtils.isEmpty(phone)) {
            // The loading dialog is shown only when the request goes out; its callbacks close it.
            DialogUtils.MakeLoadDialog(mContext);
            OkHttpClient.getInstance().getNet(DicookUrl.accpectShareDevice(
                    new Gson().toJson(info), new Gson().toJson(data2)
            ), new OkHttpClient.ResultCallback<CodeMessageBean>() {
                @Override
                public void onSuccess(CodeMessageBean bean) {
                    DialogUtils.DimssLoadDialog();
                    if (bean == null) {
                        return;
                    }
                    String loginInfo = bean.getData().getLoginInfo();
                    // Only loginInfo "1" counts as accepted. Any other value shows a failure toast
                    // and leaves the row pending.
                    if (loginInfo.equals("1")) {
                        // The list entry is marked accepted, so a rebind keeps the label empty.
                        mDeviceInfo.get(position).setSureShare("1");
                        // The holder is changed directly, with no notify call, so the visible row
                        // updates at once.
                        holder.makeSure.setText("");
                        holder.makeSure.setOnClickListener(null);
                    } else {

                        CommonUtils.showToast(mContext, "接受设备分享失败，请重试");
                    }

                }

                @Override
                public void onFailed(Request request, IOException e) {
                    DialogUtils.DimssLoadDialog();
                    CommonUtils.showToast(mContext, "请求失败，请检查网络");

                }
            });
        }
    }


    /**
     * 拒绝设备分享
     */
    public void refuseDeviceShare(final int position) {
        String phone = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("phone", null);
        String deviceCode = mDeviceInfo.get(position).getDeviceCode();
        this.token = SharePreUtil.GetShareString(mContext, "token");
        UserInfoBean info = new UserInfoBean();
        info.setDeviceCode(deviceCode);
        info.setPhone(phone);
        // A refusal goes to the same endpoint as an accept, with sureShare "0". The auth JSON
        // comes from CommonUtils.getData2.
        info.setSureShare("0");
        OkHttpClient.getInstance().getNet(DicookUrl.accpectShareDevice(
                new Gson().toJson(info), CommonUtils.getData2(mContext)
        ), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean bean) {
                if (bean == null) {
                    return;
                }
                String loginInfo = bean.getData().getLoginInfo();
                if (loginInfo.equals("1")) {
                    // On success the entry is removed and every row is rebound. Any other result
                    // leaves the list unchanged without a message.
                    mDeviceInfo.remove(position);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }

    /**
     * Holder for type 1 rows (share other than "0"), which have both delete and share buttons.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView deviceName;
        private TextView devicePhone;
        private ImageView deviceState;
        private Button delete;
        private Button share;
        private TextView makeSure;

        public MyViewHolder(View itemView) {
            super(itemView);
            share = itemView.findViewById(R.id.btn_share);
            delete = itemView.findViewById(R.id.btn_delete_from_get);
            deviceState = itemView.findViewById(R.id.iv_Sharestate);
            deviceName = itemView.findViewById(R.id.tv_Detitle);
            devicePhone = itemView.findViewById(R.id.tv_Detip);
            makeSure = itemView.findViewById(R.id.tv_sureShare);
        }
    }

    /**
     * Holder for type 0 rows (share "0"), which have only delete and the pending-confirmation
     * label.
     */
    class MyViewHolderShare extends RecyclerView.ViewHolder {
        private TextView deviceName;
        private TextView devicePhone;
        private ImageView deviceState;
        private Button onlyDelete;
        private TextView makeSure;

        public MyViewHolderShare(View itemView) {
            super(itemView);
            deviceState = itemView.findViewById(R.id.iv_Sharestate);
            deviceName = itemView.findViewById(R.id.tv_Detitle);
            devicePhone = itemView.findViewById(R.id.tv_Detip);
            makeSure = itemView.findViewById(R.id.tv_sureShare);
            onlyDelete = itemView.findViewById(R.id.btn_from_Delete);
        }
    }

    /**
     * Implemented by the activity. It receives the adapter position of the row whose delete button
     * was tapped.
     */
    public interface deleteListener {

        public void onDelete(int position);
    }

}
