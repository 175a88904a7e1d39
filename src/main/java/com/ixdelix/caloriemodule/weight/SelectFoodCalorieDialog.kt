/*
 * Declares an empty bottom sheet dialog with no behavior beyond its base class.
 */
package com.ixdelix.caloriemodule.weight

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectFoodCalorieDialog protected constructor(context: Context) : BottomSheetDialog(context)
