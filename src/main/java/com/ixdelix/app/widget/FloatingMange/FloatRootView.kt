package com.ixdelix.app.widget.FloatingMange

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 悬浮窗的根视图，[FloatView] 等在其上放内容
 */
open class FloatRootView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
