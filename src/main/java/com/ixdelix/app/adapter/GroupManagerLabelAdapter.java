/*
 * Lists group members with avatar, nickname and a label text in a RecyclerView. The label is found
 * by matching the member's group label code against the labels held by ImManager. Each row's
 * layout is tagged with its member data, and the click listener receives only the view, so it
 * reads the member back from the tag. There is a single view type and a single row layout.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.util.ImManager;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;

public class GroupManagerLabelAdapter extends RecyclerView.Adapter<GroupManagerLabelAdapter.GroupManagerViewHolder> {
    private ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, not a copy. A null list yields a count of 0.
     */
    public GroupManagerLabelAdapter(ArrayList<GroupContactsInfoData> groupContactsInfoData) {
        mGroupContactsInfoBeen = groupContactsInfoData;
    }

    @Override
    public int getItemCount() {

        return mGroupContactsInfoBeen == null ? 0 : mGroupContactsInfoBeen.size();
    }

    /**
     * Copies into the current list after clearing it, then redraws every row.
     */
    public void setData(ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen) {
        this.mGroupContactsInfoBeen.clear();
        this.mGroupContactsInfoBeen.addAll(mGroupContactsInfoBeen);
        notifyDataSetChanged();
    }

    private  OnLabelAdapterClick onLabelAdapterClick;

    public void setOnLabelAdapterClick(OnLabelAdapterClick onLabelAdapterClick) {
        this.onLabelAdapterClick = onLabelAdapterClick;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupManagerViewHolder holder, int position) {
        // A null entry leaves the row's previous contents in place, because nothing below runs for
        // it.
        GroupContactsInfoData mGroupContactsInfoBeens = mGroupContactsInfoBeen.get(position);
        if (mGroupContactsInfoBeens != null) {

            RequestOptions options = new RequestOptions().placeholder(R.drawable.common_default_male).error(R.drawable.common_default_female);

            GlideOptionsKt.applyOptions(Glide.with(holder.mEiv_avator.getContext())
                    .load(mGroupContactsInfoBeens.getNickUrl()),
                    options)
                    .into(holder.mEiv_avator);
            holder.mTv_user_name.setText(mGroupContactsInfoBeens.getNickName());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelAdapterClick != null) {
                        onLabelAdapterClick.onLabelClick(v);
                    }
                }
            });
            // The click callback is given only the view, so this tag is how the listener learns
            // which member was tapped.
            holder.layout.setTag(mGroupContactsInfoBeens);
            // Cleared first so a recycled row does not keep a previous member's label when no code
            // matches.
            holder.mTv_user_label.setText("");
            if (ImManager.getInstance().getGroupLabels() != null) {
                StartUpBean.GroupLabelsBean[] labels = ImManager.getInstance().getGroupLabels();
                // The first label whose code equals the member's group label sets the text, and
                // the method returns there. Entries with a null code are skipped.
                for (int i = 0; i < ImManager.getInstance().getGroupLabels().length; i++) {
                    StartUpBean.GroupLabelsBean bean = ImManager.getInstance().getGroupLabels()[i];
                    if (bean != null && bean.getCode() != null) {
                        if (bean.getCode().equals(mGroupContactsInfoBeens.getGroupLabel())) {
                            holder.mTv_user_label.setText(bean.getNote());
                            return;
                        }
                    }
                }
            }


        }
    }

    @NonNull
    @Override
    public GroupManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_eng_member_item_layout,parent,false);
        return new GroupManagerViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {

        // A single constant type, so every row uses the same holder and layout.
        return 1;
    }

    public class GroupManagerViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_user_name;
        private final EaseImageView mEiv_avator;
        private final TextView mTv_user_label;
        private final View layout;

        public GroupManagerViewHolder(View itemView) {
            super(itemView);
            mEiv_avator = itemView.findViewById(R.id.avatar);
            mTv_user_name = itemView.findViewById(R.id.name);
            mTv_user_label = itemView.findViewById(R.id.tv_label);
            layout = itemView.findViewById(R.id.layout_language);
        }
    }

    public interface OnLabelAdapterClick {
        void onLabelClick(View v);

    }

}
