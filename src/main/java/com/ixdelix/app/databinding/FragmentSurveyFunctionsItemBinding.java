/*
 * Abstract binding for a list item with an icon and a title. It holds three bindable strings
 * (title, subtitle and icon URL) that a subclass renders. The getters return the stored fields.
 * The setters are abstract so the subclass can mark its views dirty and schedule a rebind when a
 * value changes.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSurveyFunctionsItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    /**
     * Protected so the subclass setters write it, while the getters below read the same field.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String iconUrl;

    protected FragmentSurveyFunctionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setIconUrl(@Nullable String iconUrl);

    public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }
}
