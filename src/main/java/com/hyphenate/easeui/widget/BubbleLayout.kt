/*
 * Draws a speech-bubble background behind its child views: a filled rectangle with a small
 * triangular arrow on its bottom edge, placed at the center or offset from the left or right edge.
 * Attributes are read once at construction into a Paint. The outline Path is rebuilt from the view
 * size in onSizeChanged and whenever the arrow position changes. onDraw fills that path.
 */
package com.hyphenate.easeui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.dratavan.android.lib.utils.DisplayUtil
import com.hyphenate.easeui.R

class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @ColorInt
    private var bubbleBackgroundColor: Int = Color.WHITE //气泡的颜色
    private var bubbleArrowLocate: BubbleLocate = BubbleLocate.MIDDLE //箭头的位置状态
    /**
     * No attribute or setter in this class changes it, so this default is the only offset used.
     */
    private var bubbleOffset: Float = DisplayUtil.dpToPx(80)//箭头距view左右边缘的偏移量,在state为LEFT或RIGHT时生效
    private var bubbleArrowHeight: Float = 0f//箭头的高度
    private var bubbleRadius: Float = 0f //View的圆角半径
    /**
     * viewWidth and viewHeight are zero until the first onSizeChanged, so a path built before
     * layout is empty.
     */
    private var viewWidth: Float = 0f//view的宽度
    private var viewHeight: Float = 0f//view的高度
    /**
     * Assigned in initAttr during init, so the setters below can use it safely after construction.
     */
    private lateinit var paint: Paint //画笔
    private var path: Path = Path() //路径

    /**
     * 气泡的箭头位置状态
     */
    enum class BubbleLocate(val localState: Int) {
        LEFT(0),
        RIGHT(1),
        MIDDLE(2);

    }

    init {
        // Forces software rendering for this view's layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // A FrameLayout skips onDraw by default, and the bubble is painted in onDraw, so drawing
        // must be enabled.
        setWillNotDraw(false)
        initAttr(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * 自定义R.styleable中的属性<br></br>
     * 对画笔paint 等进行初始化
     *
     * @param attrs The attribute set to apply.
     * @param defStyleAttr An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that
     * supplies default values for the view, used only if
     * defStyleAttr is 0 or can not be found in the theme. Can be 0
     * to not look for defaults.
     */
    @SuppressLint("Recycle")
    private fun initAttr(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout, defStyleAttr, defStyleRes)
                .apply {
                    //获取自定义属性
                    bubbleBackgroundColor = getColor(R.styleable.BubbleLayout_bubble_background, Color.TRANSPARENT)
                    bubbleArrowHeight = getDimension(R.styleable.BubbleLayout_bubble_arrow_height, DisplayUtil.dpToPx(5))
                    bubbleRadius = getDimension(R.styleable.BubbleLayout_bubble_radius, DisplayUtil.dpToPx(8))
                    // The integer attribute is mapped through getBubbleState, so any value other
                    // than 0 or 1 gives MIDDLE.
                    bubbleArrowLocate = getBubbleState(getInteger(R.styleable.BubbleLayout_bubble_arrow_locate, BubbleLocate.MIDDLE.localState))
                    //设置view的padding  由于箭头位于底部，向view的padding添加箭头的高度
                    setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom + bubbleArrowHeight.toInt())
                    //初始化画笔和圆角属性
                    paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                        // Rounds every corner of the path, including the arrow tip and the corners
                        // beside the arrow base.
                        pathEffect = CornerPathEffect(bubbleRadius)
                        color = bubbleBackgroundColor
                        style = Paint.Style.FILL
                    }
                }.recycle()

    }

    /**
     * 初始化画View的path数据
     */
    private fun initPath() {
        // Traces the body clockwise: top edge, right edge down to the arrow strip, arrow, bottom
        // edge, left edge. The arrow base is twice the arrow height wide. Example: width 300,
        // height 100, arrow 15 with MIDDLE gives body bottom y=85 and arrow points (165,85),
        // (150,100), (135,85).
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(viewWidth, 0f)
        path.lineTo(viewWidth, viewHeight - bubbleArrowHeight)
        when (bubbleArrowLocate) {
            BubbleLocate.LEFT -> {
                // The offset is used only if twice the offset fits within the width; otherwise the
                // arrow is centered. With offset 240: width 1000 puts the tip at x=240, and width
                // 400 puts it at x=200.
                val targetPos = if (bubbleOffset * 2 < viewWidth) bubbleOffset else viewWidth / 2
                path.lineTo(targetPos + bubbleArrowHeight, viewHeight - bubbleArrowHeight)
                path.lineTo(targetPos, viewHeight)
                path.lineTo(targetPos - bubbleArrowHeight, viewHeight - bubbleArrowHeight)
            }
            BubbleLocate.RIGHT -> {
                // Mirrors LEFT from the right edge. With offset 240 and width 1000, the tip is at
                // x=760.
                val targetPos = if (bubbleOffset * 2 < viewWidth) (viewWidth - bubbleOffset) else viewWidth / 2
                path.lineTo(targetPos + bubbleArrowHeight, viewHeight - bubbleArrowHeight)
                path.lineTo(targetPos, viewHeight)
                path.lineTo(targetPos - bubbleArrowHeight, viewHeight - bubbleArrowHeight)
            }
            BubbleLocate.MIDDLE -> {
                path.lineTo((viewWidth / 2) + bubbleArrowHeight, viewHeight - bubbleArrowHeight)
                path.lineTo((viewWidth / 2), viewHeight)
                path.lineTo((viewWidth / 2) - bubbleArrowHeight, viewHeight - bubbleArrowHeight)
            }
        }
        path.lineTo(0f, viewHeight - bubbleArrowHeight)
        path.lineTo(0f, 0f)
        path.close()
    }

    private fun getBubbleState(localState: Int): BubbleLocate {
        return when (localState) {
            0 -> BubbleLocate.LEFT
            1 -> BubbleLocate.RIGHT
            else -> BubbleLocate.MIDDLE
        }
    }

    fun getBubbleBackgroundColor(): Int {
        return bubbleBackgroundColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Runs before children are drawn in dispatchDraw, so the bubble stays behind them.
        canvas?.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // width and height equal w and h here; the path is rebuilt for every size change.
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        initPath()
    }

    fun setBubbleBackgroundColor(@ColorInt bubbleBackgroundColor: Int) {
        this.bubbleBackgroundColor = bubbleBackgroundColor
        // Updates the existing Paint, because onDraw reads only paint and not the field.
        paint.color = bubbleBackgroundColor
        invalidate()
    }

    fun setBubbleLocate(bubbleLocate: BubbleLocate) {
        this.bubbleArrowLocate = bubbleLocate
        // Rebuilds the path with the current size. postInvalidate, unlike invalidate in the color
        // setter, may be called off the UI thread.
        initPath()
        postInvalidate()
    }

}
