/*
 * Abstract binding for a managed-user list row. It holds the bindable ManagedUsersBean and exposes
 * five views that the implementation updates. The constructor receives every view in the row but
 * stores only those five under new names. Subclasses supply setManagedUser, and getManagedUser
 * reads back the stored bean.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerManagerUserListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoachCustomerManageUserListItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read by getManagedUser and by the click callback.
     */
    @Bindable
    protected CustomerManagerUserListBean.ManagedUsersBean mManagedUser;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final LinearLayout remarkContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Mapping of stored views: buyingStateLl becomes statusContainer, containerRl becomes
     * remarkContainer, date2 and date3 become primaryText and secondaryText, and otherLl becomes
     * contentLayout.
     */
    protected CoachCustomerManageUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrows, LinearLayout buyingStateLl, LinearLayout buyingStatueContainerRl, LinearLayout containerRl, TextView date2, TextView date3, LinearLayout containerLl, TextView date, TextView fatLevel, TextView fatLose, TextView fatLoseUnit, CircleImageView imageIv, ImageView isSafetyIv, ImageView isSafetyNoIv, RelativeLayout itemContent, TextView itemSta, LinearLayout manuallyContainerLl, TextView nickNameNoTv, ConstraintLayout otherLl, LinearLayout showDataContainer, ImageView tip, TextView tvNickName, TextView weight, TextView weightLose, TextView weightLoseUnit, TextView weightUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusContainer = buyingStateLl;
        this.remarkContainer = containerRl;
        this.primaryText = date2;
        this.secondaryText = date3;
        this.contentLayout = otherLl;
    }
    /**
     * Abstract so the implementation can mark its dirty flag and request a rebind along with
     * storing the bean.
     */
    public abstract void setManagedUser(@Nullable CustomerManagerUserListBean.ManagedUsersBean ManagedUser);

  @Nullable
  public CustomerManagerUserListBean.ManagedUsersBean getManagedUser() {
    return mManagedUser;
  }
}
