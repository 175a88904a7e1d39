package com.ixdelix.tangba.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.SummaryBean;
import com.ixdelix.tangba.util.DisplayUtils;
import com.yongchun.library.utils.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class MemberInformationAdapter extends RecyclerView.Adapter<MemberInformationAdapter.BloodFormHolder> {
    private ArrayList<ArrayList<SummaryBean>> groupedRecords;
    private ArrayList<String> dates;
    private BloodItemClickListener listener;

    public int getItemCount() {
        return dates != null && dates.size() > 0 ? dates.size() : 0;
    }

    public void onBindViewHolder(BloodFormHolder holder, int position) {
        String date = dates.get(position);
        ArrayList<SummaryBean> list = groupedRecords.get(position);
        holder.dayText.setText(DateUtils.convertFormat("", "yyyy/MM/dd", "dd", date));
        holder.monthText.setText(DateUtils.convertFormat("", "yyyy/MM/dd", "MM", date) + "月");
        SummaryBean bean1 = findByType(10, list);
        SummaryBean bean2 = findByType(20, list);
        SummaryBean bean3 = findByType(30, list);
        SummaryBean bean4 = findByType(40, list);
        SummaryBean bean5 = findByType(50, list);
        SummaryBean bean6 = findByType(60, list);
        SummaryBean bean7 = findByType(70, list);
        SummaryBean bean8 = findByType(80, list);
        holder.morningText.setText(bean1.getTitle());
        holder.breakfastAgoText.setText(bean2.getTitle());
        holder.breakfastLatterText.setText(bean3.getTitle());
        holder.lunchAgoText.setText(bean4.getTitle());
        holder.lunchLatterText.setText(bean5.getTitle());
        holder.dinnerAgoText.setText(bean6.getTitle());
        holder.dinnerLatterText.setText(bean7.getTitle());
        holder.sleepText.setText(bean8.getTitle());
        holder.morningText.setTextColor(DisplayUtils.getStatusColor(bean1.getCount()));
        holder.breakfastAgoText.setTextColor(DisplayUtils.getStatusColor(bean2.getCount()));
        holder.breakfastLatterText.setTextColor(DisplayUtils.getStatusColor(bean3.getCount()));
        holder.lunchAgoText.setTextColor(DisplayUtils.getStatusColor(bean4.getCount()));
        holder.lunchLatterText.setTextColor(DisplayUtils.getStatusColor(bean5.getCount()));
        holder.dinnerAgoText.setTextColor(DisplayUtils.getStatusColor(bean6.getCount()));
        holder.dinnerLatterText.setTextColor(DisplayUtils.getStatusColor(bean7.getCount()));
        holder.sleepText.setTextColor(DisplayUtils.getStatusColor(bean8.getCount()));
        this.bindItemClick(bean1, position, holder.morningText, 10);
        this.bindItemClick(bean2, position, holder.breakfastAgoText, 20);
        this.bindItemClick(bean3, position, holder.breakfastLatterText, 30);
        this.bindItemClick(bean4, position, holder.lunchAgoText, 40);
        this.bindItemClick(bean5, position, holder.lunchLatterText, 50);
        this.bindItemClick(bean6, position, holder.dinnerAgoText, 60);
        this.bindItemClick(bean7, position, holder.dinnerLatterText, 70);
        this.bindItemClick(bean8, position, holder.sleepText, 80);
    }

    public MemberInformationAdapter.BloodFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodFormHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach_blood_form, parent, false));
    }

    public void bindItemClick(final SummaryBean summary, final int position, View view, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MemberInformationAdapter.this.listener != null && !TextUtils.isEmpty(summary.getTitle())) {
                    MemberInformationAdapter.this.listener.onItemClick(summary, position, type);
                }

            }
        });
    }

    public SummaryBean findByType(int type, ArrayList<SummaryBean> list) {
        SummaryBean bean = new SummaryBean();
        bean.setTitle("");
        bean.setCount(10);
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            SummaryBean tmp = (SummaryBean) iterator.next();
            if (type == tmp.getTotal()) {
                bean = tmp;
            }
        }

        return bean;
    }

    public interface BloodItemClickListener {
        void onItemClick(SummaryBean mockBloodSugar, int index, int type);
    }

    class BloodFormHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView monthText;
        TextView morningText;
        TextView breakfastAgoText;
        TextView breakfastLatterText;
        TextView lunchAgoText;
        TextView lunchLatterText;
        TextView dinnerAgoText;
        TextView dinnerLatterText;

        TextView sleepText;

        public BloodFormHolder(final View itemView) {
            super(itemView);
            this.dayText = itemView.findViewById(R.id.tv_day);
            this.monthText = itemView.findViewById(R.id.tv_month);
            this.morningText = itemView.findViewById(R.id.tv_morning);
            this.breakfastAgoText = itemView.findViewById(R.id.tv_breakfast_ago);
            this.breakfastLatterText = itemView.findViewById(R.id.tv_breakfast_latter);
            this.lunchAgoText = itemView.findViewById(R.id.tv_lunch_ago);
            this.lunchLatterText = itemView.findViewById(R.id.tv_lunch_latter);
            this.dinnerAgoText = itemView.findViewById(R.id.tv_dinner_ago);
            this.dinnerLatterText = itemView.findViewById(R.id.tv_dinner_latter);
            this.sleepText = itemView.findViewById(R.id.tv_sleep);
        }
    }
}
