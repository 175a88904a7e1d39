/*
 * Shows the blood sugar records returned by loadBloodDataNow as a horizontal list with an opening
 * item before them and a closing item after them. It highlights the record whose meal time matches
 * MealTimeHelper's current meal time and scrolls to it. loadData builds the whole item list in a
 * coroutine, sets selectedPosition, and then replaces the adapter data, so the record binder reads
 * a selectedPosition that matches the new list. EventBus add, edit and delete events for blood
 * sugar reload the list. The activity-scoped view model is bound to both the page and each record
 * item.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordBinding
import com.ixdelix.app.databinding.HomeTangbaModuleBloodSugarRecordItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.ItemViewBinder
import com.ixdelix.commonlibrary.extension.setupMultiTypeAdapter
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.commonlibrary.widget.recyclerview.CenterLayoutManager
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.tangba.activity.RecordActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.extension.logException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HomeTangbaModuleBloodSugarRecordFragment : MBaseFragment<HomeTangbaModuleBloodSugarRecordBinding>(), IHomeModule {
    lateinit var mAdapter: BaseQuickAdapter<BloodInfoItem, BindingViewHolder>
    /**
     * Adapter position of the highlighted record, or -1 when none matches; the record binder reads
     * it during binding.
     */
    var selectedPosition = -1
    override fun getLayoutResId(): Int = R.layout.home_tangba_module_blood_sugar_record

    override fun isRegisterEventBus(): Boolean = true


    override fun initView() {
        super.initView()
        binding.recycler.layoutManager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // view types: -1 opens the list, 1 is a record, 0 closes the list
        mAdapter = binding.recycler.setupMultiTypeAdapter(mapOf(
                -1 to ItemViewBinder(R.layout.home_tangba_module_blood_sugar_record_item_first) { _: BindingViewHolder, item: BloodInfoItem ->

                },
                0 to ItemViewBinder(R.layout.home_tangba_module_blood_sugar_record_item_last) { _: BindingViewHolder, item: BloodInfoItem ->

                },
                1 to ItemViewBinder(R.layout.home_tangba_module_blood_sugar_record_item) { h: BindingViewHolder, item: BloodInfoItem ->
                    (h.binding as HomeTangbaModuleBloodSugarRecordItemBinding?)?.let {

                        (it).apply {
                            this.bloodInfo = item.info
                            this.executePendingBindings()
                            viewModel = vm
                            // Only the holder whose position equals selectedPosition is checked,
                            // e.g. list [open, A, B, close] with B matching gives selectedPosition
                            // 2, so only B is checked.
                            if (h.layoutPosition == selectedPosition) {
                                this.checked = true
                            } else {
                                this.checked = false
                            }

                            // Tapping a record opens RecordActivity with that record; activity!!
                            // throws if the fragment is detached.
                            it.root.setOnClickListener {
                                item.info?.let { info ->
                                    RecordActivity.launcher.start(activity!!, info)
                                }
                            }

                            // The second executePendingBindings applies checked and viewModel at
                            // once, so a recycled holder does not keep its old check state until
                            // the next frame.
                            this.executePendingBindings()
                        }

                    }

                }

        ))
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Failures are passed to exceptionHandler, which only logs them.
        launch(exceptionHandler) {
            val result: MutableList<BloodInfoItem> = ArrayList()
            // join waits for this block to finish, so setNewData only sees the complete list and
            // the updated selectedPosition.
            val job = async {
                val api = MicroApi.getMicroNetApi().loadBloodDataNow()
                api.await().run {
                    // If checkData yields null, the list holds only the opening and closing items.
                    val records = checkData()
                    result.add(BloodInfoItem(-1))
                    records?.forEach {
                        result.add(BloodInfoItem(1, it))

                    }
                    result.add(BloodInfoItem(0))
                }
                // Indexes count the opening item, so the first record is at 1; the result is -1
                // when no record matches.
                selectedPosition = result.indexOfFirst {
                     it.info?.timeStatus == MealTimeHelper.instance.currentMealTime()
                }
            }
            job.join()
            mAdapter.setNewData(result)

            // A value of -1 skips scrolling, so the list keeps its current position.
            if (selectedPosition > 0) {
                binding.recycler.smoothScrollToPosition( selectedPosition)
            }
        }
    }

    /**
     * Runs because isRegisterEventBus returns true; each of the three blood sugar events reloads
     * the whole list, and any other event is ignored.
     */
    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        when {
            bean.eventOf(BEvents.addBloodSugar) -> {
                loadData(true)
            }
            bean.eventOf(BEvents.editBloodSugar) -> {
                loadData(true)
            }
            bean.eventOf(BEvents.deleteBloodSugar) -> {
                loadData(true)
            }
        }
    }

    override fun setUpBinding(binding: HomeTangbaModuleBloodSugarRecordBinding?) {

        super.setUpBinding(binding)
        // The page binding and the record items share the same activity-scoped view model.
        binding?.viewModel = vm


    }

    /**
     * Scoped to the activity under an explicit key, so other users of that key in the same
     * activity get this instance; it needs an attached activity on first access.
     */
    private val vm: TangbaModuleBloodSugarViewModel by lazy {
        ViewModelProviders.of(activity!!).get("TangbaModuleBloodSugarViewModel", TangbaModuleBloodSugarViewModel::class.java)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    /**
     * Passing CoroutineExceptionHandler.Key to the element lets coroutines find it as their
     * exception handler; it only logs the error.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.logException()
        }

    }
}
