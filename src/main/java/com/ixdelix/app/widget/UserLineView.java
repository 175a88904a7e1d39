/*
 * Draws a smoothed line chart with a value bubble on the last point, or a centered no-data message
 * when there is nothing to plot. Each onDraw runs drawData, which scales each of up to seven
 * elements' values into screen x and y and stores them on the element, then drawChart, which fills
 * in Bezier handles with computeControlPoints, strokes curve segments through drawCurve and marks
 * points through drawPoint. The elements list carries state between these steps, and drawChart
 * reads viewHeight and columnWidth that drawData sets first. A 26-dp strip at the bottom holds the
 * baseline and the x labels.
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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.hyphenate.easeui.R;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;

import java.util.List;

/**
 * 用户数据曲线图
 */
public class UserLineView extends View {

    /**
     * Shared by the x-axis labels and the baseline at the top of the bottom strip; its text is
     * centered on each point's x.
     */
    private Paint labelPaint = new Paint(); //坐标廓线
    private Paint valuePaint = new Paint();
    /**
     * Points to plot; drawing writes x, y and the p1/p2 handle fields onto these same objects, so
     * their stored positions follow the view size.
     */
    private List<Element> elements;
    private Context context;
    /**
     * Height cached by drawData and read by drawChart for label and baseline placement.
     */
    private int viewHeight;
    /**
     * chartHeight is 70% of the height above the bottom strip; columnWidth is a seventh of the
     * width and sets both point spacing and handle length.
     */
    private float chartHeight, columnWidth;
    private String pathColorHex; //路径线条颜色代码 如#336699
    private final int circleRadius;
    private final int lineColor;
    private final int textColor;

    /**
     * Constructor
     *
     * @param context 上下文
     */
    public UserLineView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Constructor
     *
     * @param context 上下文
     * @param attrs   比如从xml定义中来的
     */
    public UserLineView(Context context, AttributeSet attrs) {
        // Sizes and colors are fixed here; attrs only go to the superclass.
        super(context, attrs);
        int pathThickness = DensityUtils.dp2px(App.getApplicationInstance(), 2);    // 线条粗细值 dp转化px
        circleRadius = DensityUtils.dp2px(App.getApplicationInstance(), 5);// 节点小圆点半径
        int pointAreaRadius = DensityUtils.dp2px(App.getApplicationInstance(), 7);
        lineColor = Color.parseColor("#EEEEEE");// 廓线颜色
        textColor = Color.parseColor("#9B9A9B");// 文字颜色
        pathColorHex = "#57dcc9"; //路径线条颜色代码 如#336699

        Runnable animationUpdateTask = new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        };

        this.context = context;

