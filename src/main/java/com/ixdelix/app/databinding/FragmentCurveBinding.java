/*
 * Abstract binding type for a curve layout with an app bar, toolbar, two line charts and their
 * label, loading and divider views. Its constructor passes only the binding component, root view
 * and observed-field count up to ViewDataBinding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCurveBinding extends ViewDataBinding {

    protected FragmentCurveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, Toolbar toolBar, LinearLayout hintContainer,
            LinearLayout linearLayout, LineChart lineChart, TextView endValue, ImageView lineChartLoadingImg,
            TextView lineChartLoadingTv, TextView lineChartRespValue, TextView lineChartRespValueUnit,
            View viewLine, View viewSplitLine, LineChart weekACLineChart, TextView weekACLinechartDesc) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
