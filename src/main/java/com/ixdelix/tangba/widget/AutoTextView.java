/*
 * A TextSwitcher that acts as its own view factory, making centered single-line TextViews styled
 * from the AutoTextView XML attributes: text size, animation duration, initial text and text
 * color. The constructor reads those attributes and stores the context before calling
 * setupAnimations, because registering the factory makes the switcher build its children at once
 * through makeView. setText shows the next child and recolors it with the stored color.
 * FlipAnimation rotates a view about the X axis while sliding it vertically around its center.
 */
package com.ixdelix.tangba.widget;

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

import com.ixdelix.tangba.R;

/**
 * {@link TextSwitcher} subclass that animates the children while switching.
 * 
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private int      animDuration;
    private Context  context;
    // never set to true, so FlipAnimation leaves the transformation unchanged
    private boolean  animating;
    private String   text;
    private int      textSize;
    private int      textColor;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet set) {
        super(context, set);
        TypedArray t = context.obtainStyledAttributes(set, R.styleable.AutoTextView);

        // Defaults are text size 36 (TextView.setTextSize treats it as scaled pixels), a duration
        // of 500 ms and the gray2 color resource. The text stays null when its attribute is
        // absent.
        textSize = t.getInt(R.styleable.AutoTextView_textSize, 36);
        animDuration = t.getInt(R.styleable.AutoTextView_animDuration, 500);
        text = t.getString(R.styleable.AutoTextView_text);
        textColor = t.getColor(R.styleable.AutoTextView_textColor_, context.getResources().getColor(R.color.gray2));
        t.recycle();

        this.context = context;
        setupAnimations();

    }



    @Override
    public View makeView() {
        // Called for each child the switcher builds. Every child gets the same size, color and
        // initial XML text.
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(textSize);
        tv.setMaxLines(1);
        tv.setText(text);
        tv.setTextColor(textColor);
        return tv;
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);
        // After super.setText the new text sits on the view just shown, so getCurrentView returns
        // that view and the color reaches the visible text.
        TextView currentView = (TextView) getCurrentView();
        currentView.setTextColor(this.textColor);
    }

    public void setTextColor(int textColor) {
        // Only stores the color; the visible text picks it up on the next setText call.
        this.textColor = textColor;
    }

    private void setupAnimations() {
        this.setFactory(this);
        createFlipAnimation(-90f, 0f, true, true);
        createFlipAnimation(0f, 90f, false, true);
        createFlipAnimation(90f, 0f, true, false);
        createFlipAnimation(0f, -90f, false, false);
    }

    /**
     * Each animation gets the configured duration, no fill after it ends and an accelerating
     * interpolator. The two flags are passed on in order as reverse and positiveDirection.
     */
    private FlipAnimation createFlipAnimation(float fromDegrees, float toDegrees, boolean visibleAfterFlip, boolean isAppearingAnimation) {
        FlipAnimation animation = new FlipAnimation(fromDegrees, toDegrees, visibleAfterFlip, isAppearingAnimation);

        animation.setDuration(animDuration);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());

        return animation;
    }

    class FlipAnimation extends Animation {

        private Camera           camera;
        private final float      fromDegrees;
        private final float      toDegrees;
        private final boolean    reverse;
        private final boolean    positiveDirection;
        private float            pivotX;
        private float            pivotY;

        public FlipAnimation(float fromDegrees, float toDegrees, boolean reverse, boolean positiveDirection) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.reverse = reverse;
            this.positiveDirection = positiveDirection;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (animating) {
                float fromDegrees = this.fromDegrees;
                // Linear interpolation of the angle: going from -90 to 0, interpolatedTime 0.5
                // gives -45 degrees.
                float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
                float centerX = pivotX;
                float centerY = pivotY;
                Camera camera = this.camera;

                final Matrix matrix = t.getMatrix();

                camera.save();

                int rotateY_Direction_negative_1 = positiveDirection ? 1 : -1;

                // With reverse the offset runs from -sign*pivotY at time 0 to 0 at time 1, sliding
                // into place; otherwise it runs from 0 to sign*pivotY, sliding away. For pivotY 40
                // with positiveDirection true, reverse at time 0.25 gives -30.
                if (reverse) {
                    camera.translate(0.0f, rotateY_Direction_negative_1 * pivotY * (interpolatedTime - 1), 0.0f);
                } else {
                    camera.translate(0.0f, rotateY_Direction_negative_1 * pivotY * interpolatedTime, 0.0f);
                }

                camera.rotateX(degrees);
                camera.getMatrix(matrix);
                camera.restore();

                // Moving the origin to the center before the camera matrix and back after it makes
                // the rotation pivot on the center instead of the top-left corner.
                matrix.preTranslate(-centerX, -centerY);
                matrix.postTranslate(centerX, centerY);
            }

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            camera = new Camera();
            // Animation has no getHeight or getWidth, so these resolve to the enclosing
            // AutoTextView. The pivot is therefore half the switcher's current size (integer
            // division), not half the width and height arguments.
            pivotY = getHeight() / 2;
            pivotX = getWidth() / 2;
        }

    }

}
