/*
 * Lists blood-sugar records one per row, in the order given, with value, meal label, time and two
 * remark icons. The date is written only where the day differs from the previous row. The adapter
 * holds the caller's list itself: setData swaps it in, addData appends to it and setDealerRemark
 * edits one entry, and each of them triggers a full redraw. Row taps go to the registered listener
 * with the record and the row's current position.
 */
package com.ixdelix.tangba.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.util.DisplayUtils;
import com.yongchun.library.utils.DateUtils;

import java.util.ArrayList;

public class CoachBloodListAdapter extends RecyclerView.Adapter<CoachBloodListAdapter.BloodListViewHolder> {

    /**
     * The caller's list object itself, not a copy; it is null until setData is called.
     */
    private ArrayList<BloodSugarBean.DataBean.BloodDataBean> records;

    private OnBloodListItemClickListener clickListener;

    @Override
    public int getItemCount() {
        return records != null && records.size() > 0 ? records.size() : 0;
    }

    @Override
    public BloodListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coach_blood_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final BloodListViewHolder holder, int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the record reported matches the row's
                // current place rather than the position captured at bind.
                if (clickListener != null) {
                    clickListener.onItemClick(records.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });

        BloodSugarBean.DataBean.BloodDataBean record = records.get(position);
        String value = record.getBlood_value();
        String date = DateUtils.formatMillis("yyyy/MM/dd", record.getTest_time());
        String time = DateUtils.formatMillis("HH:mm", record.getCreated());
        String status = DisplayUtils.getMealLabel(record.getTime_status());
        String statusText = DisplayUtils.getStatusText(record.getBlood_status());
        String remark = record.getUser_remark();
        String dealerRemark = record.getDealer_remark();

        int valueColor = DisplayUtils.getStatusColor(record.getBlood_status());
        // Compared with the previous record's formatted date; row 0 keeps "" so its date always
        // shows. For example, if rows 3 and 4 fall on the same day, row 4 hides its date.
        String lastDate = "";
        if (position != 0) {
            lastDate = DateUtils.formatMillis("yyyy/MM/dd", records.get(position - 1).getTest_time());
        }
        holder.dateView.setText(date);
        holder.valueView.setText(value);
        holder.valueView.setTextColor(valueColor);
        holder.timeStatusView.setText(status);
        holder.timeView.setText(time);
        // The date is shown only on the first record of each day
        holder.dateView.setVisibility(lastDate.equals(date) ? View.GONE : View.VISIBLE);
        // The user icon counts as remarked when there is remark text or at least one image.
        if (TextUtils.isEmpty(remark) && record.getImages().size() <= 0) {
            holder.userRemarkIcon.setImageResource(R.drawable.ic_user_no_remark);
        } else {
            holder.userRemarkIcon.setImageResource(R.drawable.ic_user_remark);
        }
        holder.dealerRemarkIcon.setImageResource(TextUtils.isEmpty(dealerRemark) ? R.drawable.ic_coach_no_remark : R.drawable.ic_coach_remark);
    }

    public void setData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> bloodSugarBeans) {
        // The old list object is emptied before it is replaced, unless the same instance is passed
        // again, which would otherwise wipe the new data.
        if (records != null && records != bloodSugarBeans) {
            records.clear();
        }
        this.records = bloodSugarBeans;
        notifyDataSetChanged();
    }

    public void setDealerRemark(String remark, int position) {
        if (records != null) {
            records.get(position).setDealer_remark(remark);
            notifyDataSetChanged();
        }
    }

    class BloodListViewHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView valueView;
        TextView timeStatusView;
        TextView timeView;
        ImageView userRemarkIcon;
        ImageView dealerRemarkIcon;

        RelativeLayout itemLayout;

        public BloodListViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            valueView = itemView.findViewById(R.id.tv_blood_value);
            timeStatusView = itemView.findViewById(R.id.tv_time_status);
            timeView = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.rl_item);
            userRemarkIcon = itemView.findViewById(R.id.iv_user_remark);
            dealerRemarkIcon = itemView.findViewById(R.id.iv_dealer_remark);
        }
    }

    /**
     * 追加数据
     */
    public void addData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> dataBeans) {
        // Requires setData to have run first, because records starts as null.
        records.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void setClickListener(OnBloodListItemClickListener onBloodListClickListener) {
        this.clickListener = onBloodListClickListener;
    }

    public interface OnBloodListItemClickListener {
        void onItemClick(BloodSugarBean.DataBean.BloodDataBean dataBean, int position);
    }
}
