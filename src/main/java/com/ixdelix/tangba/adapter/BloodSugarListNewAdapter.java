/*
 * Shows blood sugar readings as a swipeable list, one row per reading, with a date header above
 * the first reading of each day. onBindViewHolder fills the row and installs tap and delete
 * handlers that read the row's current adapter position when pressed. notifySetData replaces the
 * item list, and addItems, updateItem and removeItem change it. Each of these redraws the whole
 * list.
 */
package com.ixdelix.tangba.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.util.DisplayUtils;

import java.util.List;

public class BloodSugarListNewAdapter extends RecyclerView.Adapter<BloodSugarListNewAdapter.BloodSugarListHolder> {

    private List<BloodData> items;

    /**
     * Read on every bind. setSwipeDisabled redraws so all visible rows pick up the change.
     */
    private Boolean swipeDisabled = false;
    private OnItemDeleteListener deleteListener;
    private OnItemClickListener clickListener;


    @Override
    public void onBindViewHolder(BloodSugarListHolder holder, int position) {
        holder.itemLayout.setOnClickListener(view -> {
            // Uses the position at tap time rather than the bound one. Taps on a row no longer in
            // the adapter, such as one being removed, are skipped.
            if (clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        holder.deleteView.setOnClickListener(view -> {
            if (deleteListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the reading's id together with its current position, so the caller can
                // identify the record and later call removeItem with that position.
                deleteListener.onDelete(items.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition());
            }
        });
        BloodData data = items.get(position);
        String date;
        if (data.getTestTime() != null) {
            // The date part of testTime. A reading without a test time gets an empty date.
            date = data.getTestTime().substring(0, 10);
        } else {
            date = "";
        }
        String time = DisplayUtils.getMealLabel(data.getTimeStatus());
        // Plain float string, so 6.5 gives "6.5".
        String value = data.getBloodValue() + "";
        int source = data.getSource();
        int color = DisplayUtils.getStatusColor(data.getBloodStatus());
        Drawable drawable = TangbaApplication.initDratavanLib().getResources().getDrawable(source == 0 ? R.drawable.ic_manual_entry : R.drawable.ic_blood_list_logo);
        String previousDate;
        // The first row compares against an empty string, so its header shows unless its own date
        // is also empty. Later rows hide the header when the previous reading falls on the same
        // day.
        if (position != 0 && items.get(position - 1).getTestTime() != null) {
            previousDate = items.get(position - 1).getTestTime().substring(0, 10);
        } else {
            previousDate = "";
        }
        holder.dateLayout.setVisibility(previousDate.equals(date) ? View.GONE : View.VISIBLE); // 根据时间比较决定是否显示日期layout
        holder.dateView.setText(date.replace("-", "/"));
        holder.timeStatusView.setText(time);
        holder.valueView.setText(value);
        holder.valueView.setTextColor(color);
        // Both swipe directions follow the same flag.
        holder.swipeMenu.setCanLeftSwipe(!swipeDisabled);
        holder.swipeMenu.setCanRightSwipe(!swipeDisabled);
        // The icon is chosen from the reading's time status, not from its blood status.
        holder.remarkView.setImageDrawable(holder.remarkView.getContext().getResources().getDrawable(DisplayUtils.getBloodStatusIcon(data.getTimeStatus())));

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Empties the list held so far before adopting the new one by reference. Passing in the list
     * already held therefore leaves the adapter empty.
     */
    public void notifySetData(List<BloodData> list) {
        if (items != null) {
            items.clear();
        }
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public BloodSugarListNewAdapter.BloodSugarListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodSugarListNewAdapter.BloodSugarListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blood_list, parent, false));
    }

    class BloodSugarListHolder extends RecyclerView.ViewHolder {
        TextView dateView, timeStatusView, valueView, deleteView;
        RelativeLayout dateLayout, itemLayout;
        SwipeMenuLayout swipeMenu;
        ImageView remarkView;

        BloodSugarListHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            valueView = itemView.findViewById(R.id.tv_value);
            timeStatusView = itemView.findViewById(R.id.tv_time_status);
            TextView timeView = itemView.findViewById(R.id.tv_time);
            deleteView = itemView.findViewById(R.id.tv_delete);
            dateLayout = itemView.findViewById(R.id.rl_date);
            itemView.findViewById(R.id.iv_solid_point);
            itemLayout = itemView.findViewById(R.id.rl_item);
            remarkView = itemView.findViewById(R.id.iv_remark);
            swipeMenu = itemView.findViewById(R.id.swipeMenuView);
        }
    }

    /**
     * position indexes items directly. Only value, status, remark and source change; the test time
     * stays as it was.
     */
    public void updateItem(Float value, int position, int status, String remark, int source) {
        if (items != null) {
            items.get(position).setBloodValue(value);
            items.get(position).setBloodStatus(status);
            items.get(position).setRemark(remark);
            items.get(position).setSource(source);
            notifyDataSetChanged();
        }

    }

    /**
     * Needs a list from notifySetData first, because items is null until then.
     */
    public void addItems(List<BloodData> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSwipeDisabled(Boolean disabled) {
        this.swipeDisabled = disabled;
        notifyDataSetChanged();
    }

    public interface OnItemDeleteListener {
        void onDelete(int recId, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BloodData data, int position);
    }


    public void setOnDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Removes by index and redraws everything, so later rows recompute their date headers against
     * their new neighbours.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
