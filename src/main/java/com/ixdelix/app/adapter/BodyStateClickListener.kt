package com.ixdelix.app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class BodyStateClickListener(private val textView: TextView, private val adapter: AboutBodyStateAdapter,position: Int, private val holder: RecyclerView.ViewHolder) :View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        val myViewHolder = holder as AboutBodyStateAdapter.MyViewHolder
        adapter.setTextStatus(textView,myViewHolder.adapterPosition)
    }
}
