/*
 * Base type for a coach list row binding: it exposes the avatar, service-year, title and name
 * views and holds the bindable DiabetesCoachListItemBean. setItem is left abstract, and getItem
 * returns the last stored bean.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.ExtendImageView;

public abstract class FragmentAllCoachListItemBinding extends ViewDataBinding {
    @NonNull
    public final ExtendImageView avatarImage;
    @NonNull
    public final TextView serviceYearText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    /**
     * Written by the implementation's setItem; may be null, and getItem returns it as is.
     */
    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean mItem;

    /**
     * All four views are stored as public fields; the local field count goes straight to the base
     * class.
     */
    protected FragmentAllCoachListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExtendImageView avatarImage
        , TextView serviceYearText
        , TextView titleText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.serviceYearText = serviceYearText;
        this.titleText = titleText;
        this.nameText = nameText;
    }
    public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesCoachListItemBean getItem() {
    return mItem;
  }
}
