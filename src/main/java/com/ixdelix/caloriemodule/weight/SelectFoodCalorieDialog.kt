package com.ixdelix.caloriemodule.weight

import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectFoodCalorieDialog protected constructor() : BottomSheetDialog(null)
