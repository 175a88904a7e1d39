/*
 * Turns a flat list of blood sugar readings into one table row per calendar day, with eight
 * columns chosen by the reading's time status code, 10 through 80. groupByDate builds two parallel
 * lists, dates and dataGroups, whose indexes are the adapter positions. notifySetData and
 * clearData reset both lists and selectedIndex, while setData appends to them. onBindViewHolder
 * looks up each column's reading and blanks empty cells. Tapping a cell passes the reading, row
 * position and code to the value listener only while editing is enabled, and updateValue writes an
 * edited reading back and redraws.
 */
package com.ixdelix.tangba.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.util.DisplayUtils;
import com.yongchun.library.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BloodSugarFormNewAdapter extends RecyclerView.Adapter<BloodSugarFormNewAdapter.BloodSugarFormHolder> {
    /**
     * One list of readings per day, index-aligned with dates.
     */
    private ArrayList<ArrayList<BloodData>> dataGroups;
    /**
     * Day keys in yyyy/MM/dd form, kept in first-seen order.
     */
    private ArrayList<String> dates;
    /**
     * Index of the most recently created group, or -1 before any group exists. groupByDate appends
     * repeated dates to this group.
     */
    private int selectedIndex = -1;
    private boolean editable = false;
    private OnValueClickListener valueClickListener;

    public void notifySetData(List<BloodData> list) {

        if (dataGroups != null) {
            dataGroups.clear();
        }

        if (dates != null) {
            dates.clear();
        }
        // Reset so the first date of the new list brings it to 0, matching that group's index.
        selectedIndex = -1;
        groupByDate(list);
        notifyDataSetChanged();
    }

    // Readings of the same day go into one group; a new date starts the next group
    private void groupByDate(List<BloodData> list) {
        if (dates == null) {
            dates = new ArrayList<>();
        }
        if (dataGroups == null) {
            dataGroups = new ArrayList<>();
        }
        ArrayList<BloodData> group;
        for (int i = 0; i < list.size(); i++) {
            // The first ten characters of testTime, read as yyyy-MM-dd, become the key with dashes
            // turned into slashes. A testTime shorter than ten characters makes substring throw.
            String date = list.get(i).getTestTime().substring(0, 10).replace("-", "/");
            if (!dates.contains(date)) {
                // Incremented before the add so it equals the new group's index. For example, the
                // third distinct date gives 2.
                selectedIndex++;
                dates.add(date);
                group = new ArrayList<>();
                group.add(list.get(i));
                dataGroups.add(group);
            } else {
                // A date already seen goes into the group at selectedIndex, which is the group
                // created most recently.
                dataGroups.get(selectedIndex).add(list.get(i));
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BloodSugarFormNewAdapter.BloodSugarFormHolder holder, final int position) {
        String date = dates.get(position);
        ArrayList<BloodData> data = dataGroups.get(position);
        // Splits the yyyy/MM/dd key into day and month strings for the row's date cell.
        String dd = DateUtils.convertFormat("", "yyyy/MM/dd", "dd", date);
        String mm = DateUtils.convertFormat("", "yyyy/MM/dd", "MM", date);
        holder.dayView.setText(dd);
        holder.monthView.setText(mm + "月");
        // Each code from 10 to 80 selects one column. A missing reading comes back as a
        // placeholder with value 0 and status 10, so every lookup here is non-null.
        final BloodData morning = findDataByTimeStatus(10, data);
        final BloodData breakfastAgo = findDataByTimeStatus(20, data);
        final BloodData breakfastLatter = findDataByTimeStatus(30, data);
        final BloodData lunchAgo = findDataByTimeStatus(40, data);
        final BloodData lunchLatter = findDataByTimeStatus(50, data);
        final BloodData dinnerAgo = findDataByTimeStatus(60, data);
        final BloodData dinnerLatter = findDataByTimeStatus(70, data);
        final BloodData sleep = findDataByTimeStatus(80, data);
        // formatValue turns a placeholder's 0 into an empty cell.
        holder.morningView.setText(formatValue(morning.getBloodValue()));
        holder.breakfastAgoView.setText(formatValue(breakfastAgo.getBloodValue()));
        holder.breakfastLatterView.setText(formatValue(breakfastLatter.getBloodValue()));
        holder.lunchAgoView.setText(formatValue(lunchAgo.getBloodValue()));
        holder.lunchLatterView.setText(formatValue(lunchLatter.getBloodValue()));
        holder.dinnerAgoView.setText(formatValue(dinnerAgo.getBloodValue()));
        holder.dinnerLatterView.setText(formatValue(dinnerLatter.getBloodValue()));
        holder.sleepView.setText(formatValue(sleep.getBloodValue()));
        holder.morningView.setTextColor(DisplayUtils.getStatusColor(morning.getBloodStatus()));
        holder.breakfastAgoView.setTextColor(DisplayUtils.getStatusColor(breakfastAgo.getBloodStatus()));
        holder.breakfastLatterView.setTextColor(DisplayUtils.getStatusColor(breakfastLatter.getBloodStatus()));
        holder.lunchAgoView.setTextColor(DisplayUtils.getStatusColor(lunchAgo.getBloodStatus()));
        holder.lunchLatterView.setTextColor(DisplayUtils.getStatusColor(lunchLatter.getBloodStatus()));
        holder.dinnerAgoView.setTextColor(DisplayUtils.getStatusColor(dinnerAgo.getBloodStatus()));
        holder.dinnerLatterView.setTextColor(DisplayUtils.getStatusColor(dinnerLatter.getBloodStatus()));
        holder.sleepView.setTextColor(DisplayUtils.getStatusColor(sleep.getBloodStatus()));
        // The row position and code are captured so the listener can later pass the same pair to
        // updateValue.
        bindValueClick(morning, position, holder.morningView, 10);
        bindValueClick(breakfastAgo, position, holder.breakfastAgoView, 20);
        bindValueClick(breakfastLatter, position, holder.breakfastLatterView, 30);
        bindValueClick(lunchAgo, position, holder.lunchAgoView, 40);
        bindValueClick(lunchLatter, position, holder.lunchLatterView, 50);
        bindValueClick(dinnerAgo, position, holder.dinnerAgoView, 60);
        bindValueClick(dinnerLatter, position, holder.dinnerLatterView, 70);
        bindValueClick(sleep, position, holder.sleepView, 80);
    }

    @Override
    public BloodSugarFormNewAdapter.BloodSugarFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BloodSugarFormHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_bloodsugarform, parent, false));
    }

    public void bindValueClick(final BloodData data, final int position, View view, final int timeStatus) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored on empty cells, whose value is 0, and on any cell while
                // editable is false.
                if (valueClickListener != null && data.getBloodValue() != 0 && editable) {
                    valueClickListener.onValueClick(data, position, timeStatus);
                }
            }
        });
    }

    /**
     * Returns the value's decimal string, so 6.5 gives "6.5", and returns an empty string for 0.
     * Comparing with 0 unboxes the Float, so a null value throws.
     */
    public String formatValue(Float value) {
        if (value == 0) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * No redraw follows, because the flag is read at tap time and so applies to rows already
     * shown.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    /**
     * Scans the whole group, so when several readings share the code the last one wins. A match
     * returns the stored object itself, which lets callers change it in place.
     */
    public BloodData findDataByTimeStatus(int timeStatus, ArrayList<BloodData> data) {
        BloodData temp = new BloodData();
        temp.setBloodValue(0f);
        temp.setBloodStatus(10);
        for (BloodData item : data) {
            if (timeStatus == item.getTimeStatus()) {
                temp = item;
            }
        }
        return temp;
    }

    class BloodSugarFormHolder extends RecyclerView.ViewHolder {
        TextView dayView, monthView, morningView, breakfastAgoView, breakfastLatterView, lunchAgoView,
                lunchLatterView, dinnerAgoView, dinnerLatterView, sleepView;

        public BloodSugarFormHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_day);
            monthView = itemView.findViewById(R.id.tv_month);
            morningView = itemView.findViewById(R.id.tv_morning);
            breakfastAgoView = itemView.findViewById(R.id.tv_breakfast_ago);
            breakfastLatterView = itemView.findViewById(R.id.tv_breakfast_latter);
            lunchAgoView = itemView.findViewById(R.id.tv_lunch_ago);
            lunchLatterView = itemView.findViewById(R.id.tv_lunch_latter);
            dinnerAgoView = itemView.findViewById(R.id.tv_dinner_ago);
            dinnerLatterView = itemView.findViewById(R.id.tv_dinner_latter);
            sleepView = itemView.findViewById(R.id.tv_sleep);
        }
    }

    @Override
    public int getItemCount() {
        if (dates != null && dates.size() > 0) {
            return dates.size();
        } else {
            return 0;
        }
    }

    public void clearData() {

        if (dataGroups != null) {
            dataGroups.clear();
        }
        if (dates != null) {
            dates.clear();
        }
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Groups the list onto the existing dates and groups without resetting selectedIndex, so a
     * date already present is appended to the latest group.
     */
    public void setData(List<BloodData> list) {
        groupByDate(list);
        notifyDataSetChanged();
    }

    public void updateValue(Float value, int position, int timeStatus, int status, String remark) {
        if (dataGroups != null) {
            // position picks a row, meaning a day group, and timeStatus picks the reading inside
            // it. The found reading is changed in place before the redraw.
            BloodData data = findDataByTimeStatus(timeStatus, dataGroups.get(position));
            data.setBloodValue(value);
            data.setBloodStatus(status);
            data.setRemark(remark);
            notifyDataSetChanged();
        }
    }

    public interface OnValueClickListener {
        void onValueClick(BloodData data, int itemPosition, int timeStatus);
    }

    public void setOnValueClickListener(OnValueClickListener onValueClickListener) {
        this.valueClickListener = onValueClickListener;
    }
}
