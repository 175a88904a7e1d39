package com.ixdelix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hyphenate.easeui.R;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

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

            float f1 = fromDegrees;
            float f2 = f1 + (toDegrees - f1) * pInterpolatedTime;
            float f3 = pivotX;
            float f4 = pivotY;
            Camera camera = this.camera;
            int i = downward ? 1 : -1;
            Matrix matrix = pTransformation.getMatrix();
            camera.save();
            if (reverse) {
                camera.translate(0.0F, i * pivotY * (pInterpolatedTime - 1.0F), 0.0F);
            } else {
                camera.translate(0.0F, i * pivotY * pInterpolatedTime, 0.0F);
            }
            camera.rotateX(f2);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-f3, -f4);
            matrix.postTranslate(f3, f4);
        }

        @Override
        public void initialize(int pWidth, int pHeight, int pParentWidth, int pParentHeight)
        {
            super.initialize(pWidth, pHeight, pParentWidth, pParentHeight);
            camera = new Camera();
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

    public AutoTextView(Context paramContext)
    {
        this(paramContext, null);
    }

    public AutoTextView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, com.ixdelix.app.R.styleable.AutoTextView);
        textSize = localTypedArray.getInt(4, 36);
        duration = localTypedArray.getInt(0, 500);
        text = localTypedArray.getString(1);
        textColor = localTypedArray.getColor(2, paramContext.getResources().getColor(R.color.gray2));
        localTypedArray.recycle();
        context = paramContext;
        setupAnimations();
    }

    private FlipAnimation createFlipAnimation(float pDegree1, float pDegree2, boolean pReverse, boolean pDownward)
    {
        FlipAnimation localFlipAnimation = new FlipAnimation(pDegree1, pDegree2, pReverse, pDownward);
        localFlipAnimation.setDuration(duration);
        localFlipAnimation.setFillAfter(false);
        localFlipAnimation.setInterpolator(new AccelerateInterpolator());
        return localFlipAnimation;
    }

    private void setupAnimations()
    {
        setFactory(this);
        createFlipAnimation(-90.0F, 0.0F, true, true);
        createFlipAnimation(0.0F, 90.0F, false, true);
        createFlipAnimation(90.0F, 0.0F, true, false);
        createFlipAnimation(0.0F, -90.0F, false, false);
    }

    @Override
    public View makeView()
    {
        TextView localTextView = new TextView(context);
        localTextView.setGravity(17);
        localTextView.setTextSize((float)textSize);
        localTextView.setMaxLines(1);
        localTextView.setText(text);
        localTextView.setTextColor(textColor);
        return localTextView;
    }

    @Override
    public void setText(CharSequence charSequence) {
        super.setText(charSequence);
    }
}
