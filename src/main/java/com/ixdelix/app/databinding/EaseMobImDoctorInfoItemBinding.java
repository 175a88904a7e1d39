/*
 * Base type for the doctor info item binding: it exposes the avatar image and the info and name
 * text views as fields and holds the info bean an implementation renders. getInfo returns the last
 * bean stored by setInfo.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EaseMobImDoctorInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean mInfo;

    /**
     * Stores all three views it receives; the local field count goes to the base class unchanged.
     */
    protected EaseMobImDoctorInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatarImage
        , TextView infoText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.infoText = infoText;
        this.nameText = nameText;
    }
    public abstract void setInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean Info);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean getInfo() {
    return mInfo;
  }
}
