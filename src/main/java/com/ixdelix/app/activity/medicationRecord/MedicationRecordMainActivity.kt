/*
 * Shows two tabs under a tab layout: a PharmacyFragment built with Type 1 and the launch intent's
 * user_id, and a DoctorOrderedFragment. It also wires a back button and a right-hand button that
 * opens CommonMedicineActivity. setUpBinding attaches the lazily created view model to the layout.
 * getUserId returns a field that starts at 0 and changes only through setUserId.
 */
package com.ixdelix.app.activity.medicationRecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityMedicationRecordMainBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.tangba.activity.CommonMedicineActivity
import com.ixdelix.tangba.activity.fragment.PharmacyFragment

/**
 * 存放用药记录
 */
@Route(path = "/ixdelix/function/MedicationRecordMainActivity")
class MedicationRecordMainActivity : MBaseActivity<ActivityMedicationRecordMainBinding>() {
    companion object {
        /**
         * Starts the screen without a user_id extra, so the pharmacy tab then receives 0.
         */
        fun intentTo(activity: Activity) {
            val intent = Intent(activity, MedicationRecordMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Created on first access and fetched under a fixed key from this activity's
     * ViewModelProvider.
     */
    val viewModel: MedicationRecordMainViewModel by lazy {
        ViewModelProviders.of(this).get("MedicationRecordMainViewModel", MedicationRecordMainViewModel::class.java)
    }
    private var userId: Int = 0

    private fun getPharmacyFragment(): PharmacyFragment {
        val pharmacyFragment = PharmacyFragment()
        val bundle = Bundle()
        bundle.putInt("Type", 1)
        // Read from the intent, not from the userId field, and a missing extra gives 0.
        bundle.putInt("user_id", intent.getIntExtra("user_id", 0))
        pharmacyFragment.arguments = bundle
        return pharmacyFragment
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_medication_record_main
    }

    override fun setUpBinding(binding: ActivityMedicationRecordMainBinding?) {
        super.setUpBinding(binding)
        CommonUtils.setLightMode(this)
        binding?.viewModel = viewModel
    }

    override fun initView() {
        super.initView()
        val fragments = arrayOf<Fragment>(getPharmacyFragment(), DoctorOrderedFragment())
        // Titles and fragments are paired by array position, so 我的记录 shows the pharmacy fragment
        // and 医生嘱咐 shows DoctorOrderedFragment.
        binding.tabLayout.setUpFragments(arrayOf("我的记录", "医生嘱咐"), supportFragmentManager, fragments, binding.container, 0)
        binding.btnBack.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener {
            val intent = Intent(this, CommonMedicineActivity::class.java)
            intent.putExtra("common_enter_type", 0)
            startActivity(intent)
        }
    }

    fun setUserId(userId: Int) {
        this.userId = userId
    }
}
