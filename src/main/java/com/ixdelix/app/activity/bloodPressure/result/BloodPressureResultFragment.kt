/*
 * Shows one blood-pressure record. getInstance stores a user marker and the record id in the
 * arguments, and loadData passes them to BloodPressureResultViewModel.requestData. The success and
 * error callbacks wired in initView then either put the detail into the binding or show a toast.
 */
package com.ixdelix.app.activity.bloodPressure.result

import android.os.Bundle
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentBloodPressureResultBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast

/**
 * 血压测量结果：按记录 id 加载一条血压记录并显示（user_id 为 -1 时是自己的记录）
 */
class BloodPressureResultFragment : MBaseFragment<FragmentBloodPressureResultBinding>() {

    private val viewModel by lazy { BloodPressureResultViewModel() }

    override fun getLayoutResId(): Int = R.layout.fragment_blood_pressure_result

    override fun setUpBinding(binding: FragmentBloodPressureResultBinding?) {
        binding?.viewModel = viewModel
    }

    override fun initView() {
        super.initView()
        viewModel.requestSuccess = { binding.detail = it }
        viewModel.requestError = { showToast(it) }
    }

    override fun loadData() {
        super.loadData()
        // A missing item id becomes 0 and a missing user id becomes -1. With no arguments at all,
        // null is passed as the user id.
        viewModel.requestData(arguments?.getInt(ITEM_ID) ?: 0, arguments?.getInt(USER_ID, -1))
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val ITEM_ID = "item_id"

        /**
         * last_for_data is stored under user_id and testRecordId under item_id.
         */
        fun getInstance(last_for_data: Int, testRecordId: Int) = BloodPressureResultFragment().apply {
            arguments = Bundle().apply {
                putInt(USER_ID, last_for_data)
                putInt(ITEM_ID, testRecordId)
            }
        }
    }
}
