package com.ixdelix.caloriemodule.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 食物分类列表的纵向布局管理器
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
