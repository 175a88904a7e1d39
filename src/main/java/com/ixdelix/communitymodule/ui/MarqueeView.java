/*
 * A vertical marquee that cycles through a string array one item at a time, drawing the current
 * item and the next one and sliding both upward together. setTextArray measures the strings and
 * selects the first two items. It waits for the first global layout to place the baselines, then
 * starts an endlessly repeating ValueAnimator whose value moves both lines by a fraction of
 * scrollDistance. At each repeat the animator pauses and the indices advance with wrap-around. A
 * Handler resumes the animator after reRepeatDelay unless a tap has set paused, and attaching or
 * detaching the view restarts or cancels the animator.
 */
package com.ixdelix.communitymodule.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixdelix.communitymodule.R;

import static android.os.Build.VERSION_CODES.KITKAT;

public class MarqueeView extends View {

    /** item的字体大小 */
    private int textSize;
    /** item的字体颜色 */
    private int textColor;
    /** item的上下padding */
    private int paddingTop;
    private int paddingBottom;
    /** item的左边padding */
    private int paddingLeft;
    /** 要显示的文字数据 */
    private String[] textArray;

    /** item的画笔 */
    private Paint paint;

    /**
     * Runs from 0 to 1 once per item and repeats forever; it is null until setTextArray starts it,
     * which is why onAttachedToWindow and onDetachedFromWindow check it.
     */
    private ValueAnimator animator;
    /** 当前和下一个item的文字 */
    private String currentText, nextText;

    /**
     * Index of the item drawn at currentY; this is the value reported to the click listener.
     */
    private int currentIndex;
    /** item的高度 */
    private int textHeight;
    /** item的文字最宽宽度 */
    private int maxTextWidth;
    /** 是否停止 */
    private boolean paused;
    /** 第一个item初始的baseline */
    private int currentY, baseY;
    /** 第二个item初始的baseline */
    private int nextY, nextBaseY;
    /** 两个数据（两个item）内容滚动的距离 */
    private int scrollDistance;
    /** 下一个数据的下标 */
    private int nextIndex;

    /** item数据的滚动时间 */
    private int itemAnimationTime;

    /** 下一轮轮回开始的时间间距 */
    private int reRepeatDelay;

    /**
     * Delay in milliseconds before the first scroll begins, applied as the animator's start delay.
     */
    private int startDelay;

    /**
     * Posts the delayed animator resume; it is bound to the thread that constructs the view, and
     * its callbacks are cleared on detach.
     */
    private Handler handler = new Handler();

    private OnItemClickListener itemClickListener;

