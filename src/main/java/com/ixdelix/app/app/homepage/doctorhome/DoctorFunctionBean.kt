/*
 * Holds one doctor-home entry: its drawable icon, its title and its click handler.
 */
package com.ixdelix.app.app.homepage.doctorhome

import android.view.View
import androidx.annotation.DrawableRes

data class DoctorFunctionBean(
    @DrawableRes val icon: Int,
    val title: String,
    val click: (View) -> Unit
)
