/*
 * Shows up to MAX_COUNT (9) picture paths as square cells, each a quarter of the screen wide, with
 * an add cell after them while fewer than nine are held. All paths live in one list, imagePaths,
 * which paths and items also return. updateData appends to that list and the delete mark removes
 * from it. Clicks go out through the optional ForwardingActionListener (add cell, picture cell)
 * and ItemDeleteListener (after a removal).
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.model

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The pictures of a post being written (at most [MAX_COUNT]), each with a delete mark, and an add button
 * after them while there is room.
 */
class ForwardingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val imagePaths = ArrayList<String>()
    val paths: ArrayList<String> get() = imagePaths
    val items: ArrayList<String> get() = imagePaths

    private var actionListener: ForwardingActionListener? = null
    private var deleteListener: ItemDeleteListener? = null

    interface ForwardingActionListener {
        fun onAddClick(count: Int)
        fun onItemClick(paths: ArrayList<String>?, position: Int, view: ImageView?)
    }

    interface ItemDeleteListener {
        fun onItemDeleted(url: String)
    }

    fun setActionListener(listener: ForwardingActionListener?) {
        actionListener = listener
    }

    fun setDeleteListener(listener: ItemDeleteListener?) {
        deleteListener = listener
    }

    /** Adds [newPaths] after the pictures already chosen, up to [MAX_COUNT]. */
    fun updateData(newPaths: List<String>, refreshAll: Boolean) {
        val start = imagePaths.size
        // Only the free slots are filled. With 7 held and 5 offered, take(2) adds two, the list
        // stops at 9 and the add cell goes away.
        imagePaths.addAll(newPaths.take(MAX_COUNT - start))
        if (refreshAll) notifyDataSetChanged() else notifyItemRangeChanged(start, itemCount - start)
    }

    /**
     * 3 pictures give 4 items, the last being the add cell; 9 pictures give exactly 9.
     */
    override fun getItemCount() = imagePaths.size + if (imagePaths.size < MAX_COUNT) 1 else 0

    override fun getItemViewType(position: Int) = if (position < imagePaths.size) TYPE_IMAGE else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both view types use one layout: an image filling the cell and a text on top. That text
        // is a full-size "+" for the add cell, or a size/4 "×" mark at the end edge for a picture.
        val size = parent.resources.displayMetrics.widthPixels / 4
        val cell = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
        cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        cell.addView(TextView(parent.context).apply {
            text = if (viewType == TYPE_ADD) "+" else "×"
            gravity = Gravity.CENTER
        }, FrameLayout.LayoutParams(if (viewType == TYPE_ADD) size else size / 4, if (viewType == TYPE_ADD) size else size / 4, Gravity.END))
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as FrameLayout
        val image = cell.getChildAt(0) as ImageView
        val mark = cell.getChildAt(1)
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell shows no picture, and onAddClick receives how many pictures are already
            // held.
            image.setImageDrawable(null)
            cell.setOnClickListener { actionListener?.onAddClick(imagePaths.size) }
            return
        }
        Glide.with(image).load(imagePaths[position]).into(image)
        // The click handlers read holder.adapterPosition when clicked, not the bound position,
        // because removals shift later items. A holder with NO_POSITION ignores the delete.
        cell.setOnClickListener { actionListener?.onItemClick(imagePaths, holder.adapterPosition, image) }
        mark.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val removed = imagePaths.removeAt(holder.adapterPosition)
            notifyDataSetChanged()
            deleteListener?.onItemDeleted(removed)
        }
    }

    companion object {
        const val MAX_COUNT = 9
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1
    }
}
