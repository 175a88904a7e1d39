/*
 * Holds four text views of a message dialog layout, a title, a content line and two buttons, plus
 * a bindable chat message of type EMMessage. The Impl subclass stores the message in setMessage
 * and requests a rebind. Its binding pass writes to none of these views, so what they show comes
 * from the layout or from code using these public fields.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CustomImForMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView leftButton;

  @NonNull
  public final android.widget.TextView rightButton;

  /**
   * Only setMessage writes this field, and getMessage returns it as is, null included.
   */
  @Bindable
  protected com.hyphenate.chat.EMMessage mMessage;

  protected CustomImForMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView contentText,
      android.widget.TextView leftButton,
      android.widget.TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Null is accepted. The value is kept only in mMessage and announced through BR.message.
   */
  public abstract void setMessage(@Nullable com.hyphenate.chat.EMMessage message);

  @Nullable
  public com.hyphenate.chat.EMMessage getMessage() {
    return mMessage;
  }
}
