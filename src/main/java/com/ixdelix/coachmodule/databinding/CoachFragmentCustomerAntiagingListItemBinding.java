/*
 * Abstract binding for one anti-aging customer record row. It holds the bindable
 * AntiAgingCustomerRecordsItem and exposes five of the row's views. The subclass implements
 * setItem, and getItem returns the stored item.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.AntiAgingCustomerRecordsItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CoachFragmentCustomerAntiagingListItemBinding extends ViewDataBinding {

    @Bindable
    protected AntiAgingCustomerRecordsItem mItem;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTime;

    /**
     * Stored views are renamed: imgAvatar becomes avatarImage, name becomes nameText, reportTime
     * becomes timeText, script becomes tvScore, and time becomes tvTime.
     */
    protected CoachFragmentCustomerAntiagingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeImage, ConstraintLayout container, RoundedImageView imgAvatar, TextView name, TextView reportTime, TextView script, TextView status, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = imgAvatar;
        this.nameText = name;
        this.timeText = reportTime;
        this.tvScore = script;
        this.tvTime = time;
    }
    /**
     * Left abstract so the implementation can flag a rebind when the item changes.
     */
    public abstract void setItem(@Nullable AntiAgingCustomerRecordsItem Item);

    @Nullable
    public AntiAgingCustomerRecordsItem getItem() {
        return mItem;
    }

}