    /**
     * Callback for taps on the marquee, receiving the index of the item currently resting at the
     * top line.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 获取每个数据baseline对应的y值
     */
    private int getFontBaseLine() {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // ascent is negative, so with ascent -40 and descent 10 the offset is (10 + 40) / 2 - 10 =
        // 15; in a 100px tall view the baseline lands at 50 + 15 = 65, which centers the glyph box
        // vertically.
        int offset = (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - fontMetricsInt.descent;
        return getMeasuredHeight() / 2 + offset;
    }

    @Override protected void onDraw(Canvas canvas) {
        // Until setTextArray accepts data, currentText and nextText are null, so drawing is left
        // to View.
        if (textArray == null || textArray.length == 0) {
            super.onDraw(canvas);
            return;
        }

        // Left alignment makes paddingLeft the starting x; the two lines differ only in their
        // animated baselines.
        canvas.drawText(currentText, paddingLeft, currentY, paint);
        canvas.drawText(nextText, paddingLeft, nextY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without data the default View measurement applies.
        if (textArray == null || textArray.length == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width and height are resolved from the LayoutParams values; the measure specs only
        // supply the parent size used for MATCH_PARENT.
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = measureWidth(params, widthSize);
        int height = measureHeight(params, heightSize);

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the view receiving the gesture after ACTION_DOWN,
        // so ACTION_UP reaches this switch.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            if (itemClickListener != null) {
                // Reports the item on screen and then stops scrolling at the next item boundary;
                // without a listener, taps neither report nor pause.
                itemClickListener.onItemClick(currentIndex);
                pause();
            }
            break;
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置需要显示的文字数组
     */
    public void setTextArray(String[] textArray) {
        // At least two strings are required because the view always shows a current and a next
        // item; null or shorter arrays are ignored and the previous state is kept.
        if (textArray == null || textArray.length <= 1) {
            return;
        }
        this.textArray = textArray;
        // Measuring first gives textHeight to the layout listener and maxTextWidth to onMeasure;
        // items 0 and 1 are then selected before the animator starts.
        measureTexts();
        updateItems(0, 1, true);
        startAnimation();
    }

    public MarqueeView(Context context) {
        super(context);
        // Without an AttributeSet every style attribute falls back to its default.
        initAttributes(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 获取控件的宽度
     */
    private int measureWidth(ViewGroup.LayoutParams params, int parentWidth) {
        // Starts at 0, so a negative dimension other than MATCH_PARENT or WRAP_CONTENT measures as
        // zero width.
        int width = 0;
        switch (params.width) {
        case ViewGroup.LayoutParams.MATCH_PARENT:
            width = parentWidth;
            break;
        case ViewGroup.LayoutParams.WRAP_CONTENT:
            // WRAP_CONTENT fits the widest string plus the left padding; no right padding is
            // added.
            width = maxTextWidth + paddingLeft;
            break;
        default:
            if (params.width >= 0) {
                width = params.width;
            }
            break;
        }
        return width;
    }

    /**
     * 获取控件的高度
     */
    private int measureHeight(ViewGroup.LayoutParams params, int parentHeight) {
        int height = 0;
        switch (params.height) {
        case ViewGroup.LayoutParams.MATCH_PARENT:
            height = parentHeight;
            break;
        case ViewGroup.LayoutParams.WRAP_CONTENT:
            // WRAP_CONTENT fits one line of text plus vertical padding, e.g. 30 + 25 + 25 = 80
            // with the default paddings.
            height = textHeight + paddingTop + paddingBottom;
            break;
        default:
            if (params.height >= 0) {
                height = params.height;
            }
            break;
        }
        return height;
    }

    /**
     * 获取字符串的高和宽
     */
    private void measureTexts() {
        // maxTextWidth becomes the widest bound over all strings, while textHeight comes from the
        // first string whose bounds have a nonzero height and is not changed by later ones.
        for (int i = 0, len = textArray.length; i < len; i++) {
            String str = textArray[i];
            Rect rect = new Rect();
            paint.getTextBounds(str, 0, str.length(), rect);
            if (textHeight == 0) {
                textHeight = rect.height();
            }

            if (rect.width() > maxTextWidth) {
                maxTextWidth = rect.width();
            }
        }
    }

    /**
     * 滚动停止
     */
    @TargetApi(KITKAT) private void pause() {
        // Only sets the flag; the running cycle finishes, and the resume scheduled in
        // onAnimationRepeat then skips animator.resume().
        paused = true;
    }

    /**
     * 更新要显示的item数据
     */
    private void updateItems(int currentIndex, int nextIndex, boolean isLayout) {
        // Wraps the next index, e.g. with three items updateItems(2, 3, ...) shows items 2 and 0;
        // currentIndex is always 0 or a previous, already wrapped nextIndex, so it stays in range.
        if (nextIndex >= textArray.length) {
            nextIndex = 0;
        }
        this.currentIndex = currentIndex;
        this.nextIndex = nextIndex;
        currentText = textArray[currentIndex];
        nextText = textArray[nextIndex];

        // Per-cycle advances only swap the texts; the baselines computed at layout are reused
        // because each repeat starts the animated fraction at 0 again.
        if (!isLayout) {
            return;
        }

        // Baselines depend on getMeasuredHeight, so they are computed after the next layout pass;
        // the listener removes itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //初始化y的坐标 first
                currentY = baseY = getFontBaseLine();
                // The next item starts textHeight below the view's bottom edge. With height 100,
                // textHeight 30 and baseY 65, nextBaseY is 130 and scrollDistance is 65, so at
                // fraction 1 the current line reaches y 0 and the next line lands exactly on
                // baseY, letting the swapped texts continue seamlessly.
                nextY = nextBaseY = textHeight + getMeasuredHeight();
                //获取y坐标differ
                scrollDistance = nextBaseY - baseY;
            }
        });
    }

    /**
     * 开始动画
     */
    @TargetApi(KITKAT) private void startAnimation() {
        // Animator.pause and resume, used below, need API 19, which the KITKAT target marks.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                animatedFraction = (float) animation.getAnimatedValue();
                // The offset is truncated to whole pixels and applied to both lines, so they
                // always stay scrollDistance apart.
                int dis = (int) (scrollDistance * animatedFraction);
                currentY = baseY - dis;
                nextY = nextBaseY - dis;
                postInvalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationRepeat(Animator animation) {
                // Pausing at each repeat holds the new item at its resting baseline during
                // reRepeatDelay, while the indices move on by one and wrap in updateItems.
                animator.pause();
                int newNext = nextIndex + 1;
                updateItems(nextIndex, newNext, false);

                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        // If a tap set paused during the cycle, the animator stays paused here and
                        // scrolling stops on the current item.
                        if (!paused) {
                            animator.resume();
                        }
                    }
                }, reRepeatDelay);
            }
        });

        // Infinite repeats give one cycle per item for as long as the animator runs; the start
        // delay applies only before the first cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(itemAnimationTime);
        animator.setStartDelay(startDelay);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator cancelled by an earlier detach; isStarted stays true while the
        // animator is paused, so a paused animator is not restarted here.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending resume so it cannot run after the view is detached.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Latest animated value, written on every animator update.
     */
    private float animatedFraction;

    /**
     * 获取自定属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommunityMarqueeViewStyle);
        textColor = typedArray.getColor(R.styleable.CommunityMarqueeViewStyle_community_textColor, Color.BLACK);
        // Defaults are raw pixels (45 for text size, 15 for left padding, 25 for top and bottom
        // padding) and milliseconds for the three timings.
        textSize = typedArray.getDimensionPixelSize(R.styleable.CommunityMarqueeViewStyle_community_textSize, 45);
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.CommunityMarqueeViewStyle_community_paddingLeft, 15);
        int paddingUpDown = typedArray.getDimensionPixelSize(R.styleable.CommunityMarqueeViewStyle_community_paddingTopBottom, 25);
        paddingTop = paddingBottom = paddingUpDown;
        // The specific top and bottom attributes override the combined paddingTopBottom value,
        // which serves as their default.
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.CommunityMarqueeViewStyle_community_paddingTop, paddingUpDown);
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.CommunityMarqueeViewStyle_community_paddingBottom, paddingBottom);
        itemAnimationTime = typedArray.getInteger(R.styleable.CommunityMarqueeViewStyle_community_itemAnimationTime, 1000);
        reRepeatDelay = typedArray.getInteger(R.styleable.CommunityMarqueeViewStyle_community_reRepeatDelayTime, 1000);
        startDelay = typedArray.getInteger(R.styleable.CommunityMarqueeViewStyle_community_startDelayTime, 500);

        typedArray.recycle();
        // 初始化画笔
        paint = new Paint();
        // The paint reads textSize and textColor, so it is built after they are extracted;
        // measureTexts and getFontBaseLine rely on its metrics.
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
