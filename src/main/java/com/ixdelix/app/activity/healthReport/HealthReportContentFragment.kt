/*
 * Renders one health report as a vertical list of data rows and opens a paged detail screen when a
 * row is tapped. The view model is taken from the host activity under a key built from
 * childFragmentKey, which initVariable reads from the arguments. The userInfo observer fills the
 * mask name, and each non-null evaluationResultStateBean triggers setUpListItems. setUpListItems
 * clears the list, itemBeanList and addItemIndex, then calls addItem for eleven fields in a fixed
 * order, so the shown rows and itemBeanList always line up.
 */
package com.ixdelix.app.activity.healthReport

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.app.databinding.FragmentHealthReportContentBinding
import com.ixdelix.app.databinding.ItemHealthReportDataBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.binding.inflateBinding

class HealthReportContentFragment : MBaseFragment<FragmentHealthReportContentBinding>() {
    // Shared with the host activity; the key gets the child key appended when one is set
    private val reportViewModel: HealthReportViewModel by lazy {
        // The key is fixed on first access, so initVariable must set childFragmentKey before
        // anything touches reportViewModel; key 2 gives "HealthReportViewModel2", while -1 gives
        // the bare name.
        ViewModelProviders.of(activity!!).get("HealthReportViewModel" + if (childFragmentKey >= 0) "$childFragmentKey" else "", HealthReportViewModel::class.java)
    }
    override fun getViewModel() = reportViewModel
    var childFragmentKey = -1

    var itemBeanList = arrayListOf<HealthReportItemBean>()
    /**
     * Count of rows added since the last rebuild, which equals the position the next added bean
     * will take in itemBeanList.
     */
    var addItemIndex = 0

    private fun setUpListItems(bean: HealthReportAnalyzeResultBean?) {
        binding.list.removeAllViews()
        itemBeanList.clear()
        addItemIndex = 0

        // Null fields are skipped by addItem without advancing addItemIndex, so if only
        // weightStateText and fatIndex exist they get indices 0 and 1.
        addItem(bean?.weightLevelStateText, addItemIndex)
        addItem(bean?.weightStateText, addItemIndex)
        addItem(bean?.fatPercentageStateText, addItemIndex)
        addItem(bean?.fatWeightStateText, addItemIndex)
        addItem(bean?.visceralFatPercentageStateText, addItemIndex)

        addItem(bean?.proteinWeightStateText, addItemIndex)
        addItem(bean?.waterWeightStateText, addItemIndex)
        addItem(bean?.fatIndex, addItemIndex)
        addItem(bean?.muscleWeightStateText, addItemIndex)
        addItem(bean?.boneMuscleWeightStateText, addItemIndex)
        addItem(bean?.boneWeightStateText, addItemIndex)
    }

    fun addItem(bean: HealthReportItemBean?, index: Int) {
        if (bean != null) {
            val itemBinding: ItemHealthReportDataBinding = itemLayoutResId.inflateBinding(layoutInflater, binding.list, false) as ItemHealthReportDataBinding
            itemBinding.title.text = bean.title
            itemBinding.tValue.text = bean.value
            itemBinding.tUnit.text = bean.unit
            itemBinding.hit.text = bean.hint
            // Rows stay clickable unless isJustShare is exactly true; a null value counts as not
            // sharing.
            if (reportViewModel.isJustShare.value != true) {
                itemBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The listener holds itemBeanList itself rather than a snapshot, so by
                        // click time it contains every row of this build and index points at this
                        // bean.
                        HealthReportItemDetailFragment.intentTo(this@HealthReportContentFragment, itemBeanList, index)
                    }
                })
            }
            itemBinding.setHealthReport(bean)
            itemBinding.root.tag = bean
            binding.list.addView(itemBinding.root)
            // A 1dp full-width separator follows every row, including the last one.
            binding.list.addView(View(activity!!).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(1))
                setBackgroundResource(R.drawable.beijingyanshen_q1q1q1)
            })
            itemBeanList.add(bean)
            addItemIndex += 1
        }
    }

    val itemLayoutResId get() = R.layout.item_health_report_data

    override fun getLayoutResId(): Int = R.layout.fragment_health_report_content

    override fun setUpBinding(binding: FragmentHealthReportContentBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = reportViewModel
        binding?.lifecycleOwner = this
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // A missing argument leaves the key at -1, which selects the unkeyed view model.
        childFragmentKey = (this.arguments?.getInt("ARG_KEY", -1)).getIntOrDefault(-1)
    }

    override fun initView() {
        super.initView()
        binding.tvWarning.movementMethod = LinkMovementMethod.getInstance();//设置超链接可以点击
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        reportViewModel.userInfo.observe(this, Observer { binding.maskView.setName(it?.nickname.orDefault()) })

        reportViewModel.evaluationResultStateBean.observe(this, androidx.lifecycle.Observer {
            // A null result leaves the previously built rows in place.
            if (it != null) {
                setUpListItems(it)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
