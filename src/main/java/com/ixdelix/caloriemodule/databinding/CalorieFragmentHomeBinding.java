/*
 * View binding for a layout whose root is a SwipeRefreshLayout; getRoot returns that stored root,
 * already typed, so callers need no cast.
 */
package com.ixdelix.caloriemodule.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class CalorieFragmentHomeBinding implements ViewBinding {
    @NonNull
    private SwipeRefreshLayout rootView;

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