        // Paint
        elements = null;
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setColor(Color.WHITE);
        this.valuePaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 20));
        this.valuePaint.setTextAlign(Paint.Align.RIGHT);

        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 12));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setColor(textColor);

    }

    /**
     * Positions are recomputed on every draw, so a resize or a changed list shows up on the next
     * invalidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawData(canvas);
    }

    /**
     * 绘制数据
     *
     * @param canvas 画布
     */
    private void drawData(Canvas canvas) {
        // A null or empty list, or a view not yet laid out, shows only the no-data string in the
        // middle.
        if (elements == null || elements.size() <= 0 || getWidth() <= 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 15));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(context.getResources().getString(R.string.home_none_data), getWidth() / 2, getHeight() / 2, paint);
        } else {
            viewHeight = getHeight();// 视图高度
            // With 200 px above the strip, chartHeight is 140 and barBottom is 60.
            chartHeight = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 26)) * 0.7f; //bar高度
            float barBottom = getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 26) - chartHeight;  //图表底部
            // getWidth() / 7 is integer division before widening, so 705 px gives 100.
            columnWidth = getWidth() / 7; //柱状宽度
            Element maxElement = null;
            // Linear scans for the largest and smallest value; on ties the first one found is
            // kept.
            for (int i = 0; i < elements.size(); i++) {
                if (maxElement == null) {
                    maxElement = elements.get(i);
                } else {
                    Element mp = elements.get(i);
                    if (maxElement.value < mp.value) {
                        maxElement = mp;
                    }
                }
            }
            Element minElement = null;
            for (int i = 0; i < elements.size(); i++) {
                if (minElement == null) {
                    minElement = elements.get(i);
                } else {
                    Element mp = elements.get(i);
                    if (minElement.value > mp.value) {
                        minElement = mp;
                    }
                }
            }
            float maxValue = maxElement.value;
            float minValue = minElement.value;
            // Only indexes 0–6 are positioned. Values map so the minimum sits at barBottom +
            // chartHeight/2 and the maximum at chartHeight/2; with the numbers above, min gives
            // 130, max 70 and a value midway 100. Equal max and min put every point at 130.
            for (int i = 0; i < 7; i++) {
                if (i < elements.size()) {
                    // A single element is placed at x = columnWidth and halfway down the area
                    // above the strip.
                    if (elements.size() <= 1) {
                        Element element = elements.get(0);
                        element.x = columnWidth * (i + 1);
                        element.y = (getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 26)) / 2;
                        break;
                    } else {
                        Element element = elements.get(i);
                        // The first point sits at x = 0, the left edge.
                        element.x = columnWidth * i;
                        element.y = barBottom - (maxValue == minValue ? 0 : ((element.value - minValue) * barBottom / (maxElement.value - minValue)));
                        element.y += chartHeight / 2;
                    }
                }
            }
            // 绘制曲线
            drawChart(canvas);
        }
    }

    /**
     * 绘制曲线等等
     *
     * @param canvas 画布
     */
    private void drawChart(Canvas canvas) {
        // 廓线画笔
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(App.getApplicationInstance(), 1));
        paint.setColor(textColor);
        // 圆点画笔
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        Paint circleBorderPaint = new Paint(circlePaint);
        circleBorderPaint.setColor(Color.parseColor("#FFFFFF"));
        if (elements != null) {
            Paint pathPaint = new Paint();
            Path path = new Path();
            pathPaint.setDither(true);
            pathPaint.setAntiAlias(true);
            pathPaint.setStrokeWidth(DensityUtils.dp2px(App.getApplicationInstance(), 3));
            pathPaint.setStyle(Paint.Style.STROKE);
            // First pass: every element gets handles from its neighbours before any curve is
            // drawn, since each segment needs the next point's p1.
            for (int i = 0; i < elements.size(); i++) {
                Element e2 = elements.get(i);
                //控标点可选择--设置后可形成圆滑曲线 e1为上一点，e2为当前点，e3为下一点
                Element e3 = null;
                if (i + 1 < elements.size()) {
                    e3 = elements.get(i + 1);
                }
                Element e1 = null;
                if (i - 1 >= 0) {
                    e1 = elements.get(i - 1);
                }
                computeControlPoints(e1, e2, e3);
            }
            // Second pass: each point joins the next with a cubic from its own p2 handle to the
            // next point's p1; a lone element draws no segment.
            for (int i = 0; i < elements.size(); i++) {
                Element e2 = elements.get(i);
                if (i + 1 < elements.size()) {//控标点可选择--设置后可形成圆滑曲线 e1为上一点，e2为当前点，e3为下一点
                    Element e3 = elements.get(i + 1);
                    Element e1 = null;
                    if (i - 1 >= 0) {
                        e1 = elements.get(i - 1);
                    }
                    if (e2 != null && e3 != null) {
                        drawCurve(canvas, path, pathPaint, e2.x, e2.y, e2.p2x, e2.p2y, e3.p1x, e3.p1y, e3.x, e3.y);
                    } else if (e1 == null && e2 != null) {
                        drawCurve(canvas, path, pathPaint, e2.x, e2.y, e2.p2x, e2.p2y, e3.p1x, e3.p1y, e3.x, e3.y);
                    }
                }
            }
            // 绘制点及其数值等等
            for (int i = 0; i < elements.size(); i++) {
                // Index 0 is skipped unless it is the only point, so the left-edge point gets no
                // marker or label; the last point is drawn as the end marker with the value
                // bubble.
                Element e2 = elements.get(i);
                if (i != 0 || elements.size() == 1) {
                    drawPoint(canvas, e2, e2.x, e2.y, i + 1 >= elements.size());
                    // Label text comes from the element's scale field, 12 dp above the bottom.
                    canvas.drawText(e2.scale, e2.x, viewHeight - DensityUtils.dp2px(App.getApplicationInstance(), 12), labelPaint);
                }
            }
        }
        // Baseline across the full width at the top of the bottom strip.
        canvas.drawLine(0, viewHeight - DensityUtils.dp2px(App.getApplicationInstance(), 26), getWidth(), viewHeight - DensityUtils.dp2px(App.getApplicationInstance(), 26), labelPaint);
    }

    /**
     * 绘制曲线
     */
    private void drawCurve(Canvas canvas, Path path, Paint paint, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Adds one segment to the shared path and strokes the whole path again, with the color set
        // before each stroke.
        paint.setColor(Color.parseColor(pathColorHex));// Path颜色
        path.moveTo(x1, y1);
        path.cubicTo(x2, y2, x3, y3, x4, y4);
        canvas.drawPath(path, paint);
    }

    /**
     * 计算当前点的曲线控制点
     *
     * @param e1 前一点
     * @param e2 当前点
     * @param e3 后面一点
     */
    private void computeControlPoints(Element e1, Element e2, Element e3) {
        // Handles sit half a column from the point, e.g. 50 px for 100-px columns.
        float radius = columnWidth / 2;
        // End points, with only one neighbour, get flat handles on both sides.
        if ((e1 == null && e2 != null && e3 != null) || (e1 != null && e2 != null && e3 == null)) {
            e2.p1x = e2.x - radius;
            e2.p1y = e2.y;
            e2.p2x = e2.x + radius;
            e2.p2y = e2.y;
        } else if (e1 != null && e2 != null && e3 != null) {
            boolean twoPointsInSameLine = ((e2.y == e1.y) || (e2.y == e3.y));
            // Flat runs and local peaks or valleys in screen y keep horizontal handles, so the
            // tangent there is level.
            if (twoPointsInSameLine ||
                    (e2.y > e1.y && e2.y > e3.y) ||
                    (e2.y < e1.y && e2.y < e3.y)) {
                //相等点或三点成折线时
                e2.p1x = e2.x - radius;
                e2.p1y = e2.y;
                e2.p2x = e2.x + radius;
                e2.p2y = e2.y;
            } else if (e2.y > e1.y && e2.y < e3.y) {
                //三点成递增斜线
                float a = (e1.y - e2.y);
                float b = (e1.x - e2.x);
                float c = (float) Math.sqrt(a * a + b * b);
                float xRatio = b * radius / c;
                float yRatio = a * radius / c;
                e2.p1x = e2.x + xRatio;
                e2.p1y = e2.y + yRatio;
                e2.p2x = e2.x - xRatio;
                e2.p2y = e2.y - yRatio;
            } else if (e2.y < e1.y && e2.y > e3.y) {
                //三点成递减斜线
                float a = (e3.y - e2.y);
                float b = (e3.x - e2.x);
                float c = (float) Math.sqrt(a * a + b * b);
                float xRatio = b * radius / c;
                float yRatio = a * radius / c;
                e2.p1x = e2.x - xRatio;
                e2.p1y = e2.y - yRatio;
                e2.p2x = e2.x + xRatio;
                e2.p2y = e2.y + yRatio;
            }
        }
    }

    /**
     * 画点
     */
    private void drawPoint(Canvas canvas, Element e2, float x1, float y1, boolean end) {
        // Draws a 1-dp guide line from the point down to the baseline, then a filled circle in the
        // path color, or for the last point the oval image centered on it plus the value bubble.
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        Paint circleBorderPaint = new Paint(circlePaint);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(App.getApplicationInstance(), 1));
        paint.setColor(lineColor);
        Path path = new Path();
        circleBorderPaint.setColor(Color.parseColor("#FFFFFF"));// 圆点边界颜色
        circlePaint.setColor(Color.parseColor(pathColorHex));// 圆点颜色和路径颜色一致即可
        path.moveTo(x1, y1);
        path.lineTo(x1, getHeight() - DensityUtils.dp2px(App.getApplicationInstance(), 26));
        canvas.drawPath(path, paint);
        if (!end) {
            canvas.drawCircle(x1, y1, circleRadius, circlePaint);
        } else {
            // Its intrinsic width and height, halved, center the image on the point.
            Drawable drapable = getResources().getDrawable(R.drawable.oval);
            Rect newRect = new Rect((int) (x1 - ((BitmapDrawable) drapable).getIntrinsicWidth() / 2),
                    (int) (y1 - ((BitmapDrawable) drapable).getIntrinsicHeight() / 2),
                    (int) (x1 + ((BitmapDrawable) drapable).getIntrinsicWidth() / 2),
                    (int) (y1 + ((BitmapDrawable) drapable).getIntrinsicHeight() / 2));
            drapable.setBounds(newRect);
            drapable.draw(canvas);
            drawValueBubble(canvas, e2.value + "", new Point((int) e2.x, (int) e2.y));
        }
    }

    /**
     * 给定气泡上数值
     *
     * @param canvas 画布
     * @param scale  数值
     * @param point  坐标
     */
    private void drawValueBubble(Canvas canvas, String scale, Point point) {
        int scale_length = scale.length();
        int xFix = DensityUtils.dp2px(App.getApplicationInstance(), (scale_length == 1) ? 8 : 5);// 让气泡更美观点
        int x = point.x;
        // The bubble image sits 15 dp above the point, with its bottom edge at y and centered on
        // x.
        int y = point.y - DensityUtils.dp2px(App.getApplicationInstance(), 15);
        Rect boundRect = new Rect();

        Drawable bubble = getResources().getDrawable(R.drawable.user_3);
        BitmapDrawable bd = (BitmapDrawable) bubble;
        Rect newRect = new Rect(x - ((BitmapDrawable) bubble).getIntrinsicWidth() / 2,
                y - ((BitmapDrawable) bubble).getIntrinsicHeight(),
                ((BitmapDrawable) bubble).getIntrinsicWidth() / 2 + x,
                y);
        bubble.setBounds(newRect);
        bubble.draw(canvas);
        // Strings of five or more characters are cut at the decimal point, e.g. "72.35" becomes
        // "72".
        if (scale != null && scale.length() >= 5) {
            int j = scale.indexOf(".");
            scale = scale.substring(0, j);
        }
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.WHITE);
        p.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 20));
        p.setTextAlign(Paint.Align.CENTER);
        // Text is drawn at 14 sp; the 20-sp size set above is overridden but still used in the
        // offsets below.
        p.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 14));
        // Nudges the centered number left by length × 20 sp / 16 in integer steps; at 40 px per 20
        // sp a two-character value moves 5 px. The baseline is y minus half the bubble width
        // divided by 2.8, e.g. 10 px for a 56-px-wide image.
        canvas.drawText(scale,
                x - scale.length() * DensityUtils.sp2px(App.getApplicationInstance(), 20) / 2 / 2 / 2 / 2,
                (float) y - bd.getIntrinsicWidth() / 2 / 2.8f,
                p);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(5f);
        paint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 8));
        // The unit label starts right of the number: for two characters at 40 px, 80 / 2 = 40,
        // divided by 2.8 gives about 14.3, minus the same 5-px nudge, so about 9.3 px right of x.
        canvas.drawText("KG",
                x + scale.length() * DensityUtils.sp2px(App.getApplicationInstance(), 20) / 2 / 2.8f - scale.length() * DensityUtils.sp2px(App.getApplicationInstance(), 20) / 2 / 2 / 2 / 2,
                (float) y - bd.getIntrinsicWidth() / 2 / 2.8f,
                paint);
    }
}
