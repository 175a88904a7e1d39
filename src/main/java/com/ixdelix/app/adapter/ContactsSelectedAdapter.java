/*
 * Holds the contacts picked so far and shows each one as an avatar tile. Callers add and remove
 * entries one at a time, and each change is announced to the RecyclerView as a single-item
 * notification, so only that tile animates. The same list backs the item count, the bindings and
 * getAllData.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.R;
import com.ixdelix.dataserviceslibrary.common.utils.ImageLoader;
import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ContactsInfoData> mContactsInfoDataList = new ArrayList<>();

    /**
     * The item is appended, so its position is the old size: with two entries already present it
     * is inserted at position 2.
     */
    public void addData(ContactsInfoData data) {
        mContactsInfoDataList.add(data);
        notifyItemInserted(mContactsInfoDataList.size() - 1);
    }

    public void deleteData(ContactsInfoData data) {
        int index = -1;
        // Scans every entry and keeps the last index whose ID matches, so with duplicate IDs only
        // the last one is removed; if nothing matches, the list and the view are left untouched.
        for (int i = 0; i < mContactsInfoDataList.size(); i++) {
            if (mContactsInfoDataList.get(i).getHuanxinID() == data.getHuanxinID()) {
                index = i;
            }
        }
        if (index != -1) {
            notifyItemRemoved(index);
            mContactsInfoDataList.remove(index);
        }
    }

    /**
     * Returns the live backing list, so changes made through it bypass the adapter's
     * notifications.
     */
    public List<ContactsInfoData> getAllData() {
        return mContactsInfoDataList;
    }

    @Override
    public int getItemCount() {
        return mContactsInfoDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvatarViewHolder) {
            AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;

            // The shape is set on every bind because recycled holders are reused for other
            // entries; the image is then loaded by the entry's ID.
            avatarViewHolder.avatar.setShapeType(1);
            ImageLoader.INSTANCE.loadAvatar(avatarViewHolder.avatar.getContext(), mContactsInfoDataList.get(position).getHuanxinID(), avatarViewHolder.avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new AvatarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_avatar, parent, false));
    }


    private class AvatarViewHolder extends RecyclerView.ViewHolder {


        private final EaseImageView avatar;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }
}
