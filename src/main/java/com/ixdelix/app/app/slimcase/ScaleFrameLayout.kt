package com.ixdelix.app.app.slimcase

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 减脂详情里放减重引导的容器
 */
class ScaleFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
