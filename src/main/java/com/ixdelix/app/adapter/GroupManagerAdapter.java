/*
 * Shows group members in a RecyclerView grid, and in owner mode appends an "add" tile and a
 * "delete" tile after the members. getItemCount and getItemViewType both follow mConfig: only
 * USER_TYPE_OWNER adds the two extra positions, and those are always the last two. Binding a
 * member loads its avatar with Glide and fetches its display name through ContactApi on an IO
 * thread. The tag on the name view keeps a late reply from overwriting a recycled row. Taps go to
 * OnManagerItemClickedListener, and the add and delete tiles receive the whole backing list.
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

public class GroupManagerAdapter extends RecyclerView.Adapter<GroupManagerAdapter.GroupManagerViewHolder> {
    private static final int ITEM_TYPE_NORMAL = 100;
    private static final int ITEM_TYPE_ADD = 200;
    private static final int ITEM_TYPE_DELETE = 300;
    private final int mTotalSize;
    /**
     * The list owned by this adapter. It is handed out live by getAllData and by the add and
     * delete callbacks.
     */
    private ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen = new ArrayList<>();
    private OnManagerItemClickedListener mListener;
    private GroupManagerConfig mConfig;

    public GroupManagerAdapter(GroupManagerConfig config, int totalSize) {
        mConfig = config;
        mTotalSize = totalSize;

    }

    /**
     * The first item uses a full refresh because in owner mode the count jumps from 0 to 3, which
     * a single insert notification would not describe.
     */
    public void addData(GroupContactsInfoData mGroupContactsInfoBeen) {
        this.mGroupContactsInfoBeen.add(mGroupContactsInfoBeen);
        if (this.mGroupContactsInfoBeen.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(this.mGroupContactsInfoBeen.size() - 1);
        }
    }

    /**
     * Matches by Huanxin ID and keeps the last match. If the list becomes empty, a full refresh is
     * needed because the add and delete tiles also disappear.
     */
    public void deleteData(GroupContactsInfoData data) {
        int index = -1;
        for (int i = 0; i < mGroupContactsInfoBeen.size(); i++) {
            if (data.getHuanxinID().equals(mGroupContactsInfoBeen.get(i).getHuanxinID())) {
                index = i;
            }
        }
        if (index != -1) {
            mGroupContactsInfoBeen.remove(index);
            if (mGroupContactsInfoBeen.isEmpty()) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(index);
            }
        }
    }


    /**
     * Returns the backing list itself, so changes made by the caller take effect without any
     * notification.
     */
    public ArrayList<GroupContactsInfoData> getAllData() {
        return mGroupContactsInfoBeen;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, including the add and delete tiles.
        if (mGroupContactsInfoBeen.size() == 0) {
            return 0;
        }

        // USER_TYPE_OWNER reserves two extra positions for the add and delete tiles. The other
        // modes show only members.
        switch (mConfig) {
            case USER_TYPE_MANAGER:
                return mGroupContactsInfoBeen.size();
            case USER_TYPE_OWNER:
                return mGroupContactsInfoBeen.size() + 2;
            case USER_TYPE_USERS:
                return mGroupContactsInfoBeen.size();

        }
        return mGroupContactsInfoBeen.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In owner mode the last position is delete and the one before it is add. For example,
        // with 4 members the count is 6, position 5 is delete, position 4 is add, and 0–3 are
        // members. USER_TYPE_MANAGER reaches the final return and is always normal.
        switch (mConfig) {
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

    /**
     * Copies into the existing list instead of keeping the caller's reference.
     */
    public void setData(ArrayList<GroupContactsInfoData> mGroupContactsInfoBeen) {
        this.mGroupContactsInfoBeen.clear();
        this.mGroupContactsInfoBeen.addAll(mGroupContactsInfoBeen);
        notifyDataSetChanged();
    }


    public void setOnManagerItemClickedListener(OnManagerItemClickedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(GroupManagerViewHolder holder, final int position) {
        // Every view type rebinds the click listener, so a recycled holder never keeps a handler
        // from its previous type.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case ITEM_TYPE_ADD:
                holder.mTv_user_name.setText(" 添加 ");
                holder.mEiv_avator.setImageResource(R.drawable.icon_add);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onManagerAddItemClicked(mGroupContactsInfoBeen);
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
                            mListener.onManagerDeleteItemClidked(mGroupContactsInfoBeen);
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

                final GroupContactsInfoData info = mGroupContactsInfoBeen.get(position);
                // Identifies the member this holder is bound to, so the async callbacks below can
                // tell whether the holder has since been rebound to someone else.
                holder.mTv_user_name.setTag(info);
                //去获取用户在环信中的名称
                ContactApi.INSTANCE.loadContactByIxdelixId(info.getIxdelixID().intValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ContactBasicUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ContactBasicUser contactBasicUser) {
                        // Reference comparison: the name is written only if the holder still shows
                        // the same member object it had when the request started.
                        if (holder.mTv_user_name.getTag() == info) {
                            holder.mTv_user_name.setText(contactBasicUser.getShowName(true, true));
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        if (holder.mTv_user_name.getTag() == info) {
                            // When the lookup fails, the group nickname is used if it is
                            // non-empty, otherwise the plain nickname.
                            holder.mTv_user_name.setText(info.getGroupNickName() != null && info.getGroupNickName().length() != 0 ? info.getGroupNickName() : info.getNickName());
                        }

                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current position rather than the bound one, so clicks
                        // stay correct after inserts and removals. NO_POSITION occurs while the
                        // row is being removed.
                        int pos = holder.getAdapterPosition();
                        if (mListener != null && pos != RecyclerView.NO_POSITION) {
                            mListener.onManagerNormalItemClicked(mGroupContactsInfoBeen.get(pos));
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
    public GroupManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three view types share one layout and differ only in the text, image and handler set
        // during binding.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_details_member_grid_item,parent,false);
        return new GroupManagerViewHolder(view);
    }

    public class GroupManagerViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_user_name;
        private final EaseImageView mEiv_avator;

        public GroupManagerViewHolder(View itemView) {
            super(itemView);
            mEiv_avator = itemView.findViewById(R.id.iv_avatar);
            mTv_user_name = itemView.findViewById(R.id.tv_username);
        }
    }

    /**
     * 用户列表适配器分为普通模式/群主模式
     *
     */
    public enum GroupManagerConfig {
        /**
         * Only USER_TYPE_OWNER adds the add and delete tiles in this adapter. USER_TYPE_MANAGER
         * and USER_TYPE_USERS both render a plain member grid.
         */
        USER_TYPE_MANAGER,
        USER_TYPE_OWNER,
        USER_TYPE_USERS
    }

    /**
     * The add and delete callbacks receive the adapter's live backing list, not a copy.
     */
    public interface OnManagerItemClickedListener {
        void onManagerNormalItemClicked(GroupContactsInfoData mGroupContactsInfoBeen);

        void onManagerAddItemClicked(ArrayList<GroupContactsInfoData> total);

        void onManagerDeleteItemClidked(ArrayList<GroupContactsInfoData> total);

    }


}
