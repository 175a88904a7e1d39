/*
 * Declares the views of one customer row on a home card, an avatar, a warning icon, name and time
 * texts and a divider, together with the HomeCustomerKetoneWarning item a subclass binds into
 * them.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeCardItemCustomManagerBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final View vDivider;
    @NonNull
    public final TextView nameText;
    /**
     * Null until setItem runs; getItem returns this reference.
     */
    @Bindable
    protected HomeCustomerKetoneWarning mItem;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView warningIcon;

    /**
     * Parameters arrive in the subclass's bindings-array order, which differs from the order of
     * the fields.
     */
    protected HomeCardItemCustomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RoundedImageView avatarImage, ImageView warningIcon, TextView nameText, TextView timeText, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.warningIcon = warningIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.vDivider = vDivider;
    }

    /**
     * Abstract; the concrete binding decides how the item reaches the views.
     */
    public abstract void setItem(@Nullable HomeCustomerKetoneWarning homeCustomerKetoneWarning);

  @Nullable
  public HomeCustomerKetoneWarning getItem() {
    return mItem;
  }
}
