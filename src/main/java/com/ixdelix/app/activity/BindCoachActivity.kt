/*
 * Screen for binding a coach. The view model is handed to the data binding, and every edit of the
 * input box is pushed into it. initView sets up the title bar with a back action and applies
 * StringUtils' filter to the phone box. initViewModelCallback installs the watcher that updates
 * bindResult and dealerCode.
 */
package com.ixdelix.app.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityBindCoachLayoutBinding
import com.ixdelix.app.model.BindCoachViewModel
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.StringUtils
import com.dratavan.android.lib.extension.safe

class BindCoachActivity : MBaseActivity<ActivityBindCoachLayoutBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_bind_coach_layout
    }

    /**
     * The view model is created on first use and scoped to this activity by ViewModelProviders.
     */
    private val viewModel: BindCoachViewModel by lazy {
        ViewModelProviders.of(this).get(BindCoachViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        setLightMode()
        val titleLayout = findViewById<View>(R.id.title_bar)
        titleLayout.findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener { finish() }
        (titleLayout.findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_text_tittle) as TextView).text = "我的管理师"
        //限制输入字数
        val textBox = findViewById<EditText>(R.id.et_phone_number)
        StringUtils.setSpecialCharFilter(textBox, 11)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // bindResult is true only when the untrimmed text is exactly 11 chars. For
                // example, "1380013800 " has a trailing space, so it gives true, while dealerCode
                // below gets the 10-char trimmed value.
                viewModel.bindResult.value = s.toString().safe().length == 11

                var text = s.toString().safe()

                viewModel.dealerCode = text.trim()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun setUpBinding(dataBinding: ActivityBindCoachLayoutBinding?) {
        super.setUpBinding(dataBinding)
        dataBinding?.apply {
            viewModel = this@BindCoachActivity.viewModel
            // A lifecycle owner lets LiveData used in the layout push its changes into the bound
            // views.
            lifecycleOwner = this@BindCoachActivity
        }
    }
}
