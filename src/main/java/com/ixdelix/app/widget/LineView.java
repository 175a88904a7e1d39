/*
 * Draws a smoothed line chart of up to seven points with a gradient fill beneath it, three value
 * labels on the left and a text label under each point, or a centred no-data message when there is
 * nothing to plot. onDraw calls drawContent, which finds the smallest and largest values, writes
 * pixel positions back into the Element objects and sets midValue and valueScale. drawChart then
 * reads those shared fields, has computeControlPoints store Bézier handles in each Element, and
 * draws the labels, fill, curve, axis lines and point markers. Positions and handles are
 * recomputed on every draw, so drawContent must run before drawChart. An 18dp strip at the bottom
 * of the view is kept for the labels under the points.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;

import java.util.List;

public class LineView extends View {

    /**
     * Each Element supplies value and scale; its x, y and p1x, p1y, p2x, p2y fields are
     * overwritten by this view on every draw.
     */
    private List<Element> elements;//拟合曲线的点集合
    /**
     * The width is split into columnCount + 1 columns, and point i sits at column i + 1. This
     * leaves one column on the left for the value labels and one spare column on the right.
     */
    private int columnCount = 7;//要显示的条目
    private float curveHeight;//曲线的绘制区域高度
    private float columnWidth;//每条目的宽度
    private Paint textPaint = new Paint();//文本画笔
    /**
     * Middle of the value range; it becomes the centre axis label.
     */
    private float midValue;
    /**
     * Data units per pixel of vertical space, or -1 as a marker that every value is equal.
     */
    private float valueScale;
    private Paint titlePaint = new Paint();

    private final int innerRadius = DensityUtils.dp2px(App.getApplicationInstance(), 2.5f);//点中间的空心半径
    private final int outerRadius = DensityUtils.dp2px(App.getApplicationInstance(), 4f);//点外面圆的半径
    private final int axisColor = Color.parseColor("#9B9A9B");//文字颜色

    private final int strokeWidth = DensityUtils.dp2px(App.getApplicationInstance(), 3);//曲线的宽度
    private String lineColor = "#4fde53";
    /**
     * Height above the 18dp bottom strip; the three axis labels sit at its quarter marks.
     */
    private float plotHeight;

    private Context context;

    public LineView(Context context) {
        this(context, null);
        this.context = context;
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        elements = null;

        // 设置画笔
        titlePaint.setAntiAlias(true); //抗锯齿
        titlePaint.setColor(Color.parseColor(lineColor)); //画笔颜色
        titlePaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 20));//画笔字体大小
        titlePaint.setStrokeWidth(10f); //设置画笔宽度
        titlePaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setAntiAlias(true); //抗锯齿
        textPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 12));//画笔字体大小
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL); //画笔类型
        textPaint.setColor(axisColor); //画笔颜色
    }

    //绘制
    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        // A zero width also counts as no data, so an unmeasured view only shows the message at its
        // centre.
        if (elements == null || elements.size() <= 0 || getWidth() <= 0) {
            //无数据
            Paint paintText = new Paint();
            paintText.setAntiAlias(true);
            //设置字体大小
            paintText.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 15));
            //设置对齐方式
            paintText.setTextAlign(Paint.Align.CENTER);
            paintText.setStyle(Paint.Style.FILL);
            paintText.setColor(axisColor);
            canvas.drawText(context.getResources().getString(R.string.no_data), getWidth() / 2, getHeight() / 2, paintText);
            return;
        }

        //绘制高度
        curveHeight = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) * 0.6F;
        plotHeight = getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18);
        //时间轴的开始y坐标
        float lineBottom = getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18);
        float lineOffsetHeight = lineBottom - curveHeight;
        // Both operands are ints, so the division truncates before the widening to float. A width
        // of 1085 gives 135, not 135.6.
        columnWidth = getWidth() / (columnCount + 1);

        // The first element seeds the search; on ties the earlier element is kept, and only its
        // value is used later.
        Element maxElement = null;//最大元素
        for (int i = 0; i < elements.size(); i++) {
            if (maxElement == null) {
                maxElement = elements.get(i);
                continue;
            }
            Element element = elements.get(i);
            if (maxElement.value < element.value) {
                maxElement = element;
            }
        }

        Element minElement = null;
        for (int i = 0; i < elements.size(); i++) {
            if (minElement == null) {
                minElement = elements.get(i);
                continue;
            }
            Element element = elements.get(i);
            if (minElement.value > element.value) {
                minElement = element;
            }
        }
        float maxValue = maxElement.value;
        float minValue = minElement.value;
        // When every value is equal, the midpoint is simply that value.
        midValue = maxValue != minValue ? (float) ((maxValue - minValue) / 2 + minValue) : maxValue;
        // 计算y轴方向上每像素对应的数值。像素值乘以该值就是数据中的值。
        valueScale = (maxValue == minValue) ? -1 : (float) ((maxValue - minValue) / lineOffsetHeight);
        // Only the first columnCount elements get positions here.
        for (int i = 0; i < columnCount; i++) {
            if (i >= elements.size()) {
                continue;
            }
            // A single point is placed in the first column at half the plot height, and the loop
            // stops.
            if (elements.size() <= 1) {
                //只有一个点的时候
                Element element = elements.get(0);
                element.x = (float) (columnWidth * (i + 1));
                element.y = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) / 2;
                break;
            }
            Element element = elements.get(i);
            element.x = (float) (columnWidth * (i + 1));
            if (maxValue != minValue) {
                // max maps to lineOffsetHeight - lineOffsetHeight = 0 and min maps to
                // lineOffsetHeight; adding curveHeight / 2 shifts both down. In the 300px example,
                // max lands at y = 90 and min at y = 210, so the curve spans the middle 40% of the
                // plot.
                element.y = (float) (lineOffsetHeight - ((element.value - minValue) * lineOffsetHeight / (maxElement.value - minValue)));
                element.y += (float) (curveHeight / 2);
            } else {
                // With no range to scale, every point is centred vertically in the plot.
                element.y = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) / 2;
            }
        }
        drawChart(canvas);//绘制拟合曲线
    }

    private void drawChart(Canvas canvas) {
        if (elements == null)
            return;
        Paint p = new Paint();//画笔
        Path path = new Path();//拟合线的贝塞尔曲线路径
        Path anotherPath = new Path();//底部颜色填充路径，属于另一条曲线
        p.setDither(true);
        p.setAntiAlias(true);//抗锯齿
        p.setStrokeWidth(strokeWidth);
        p.setStyle(Paint.Style.STROKE);//不填充
        // All handles are computed before any path is built, because each cubic segment needs the
        // next element's p1 as well as the current element's p2.
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            Element next = (i + 1) < elements.size() ? elements.get(i + 1) : null;
            Element pre = (i - 1) >= 0 ? elements.get(i - 1) : null;
            computeControlPoints(pre, element, next);
        }

        float xValue;

        // 先画坐标轴
        if (valueScale == -1) {
            float heightDis = plotHeight / 4f * 1;
            xValue = midValue + 5;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);

            heightDis = plotHeight / 4f * 2;
            xValue = midValue;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);

            heightDis = plotHeight / 4f * 3;
            xValue = midValue - 5;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);
        } else {
            // heightValue is the data span of a quarter of the plot height. For the range 10 to 20
            // with plotHeight 300, it is 0.083 × 75 = 6.25, so the labels read about 22.25, 15 and
            // 7.75.
            float heightValue = valueScale * (plotHeight / 4f);
            float heightDis = plotHeight / 4f * 1;
            xValue = midValue + heightValue + 1;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);

            heightDis = plotHeight / 4f * 2;
            xValue = midValue;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);

            heightDis = plotHeight / 4f * 3;
            xValue = midValue - heightValue - 1;
            canvas.drawText(CommonUtils.formatFloat(xValue, 1), DensityUtils.dp2px(App.getApplicationInstance(), 20), heightDis + DensityUtils.dp2px(App.getApplicationInstance(), 4f), textPaint);
        }


        // path is the stroked curve and anotherPath the filled area; both start at the first point
        // and are extended segment by segment.
        path.moveTo(elements.get(0).x, elements.get(0).y);
        anotherPath.moveTo(elements.get(0).x, elements.get(0).y);
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if ((i + 1) < elements.size()) {
                Element next = elements.get(i + 1);
                Element pre = (i - 1) >= 0 ? elements.get(i - 1) : null;
                if (element != null && next != null) {
                    // Each segment runs from the current point to the next one, using this
                    // element's p2 and the next element's p1 as its handles.
                    anotherPath.cubicTo(element.p2x, element.p2y, next.p1x, next.p1y, next.x, next.y);
                } else if (pre == null && element != null) {
                    anotherPath.cubicTo(element.p2x, element.p2y, next.p1x, next.p1y, next.x, next.y);
                }
            }
        }

        if (elements.size() > 1) {
            Paint anotherPaint = new Paint();
            anotherPaint.setColor(Color.parseColor("#9AE09C"));
            // A vertical gradient over the full view height, from light green at the top to white
            // at the bottom.
            anotherPaint.setShader(new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(),
                    new int[]{Color.parseColor("#9AE09C"), Color.WHITE}, null, Shader.TileMode.CLAMP));
            anotherPaint.setAntiAlias(true);
            anotherPaint.setDither(true);
            // The area is closed by dropping to the baseline at columnWidth × count and returning
            // to the first column. When every element was positioned, columnWidth × count is the
            // last point's x.
            anotherPath.lineTo(columnWidth * elements.size(), getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18));
            anotherPath.lineTo(columnWidth, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18));
            anotherPath.close();
            canvas.drawPath(anotherPath, anotherPaint);
        }

        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if ((i + 1) < elements.size()) {
                Element next = elements.get(i + 1);
                Element pre = (i - 1) >= 0 ? elements.get(i - 1) : null;
                if (element != null && next != null) {
                    // drawSegment appends to the same path and draws it each time, so the finished
                    // stroke is the whole curve.
                    drawSegment(canvas, path, p, element.x, element.y, element.p2x, element.p2y, next.p1x, next.p1y, next.x, next.y);
                } else if (pre == null && element != null) {
                    drawSegment(canvas, path, p, element.x, element.y, element.p2x, element.p2y, next.p1x, next.p1y, next.x, next.y);
                }
            }
        }

        // This is the vertical axis at the first column, from 5dp below the top down to the
        // baseline.
        drawBaseline(canvas, columnWidth, DensityUtils.dp2px(App.getApplicationInstance(), 5), columnWidth, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18));

        boolean isDescend = false;

        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if (elements.size() >= 2) {
                isDescend = elements.get(0).y > elements.get(elements.size() - 1).y;
            }
            // The first point gets no value label above it.
            if (i > 0) {
                canvas.drawText(element.value + "", element.x, element.y - DensityUtils.dp2px(App.getApplicationInstance(), 8), textPaint);
            }
            drawPoint(canvas, element, element.x, element.y, i + 1 >= elements.size(), isDescend);
            // The scale text is drawn in the bottom strip, 6dp above the view's bottom edge.
            canvas.drawText(element.scale, element.x, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 6), textPaint);
        }
    }


    /**
     * 画段贝塞尔曲线
     */
    private void drawSegment(Canvas canvas, Path path, Paint p, float x, float y, float x1, float y1, float x2, float y2, float x3, float y3) {
        // The colour is reset on every call because the paint is shared across all segments.
        p.setColor(Color.parseColor("#35BA39"));
        // The cumulative path is drawn after each append, so earlier segments are painted again.
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        canvas.drawPath(path, p);
    }

    /**
     * 获取元素之间的补充点位，使之形成平滑的贝塞尔曲线
     */
    private void computeControlPoints(Element pre, Element element, Element next) {
        // Each handle is half a column long.
        float minus = columnWidth / 2;
        // An end point with a neighbour on one side only gets horizontal handles, so the curve
        // leaves or enters it flat. A lone element matches neither branch, and its handles stay as
        // they were.
        if ((pre == null && (element != null && next != null)) || (pre != null && element != null && next == null)) {
            element.p1x = element.x - minus;
            element.p1y = element.y;
            element.p2x = element.x + minus;
            element.p2y = element.y;
        } else if ((pre != null) && (element != null)) {
            // A middle point that is level with a neighbour, or is a peak or valley on screen,
            // gets horizontal handles. This keeps the curve from overshooting past it. The
            // non-short-circuit operators are safe here because next is not null in this branch.
            if ((element.y == pre.y) | (element.y == next.y) |
                    ((element.y > pre.y) & (element.y > next.y)) |
                    ((element.y < pre.y) & (element.y < next.y))
            ) {
                element.p1x = element.x - minus;
                element.p1y = element.y;
                element.p2x = element.x + minus;
                element.p2y = element.y;
            } else if ((element.y > pre.y) && (element.y < next.y)) {
                // The handles point along the line towards pre. For pre (135, 90), this (270, 150)
                // and next (405, 210), the distance is about 147.7, the offsets are -61.7 and
                // -27.4, p1 is (208.3, 122.6) and p2 is (331.7, 177.4).
                float yTemp = pre.y - element.y;//上一个y减去此元素的y
                float xTemp = pre.x - element.x;//以下为勾股定理
                float disTo = (float) Math.sqrt(xTemp * xTemp + yTemp * yTemp);
                float xOffset = xTemp * minus / disTo;
                float yOffset = minus * yTemp / disTo;
                element.p1x = element.x + xOffset;
                element.p1y = element.y + yOffset;
                element.p2x = element.x - xOffset;
                element.p2y = element.y - yOffset;
            } else if ((element.y < pre.y) && (element.y > next.y)) {
                // This mirrors the branch above for points rising on screen, with the handles
                // aligned to the line towards next.
                float yTemp = next.y - element.y;
                float xTemp = next.x - element.x;
                float disTo = (float) Math.sqrt(xTemp * xTemp + yTemp * yTemp);
                float xOffset = xTemp * minus / disTo;
                float yOffset = minus * yTemp / disTo;
                element.p1x = element.x - xOffset;
                element.p1y = element.y - yOffset;
                element.p2x = element.x + xOffset;
                element.p2y = element.y + yOffset;
            }
        }
    }

    private Runnable error = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    private void drawPoint(Canvas canvas, Element element, float x, float y, boolean isLeft, boolean ascend) {
        Paint p = new Paint();
        p.setAntiAlias(true);//抗锯齿
        p.setDither(true);
        Paint another = new Paint(p);

        another.setColor(Color.parseColor("#A8F053"));
        p.setColor(Color.parseColor("#35BA39"));
        // A 4dp dark circle under a 2.5dp light circle draws as a ring with a pale centre.
        canvas.drawCircle(x, y, outerRadius, p);//画外面的圆
        canvas.drawCircle(x, y, innerRadius, another);//圆中间的颜色

    }


    /**
     * 画底部基线
     */
    private void drawBaseline(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#3EC442"));
        paint.setAntiAlias(true);
        Path p = new Path();
        p.moveTo(startX, startY);
        p.lineTo(stopX, stopY);
        canvas.drawPath(p, paint);
        // This is the horizontal baseline from the first column to 20dp short of the right edge,
        // drawn with the same hairline paint.
        canvas.drawLine(columnWidth, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18), getWidth() - DensityUtils.dp2px(App.getApplicationInstance(), 20), getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18), paint);
    }
}
