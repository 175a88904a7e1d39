/*
 * Holds one diabetes function entry (type, drawable icon, title, optional disabled text and click
 * callbacks); the button callback defaults to onClick.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import androidx.annotation.DrawableRes

data class DiabetesFunctionBean(
        val type: String,
        @DrawableRes val icon: Int,
        val title: String,
        var disableTitle: String? = "\u4eca\u65e5\u5c1a\u672a\u8bb0\u5f55",
        val onClick: (DiabetesFunctionBean) -> Unit = {
        },
        val onBtnClick: (DiabetesFunctionBean) -> Unit = onClick
)
