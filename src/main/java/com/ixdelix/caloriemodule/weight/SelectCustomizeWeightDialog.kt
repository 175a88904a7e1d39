/*
 * Lets the user pick a food amount on a ruler and see the matching calories before adding the
 * food. The constructor inflates the layout, loads the food picture with rounded corners, and
 * fills the ruler and labels from the bean. It also wires a value listener that keeps
 * selectedAmount and both labels in step. The add button hands selectedAmount to the callback set
 * by setOnSelectListener, while cancel and confirm only close the dialog. Outside taps and the
 * back key do not close it.
 */
package com.ixdelix.caloriemodule.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Amounts above 10000 are replaced by 100, both in selectedAmount and on the ruler, whose range
 * runs from 0 to 9999 in steps of 1.
 */
@SuppressLint("SetTextI18n")
class SelectCustomizeWeightDialog constructor(
    private val mContext: Context, bean: CustomFoodListBean.FoodCustomListBean
) : BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme2), View.OnClickListener {
    private var selectedAmount = if (bean.amount > 10000) 100f else bean.amount

    /**
     * Set through setOnSelectListener, and read only when the add button is tapped.
     */
    private lateinit var onSelect: (amount: Float) -> Unit

    init {
        val vInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = vInflater.inflate(R.layout.calorie_information_weight_dialog, null)
        setContentView(contentView)
        val cancel = contentView.findViewById<View>(R.id.cancel)!!
        cancel.setOnClickListener(this)
        val confirm = contentView.findViewById<View>(R.id.confirm)!!
        confirm.setOnClickListener(this)
        val addFood = contentView.findViewById<View>(R.id.add_food_btn)!!
        addFood.setOnClickListener(this)
        var foodPic = contentView.findViewById<ImageView>(R.id.food_pic_iv)
        var mRulerSelectView: RulerSelectView = contentView.findViewById<RulerSelectView>(R.id.ruler_height)!!
        val msgShow = contentView.findViewById<TextView>(R.id.msg_show_tv)!!
        val selectCalorie = contentView.findViewById<TextView>(R.id.select_calorie_tv)!!
        val foodUnit = contentView.findViewById<TextView>(R.id.food_unit_tv)!!
        contentView.findViewById<TextView>(R.id.select_type_name_tv)!!.text = bean.itemName
        val options =
            RequestOptions().transform(CornerTransform(5)).placeholder(R.drawable.common_icon_image_place_holder)
                .error(R.drawable.common_icon_image_place_holder)
        Glide.with(mContext).load(bean.iconUrl).apply(options).into(foodPic)

        val amount = bean.amount
        mRulerSelectView.setValue(if (amount > 10000) 100f else amount, 0f, 9999f, 1f)
        mRulerSelectView.setCanSelectMinValue(0f)
        mRulerSelectView.setCanSelectMaxValue(9999f)
        // Until the ruler moves, this label shows the bean's whole calorie value without scaling.
        selectCalorie.text = "(" + "${bean.calorie.roundToInt()}" + "千卡)"
        //超过 10000 时按 100 显示
        var editText = if (bean.amount > 10000) String.format(
            "%s" + bean.unit, 100
        ) else String.format(
            "%s" + bean.unit, bean.amount.roundToInt()
        )
        msgShow.text = editText

        mRulerSelectView.setOnValueChangeListener(object : RulerSelectView.OnValueChangeListener {
            override fun onValueChanged(value: Float) {
                selectedAmount = value
                msgShow.text = value.roundToInt().toString() + bean.unit
                // Scales calories linearly with the amount: at 200 calories per 100 units, a value
                // of 150 shows 300. A zero calorie value or a zero amount shows 0 and avoids
                // dividing by zero.
                selectCalorie.text = "(" + (if (bean.calorie == 0F || bean.amount == 0F) {
                    "0"
                } else {
                    "${(bean.calorie * value / bean.amount).roundToInt()}"
                }) + "千卡)"
            }
        })

        // Shows the reference rate that the scaling uses, as calories per the bean's base amount.
        foodUnit.text =
            bean.calorie.roundToInt().toString() + "千卡/" + "${bean.amount.roundToInt()}" + bean.unit

        mRulerSelectView.setOnExceedMaxValueListener { ToastUtils.showToast("您的选择已超出上限！") }
        mRulerSelectView.setOnExceedMinValueListener { ToastUtils.showToast("您的选择已超出下限！") }

        // Together these keep the dialog open until one of its three buttons is tapped.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {  //取消
                dismiss()
            }
            R.id.add_food_btn -> {  //添加食物
                // The callback runs before dismiss and receives the last ruler value, or the
                // starting amount if the ruler was never moved.
                onSelect.invoke(selectedAmount)
                dismiss()
            }
            R.id.confirm -> {
                dismiss()
            }
        }
    }

    fun setOnSelectListener(listener: (amount: Float) -> Unit) {
        onSelect = listener
    }
}
