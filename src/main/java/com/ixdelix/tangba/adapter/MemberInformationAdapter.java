/*
 * Draws a table of readings with one row per date, showing the day, the month and eight
 * time-of-day slots. dates and groupedRecords are read by the same index, so entry n of
 * groupedRecords must hold the records for entry n of dates. For each slot, onBindViewHolder asks
 * findByType for the record whose getTotal equals the slot code, from 10 up to 80 for bedtime. It
 * shows that record's title, colours it with DisplayUtils.getStatusColor of its count, and
 * bindItemClick reports taps to the BloodItemClickListener with the same code.
 */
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
    /**
     * Matched to dates by index: one inner list of records per day.
     */
    private ArrayList<ArrayList<SummaryBean>> groupedRecords;
    private ArrayList<String> dates;
    private BloodItemClickListener listener;

    public int getItemCount() {
        // A null or empty date list gives zero rows, and in that case groupedRecords is never
        // read.
        return dates != null && dates.size() > 0 ? dates.size() : 0;
    }

    public void onBindViewHolder(BloodFormHolder holder, int position) {
        String date = dates.get(position);
        ArrayList<SummaryBean> list = groupedRecords.get(position);
        // The date string is read in yyyy/MM/dd form; the day cell shows its dd part and the month
        // cell shows its MM part followed by 月.
        holder.dayText.setText(DateUtils.convertFormat("", "yyyy/MM/dd", "dd", date));
        holder.monthText.setText(DateUtils.convertFormat("", "yyyy/MM/dd", "MM", date) + "月");
        SummaryBean morning = findByType(10, list);
        SummaryBean beforeBreakfast = findByType(20, list);
        SummaryBean afterBreakfast = findByType(30, list);
        SummaryBean beforeLunch = findByType(40, list);
        SummaryBean afterLunch = findByType(50, list);
        SummaryBean beforeDinner = findByType(60, list);
        SummaryBean afterDinner = findByType(70, list);
        SummaryBean bedtime = findByType(80, list);
        // A slot with no matching record gets the placeholder from findByType, so it shows an
        // empty title and the colour for count 10.
        holder.morningText.setText(morning.getTitle());
        holder.breakfastAgoText.setText(beforeBreakfast.getTitle());
        holder.breakfastLatterText.setText(afterBreakfast.getTitle());
        holder.lunchAgoText.setText(beforeLunch.getTitle());
        holder.lunchLatterText.setText(afterLunch.getTitle());
        holder.dinnerAgoText.setText(beforeDinner.getTitle());
        holder.dinnerLatterText.setText(afterDinner.getTitle());
        holder.sleepText.setText(bedtime.getTitle());
        holder.morningText.setTextColor(DisplayUtils.getStatusColor(morning.getCount()));
        holder.breakfastAgoText.setTextColor(DisplayUtils.getStatusColor(beforeBreakfast.getCount()));
        holder.breakfastLatterText.setTextColor(DisplayUtils.getStatusColor(afterBreakfast.getCount()));
        holder.lunchAgoText.setTextColor(DisplayUtils.getStatusColor(beforeLunch.getCount()));
        holder.lunchLatterText.setTextColor(DisplayUtils.getStatusColor(afterLunch.getCount()));
        holder.dinnerAgoText.setTextColor(DisplayUtils.getStatusColor(beforeDinner.getCount()));
        holder.dinnerLatterText.setTextColor(DisplayUtils.getStatusColor(afterDinner.getCount()));
        holder.sleepText.setTextColor(DisplayUtils.getStatusColor(bedtime.getCount()));
        // The code passed here is the same one used to find the record, so the listener learns
        // which slot was tapped.
        this.bindItemClick(morning, position, holder.morningText, 10);
        this.bindItemClick(beforeBreakfast, position, holder.breakfastAgoText, 20);
        this.bindItemClick(afterBreakfast, position, holder.breakfastLatterText, 30);
        this.bindItemClick(beforeLunch, position, holder.lunchAgoText, 40);
        this.bindItemClick(afterLunch, position, holder.lunchLatterText, 50);
        this.bindItemClick(beforeDinner, position, holder.dinnerAgoText, 60);
        this.bindItemClick(afterDinner, position, holder.dinnerLatterText, 70);
        this.bindItemClick(bedtime, position, holder.sleepText, 80);
    }

    public MemberInformationAdapter.BloodFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodFormHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach_blood_form, parent, false));
    }

    /**
     * The click is ignored when no listener is set or the slot's title is empty, and every
     * placeholder from findByType has an empty title.
     */
    public void bindItemClick(final SummaryBean summary, final int position, View view, final int type) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MemberInformationAdapter.this.listener != null && !TextUtils.isEmpty(summary.getTitle())) {
                    MemberInformationAdapter.this.listener.onItemClick(summary, position, type);
                }

            }
        });
    }

    /**
     * Scans the whole list instead of stopping at the first match, so when several records match,
     * the last one wins: for records with totals 20, 50, 20 and type 20, the third is returned.
     * With no match it returns a new bean with an empty title and count 10, never null. The list
     * itself must not be null, because its iterator is taken directly.
     */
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
