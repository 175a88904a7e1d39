/*
 * Shows blood-sugar records as a table with one row per day. Incoming records are grouped by
 * calendar date, and each row fills eight columns by looking up the record whose time status
 * matches that column's code. dates and groupedRecords are parallel lists that share one index,
 * and groupIndex points at the last group opened. replaceData and clear reset all three together,
 * while appendData extends them. Tapping a filled cell sends the record, its row and its status
 * code to the registered listener, and setDealerRemark writes a remark back into a row and
 * redraws.
 */
package com.ixdelix.tangba.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.util.DisplayUtils;
import com.yongchun.library.utils.DateUtils;

import java.util.ArrayList;

public class CoachBloodFormAdapter extends RecyclerView.Adapter<CoachBloodFormAdapter.BloodFormViewHolder> {

    /**
     * Formatted "yyyy/MM/dd" keys, one per row; entry i is the key for groupedRecords entry i, and
     * contains() on this list decides whether a record opens a new group.
     */
    private ArrayList<String> dates;
    private ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>>  groupedRecords;

    private OnBloodFormClickListener clickListener;
    /**
     * Index of the most recently opened group, -1 when empty; it must stay equal to
     * groupedRecords.size() - 1 so that groupByDate's else branch adds to the right list.
     */
    private int groupIndex=-1;

    // Groups records by test date; a new date opens a new group, otherwise the record joins the latest group
    private void groupByDate(ArrayList<BloodSugarBean.DataBean.BloodDataBean> list){
        if(dates ==null)
            dates =new ArrayList<>();

        if(groupedRecords ==null)
            groupedRecords =new ArrayList<>();

        // The else branch adds to the group at groupIndex, the latest one opened, so each day's
        // records are expected to arrive together. Across calls, a date that continues from the
        // previous batch joins the existing last group.
        for(int i = 0; i<list.size(); i++){
            String date = DateUtils.formatMillis("yyyy/MM/dd", list.get(i).getTest_time());
            if(!dates.contains(date)){
                groupIndex++;
                dates.add(date);
                ArrayList<BloodSugarBean.DataBean.BloodDataBean> groupedRecord = new ArrayList<>();
                groupedRecord.add(list.get(i));
                groupedRecords.add(groupedRecord);
            }else{
                groupedRecords.get(groupIndex).add(list.get(i));
            }
        }
    }

