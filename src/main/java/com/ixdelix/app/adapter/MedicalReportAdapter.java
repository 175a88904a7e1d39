/*
 * Binds medical report entries into swipeable list rows, showing hospital name, test date, report
 * count and a thumbnail loaded with Glide. Each bind reads the row's bean from the inherited
 * mDatas list. It also wires two callbacks, item click and delete, that report the holder's
 * current layout position with the bean at that position. A single disableDelete flag, shared by
 * all rows, turns swiping on or off, and changing it rebinds every row.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MedicalReportBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.bumptech.glide.Glide;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.hyphenate.easeui.R;

import java.util.Date;

public class MedicalReportAdapter extends PushToLoadAdapter<MedicalReportBean.PhysicalReportsBean, MedicalReportAdapter.MedicalReportViewHolder> {

    /**
     * When true, binding turns off both swipe directions, so a row's delete menu cannot be
     * revealed.
     */
    private boolean disableDelete = false;

    private OnDeleteButtonClickListener mOnDeleteButtonClickListener;
    private OnItemClickListener mOnItemClickListener;

    public MedicalReportAdapter(@NonNull RecyclerView recyclerView) {
        super(recyclerView);
    }

    public interface OnDeleteButtonClickListener {
        void onDeleteButtonClickListener(int position, MedicalReportBean.PhysicalReportsBean data);
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, MedicalReportBean.PhysicalReportsBean data);
    }

    /**
     * notifyDataSetChanged rebinds the rows already on screen, so the new swipe setting reaches
     * them and not only rows bound later.
     */
    public void disableDelete(boolean disable) {
        this.disableDelete = disable;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        notifyDataRemoved(position);
    }

    public void setOnDeleteButtonClickListener(OnDeleteButtonClickListener listener) {
        this.mOnDeleteButtonClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onBindCommonViewHolder(final MedicalReportViewHolder holder, final int position) {

        holder.swipeMenuLayout.setCanRightSwipe(!disableDelete);
        holder.swipeMenuLayout.setCanLeftSwipe(!disableDelete);

        holder.hospitalNameView.setText(mDatas.get(position).getHospitalName());

        // getTestDate must hold epoch milliseconds as a decimal string; Long.parseLong throws
        // NumberFormatException for a non-numeric or null value, so binding that row fails.
        String date = DateFormatUtils.format("yyyy/MM/dd", new Date(Long.parseLong(mDatas.get(position).getTestDate())));
        holder.dateView.setText(date);
        // Appends the unit suffix to the count, so a count of 3 shows as "3张".
        holder.reportCountView.setText(mDatas.get(position).getCountOfPhysicalReport() + "张");
        // If the thumbnail URL fails to load, the placeholder drawable is shown instead;
        // centerCrop fills the image view either way.
        Glide.with(holder.itemView.getContext())
                .load(mDatas.get(position).getThumbImageUrl())
                .error(R.drawable.medical_report_placeholder)
                .centerCrop()
                .into(holder.thumbImageView);
        // The position is read at click time rather than captured at bind time, so after inserts
        // or removals the listener gets the row's current position and the matching bean.
        holder.shadowFrameLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(holder.getLayoutPosition(), mDatas.get(holder.getLayoutPosition()));
            }
        });
        holder.deleteView.setOnClickListener(v -> {
            // Closing the menu before calling out leaves the row unswiped whether or not a delete
            // listener is set.
            holder.swipeMenuLayout.closeMenu();
            if (mOnDeleteButtonClickListener != null) {
                mOnDeleteButtonClickListener.onDeleteButtonClickListener(holder.getLayoutPosition(),
                        mDatas.get(holder.getLayoutPosition()));
            }
        });
    }

    @Override
    public MedicalReportViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medical_report, parent, false);
        return new MedicalReportViewHolder(v);
    }

    class MedicalReportViewHolder extends RecyclerView.ViewHolder {

        private SwipeMenuLayout swipeMenuLayout;
        private ShadowFrameLayout shadowFrameLayout;
        private TextView hospitalNameView;
        private TextView dateView;
        private ImageView thumbImageView;
        private TextView reportCountView;
        private TextView deleteView;

        MedicalReportViewHolder(View itemView) {
            super(itemView);
            swipeMenuLayout = itemView.findViewById(R.id.swipe_menu);
            shadowFrameLayout = itemView.findViewById(R.id.shadow_frame_layout);
            hospitalNameView = itemView.findViewById(R.id.tv_hospital_name);
            dateView = itemView.findViewById(R.id.tv_date);
            thumbImageView = itemView.findViewById(R.id.iv_thumb);
            reportCountView = itemView.findViewById(R.id.tv_report_count);
            deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }
}
