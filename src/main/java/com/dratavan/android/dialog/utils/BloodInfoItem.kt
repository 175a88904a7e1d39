package com.dratavan.android.dialog.utils

/** Look of the tip dialogs: [theme] 0 light / other dark, text size in dp (0 keeps the layout's), blurred box. */
object BloodInfoItem {
    var theme = 0
    var textSize = 0
    var blurEnabled = false
}
