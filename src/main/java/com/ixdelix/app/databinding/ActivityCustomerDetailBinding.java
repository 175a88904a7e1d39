/*
 * Base binding for the customer detail layout. The constructor receives the header, tab, pager and
 * text views positionally and stores the name TextView for direct access.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    /**
     * Parameters are positional and include runs of the same type, such as four ImageViews in a
     * row and several TextViews. The caller must pass the views in exactly this order, or views
     * are silently swapped.
     */
    protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bodyLayout, CircleImageView civProfile, LinearLayout coordinatorLayout, TextView nameText, ImageView ivSearch, ImageView ivRelease, ImageView imageView11, ImageView ivEdit, ConstraintLayout ivShare, RelativeLayout cdbCheckIn, CustomSlidingTabLayout slidingBarModules, LinearLayout copySlidingBarModules, RelativeLayout root, TextView textView3, TextView textView5, TextView tvAge, TextView tvSetTittle, ViewPager viewPager1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
