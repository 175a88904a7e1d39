/*
 * Declares the binding for a fat-reducing friend row. It keeps the divider, the bottom line, the
 * name, weight, date and loss texts, the root layout and the rounded avatar as public fields. The
 * bound friend is held in a bindable field. Subclasses must implement setFriend, and getFriend
 * returns the current friend.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFatReducingFriendBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLine;


    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView lossText;
    @NonNull
    public final RoundedImageView avatarImage;
    @Bindable
    protected SlimFriendsBean friend;

    /**
     * The view passed as root is stored as rootLayout, while llInfo is accepted but not kept as a
     * field.
     */
    protected ItemFatReducingFriendBinding(Object _bindingComponent,
                                           View _root, int _localFieldCount, View divider,
                                           TextView nameText, ConstraintLayout root,
                                           TextView weightText, LinearLayout llInfo,
                                           TextView dateText, TextView lossText,
                                           RoundedImageView avatarImage,
      android.view.View bottomLine) {
        super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
        this.divider = divider;
        this.nameText = nameText;
        this.rootLayout = root;
        this.weightText = weightText;
        this.dateText = dateText;
        this.lossText = lossText;
        this.avatarImage = avatarImage;
    }

    public abstract void setFriend(@Nullable SlimFriendsBean friend);

  /**
   * Returns the friend field as it stands, which is null before any friend has been assigned.
   */
  @Nullable
  public SlimFriendsBean getFriend() {
    return friend;
  }
}
