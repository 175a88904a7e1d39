/*
 * Shows a grid of picked images, followed by an add slot as long as there is room under maxImages.
 * Each image is a map whose keys "path", "path_Thumb", "visiable" and "delete" control what is
 * loaded and how its check box behaves. Check box changes either remove the image at once or go to
 * the registered onGvItemClickListener, and every cell's root tap goes to that listener with its
 * position. Removal changes datas in place and rebinds all cells, so positions captured in click
 * lambdas are refreshed.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.hyphenate.easeui.R
import java.io.File

/**
 * 图片九宫格展示
 */

class MedicalExamDetailAdapter(var datas: MutableList<Map<String, Any?>>, var context: Context, var maxImages: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mListener: onGvItemClickListener? = null

    override fun getItemCount(): Int {
        // one extra slot for the add button, capped at maxImages
        return if (datas.size + 1 > maxImages) maxImages else datas.size + 1

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var options = RequestOptions().placeholder(R.drawable.default_img).priority(Priority.HIGH)
        var myViewHolder = holder as MyViewHolder
        // The cell after the last image is the add slot, and it only exists while datas.size is
        // below maxImages.
        if (position == datas.size) {
            if (position < maxImages) {
                Glide.with(context).load(R.drawable.icon_add_gridview).apply(options).into(myViewHolder.ivimage)
                myViewHolder.ivimage.setBackgroundColor(context.resources.getColor(R.color.common_white))
                myViewHolder.ivimage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                myViewHolder.cbdel.setVisibility(View.GONE)
            }
        } else {
            val imgPath = File(datas[position]["path"].toString())
            // A path without "http" is loaded as a local File, and otherwise the "path_Thumb"
            // value is loaded as the image instead.
            if (!datas[position]["path"].toString().contains("http")) {
                Glide.with(context).load(imgPath).apply(options).into(myViewHolder.ivimage)
            } else {
                Glide.with(context).load(datas[position]["path_Thumb"].toString()).apply(options).into(myViewHolder.ivimage)
            }
            // "visiable" must hold an Int visibility constant and "delete" an Int drawable id, or
            // these casts throw.
            myViewHolder.cbdel.setVisibility(datas[position]["visiable"] as Int)
            myViewHolder.cbdel.setButtonDrawable(datas[position]["delete"] as Int)
            myViewHolder.cbdel.setOnCheckedChangeListener { buttonView, isChecked ->
                if (datas[position]["delete"] as Int == R.drawable.icon_close_black) {
                    datas.removeAt(position)
                    notifyDataSetChanged()
                } else {
                    if (mListener != null) {
                        mListener?.onCheckChange(buttonView, isChecked, position)
                    }
                }
            }
        }
        // The add slot also reports its click here, with position equal to datas.size, which lets
        // the listener tell it from an image.
        myViewHolder.root.setOnClickListener {
            if (mListener != null) {
                mListener?.onGvItemClick(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(context).inflate(R.layout.item_published_gv, parent, false)
        return MyViewHolder(view)
    }


    fun setOnGvItemClickListenr(listenr: onGvItemClickListener) {
        this.mListener = listenr
    }

    interface onGvItemClickListener {
        fun onGvItemClick(view: View, position: Int)
        fun onCheckChange(view: View, isChecked: Boolean, position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivimage: ImageView
        val cbdel: CheckBox
        val root: View

        init {
            ivimage = itemView.findViewById(R.id.iv_image)
            cbdel = itemView.findViewById(R.id.ib_delete)
            root = itemView.findViewById(R.id.root_view)
        }
    }
}
