/*
 * Collects a nickname and a birthday into the ImproveViewModel taken from the activity, submits
 * them, and on success replaces the content container with GenderFragment. initView sets the date
 * listener and then calls initData, which observes userLiveData to fill the picker, the name and
 * the next button's state, and then initEvent, which wires the keyboard, length and next-button
 * handlers. The name field shows a placeholder made of idPrefix plus the user id when it is empty.
 * A global layout listener clears that placeholder when the soft keyboard rises and puts it back
 * when the keyboard closes on an empty field.
 */
package com.ixdelix.loginmodule.ui.create.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.improve.ImproveViewModel
import com.dratavan.android.lib.app.LBaseFragment
import kotlinx.android.synthetic.main.login_fragment_birthday.*

class BirthdayFragment : LBaseFragment() {

    // Looked up through the hosting activity, the same way GenderFragment gets its view model.
    private val viewModel by lazy {
        activity?.getViewModel(ImproveViewModel::class.java)
    }

    private val userId by lazy { UserConfigProvider.getInstance().getUserId() }

    private val idPrefix = "ID："

    // The first date-change callback only clears this flag, so the button keeps the state initData
    // gave it; every later callback enables the button.
    private var ignoreNextDateChange = true

    override fun getLayoutResId() = R.layout.login_fragment_birthday

    private var lastKeyboardHeight = 0
    private val keyboardThreshold = 300 // 键盘弹出超过 300px 才确认是键盘弹出
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun initEvent() {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            this@BirthdayFragment.activity!!.window.decorView.getWindowVisibleDisplayFrame(rect)
            // Keyboard height is the root height minus the visible frame's bottom minus the
            // navigation bar, e.g. 2400 - 1500 - 100 = 800 (above 300, so shown), or 2400 - 2300 -
            // 100 = 0 (closed).
            val softInputHeight =
                    this@BirthdayFragment.activity!!.window.decorView.rootView.height - rect.bottom -
                            ScreenUtils.getNavigationBarHeight(context)

            // Skipping unchanged heights stops setText and requestFocus from running on every
            // layout pass.
            if (lastKeyboardHeight == softInputHeight) return@OnGlobalLayoutListener // 键盘状态未发生变化

            // Heights from 1 to 300 match neither branch, but lastKeyboardHeight is still updated
            // to them below.
            if (softInputHeight > keyboardThreshold) {
                // 键盘已弹出
                if (login_create_edit_username.text.toString().trim() == idPrefix + userId) {
                    login_create_edit_username.setText("")
                }
            } else if (softInputHeight <= 0) {
                //  收起键盘
                val lastInputName = login_create_edit_username.text.toString().trim()
                if (lastInputName.isEmpty()) {
                    login_create_edit_username.setText(idPrefix + userId)
                }
                // Gives focus to the birthday picker once the keyboard is gone.
                login_create_wdpv_birthday.requestFocus()
            }

            lastKeyboardHeight = softInputHeight // 更新键盘高度
        }
        // Kept in a field so onDestroyView can remove it.
        layoutListener = listener
        login_create_edit_username.viewTreeObserver.addOnGlobalLayoutListener(listener)

        login_create_edit_username.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // 监听长度
                val inputText = s.toString()
                // The placeholder is exempt from the limit. Other text longer than 8 characters
                // loses its last character, and since that delete fires afterTextChanged again,
                // pasted text of 10 characters shrinks to 9 and then 8.
                if (inputText != idPrefix + userId) {
                    if (inputText.length > 8) s.delete(inputText.length - 1, inputText.length)
                }
            }
        })

        login_create_next_1.setOnClickListener {
            MobclickBean.onEvent("PI394_name_next_step")
            var telephone = login_create_edit_username.text.toString()
            // A field still showing the placeholder submits the bare user id as the name.
            telephone = if (telephone == idPrefix + userId) {
                telephone.replace(idPrefix, "")
            } else {
                telephone
            }
            // The special-character check runs on the untrimmed text; trimming happens only after
            // it passes.
            if (StringUtils.containsSpecialChar(telephone)) {
                showToast("昵称只能使用中文、字母、数字，请修改")
            } else {
                telephone = telephone.trim()
                viewModel?.setNickName(telephone)
                // 提交
                viewModel?.submitUserInfo()?.observeSafely()
                    ?.abortExceptionSubscribe {
                        MobclickBean.onEvent("PI_success_next_Step")
                        activity?.supportFragmentManager
                            ?.beginTransaction()
                            ?.replace(R.id.content, GenderFragment(), GenderFragment::class.java.simpleName)
                            ?.addToBackStack(GenderFragment::class.java.simpleName)
                            ?.commit()
                        MobclickBean.onEvent("PI394_name_success_next_Step")
                    }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        viewModel?.userLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null && viewModel != null) {
                // The next button starts disabled when the stored birthday is invalid; later
                // picker changes enable it.
                login_create_next_1.isEnabled =
                        !viewModel!!.isInvalidBirthday(viewModel!!.getBirthday(it))

                login_create_wdpv_birthday.setCalendar(
                        viewModel!!.getBirthdayCalendar(it))

                val inputUserName = viewModel?.getNickName()
                // A stored nickname is shown unless it is null, empty or equal to the bare user
                // id; those cases show the placeholder instead.
                if (inputUserName != userId && null != inputUserName && inputUserName.isNotEmpty()) {
                    login_create_edit_username.setText(inputUserName)
                } else {
                    login_create_edit_username.setText(idPrefix + userId)
                }
            }
        })
    }

    override fun initView() {
        MobclickBean.onEvent("perfect394_information_nameUV")
        // Month and day are joined without zero padding, e.g. "2000-3-7".
        login_create_wdpv_birthday.setOnDateChangedListener { year, month, day ->
            viewModel?.setBirthday("$year-$month-$day")

            if (!ignoreNextDateChange) {
                login_create_next_1.isEnabled = true
            } else {
                ignoreNextDateChange = false
            }
        }

        initData()
        initEvent()
    }

    override fun onResume() {
        super.onResume()

        val user = login_create_edit_username
        // Returns unless the field exists and is empty, so existing text is never overwritten
        // here.
        if (user?.text?.toString()?.isEmpty() != true) {
            return
        }

        // With no user id the field is left empty rather than showing the prefix alone.
        if (userId.isNullOrEmpty()) {
            user.setText("")
        } else {
            user.setText(idPrefix + userId)
        }
    }

    override fun onDestroyView() {
        layoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()

    }
}
