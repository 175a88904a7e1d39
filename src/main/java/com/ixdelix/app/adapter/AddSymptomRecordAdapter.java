/*
 * Shows a list of tag strings as tappable chips and tracks which ones the user has picked.
 * mTagList holds every shown tag and mTab the picked ones. onBindViewHolder styles each chip by
 * whether its title is in mTab and changes that membership on tap. With mCanSelectAll true several
 * tags may be picked; otherwise a tap replaces the selection with the single tapped tag and
 * rebinds every row. getSymptoms then joins the picked tags, plus an optional extra tag, into one
 * comma-separated string.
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

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddSymptomRecordAdapter extends RecyclerView.Adapter<AddSymptomRecordAdapter.ViewHolder> {

    Context mContext;
    /**
     * A new list filled from the caller's list, so later edits to the caller's list reach the
     * adapter only through upData.
     */
    private ArrayList<String> mTagList;
    /**
     * Picked titles in tap order, handed out by reference through getSelectTag and getTab, so
     * edits made there change the selection directly.
     */
    private final ArrayList<String> mTab;
    private OnItemClickListener mOnItemClickListener;
    private boolean mCanSelectAll;

    public boolean checkData(String s ){
        return mTagList.contains(s);
    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    public int getSelectSize(){
        return mTab.size();
    }

    @Nullable
    public ArrayList<String> getSelectTag(){
        return mTab;
    }

    /**
     * Example: with picked tags "a","b" and newTag "c", the builder holds "a,b,c," and cutting at
     * the last comma gives "a,b,c"; with nothing picked and an empty newTag it returns "". newTag
     * must not be null because isEmpty is called on it.
     */
    @NotNull
    public String getSymptoms(String newTag){
        StringBuilder builder = new StringBuilder();
        for (String s : mTab) {
            builder.append(s).append(",");
        }
        if (!newTag.isEmpty()){
            builder.append(newTag).append(",");
        }
        return builder.length() == 0 ? "" : builder.substring(0, builder.lastIndexOf(","));
    }


    public ArrayList<String> getTab() {
        return mTab;
    }

    public AddSymptomRecordAdapter(Context context, List<String> list) {
        this.mContext = context;
        mTagList = new ArrayList<>();
        mTagList.addAll(list);
        mTab = new ArrayList();
        mCanSelectAll = true;
    }

    //contructor，deal with single item click
    public AddSymptomRecordAdapter(Context context, List<String> list, Boolean canSelectAll) {
        this.mContext = context;
        mTagList = new ArrayList<>();
        mTagList.addAll(list);
        mTab = new ArrayList();
        mCanSelectAll = canSelectAll;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Clears the selection as well as the tags, so no earlier picks carry over into the new list.
     */
    public void upData(List<String> newList){
        mTagList.clear();
        mTab.clear();
        mTagList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String  title = mTagList.get(position);
        holder.mCoachTagTv.setText(title);
        // Chips are matched to the selection by title, so two equal titles share one selected
        // state.
        if (!mTab.contains(title)) {
            holder.mCoachTagTv.setBackgroundResource(R.drawable.label_background_selected);
            holder.mCoachTagTv.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.mCoachTagTv.setBackgroundResource(R.drawable.label_background_selected_text);
            holder.mCoachTagTv.setTextColor(Color.parseColor("#FEB414"));
        }
        holder.mCoachTagTv.setOnClickListener(v -> {
            // In multi-select mode only the tapped row is restyled and the adapter is not
            // notified.
            if (mCanSelectAll) {
                if (!mTab.contains(title)) {
                    mTab.add(title);
                    holder.mCoachTagTv.setBackgroundResource(R.drawable.label_background_selected_text);
                    holder.mCoachTagTv.setTextColor(Color.parseColor("#FEB414"));
                } else {
                    mTab.remove(title);
                    holder.mCoachTagTv.setBackgroundResource(R.drawable.label_background_selected);
                    holder.mCoachTagTv.setTextColor(Color.parseColor("#999999"));
                }
            }else {
                // Clearing before adding keeps at most one entry in mTab, and notifyDataSetChanged
                // redraws the previously picked row as unselected.
                mTab.clear();
                mTab.add(title);
                notifyDataSetChanged();
            }
            // The listener hears every tap after mTab has been updated, with the position captured
            // when the row was bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(title, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coach_title, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCoachTagTv)
        TextView mCoachTagTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(String tag, int position);
    }
}
