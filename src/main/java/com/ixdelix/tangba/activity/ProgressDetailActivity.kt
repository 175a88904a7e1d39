/*
 * Shows doctor-ordered medication advice in four time-of-day sections and lets the user tick items
 * not yet executed, then submit them as executed. `initView` takes the advice list from the intent
 * extra `data`, or loads it from `MicroApi` when that extra is absent. It hands each `timeStatus`
 * subset to `addPeriodSection`. That method inflates a section header plus one row per advice and
 * wires each row's checkbox to add or remove the advice id in `selectedIds`. Tapping the title
 * sends those ids as one joined string; on code 1 it posts an event and closes the screen.
 */
package com.ixdelix.tangba.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineDoctorAdvice
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.tangba.R
import com.ixdelix.tangba.databinding.ActivityProgressDetailBinding
import com.dratavan.android.lib.widget.roundview.RoundTextView
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_progress_detail.*

@Route(path = "/tangba/function/ProgressDetailActivity")
class ProgressDetailActivity : MBaseActivity<ActivityProgressDetailBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_progress_detail

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.btnBack.setOnClickListener { finish() }

        val data = intent.getSerializableExtra("data")
        if (data != null) {
            // The cast assumes the extra is an `ArrayList` of `MedicineDoctorAdvice`. Sections are
            // appended in call order, so the screen reads 10, 20, 30, 40 top to bottom. Items with
            // any other `timeStatus` are not shown. A period with no items still gets an empty
            // header, because `addPeriodSection` always inflates one.
            data as ArrayList<MedicineDoctorAdvice>
            // timeStatus: 10 morning, 20 noon, 30 night, 40 before sleep
            addPeriodSection(data.filter {
                it.timeStatus == 10
            }, 10)
            addPeriodSection(data.filter {
                it.timeStatus == 20
            }, 20)

            addPeriodSection(data.filter {
                it.timeStatus == 30
            }, 30)

            addPeriodSection(data.filter {
                it.timeStatus == 40
            }, 40)

        } else {
            // Without the extra, the list is fetched for the `studentUserId` extra, defaulting to
            // the logged-in user's id converted by `CommonUtils.parseIntOrZero`. The request runs
            // on the io scheduler, results arrive on the main thread, and the subscription is
            // dropped at `DESTROY`.
            MicroApi.getApi()
                    .loadDoctorMedicineAdviceDetail(
                            intent.getIntExtra(
                                    "studentUserId",
                                    CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)
                            )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent<MicroBaseEntity<List<MedicineDoctorAdvice>>>(ActivityEvent.DESTROY))
                    .subscribe({ response: MicroBaseEntity<List<MedicineDoctorAdvice>> ->
                        if (response.code == 1) {
                            // Only code 1 counts as success. Unlike the intent path, an empty
                            // successful response adds no headers at all.
                            if (!response.data.isNullOrEmpty()) {
                                addPeriodSection(response.data.filter {
                                    it.timeStatus == 10
                                }, 10)
                                addPeriodSection(response.data.filter {
                                    it.timeStatus == 20
                                }, 20)

                                addPeriodSection(response.data.filter {
                                    it.timeStatus == 30
                                }, 30)

                                addPeriodSection(response.data.filter {
                                    it.timeStatus == 40
                                }, 40)
                            }
                        } else {
                            // A non-1 code and a stream error both end in the same load-failure
                            // toast.
                            ToastUtils.showToast("加载失败请稍后再试")
                        }
                    }, Consumer {
                        ToastUtils.showToast("加载失败请稍后再试")
                    })
        }
        // The title doubles as the submit button. With ids 3 then 7 checked, `toString()` gives
        // "[3, 7]" and stripping the brackets sends "3, 7", keeping the space after each comma.
        binding.tvTitle.setOnClickListener {
            if (selectedIds.isNotEmpty()) {
                MicroApi.getApi().executeDoctorMedicineAdvice(
                        mapOf("ids" to selectedIds.toString().replace("[", "").replace("]", ""))
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer { microBaseEntity ->
                                    if (microBaseEntity.code == 1) {
                                        // The event is posted before `finish()` so other screens
                                        // can react to the newly executed advice.
                                        BEvents.userExecuteDoctorMedicineAdvice.postEvent()
                                        ToastUtils.showToast("执行成功")
                                        finish()
                                    } else {
                                        ToastUtils.showToast("执行失败请稍后再试")
                                    }
                                },
                                Consumer {
                                    ToastUtils.showToast("执行失败请稍后再试")
                                })
                        .isDisposed
            } else {
                // With nothing checked, no request is made.
                ToastUtils.showToast("请选择要执行的医嘱")
            }
        }

    }

    // Ids of the currently checked rows, in the order they were checked. It is filled and emptied
    // only by the row checkbox listeners.
    val selectedIds = mutableListOf<Int>()

    // Builds one period block. The header is added to `pharmacy_ll_sv` first, then one row per
    // item goes into that header's `pharmacy_tv_content` container.
    private fun addPeriodSection(data: List<MedicineDoctorAdvice>, period: Int) {
        val layoutInflater = LayoutInflater.from(pharmacy_ll_sv.context)
        val pharmacy = layoutInflater.inflate(R.layout.item_doctor_ordered_detail, pharmacy_ll_sv, false)
        // Any period other than 10, 20, 30 or 40 falls back to the morning icon, and below, the
        // morning label.
        val resId = when (period) {
            10 -> R.drawable.ic_period_moning
            20 -> R.drawable.ic_period_noon
            30 -> R.drawable.ic_period_night
            40 -> R.drawable.ic_period_before_sleep
            else -> R.drawable.ic_period_moning
        }
        pharmacy.findViewById<ImageView>(R.id.pharmacy_iv_period)
            .setImageResource(resId)

        pharmacy.findViewById<TextView>(R.id.pharmacy_tv_time).text =
                when (period) {
                    10 -> "早上"
                    20 -> "中午"
                    30 -> "晚上"
                    40 -> "睡前"
                    else -> "早上"
                }

        pharmacy_ll_sv.addView(pharmacy)

        for ((index,k) in data.withIndex()) {
            val list = pharmacy.findViewById<LinearLayout>(R.id.pharmacy_tv_content)
            val layoutInflater = LayoutInflater.from(list.context)
            val drugDescription = layoutInflater.inflate(R.layout.item_pharmacy_drug_description, pharmacy.findViewById<LinearLayout>(R.id.pharmacy_tv_content), false)
                    .apply {
                        val drugNameTv = findViewById<TextView>(R.id.drug_name_tv)
                        drugNameTv.text = k.medicineName

                        val reuseMeteringTv = findViewById<TextView>(R.id.reuse_metering_tv)
                        // Dosage and unit are joined without a separator before the fixed suffix;
                        // dosage 2 with unit "mg" shows "2mg单位".
                        reuseMeteringTv.text = "${k.dosage}${k.doseUnit}单位"

                        // completed: 0 not executed yet, 1 already executed
                        when(k.completed) {
                            // Unexecuted rows show a checkbox and executed rows show the badge. A
                            // `completed` value other than 0 or 1 leaves both views as the layout
                            // defines them.
                            0 -> {
                                findViewById<RoundTextView>(R.id.has_been_executed_tv).visibility = View.GONE
                                findViewById<CheckBox>(R.id.select_executed_cb).visibility = View.VISIBLE
                            }
                            1 -> {
                                findViewById<RoundTextView>(R.id.has_been_executed_tv).visibility = View.VISIBLE
                                findViewById<CheckBox>(R.id.select_executed_cb).visibility = View.GONE
                            }
                        }

                        // The last row in the period hides its divider; for a single-item list,
                        // index 0 equals size − 1.
                        if (index == data.size - 1) {
                            findViewById<View>(R.id.bottom_line).visibility = View.GONE
                        }

                        // Checking a row adds its id to `selectedIds` and unchecking removes it.
                        // Since executed rows hide the checkbox, only unexecuted advice can be
                        // submitted.
                        findViewById<CheckBox>(R.id.select_executed_cb).setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                selectedIds.add(k.id)
                            } else {
                                selectedIds.remove(k.id)
                            }
                        }

                    }
            pharmacy.findViewById<LinearLayout>(R.id.pharmacy_tv_content)
                    .addView(drugDescription)
        }


    }

    // Applies light mode through `CommonUtils` and sets this activity as the binding's lifecycle
    // owner, so data binding can observe lifecycle-aware data.
    override fun setUpBinding(binding: ActivityProgressDetailBinding?) {
        super.setUpBinding(binding)
        CommonUtils.setLightMode(this)
        binding?.lifecycleOwner = this
    }

    companion object

}
