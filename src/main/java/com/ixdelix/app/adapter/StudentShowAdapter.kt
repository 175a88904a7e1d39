/*
 * Backs a RecyclerView list of student weight-loss cases, where each row shows name, age, doubled
 * weight figures with the reduction amounts highlighted, and before/after photos loaded through
 * Glide. The list is filled through setData, which either replaces the rows or appends a page. A
 * manager flag switches every row between a clickable detail view and a delete view. Tapping
 * delete only reports the case id and row to the registered listener; the row leaves the list when
 * the owner calls deleteCaseData.
 */
package com.ixdelix.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.app.activity.coach.StudentCaseShowActivity
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.ArrayList

class StudentShowAdapter(private var  context: Context) : RecyclerView.Adapter<StudentShowAdapter.ItemViewHolder>() {
    private var caseList: ArrayList<StudentShowBean.CaseBean> = ArrayList()
    /**
     * Receives (caseId, adapter position) when a row's delete icon is tapped; null until
     * setOnItemDeleteListener is called.
     */
    private var mDeleteListener: ((Int, Int) -> Unit)? = null

    /**
     * One instance of each span is shared by every row and applied to both highlighted texts on
     * each bind.
     */
    private var styleSpan = StyleSpan(Typeface.BOLD)
    private var colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, top.dratavan.stethomodule.R.color.b_color_primary))
    /**
     * 24 with dip = true, so the highlighted number is sized in density-independent pixels.
     */
    private var sizeSpan = AbsoluteSizeSpan(24, true)

    private var isManagerDesign = false//管理设计

    /**
     * Doubles the value and drops a zero fraction, e.g. 62.5 -> "125.0" -> "125", while 62.3 ->
     * "124.6" keeps ".6". Relies on Float.toString containing a '.', which holds for ordinary
     * finite values.
     */
    private fun getDoubleStringNumber(number: Float): String {
        var str = (number * 2).toString()
        val beforeStr = str.substring(0, str.indexOf("."))
        val afterStr = str.substring(str.indexOf("."), str.length)
        //如果是整数
        if (afterStr.toFloat() <= 0) {
            str = beforeStr
        }
        return str
    }

    /**
     * Removes one row in place so only that item animates out; position must be a valid index, as
     * removeAt throws otherwise.
     */
    fun deleteCaseData(position: Int){
        caseList.removeAt(position)
        this.notifyItemRemoved(position)
    }

    override fun getItemCount() = caseList.size

    /**
     * Opens the detail screen in "modify" mode, passing the whole case as a Serializable extra.
     */
    fun goToModifyCase(caseBean: StudentShowBean.CaseBean) {
        val intent = Intent(context, StudentCaseShowActivity::class.java)
        val bundle = Bundle()

        bundle.putSerializable("CASE_BEAN", caseBean)
        bundle.putString("CASE_FLAG", "modify")

        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(caseList: ArrayList<StudentShowBean.CaseBean>, dataGoal: Int, loadMoreArgument: Int) {
        if (dataGoal == 1) {//刷新
            this.caseList.clear()
            this.caseList.addAll(caseList)
            this.notifyDataSetChanged()
        } else {//加载
            val curSize = this.caseList.size
            this.caseList.addAll(caseList)
            this.notifyItemRangeInserted(curSize, caseList.size)
        }
    }

    fun setOnItemDeleteListener(mDeleteListener: (Int, Int) -> Unit) {
        this.mDeleteListener = mDeleteListener
    }

    fun getManagerDesign(): Boolean {
        return isManagerDesign
    }

    /**
     * Rebinds every visible row so onBindViewHolder reapplies the manager-mode visibility.
     */
    fun setManagerCase(manager: Boolean) {
        this.isManagerDesign = manager
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        //获取position的实体数据
        val caseBean = caseList[position]

        holder.mStudentName.text = caseBean.nickName
        holder.mStudentAge.text = caseBean.age.toString() + "岁"
        holder.mBeforeWeight.text = "减脂前" + getDoubleStringNumber(caseBean.firstWeight)
        holder.mAfterWeight.text = "减脂后" + getDoubleStringNumber(caseBean.lastWeight)

        // Example: 30 days and a doneWeight of "12" gives "30天减脂12斤". The first '脂' is at index 3,
        // so the spans cover [4, 6), which is exactly "12".
        val doneWeight = getDoubleStringNumber(caseBean.totalFatReduce)
        var fatText = "${caseBean.totalReduceDay}天减脂" + doneWeight + "斤"

        //显示减脂部分斤数
        val fatStyle = SpannableString(fatText)
        fatStyle.setSpan(styleSpan, fatStyle.indexOf("脂") + 1, fatStyle.indexOf("脂") + doneWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fatStyle.setSpan(colorSpan, fatStyle.indexOf("脂") + 1, fatStyle.indexOf("脂") + doneWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        fatStyle.setSpan(sizeSpan, fatStyle.indexOf("脂") + 1, fatStyle.indexOf("脂") + doneWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.mFatInfo.text = fatStyle

        val totalWeight = getDoubleStringNumber(caseBean.totalWeightReduce)
        val weightText = "减重" + totalWeight + "斤"

        //显示减重部分斤数
        val weightStyle = SpannableString(weightText)
        // In "减重8.4斤" the '重' is at index 1, so the spans cover [2, 5), which is "8.4".
        weightStyle.setSpan(styleSpan, weightStyle.indexOf("重") + 1, weightStyle.indexOf("重") + totalWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        weightStyle.setSpan(colorSpan, weightStyle.indexOf("重") + 1, weightStyle.indexOf("重") + totalWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        weightStyle.setSpan(sizeSpan, weightStyle.indexOf("重") + 1, weightStyle.indexOf("重") + totalWeight.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.mWeightInfo.text = weightStyle

        //加载减脂前的图片
        val beforeImg = Glide.with(context).load(caseBean.beforeImgUrl)
                .apply(RequestOptions().placeholder(R.drawable.shape_corner_gray_new).error(R.drawable.shape_corner_gray_new).centerCrop())
        // The separator is shown only when the before photo fails to load. Returning false lets
        // Glide still apply its own error or result drawable to the ImageView.
        beforeImg.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
               holder.picLine.visibility = View.VISIBLE
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                holder.picLine.visibility = View.GONE
                return false
            }
        })
        beforeImg.into(holder.mBeforeImg)

        Glide.with(context).load(caseBean.afterImgUrl).apply(RequestOptions().placeholder(R.drawable.shape_corner_pink_new).error(R.drawable.shape_corner_pink_new).centerCrop()).into(holder.mAfterImg)

        //点击查看详情
        holder.mItemInfo.setOnClickListener {
            goToModifyCase(caseBean)
        }

        //点击删除图标
        holder.mDeleteView.setOnClickListener {
            // Reads the position at click time rather than the bound one, so earlier removals that
            // shifted this row are taken into account.
            val position = holder.layoutPosition
            if(mDeleteListener != null){
                mDeleteListener!!.invoke(caseList[position].caseId,position)
            }

        }

        // A fresh LayoutParams is built on each bind, so a recycled view never keeps the weight
        // set for the other mode.
        val nameParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        //如果是管理模式
        if (isManagerDesign) {
            // In manager mode the first row has no divider above it.
            if (position == 0) {
                holder.mLineView.visibility = View.GONE
            } else {
                holder.mLineView.visibility = View.VISIBLE
            }

            //显示删除按钮
            holder.mItemInfo.isClickable = false
            holder.mFatInfo.visibility = View.GONE
            holder.mWeightInfo.visibility = View.GONE
            holder.mDeleteView.visibility = View.VISIBLE
        } else {
            // In normal mode the name fills the remaining row width. In manager mode it wraps its
            // text with no weight.
            nameParams.weight = 1.0f

            holder.mLineView.visibility = View.VISIBLE
            holder.mItemInfo.isClickable = true
            holder.mFatInfo.visibility = View.VISIBLE
            holder.mWeightInfo.visibility = View.VISIBLE
            holder.mDeleteView.visibility = View.GONE
        }

        holder.mStudentName.layoutParams = nameParams

    }


    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the parent is
     * passed only so the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_student_show, parent, false))

    /**
     * Looks each child view up once when the holder is created, so binding only reads these
     * fields.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBeforeImg: ImageView = itemView.findViewById(R.id.iv_before_img)
        var mAfterImg: ImageView = itemView.findViewById(R.id.iv_after_img)
        var mFatInfo: TextView = itemView.findViewById(R.id.tv_fat_info)
        var mWeightInfo: TextView = itemView.findViewById(R.id.tv_weight_info)
        var mStudentName: TextView = itemView.findViewById(R.id.tv_student_name)
        var mStudentAge: TextView = itemView.findViewById(R.id.tv_student_age)
        var mBeforeWeight: TextView = itemView.findViewById(R.id.tv_fat_weight_before)
        var mAfterWeight: TextView = itemView.findViewById(R.id.tv_fat_weight_after)
        var mItemInfo: View = itemView.findViewById(R.id.l_case_data)
        val mDeleteView: View = itemView.findViewById(R.id.iv_student_case_delete)
        val mLineView: View = itemView.findViewById(R.id.iv_student_case_line)
        val picLine: View = itemView.findViewById(R.id.iv_pic_line)
    }
}
