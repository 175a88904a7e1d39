/*
 * Lets the user attach images to an order comment and shares them through an activity-scoped
 * OrderEvaluateVm. initVariable copies the ARG_NUMBER_CODE argument into vm.orderId. initView
 * builds the adapter: a footer tile launches the image picker, items can be dragged to reorder,
 * and the close icon removes an item. After every add or removal the adapter's list is posted to
 * vm.images, which keeps the view model in step with what is shown.
 */
package com.ixdelix.app.app.shop.orderevaluate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ShopFragmentOrderCommentBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.safeList

@Route(path = "/ixdelix/shop/OrderComment")
class OrderCommentFragment : MBaseFragment<ShopFragmentOrderCommentBinding>() {

    override fun getLayoutResId(): Int = R.layout.shop_fragment_order_comment

    /**
     * Fetched from the activity under the key "OrderEvaluateVm", so other fragments of the same
     * activity that use this key share the same instance and its orderId and images.
     */
    private val vm by lazy {
        ViewModelProviders.of(activity!!).get("OrderEvaluateVm", OrderEvaluateVm::class.java)
    }

    companion object {}

    override fun getHeaderTitle(): String = ""

    override fun customHeaderType(): LBaseFragment.CustomHeader = LBaseFragment.CustomHeader.LINEAR

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        vm.orderId = arguments?.getString("ARG_NUMBER_CODE").safe()
    }

    val mAdapter by lazy { ImageAddAndDragAdapter() }

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        initAdapter()
    }

    @SuppressLint("")
    private fun initAdapter() {
        mAdapter.addFooterView(
                layoutInflater.inflate(
                        R.layout.shop_header2_evaluate,
                        binding.recyclerView,
                        false
                )
                        .apply {
                            setOnClickListener {
                                // The value 9 - mAdapter.data.size shrinks as images are added;
                                // for example, three held images give 6. The last argument, 66,
                                // matches the requestCode that onActivityResult checks.
                                ImageSelectorActivity.start(
                                        this@OrderCommentFragment,
                                        1,
                                        9 - mAdapter.data.size,
                                        1,
                                        true,
                                        true,
                                        false,
                                        2,
                                        4,
                                        66
                                )
                            }
                        }
        )
        // Makes the footer lay out as a grid cell beside the images instead of as a separate
        // full-width row.
        mAdapter.setFooterViewAsFlow(true)
        mAdapter.bindToRecyclerView(binding.recyclerView)
        // ItemTouchHelper drives the adapter's onItemDragMoving through this callback, and
        // enableDragItem below hands the same helper to the adapter so items can start a drag.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // 开启拖动
        mAdapter.enableDragItem(itemTouchHelper)
        mAdapter.notifyDataSetChanged()
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                com.hyphenate.easeui.R.id.iv_close -> {
                    // After the tapped image is removed, the remaining list is posted so that
                    // vm.images matches the adapter.
                    mAdapter.remove(position)
                    vm.images.postValue(mAdapter.data)
                }
            }
        }
    }

    override fun setUpBinding(binding: ShopFragmentOrderCommentBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = vm
    }


    override fun initViewModelCallback() {
        super.initViewModelCallback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results for request 66 are handled; the returned "outputList" paths are appended
        // after the existing images and the whole list is posted to the view model.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            val pathList = data?.getStringArrayListExtra("outputList")
                    ?.toList()
                    .safeList()
            mAdapter.addData(pathList)
            vm.images.postValue(mAdapter.data)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
