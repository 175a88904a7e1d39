/*
 * Lists a customer's health log entries, one row per entry showing the date, weight, body fat rate
 * and the weight and fat reduction values. Each reduction is colored by its sign: negative, zero
 * and positive each get their own color, and positive values gain a plus sign. Entries arrive
 * through updateData, which either replaces or appends, and a tap on a row reports its log ID to
 * the optional listener. Weight text and unit labels all go through WeightFormatter, so they
 * follow its current unit each time a row is bound.
 */
package com.ixdelix.app.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerRecordBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

import java.util.ArrayList;

import top.dratavan.stethomodule.R;

public class CustomerRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEAD = 100;
    private static final int VIEW_TYPE_NORMAL = 200;
    private static final int VIEW_TYPE_NODATA = 300;

    /**
     * Starts empty and is only ever cleared or appended to, never replaced.
     */
    private ArrayList<CustomerRecordBean.HealthLogsBean.LogsBean> mList = new ArrayList<>();
    private OnItemClickerListener mOnItemClickerListener;

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position in a non-empty list gets the normal row type.
        if (getItemCount() == 0) return VIEW_TYPE_NODATA;
        return VIEW_TYPE_NORMAL;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerRecordHeadViewHolder) {

        }
        if (holder instanceof CustomerRecordViewHolder) {
            final CustomerRecordBean.HealthLogsBean.LogsBean record = mList.get(position);

            CustomerRecordViewHolder customerRecordViewHolder = (CustomerRecordViewHolder) holder;
            // Every hyphen in the date becomes a slash, so a value such as 3-4 is shown as 3/4.
            customerRecordViewHolder.mTv_date.setText(record.date_time.replace("-", "/"));
            // The body fat rate is shown as given with a percent sign appended, so 25.3 becomes
            // 25.3%.
            customerRecordViewHolder.mTv_body_fat_rate.setText(record.fatpercent + "%");
            customerRecordViewHolder.mTv_weight.setText(WeightFormatter.formatWeightString(record.weight));
            // mManually_container_ll is shown only when isBodivis is true; otherwise it is hidden
            // and takes no space.
            customerRecordViewHolder.mManually_container_ll.setVisibility(record.isBodivis ? View.VISIBLE : View.GONE);
            // Unit labels are rewritten on every bind from WeightFormatter's current unit, so a
            // unit change appears once rows are bound again.
            customerRecordViewHolder.weight_unit.setText("体重/" + WeightFormatter.getUnit());
            customerRecordViewHolder.weight_lose_unit.setText("减重/" + WeightFormatter.getUnit());
            customerRecordViewHolder.fat_lose_unit.setText("减脂/" + WeightFormatter.getUnit());
            // The formatted weight reduction picks its color from its text. Any minus sign takes
            // the primary color, exactly "0.0" stays black, and anything else gets a leading plus
            // and red; for example "1.5" is shown as "+1.5" in red. A zero written any other way
            // than "0.0" also takes the plus branch.
            String weightReduce = WeightFormatter.formatWeightString(record.weight_reduce);
            SpannableStringBuilder weightBuilder = null;
            if(weightReduce.contains("-")){
                weightBuilder = new SpannableStringBuilder(weightReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.b_color_primary));
                // The span runs from index 0 to the full length, so the whole value is colored.
                weightBuilder.setSpan(redSpan2, 0, weightBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if("0.0".equals(weightReduce)){
                weightBuilder = new SpannableStringBuilder(weightReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.black));
                weightBuilder.setSpan(redSpan2, 0, weightBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // The plus sign is added before the builder is made, so the span length below
                // includes it.
                weightReduce = "+" + weightReduce;
                weightBuilder = new SpannableStringBuilder(weightReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(holder.itemView.getResources().getColor(com.hyphenate.easeui.R.color.red));
                weightBuilder.setSpan(redSpan1, 0, weightBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            customerRecordViewHolder.mTv_loss_weight.setText(weightBuilder);

            // Fat reduction follows the same three-way coloring as the weight reduction above. The
            // span end uses fatReduce.length(), which matches the builder because fatReduce is
            // reassigned before the builder is created.
            String fatReduce = WeightFormatter.formatWeightString(record.fat_reduce);
            SpannableStringBuilder fatBuilder = null;
            if(fatReduce.contains("-")){
                fatBuilder = new SpannableStringBuilder(fatReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.b_color_primary));
                fatBuilder.setSpan(redSpan2, 0, fatReduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if("0.0".equals(fatReduce)){
                fatBuilder = new SpannableStringBuilder(fatReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.black));
                fatBuilder.setSpan(redSpan2, 0, fatReduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                fatReduce = "+" + fatReduce;
                fatBuilder = new SpannableStringBuilder(fatReduce);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(holder.itemView.getResources().getColor(com.hyphenate.easeui.R.color.red));
                fatBuilder.setSpan(redSpan1, 0, fatReduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            customerRecordViewHolder.mTv_loss_fat.setText(fatBuilder);
            // The listener is read at click time, so one set after binding still receives clicks;
            // record is captured so the callback gets this row's logId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickerListener != null)
                        mOnItemClickerListener.onItemClicked(v,record.logId);

                }
            });



        }

        if (holder instanceof CustomerRecordNoDataViewHolder) {

        }


    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type maps to its own layout; an unrecognized type falls back to the no-data layout.
        if (viewType == VIEW_TYPE_HEAD) {
            return new CustomerRecordHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixdelix.app.R.layout.item_customer_record_head, parent, false));

        }

        if (viewType == VIEW_TYPE_NODATA) {
            return new CustomerRecordNoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixdelix.app.R.layout.item_customer_record_nodata, parent, false));

        }

        if (viewType == VIEW_TYPE_NORMAL) {
            return new CustomerRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixdelix.app.R.layout.item_customer_record, parent, false));
        }

        return new CustomerRecordNoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixdelix.app.R.layout.item_customer_record_nodata, parent, false));
    }

    public void setOnItemClickerListener(OnItemClickerListener mOnItemClickerListener) {
        this.mOnItemClickerListener = mOnItemClickerListener;
    }

    /**
     * healthLogs and its nested logs list must be non-null, since addAll with a null list throws.
     * With isFirst the previous entries are discarded; otherwise the new entries are appended
     * after them in the order received.
     */
    public void updateData(CustomerRecordBean healthLogs,boolean isFirst) {
        if(isFirst) mList.clear();
        mList.addAll(healthLogs.healthLogs.logs);
        notifyDataSetChanged();
    }

    public class CustomerRecordHeadViewHolder extends RecyclerView.ViewHolder {

        private TextView unit;
        public CustomerRecordHeadViewHolder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(com.hyphenate.easeui.R.id.unit);
        }
    }

    public class CustomerRecordNoDataViewHolder extends RecyclerView.ViewHolder {

        public CustomerRecordNoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class CustomerRecordViewHolder extends RecyclerView.ViewHolder {


        /**
         * The views are looked up once per holder, so each bind only sets their contents.
         */
        private final TextView mTv_date;
        private final TextView mTv_weight;
        private final TextView mTv_body_fat_rate;
        private final TextView mTv_loss_weight;
        private final TextView mTv_loss_fat;
        private final LinearLayout mManually_container_ll;
        private TextView weight_unit;
        private TextView weight_lose_unit;
        private TextView fat_lose_unit;

        public CustomerRecordViewHolder(View itemView) {
            super(itemView);

            mTv_date = itemView.findViewById(com.hyphenate.easeui.R.id.tv_date);
            mTv_weight = itemView.findViewById(com.ixdelix.app.R.id.tv_weight);
            mTv_body_fat_rate = itemView.findViewById(com.ixdelix.app.R.id.tv_body_fat_rate);
            mTv_loss_weight = itemView.findViewById(com.ixdelix.app.R.id.tv_loss_weight);
            mTv_loss_fat = itemView.findViewById(com.ixdelix.app.R.id.tv_loss_fat);
            mManually_container_ll = itemView.findViewById(com.ixdelix.app.R.id.manually_container_ll);
            fat_lose_unit = itemView.findViewById(com.ixdelix.app.R.id.fat_lose_unit);
            weight_lose_unit = itemView.findViewById(com.ixdelix.app.R.id.weight_lose_unit);
            weight_unit = itemView.findViewById(com.ixdelix.app.R.id.weight_unit);
        }
    }

    /**
     * Receives the tapped row view and the log ID of its entry.
     */
    public interface OnItemClickerListener{
        void onItemClicked(View view, String id);
    }

}
