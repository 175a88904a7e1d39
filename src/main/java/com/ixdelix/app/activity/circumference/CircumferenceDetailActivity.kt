/*
 * Shows one circumference record. The record id from the launch intent goes to
 * CircumferenceDetailViewModel, and its userDimensionsDetail and isError LiveData move a
 * PageWrapper between loading, content and error states. Once data arrives it is bound to the
 * layout, and the waist and hip changes are colored by sign. The hint views appear only when a
 * health tip exists. The right-hand button replaces this screen with the editing screen and passes
 * the loaded record along.
 */
package com.ixdelix.app.activity.circumference

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityCircumferenceDetailBinding
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.dratavan.android.lib.extension.getColorCompat
import kotlinx.android.synthetic.main.activity_circumference_detail.*

class CircumferenceDetailActivity : MBaseActivity<ActivityCircumferenceDetailBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones initView reads; isFromList true hides
         * the right-hand button.
         */
        fun intentTo(activity: Activity, userDimensionId: Int, isFromList: Boolean) {
            val intent = Intent(activity, CircumferenceDetailActivity::class.java)
            intent.putExtra("CircumferenceId", userDimensionId)
            intent.putExtra("isFromList", isFromList)
            activity.startActivity(intent)
        }
    }

    // Built lazily on first use, which must come after the layout is set because root_view is
    // looked up through the synthetic view accessors.
    private val pageWrapper: PageWrapper by lazy { PageWrapper.with(root_view).build() }
    override fun getLayoutResId(): Int = R.layout.activity_circumference_detail
    val viewModel: CircumferenceDetailViewModel by lazy { ViewModelProviders.of(this).get("CircumferenceDetailViewModel", CircumferenceDetailViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    private fun TextView.initTextColor(value: Float) {
        text = value.toString()
        when {
            value == 0f -> {
                setTextColor(getColorCompat(this@CircumferenceDetailActivity, R.color.text_gray))
            }
            value > 0 -> {
                setTextColor(getColorCompat(this@CircumferenceDetailActivity, R.color.b_color_red))
                text = "+$text"
            }
            else -> {
                setTextColor(getColorCompat(this@CircumferenceDetailActivity, R.color.b_color_primary))
            }
        }
    }

    // Colors and underlines the first occurrence of replaceStr within str
    private fun isContainsReplaceColor(strBuilder: SpannableStringBuilder, str: String, replaceStr: String) {
        strBuilder.setSpan(ForegroundColorSpan(getColorCompat(this@CircumferenceDetailActivity, R.color.b_color_primary)), str.indexOf(replaceStr), str.indexOf(replaceStr) + replaceStr.length, 1)
        strBuilder.setSpan(UnderlineSpan(), str.indexOf(replaceStr), str.indexOf(replaceStr) + replaceStr.length, 1)
    }

    // Highlights the disease names mentioned in the bottom hint
    private fun setBottomTextColor() {
        val healthTipString = binding.bottomHintTv.text.toString().trim()
        val strBuilder = SpannableStringBuilder()
        strBuilder.append(binding.bottomHintTv.text.toString().trim())
        if (healthTipString.contains("心脏疾病") || healthTipString.contains("糖尿病")) {
            isContainsReplaceColor(strBuilder, healthTipString, "糖尿病")
            isContainsReplaceColor(strBuilder, healthTipString, "心脏疾病")
            binding.bottomHintTv.text = strBuilder
        }
    }

    override fun initView() {
        super.initView()
        // Missing extras fall back to id 0 and isFromList false.
        val userDimensionId = intent.getIntExtra("CircumferenceId", 0)
        val isFromList = intent.getBooleanExtra("isFromList", false)

        binding.rightTv.visibility = if (isFromList) View.GONE else View.VISIBLE
        viewModel.getUserDimensionsDetail(userDimensionId)
        binding.backIv.setOnClickListener { finish() }
        // finish does not stop this handler, so the editing screen still starts; its bean extra is
        // null if the detail has not loaded yet.
        binding.rightTv.setOnClickListener {
            this.finish()
            val intent2 = Intent(this, AbdominalCircumferenceActivity::class.java)
            intent2.putExtra("bean", viewModel.userDimensionsDetail.value?.data)
            intent2.putExtra("id", userDimensionId)
            startActivity(intent2)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Loading shows until the first detail or error arrives; LiveData hands its latest value
        // to a newly active observer, so a response set earlier is not lost.
        pageWrapper.showLoading()
        viewModel.userDimensionsDetail.observe(this, Observer {
            pageWrapper.showContent()
            binding.bean = it?.data
            // These lines rely on the response carrying data, since binding.bean is dereferenced;
            // 0f is passed as the fallback value for each difference.
            binding.waistCompareTv.initTextColor(binding.bean!!.diffWaistAbdomenLine.getFloatOrDefault(0f))
            binding.hipCompareTv.initTextColor(binding.bean!!.diffHipline.getFloatOrDefault(0f))
            // A null or empty healthTip hides the center and bottom hint views together.
            binding.centerHintTv.visibility = if (it?.data?.healthTip.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bottomHintTv.visibility = if (it?.data?.healthTip.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        viewModel.isError.observe(this, Observer {
            pageWrapper.showError()
        })
    }

    override fun setUpBinding(binding: ActivityCircumferenceDetailBinding?) {
        super.setUpBinding(binding)
        // Giving the binding the view model and this lifecycle owner lets layout expressions
        // follow LiveData updates.
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        CommonUtils.setLightMode(this@CircumferenceDetailActivity)
    }
}
