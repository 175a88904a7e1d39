/*
 * Keeps an editable list of quick-reply texts in the adapter's own ArrayList, with new or edited
 * entries placed first, and shows each entry with an action icon. setData replaces the whole list,
 * addData puts a new reply on top and scrolls to it, updateData moves an edited reply to the top,
 * and deleteData drops one row. notifyDeleteState switches every row's icon between edit and
 * delete mode. The icon click reports which mode was active, so one listener can handle both.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.dataserviceslibrary.domain.QuickRespData;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class QuickRespAdapter extends RecyclerView.Adapter<QuickRespAdapter.QuickRespViewHolder> {

    private ArrayList<QuickRespData> mData = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private boolean mShowDelete;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClicked(QuickRespData data, int position);

        void onItemLongClicked(QuickRespData data, int position);

        void onItemImageClicked(QuickRespData data, int position, boolean res);
    }

    public QuickRespAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Inserting at index 0 and scrolling there keeps the new reply visible even when the list was
     * scrolled down.
     */
    public void addData(QuickRespData data) {
        mData.add(0, data);
        notifyItemInserted(0);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * position must be a valid index into the list; an out-of-range value makes ArrayList.remove
     * throw IndexOutOfBoundsException.
     */
    public void deleteData(QuickRespData data, int position) {
        notifyItemRemoved(position);
        mData.remove(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * notifyItemRangeChanged over the full size rebinds every row so each icon swaps to the new
     * mode; on an empty list nothing is rebound.
     */
    public void notifyDeleteState(boolean res) {
        mShowDelete = res;
        notifyItemRangeChanged(0, mData.size());
    }

    @Override
    @NonNull
    public QuickRespViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick_resp, parent, false);
        return new QuickRespViewHolder(v);
    }

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the passed list
     * do not show until setData is called again.
     */
    public void setData(List<QuickRespData> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Removing first and then inserting at 0 moves the entry to the top: with replies A, B, C,
     * updating position 2 with D gives D, A, B.
     */
    public void updateData(QuickRespData data, int position) {
        mData.remove(position);
        mData.add(0, data);
        notifyDataSetChanged();
    }

    class QuickRespViewHolder extends RecyclerView.ViewHolder {

        private final TextView contentView;
        private final ImageView editIconView;

        QuickRespViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            editIconView = itemView.findViewById(R.id.iv_op);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickRespViewHolder holder, int position) {
        if (mShowDelete) {
            holder.editIconView.setImageResource(R.drawable.ic_quick_resp_delete);
        } else {
            holder.editIconView.setImageResource(R.drawable.bianji_changyongyushezhi_icon);
        }
        holder.contentView.setText(mData.get(position).getQuickReply());
        holder.editIconView.setOnClickListener(v -> {
            // getAdapterPosition returns NO_POSITION (-1) for a holder that is being removed or
            // not yet laid out, so the p >= 0 check keeps mData.get away from a bad index.
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener != null && p >= 0) {
                mOnItemClickListener.onItemImageClicked(mData.get(p), p, mShowDelete);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener != null && p >= 0) {
                mOnItemClickListener.onItemClicked(mData.get(p), p);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener != null && p >= 0) {
                mOnItemClickListener.onItemLongClicked(mData.get(p), p);
            }
            // Returning false leaves the long press unconsumed by this handler.
            return false;
        });
    }
}
