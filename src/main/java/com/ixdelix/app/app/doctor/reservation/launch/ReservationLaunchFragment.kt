/*
 * Runs a screen that either starts a new reservation or shows a saved one, with an image grid the
 * user can add to, reorder and prune. The view model's images LiveData drives the grid: loading a
 * saved record or returning from the image picker sets it, and the observer pushes the list into
 * the adapter. loadData chooses its path from recordId. Zero or less runs a profile completeness
 * check; any other value fetches the record into the view model. Coming back from the profile page
 * calls loadData again, so the check repeats.
 */
package com.ixdelix.app.app.doctor.reservation.launch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.app.shop.orderevaluate.ImageAddAndDragAdapter
import com.ixdelix.app.databinding.DoctorFragmentReservtionLaunchBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.cache.AppCacheData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dratavan.android.dialog.utils.DialogHelper
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.ListHelper
import kotlinx.coroutines.launch
import unnamed.checkData

@Route(path = "/ixdelix/doctor/ReservationLaunch")
class ReservationLaunchFragment : MBaseFragment<DoctorFragmentReservtionLaunchBinding>() {

    /**
     * Bound into the layout by setUpBinding; its images list is what the grid observes.
     */
    private val vm by viewModels<ReservationLaunchVm>()

    val mAdapter: ImageAddAndDragAdapter by lazy {
        ImageAddAndDragAdapter()
    }

    /**
     * Set only in initVariable. A missing argument or a missing arguments bundle both give 0,
     * which loadData treats as a new reservation.
     */
    var recordId: Int = 0
        private set

    // request code of the profile completion page; coming back reloads the data
    private val requestCode: Int = 0x123

    companion object {

    }

    override fun setUpBinding(binding: DoctorFragmentReservtionLaunchBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    override fun getHeaderTitle(): String {
        return "发起预约"
    }

    override fun getLayoutResId(): Int {
        return R.layout.doctor_fragment_reservtion_launch
    }

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        this.recordId = arguments?.getInt("ReservationRecordId", 0) ?: 0
    }

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        initAdapter()
    }

    @SuppressLint("SetTextI18n")
    private fun initAdapter() {
        val footerView = layoutInflater.inflate(
                R.layout.my_item_example_footer_add, binding.recyclerView, false)
        footerView.setOnClickListener {
            // Allows only the free slots out of nine: with 3 images in the adapter, the picker
            // accepts 6. The last argument, 0x42, equals 66, the code onActivityResult checks.
            ImageSelectorActivity.start(this, 1, 9 -    mAdapter.data.size, 1, true,
                    true, false, 2, 4, 0x42)
        }
        mAdapter.addFooterView(footerView)
        mAdapter.setFooterViewAsFlow(true)
        mAdapter.bindToRecyclerView(binding.recyclerView)

        // The callback takes item moves from the adapter. The helper is attached to the same
        // RecyclerView so that enableDragItem can start drags on the images.
        val callback = ItemDragAndSwipeCallback(mAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        mAdapter.enableDragItem(touchHelper)
        mAdapter.notifyDataSetChanged()

        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                when (view.id) {
                    com.hyphenate.easeui.R.id.iv_close -> {
                        // Removes the image from the adapter's data, which also frees a slot for
                        // the next picker call.
                        mAdapter.remove(position)
                    }
                }
            }
        })
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Each emitted list replaces the adapter data whole, so every writer of images must pass
        // the complete list.
        vm.images.observe(this, Observer {
            mAdapter.setNewData(it)
        })
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)

        if (recordId <= 0) {
            // new reservation: the basic profile has to be complete first
            this@ReservationLaunchFragment.launch {
                try {
                    val progressDialog = DialogHelper.showLoading(this@ReservationLaunchFragment.activity, "请稍等", false)
                    progressDialog?.setCancelable(false)

                    val inquiryStatus = MicroApi.getMicroNetApi()
                            .loadEvaluationProcess(UserConfigProvider.get().userId).await().checkData()
                    // The loading dialog is dismissed both here and in the catch, so it closes
                    // whether the request succeeds or throws.
                    LoadingDialogUtils.dismissLoading(this@ReservationLaunchFragment.activity)
                    // A null status also counts as not done: null != true, so the warning still
                    // shows.
                    if (inquiryStatus?.isAllDone() != true) {
                        val warnDialog = NormalWarningDialog(requireActivity())
                        warnDialog.setMessageText("为保证医生能够及时准确回复，请您补充完成个人基本资料，医生将根据您的个人资料进行精准分析，并及时对您进行回复。")
                        warnDialog.setButtonCount(2)
                        warnDialog.setButtonTexts("取消", "去补充资料")
                        warnDialog.setIconRes(2)
                        warnDialog.setClickListeners(
                                {
                                    it.dismiss()
                                    // Cancel leaves the screen rather than letting the reservation
                                    // go ahead with an incomplete profile.
                                    requireActivity().onBackPressed()
                                }, {
                            it.dismiss()
                            // Passes the field requestCode, 0x123 or 291, so the return lands in
                            // the reload branch of onActivityResult.
                            inquiryStatus?.needFillUrl()?.goToFullScreenWeb(arrayOf<Pair<String, Any?>>("entryType" to 2, "imId" to AppCacheData.currentChatId), requestCode)
                        })
                        warnDialog.setCanceledOnTouchOutside(false)
                        warnDialog.show()
                    }
                } catch (e: Throwable) {
                    LoadingDialogUtils.dismissLoading(this@ReservationLaunchFragment.activity)
                }
            }
        } else {
            // existing reservation: fill the form from the saved record
            this@ReservationLaunchFragment.launch {
                try {
                    val rec = MicroApi.getMicroNetApi().getReservationRecord(recordId).await().checkData()
                    vm.record.value = rec
                    // Setting images refills the grid through the observer registered in
                    // initViewModelCallback.
                    vm.images.value = rec.pics
                    vm.text.value = rec.content
                } catch (e: Throwable) {
                    // a failed load leaves the form as it is
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            // Appends the picked paths after the current images and posts the merged list, and the
            // observer then redraws the grid.
            val outputList = data?.getStringArrayListExtra("outputList")?.toMutableList()
            val uriList = ListHelper.nonNull(outputList)
            val oriList = ListHelper.mutableCopy(vm.images.value)
            oriList.addAll(uriList)
            vm.images.postValue(oriList)
        } else if (requestCode == this@ReservationLaunchFragment.requestCode) {
            loadData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
