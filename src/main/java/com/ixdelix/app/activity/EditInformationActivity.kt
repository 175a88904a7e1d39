/*
 * An activity that edits the current user's profile. It keeps two copies of the user loaded
 * through UserInfoViewModel: `userBean` holds the values as loaded, and `copyBean` is the clone
 * that every listener, picker and text field writes into. Leaving the screen by back press or the
 * back image compares the two; if they differ, it offers to save through `submitInfo`, which can
 * ask for confirmation before `submit`. `submit` copies the text fields, checks the dealer code
 * and calls `updateUser`, then maps the server's status and message codes to toasts, dialogs or
 * finishing. Nothing can be edited until the load observer has filled both beans.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.app.viewmodel.UserInfoViewModel
import com.ixdelix.app.databinding.ActivityEditingInformationBinding
import com.ixdelix.app.widget.CustomDatePicker
import com.ixdelix.app.widget.SelectVerticalRulerDialog
import com.ixdelix.app.widget.dialog.CoachSwitchDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserEntry
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.dratavan.android.lib.extension.getColorCompat
import org.greenrobot.eventbus.EventBus
import java.util.Date

class EditInformationActivity : BaseActivity() {
    private lateinit var binding: ActivityEditingInformationBinding
    /**
     * Clone edited by every input on this screen; it stays null until the load succeeds, so each
     * `copyBean?.` write before that is silently dropped.
     */
    private var copyBean: UserBean? = null
    /**
     * Values as loaded, used as the baseline for change detection and for every dealer_code
     * comparison.
     */
    private var userBean: UserBean? = null
    /**
     * Taken from the load result; it decides whether a dealer code change needs the coach switch
     * confirmation, and it is sent to `updateUser` as 1 or 0.
     */
    private var isConsulting: Boolean = false
    private val userInfoViewModel by lazy {
        getViewModel(UserInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_editing_information
        )
        StatusBarUtils.setColor(this, getColorCompat(com.just.agentweb.R.color.white), 0f)
        CommonUtils.setStatusBarDarkMode(this)
        initView()
        initData()
        initEvent()
    }

    /**
     * Public, like the other `startChose*` methods, so the layout can reach it through
     * `binding.activity`; the picked image comes back in `onActivityResult` under `REQUEST_IMAGE`.
     */
    fun startChoseAvatar() {
        ImageSelectorActivity.start(this, 1, 1, 2, true, false, true, 1, 1)
    }

    fun startChoseBirthday() {
        showEditBirthday()
    }

    /**
     * Opens the height ruler at the current edited height; the picked value goes back into
     * `copyBean` through the dialog callback in `showSelectDialog`.
     */
    fun startChoseHeight() {
        val verticalRulerType = SelectVerticalRulerDialog.VerticalRulerType.SELECT_TYPE_HEIGHT
        showSelectDialog(verticalRulerType, copyBean?.height.toString())
    }

    private fun initView() {}

    private fun initData() {}

    private fun initEvent() {
        // Starts the user load; every edit handler below depends on the beans this observer sets.
        userInfoViewModel.loadUserLiveData()
            .observe(this, observer)
        // Any checked id other than the two gender buttons leaves the gender as it was.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.female_btn) {
                copyBean?.gender = "f"
            } else if (checkedId == R.id.male_btn) {
                copyBean?.gender = "m"
            }
        }
        binding.shareToCoachCheckBox
            .setOnCheckedChangeListener { _, isChecked ->
                copyBean?.isShare_to_coach = isChecked
            }
        binding.backImage.setOnClickListener { cancel() }
    }

    private fun showConfirmReplaceCoachDialog() {
        // The callback receives the id of the clicked button: cancel closes the screen without
        // saving, and i_know resubmits with `isForce` true, so `submit` skips this dialog the
        // second time.
        CoachSwitchDialog(copyBean?.dealer_code ?: "", this) {
            if (it == com.hyphenate.easeui.R.id.cancel_btn) {
                finish()
            } else if (it == com.hyphenate.easeui.R.id.i_know_btn) {
                submit(true)
            }

        }.show()
    }

    private fun showEditBirthday() {
        val now = Date()
        // Latest selectable date is 7 years before today and the earliest is 99 years before; the
        // picker is built with `tenYear` as the lower bound and `fifteenYear` as the upper.
        val fifteenYear = DateUtils2.addYearsFormatted(-7, now)
        val mDateBirthday = DateFormatUtils.parseDate(
            "yyyy-MM-dd",
            copyBean?.birthdate
        )
        val tenYear = DateUtils2.addYearsFormatted(-99, now)
        // With a parsable birthdate the offset is 0, so the picker opens on that date; otherwise
        // -30 is passed along with the null date.
        val initDate =
            DateUtils2.addYearsFormatted(if (mDateBirthday == null) -30 else 0, mDateBirthday)
        // 日期选择器
        val medicineDatePicker = CustomDatePicker(
            this, object : CustomDatePicker.Callback {
                // Shows the picked text as it is, and stores a converted form of it in the edited
                // copy only.
                override fun onTimeSelected(time: String) {
                    // 用户选择后
                    binding.tvBirthday.text = time
                    // "yyyy 年 MM 月 dd 日"
                    // format string
                    copyBean?.birthdate = DateFormatUtils.convertFormat(
                        "",
                        "yyyy 年 MM 月 dd 日", time
                    )
                }
            }, tenYear, fifteenYear, initDate
        )
        // Date only, with wheels that wrap around, opened on the same initial date.
        medicineDatePicker.setTimeEnabled(false)
        medicineDatePicker.setLooping(true)
        medicineDatePicker.show(initDate)
    }

    fun cancel() {
        // Equal beans mean nothing was edited, so the screen closes directly.
        if (copyBean == userBean) {
            finish()
        } else {
            // The dialog's positive button goes through `submitInfo` to save, and its negative
            // button discards the edits.
            CustomNormalDialog(this).let {
                it.setTitle("资料已修改是否保存？")
                it.addPositiveButton { submitInfo() }
                it.addNegativeButton { finish() }
            }
        }
    }

    /**
     * Handles each state of the load; a null resource or a null status closes the screen. On
     * success, the edited clone and the original are stored separately, the views are bound to the
     * original, and the activity is bound so the layout can call its public methods.
     */
    val observer = Observer<Resource<UserEntry>> {
        if (it != null) {
            when (it.status) {
                Resource.STATUS.LOADING -> showLoading()
                Resource.STATUS.SUCCESS -> {
                    hideLoading()
                    copyBean = it.data?.userBean?.clone()
                    userBean = it.data?.userBean
                    isConsulting = it.data?.isConsult ?: false
                    binding.user = it.data?.userBean
                    binding.activity = this@EditInformationActivity
                }
                Resource.STATUS.ERROR -> {
                    hideLoading()
                    showToast(it.message)
                }
                Resource.STATUS.EMPTY -> hideLoading()
                null -> finish()
                else -> {
                }
            }
        } else {
            finish()
        }
    }

    /**
     * The current value is passed both as text and as a float for the ruler's start position.
     */
    private fun showSelectDialog(type: SelectVerticalRulerDialog.VerticalRulerType, select: String) {
        val selectVerticalRulerDialog = SelectVerticalRulerDialog(this,
            type,
            select,
            CommonUtils.parseFloatOrZero(select),
            object : SelectVerticalRulerDialog.VerticalRulerListener {
                override fun onSelectWeight(trim: String) {
                    // Strips "cm" and truncates to an int, so "172.6cm" becomes "172.6" and, once
                    // parsed to 172.6, ends as 172.
                    copyBean?.height = CommonUtils.parseFloatOrZero(
                        trim.replace("cm", "", false)
                    ).toInt()
                    binding.etEditHeight.text = copyBean?.height.toString()
                }
            })
        selectVerticalRulerDialog.show()
    }

    /**
     * The steps run in this order: copy the text fields into the clone, leave if nothing changed,
     * guard against missing beans, confirm a coach switch, validate the dealer code, then send the
     * update.
     */
    private fun submit(isForce: Boolean) {
        // A dealer code is read from its field only while the user has none, so an existing code
        // is never overwritten here.
        if (userBean?.dealer_code.isNullOrEmpty()) {
            copyBean?.dealer_code = binding.etEditCoachNum.text.toString().trim()
        }
        copyBean?.nickname = binding.etEditNick.text.toString().trim()
        if (copyBean == userBean) {
            finish()
            return
        }
        if (copyBean == null || userBean == null) {
            showToast("数据异常")
            finish()
            return
        }
        // While consulting, a changed dealer code that is a valid phone number first needs the
        // coach switch confirmation; that dialog re-enters here with `isForce` true.
        if (!isForce && isConsulting) {
            if (copyBean!!.dealer_code != userBean!!.dealer_code) {
                if (userInfoViewModel.isValidPhone(copyBean!!.dealer_code)) {
                    showConfirmReplaceCoachDialog()
                    return
                }
            }
        }
        // Any changed dealer code must pass `isValidPhone`; otherwise the screen stays open for
        // correction.
        if (copyBean!!.dealer_code != userBean!!.dealer_code) {
            if (!userInfoViewModel.isValidPhone(copyBean!!.dealer_code)) {
                showToast("请输入正确的管理师手机号")
                return
            }
        }
        // Both beans are sent so the view model receives the edited and the original values side
        // by side.
        userInfoViewModel.updateUser(copyBean!!,
            userBean!!,
            if (isConsulting) 1 else 0)
            .observe(this, Observer {
                if (it != null) {
                    when (it.status) {
                        Resource.STATUS.LOADING -> showLoading()
                        Resource.STATUS.SUCCESS -> {
                            hideLoading()
                            showToast("修改成功")
                            // The extra toast appears only when the result asks for the apply
                            // notice.
                            if (it.data != null && it.data!!.isShowApplyPop) {
                                showToast("申请消息已发送，请等待管理师审核！")
                            }
                            // Other screens are told about the change through EventBus and a
                            // broadcast before this one closes.
                            EventBus.getDefault().post(MessageBean(
                                MessageBean.EVENT_CHANGE_USER_INFO))
                            BroadcastManager
                                .sendBroadcast(this,
                                    Intent(),
                                    "BROADCAST_ACTION_REFRESH_USER_INFO"
                                )
                            finish()
                        }
                        Resource.STATUS.ERROR -> {
                            hideLoading()
                            // The error message is matched as a server code. Illegal word,
                            // duplicate nickname, unknown dealer and birthday range keep the
                            // screen open so the user can correct the input; the other codes close
                            // it.
                            when (it.message) {
                                "nickname-contain-illegalword" -> {
                                    CustomNormalDialog(this).let { dialog ->
                                        dialog.setTitle("昵称违规，不得包含:" + it.data?.illegalWord)
                                        dialog.addPositiveButton("确定") {
                                        }
                                    }
                                }
                                "nickname-already-exists" -> ToastUtils.showMessage("昵称已经存在")
                                "dealercode-already-been-set" -> {
                                    ToastUtils.showMessageRes(App.getApplicationInstance(),
                                        R.string.Dealercode_already_been_set)
                                    finish()
                                }
                                "dealer-not-found" -> ToastUtils.showMessageRes(App.getApplicationInstance(),
                                    R.string.Dealer_not_found)
                                "current-user-consulting" -> {
                                    ToastUtils.showMessage("用户处于咨询等待中或咨询中!")
                                    finish()
                                }
                                "生日不在允许范围内" -> {
                                    ToastUtils.showMessage("生日不在允许范围内")
                                }
                                else -> {
                                    showToast("修改资料失败")
                                    finish()
                                }
                            }

                        }
                        // An empty result or an unlisted status also closes the screen after
                        // hiding the loader.
                        Resource.STATUS.EMPTY -> {
                            hideLoading()
                            finish()
                        }
                        else -> {
                            hideLoading()
                            finish()
                        }
                    }
                } else {
                    hideLoading()
                    finish()
                }
            })
    }

    fun submitInfo() {
        // A true result from `importantInfoChange` puts a confirmation dialog in front of saving;
        // its negative button does nothing, so the user stays on the screen.
        if (userBean?.importantInfoChange(copyBean) == true) {
            CustomNormalDialog(this).let {
                it.setTitle("您正在修改资料，将会影响体脂秤检测数据")
                it.addPositiveButton {
                    submit(false)
                }
                it.addNegativeButton { }
            }
        } else {
            submit(false)
        }
    }

    /**
     * Back goes through the same unsaved-changes check as the back image.
     */
    override fun onBackPressed() {
        cancel()
    }


    fun changeCoachNumber() {
        // The coach change screen opens only when the user already has a dealer code, has not
        // edited it here, and is not a beauty-only user.
        if (TextUtils.isEmpty(userBean?.dealer_code)) {
            return
        }
        if (copyBean?.dealer_code != userBean?.dealer_code) {
            return
        }
        if (UserConfigProvider.getInstance().isBeautyUserOnly) {
            return
        }
        startActivity(Intent(this, ChangeCoachActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // result of the avatar image selector
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                // The selector returns its paths under "outputList"; the last one becomes the new
                // avatar.
                val result =
                    data?.getSerializableExtra("outputList") as ArrayList<String>?
                if (result != null) {
                    val path = result.last()
                    if (path != null) {
                        // Only the local path is stored in the edited copy, and Glide shows it as
                        // a preview right away.
                        copyBean?.image_url = path
                        Glide.with(this).load(path).into(binding.avatarImage)
                    }
                }
            }
        }
    }
}
