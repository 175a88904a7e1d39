/*
 * Asks why the user wants to close the account, then hands off to CancelAccountVerifyActivity. A
 * fixed list of reasons is shown through CancelAccountReasonAdapter, and a free-text field counts
 * its characters as the user types. checkEnable keeps the next button enabled only while a reason
 * is ticked or the text has non-blank content. It runs after setup, on every text change and on
 * every checkbox click. Pressing next passes on the ticked titles and the raw text.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.adapter.CancelAccountReasonAdapter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CancelAccountReasonBean

class CancelAccountReasonActivity : BaseLifeActivity() {
    /**
     * Holds the check state of each reason. checkEnable and the next button read it back through
     * getData.
     */
    private var cancelAccountReasonAdapter = CancelAccountReasonAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account_reason)
        CommonUtils.setLightMode(this, R.color.white, 0)
        initView()
        initData()
        checkEnable()
    }

    /**
     * Because the text is trimmed, a field holding only spaces, such as "   ", does not enable the
     * button by itself.
     */
    private fun checkEnable() {
        findViewById<Button>(R.id.next_step).isEnabled =
                cancelAccountReasonAdapter.getData().any { it.isCheck } || findViewById<EditText>(R.id.reason_et).text.toString().trim().isNotEmpty()
    }

    private fun initData() {
        // Every reason starts unchecked and the text starts empty, so the button begins disabled
        // until the user acts.
        val list = arrayListOf<CancelAccountReasonBean>().apply {
            add(CancelAccountReasonBean(title = "更换手机号，这个手机号不使用了", isCheck = false))
            add(CancelAccountReasonBean(title = "安全、隐私顾虑", isCheck = false))
            add(CancelAccountReasonBean(title = "不想再使用轻塑了", isCheck = false))
            add(CancelAccountReasonBean(title = "不知道轻塑APP是干什么的", isCheck = false))
            add(CancelAccountReasonBean(title = "使用了比轻塑更好用的APP", isCheck = false))
            add(CancelAccountReasonBean(title = "已经减脂成功了，不需要了", isCheck = false))
            add(CancelAccountReasonBean(title = "推销商品，受到了骚扰", isCheck = false))
        }
        findViewById<RecyclerView>(R.id.reason_list).run {
            adapter = cancelAccountReasonAdapter
        }
        cancelAccountReasonAdapter.setData(list)
    }

    private fun initView() {
        // The layout manager is set here and the adapter in initData, both before setData fills
        // the list.
        findViewById<RecyclerView>(R.id.reason_list).run {
            layoutManager = LinearLayoutManager(this@CancelAccountReasonActivity)
        }
        findViewById<ImageButton>(R.id.btn_back).run {
            setOnClickListener { finish() }
        }
        findViewById<Button>(R.id.next_step).run {
            setOnClickListener {
                // Collects the titles of ticked reasons in list order. If the user only typed
                // text, an empty list is still passed on.
                val reason = arrayListOf<String>()
                cancelAccountReasonAdapter.getData().forEach {
                    if (it.isCheck) {
                        reason.add(it.title)
                    }
                }
                // Returns without navigating when no reason is ticked and the field is empty.
                if (reason.size == 0 && this@CancelAccountReasonActivity.findViewById<EditText>(R.id.reason_et).text.toString().isEmpty()) {
                    return@setOnClickListener
                }
                CancelAccountVerifyActivity.startActivity(
                        this@CancelAccountReasonActivity,
                        reason,
                        this@CancelAccountReasonActivity.findViewById<EditText>(R.id.reason_et).text.toString()
                )
            }
        }
        findViewById<EditText>(R.id.reason_et).apply {
            addTextChangedListener(MyTextWatcher {
                checkEnable()
                // Shows the current length; for example, 12 typed characters give "12/50字".
                this@CancelAccountReasonActivity.findViewById<TextView>(R.id.tv_diary_size).text = "${it.toString().length}/50字"
            })
        }
        // Re-checks the button each time a reason's checkbox is clicked, so unticking the last
        // reason with empty text disables it again.
        cancelAccountReasonAdapter.setOnCbClickListener {
            checkEnable()
        }

    }

    /**
     * Turns TextWatcher into a single callback that runs after each change. The other two hooks do
     * nothing.
     */
    inner class MyTextWatcher(var onTextChange: ((Editable) -> Unit)?) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable or a null callback skips the call.
            editable?.let { onTextChange?.invoke(it) }
        }
    }
}
