/*
 * Shows a list of candidates. Each row has a name, an image loaded with Glide, and fat and weight
 * reductions with the numbers colored. setData fills the shared list that onBindViewHolder reads,
 * and tapping a row opens StudentCaseShowActivity for that candidate.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.activity.coach.StudentCaseShowActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean
import com.bumptech.glide.Glide

import top.dratavan.stethomodule.R

class CandidateListAdapter(context: Context) : RecyclerView.Adapter<CandidateListAdapter.ItemViewHolder>() {
    private var context = context
    private var candidateList = ArrayList<CandidateBean>()
    /**
     * One span is built once from the primary color and applied to both texts in every row.
     */
    private var colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.b_color_primary))


    override fun getItemCount(): Int {
        return candidateList.size
    }
    //设置数据源
    fun setData(candidateList: ArrayList<CandidateBean>,page:Int){
        // Any page other than 1 appends. With 10 rows held and 5 arriving, rows 10 to 14 are
        // reported as inserted.
        if(page!=1){
            val startLength = this.candidateList.size
            this.candidateList.addAll(candidateList)
            notifyItemRangeInserted(startLength,candidateList.size)
        }else{
            // Page 1 drops every held row and redraws the whole list.
            this.candidateList.clear()
            this.candidateList.addAll(candidateList)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        var candidateData = candidateList.get(position)
        candidateData?.let {
            val fatNumber = getDoubleStringNumber(it.reduceFat)
            var fatNumberText="减脂"+fatNumber+"斤"
            var fatNumberTextSpan = SpannableString(fatNumberText)
            // The span starts right after "脂" and runs for the length of the number. A reduceFat
            // of 1.5 gives "3", so the text is "减脂3斤" and the span covers index 2 to 3.
            fatNumberTextSpan.setSpan(colorSpan,fatNumberTextSpan.indexOf("脂")+1, fatNumberTextSpan.indexOf("脂")+fatNumber.length+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.fatInfo.text= fatNumberTextSpan

            val weightNumber = getDoubleStringNumber(it.reduceWeight)
            var weightNumberText="减重"+weightNumber+"斤"
            var weightNumberTextSpan = SpannableString(weightNumberText)
            // The weight text follows the same span rule, anchored on "重" instead.
            weightNumberTextSpan.setSpan(colorSpan,weightNumberTextSpan.indexOf("重")+1, weightNumberTextSpan.indexOf("重")+weightNumber.length+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.weightInfo.text=weightNumberTextSpan

            holder.candidateName.text = it.nickName
            Glide.with(context).load(it.imageUrl).into(holder.candidateIcon)
        }
        // The listener is reset on every bind, so it always carries the bean bound at this
        // position.
        holder.llItem.setOnClickListener {
            goToCaseShow(candidateData)
        }
    }

    private fun goToCaseShow(bean: CandidateBean?) {
        val intent = Intent(context, StudentCaseShowActivity::class.java)
        val bundle = Bundle()
        // The bean is passed under "CANDIDATE_BEAN", next to "CASE_FLAG" set to "add".
        bundle.putSerializable("CANDIDATE_BEAN",bean)
        bundle.putString("CASE_FLAG","add")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    //数值乘以2后返回，小数部分为0时只保留整数部分
    private fun getDoubleStringNumber(reduceFat: Float): String {
        // The value is doubled and its text split at the dot. For 1.25 the result is "2.5", and
        // its ".5" is above zero, so "2.5" is returned. For 2.0 the result is "4.0", so only "4"
        // is returned.
        var fatString = (reduceFat.toFloat() * 2).toString()
        val start =fatString.indexOf(".")
        val startText = fatString.substring(0,start)
        val end =fatString.indexOf(".")
        val endText = fatString.substring(end,fatString.length)
        val isZero =endText.toFloat()>0
        if (isZero) return fatString
        return startText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        //候选人条目布局
        val view = LayoutInflater.from(context).inflate(R.layout.item_case_show_candidate, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The views are found once per holder and reused on every later bind.
         */
        var candidateIcon:ImageView = itemView.findViewById(R.id.civ_case_show_candidate_icon)
        var candidateName:TextView =itemView.findViewById(R.id.tv_case_show_candidate_name)
        var llItem:View = itemView.findViewById(R.id.ll_case_show_candidate)
        var fatInfo:TextView = itemView.findViewById(R.id.tv_case_show_fat_info)
        var weightInfo:TextView =itemView.findViewById(R.id.tv_case_show_weight_info)
    }

}
