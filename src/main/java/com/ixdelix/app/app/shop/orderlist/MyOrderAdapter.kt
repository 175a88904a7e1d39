/*
 * Renders each order from MyOrderBean as a list row and turns taps on the row and its buttons into
 * typed callbacks. convert fills an ItemViewHolder from one OrderArrBean in two stages. It first
 * sets the plain text fields. It then switches on status, and on subStatus when status is 10, to
 * pick the label, its colour and which buttons show, using bindStatus and bindButton. Every tap
 * goes to the one listener stored by setClickListener. updateStatus edits a held bean in place and
 * redraws the whole list.
 */
package com.ixdelix.app.app.shop.orderlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.hyphenate.easeui.R
import com.ixdelix.app.databinding.ItemMyOrderViewBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.orDefault
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.ktx.gone

class MyOrderAdapter : BaseQuickAdapter<MyOrderBean.OrderArrBean, MyOrderAdapter.ItemViewHolder>(R.layout.item_my_order_view) {

    /**
     * Tells the listener which control was tapped; convert pairs each status branch with one of
     * these values.
     */
    enum class ClickType {
        CLOSE_ORDER, PAY_FOR_ORDER, DELETE_ORDER, CHECK_LOGISTICS, ITEM_CLICK,
        GO_HEALTH_TEST,HEALTH_TEST_FAIL,HEALTH_TEST_FAIL_AGAIN,GO_DEAL_PLAN
    }

    /**
     * Shared by every row and called with the tapped view, its order, the action and the row's
     * layout position at bind time; reading it before setClickListener throws because it is
     * lateinit.
     */
    private lateinit var mClickListener: ((View, MyOrderBean.OrderArrBean, ClickType, Int) -> Unit)

