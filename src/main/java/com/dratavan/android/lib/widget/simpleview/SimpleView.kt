/*
 * Inflates the simple empty-view layout, attaching it to the parent when one is given, and binds
 * an EmptyViewHolder to the inflated root.
 */
package com.dratavan.android.lib.widget.simpleview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dratavan.android.lib.widget.R

class SimpleView {
    @JvmOverloads
    constructor(context: Context, parent: ViewGroup? = null) {
        rootView = View.inflate(context, R.layout.widget_include_simple_empty_view, parent)
        EmptyViewHolder(rootView)
    }

    private val rootView: View
}
