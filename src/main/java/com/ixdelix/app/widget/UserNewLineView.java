/*
 * Draws a weight trend as a dashed cubic curve over seven evenly spaced slots, with three value
 * labels on the left, a label under each point and a value bubble on the last point. setData
 * stores the list and posts one invalidate. onDraw then runs drawChart, which writes x and y into
 * each Element, and drawContent, which derives Bezier handles from those positions before drawing
 * the curve, axes and points. The Elements are the caller's own objects, so their coordinate and
 * handle fields are written on each draw. stepX, baselineY, midValue and valueScale carry results
 * between these steps.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hyphenate.easeui.R;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

import java.util.List;

/**
 * 用户折线图
 */
public class UserNewLineView extends View {

    private Context context;
    /** 该折线图的源数据 */
    private List<Element> dataList;

    /** x轴点数（用于定步长） */
    private int pointCount = 7;

    /** 标签画笔 */
    private Paint labelPaint = new Paint();

    private Paint linePaint = new Paint();

    /** 曲线高度（占纵坐标可用高度60%） */
    private float curveHeight;
    /** 图表纵坐标值基线 */
    private float baselineY;
    /** 纵坐标可用区域高度 */
    private float plotHeight;

    private final int minSpacing = DensityUtils.dp2px( App.getApplicationInstance(), 2);
    /** 点内径 */
    private final int innerRadius = DensityUtils.dp2px( App.getApplicationInstance(), 3);
    /** 点外径 */
    private final int outerRadius = DensityUtils.dp2px( App.getApplicationInstance(), 6);
    /** 点之间 */
    private final int space = DensityUtils.dp2px( App.getApplicationInstance(), 7);



    private final int lineColor = Color.parseColor("#EEEEEE");

    /** 坐标文字颜色 */
    private final int textColor = Color.parseColor("#9B9A9B");
    /** 折线宽度*/
    private final Float strokeWidth = 2.5f;
    /** 曲线颜色 */
    private String curveColor = "#cccccc";
    private String pointColor ="#49d04c";
    private String accentColor = "#32c197";
    /** x轴步长 */
    private float stepX;
    /** 中间基准纵坐标值 */
    private float midValue;
    /** y轴值缩放比例 */
    private float valueScale;

    public UserNewLineView(Context context) {
        this(context,null);
        this.context = context;
    }