    fun update() {
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ItemViewHolder?, item: MyOrderBean.OrderArrBean?) {
        if (holder == null || item == null) return
        holder.batchInfoTv.text = if (item.batchInfo.isNullOrEmpty()) "" else item.batchInfo
        holder.proShippingDateTv.text = if (item.proShippingDate.isNullOrEmpty()) "" else item.proShippingDate
        // INVISIBLE rather than GONE keeps the row's space the same whether or not a shipping date
        // is present.
        holder.proShippingDateContainer.visibility = if (item.proShippingDate.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        with(holder) {
            // Read once here, so each listener set below reports the position the row had when it
            // was bound.
            val position = layoutPosition
            commodityNameTv.text = item.title
            val itemPrice = "￥${item.price}"
            commodityPriceTv.text = itemPrice
            loadImage(item, holder)
            commodityQuantityTv.text = "×${item.quantity}"
            // Only a freight that parses above zero gets the note; the else clears it so a
            // recycled row does not keep an earlier order's note.
            if (CommonUtils.parseDoubleOrZero(item.freight) > 0)
                isHasFreight.text =  "（包含运费${item.freight}元）"
            else isHasFreight.text = ""
            orderTotalMoney.text = "￥${item.totalFee}"
            commodityTotalQuantityTv.text = "共${item.quantity}件"
            // The status section runs only when DataBindingUtil.bind returned a binding for this
            // row.
            binding?.let {
                // Rows are recycled, so each branch except the empty else sets both buttons and
                // the bottom bar explicitly; bindButton always makes its button VISIBLE, which is
                // why a branch that shows one button hides the other.
                when (item.status) {
                    0 -> {
                        bindStatus(holder, item.created, "待付款", "#FFFF4D60")
                        bindButton(orderStatusBtnTv, item, ClickType.CLOSE_ORDER, "关闭订单", R.drawable.b_common_btn_no_radius_selector, position)
                        bindButton(goPayTv, item, ClickType.PAY_FOR_ORDER, "去付款", R.drawable.b_common_btn_radius_selector, position)
                        bottomContainerLl.visibility = View.VISIBLE
                    }
                    10 -> {
                        // Status 10 is split by subStatus. Only 10, 15, 16 and 50 show a button,
                        // always goPayTv; 20, 30, 40 and 60 hide the whole bottom bar. An unlisted
                        // subStatus gets the same label and layout as 60.
                        when (item.subStatus) {
                            10 -> {
                                bindStatus(holder, item.created, "待评测", "#FFFF4D60")
                                orderStatusBtnTv.visibility = View.GONE
                                bindButton(goPayTv, item, ClickType.GO_HEALTH_TEST, "去评测", R.drawable.b_common_btn_radius_selector, position)
                                bottomContainerLl.visibility = View.VISIBLE
                            }
                            20 -> {
                                bindStatus(holder, item.created, "待制定方案", "#FFFF4D60")
                                goPayTv.visibility = View.GONE
                                orderStatusBtnTv.visibility = View.GONE
                                bottomContainerLl.visibility = View.GONE
                            }
                            30 -> {
                                bindStatus(holder, item.created, "方案制定审核中", "#FFFF4D60")
                                goPayTv.visibility = View.GONE
                                orderStatusBtnTv.visibility = View.GONE
                                bottomContainerLl.visibility = View.GONE
                            }
                            50 -> {
                                bindStatus(holder, item.created, "方案待确认", "#FFFF4D60")
                                orderStatusBtnTv.visibility = View.GONE
                                bindButton(goPayTv, item, ClickType.GO_DEAL_PLAN, "我要确认", R.drawable.b_common_btn_radius_selector, position)
                                bottomContainerLl.visibility = View.VISIBLE
                            }
                            40 -> {
                                bindStatus(holder, item.created, "方案审核不通过", "#FFFF4D60")
                                goPayTv.visibility = View.GONE
                                orderStatusBtnTv.visibility = View.GONE
                                bottomContainerLl.visibility = View.GONE
                            }
                            60 -> {
                                bindStatus(holder, item.created, "待发货", "#FFFF4D60")
                                goPayTv.visibility = View.GONE
                                orderStatusBtnTv.visibility = View.GONE
                                bottomContainerLl.visibility = View.GONE
                            }
                            15 -> {
                                bindStatus(holder, item.created, "评测未通过", "#FFFF4D60")
                                orderStatusBtnTv.visibility = View.GONE
                                bindButton(goPayTv, item, ClickType.HEALTH_TEST_FAIL, "去评测", R.drawable.b_common_btn_radius_selector, position)
                                bottomContainerLl.visibility = View.VISIBLE
                            }
                            // Shares its label with 15, but the button text and ClickType differ,
                            // so the listener can tell the two cases apart.
                            16 -> {
                                bindStatus(holder, item.created, "评测未通过", "#FFFF4D60")
                                orderStatusBtnTv.visibility = View.GONE
                                bindButton(goPayTv, item, ClickType.HEALTH_TEST_FAIL_AGAIN, "退款", R.drawable.b_common_btn_radius_selector, position)
                                bottomContainerLl.visibility = View.VISIBLE
                            }
                            else -> {
                                bindStatus(holder, item.created, "待发货", "#FFFF4D60")
                                goPayTv.visibility = View.GONE
                                orderStatusBtnTv.visibility = View.GONE
                                bottomContainerLl.visibility = View.GONE
                            }
                        }
                    }
                    20 -> {
                        bindStatus(holder, item.created, "已完成", "#FFFF4D60")
                        bindButton(it.goPayTv, item, ClickType.CHECK_LOGISTICS, "查看物流", R.drawable.b_common_btn_radius_selector, position)
                        it.orderStatusBtnTv.gone()
                        bottomContainerLl.visibility = View.VISIBLE
                    }
                    15 -> {
                        // Statuses 15, 16 and 17 show cancelTime instead of created in the time
                        // field.
                        bindStatus(holder, item.cancelTime, "已关闭", "#999999")
                        bindButton(orderStatusBtnTv, item, ClickType.DELETE_ORDER, "删除订单", R.drawable.b_common_btn_no_radius_selector, position)
                        goPayTv.visibility = View.GONE
                        bottomContainerLl.visibility = View.VISIBLE
                    }
                    16 -> {

                        bindStatus(holder, item.cancelTime, "退款中", "#FFFF4D60")
                        orderStatusBtnTv.visibility = View.GONE
                        goPayTv.visibility = View.GONE
                        bottomContainerLl.visibility = View.GONE
                    }
                    17 -> {
                        bindStatus(holder, item.cancelTime, "已退款", "#999999")
                        bindButton(orderStatusBtnTv, item, ClickType.DELETE_ORDER, "删除订单", R.drawable.b_common_btn_no_radius_selector, position)
                        goPayTv.visibility = View.GONE
                        bottomContainerLl.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
                // Runs after the status switch, so a pureService order has groupButton hidden
                // whatever the branch chose.
                if (item.pureService) it.groupButton.gone() else it.groupButton.visibility = View.VISIBLE
                it.item = item
                // Applies the new item to the binding's expressions at once instead of on the next
                // frame, so a recycled row does not briefly show the previous order.
                it.executePendingBindings()
                // Registers tvEvaluation with BaseQuickAdapter's child-click handling, so its taps
                // go to the adapter's item-child listener and not to mClickListener.
                addOnClickListener(it.tvEvaluation.id)
            }
            // Whole-row taps report ITEM_CLICK through the same listener the buttons use.
            rootView.setOnClickListener {
                mClickListener.invoke(rootView, item, ClickType.ITEM_CLICK, position)
            }
        }
    }

    /**
     * Builds this adapter's own ItemViewHolder from the inflated layout, so the view lookups run
     * once per created row and not on every bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(getItemView(mLayoutResId, parent))
    }

    /**
     * Replaces the listener, text and background on every bind and forces the button VISIBLE, so a
     * recycled button never keeps a previous order's action.
     */
    private fun bindButton(button: TextView, item: MyOrderBean.OrderArrBean, type: ClickType, text: String, resId: Int, position: Int) {
        button.setOnClickListener { mClickListener.invoke(button, item, type, position) }
        button.text = text
        button.setBackgroundResource(resId)
        button.visibility = View.VISIBLE
    }

    /**
     * Loads imgUrl when it is non-empty. Otherwise it loads the def_no_pic drawable, which also
     * serves as the placeholder and error image.
     */
    private fun loadImage(item: MyOrderBean.OrderArrBean, holder: ItemViewHolder) {
        val requestOptions = ImageOptions().placeholder(R.drawable.def_no_pic).error(R.drawable.def_no_pic)
        if (item.imgUrl != null && !item.imgUrl.isNullOrEmpty()) {
            Glide.with(holder.commodityPicturesIv.context).load(item.imgUrl).into(holder.commodityPicturesIv)
        } else {
            Glide.with(holder.commodityPicturesIv.context).load(R.drawable.def_no_pic).apply(requestOptions).into( holder.commodityPicturesIv)
        }
    }


    /**
     * Looks up all views once when the holder is created; binding sits alongside them for the
     * data-bound parts of the row.
     */
    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val binding: ItemMyOrderViewBinding? = DataBindingUtil.bind(itemView)
        val commodityPicturesIv: ImageView = itemView.findViewById(R.id.commodity_pictures_iv)
        val orderTimeTv: TextView = itemView.findViewById(R.id.order_time)
        val orderStatusTv: TextView = itemView.findViewById(R.id.order_status)
        val commodityNameTv: TextView = itemView.findViewById(R.id.commodity_name_tv)
        val commodityPriceTv: TextView = itemView.findViewById(R.id.commodity_price_tv)
        val commodityQuantityTv: TextView = itemView.findViewById(R.id.commodity_quantity_tv)
        val isHasFreight: TextView = itemView.findViewById(R.id.is_has_freight)
        val orderTotalMoney: TextView = itemView.findViewById(R.id.order_total_money)
        val commodityTotalQuantityTv: TextView = itemView.findViewById(R.id.commodity_total_quantity_tv)
        val proShippingDateTv: TextView = itemView.findViewById(R.id.tv_pro_shipping_date)
        val goPayTv: TextView = itemView.findViewById(R.id.go_pay_tv)
        val orderStatusBtnTv: TextView = itemView.findViewById(R.id.order_status_btn_tv)
        val batchInfoTv: TextView = itemView.findViewById(R.id.batch_info_tv)
        val rootView: LinearLayout = itemView.findViewById(R.id.root_view)
        val bottomContainerLl: View = itemView.findViewById(R.id.bottom_ll)
        val proShippingDateContainer: View = itemView.findViewById(R.id.container_pro_shipping_date)
    }

    /**
     * Dashes in the time become slashes, so a yyyy-MM-dd HH:mm string shows as yyyy/MM/dd HH:mm.
     * colorText must be a form Color.parseColor accepts, such as #AARRGGBB or #RRGGBB, or the call
     * throws.
     */
    private fun bindStatus(holder: ItemViewHolder, orderTime: String?, statusText: String, colorText: String) {
        holder.orderTimeTv.text = orderTime.orDefault().replace("-", "/")
        holder.orderStatusTv.text = statusText
        holder.orderStatusTv.setTextColor(Color.parseColor(colorText))
    }

    /**
     * Must be called before any row can be tapped, since every click path reads mClickListener.
     */
    fun setClickListener(listener: ((View, MyOrderBean.OrderArrBean, ClickType, Int) -> Unit)) {
        this.mClickListener = listener
    }

    /**
     * Any null argument makes this a no-op. Only the first bean with a matching numberCode
     * changes, but the whole list is redrawn even when none matches.
     */
    fun updateStatus(numberCode: String?, status: Int?, subStatus: Int?) {
        if (numberCode == null)
            return
        if (status == null)
            return
        if (subStatus == null)
            return
        val bean = data.firstOrNull { it.numberCode == numberCode }
        bean?.status = status
        bean?.subStatus = subStatus
        notifyDataSetChanged()
    }
}
