/*
 * Drives a target-weight picker and user-tag binding for an IFatFactorView. showSettingDialog
 * builds or reuses one bottom sheet holding a wheel of weights from 40.0 to 200.0 in 0.1 steps.
 * The wheel's selection is kept in currentWeight, which showWeightDialog resets to the initial
 * weight. The confirm button checks that value against the body weight and lower bound before
 * passing it as a string to the callback from setListener. init must run before getUserTag or
 * bindUserTag, since both use the model it creates.
 */
package com.ixdelix.app.presenter

import android.content.Context
import android.view.View
import com.ixdelix.app.activity.IFatFactorView
import com.ixdelix.app.model.UserTagModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dratavan.android.lib.extension.orDefault
import com.hyphenate.easeui.R

class FatFactorPresenter : BasePresenter<IFatFactorView>() {
    /**
     * Created once by showSettingDialog and reused afterwards; showWeightDialog does nothing while
     * it is still null.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var listener: ((String) -> Unit)? = null
    /**
     * Latest wheel value, written on setup, on reopen and on every selection, even a rejected one;
     * ConfirmClickListener reads it directly.
     */
    private var currentWeight = 0f
    /**
     * Body weight from the last showSettingDialog call, used by showWeightDialog to put the wheel
     * back where it started.
     */
    private var initialWeight = 0f
    private lateinit var mModel: UserTagModel

    fun getUserTag() {
        view?.showLoadPage()
        mModel.getUserTags(
            onSuccessListener = { view?.getUserTags(it) },
            onFailListener = { view?.showErrorPage() }
        )
    }

    fun showWeightDialog() {
        bottomSheetDialog?.let {
            if (!it.isShowing) {
                // The 400 offset equals minBodyWeight 40 times 10, the range setupWheel is given;
                // for an initial weight of 65.5, max is 655 and the wheel returns to item 255.
                val wv = it.window.findViewById<WheelView>(R.id.wv_body_weight)
                val max = (initialWeight * 10).toInt()
                wv.currentItem = max - 400
                currentWeight = wv.wheelRecyclerAdapter.getItemString(max - 400).toFloat()
                it.show()
            }
        }
    }

    /**
     * Binds the tag and, only when isSettingWeight, also submits a reduce plan; either success
     * path ends in goToNextPage, and any failure hides loading and shows the message.
     */
    fun bindUserTag(tagId: String, isSettingWeight: Boolean, targetWeight: String?) {
        view?.showLoading()
        mModel.bindUserTag(tagId, {
            if (isSettingWeight) {
                // The target goes through orDefault with "0" as fallback; returned records are
                // saved in a separate subscription, and navigation does not wait for that save.
                mModel.submitReducePlan(
                    targetWeight.orDefault("0"),
                    onSuccess = {
                        RepositoryFactory.usrRepository.saveHealthRecords(it)
                            .observeSafely()
                            .abortExceptionSubscribe()
                        view?.hideLoading()
                        view?.goToNextPage()
                    }, onFail = {
                        view?.hideLoading()
                        view?.showToast(it)
                    }
                )
            } else {
                view?.hideLoading()
                view?.goToNextPage()
            }
        }, {
            view?.hideLoading()
            view?.showToast(it)
        })
    }

