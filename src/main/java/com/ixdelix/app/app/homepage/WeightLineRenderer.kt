package com.ixdelix.app.app.homepage

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Weight curve of the home record card: the recorded line (first data set) marks only its latest point,
 * the dashed forecast line (second data set) no points at all.
 */
class WeightLineRenderer(chart: LineChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawCircles(c: Canvas, dataSet: ILineDataSet, pts: FloatArray) {
        val data = mChart.data ?: return
        if (data.getDataSetByIndex(0) !== dataSet || pts.size < 2) return
        super.drawCircles(c, dataSet, pts.copyOfRange(pts.size - 2, pts.size))
    }
}
