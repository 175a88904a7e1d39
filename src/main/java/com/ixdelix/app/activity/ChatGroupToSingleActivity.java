/*
 * Lets the user choose one group member for an @ mention and returns that member to the caller.
 * initData requests the group's contacts on an IO thread and handles the reply on the main thread.
 * onNext stores the list, removes the signed-in user and only then attaches GroupSingleAdapter,
 * which reads the stored list. Tapping a row sets RESULT_OK with the member's id under "huanxinId"
 * and the display name under "name", then finishes. Both startActivity overloads launch for a
 * result with the group id.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import top.dratavan.stethomodule.R;

public class ChatGroupToSingleActivity extends BaseTittleActivity {
    public static final String GROUP_ID = "group_id";
    private List<ContactBasicUser> contactBasicUsers;

    @Override
    protected void initData() {
        showLoading();
        String groupId = getIntent().getStringExtra(GROUP_ID);
        // A missing group id is sent as an empty string rather than null.
        if (groupId == null) {
            groupId = "";
        }
        ContactApi.INSTANCE.getGroupContacts(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ContactBasicUser>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ContactBasicUser> value) {
                hideLoading();
                // The adapter reads this field directly, so it is stored before the adapter is
                // created and attached.
                contactBasicUsers = value;
                ContactBasicUser user = ContactApi.INSTANCE.getContactByImIdSafe(UserConfigProvider.getInstanceOrCreate().getImUserName());
                // Removes the signed-in user's contact from the list when it equals an entry, so
                // only the other members are offered.
                value.remove(user);
                final GroupSingleAdapter adapter = new GroupSingleAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(ChatGroupToSingleActivity.this));
                mRecyclerView.setAdapter(adapter);
            }

            // On failure no adapter is attached, so the list stays blank and only a toast is
            // shown.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showToast("获取数据失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.list);
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        setTittle("选择要@的人");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_group_to_single;
    }

    /**
     * The caller receives the choice in its onActivityResult under the given request code; this
     * overload reports to an activity.
     */
    public static void startActivity(Activity activity, String groupID, int requestCode) {
        Intent intent = new Intent(activity,ChatGroupToSingleActivity.class);
        intent.putExtra(GROUP_ID, groupID);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the activity overload, but the result goes to the fragment's onActivityResult.
     */
    public static void startActivity(Fragment fragment, String groupID, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ChatGroupToSingleActivity.class);
        intent.putExtra(GROUP_ID, groupID);
        fragment.startActivityForResult(intent, requestCode);
    }

    public class GroupSingleAdapter extends RecyclerView.Adapter<GroupSingleAdapter.ContactViewHolder> {

        @Override
        public int getItemCount() {
            return contactBasicUsers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ContactViewHolder holder, int position) {
            // Each click listener captures the user of its own row, so the result holds the member
            // shown in that row.
            final ContactBasicUser user = contactBasicUsers.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("huanxinId", user.getUsername());
                    // The returned name uses the same getShowName arguments as the row text, so
                    // the caller gets the name the user saw.
                    intent.putExtra("name", user.getShowName(false, true));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            holder.nameView.setText(user.getShowName(false, true));
            // Glide loads the avatar into the row and shows the default avatar as the placeholder.
            GlideOptionsKt.applyOptions(Glide.with(ChatGroupToSingleActivity.this).load(user.getAvatar()), new RequestOptions().placeholder(R.drawable.ease_default_avatar))
                    .into(holder.avatarView);
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // parameters, and RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_single, parent, false);
            return new ContactViewHolder(view);
        }

        class ContactViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarView;
            TextView nameView;

            ContactViewHolder(View inflate) {
                super(inflate);
                nameView = inflate.findViewById(R.id.name);
                avatarView = inflate.findViewById(R.id.avatar);
            }
        }
    }
}
