/*
 * Lists images in a RecyclerView. In editable mode it adds an add cell at index images.size()
 * unless there are exactly three images, and when there are no images it also adds a tip cell
 * after it. getItemViewType marks those two indices with 345 and 567, and onCreateViewHolder
 * inflates the matching layout for each code. onBindViewHolder sends taps to AddClickListener,
 * TipClickListener or ItemClickListener. setData replaces the list and refreshes every cell, while
 * removeItem keeps the extra cells in step with targeted notifications.
 */
package com.ixdelix.tangba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.bumptech.glide.Glide;
import com.weather.app.widget.DensityUtil;
import com.yongchun.library.domain.ImagesBean;

import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ImagesBean> images = new ArrayList<>();
    private AddClickListener addListener;
    private ItemClickListener itemClickListener;
    /**
     * When true only the images are counted, so the add and tip cells never appear and the delete
     * buttons are hidden.
     */
    private boolean readOnly = false;
    private TipClickListener tipListener;

    public RecordAdapter() {

    }

    public ArrayList<ImagesBean> getData() {
        // Returns the live list, so changes made to it bypass the adapter's change notifications.
        return images;
    }

    @Override
    public int getItemCount() {
        // Editable counts: three images give 3 cells and no add cell; any other nonzero count
        // gives the image count plus the add cell, so 2 images become 3 cells; no images give 2
        // cells, the add cell and the tip cell.
        if (images != null && images.size() > 0) {
            if (readOnly) {
                return images.size();
            } else {
                if (images.size() == 3) {
                    return images.size();
                } else if (images.size() == 0) {
                    return images.size() + 2;
                } else {
                    return images.size() + 1;
                }
            }
        } else {
            if (readOnly) {
                return 0;
            } else {
                return 2;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == images.size()) {
            return 345;
        } else if (position == images.size() + 1) {
            return 567;
        }
        // Every other position uses the default type 0, which onCreateViewHolder turns into an
        // image cell.
        return super.getItemViewType(position);

    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteButton;

        public ItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            deleteButton = view.findViewById(R.id.iv_delete);
        }
    }

    public class ItemAddHolder extends RecyclerView.ViewHolder {
        ImageView addView;

        public ItemAddHolder(View view) {
            super(view);
            addView = view.findViewById(R.id.iv_add);
        }
    }

    public class ItemDescriptionHolder extends RecyclerView.ViewHolder {
        ImageView tipView;

        public ItemDescriptionHolder(View view) {
            super(view);
            tipView = view.findViewById(R.id.iv_tip);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (position == images.size() && !readOnly) {
            ((ItemAddHolder) holder).addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddClick(images.size());
                    }
                }
            });
        } else if (position == images.size() + 1 && !readOnly) {
            ((ItemDescriptionHolder) holder).tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipListener != null) {
                        tipListener.onTipClick();
                    }
                }
            });
        } else {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Each image loads as a square 102dp wide, converted to pixels, with the placeholder
            // shown while it loads and if it fails.
            int width = DensityUtil.dp2px(TangbaApplication.getAppContext(), 102.0F);
            RequestOptions options = new RequestOptions()
                    .override(width, width)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder);
            String uri = images.get(position).getUrl();
            GlideOptionsKt.applyOptions(Glide.with(TangbaApplication.getAppContext()).load(uri), options).into(itemHolder.imageView);
            itemHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read when the click happens, so it stays correct after
                        // removals that moved this holder without rebinding it.
                        itemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
            itemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });

            if (readOnly) {
                itemHolder.deleteButton.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (345 == viewType) {
            return new ItemAddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_add, parent, false));
        } else if (567 == viewType) {
            return new ItemDescriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_tip, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));

    }

    public void setData(ArrayList<ImagesBean> list) {
        // Clears the old list unless the same instance was passed back, then keeps a copy, so
        // later changes to the caller's list do not reach the adapter; a null argument becomes an
        // empty list.
        if (images != null && images != list) {
            images.clear();
        }
        images = list == null ? new ArrayList<ImagesBean>() : new ArrayList<>(list);

        notifyDataSetChanged();

    }

    /**
     * Removes one image and compares the cell counts to see whether an add or tip cell appeared.
     * In editable mode with 3 images there are 3 cells before, and after removal there are 2
     * images plus the add cell, still 3, so the add cell is inserted at index 2. With 1 image
     * there are 2 cells before, and after removal there are the add and tip cells, still 2, so the
     * tip cell is inserted at index 1. With 2 images the count drops to 2 and nothing is inserted.
     */
    public void removeItem(int position) {
        int count = getItemCount();
        images.remove(position);
        notifyItemRemoved(position);
        if (getItemCount() == count) { // 删掉后出现了添加或提示一格
            notifyItemInserted(count - 1);
        }
    }

    public void setAddListener(AddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setItemClickListener(RecordAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTipListener(TipClickListener listener) {
        this.tipListener = listener;
    }

    public interface AddClickListener {
        /**
         * add is the index where the new image would go, which equals the current image count.
         */
        void onAddClick(int add);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int postion);
    }

    public interface TipClickListener {
        void onTipClick();
    }
}
