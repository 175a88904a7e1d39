/*
 * Abstract binding for the community root layout that keeps the root constraint layout, the tab
 * layout frame and the search icon image. The fab, the bottom image, the view pager and the search
 * icon frame are accepted by the constructor but not stored.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.communitymodule.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CommunityFragmentRootBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout tabLayoutContainer;
    @NonNull
    public final ImageView searchIcon;
    protected CommunityFragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, FloatingActionButton communityFindBottomFab,
        ImageView communityFindBottomIv, ViewPager communityVpContainer,
        FrameLayout flSearchIcon, FrameLayout flTabLayout,
        ImageView ivSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // Parameter names differ from the field names: the tab frame is stored as
        // tabLayoutContainer and the search image as searchIcon.
        this.tabLayoutContainer = flTabLayout;
        this.searchIcon = ivSearch;
    }
    /**
     * Binds a view that is already inflated, using the default component; the generic bind is
     * resolved by this layout id and its result is cast to this type.
     */
    public static CommunityFragmentRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityFragmentRootBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CommunityFragmentRootBinding)bind(component, view, R.layout.community_fragment_root);
    }
}
