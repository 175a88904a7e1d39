/*
 * Abstract binding for a theme list item that exposes the title, cover image and subtitle views
 * and two bindable variables, a theme and a topic adapter. The setters for both variables are left
 * to the subclass to implement.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.communitymodule.ui.fragment.communitylist.ThemeTopicAdapter;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityHomeThemeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected Themes theme;
    @Bindable
    protected ThemeTopicAdapter themeTopicAdapter;
    /**
     * Stores the three views as they are given; both variables stay null until their setters run.
     */
    protected CommunityHomeThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, RoundedImageView coverImage, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.subtitleView = subtitleView;
    }
    public abstract void setTheme(@Nullable Themes theme);
    public abstract void setThemeTopicAdapter(@Nullable ThemeTopicAdapter themeTopicAdapter);
}
