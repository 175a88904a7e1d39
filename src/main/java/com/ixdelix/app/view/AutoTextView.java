/*
 * Shows one line of text in a TextSwitcher whose two child TextViews are built by makeView from
 * styled attributes read in the constructor. The constructor reads size, duration, text and color,
 * then setupAnimations registers this view as the switcher's factory and builds four FlipAnimation
 * objects with that duration. FlipAnimation tilts the frame around the X axis through a Camera,
 * pivoting on the centre of the outer view, and does nothing while the outer enabled flag is
 * false.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hyphenate.easeui.R;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Inner class, so it reads the outer view's enabled flag and size rather than the width and
     * height passed to initialize.
     */
    class FlipAnimation extends Animation
    {
        private Camera camera;

        private final float fromDegrees;
        private final boolean downward;
        private final boolean reverse;
        private final float toDegrees;
        private float pivotX;
        private float pivotY;

        public FlipAnimation(float pFromDegrees, float pToDegrees, boolean pReverse, boolean pDownward)
        {
            fromDegrees = pFromDegrees;
            toDegrees = pToDegrees;
            reverse = pReverse;
            downward = pDownward;
        }

        @Override
        protected void applyTransformation(float pInterpolatedTime, Transformation pTransformation)
        {
            if (!enabled) return;

            // Linear blend of the two angles; for -90 to 0 at time 0.5 this gives -45 degrees.
            float degrees = fromDegrees + (toDegrees - fromDegrees) * pInterpolatedTime;
            Camera camera = this.camera;
            int direction = downward ? 1 : -1;
            Matrix matrix = pTransformation.getMatrix();
            // save and restore keep each frame's translate and rotate from piling up on the shared
            // Camera.
            camera.save();
            // Reverse slides from an offset of one pivotY back to zero (time 0 gives
            // -direction*pivotY, time 1 gives 0); the forward case goes from zero out to
            // direction*pivotY.
            if (reverse) {
                camera.translate(0.0F, direction * pivotY * (pInterpolatedTime - 1.0F), 0.0F);
            } else {
                camera.translate(0.0F, direction * pivotY * pInterpolatedTime, 0.0F);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            // The Camera turns about the origin, so the matrix is shifted by minus the pivot
            // before and plus it after, making the tilt turn about the view's centre.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        @Override
        public void initialize(int pWidth, int pHeight, int pParentWidth, int pParentHeight)
        {
            super.initialize(pWidth, pHeight, pParentWidth, pParentHeight);
            camera = new Camera();
            // Integer division before the float store, so a height of 101 gives a pivotY of 50.
            pivotY = AutoTextView.this.getHeight() / 2;
            pivotX = AutoTextView.this.getWidth() / 2;
        }
    }

    private Context context;
    private int duration;
    private String text;
    private int textSize;
    private int textColor;
    private boolean enabled;

    public AutoTextView(Context context)
    {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Values are read by index, not by attribute name: index 4 is the text size with default
        // 36, 0 the duration with default 500, 1 the text with no default, and 2 the color
        // defaulting to gray2.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ixdelix.app.R.styleable.AutoTextView);
        textSize = typedArray.getInt(4, 36);
        duration = typedArray.getInt(0, 500);
        text = typedArray.getString(1);
        textColor = typedArray.getColor(2, context.getResources().getColor(R.color.gray2));
        typedArray.recycle();
        // context and the fields above must be set before setupAnimations, since
        // ViewSwitcher.setFactory calls makeView right away to create both children.
        this.context = context;
        setupAnimations();
    }

    private FlipAnimation createFlipAnimation(float pDegree1, float pDegree2, boolean pReverse, boolean pDownward)
    {
        FlipAnimation flipAnimation = new FlipAnimation(pDegree1, pDegree2, pReverse, pDownward);
        // No transform stays on the view once the animation ends, and the AccelerateInterpolator
        // makes the flip start slow and speed up.
        flipAnimation.setDuration(duration);
        flipAnimation.setFillAfter(false);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        return flipAnimation;
    }

    private void setupAnimations()
    {
        setFactory(this);
        // The reverse pairs run from plus or minus 90 back to 0 and the others from 0 out to plus
        // or minus 90, with the last flag choosing the slide sign.
        createFlipAnimation(-90.0F, 0.0F, true, true);
        createFlipAnimation(0.0F, 90.0F, false, true);
        createFlipAnimation(90.0F, 0.0F, true, false);
        createFlipAnimation(0.0F, -90.0F, false, false);
    }

    @Override
    public View makeView()
    {
        // Each child gets one centred line with the constructor's text, size (in sp, as
        // setTextSize takes) and color, so both children start alike.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(textSize);
        textView.setMaxLines(1);
        textView.setText(text);
        textView.setTextColor(textColor);
        return textView;
    }

    @Override
    public void setText(CharSequence charSequence) {
        super.setText(charSequence);
    }
}