    public void replaceData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> records){
        if(groupedRecords !=null) groupedRecords.clear();
        if(dates !=null)dates.clear();
        // Reset to -1 so that the first new date moves it to 0, which matches the first group
        // added.
        groupIndex=-1;
        groupByDate(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // groupByDate creates the lists on first use, so before any load dates is null and the
        // count is 0.
        return dates != null && dates.size() > 0 ? dates.size() : 0;
    }

    public void clear() {
        if(groupedRecords !=null) groupedRecords.clear();
        if(dates !=null)dates.clear();
        groupIndex=-1;
        notifyDataSetChanged();
    }

    @Override
    public BloodFormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodFormViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach_blood_form,parent,false));
    }

    class BloodFormViewHolder extends RecyclerView.ViewHolder{
        TextView dayView;
        TextView monthView;
        TextView morningView;
        TextView breakfastAgoView;
        TextView breakfastLatterView;
        TextView lunchAgoView;
        TextView lunchLatterView;
        TextView dinnerAgoView;
        TextView dinnerLatterView;
        TextView sleepView;
        public BloodFormViewHolder(View itemView) {
            super(itemView);
            dayView=itemView.findViewById(R.id.tv_day);
            monthView=itemView.findViewById(R.id.tv_month);
            morningView=itemView.findViewById(R.id.tv_morning);
            breakfastAgoView=itemView.findViewById(R.id.tv_breakfast_ago);
            breakfastLatterView=itemView.findViewById(R.id.tv_breakfast_latter);
            lunchAgoView=itemView.findViewById(R.id.tv_lunch_ago);
            lunchLatterView=itemView.findViewById(R.id.tv_lunch_latter);
            dinnerAgoView=itemView.findViewById(R.id.tv_dinner_ago);
            dinnerLatterView=itemView.findViewById(R.id.tv_dinner_latter);
            sleepView=itemView.findViewById(R.id.tv_sleep);
        }
    }

    /**
     * position is a row index into groupedRecords and time is one of the column codes 10 to 80;
     * the record in that row with the matching time status gets the remark.
     */
    public void setDealerRemark(String remark, int position, int time) {
        if(groupedRecords !=null){
            ArrayList<BloodSugarBean.DataBean.BloodDataBean> list = groupedRecords.get(position);
            BloodSugarBean.DataBean.BloodDataBean reFind = findByTimeStatus(time, list);
            reFind.setDealer_remark(remark);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(BloodFormViewHolder holder, int position) {
        String date = dates.get(position);
        ArrayList<BloodSugarBean.DataBean.BloodDataBean> dayRecords = groupedRecords.get(position);

        // Day and month are read back out of the row's "yyyy/MM/dd" key rather than from a record,
        // and the month text gets the 月 suffix.
        String day = DateUtils.convertFormat("", "yyyy/MM/dd", "dd", date);
        String month = DateUtils.convertFormat("", "yyyy/MM/dd", "MM", date)+"月";
        holder.dayView.setText(day);
        holder.monthView.setText(month);

        // Each code from 10 to 80 selects one record for this day and is paired with one column
        // view below. A slot with no record gets the placeholder, so its cell shows empty text in
        // the colour for status 10.
        BloodSugarBean.DataBean.BloodDataBean morning = findByTimeStatus(10, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean breakfastAgo = findByTimeStatus(20, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean breakfastLater = findByTimeStatus(30, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean lunchAgo = findByTimeStatus(40, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean lunchLater = findByTimeStatus(50, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean dinnerAgo = findByTimeStatus(60, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean dinnerLater = findByTimeStatus(70, dayRecords);
        BloodSugarBean.DataBean.BloodDataBean sleep = findByTimeStatus(80, dayRecords);

        holder.morningView.setText(morning.getBlood_value());
        holder.breakfastAgoView.setText(breakfastAgo.getBlood_value());
        holder.breakfastLatterView.setText(breakfastLater.getBlood_value());
        holder.lunchAgoView.setText(lunchAgo.getBlood_value());
        holder.lunchLatterView.setText(lunchLater.getBlood_value());
        holder.dinnerAgoView.setText(dinnerAgo.getBlood_value());
        holder.dinnerLatterView.setText(dinnerLater.getBlood_value());
        holder.sleepView.setText(sleep.getBlood_value());

        holder.morningView.setTextColor(DisplayUtils.getStatusColor(morning.getBlood_status()));
        holder.breakfastAgoView.setTextColor(DisplayUtils.getStatusColor(breakfastAgo.getBlood_status()));
        holder.breakfastLatterView.setTextColor(DisplayUtils.getStatusColor(breakfastLater.getBlood_status()));
        holder.lunchAgoView.setTextColor(DisplayUtils.getStatusColor(lunchAgo.getBlood_status()));
        holder.lunchLatterView.setTextColor(DisplayUtils.getStatusColor(lunchLater.getBlood_status()));
        holder.dinnerAgoView.setTextColor(DisplayUtils.getStatusColor(dinnerAgo.getBlood_status()));
        holder.dinnerLatterView.setTextColor(DisplayUtils.getStatusColor(dinnerLater.getBlood_status()));
        holder.sleepView.setTextColor(DisplayUtils.getStatusColor(sleep.getBlood_status()));

        // Listeners are set again on every bind because holders are recycled; each listener
        // carries this row's position and the cell's code.
        bindValueClick(morning,position,holder.morningView,10);
        bindValueClick(breakfastAgo,position,holder.breakfastAgoView,20);
        bindValueClick(breakfastLater,position,holder.breakfastLatterView,30);
        bindValueClick(lunchAgo,position,holder.lunchAgoView,40);
        bindValueClick(lunchLater,position,holder.lunchLatterView,50);
        bindValueClick(dinnerAgo,position,holder.dinnerAgoView,60);
        bindValueClick(dinnerLater,position,holder.dinnerLatterView,70);
        bindValueClick(sleep,position,holder.sleepView,80);
    }

    public void bindValueClick(final BloodSugarBean.DataBean.BloodDataBean bean, final int position, final View view, final int valueIndex) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells with an empty value, including placeholder cells, ignore taps.
                if (clickListener != null && !TextUtils.isEmpty(bean.getBlood_value())) {
                    clickListener.onValueClick(bean,position, valueIndex);
                }
            }
        });
    }

    // Returns the last record with the given time status, or an empty placeholder if none matches
    public BloodSugarBean.DataBean.BloodDataBean findByTimeStatus(int timeStatus, ArrayList<BloodSugarBean.DataBean.BloodDataBean> list){
        // A new placeholder is built on every call, so empty cells never share an object.
        BloodSugarBean.DataBean.BloodDataBean result = new BloodSugarBean.DataBean.BloodDataBean();
        result.setBlood_value("");
        result.setBlood_status(10);
        for (BloodSugarBean.DataBean.BloodDataBean dataBean : list) {
            if (timeStatus == dataBean.getTime_status()) {
                result = dataBean;
            }
        }
        return result;
    }

    /**
     * 追加数据
     */
    public void appendData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> list) {
        // Grouping continues from the current groupIndex without a reset, so rows from earlier
        // loads stay in place and new days are added after them.
        groupByDate(list);
        notifyDataSetChanged();
    }

    public void setClickListener(OnBloodFormClickListener onBloodFormClickListener) {
        this.clickListener = onBloodFormClickListener;
    }

    /**
     * index is the status code (10 to 80) of the tapped cell, not a column number.
     */
    public interface OnBloodFormClickListener {
        void onValueClick(BloodSugarBean.DataBean.BloodDataBean bean,int position, int index);
    }
}