    public UserNewLineView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        dataList = null;
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(accentColor));
        linePaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 20));
        linePaint.setStrokeWidth(10);
        linePaint.setTextAlign(Paint.Align.CENTER);

        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 12));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(textColor);
    }


    /**
     * 计算各点坐标并绘制图表，无数据时绘制提示文字
     * @param canvas 画布对象
     */
    private void drawChart(Canvas canvas) {
        // A null or empty list, or a view with no width yet, draws only the centred no-data string
        // and skips all coordinate work.
        if (dataList == null || dataList.size() <= 0 || getWidth() <= 0) {

            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 15));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(textColor);
            canvas.drawText(context.getResources().getString(R.string.text_set_no_data), getWidth() / 2, getHeight() / 2, mPaint);
            return;
        }



        /** 曲线高度（占纵坐标可用高度60%） */
        curveHeight = (float) (getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18))*0.6f;
         /** 图表纵坐标值基线 */
        baselineY = getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18);
        /** 纵坐标可用区域高度 */
        plotHeight = (getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18)) - curveHeight;

        /** x轴步长 */
        stepX = (getWidth() / (pointCount+1));

        /** 最大、最小值（用于最终y值缩放） */
        Element max = null;
        Element min = null;


        // Two passes pick the elements with the largest and the smallest value. The list is
        // non-empty here, so neither stays null, and ties keep the earliest element.
        for (int i = 0; i < dataList.size(); i++) {
            if (max == null) {
                max = dataList.get(i);
            } else {
                Element ele = dataList.get(i);
                if (max.value < ele.value){
                    max = ele;
                }
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (min == null) {
                min = dataList.get(i);
            } else {
                Element ele = dataList.get(i);
                if (min.value > ele.value) {
                    min = ele;
                }
            }
        }
        // With A as the height above the 18dp label strip, curveHeight is 0.6A and plotHeight is
        // 0.4A. midValue is the midpoint of the range and valueScale is value per pixel of
        // plotHeight, or -1 as the flat-data marker. For values 60 to 64 and A of 200px,
        // plotHeight is 80, midValue is 62 and valueScale is 0.05.
        float maxValue = max.value;
        float minValue = min.value;
        /** 中间基准点 */
        midValue = maxValue == minValue ? maxValue : (maxValue - minValue) / 2 + minValue;
        /** 纵坐标值缩放比例 */
        valueScale = maxValue == minValue ? -1 : (maxValue - minValue) / plotHeight;


        /** 根据已有数据填充坐标的X、Y值 */
        for (int i = 0; i < pointCount; i++) {
            // Only the first pointCount entries are positioned, at stepX, 2 times stepX and so on.
            // A width of 800 gives stepX 800/8 = 100 by integer division, so x runs from 100 to
            // 700.
            if (i < dataList.size()) {
                // A single element is centred vertically at A/2 in the first slot, and the loop
                // stops.
                if (dataList.size() <= 1) {
                    Element ele = dataList.get(0);
                    ele.x = stepX * (i + 1);
                    ele.y = (getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18)) / 2;
                    break;
                }
                Element ele = dataList.get(i);
                ele.x = stepX * (i + 1);
                if (maxValue != minValue) {
                    // Maps the minimum to plotHeight and the maximum to 0, then shifts down by
                    // curveHeight/2, so values span 0.3A to 0.7A. With A of 200 and a range of 60
                    // to 64, 60 lands at 140, 64 at 60 and 62 at 100.
                    ele.y = plotHeight - ((ele.value - minValue) * plotHeight)/ (max.value - minValue);
                    ele.y += curveHeight/2;
                } else {
                    ele.y = (getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18)) / 2;
                }
            }

        }
        drawContent(canvas);
    }


    /**
     * The pending task is removed before posting, so several setData calls before the next frame
     * lead to one redraw.
     */
    public void setData(List<Element> dataList) {
        this.dataList = dataList;
        removeCallbacks(invalidateTask);
        post(invalidateTask);
    }

    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        drawChart(canvas);
    }

    /**
     * Relies on drawChart having set the coordinates. It computes handles, then draws the left
     * labels, the dashed curve, the vertical axis, the points with their x labels and the
     * horizontal axis, and later shapes paint over earlier ones.
     */
    private void drawContent(Canvas canvas) {
        if (dataList != null) {
            Paint paint = new Paint();
            Path path = new Path();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);

            /** 计算控制点 */
            for (int i = 0; i < dataList.size(); i++) {
                Element e1 = dataList.get(i);
                Element prev = null;
                Element next = null;
                if (i + 1 < dataList.size()) {
                    next = dataList.get(i + 1);
                }
                // The decrement here and the matching increment below fetch the previous element
                // without changing the loop index. The first element gets a null previous and the
                // last a null next.
                --i;
                if (i >= 0) {
                    prev = dataList.get(i);
                }
                computeControlPoints(prev, e1, next);
                ++i;
            }
            /** 绘制坐标刻度 */
            if (valueScale == -1) {
                // Flat data has no scale, so the labels at a quarter, a half and three quarters of
                // baselineY read midValue plus 5, midValue and midValue minus 5.
                canvas.drawText("" + WeightFormatter.formatWeight(midValue + 5), DensityUtils.dp2px(App.getApplicationInstance(), 20), baselineY / 4 * 1 + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);
                canvas.drawText("" + WeightFormatter.formatWeight(midValue), DensityUtils.dp2px(App.getApplicationInstance(), 20), baselineY / 4 * 2 + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);
                canvas.drawText("" + WeightFormatter.formatWeight(midValue - 5), DensityUtils.dp2px(App.getApplicationInstance(), 20), baselineY / 4* 3 + DensityUtils.dp2px(App.getApplicationInstance(), 4), labelPaint);
            } else {
                // The top and bottom labels are midValue plus or minus a quarter of baselineY
                // converted to value units, plus or minus 1. With midValue 62, baselineY 200 and
                // valueScale 0.05, they read 65.5 and 58.5. Each label sits 4dp below its quarter
                // line at x 20dp.
                canvas.drawText(""+WeightFormatter.formatWeight(midValue + (baselineY / 4)* valueScale+1), DensityUtils.dp2px( App.getApplicationInstance(), 20), baselineY / 4 * 1 + DensityUtils.dp2px( App.getApplicationInstance(), 4), labelPaint);
                canvas.drawText("" + WeightFormatter.formatWeight(midValue), DensityUtils.dp2px( App.getApplicationInstance(), 20), baselineY / 4 * 2 + DensityUtils.dp2px( App.getApplicationInstance(), 4), labelPaint);
                canvas.drawText("" + WeightFormatter.formatWeight(midValue - (baselineY / 4)* valueScale-1), DensityUtils.dp2px( App.getApplicationInstance(), 20), baselineY / 4 * 3 + DensityUtils.dp2px( App.getApplicationInstance(), 4), labelPaint);
            }

            // One path starts at the first point, and each pair of neighbours appends a cubic from
            // e1's outgoing handle to e2's incoming handle.
            path.moveTo(dataList.get(0).x, dataList.get(0).y);
            for (int i = 0; i < dataList.size(); i++) {
                Element e1 = dataList.get(i);
                // The index is stepped forward to read e2 and then back again, so the outer loop
                // still visits every element. On the last element it stays advanced and the loop
                // ends.
                ++i;
                if (i < dataList.size()) {
                    Element e2 = dataList.get(i);
                    Element prev = null;
                    --i;
                    if (i - 1 >= 0) {
                        prev = dataList.get(i - 1);
                    }

                    /** 绘制曲线 */
                    if(e1 != null && e2 != null) {
                        drawCurveSegment(canvas, path, paint, e1.x, e1.y, e1.p2x, e1.p2y, e2.p1x, e2.p1y, e2.x, e2.y);
                    }else if(prev == null && e1 != null){
                        drawCurveSegment(canvas, path, paint, e1.x, e1.y, e1.p2x, e1.p2y, e2.p1x, e2.p1y, e2.x, e2.y);
                    }
                }
            }
            //画直线
            drawAxisLine(canvas,stepX,DensityUtils.dp2px( App.getApplicationInstance(), 5),stepX,getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18));
            for (int i = 0; i < dataList.size(); i++) {
                Element ele = dataList.get(i);
                boolean up = false;
                // up is true when the last point sits higher on screen than the first, which means
                // its value is larger. With fewer than two points it stays false.
                if(dataList.size() >= 2){
                    up = dataList.get(0).y > dataList.get(dataList.size()-1).y;
                }
                /** 绘制点 */
                drawPoint(canvas, ele,ele.x, ele.y, i + 1 >= dataList.size(),up);
                /** 绘制x轴标注 */
                canvas.drawText(ele.scale, ele.x, getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 6), labelPaint);
            }

        }
        // Draws the horizontal axis along the top of the label strip, from the first slot to 20dp
        // short of the right edge, using the label paint.
        canvas.drawLine(stepX, getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18), getWidth()-DensityUtils.dp2px( App.getApplicationInstance(), 20), getHeight()-DensityUtils.dp2px( App.getApplicationInstance(), 18), labelPaint);
    }

    /** 绘制曲线某段 */
    private void drawCurveSegment(Canvas canvas, Path path, Paint paint,
                                  float x1, float y1, float p2_x, float p2_y,
                                  float p1_x, float p1_y, float x2, float y2) {
        // The path keeps every earlier cubic, so each call strokes the whole curve drawn so far.
        // Dashes are 15px on and 5px off.
        paint.setColor(Color.parseColor(curveColor));
        paint.setPathEffect(new DashPathEffect(new float[]{15,5,15,5},1));
        path.cubicTo(p2_x, p2_y, p1_x, p1_y, x2, y2);

        canvas.drawPath(path, paint);
    }

    /**
     * Sets the incoming (p1) and outgoing (p2) handles of ele, each half a step from the point.
     * End points, and interior points that are level with a neighbour or form a peak or dip, get
     * horizontal handles. On a steady slope both handles lie on the line towards one neighbour. A
     * lone element with neither neighbour is left untouched.
     */
    private void computeControlPoints(Element previous, Element ele, Element next) {
        float cs = 2;
        float deltaX = stepX / cs;
        if ((previous == null && ele != null && next != null)
                || (previous != null && ele != null && next == null)) {
            /** 计算x轴控制点 */
            ele.p1x = ele.x - deltaX;
            ele.p1y = ele.y;

            ele.p2x = ele.x + deltaX;
            ele.p2y = ele.y;
            return;

        } else if (previous != null && ele != null && next != null) {
            /** y值相等或为极值点时，控制点水平 */
            if (ele.y == previous.y | ele.y == next.y
                    | (ele.y > previous.y && ele.y > next.y)
                    | (ele.y < previous.y && ele.y < next.y)) {
                /** 计算x轴控制点 */
                ele.p1x = ele.x - deltaX;
                ele.p1y = ele.y;

                ele.p2x = ele.x + deltaX;
                ele.p2y = ele.y;
                return;
            }
            // Screen y grows downwards, so this point lies on a falling stretch, and the handles
            // follow the chord to the previous point. For example, stepX 100, previous (100,60),
            // ele (200,100) and next (300,140) give d of about 107.7, p1 of about (153.6,81.4) and
            // p2 of about (246.4,118.6).
            if (ele.y > previous.y && ele.y < next.y) {
                float dy = previous.y - ele.y;
                float dx = previous.x - ele.x;
                float d = (float) Math.sqrt(dx * dx + dy * dy);

                float deltaX2 = deltaX * dx / d;
                float deltaY2 = deltaX * dy / d;
                /** 计算x轴控制点 */
                ele.p1x = ele.x + deltaX2;
                ele.p1y = ele.y + deltaY2;

                ele.p2x = ele.x - deltaX2;
                ele.p2y = ele.y - deltaY2;
                return;
            }
            // On a rising stretch the handles follow the chord to the next point, with p2 pointing
            // towards it.
            if ((ele.y < previous.y && ele.y > next.y)) {
                float dy = next.y - ele.y;
                float dx = next.x - ele.x;
                float d = (float) Math.sqrt(dx * dx + dy * dy);

                float deltaX2 = deltaX * dx / d;
                float deltaY2 = deltaX * dy / d;
                /** 计算x轴控制点 */
                ele.p1x = ele.x - deltaX2;
                ele.p1y = ele.y - deltaY2;

                ele.p2x = ele.x + deltaX2;
                ele.p2y = ele.y + deltaY2;
                return;
            }

        }

    }

    /** 绘制点 */
    private void drawPoint(Canvas canvas, Element ele,float x, float y, boolean isLast,boolean up) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        Paint paint2 = new Paint(paint);
        paint2.setColor(Color.parseColor("#FFFFFF"));
        paint.setColor(Color.parseColor(pointColor));

        // Ordinary points are a small solid dot, nudged up and left by half the stroke width.
        if (!isLast) {
            canvas.drawCircle(x - strokeWidth / 2, y- strokeWidth / 2,  innerRadius, paint);
        } else {

            // The last point gets a gradient disc from the centre colour to white at outerRadius,
            // plus a solid inner dot. Both are red when the trend is up and the point colour
            // otherwise.
            RadialGradient lastCircle = new RadialGradient(x,y, outerRadius, new int[]{Color.parseColor(pointColor),Color.WHITE}, null,
                    Shader.TileMode.CLAMP);
            RadialGradient redlastCircle = new RadialGradient(x,y, outerRadius, new int[]{Color.parseColor("#FF0000"),Color.WHITE}, null,
                    Shader.TileMode.CLAMP);

            if(up){
                paint.setColor(Color.parseColor("#FF0000"));
                paint.setShader(redlastCircle);
                paint2.setColor(Color.parseColor("#FF0000"));
            }else{
                paint.setShader(lastCircle);
                paint2.setColor(Color.parseColor(pointColor));
            }
            canvas.drawCircle(x , y,  outerRadius, paint);
            canvas.drawCircle(x , y,  innerRadius, paint2);
            String strWeight = WeightFormatter.formatWeight(ele.value);
            String strInt;
            // Strings of five or more characters are cut at the decimal point, so 100.5 shows as
            // 100 while 62.5 stays whole.
            if (strWeight != null && strWeight.length() >= 5) {
                strInt = strWeight.substring(0, strWeight.indexOf("."));
            } else {
                strInt = strWeight;
            }
            drawValueBubble(canvas, "" + strInt, new Point((int) (ele.x ), (int) (ele.y )));
        }
    }

    /**
     * 画坐标轴竖线
     * @param canvas  画布对象
     * @param x       起点x坐标
     * @param y       起点y坐标
     * @param x2      终点x坐标
     * @param y2      终点y坐标
     */
    private void drawAxisLine(Canvas canvas, float x, float y, float x2, float y2) {
        // It is called once with equal x values, which draws the vertical axis from 5dp down to
        // the label strip.
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(textColor);
        mPaint.setAntiAlias(true);
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x2, y2);
        canvas.drawPath(path, mPaint);

    }

    /**
     * 画气泡和体重数字
     * @param canvas  画布对象
     * @param value   支持数字或自定义字符串
     * @param p       坐标点
     */
    private void drawValueBubble(Canvas canvas, String value, Point p) {

        String showStr = value;
        int x = p.x;
        // The bubble's bottom edge sits 15dp above the point. If the bubble would cross the top of
        // the view, its bottom moves to one bubble height so its top touches y 0.
        int y = p.y-DensityUtils.dp2px( App.getApplicationInstance(), 15);
        Rect rec = new Rect();
        BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(R.mipmap.qipao);
        // 气泡超出顶部时下移
        y = y - bmpDraw.getIntrinsicHeight() < 0 ? bmpDraw.getIntrinsicHeight() : y;
        rec.left = x - bmpDraw.getIntrinsicWidth() / 2;
        rec.top = y - bmpDraw.getIntrinsicHeight();
        rec.right = x + bmpDraw.getIntrinsicWidth() / 2;
        rec.bottom = y;
        bmpDraw.setBounds(rec);
        bmpDraw.draw(canvas);
        //画文字
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 11));
        // The value is centred, moved left by its length times 20sp divided by 20, and drawn with
        // its baseline about the bubble width over 5.6 above the bubble bottom. Two characters
        // with 20sp at 40px shift it 4px left.
        canvas.drawText(showStr, x-(showStr.length()*DensityUtils.sp2px( App.getApplicationInstance(), 20))/2/2/2/2.5f, y-bmpDraw.getIntrinsicWidth()/2/2.8f, mPaint);
        Paint mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setColor(Color.WHITE);
        mPaint2.setTextAlign(Paint.Align.LEFT);
        mPaint2.setStrokeWidth(5);
        mPaint2.setTextSize(DensityUtils.sp2px(App.getApplicationInstance(), 8));
        // The unit starts right of x by length times 20sp times (1/5.6 minus 1/12). With two
        // characters and 20sp at 40px, that is 14.29 minus 6.67, so it starts near x plus 7.6px.
        canvas.drawText(WeightFormatter.getUnit(), x+(showStr.length()*DensityUtils.sp2px( App.getApplicationInstance(), 20))/2/2.8f-(showStr.length()*DensityUtils.sp2px( App.getApplicationInstance(), 20))/2/2/2/1.5f, y-bmpDraw.getIntrinsicWidth()/2/2.8f, mPaint2);
    }

}