    /**
     * The dialog is reused, but its content is re-inflated on every call, so the buttons capture
     * this call's weight and bounds.
     */
    fun showSettingDialog(context: Context, bodyWeight: Float, lowerWeight: Float, upperWeight: Float) {
        this.initialWeight = bodyWeight
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(context, R.style.bottom_dialog)
        }
        bottomSheetDialog?.let {
            val view = View.inflate(context, R.layout.dialog_select_weight_layout, null)
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener(
                CancelClickListener(it)
            )
            view.findViewById<View>(R.id.tv_confirm).setOnClickListener(
                ConfirmClickListener(it, this, context, bodyWeight, upperWeight, lowerWeight)
            )
            it.setContentView(view)
            // Not cancelable, so only the cancel and confirm buttons close the sheet.
            it.setCancelable(false)
            it.window?.let { window ->
                val layoutParams = window.attributes
                // Stretches the sheet to the full screen width.
                layoutParams.width = ScreenUtils.getScreenWidth(context)
                window.attributes = layoutParams
                val wv = window.findViewById<WheelView>(R.id.wv_body_weight)
                // The wheel range is fixed at 40 to 200 whatever the bounds are; the bounds only
                // drive the warnings.
                setupWheel(bodyWeight, 200f, 40f, wv, lowerWeight, upperWeight)
            }
        }
    }

    /**
     * Index i maps to minBodyWeight + i/10, so bodyWeight sits at (bodyWeight*10) -
     * (minBodyWeight*10); with 65.5 and 40 that is 655 - 400 = 255, whose item reads "65.5".
     */
    private fun setupWheel(bodyWeight: Float, maxBodyWeight: Float, minBodyWeight: Float,
                           wv: WheelView, lowerWeight: Float, upperWeight: Float) {
        wv.adapter = WeightWheelAdapter(maxBodyWeight, minBodyWeight)
        val min = (minBodyWeight * 10).toInt()
        val max = (bodyWeight * 10).toInt()
        wv.currentItem = max - min
        currentWeight = wv.wheelRecyclerAdapter.getItemString(max - min).toFloat()
        wv.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(i: Int) {
                val value = wv.wheelRecyclerAdapter.getItemString(i).toFloat()
                // Warnings here are advisory: the value is still stored below, and
                // ConfirmClickListener repeats the checks before accepting it.
                if (value < lowerWeight) {
                    ToastUtils.show("目标体重低于健康值，会影响身体健康哦，无法设置！")
                } else if (value > bodyWeight) {
                    // For a value above the current weight, the message depends on whether the
                    // body weight already exceeds upperWeight.
                    if (bodyWeight > upperWeight) {
                        ToastUtils.show("您的体重已经超过健康范围啦，不能再高啦！")
                    } else {
                        ToastUtils.show("您的体重已经在健康范围啦，无法设置更高的目标哦！")
                    }
                }
                currentWeight = value
            }
        })
    }

    fun setListener(listener: ((String) -> Unit)) {
        this.listener = listener
    }

    /**
     * Must run before any method that touches mModel, which is lateinit.
     */
    override fun init() {
        mModel = UserTagModel()
    }

    override fun destroy() {
        // Model callbacks reach the view through view?. and so do nothing after this.
        view = null
    }

    // Items run from minWeight to maxWeight in steps of 0.1
    class WeightWheelAdapter(private val maxWeight: Float, private val minWeight: Float) : WheelView.WheelAdapter() {

        override fun getItemCount(): Int {
            // Counts both ends: 40 to 200 gives 2000 - 400 + 1 = 1601 items.
            return (maxWeight * 10).toInt() - (minWeight * 10).toInt() + 1
        }

        override fun getItem(position: Int): String {
            // Formatted to one decimal, so getItem(255) with minWeight 40 gives "65.5", which
            // callers parse back with toFloat.
            return CommonUtils.formatDecimal(minWeight + position / 10f, 1)
        }
    }

    private class CancelClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    private class ConfirmClickListener(private val dialog: BottomSheetDialog, private val presenter: FatFactorPresenter, context: Context,
                                       private val bodyWeight: Float, private val upperWeight: Float, private val lowerWeight: Float) : View.OnClickListener {
        override fun onClick(v: View) {
            // Checks run in order: above bodyWeight, equal to it, below lowerWeight; only a value
            // passing all three reaches the listener and dismisses the sheet.
            if (presenter.currentWeight > bodyWeight) {
                if (bodyWeight > upperWeight) {
                    ToastUtils.show("您的体重已经超过健康范围啦，不能再高啦！")
                } else {
                    ToastUtils.show("您的体重已经在健康范围啦，无法设置更高的目标哦！")
                }
            } else {
                if (presenter.currentWeight == bodyWeight) {
                    ToastUtils.show("不能设定当前体重为目标体重")
                } else {
                    if (presenter.currentWeight < lowerWeight) {
                        ToastUtils.show("目标体重低于健康值，会影响身体健康哦，无法设置！")
                    } else {
                        // Sent via Float.toString, so 60.5 arrives as "60.5".
                        presenter.listener?.invoke(presenter.currentWeight.toString())
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
