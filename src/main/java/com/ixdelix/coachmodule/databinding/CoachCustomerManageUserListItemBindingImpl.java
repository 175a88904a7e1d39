/*
 * Binds a ManagedUsersBean to a list row. The status string is written into two text views, and
 * both containers show only when that string is non-empty. The content layout is hidden when
 * hasRemark is true. A click on the content layout goes through a PositionClickListener back to
 * onPositionClick, which calls goRemark on the current bean. Bit 0x1 marks a new bean and bit 0x2
 * marks invalidate-all. Only the invalidate-all pass attaches the click listener, while either bit
 * rewrites text and visibility.
 */
package com.ixdelix.coachmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;
import com.ixdelix.coachmodule.click.listener.PositionClickListener;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean;
import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements PositionCallback so the shared click listener can call back into onPositionClick.
 */
public class CoachCustomerManageUserListItemBindingImpl extends CoachCustomerManageUserListItemBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These 21 id-only views take slots 6 to 26. Slots 0 to 5 hold views found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_ll, 6);
        sViewsWithIds.put(R.id.tip, 7);
        sViewsWithIds.put(R.id.image_iv, 8);
        sViewsWithIds.put(R.id.fat_level, 9);
        sViewsWithIds.put(R.id.item_content, 10);
        sViewsWithIds.put(R.id.buying_statue_container_rl, 11);
        sViewsWithIds.put(R.id.is_safety_no_iv, 12);
        sViewsWithIds.put(R.id.nick_name_no_tv, 13);
        sViewsWithIds.put(R.id.item_sta, 14);
        sViewsWithIds.put(R.id.show_data_container, 15);
        sViewsWithIds.put(R.id.is_safety_iv, 16);
        sViewsWithIds.put(R.id.tv_nick_name, 17);
        sViewsWithIds.put(R.id.date, 18);
        sViewsWithIds.put(R.id.manually_container_ll, 19);
        sViewsWithIds.put(R.id.weight, 20);
        sViewsWithIds.put(R.id.weight_unit, 21);
        sViewsWithIds.put(R.id.weight_lose, 22);
        sViewsWithIds.put(R.id.weight_lose_unit, 23);
        sViewsWithIds.put(R.id.fat_lose, 24);
        sViewsWithIds.put(R.id.fat_lose_unit, 25);
        sViewsWithIds.put(R.id.arrows, 26);
    }
    @NonNull
    private final RoundLinearLayout rootLayout;
    /**
     * Built once in the constructor, so every bind reuses the same listener instance.
     */
    @Nullable
    private final View.OnClickListener remarkClickListener;

    public CoachCustomerManageUserListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 covers slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CoachCustomerManageUserListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order. For example, slot 3 goes in
        // as buyingStateLl and is stored as statusContainer, slot 1 is stored as remarkContainer,
        // and slot 5 is stored as contentLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (CircleImageView) bindings[8]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            );
        this.statusContainer.setTag(null);
        this.remarkContainer.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass attaches a non-null listener.
        // onPositionClick does not read the position value it is handed.
        remarkClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that reattaches the click listener in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The bean is registered under the variable id BR.item, so callers pass BR.item here
            // even though the setter is setManagedUser.
            if (BR.item == variableId) {
                setManagedUser((CustomerManagerUserListBean.ManagedUsersBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setManagedUser(@Nullable CustomerManagerUserListBean.ManagedUsersBean ManagedUser) {
        this.mManagedUser = ManagedUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for BR.item, the id this bean is bound to.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setManagedUser during binding triggers a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerManagerUserListBean.ManagedUsersBean managedUser = mManagedUser;
        String statusStr = null;
        boolean statusStrNotEmpty = false;
        int contentVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                boolean hasRemark = false;

                // A null bean leaves hasRemark false and statusStr null, so the content stays
                // VISIBLE and the status flag is false.
                if (managedUser != null) {
                        hasRemark = managedUser.hasRemark;
                        statusStr = managedUser.getStatusStr();
                }
                // The emptiness test below needs this null check: null and "" both give false,
                // while "paid" gives true.
                boolean statusStrNotNull = (statusStr) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasRemark) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statusStrNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // For example, hasRemark true gives GONE and false gives VISIBLE.
                contentVisibility = hasRemark ? View.GONE : View.VISIBLE;
                // status containers are shown only for a non-empty status text
                statusStrNotEmpty = statusStrNotNull && !"".equals(statusStr);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both containers get the same flag, and both text views get the same string.
            ViewBindingAdaptersKt.setViewVisible(this.statusContainer, statusStrNotEmpty);
            ViewBindingAdaptersKt.setViewVisible(this.remarkContainer, statusStrNotEmpty);
            TextViewBindingAdapter.setText(this.primaryText, statusStr);
            TextViewBindingAdapter.setText(this.secondaryText, statusStr);
            this.contentLayout.setVisibility(contentVisibility);
        }
        // The listener is attached only on an invalidate-all pass, not on each bean change,
        // because the callback reads mManagedUser when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(remarkClickListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // Reads the bean when the click happens, and a null bean makes the click do nothing.
        CustomerManagerUserListBean.ManagedUsersBean managedUser = mManagedUser;
        if (managedUser != null) {
            managedUser.goRemark();
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
