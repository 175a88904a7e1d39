/*
 * Declares the row binding for a circumference log entry. It exposes the check box, the swipe
 * layout and the hipline and waist-abdomen text views as public fields, and holds the bound log
 * entry in mData. A subclass finds the views and passes them in, and this class only stores them.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.circumference.CircumferenceMangerBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class ItemCircumferenceMangerBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;
    @NonNull
    public final TextView hiplineText;
    @NonNull
    public final TextView waistAbdomenLineText;
    /**
     * Holds the row's current log entry; subclasses set it and read it when they refresh the
     * texts.
     */
    @Bindable
    protected CircumferenceMangerBean.DimensionLogsBean mData;

    /**
     * _localFieldCount goes to the base class as the number of observable slots, and the subclass
     * passes 1 for the log entry.
     */
    protected ItemCircumferenceMangerBinding(Object _bindingComponent,
                                             View _root, int _localFieldCount, CheckBox checkBox, SwipeMenuLayout swipeMenuLayout, ImageView rightMenuEdit,
                                             LinearLayout linearLayout, TextView hiplineText, ShadowFrameLayout shadowFrameLayout, TextView textView,
                                             TextView waistAbdomenLineText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.swipeMenuLayout = swipeMenuLayout;
        this.hiplineText = hiplineText;
        this.waistAbdomenLineText = waistAbdomenLineText;
    }
}
