/*
 * A ViewFlipper holding two ToolsBarButton children that act together as one home navigation
 * button: one shows the home icon and label, the other a red icon with a scroll-to-top label. The
 * message dot, message count, click listener and selection state are passed to every child, so
 * both faces stay in step whichever is displayed. Both constructors build the children at once, so
 * the lateinit fields are set before any setter can run.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import com.ixdelix.app.R
import com.ixdelix.app.activity.IHomeButton

class HomeNavigationBottomFlipper : ViewFlipper, IHomeButton {
    private lateinit var toolsBarButton1: ToolsBarButton
    private lateinit var toolsBarButton2: ToolsBarButton

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    fun setMessageDotVisible(visible: Boolean) {
        val childCount = childCount
        // Each child is cast to ToolsBarButton, here and in setMessageNum, so adding a child of
        // any other type would throw ClassCastException.
        for (i in 0 until childCount) {
            (getChildAt(i) as ToolsBarButton).setMessageDotVisible(visible)
        }
    }

    private fun initViews() {
        toolsBarButton1 = ToolsBarButton(context)
        toolsBarButton2 = ToolsBarButton(context)
        // Both children share the id page_data, so a click handler that checks the view id treats
        // either face as the same page.
        toolsBarButton1.id=R.id.page_data
        toolsBarButton2.id=R.id.page_data
        toolsBarButton1.setDefaultFunction(R.drawable.home_ic_data, context.getString(R.string.home))
        toolsBarButton2.setDefaultFunction(R.drawable.home_ic_data_red, context.getString(R.string.scroll_to_top))
        addView(toolsBarButton1)
        addView(toolsBarButton2)
        // Makes the flipper itself clickable so the listener given to super can also fire.
        isClickable = true
    }

    /**
     * 是否显示消息提示
     *
     * @param show
     */
    override fun setMessageDot(show: Boolean) {
        setMessageDotVisible(show)
    }

    /**
     * 显示带数字的消息提示
     *
     * @param num
     */
    override fun setMessageNum(num: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            (getChildAt(i) as ToolsBarButton).setMessageNum(num)
        }
    }

    /**
     * 批量设置点击事件
     *
     * @param l
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        // The same listener goes on the flipper and both buttons, so a tap reaches it whichever
        // child is showing.
        super.setOnClickListener(l)
        toolsBarButton1.setOnClickListener(l)
        toolsBarButton2.setOnClickListener(l)
    }

    /**
     * 批量设置子控件的选中状态
     * @param selected
     */
    override fun setSelected(selected: Boolean) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = selected
        }
        super.setSelected(selected)
    }
}
