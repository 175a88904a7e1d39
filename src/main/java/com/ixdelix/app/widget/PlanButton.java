/*
 * Draws a stroked circle centred in the view, sized from a bitmap resource, that can expand and
 * fade. A message with what 0 sent to the handler starts a 20 ms loop that grows the radius,
 * lowers the alpha and redraws until alpha reaches 0. After that the radius returns to half the
 * bitmap width.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import top.dratavan.stethomodule.R;

public class PlanButton extends View {

	private Paint paint;
	private int alpha;
	private int radius;
	/**
	 * Starting stroke only; advance replaces it with a quarter of the radius on every tick.
	 */
	private int strokeWidth = 60;
	private BitmapDrawable drawable;
	private Bitmap bitmap;

	public PlanButton(Context context) {
		super(context);
		setupResources();
	}

	public PlanButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupResources();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, radius, paint);
	}

	// Grows and fades the ring every 20 ms until it is fully transparent, then resets the radius.
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0){
				advance();
				invalidate();
				// Each tick removes 10 alpha and adds 13 to the radius, so an alpha of 100 fades
				// out after 10 ticks (200 ms) with the radius 130 px larger.
				if (alpha != 0){
					handler.sendEmptyMessageDelayed(0, 20);
				}else{
					alpha = 0;
					radius = bitmap.getWidth()/2;
				}
			}
		}
	};

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Asks for twice the ring's diameter plus 100 px and padding, e.g. radius 40 gives 260.
		// resolveSize then caps or overrides that according to the measure spec.
		int w  = 4 * radius + 100 + getPaddingLeft() + getPaddingRight();
		int h = 4 * radius + 100 + getPaddingTop() + getPaddingBottom();

		w = resolveSize(w, widthMeasureSpec);
		h = resolveSize(h, heightMeasureSpec);

		int min = Math.max(w, h);

		setMeasuredDimension(w, h);
	}

	private void advance() {
		radius += 13;
		alpha -= 10;
		if (alpha < 0) alpha = 0;
		strokeWidth = radius / 4;

		paint.setAlpha(alpha);
		paint.setStrokeWidth(strokeWidth);
	}

	private void setupResources() {
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plan_button_icon);
		drawable = new BitmapDrawable(bitmap);

		int width = drawable.getIntrinsicWidth();
		radius = bitmap.getWidth()/2;

		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(getResources().getColor(R.color.black));
		paint.setAlpha(alpha);
		paint.setStrokeWidth(strokeWidth);
	}
}
