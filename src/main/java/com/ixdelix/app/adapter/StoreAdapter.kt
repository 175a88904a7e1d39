/*
 * Binds a store goods list to RecyclerView rows, each showing a Glide-loaded image, a title, a
 * price and a struck-through original price. Each row also has a buy button labelled from the
 * bean's buttonType. Rows come from the same list object the bean holds, so clearData empties the
 * bean's list as well. Row and button taps pass that row's Collocation to the callbacks given
 * through the two setters.
 */
package com.ixdelix.app.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Collocation
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StoreGoodsListBean
import com.bumptech.glide.Glide

/**
 * @title:  商城商品 adapter
 */

class StoreAdapter(var data: StoreGoodsListBean) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {
  // 与 data 共用同一个列表，clearData 会清空原数据
  private val mDatas: MutableList<Collocation> = data.collocationList as MutableList<Collocation>
  /**
   * Assigned in onCreateViewHolder, so calling px2dip before any holder exists throws
   * UninitializedPropertyAccessException.
   */
  lateinit var context: Context

  private var mBtnClickListener //点击事件接口
  : ((Collocation) -> Unit)? = null
  private var mItemClickListener //点击事件接口
  : ((Collocation) -> Unit)? = null

  fun clearData() {
    mDatas.clear()
    notifyDataSetChanged()
  }

  override fun getItemCount() = mDatas.size


  /**
   * Multiplies by screen density and rounds half up: 10f at density 3.0 gives 30.5, truncated to
   * 30.
   */
  fun px2dip(dip: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dip * scale + 0.5f).toInt()
  }

  fun setOnBtnClickListener(mBtnClickListener: ((Collocation) -> Unit)?) {
    this.mBtnClickListener = mBtnClickListener
  }

  fun setOnItemClickListener(mItemClickListener: ((Collocation) -> Unit)?) {
    this.mItemClickListener = mItemClickListener
  }


  class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var holderPosition = 0
    var goods_image = itemView.findViewById<ImageView>(R.id.goods_image)
    var goods_title = itemView.findViewById<TextView>(R.id.goods_title)
    var goods_price = itemView.findViewById<TextView>(R.id.goods_price)
    var original_price = itemView.findViewById<TextView>(R.id.original_price)
    var buy_btn = itemView.findViewById<Button>(R.id.buy_btn)
  }

  override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
    holder.holderPosition = position
    val collocation = mDatas[position]
    Glide.with(holder.itemView.context).load(collocation.imgUrl).into(holder.goods_image)
    holder.goods_title.text = collocation.title
    holder.goods_price.text = "￥" + collocation.price
    holder.original_price.text = "￥" + collocation.originalPrice
    // 原价加删除线
    val paint: TextPaint = holder.original_price.paint
    // OR keeps the existing paint flags and only adds the strike-through, which stays set when the
    // view is recycled.
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    // Every row uses the same bean-level buttonType; any value other than 0, 1 or 2 leaves the
    // button text unchanged.
    when(data.buttonType) {
      0->holder.buy_btn.text = "立即购买"
      1->holder.buy_btn.text = "咨询购买"
      2->holder.buy_btn.text = "分享宝贝"
    }

    // The listeners are read at click time, so setting them after binding still works, and a null
    // listener makes the tap do nothing.
    holder.buy_btn.setDelayClickListener {
      mBtnClickListener?.invoke(collocation)
    }

    holder.itemView.setDelayClickListener {
      mItemClickListener?.invoke(collocation)
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
    // Refreshed on each holder creation from the parent.
    context = parent.context
    val view = LayoutInflater.from(parent.context).inflate(R.layout.store_rv_item, parent, false)
    return StoreViewHolder(view)
  }
}
