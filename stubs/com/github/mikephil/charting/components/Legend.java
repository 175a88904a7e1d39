// Stand-in for MPAndroidChart 3.0's Legend: the row of data set labels below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
