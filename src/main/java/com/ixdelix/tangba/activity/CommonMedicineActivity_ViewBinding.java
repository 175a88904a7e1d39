/*
 * Attaches the refresh layout, list, empty view, loading view and empty image of
 * CommonMedicineActivity by id, and clears them on unbind. Each required lookup throws when the id
 * is missing from the layout or, for typed fields, when the view has another class, so a broken
 * layout fails at binding time.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weather.app.widget.EmptyRecyclerView;

public class CommonMedicineActivity_ViewBinding implements Unbinder {
    private CommonMedicineActivity activity;

    @UiThread
    public CommonMedicineActivity_ViewBinding(CommonMedicineActivity target, View source) {
        this.activity = target;

        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_medicine_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        activity.mRv = Utils.findRequiredViewAsType(source, R.id.common_medicine_rv, "field 'mRv'", EmptyRecyclerView.class);
        // emptyView and mIdLoadingView accept any view type; the activity hands them to the list
        // as its empty and loading views.
        activity.emptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        activity.mIdLoadingView = Utils.findRequiredView(source, R.id.id_loading_view, "field 'mIdLoadingView'");
        activity.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonMedicineActivity target = this.activity;
        // A second unbind throws here, because the first call already dropped the activity
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mRefreshLayout = null;
        target.mRv = null;
        target.emptyView = null;
        target.mIdLoadingView = null;
        target.emptyIv = null;
    }
}
