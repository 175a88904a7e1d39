/*
 * Draws a line chart of weight values from a list of Element objects on a canvas. setData stores
 * the list and posts a redraw, and onDraw calls drawChart. drawChart computes the chart band, the
 * value range and each point's x and y, and writes those coordinates back into the elements.
 * drawCurve then reads those fields to set Bezier control points on the same elements, and draws
 * the y labels, curve, axes, dots and value bubbles. chartTop, chartBottom, chartHeight, stepX,
 * midValue and valuePerPixel are shared state, so drawCurve gives correct output only after
 * drawChart has set them in the same pass.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

import java.util.List;

public class SharePic2CurveView extends View {


    /**
     * Number of horizontal slots. The width is split into pointCount + 1 steps, point i sits at
     * stepX * (i + 1), and only the first pointCount elements get coordinates from drawChart.
     */
    private int pointCount = 7;
    private Context context;
    /**
     * Radius in pixels of each data dot, from 3dp.
     */
    private final int dotRadius;

    /**
     * Grey used for the placeholder text drawn when there is nothing to plot.
     */
    private final int emptyTextColor;

    /**
     * Half of this is subtracted from each dot centre in drawPoint. It is also the curve paint's
     * first stroke width, which drawBezierSegment then replaces with 2.5dp.
     */
    private final Float strokeWidth;
    private List<Element> data;
    /**
     * Recomputed by drawChart on every draw and then read by drawCurve and computeControlPoints.
     */
    private float chartHeight, chartTop, chartBottom, stepX;
    /**
     * Shared 12sp grey centred paint for the y-axis labels and the scale text under each point.
     */
    private Paint labelPaint = new Paint();

    private Paint linePaint = new Paint();

    /**
     * 中位值
     */
    private float midValue;

    /**
     * 每像素 对于的值 可能是float类型
     */
    private float valuePerPixel;

    public SharePic2CurveView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Keeps the context because drawChart reads its placeholder string through context resources.
     */
    public SharePic2CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        data = null;

        linePaint.setAntiAlias(true);

        linePaint.setColor(Color.parseColor("#9ae3e3"));
        linePaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 20));
        linePaint.setStrokeWidth(10);
        linePaint.setTextAlign(Paint.Align.CENTER);


        DensityUtils.dp2px(App.getApplicationInstance(), 2);
        dotRadius = DensityUtils.dp2px(App.getApplicationInstance(), 3);

        DensityUtils.dp2px(App.getApplicationInstance(), 6);
        DensityUtils.dp2px(App.getApplicationInstance(), 7);


        Color.parseColor("#EEEEEE");
        emptyTextColor = Color.parseColor("#9B9A9B");
        strokeWidth = 2.5f;

        labelPaint.setAntiAlias(true);

        labelPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 12));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor("#7c7c7c"));

    }

    private void drawChart(Canvas canvas) {

        // Placeholder path: with no list, an empty list or zero width, the text is centred and the
        // method returns before any layout field is computed or drawCurve runs.
        if (data == null || data.size() <= 0 || getWidth() <= 0) {
            // 没有数据时绘制提示文字
            Paint paint = new Paint();

            paint.setAntiAlias(true);

            paint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 15));

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(emptyTextColor);
            canvas.drawText(context.getResources().getString(2131887308), getWidth() / 2, getHeight() / 2, paint);
            return;
        }


        // 算出绘制树形的高度
        chartHeight = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) * 0.6f;  //得到像素高度
        // The plot area stops 18dp above the bottom, leaving a strip for the scale labels drawn
        // 6dp above the bottom. If the height is 300px and 18dp is 36px, then chartBottom = 264,
        // chartHeight = 158.4 and chartTop = 105.6.
        chartBottom = getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18);
        chartTop = getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18) - chartHeight;
        // Integer division happens before the result becomes a float. A width of 1000 gives 1000 /
        // 8 = 125, so the points land at x = 125, 250, ..., 875.
        stepX = getWidth() / (pointCount + 1);


        // On ties, both scans below keep the earliest element because they use strict comparisons.
        Element maxElement = null;
        Element minElement = null;

        //确定最大值
        for (int i = 0; i < data.size(); i++) {
            if (maxElement == null) {
                maxElement = data.get(i);
            } else {
                if (maxElement.value < data.get(i).value) {
                    maxElement = data.get(i);
                }
            }
        }

        //确定最小值
        for (int i = 0; i < data.size(); i++) {
            if (minElement == null) {
                minElement = data.get(i);
            } else {
                if (minElement.value > data.get(i).value) {
                    minElement = data.get(i);
                }
            }
        }

        /*
         *y轴表示的字段的值把 数据最大值减去最小值 得到差 来计算对应的像素进行布置线
         * */
        float max = maxElement.value, min = minElement.value;

        // Halfway between the smallest and largest value, not the median of the data. For example,
        // 60 and 70 give 65.
        midValue = (max == min ? max : min + ((max - min) / 2.0f));

        // The value range is spread over chartTop pixels. With the numbers above, 10 / 105.6 ≈
        // 0.0947 per pixel. When every value is equal, -1 is stored as a marker that drawCurve
        // tests to choose fixed ±5 labels.
        valuePerPixel = (max == min ? -1.0f : (max - min) / (float) (chartTop));

        // 设置每个点的x y
        for (int i = 0; i < pointCount; i++) {
            if (i < data.size()) {
                // A single element is put in the first slot, centred vertically in the area above
                // the 18dp strip, and the loop stops.
                if (data.size() <= 1) {
                    Element obj = data.get(0);
                    obj.x = stepX * (i + 1);
                    obj.y = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) / 2;
                    break;
                }
                Element obj = data.get(i);
                // 在X轴上的间距
                obj.x = stepX * (i + 1);
                if (max != min) {
                    // Maps min to chartTop and max to 0, then moves both down by half the chart
                    // height, so larger values sit higher. With the numbers above, min lands at y
                    // = 184.8 and max at y = 79.2.
                    obj.y = (obj.y = chartTop - ((obj.value - min) * chartTop / (maxElement.value - min))) + chartHeight / 2;
                } else {
                    // When all values are equal, every point lies on the same centre line.
                    obj.y = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18)) / 2;
                }
            }
        }

        // 绘制曲线
        drawCurve(canvas);
    }


    /**
     * Relies on drawChart having filled x and y for the elements and set the layout fields. Draws
     * the y labels, curve, vertical axis, dots and scale labels only when data is present, and
     * draws the x axis in every case.
     */
    private void drawCurve(Canvas canvas) {
        Paint paint;
        if (data != null) {
            paint = new Paint();
            Path bezier = new Path();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);


            int next, prev;
            Element item;

            // 得到控制点的坐标值
            for (int i = 0; i < data.size(); i++) {
                Element nextItem = ((next = i + 1) < data.size()) ? data.get(next) : null;
                Element beforeItem = ((prev = i - 1) >= 0) ? data.get(prev) : null;

                item = data.get(i);
                computeControlPoints(beforeItem, item, nextItem);
            }


            /**体重显示*/
            if (valuePerPixel == -1.0f) {
                canvas.drawText("" + WeightFormatter.formatWeight(midValue + 5.0f),
                    DensityUtils.dp2px(App.getApplicationInstance(), 20),
                    (chartBottom/4*(1)) + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);

                canvas.drawText("" + WeightFormatter.formatWeight(midValue),
                        DensityUtils.dp2px(App.getApplicationInstance(), 20),
                        (chartBottom/4*(2)) + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);

                canvas.drawText("" + WeightFormatter.formatWeight(midValue - 5.0f),
                        DensityUtils.dp2px(App.getApplicationInstance(), 20),
                        (chartBottom/4*(3)) + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);


            } else {
                // The top and bottom labels are midValue ± (valuePerPixel * chartBottom / 4 + 1).
                // For example, 65 ± (0.0947 * 66 + 1) gives about 72.25 and 57.75.
                canvas.drawText("" + WeightFormatter.formatWeight(valuePerPixel * (chartBottom/4) + midValue+1),
                        DensityUtils.dp2px(App.getApplicationInstance(), 20),
                        (chartBottom/4*(1)) + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);

                canvas.drawText("" + WeightFormatter.formatWeight(midValue),
                        DensityUtils.dp2px(App.getApplicationInstance(), 20),
                        (chartBottom/4*(2)) + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);
                canvas.drawText("" + WeightFormatter.formatWeight(midValue - valuePerPixel * (chartBottom/4) - 1),
                        DensityUtils.dp2px(App.getApplicationInstance(), 20),
                        (chartBottom/4*(3) + DensityUtils.dp2px(App.getApplicationInstance(), 4)), labelPaint);


            }


            Element preItem = null;

            // The path starts at the first point, which exists because drawChart returned early on
            // an empty list. Each segment appends from the current path end to the next point
            // using this point's outgoing handle and the next point's incoming handle.
            bezier.moveTo(data.get(0).x, data.get(0).y);
            for (int i = 0; i < data.size(); i++) {
                item = data.get(i);
                // 绘制贝塞尔曲线
                if ((next = i + 1) < data.size()) {
                    Element nextEle = data.get(next);

                    preItem = ((prev = i - 1) >= 0) ? data.get(prev) : null;


                    if (item != null && nextEle != null) {

                        drawBezierSegment(canvas, bezier, paint, item.x, item.y, item.p2x, item.p2y,
                                nextEle.p1x, nextEle.p1y, nextEle.x, nextEle.y);

                    } else {
                        if (preItem == null && item != null) {

                            drawBezierSegment(canvas, bezier, paint, item.x, item.y, item.p2x, item.p2y,
                                    nextEle.p1x, nextEle.p1y, nextEle.x, nextEle.y);

                        }
                    }

                }
            }

            //绘制坐标系
            drawAxisLine(canvas, stepX, DensityUtils.dp2px(App.getApplicationInstance(), 5), stepX, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18));

            // The first point gets down = true, which shifts its bubble right. A later point gets
            // up = true when its y is not greater than the previous y, so its bubble is drawn
            // above it. Otherwise both flags are false and the bubble goes 40dp below.
            boolean up, down;
            up = false;
            down = true;
            for (int i = 0; i < data.size(); i++) {
                Element item2 = data.get(i);

                //比较 点位的y坐标，屏幕左上点 是坐标系原点，向下 加
                if (i != 0) {
                    if (data.get(i).y > data.get(i - 1).y) {
                        up = false;
                        down = false;
                    } else {
                        up = true;
                        down = false;

                    }
                }


                // The scale text for each point is drawn at its x, 6dp above the view bottom.
                drawPoint(canvas, item2, item2.x, item2.y, (i + 1) >= data.size(), up, down);
                //下面的标记 周日月绘制
                canvas.drawText(item2.scale, item2.x, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 6), labelPaint);

            }
        }
        // X轴
        paint = new Paint();
        // The x axis runs from the first slot to 20dp short of the right edge, at the chartBottom
        // height. It is drawn even when data is null.
        paint.setAntiAlias(true);

        paint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 12));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#9ae3d3"));
        canvas.drawLine(stepX, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18),
                getWidth() - DensityUtils.dp2px(App.getApplicationInstance(), 20),
                getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 18), paint);
    }

    /**
     * Each call sets the paint to a green 2.5dp stroke, appends one cubic to the shared path and
     * draws the whole path. Earlier segments are painted again each time, and the path must
     * already end at the segment's start point.
     */
    private void drawBezierSegment(Canvas kCanvas, Path kBezier, Paint kPaint, float fPointAX, float fPointAY,
                                   float fControlAX, float fControlAY, float fControlBX, float fControlBY, float fPointBX, float fPointBY) {

        kPaint.setColor(Color.parseColor("#2ac680"));
        kPaint.setStrokeWidth(DensityUtils.dp2px(App.getApplicationInstance(), 2.5f));
        kPaint.setStyle(Paint.Style.STROKE);

        kBezier.cubicTo(fControlAX, fControlAY, fControlBX, fControlBY, fPointBX, fPointBY);
        kCanvas.drawPath(kBezier, kPaint);
    }

    /**
     * Sets incoming (p1) and outgoing (p2) handles stepX / 2 away from the point. End points,
     * local peaks and troughs, and points level with a neighbour get horizontal handles. Points on
     * a steady rise or fall get handles along the line to a neighbour. An element with no
     * neighbours matches no branch and keeps its old handles.
     */
    private void computeControlPoints(Element prev, Element cur, Element next) {
        float dx, dy;
        float dist1;
        float something = (stepX / 2);

        // 首尾点：控制点水平
        if (((prev == null && (cur != null && next != null)) || (prev != null && cur != null && next == null))) {
            // Horizontal handles make the curve leave the first point and enter the last one
            // level.
            cur.p1x = cur.x - something;
            cur.p1y = cur.y - 0;
            cur.p2x = cur.x + something;
            cur.p2y = cur.y - 0;
        }
        //中 + 中 + 中 = 部分
        else if (cur != null && next != null && prev != null) {
            // Counts a neighbour at the same height, or a point lower on screen than both
            // neighbours. Either case gets horizontal handles.
            int up = 0, down = 0;
            up = cur.y == prev.y ? up + 1 : up;
            up = cur.y == next.y ? up + 1 : up;
            up = (cur.y > prev.y && cur.y > next.y) ? up + 1 : up;

            if (up != 0) {
                cur.p1x = cur.x - something;
                cur.p1y = cur.y - 0;
                cur.p2x = cur.x + something;
                cur.p2y = cur.y - 0;

                return;
            }
            // A point higher on screen than both neighbours also gets horizontal handles.
            down = (cur.y < prev.y && cur.y < next.y) ? down + 1 : down;
            if (down != 0) {
                cur.p1x = cur.x - something;
                cur.p1y = cur.y - 0;
                cur.p2x = cur.x + something;
                cur.p2y = cur.y - 0;
                return;
            }

            //向上部分
            if (cur.y > prev.y && cur.y < next.y) {
                // 以前一个点为参照
                dx = prev.x - cur.x;
                // The handles point along the vector to the previous point. For prev (125, 100),
                // cur (250, 150) and stepX 125, dist ≈ 134.6, so p1 ≈ (192.0, 126.8) and p2 ≈
                // (308.0, 173.2).
                dy = prev.y - cur.y;
                dist1 = (float) Math.sqrt(dx * dx + dy * dy);
                cur.p1x = cur.x + dx * something / dist1;
                cur.p1y = cur.y + dy * something / dist1;
                cur.p2x = cur.x - dx * something / dist1;
                cur.p2y = cur.y - dy * something / dist1;
            }

            //向下部分
            if (cur.y < prev.y && cur.y > next.y) {
                // 以后一个点为参照
                dx = next.x - cur.x;
                // Mirror of the case above, with the handles lined up on the vector to the next
                // point.
                dy = next.y - cur.y;
                dist1 = (float) Math.sqrt(dx * dx + dy * dy);
                cur.p1x = cur.x - dx * something / dist1;
                cur.p1y = cur.y - dy * something / dist1;
                cur.p2x = cur.x + dx * something / dist1;
                cur.p2y = cur.y + dy * something / dist1;
            }
        }

    }

    /**
     * Draws an orange dot shifted half the stroke width up and left. It then places a bubble with
     * the rounded value above the dot when up is set, or 40dp lower otherwise, moved right 15dp
     * when down is set.
     */
    private void drawPoint(Canvas canvas, Element KElement, float x, float y, boolean last, boolean up, boolean down) {
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setDither(true);
        Paint p = new Paint(paint);
        p.setColor(Color.parseColor("#FFFFFF"));

        paint.setColor(Color.parseColor("#ffae00"));
        canvas.drawCircle(x - strokeWidth / 2, y - strokeWidth / 2, dotRadius, paint);

        String weightStr = WeightFormatter.formatRounded(KElement.value);
        float span = 0;
        if (down) {
            span = DensityUtils.dp2px(App.getApplicationInstance(), 15);

        }
        if (up) {
            drawLabelBubble(canvas, "" + weightStr,
                    new Point((int) (KElement.x + span), (int) (KElement.y)));
        } else {
            //画点的体重数值，在点的下方
            drawLabelBubble(canvas, "" + weightStr,
                    new Point((int) (KElement.x + span), (int) (KElement.y + DensityUtils.dp2px(App.getApplicationInstance(), 40))));

        }

    }

    //绘制划线
    private void drawAxisLine(Canvas canvas, float fFromX, float fFromY, float fToX, float fToY) {
        // Hairline stroke in light teal. drawCurve uses it for the vertical axis at the first
        // slot, from 5dp down to the chartBottom height.
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#9ae3d3"));
        paint.setAntiAlias(true);

        Path kPath = new Path();
        kPath.moveTo(fFromX, fFromY);
        kPath.lineTo(fToX, fToY);
        // stroke
        canvas.drawPath(kPath, paint);
    }

    /**
     * Raises the anchor 15dp and clamps it so the drawable's top does not go above 0. Sets bounds
     * centred on x with the bottom at y, draws the drawable, and then draws the reformatted label
     * in black 11sp.
     */
    private void drawLabelBubble(Canvas kCanvas, String sLabel, Point kAnchorPoint) {
        String mass = WeightFormatter.formatWeightString(sLabel);

        int x = kAnchorPoint.x;
        int y = kAnchorPoint.y - DensityUtils.dp2px(App.getApplicationInstance(), 15);

        new Rect();

        BitmapDrawable draw = new BitmapDrawable();

        if (y - draw.getIntrinsicHeight() < 0) {
            y = draw.getIntrinsicHeight();
        }
        //背景图的中心位置是在指定的中间点
        draw.setBounds(new Rect(x - draw.getIntrinsicWidth() / 2, y - draw.getIntrinsicHeight(),
                x + draw.getIntrinsicWidth() / 2, y));
        draw.draw(kCanvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 11));
        // The x shift grows with text length. For example, 4 characters with 20sp = 60px give 4 *
        // 60 / 8 / 2.5 = 12px to the left.
        kCanvas.drawText(mass, x - mass.length() * DensityUtils.sp2px(App.getApplicationInstance(), 20) / 2 / 2 / 2 / 2.5f,
                y - draw.getIntrinsicWidth() / 2 / 2.8f, paint);
    }

    /**
     * The list itself is kept and its elements are mutated during drawing. Removing any queued
     * task before posting folds several calls made before the next loop pass into one invalidate.
     */
    public void setData(List<Element> data) {
        this.data = data;
        removeCallbacks(invalidateTask);
        post(invalidateTask);
    }

    /**
     * A single shared instance, so removeCallbacks in setData can find and cancel the earlier
     * post.
     */
    private Runnable invalidateTask = new Runnable() {
        public void run() {
            invalidate();
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        drawChart(canvas);
    }

}
