/*
 * RecyclerView adapter that lists media folders. Each row shows the folder's first image loaded
 * with Glide, its name, its image count and a selection mark. setFolders replaces the list and
 * redraws every row. When a listener is set, tapping a row moves the selection to that position,
 * redraws the rows and hands the folder's name and images to the listener. The selection is
 * tracked only by row index, starting at the first row.
 */
package com.ixdelix.commonlibrary.widget.picpicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderViewHolder> {

    private Context context;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private OnFolderSelectedListener listener;
    /**
     * Index of the row that shows the selected icon; setFolders does not reset it, so it can point
     * past the end of a shorter list.
     */
    private int selectedPosition = 0;

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_folder, parent, false);
        return new FolderViewHolder(view);
    }

    public void setFolders(List<LocalMediaFolder> folders) {
        // Keeps the caller's list reference, so later changes to that list show up here after the
        // next notify.
        this.folders = folders;
        notifyDataSetChanged();
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView firstImage;
        TextView folderName;
        TextView imageNum;
        ImageView selectedIcon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            firstImage = itemView.findViewById(R.id.first_image);
            folderName = itemView.findViewById(R.id.folder_name);
            imageNum = itemView.findViewById(R.id.image_num);
            selectedIcon = itemView.findViewById(R.id.is_selected);
        }
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, final int position) {
        final LocalMediaFolder folder = folders.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_ic_placeholder)
                .error(R.drawable.common_ic_placeholder).fitCenter();
        // Loads the folder's first image from its file path, showing the placeholder while it
        // loads and if it fails.
        GlideOptionsKt.applyOptions(Glide.with(context).load(new File(folder.getFirstImagePath())), options).into(holder.firstImage);
        holder.folderName.setText(folder.getName());
        // The count is turned into a string and placed into the common_num_postfix format.
        holder.imageNum.setText(context.getString(R.string.common_num_postfix, folder.getImageNum() + ""));
        // Setting GONE explicitly matters because recycled holders would otherwise keep the icon
        // from an earlier row.
        holder.selectedIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and the selection stays where it was.
                if (listener != null) {
                    selectedPosition = position;
                    // A full refresh is needed because the previously selected row must also hide
                    // its icon.
                    notifyDataSetChanged();
                    listener.onFolderSelected(folder.getName(), folder.getImages());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFolderSelectedListener {

        void onFolderSelected(String folderName, List<LocalMedia> images);
    }
}
