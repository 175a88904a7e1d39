/*
 * An adapter base that appends one footer row after the data rows and uses it to show load-more
 * progress or an end-of-data notice. The constructor hooks a scroll listener and a data observer.
 * When scrolling goes idle, the footer state is computed from whether the list can scroll and
 * whether it sits at the bottom; LOADING then calls the listener once, guarded by isLoading.
 * Subclasses supply the normal rows through the two abstract methods. The notify methods change
 * mDatas, recompute the footer state and rebind the footer; notifyNoMoreData marks the end of
 * data, and resetFootState re-enables loading.
 */
package com.ixdelix.commonlibrary.widget.extrarecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 嵌套item的适配器 最底部嵌套一个item {@link R.layout#common_recycler_view_foot}.
 *               使用方法为RecyclerView.Adapter
 **/
@Deprecated
public abstract class PushToLoadAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data rows get the base view type 0 unless a subclass overrides getItemViewType, so they
     * cannot collide with this value.
     */
    private static final int FOOT_TYPE = Integer.MAX_VALUE;

    private OnLoadMoreListener mListener;
    /**
     * Decides how the footer binds; recomputed after every scroll-idle and data change.
     */
    private FootState mCurrentFootState = FootState.IDE;
    private boolean mIsNoMoreData = false;
    /**
     * Set after loadMore is called to block repeat calls; cleared by any adapter notification and
     * by binding the footer in a non-loading state.
     */
    private boolean isLoading = false;
    protected List<D> mDatas = new ArrayList<>();
    private final RecyclerView mRecyclerView;

    public PushToLoadAdapter(@NonNull RecyclerView recyclerView) {
        // The listener only reads mRecyclerView once events fire, which is after the field below
        // has been assigned.
        addRecyclerViewListener(recyclerView);
        mRecyclerView = recyclerView;
    }

    private void addRecyclerViewListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mCurrentFootState = assertBottomState();
                    // notifyBottom runs first so the footer rebinds as "loading" before the
                    // listener starts fetching.
                    if (mCurrentFootState == FootState.LOADING && !isLoading && mListener != null) {
                        notifyBottom();
                        mListener.loadMore();
                        isLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // Every change notification, including the adapter's own footer rebinds, clears isLoading,
        // so a later idle at the bottom can load again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                isLoading = false;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                isLoading = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                isLoading = false;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                isLoading = false;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                isLoading = false;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                isLoading = false;
            }
        });
    }

    /**
     * 是否滑动到底部
     */
    private FootState assertBottomState() {
        boolean isCallScroll = isCallScrollVertically(mRecyclerView);
        boolean isBottom = isSlideToBottom(mRecyclerView);
        // The checks run in order, so a list that is out of data but too short to scroll hides the
        // footer (NOT_ENOUGH) instead of showing NO_MORE.
        if (mIsNoMoreData && !isCallScroll) {
            return FootState.NOT_ENOUGH;
        } else if (mIsNoMoreData) {
            return FootState.NO_MORE;
        } else if (!isCallScroll) {
            return FootState.NOT_ENOUGH;
        } else if (isBottom) {
            return FootState.LOADING;
        } else {
            return FootState.IDE;
        }
    }

    /**
     * 当前数据是否足够一页
     */
    private boolean isCallScrollVertically(RecyclerView recyclerView) {
        // True when the content is taller than the viewport, in either direction.
        return recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1);
    }

    /**
     * 判断recyclerView是否滑动到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // For example, extent 800 plus offset 1200 reaches a range of 2000, so the list counts as
        // at the bottom.
        return (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange());
    }

    private void notifyBottom() {
        // The range starts at the footer position so the footer rebinds with the current
        // mCurrentFootState.
        notifyItemRangeChanged(getItemCount() - 1, 2);
    }

    public List<D> getData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, which exists even when mDatas is empty.
        return mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return FOOT_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept for data rows, while the footer spans every column; this
            // only applies if the grid manager is set before the adapter attaches.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == FOOT_TYPE) {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    }
                    return originalLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != FOOT_TYPE) {
            onBindCommonViewHolder((VH) holder, position);
            return;
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Both IDE and NOT_ENOUGH hide the footer and allow loading again.
            if (mCurrentFootState == FootState.IDE) {
                footViewHolder.itemView.setVisibility(View.GONE);
                isLoading = false;
            } else if (mCurrentFootState == FootState.NOT_ENOUGH) {
                footViewHolder.itemView.setVisibility(View.GONE);
                isLoading = false;
            } else if (mCurrentFootState == FootState.LOADING) {
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                footViewHolder.loadingView.setVisibility(View.VISIBLE);
                // LOADING leaves isLoading untouched, so no second load starts while this one is
                // pending.
                footViewHolder.noticeView.setText("加载中 . . . ");
            }  else if (mCurrentFootState == FootState.NO_MORE) {
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                footViewHolder.loadingView.setVisibility(View.GONE);
                footViewHolder.noticeView.setText("已到底部");
                isLoading = false;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_TYPE) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_recycler_view_foot, parent, false));
        }
        return onCreateCommonViewHolder(parent, viewType);
    }

    /**
     * 加载完一页后 重置 底部状态
     */
    public void resetFootState() {
        mCurrentFootState = FootState.IDE;
        mIsNoMoreData = false;
    }

    /**
     * 添加滑底至底部加载更多的监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * @param datum 添加一条数据
     */
    public void notifyDataAdded(D datum) {
        mDatas.add(datum);
        // New items always go to the end, just before the footer.
        notifyItemRangeInserted(mDatas.size() - 1, 1);
        mCurrentFootState = assertBottomState();
        notifyBottom();
    }

    /**
     * @param index 未使用，数据添加在最底部
     * @param datum 添加一条数据
     */
    public void notifyDataAdded(int index, D datum) {
        mDatas.add(datum);
        notifyItemRangeInserted(mDatas.size() - 1, 1);
        mCurrentFootState = assertBottomState();
        notifyBottom();
    }

    /**
     * @param data 在最底部批量添加
     */
    public void notifyDataAdded(List<D> data) {
        mCurrentFootState = FootState.IDE;
        mDatas.addAll(data);
        // The start is the old size; with 10 existing items and 5 new ones, positions 10 to 14 are
        // reported as inserted.
        notifyItemRangeInserted(mDatas.size() - data.size(), data.size());
        mCurrentFootState = assertBottomState();
        notifyBottom();
    }

    /**
     * @param position 移除一条数据
     */
    public void notifyDataRemoved(int position) {
        // The position must be a data index; the removal is announced before the list itself
        // shrinks.
        notifyItemRemoved(position);
        mDatas.remove(position);
        mCurrentFootState = assertBottomState();
        notifyBottom();
    }

    /**
     * 加载完一页数据如果没有更多数据 调用这个方法
     */
    public void notifyNoMoreData() {
        // When the list cannot fill the screen, the no-more flag is not set, and the footer stays
        // hidden.
        if (mCurrentFootState == FootState.NOT_ENOUGH) {
            return;
        }
        mIsNoMoreData = true;
        mCurrentFootState = assertBottomState();
        // Only the footer row is rebound here.
        notifyItemRangeChanged(getItemCount() - 1, 1);
    }

    /**
     * @param data
     * 刷新时全局刷新，包括底部item
     */
    public void notifySetData(List<D> data) {
        // The footer state is reset before the refresh and recomputed once the new data is in
        // place.
        mCurrentFootState = FootState.IDE;
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();//全局刷新，包括底部item
        mCurrentFootState = assertBottomState();
        notifyBottom();
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public abstract VH onCreateCommonViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindCommonViewHolder(VH holder, int position);

    private enum FootState {
        LOADING(1),
        IDE(2),
        NOT_ENOUGH(3),
        NO_MORE(4);
        /**
         * The integer argument is discarded; only the enum constant itself is compared.
         */
        FootState(int state) {}
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        private final View loadingView;
        private final TextView noticeView;

        FootViewHolder(View itemView) {
            super(itemView);
            // The footer layout must contain both of these views, since binding uses them without
            // null checks.
            loadingView = itemView.findViewById(R.id.pb_loading);
            noticeView = itemView.findViewById(R.id.tv_notice);
        }
    }
}
