package com.ixdelix.peripheral.wristbandmodule.baseview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 手环设置页的一行设置项（点击进入对应设置）
 */
class WristbandRegularSetting @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
