/*
 * Shows each medicine's name in a row and forwards row taps and delete taps, by position, to one
 * OnItemClickListener. The list is held by reference, not copied, so the owner changes it and then
 * calls a notify method for the rows to update.
 */
package com.ixdelix.tangba.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.weather.app.widget.listener.OnItemClickListener;

import java.util.List;

public class CommonMedicineAdapter extends RecyclerView.Adapter<CommonMedicineAdapter.CommonMedicineHolder> {
    private List<MedicineBean> medicines;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return medicines == null ? 0 : medicines.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommonMedicineAdapter(Context context, List<MedicineBean> medicines) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.medicines = medicines;
    }

    @Override
    public CommonMedicineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_list, parent, false);
        return new CommonMedicineHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonMedicineHolder holder, final int position) {
        // Each bind sets new click listeners that capture this position, so a row reports a stale
        // index until it is rebound after rows are inserted or removed.
        holder.tv.setText(medicines.get(position).getName());

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setListener before any row is tapped, because
                // it is not checked for null here.
                listener.onItemClick(view, position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });
    }

    class CommonMedicineHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_commom_list)
        public LinearLayout ll;
        @BindView(R2.id.item_commom_list_tv)
        protected TextView tv;
        @BindView(R2.id.tv_delete)
        public TextView delete;

        public CommonMedicineHolder(View itemView) {
            super(itemView);
            // Fills ll, tv and delete from the row's views by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
