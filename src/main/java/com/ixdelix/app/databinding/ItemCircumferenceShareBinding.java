/*
 * Declares the share-list row binding for a circumference log entry. It holds the swipe layout,
 * the hipline and waist-abdomen text views, and the bound entry in mData. A subclass finds the
 * views and passes them to the constructor.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.circumference.CircumferenceMangerBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class ItemCircumferenceShareBinding extends ViewDataBinding {

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final TextView hiplineText;
    @NonNull
    public final TextView waistAbdomenLineText;
    @Bindable
    protected CircumferenceMangerBean.DimensionLogsBean mData;

    /**
     * Of the views passed in, textView is stored as hiplineText and textView1 as
     * waistAbdomenLineText; the check boxes and the shadow frame are not kept as fields.
     */
    protected ItemCircumferenceShareBinding(Object _bindingComponent,
                                            View _root, int _localFieldCount, CheckBox cbCheckBox, SwipeMenuLayout swipeMenuLayout, TextView textView,
                                            CheckBox checkBox, ShadowFrameLayout shadowFrameLayout, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeMenuLayout = swipeMenuLayout;
        this.hiplineText = textView;
        this.waistAbdomenLineText = textView1;
    }
}
