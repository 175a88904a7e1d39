/*
 * Draws a timeline marker: a grey circle at the centre, with optional vertical grey lines above
 * and below it that stop short of the circle. The two line flags come from XML attributes that
 * default to true, and onSizeChanged caches the size used for drawing.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixdelix.app.R;

public class MarkImageView extends View {
    private boolean showTopTick;
    private boolean showBottomTick;
    private int width, height;
    private Paint circlePaint, linePaint;
    public MarkImageView(Context context) {
        this(context, null, 0);
        initPaints();
    }

    private void initPaints()
    {
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#c4c4c4"));
        circlePaint.setAntiAlias(true);//抗锯齿
        circlePaint.setDither(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#c4c4c4"));
        linePaint.setAntiAlias(true);//抗锯齿
        linePaint.setDither(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // All the sizes are integer fractions of the height. For a height of 100, the radius is 5
        // and the stroke width is 3. The gap end is 5 × 3 / 2 = 7, so the lower line runs from y =
        // 57 to 100.
        canvas.drawCircle(width/2,height/2,height/20,circlePaint);
        linePaint.setStrokeWidth(height/30);
        if(showBottomTick)
            canvas.drawLine(width/2,height/2+height/20*3/2,width/2,height,linePaint);
        if(showTopTick)
            canvas.drawLine(width/2,0,width/2,height/2-height/20*3/2,linePaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public MarkImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints();
    }

    public MarkImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarkImageView);
        // Both ticks are shown unless the layout turns them off.
        showBottomTick = typedArray.getBoolean(R.styleable.MarkImageView_mark_show_bottom_tick,true);
        showTopTick = typedArray.getBoolean(R.styleable.MarkImageView_mark_show_top_tick,true);
        typedArray.recycle();

        initPaints();
    }
}
