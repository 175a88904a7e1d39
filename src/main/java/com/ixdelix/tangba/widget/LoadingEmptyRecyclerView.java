/*
 * An EmptyRecyclerView that also owns one loading view, shown when it is set and hidden whenever
 * the empty state is updated. It also has a helper that reads the loading array resource into
 * resource ids.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.weather.app.widget.EmptyRecyclerView;

public class LoadingEmptyRecyclerView extends EmptyRecyclerView {
    private View loadingView2;

    public LoadingEmptyRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void updateEmptyState() {
        super.updateEmptyState();
        if (loadingView2 != null) {
            loadingView2.setVisibility(GONE);
        }
    }

    @Override
    public void hideLoading() {
        // A loading view must already have been set through setLoadingView or
        // setLoadingViewVisable.
        loadingView2.setVisibility(GONE);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView2 = loadingView;
        this.loadingView2.setVisibility(VISIBLE);
    }

    public static int[] getLoadingRes() {
        int[] retResId = null;
        Resources resources = TangbaApplication.getInstance().getResources();
        // Read through the application instance's resources. An entry that is not a resource
        // reference becomes -1, and the array is recycled after copying.
        TypedArray typedArray = resources.obtainTypedArray(R.array.loading);
        int length = typedArray.length();
        retResId = new int[length];
        for (int i = 0; i < length; i++) {
            retResId[i] = typedArray.getResourceId(i, -1);
        }
        typedArray.recycle();
        return retResId;

    }

    public void setLoadingViewVisable(View progressView, boolean show) {
        // The first call adopts progressView; later calls ignore that argument and only show or
        // hide the stored view.
        if (this.loadingView2 == null) {
            this.loadingView2 = progressView;
            this.loadingView2.setVisibility(VISIBLE);
        }
        if (show) {
            this.loadingView2.setVisibility(VISIBLE);
        }else {
            this.loadingView2.setVisibility(GONE);

        }
    }


    public LoadingEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingEmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
