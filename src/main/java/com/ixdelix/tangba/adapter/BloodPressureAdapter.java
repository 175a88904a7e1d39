/*
 * Shows blood pressure readings in a list, with one swipeable row per reading holding the pressure
 * pair and the formatted measure date. onCreateViewHolder inflates each row and the holder's
 * constructor binds its views. onBindViewHolder fills the row from the bean list and sends row
 * taps and delete taps to the listener given through setOnItemClickListener. The click handlers
 * call that listener directly, so it has to be set before rows are tapped.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.ixdelix.tangba.widget.SwipeMenuView;
import com.weather.app.widget.holder.BaseViewHolder;
import com.weather.app.widget.listener.OnItemClickListener;

import java.util.List;

public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureAdapter.BloodPressureHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. A null list gives an item count of zero.
     */
    private List<BloodPressureBean.BloodPressureListBean> beans;
    private OnItemClickListener clickListener;
    /**
     * Starts true in the constructor. setSwipeEnabled does not notify the adapter, so only rows
     * bound afterwards pick up a change.
     */
    private boolean swipeEnabled;

    public BloodPressureAdapter(Context context, List<BloodPressureBean.BloodPressureListBean> beans) {
        this.beans = beans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        swipeEnabled = true;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public BloodPressureHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout params.
        View v = inflater.inflate(R.layout.item_list, parent, false);
        return new BloodPressureHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void onBindViewHolder(final BloodPressureHolder holder, final int position) {
        // Both click listeners below capture position, so a tap reports the position the row had
        // when it was last bound.
        final BloodPressureBean.BloodPressureListBean bean = beans.get(position);
        // For a high value of 120 and a low of 80, the label is the prefix followed by 120/80mmHg.
        holder.hba1c.setText("血压  " + bean.getHighValue() + "/" + bean.getLowValue() + "mmHg");
        holder.date.setText(com.yongchun.library.utils.DateUtils.formatDate(bean.getMeasureDate(), "yyyy-MM-dd HH:mm"));
        // Set on every bind because holders are recycled between rows with different data.
        holder.msv.setSwipeEnable(swipeEnabled);
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(holder.rl, position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDeleteClick(position);
            }
        });
    }

    class BloodPressureHolder extends BaseViewHolder {
        @BindView(R2.id.item_list_tv_hba1c)
        public TextView hba1c;
        @BindView(R2.id.item_list_tv_date)
        public TextView date;
        @BindView(R2.id.item_list_image)
        public ImageView image;
        @BindView(R2.id.item_layout)
        public RelativeLayout rl;
        @BindView(R2.id.tv_delete)
        public TextView delete;
        @BindView(R2.id.item_SwipeMenuView)
        public SwipeMenuView msv;

        public BloodPressureHolder(View v) {
            super(v);
            // Fills the annotated fields from v through the matching binding class.
            ButterKnife.bind(this, v);
        }
    }


}
