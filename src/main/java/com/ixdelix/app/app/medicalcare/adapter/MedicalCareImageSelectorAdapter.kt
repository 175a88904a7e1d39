/*
 * Backs a RecyclerView of picked image strings, capped at maxCount, with a trailing add tile while
 * there is room. getItemCount and getItemViewType both compare dataList.size with maxCount to
 * decide whether that extra position exists, and onCreateViewHolder and onBindViewHolder branch on
 * the resulting type. Image items load through Glide, report clicks via onItemClick and remove
 * themselves through the delete checkbox. The add tile calls onAddClick so the host can pick more
 * images and pass them to addData.
 */
package com.ixdelix.app.app.medicalcare.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.hyphenate.easeui.R

class MedicalCareImageSelectorAdapter(private  val maxCount : Int , private val showDelete : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the strings passed to Glide.load. addData appends to it and the delete checkbox
     * shrinks it.
     */
    val dataList: MutableList<String> = ArrayList()

    private var onItemClick: ((index: Int,data: String) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null

    fun setOnItemClickListener(onItemClick: (index: Int, data: String) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnAddClickListener(onAddClick: () -> Unit) {
        this.onAddClick = onAddClick
    }

    /**
     * Appends without checking maxCount, and once the size reaches or passes maxCount the add tile
     * disappears.
     */
    fun addData(data: List<String>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Example: maxCount 9 with 3 images gives 4 items, the last being the add tile. With 9 or more
     * images the count equals the list size.
     */
    override fun getItemCount(): Int {

        if(dataList.size >= maxCount){
            return dataList.size
        }
        return dataList.size + 1
    }

    // 10: trailing "add image" item, 20: image item
    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last image is the add tile, and only while the list is
        // below maxCount.
        if(dataList.size < maxCount && position == dataList.size){
            return 10
        }
        return 20
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {



        val options= RequestOptions()
            .placeholder(R.drawable.common_bg_default_bg_4289ea)
            .priority(Priority.HIGH)
            .centerCrop()
        val requestOptions = options
        if(holder is MedicalCareImageViewHolder){
            Glide.with(holder.itemView.context).load(dataList[position]).apply(requestOptions).into(holder.ivimage)

            if(showDelete){
                holder.cbdel.visibility = View.VISIBLE
            }else{
                holder.cbdel.visibility = View.GONE
            }
            holder.root.setOnClickListener {
                onItemClick?.invoke(position ,dataList[position])
            }

            // Removes the item at the position captured at bind time. The full refresh rebinds
            // every row, so the new listeners capture the shifted positions.
            holder.cbdel.setOnClickListener {
                dataList.removeAt(position)
                notifyDataSetChanged()
            }

        }else if(holder is MedicalCareAddImageViewHolder){
            Glide.with(holder.itemView.context).load(R.drawable.topic_add_pic).apply(requestOptions).into(holder.ivimage)
            holder.ivimage.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.common_white))
            holder.ivimage.scaleType = ImageView.ScaleType.CENTER_CROP

            holder.cbdel.visibility = View.GONE
            holder.root.setOnClickListener {
                onAddClick?.invoke()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Both types inflate the same layout, and any type other than 20 yields the add-tile
        // holder.
        if(viewType == 20){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.topic_item_image, parent, false)
            return MedicalCareImageViewHolder(itemView)
        }else{
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.topic_item_image, parent, false)
            return MedicalCareAddImageViewHolder(itemView)
        }
    }

    class MedicalCareAddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivimage: ImageView = itemView.findViewById(R.id.iv_image)
        val cbdel: CheckBox = itemView.findViewById(R.id.cb_del)

        val root: View = itemView.findViewById(R.id.root_view)
    }

    class MedicalCareImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivimage: ImageView = itemView.findViewById(R.id.iv_image)
        val cbdel: CheckBox = itemView.findViewById(R.id.cb_del)

        val root: View = itemView.findViewById(R.id.root_view)
    }
}
