/*
 * Shows medicine records as rows with a period icon, a period name and time, and a content line
 * built from the record's steps or its name. Row 0 always uses a head layout that adds a date
 * view. getItemViewType and onCreateViewHolder both use code 111, so the head holder is the one
 * bound at position 0. Period icons and names come from two parallel resource arrays that the
 * constructor loads once and that are indexed by the record's status.
 */
package com.ixdelix.tangba.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.CoachMedicineDetailBean;

import com.yongchun.library.utils.DateUtils;

import java.util.List;

public class CoachMedicateRecordAdapter extends RecyclerView.Adapter<CoachMedicateRecordAdapter.ItemViewHolder> {

    private Context context;
    private List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem> records;
    private TypedArray typedArray;
    private String[] periodNames;

    public CoachMedicateRecordAdapter(Context context) {
        this.context = context;
        // Both arrays are indexed by status - 1, so status 1 maps to entry 0; status must be at
        // least 1 and no greater than either array's length.
        this.typedArray = context.getResources().obtainTypedArray(R.array.period_type);
        this.periodNames = this.context.getResources().getStringArray(R.array.period_type_str);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem medicineDetailItem = records.get(position);
        String time = DateUtils.formatDate(medicineDetailItem.getTime(), "HH:mm");
        // getResourceId falls back to 0 when the entry is not a resource.
        holder.period.setImageResource(typedArray.getResourceId(medicineDetailItem.getStatus() - 1, 0));
        holder.time.setText(periodNames[medicineDetailItem.getStatus() - 1] + "  " + DateUtils.formatDate(medicineDetailItem.getTime(), "HH:mm"));
        // The cast holds because only position 0 reports type 111, and onCreateViewHolder builds a
        // HeadItemViewHolder for that type.
        if (getItemViewType(position) == 111) {
            ((HeadItemViewHolder) holder).mDate.setText(DateUtils.formatMillis("yyyy-MM-dd", records.get(position).getTime()));
        }
        StringBuffer sb = new StringBuffer();
        // With no steps the medicine name is shown. Otherwise the steps are joined as "title
        // description" with " / " between them, so two steps give "A  a / B  b".
        if (medicineDetailItem.getSteps() == null || medicineDetailItem.getSteps().size() == 0) {
            sb.append(medicineDetailItem.getName());
        } else {
            for (int i = 0; i < medicineDetailItem.getSteps().size(); i++) {
                CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem.MedicineStep step = medicineDetailItem.getSteps().get(i);
                sb.append(step.getTitle() + "  " + step.getDescription());
                if (i != medicineDetailItem.getSteps().size() - 1) {
                    sb.append(" / ");
                }
            }
        }
        holder.content.setText(sb.toString());
        holder.content.setMaxLines(3);
    }


    @Override
    public int getItemCount() {
        return records != null && records.size() > 0 ? records.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int TYPE_HEAD = 111;
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Every position other than 0 falls back to the default view type 0.
        return super.getItemViewType(position);
    }

    public void notifySetData(List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem> List) {
        // Keeps the given list by reference, so later changes to it appear after the next notify.
        this.records = List;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int TYPE_HEAD = 111;
        if (viewType == TYPE_HEAD) {
            return new HeadItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coach_medicate_recycle_item_head, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coach_medicate_recycle_item, parent, false));
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through the matching binding class.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pharmacy_iv_period)
        protected ImageView period;

        @BindView(R.id.pharmacy_tv_time)
        protected TextView time;

        @BindView(R.id.pharmacy_tv_content)
        protected TextView content;

        @BindView(R.id.item_pharmacy)
        public LinearLayout ll;

        @BindView(R.id.pharmacy_cardView)
        public CardView cardView;

        @BindView(R.id.pharmacy_ll_sv)
        public LinearLayout ll_sv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inherits every base field binding and adds mDate, so its layout must contain all of the base
     * ids as well.
     */
    class HeadItemViewHolder extends ItemViewHolder {
        @BindView(R.id.pharmacy_tv_date)
        public TextView mDate;

        public HeadItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
