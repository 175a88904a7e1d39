/*
 * RecyclerView adapter for a picture grid, with an optional leading camera tile (view type 1)
 * followed by picture tiles (type 2). When the camera tile is shown, picture positions are shifted
 * by one. Selection lives in selectedMedia, is matched by file path and is capped at maxCount when
 * adding. toggleSelection updates the list, the tile's check box and its overlay, then reports the
 * change through onSelectionChanged. Depending on mode and previewEnabled, a tap on a tile either
 * opens a preview through onMediaClick or toggles the selection.
 */
package com.ixdelix.commonlibrary.widget.picpicker.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dratavan.android.lib.extension.ViewExtKt;
import android.graphics.drawable.Drawable;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnMediaActionListener listener;
    private Context context;
    private boolean showCamera = true;
    private boolean previewEnabled = true;
    /**
     * A value of 2 hides the check box and sends tile taps to onMediaClick; any other value leaves
     * multi-select behaviour in place.
     */
    private int mode = 1;
    /**
     * Enforced only when adding in toggleSelection; setSelectedMedia accepts a list of any size.
     */
    private int maxCount;
    private List<LocalMedia> images = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    public ImageListAdapter(Context context, int maxCount, int mode, boolean showCamera, boolean previewEnabled) {
        this.context = context;
        this.mode = mode;
        this.maxCount = maxCount;
        this.showCamera = showCamera;
        this.previewEnabled = previewEnabled;
    }

    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        // Stores the reference, so later toggles add to and remove from the caller's list. The
        // listener receives the new list right away.
        this.selectedMedia = selectedMedia;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(this.selectedMedia);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for position 0 while the camera tile is shown.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_camera, parent, false);
            return new CameraViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_picture, parent, false);
            return new PictureViewHolder(view);
        }
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView image;
        ImageView checkBox;

        public PictureViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = itemView.findViewById(R.id.picture);
            checkBox = itemView.findViewById(R.id.check);
        }
    }


    static class CameraViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public CameraViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public void setImages(List<LocalMedia> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    @Override
    public int getItemCount() {
        // With the camera tile shown, 5 images give 6 items.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            ((CameraViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });
        } else {
            final PictureViewHolder pictureHolder = (PictureViewHolder) holder;
            // With the camera tile shown, adapter position 3 maps to images index 2.
            final LocalMedia media = images.get(showCamera ? position - 1 : position);
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.common_image_placeholder)
                    .error(R.drawable.common_image_placeholder)
                    .centerCrop();
            RequestBuilder<Drawable> request = GlideOptionsKt.applyOptions(Glide.with(context).
                    load(new File(media.getPath())), options);
            request.thumbnail(0.5f);
            request.into(pictureHolder.image);
            //排除多选状态
            if (mode == 2) {
                pictureHolder.checkBox.setVisibility(View.GONE);
            }
            // Restores the check and overlay from selectedMedia on every bind, because recycled
            // holders carry the previous tile's state.
            setItemSelected(pictureHolder, isMediaSelected(media));
            // When preview is off, the check box gets no listener of its own, and a tap anywhere
            // on the tile toggles the selection instead.
            if (previewEnabled) {
                pictureHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSelection(pictureHolder, media);
                    }
                });
            }
            ViewExtKt.clickWithTrigger(pictureHolder.itemView, 500L, view->{
                //如果是单选，或者要预览大图的情况下，点击空白区域是预览大图
                if (mode == 2 || previewEnabled) {
                    // With no listener set, a preview-mode tap falls through and toggles the
                    // selection.
                    if (listener != null) {
                        // Passes the index into images rather than the adapter position.
                        listener.onMediaClick(media, showCamera ? position - 1 : position);
                        return null;
                    }
                }
                //否则就是多选模式，点击整个区域就是选中图片
                toggleSelection(pictureHolder, media);
                return null;
            });
        }

    }


    private void toggleSelection(PictureViewHolder holder, LocalMedia media) {
        // Reads the current state from the check box's selected flag, which setItemSelected keeps
        // in step with selectedMedia.
        boolean isSelected = holder.checkBox.isSelected();
        // The cap blocks only additions: with maxCount 3 and three items selected, tapping an
        // unselected tile shows the toast and changes nothing, while deselecting still works.
        if (selectedMedia.size() >= maxCount && !isSelected) {
            ToastUtils2.Companion.showShortToast(context.getString(R.string.common_message_max_num, maxCount + ""));
            return;
        }
        if (isSelected) {
            // Removes the first entry with the same path. The break ends the loop right after the
            // removal, which keeps the iterator from failing on the modified list.
            for (LocalMedia localMedia : selectedMedia) {
                if (localMedia.getPath().equals(media.getPath())) {
                    selectedMedia.remove(localMedia);
                    break;
                }
            }
        } else {
            selectedMedia.add(media);
        }
        setItemSelected(holder, !isSelected);
        if (listener != null) {
            listener.onSelectionChanged(selectedMedia);
        }
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public boolean isMediaSelected(LocalMedia media) {
        for (LocalMedia localMedia : selectedMedia) {
            // Matching by path means that separate LocalMedia objects for the same file count as
            // one selection.
            if (localMedia.getPath().equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The check box's selected flag drives its look. The image gets the image_overlay2 tint when
     * selected and image_overlay otherwise, and SRC_ATOP tints only where the image has pixels.
     */
    public void setItemSelected(PictureViewHolder holder, boolean isSelected) {
        holder.checkBox.setSelected(isSelected);
        if (isSelected) {
            holder.image.setColorFilter(context.getResources().getColor(R.color.image_overlay2), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.image.setColorFilter(context.getResources().getColor(R.color.image_overlay), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for selection changes, tile taps that should open a preview, and taps on the
     * camera tile.
     */
    public interface OnMediaActionListener {
        void onSelectionChanged(List<LocalMedia> selected);

        void onMediaClick(LocalMedia media, int position);

        void onCameraClick();
    }

}
