/*
 * Shows group members, including owner and managers, in a RecyclerView grid, optionally capped to
 * a maximum count and followed by "add" and "delete" tiles. getItemCount applies the cap and then
 * adds the two tiles in manager and owner modes. getItemViewType relies on that count to place the
 * tiles in the last two positions. Binding a member loads its avatar and fetches its display name
 * asynchronously. The subscription is stored on the holder and disposed when the holder is
 * rebound, so a late reply cannot land in a reused row. Taps go to OnUserItemClickedListener.
 */
package com.ixdelix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 群管理成员adapter，包含群主和群管理员
 */
public class GroupUsersAdapter extends RecyclerView.Adapter<GroupUsersAdapter.GroupUsersViewHolder> {

    private static final int ITEM_TYPE_NORMAL = 100;
    private static final int ITEM_TYPE_ADD = 200;
    private static final int ITEM_TYPE_DELETE = 300;

    private ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen = new ArrayList<>();
    private final int mTotalSize;
    private final GroupUsersConfig mConfig;
    private OnUserItemClickedListener mListener;
    /**
     * Upper bound on members shown. Zero or a negative value means no cap.
     */
    private int mMaxItem;

    public GroupUsersAdapter(GroupUsersConfig config, int totalSize, int maxDisplayItem) {
        mConfig = config;
        mTotalSize = totalSize;
        mMaxItem = maxDisplayItem;
    }

    /**
     * Always signals a single insert at the end, even when the list was empty before.
     */
    public void addData(GroupContactsInfoData mGroupContactsInfoBeen) {
        this.mGroupContactsInfoBeen.add(mGroupContactsInfoBeen);
        notifyItemInserted(this.mGroupContactsInfoBeen.size() - 1);
    }

    public ArrayList<GroupContactsInfoData> getAllData() {
        return mGroupContactsInfoBeen;
    }



    /**
     * Matches by Huanxin ID and removes the last matching entry.
     */
    public void deleteData(GroupContactsInfoData mInfo) {
        int index = -1;
        for (int i = 0; i < mGroupContactsInfoBeen.size(); i++) {
            if (mInfo.getHuanxinID().equals(mGroupContactsInfoBeen.get(i).getHuanxinID())) {
                index = i;
            }
        }
        if (index != -1) {
            mGroupContactsInfoBeen.remove(index);
            notifyItemRemoved(index);
        }
    }


