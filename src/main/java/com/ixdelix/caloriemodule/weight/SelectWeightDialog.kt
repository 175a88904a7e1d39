/*
 * Lets the user set the amount of a newly added food item on a ruler inside a bottom sheet, with a
 * live calorie readout. On construction it fills in the item name, a rounded-corner image and the
 * calories per 100 units. It registers ruler callbacks that update selectedValue and the labels,
 * and that toast when a limit is exceeded. The add button dismisses the sheet and then reports
 * selectedValue to the callback from setOnSelectListener; cancel and confirm only dismiss. Set
 * that callback before add can be tapped, because onSelect is lateinit.
 */
package com.ixdelix.caloriemodule.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class SelectWeightDialog(private val mContext: Context, bean: CalorieRecordNewlyAddBean.FoodItemListBean) : BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme2), View.OnClickListener {

    /**
     * Mirrors the amount displayed at start, so add reports 100 if the ruler was never moved.
     */
    private var selectedValue: Float = 100f
    private lateinit var onSelect: (selectValue: Float) -> Unit

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val heightDialogView = inflater.inflate(R.layout.calorie_information_weight_dialog, null)
        setContentView(heightDialogView)
        with(heightDialogView) {
            findViewById<View>(R.id.cancel)!!.setOnClickListener(this@SelectWeightDialog)
            findViewById<View>(R.id.confirm)!!.setOnClickListener(this@SelectWeightDialog)
            findViewById<View>(R.id.add_food_btn)!!.setOnClickListener(this@SelectWeightDialog)
            val foodPicIv = findViewById<ImageView>(R.id.food_pic_iv)
            val rulerSelectView = findViewById<RulerSelectView>(R.id.ruler_height)!!
            val msgShowTv = findViewById<TextView>(R.id.msg_show_tv)!!
            val selectCalorieTv = findViewById<TextView>(R.id.select_calorie_tv)!!
            val foodunitTv = findViewById<TextView>(R.id.food_unit_tv)!!
            findViewById<TextView>(R.id.select_type_name_tv)!!.text = bean.itemName
            // Corners are rounded by CornerTransform(5), and the same placeholder covers both
            // loading and load failure.
            val requestOptions = RequestOptions().transform(CornerTransform(5)).placeholder(R.drawable.common_icon_image_place_holder).error(R.drawable.common_icon_image_place_holder)
            com.bumptech.glide.Glide.with(mContext).load(bean.iconUrl).apply(requestOptions).into(foodPicIv)
            rulerSelectView.setValue(100f, 0f, 9999f, 1f)
            rulerSelectView.canSelectMinValue = 0f
            rulerSelectView.canSelectMaxValue = 9999f
            // Shown unscaled at start since the sheet opens at 100 units, the amount the rate is
            // per.
            selectCalorieTv.text = "(${bean.calorie.roundToInt()}千卡)"
            val weight: String = String.format("%s" + bean.unit, 100)
            msgShowTv.text = weight
            rulerSelectView.setOnValueChangeListener { value ->
                selectedValue = value
                msgShowTv.text = "${value.roundToInt()}${bean.unit}"
                // Converts the rate to the picked amount: calorie 120 and value 50 give 120 * 50 /
                // 100 = 60, shown as (60千卡).
                selectCalorieTv.text = "(${(bean.calorie * value / 100).roundToInt()}千卡)"
            }
            foodunitTv.text = "${bean.calorie.roundToInt()}千卡/100${bean.unit}"
            rulerSelectView.setOnExceedMaxValueListener(UpperLimitListener)
            rulerSelectView.setOnExceedMinValueListener(LowerLimitListener)
            setCanceledOnTouchOutside(false)
            // Neither back nor outside taps close the sheet, so a button press is needed to leave
            // it.
            setCancelable(false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                dismiss()
            }
            R.id.confirm -> {
                dismiss()
            }
            R.id.add_food_btn -> {
                // Here dismiss is called before the callback, so the sheet is already closing when
                // the listener runs.
                dismiss()
                onSelect.invoke(selectedValue)
            }
        }
    }

    fun setOnSelectListener(listener: (selectValue: Float) -> Unit) {
        onSelect = listener
    }

    private object LowerLimitListener : RulerSelectView.OnExceedMinValueListener {
        override fun onExceedMinValue(minValue: Float) {
            ToastUtils.showToast("您的选择已超出下限！")
        }
    }

    private object UpperLimitListener : RulerSelectView.OnExceedMaxValueListener {
        override fun onExceedMaxValue(maxValue: Float) =
                ToastUtils.showToast("您的选择已超出上限！")
    }
}
