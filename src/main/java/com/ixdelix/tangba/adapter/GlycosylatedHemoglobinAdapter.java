/*
 * Shows hemoglobin measurements as swipeable rows, each giving the value as a percentage and the
 * measurement time. onCreateViewHolder inflates item_list. onBindViewHolder fills the row from
 * items by position and forwards row taps and delete taps to the OnItemClickListener, which must
 * be set before a row is tapped. setSwipeEnabled controls whether binding turns off the row's
 * swipe menu.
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
import com.ixdelix.tangba.bean.HemoglobinBean;
import com.ixdelix.tangba.widget.SwipeMenuView;
import com.weather.app.widget.holder.BaseViewHolder;
import com.weather.app.widget.listener.OnItemClickListener;

import java.util.List;

public class GlycosylatedHemoglobinAdapter extends RecyclerView.Adapter<GlycosylatedHemoglobinAdapter.GlycosylatedHemoglobinHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<HemoglobinBean.HemoglobinListBean> items;
    private OnItemClickListener itemClickListener;
    private boolean swipeEnabled;

    public GlycosylatedHemoglobinAdapter(Context context, List<HemoglobinBean.HemoglobinListBean> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        swipeEnabled = true;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list counts as empty, so the adapter can be built before the data arrives.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final GlycosylatedHemoglobinHolder holder, final int position) {
        HemoglobinBean.HemoglobinListBean bean = items.get(position);

        // Builds the label, two spaces, the value and a percent sign; a value of 6.5 gives the
        // label followed by 6.5%.
        holder.hba1c.setText(context.getString(R.string.glycosylatedHemoglobin) + "  " + bean.getHbValue() + "%");
        holder.date.setText(com.yongchun.library.utils.DateUtils.formatDate(bean.getMeasureDate(), "yyyy-MM-dd HH:mm"));

        // Binding only ever turns swipe off. When swipeEnabled is true, the row's SwipeMenuView
        // keeps whatever setting it already had.
        if (!swipeEnabled) {
            holder.smv.setSwipeEnable(false);
        }

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The delete tap below passes only
                // that position to onDeleteClick.
                itemClickListener.onItemClick(holder.rl, position);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onDeleteClick(position);
            }
        });
    }

    @Override
    public GlycosylatedHemoglobinHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_list, viewGroup, false);
        return new GlycosylatedHemoglobinHolder(view);
    }

    class GlycosylatedHemoglobinHolder extends BaseViewHolder {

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
        public SwipeMenuView smv;

        public GlycosylatedHemoglobinHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before the holder's first
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

}