    public void setData(ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen) {
        this.mGroupContactsInfoBeen.clear();
        this.mGroupContactsInfoBeen.addAll(mGroupContactsInfoBeen);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new cap only shows after the next refresh.
     */
    public void setMaxDisplayItem(int maxItem) {
        this.mMaxItem = maxItem;
    }

    public void setOnUserItemClickedListener(OnUserItemClickedListener listener) {
        this.mListener = listener;
    }

    /**
     * 用户列表适配器分为普通模式/群主模式
     */
    public enum GroupUsersConfig {
        USER_TYPE_MANAGER,
        USER_TYPE_OWNER,
        USER_TYPE_USERS
    }

    @Override
    public int getItemCount() {
        int dataSize = mGroupContactsInfoBeen.size();
        if (dataSize == 0) {
            return 0;
        }
        // The cap applies to members only, and the tiles are added on top. For example, 12 members
        // with a cap of 8 in owner mode gives 10 items: members 0–7, add at 8, delete at 9.
        if (mMaxItem > 0 && dataSize > mMaxItem) {
            dataSize = mMaxItem;
        }
        switch (mConfig) {
            case USER_TYPE_MANAGER:
                return dataSize + 2;
            case USER_TYPE_OWNER:
                return dataSize + 2;
            case USER_TYPE_USERS:
                return dataSize;
        }
        return dataSize;
    }

    @Override
    public int getItemViewType(int position) {
        // Manager and owner modes share the same layout, with delete last and add just before it.
        // Both positions come from the capped count, so they stay right after the last visible
        // member.
        switch (mConfig) {
            case USER_TYPE_MANAGER:
            case USER_TYPE_OWNER:
                if (getItemCount() - 1 == position) {
                    return ITEM_TYPE_DELETE;
                }
                if (getItemCount() - 2 == position) {
                    return ITEM_TYPE_ADD;
                }
                return ITEM_TYPE_NORMAL;
            case USER_TYPE_USERS:
                return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupUsersViewHolder holder, final int position) {
        // Cancels any pending name lookup from this holder's previous binding before the row is
        // reused. This also runs for add and delete tiles, whose text would otherwise be
        // overwritten by a late reply.
        if (holder.mNameDisposable != null) {
            holder.mNameDisposable.dispose();
            holder.mNameDisposable = null;
        }
        int itemType = getItemViewType(position);
        switch (itemType) {
            case ITEM_TYPE_ADD:
                holder.mTv_user_name.setText(" 添加 ");
                holder.mEiv_avator.setImageResource(R.drawable.icon_add);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onUserAddItemClicked(mGroupContactsInfoBeen);
                        }
                    }
                });
                break;
            case ITEM_TYPE_DELETE:
                holder.mTv_user_name.setText(" 删除 ");
                holder.mEiv_avator.setImageResource(R.drawable.icon_delete);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onUserDeleteItemClidked(mGroupContactsInfoBeen);
                        }
                    }
                });
                break;
            case ITEM_TYPE_NORMAL:

                RequestOptions options = new RequestOptions().placeholder(R.drawable.common_default_male).error(R.drawable.common_default_female);

                GlideOptionsKt.applyOptions(Glide.with(holder.mEiv_avator.getContext())
                        .load(mGroupContactsInfoBeen.get(position).getNickUrl()),
                        options)
                        .into(holder.mEiv_avator);

                // Captured for the error fallback, which needs the nicknames of the member this
                // lookup was started for.
                final GroupContactsInfoData info = mGroupContactsInfoBeen.get(position);
                //去获取用户在环信中的名称
                ContactApi.INSTANCE.loadContactByIxdelixId(info.getIxdelixID().intValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ContactBasicUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next bind of this holder can dispose it.
                        holder.mNameDisposable = d;
                    }

                    @Override
                    public void onSuccess(ContactBasicUser contactBasicUser) {
                        holder.mTv_user_name.setText(contactBasicUser.getShowName(true, true));
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Falls back to the group nickname if it is non-empty, otherwise to the
                        // plain nickname.
                        holder.mTv_user_name.setText(info.getGroupNickName() != null && info.getGroupNickName().length() != 0 ? info.getGroupNickName() : info.getNickName());

                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the holder's live position so clicks stay correct after inserts and
                        // removals, and skips rows that are being removed.
                        int currentPosition = holder.getAdapterPosition();
                        if (mListener != null && currentPosition != RecyclerView.NO_POSITION) {
                            mListener.onUserNormalItemClicked(mGroupContactsInfoBeen.get(currentPosition));
                        }
                    }
                });
                break;
            default:
                break;
        }


    }

    @NonNull
    @Override
    public GroupUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_details_member_grid_item,parent,false);
        return new GroupUsersViewHolder(view);
    }

    public class GroupUsersViewHolder extends RecyclerView.ViewHolder{

        private final EaseImageView mEiv_avator;
        private final TextView mTv_user_name;
        /**
         * The in-flight name request for this row, or null when none is pending.
         */
        private Disposable mNameDisposable;

        public GroupUsersViewHolder(View itemView) {
            super(itemView);
            mEiv_avator = itemView.findViewById(R.id.iv_avatar);
            mTv_user_name = itemView.findViewById(R.id.tv_username);
        }
    }

    /**
     * The add and delete callbacks receive the full backing list, including members hidden by the
     * display cap.
     */
    public interface OnUserItemClickedListener {
        void onUserNormalItemClicked(GroupContactsInfoData mGroupContactsInfoBeen);

        void onUserAddItemClicked(ArrayList<GroupContactsInfoData> totalList);

        void onUserDeleteItemClidked(ArrayList<GroupContactsInfoData> totalList);
    }
}
