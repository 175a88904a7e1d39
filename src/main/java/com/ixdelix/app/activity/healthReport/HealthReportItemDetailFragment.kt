/*
 * Shows a list of health report items as swipeable pages, each drawing a colored level scale with
 * one or two rows of boundary labels. A caller uses intentTo to pass the beans and a start index;
 * initVariable reads them back from the arguments, and initView installs EvaluationPageAdapter and
 * jumps to that index. The adapter builds every page from scratch in instantiateItem. Because the
 * page root is returned as the key object, isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package com.ixdelix.app.activity.healthReport

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.ixdelix.app.R
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.app.databinding.FragmentHealthReportItemDetailBinding
import com.ixdelix.app.databinding.HealthreportLayoutColorsIndicatatItemViewBinding
import com.ixdelix.app.databinding.HealthreportLayoutDetailBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.binding.inflateBinding
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.utils.ResourceUtils

class HealthReportItemDetailFragment : MBaseFragment<FragmentHealthReportItemDetailBinding>() {
    companion object {

        const val ARG_HEALTH_ITEM_BEANS = "ARG_HEALTH_ITEM_BEANS"
        const val ARG_HEALTH_ITEM_BEANS_INDEX = "ARG_HEALTH_ITEM_BEANS_INDEX"
        fun intentTo(fragment: Fragment, itemBeans: List<HealthReportItemBean>, index: Int) {
            // The list and index go in under the same keys initVariable reads, and
            // LBaseActivity.createIntent receives this fragment class with
            // IxdelixCupertinoTitleActivity as its host.
            val bundle = mapOf(ARG_HEALTH_ITEM_BEANS to itemBeans, ARG_HEALTH_ITEM_BEANS_INDEX to index)
            val intent = LBaseActivity.createIntent(fragment.activity!!
                    , HealthReportItemDetailFragment::class.java
                    , IxdelixCupertinoTitleActivity::class.java
                    , bundle)
            fragment.startActivity(intent)
        }
    }

    var itemBeans: List<HealthReportItemBean>? = null
    var itemIndex = 0

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        itemBeans = (this.arguments?.get(ARG_HEALTH_ITEM_BEANS)) as List<HealthReportItemBean>?
        itemIndex = (this.arguments?.getInt(ARG_HEALTH_ITEM_BEANS_INDEX)).getIntOrDefault()
    }

    override fun initView() {
        super.initView()
        val itemBeans = this.itemBeans
        // Without beans no adapter is set and the pager stays empty; the current item is set after
        // the adapter so that it refers to an existing page.
        if (itemBeans != null) {
            binding.page.adapter = EvaluationPageAdapter(activity!!, itemBeans);
            binding.page.currentItem = itemIndex
        }
    }

    override fun getLayoutResId(): Int
        = R.layout.fragment_health_report_item_detail
    override fun getHeaderTitle(): String?
        = "数据详情"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class EvaluationPageAdapter(private val context: Context, private val listBean: List<HealthReportItemBean>)
        : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return listBean.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val bean = listBean.get(position);
            val itemBinding: HealthreportLayoutDetailBinding = R.layout.healthreport_layout_detail.inflateBinding(layoutInflater, null, false) as HealthreportLayoutDetailBinding
            itemBinding.item = bean
            // True when each boundary label has its own color bar; otherwise the end labels get
            // half width so that the inner labels sit on the seams between bars.
            var isHadHintToColorMap = bean.getExtentValues().size == bean.getHintColors().size
            var i = 0
            // One equal-weight bar is added per hint color, and the bar whose index equals
            // bean.level is replaced by the inflated indicator view in the same color; for
            // example, 4 colors and level 2 give plain bars at 0, 1 and 3. A level outside the
            // color range shows no indicator.
            for (color in bean.getHintColors()) {

                val divider: View?
                if (i != bean.level) {
                    divider = View(activity!!).apply {
                        layoutParams = LinearLayout.LayoutParams(0, CommonUtils.dpToPx(5), 1.0f)
                        setBackgroundColor(ResourceUtils.getColor(activity!!, color))
                    }
                } else {
                    val colorIndicatorItemBinding: HealthreportLayoutColorsIndicatatItemViewBinding = R.layout.healthreport_layout_colors_indicatat_item_view.inflateBinding(layoutInflater, null, false) as HealthreportLayoutColorsIndicatatItemViewBinding
                    colorIndicatorItemBinding.item = bean
                    colorIndicatorItemBinding.colorIndicator.setBackgroundColor(ResourceUtils.getColor(activity!!, color))
                    divider = colorIndicatorItemBinding.root.apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                }
                itemBinding.topLayout.addView(divider)
                i++
            }

            var j = 0
            for (text in bean.getExtentValues()) {
                // With 3 colors and 4 values the weights are 0.5, 1, 1 and 0.5, summing to 3 like
                // the bars, so the two middle labels centre on the bar borders and the end labels
                // align to start and end. A single unmatched value gets weight 0.5 and START
                // gravity.
                val textView = if (!isHadHintToColorMap && (j == 0 || j == bean.getExtentValues().size - 1)) {
                    TextView(activity!!).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f)
                        gravity = if (j == 0) Gravity.START else Gravity.END
                    }
                } else {
                    TextView(activity!!).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                        gravity = Gravity.CENTER
                    }
                }
                textView.textSize = 9f
                textView.text = text
                itemBinding.middleLayout.addView(textView)
                j++
            }

            // The second label row is checked against the colors on its own, so the two label rows
            // may use different layouts.
            isHadHintToColorMap = bean.getExtentValues2().size == bean.getHintColors().size
            var k = 0
            for (text in bean.getExtentValues2()) {
                val textView = if (!isHadHintToColorMap && (k == 0 || k == bean.getExtentValues2().size - 1)) {
                    TextView(activity!!).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f)
                        gravity = if (k == 0) Gravity.START else Gravity.END
                    }
                } else {
                    TextView(activity!!).apply {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                        gravity = Gravity.CENTER
                    }
                }
                textView.textSize = 9f
                textView.text = text
                itemBinding.bottomLayout.addView(textView)
                k++
            }
            // Nothing is cached, so a page that is destroyed and later shown again is inflated
            // anew.
            val layout = itemBinding.root
            container.addView(layout)
            return layout
        }
    }
}
