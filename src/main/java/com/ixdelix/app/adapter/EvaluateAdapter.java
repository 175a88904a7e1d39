/*
 * Shows a set of text tags as toggleable chips and tracks which ones the user has picked. mTagList
 * holds every tag shown and mTab the picked subset. Binding styles a chip by whether its text is
 * in mTab, and a click toggles that membership, restyles the chip in place and tells the listener
 * whether anything is still picked. Loading new tags through upData also drops the current picks.
 */
package com.ixdelix.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<String> mTagList;
    /**
     * Picked tags are matched by string equality, so duplicate tag texts share one selected state.
     */
    private final ArrayList<String> mTab;
    private OnItemClickListener mOnItemClickListener;


    /**
     * Tests the full tag list, not the picks, so it answers whether the code is offered at all.
     */
    public boolean checkData(String code) {
        return mTagList.contains(code);
    }

    public interface OnItemClickListener {
        void onItemClick(boolean isSelected);
    }

    public int getSelectSize() {
        return mTab.size();
    }

    public EvaluateAdapter(Context context, List<String> list) {
        mContext = context;
        mTagList = new ArrayList<>();
        mTagList.addAll(list);
        mTab = new ArrayList<>();
    }

    /**
     * The picks are cleared along with the tags, so after an update nothing is selected and
     * getSelectSize returns 0.
     */
    public void upData(List<String> list) {
        mTagList.clear();
        mTab.clear();
        mTagList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * getSelectTag and getTab both return the same live list of picks, so a caller that changes it
     * alters what the chips show on the next bind.
     */
    @Nullable
    public ArrayList<String> getSelectTag() {
        return mTab;
    }

    public ArrayList<String> getTab() {
        return mTab;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final String tag = mTagList.get(position);
        holder.mCoachTagTv.setText(tag);
        if (!mTab.contains(tag)) {
            holder.mCoachTagTv.setBackgroundResource(R.drawable.shape_tag_normal);
            holder.mCoachTagTv.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.mCoachTagTv.setBackgroundResource(R.drawable.shape_tag_select);
            holder.mCoachTagTv.setTextColor(Color.parseColor("#FEB414"));
        }

        holder.mCoachTagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip is restyled directly rather than through a notify call, so only this
                // row redraws; remove deletes the first equal string.
                if (mTab.contains(tag)) {
                    mTab.remove(tag);
                    holder.mCoachTagTv.setBackgroundResource(R.drawable.shape_tag_normal);
                    holder.mCoachTagTv.setTextColor(Color.parseColor("#999999"));
                } else {
                    mTab.add(tag);
                    holder.mCoachTagTv.setBackgroundResource(R.drawable.shape_tag_select);
                    holder.mCoachTagTv.setTextColor(Color.parseColor("#FEB414"));
                }
                if (mOnItemClickListener != null){
                    // Reports true while at least one tag is picked; after the last one is
                    // unpicked it reports false.
                    mOnItemClickListener.onItemClick(mTab.size()>0);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_select_coach_tag_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coach_tag_tv)
        TextView mCoachTagTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
