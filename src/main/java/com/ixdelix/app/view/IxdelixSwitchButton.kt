package com.ixdelix.app.view

import android.content.Context
import android.util.AttributeSet
import com.kyleduo.switchbutton.SwitchButton

/**
 * 两态开关（如性别：选中为男）
 */
class IxdelixSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchButton(context, attrs)
