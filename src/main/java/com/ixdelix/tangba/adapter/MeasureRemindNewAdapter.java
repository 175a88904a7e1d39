/*
 * Shows a list of UserRemindBean reminders in a RecyclerView, one row per bean. onBindViewHolder
 * picks the icon and subtitle from the remind type and shows the remind date. It sets the switch
 * and the time colour from the open flag. It sends switch clicks to the SwitchClickListener, and
 * row and delete clicks to the OnItemClickListener. Both listeners are set through setters after
 * construction and are called with no null check, so both must be set before any row can be
 * tapped.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.weather.app.widget.holder.BaseViewHolder;
import com.weather.app.widget.listener.OnItemClickListener;

import java.util.List;

/**
 * 用药提醒的adapter
 */
public class MeasureRemindNewAdapter extends RecyclerView.Adapter<MeasureRemindNewAdapter.MeasureRemindViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy; a null list gives zero rows.
     */
    private List<UserRemindBean> remindList;
    private SwitchClickListener switchListener;
    private OnItemClickListener itemClickListener;


    public MeasureRemindNewAdapter(Context context, List<UserRemindBean> list) {
        this.context = context;
        remindList = list;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener l1) {
        this.itemClickListener = l1;
    }

    @Override
    public int getItemCount() {
        if (remindList != null) {
            return remindList.size();
        } else {
            return 0;
        }
    }

    public void setSwitchClickListener(SwitchClickListener l1) {
        this.switchListener = l1;
    }

    @Override
    public MeasureRemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_measure_remind, parent, false);
        return new MeasureRemindViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MeasureRemindViewHolder holder, final int position) {
        UserRemindBean bean = remindList.get(position);
        if (bean.getRemindType() == 0) {           // 1 测血糖 ; 0 用药
            holder.mState.setImageResource(R.drawable.alarm_drug_icon);
            holder.mSecond.setText("药物提醒");
        } else if (bean.getRemindType() == 1) {
            holder.mState.setImageResource(R.drawable.alarm_bloodsugar_icon);
            // Blood-sugar reminders add the bean's remark to the subtitle after a comma.
            holder.mSecond.setText("血糖提醒," + bean.getRemark());
        }
        holder.mTime.setText(bean.getRemindDate());
        if (bean.getOpen() == 0) {//提醒关闭状态
            holder.mSwitch.setChecked(false);
            holder.mTime.setTextColor(context.getResources().getColor(R.color.text_gray));

        } else {//提醒打开状态
            holder.mSwitch.setChecked(true);
            holder.mTime.setTextColor(context.getResources().getColor(R.color.text_2));
        }
        holder.mSwitch.setTag(position);
        // CompoundButton toggles its checked state before click listeners run, so isChecked here
        // is the state the user just switched to.
        holder.mSwitch.setOnClickListener(view -> {
            switchListener.onSwitchClick(view, position, holder.mSwitch.isChecked());
        });

        // Row and delete clicks report the position captured at bind time, which stays correct
        // only until the list changes without a rebind.
        holder.sv.setOnClickListener(v-> itemClickListener.onItemClick(holder.sv,position));
        holder.delete.setOnClickListener(v-> itemClickListener.onDeleteClick(position));
    }

    public interface SwitchClickListener {
        void onSwitchClick(View v, int position, boolean isOpen);
    }

    class MeasureRemindViewHolder extends BaseViewHolder {

        @BindView(R2.id.item_measure_remind_iv_state)
        ImageView mState;
        @BindView(R2.id.item_measure_remind_tv_time)
        TextView mTime;
        @BindView(R2.id.item_measure_remind_switch)
        Switch mSwitch;
        @BindView(R2.id.item_measure_remind_tv_second)
        TextView mSecond;
        @BindView(R2.id.tv_delete)
        public TextView delete;
        @BindView(R2.id.item_layout)
        RelativeLayout sv;

        MeasureRemindViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, which looks up each
            // id in itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
