/*
 * Fills a RecyclerView with twenty identical fixed-text rows, building each TextView in code
 * instead of inflating a layout.
 */
package com.ixdelix.tangba.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Text and a 200-pixel height are set once at creation.
        return TestViewHolder(TextView(parent.context).apply {
            text="lalalalala"
            layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,200)
        })
    }

    override fun getItemCount()=20

    /**
     * Nothing changes per position, so binding is empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    class TestViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    }
}
