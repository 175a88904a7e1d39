/*
 * Shows saved search terms newest first, followed by a single footer row that clears all history;
 * the footer appears only when at least one term exists. Rows and the footer do no work of their
 * own on click but forward to three optional listeners. Tapping a row hands back its text, its
 * delete icon hands back its _id, and the footer asks for everything to be cleared. New data
 * arrives through updateData, which merges, re-sorts and refreshes the whole list.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.R;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomSearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOT_TYPE = 100;
    private static final int NORMAL_TYPE = 200;
    List<CustomerSearchHistoryData> mHistoryBeen = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemCancelClickListener mItemCancelClickListener;
    private OnCleanAllHistoryListener mListener;

    public CustomSearchHistoryAdapter() {
    }

    /**
     * Sorts in place by date read as a long, larger first, so a date of 200 comes before 100; a
     * date that is not a whole number makes parseLong throw.
     */
    private void sortList(List<CustomerSearchHistoryData> mHistoryBeen) {
        Collections.sort(mHistoryBeen, new Comparator<CustomerSearchHistoryData>() {
            @Override
            public int compare(CustomerSearchHistoryData o1, CustomerSearchHistoryData o2) {
                return Long.parseLong(o1.date) > Long.parseLong(o2.date) ? -1 : 1;
            }
        });
    }
    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer; otherwise one extra slot is
        // reserved for the footer, so three terms give a count of four.
        if (mHistoryBeen == null || mHistoryBeen.size() == 0) {
            return 0;
        }
        return mHistoryBeen.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The slot right after the last term is the footer: with three terms, positions 0 to 2 are
        // terms and position 3 is the footer.
        if (mHistoryBeen.size() == position) {
            return FOOT_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // Listeners are set on every bind so a recycled holder calls back for its current
            // entry; each callback is skipped while its listener is unset.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.cleanAll();
                }
            });
        }
        if (holder instanceof HistoryViewHolder) {
            // historyData is captured final so the click handlers below report this row's text and
            // _id, not whatever that position holds later.
            final CustomerSearchHistoryData historyData = mHistoryBeen.get(position);
            ((HistoryViewHolder) holder).historyText.setText(historyData.history);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(historyData.history);
                    }
                }
            });
            ((HistoryViewHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemCancelClickListener != null) {
                        mItemCancelClickListener.onItemCancelClick(historyData._id);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOT_TYPE:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_footview, parent, false));
            case NORMAL_TYPE:
                return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_history, parent, false));
            // Any unknown view type falls back to an ordinary history row.
            default:
                return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_search_history, parent, false));
        }
    }

    public void setOnCleanAllHistoryLisnter(OnCleanAllHistoryListener listener){
        mListener=listener;
    }

    public void setOnItemCancelClickListener(OnItemCancelClickListener mItemCancelClickListener) {
        this.mItemCancelClickListener = mItemCancelClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * With isFirst the old terms are dropped first; otherwise the new ones are appended and the
     * whole list is re-sorted. A null list adds nothing but still refreshes, so updateData(null,
     * true) empties the view.
     */
    public void updateData(List<CustomerSearchHistoryData> historyDataList,boolean isFirst) {
        if(isFirst) mHistoryBeen.clear();
        if (historyDataList != null ) {
            mHistoryBeen.addAll(historyDataList);
            sortList(mHistoryBeen);
        }
        notifyDataSetChanged();
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {


        private final TextView historyText;
        private final View deleteView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(R.id.text);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemCancelClickListener {
        void onItemCancelClick(Long _id);
    }

    public interface OnCleanAllHistoryListener{
        void cleanAll();
    }

    public interface OnItemClickListener {
        void onItemClick(String history);
    }
}
