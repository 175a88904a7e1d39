/*
 * Runs the profile edit screen for nickname, avatar, sex, height, birthday, phone, coach number
 * and a share-to-coach switch, acting as the view half of NewEditPresenter. The presenter fills
 * the form through setters such as setName, setHeight and setCoachNum, and reads the edited values
 * back through the matching getters. Saving goes through validate, then a confirmation dialog when
 * hasBasicChanges is set, then save. Back and close actions go through checkDataAndShowDialog so
 * unsaved edits prompt first, and a broadcast receiver registered in initEvent and removed in
 * onDestroy refreshes the coach number.
 */
package com.ixdelix.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.ixdelix.app.R
import com.ixdelix.app.app.mine.BindPhoneActivity
import com.ixdelix.app.databinding.ActivityNewEditBinding
import com.ixdelix.app.presenter.NewEditPresenter
import com.ixdelix.app.widget.DatePickerPopupWindow
import com.ixdelix.app.widget.SelectVerticalRulerDialog
import com.ixdelix.app.widget.dialog.CoachSwitchDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.util.TextFormatUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.commonlibrary.extension.initNav
import com.dratavan.android.lib.widget.FunctionTextView

import kotlinx.android.synthetic.main.activity_new_edit.*

class NewEditActivity : BaseActivity(), INewEditInformation, View.OnClickListener {

    // Created on the first showPopWindow call and reused afterwards; later calls only show it
    // again and do not pass their year, month and day to it.
    private var mPopWindow: DatePickerPopupWindow? = null

    // Built once in showChangeCoach and kept for the activity's lifetime; dialogIsShow reports
    // whether it is on screen.
    private var mConfirmReplaceCoachDialog: CoachSwitchDialog? = null

    // Assigned in init, which onCreate runs before initData calls loadUserInfo.
    lateinit var mPresenter: NewEditPresenter

    private lateinit var mEt_edit_nick: EditText

    // Editable coach-number field, shown only while no coach number exists; setCoachNum swaps it
    // with mEt_edit_coach_num_hit.
    private lateinit var mEt_edit_coach_num: EditText

    // Read-only display of an existing coach number; getCoachNum prefers its text over the
    // editable field whenever it is non-empty.
    private lateinit var mEt_edit_coach_num_hit: TextView

    private lateinit var mMethodManager: InputMethodManager

    private lateinit var binding: ActivityNewEditBinding

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_edit)
        // initView must come before initData because the setters the presenter calls use the
        // lateinit views that initView assigns.
        init()
        initView()
        initData()
        initEvent()
    }

    // Shared exit path for back, iv_close and iv_back: with no changes it finishes at once,
    // otherwise it asks whether to save the modified profile.
    private fun checkDataAndShowDialog() {
        // validate runs first so its error text is ready when the positive button is pressed; a
        // non-empty message is shown as a toast instead of saving.
        val msg = mPresenter.validate()
        if (mPresenter.hasChanges) {
            CustomNormalDialog(this).apply {
                setTitle("资料已修改是否保存？")
                addPositiveButton("确定") {
                    if (!StringUtils.isNullOrEmpty(msg))
                        showToast(msg)
                    else
                        mPresenter.save(false)
                }
                // The negative button finishes without saving and discards the edits.
                addNegativeButton("取消") {
                    finish()
                }
            }
        } else finish()
    }

    private fun init() {
        mMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mPresenter = NewEditPresenter(this)
    }

    private fun showDialog(selectType: SelectVerticalRulerDialog.VerticalRulerType, build: String) {
        // Blank or non-numeric text becomes 0, for example "" gives 0f while "170" (getHeight
        // already strips "cm") gives 170f.
        val currentNum = CommonUtils.parseFloatOrZero(build)

        val dialog = SelectVerticalRulerDialog(this, selectType, build, currentNum, object : SelectVerticalRulerDialog.VerticalRulerListener {
            override fun onSelectWeight(trim: String) {
                when (selectType) {
                    // Only the height type writes back, and it writes the picked value without the
                    // "cm" suffix that setHeight adds; getHeight still reads it because its
                    // replace finds nothing to remove.
                    SelectVerticalRulerDialog.VerticalRulerType.SELECT_TYPE_HEIGHT -> sl_height.rightTextView().text = "$trim"
                    else -> {
                    }
                }
            }
        })

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun initEvent() {
        // The receiver is keyed by this class and action string, and onDestroy must unregister it
        // with the same pair.
        BroadcastManager.instance.registerReceiver(NewEditActivity::class.java, this, "BROADCAST_ACTION_USER_FILL_DEALER_CODE", object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val userConfigProvider = UserConfigProvider.getInstance()
                // Re-reads the cached user info and shows its coach number; nothing happens when
                // no user info is cached.
                userConfigProvider.userInfo?.let { userInfo ->
                    setCoachNum(false, userInfo.dealer_code, userInfo.upperDealerRole)
                }

            }

        })
    }


    fun initData() {
        mPresenter.loadUserInfo()
    }

    fun initView() {
        CommonUtils.setLightMode(this, R.color.white, 0)
        findViewById<View>(R.id.rl_nick).setOnClickListener(this)
        mEt_edit_nick = findViewById(R.id.et_edit_nick)
        mEt_edit_coach_num = findViewById(R.id.et_edit_coach_num)

        mEt_edit_coach_num_hit = findViewById(R.id.et_edit_coach_num_hit)

        sl_avatar.setOnClickListener { mPresenter.pickAvatar() }
        sl_phone.setOnClickListener { BindPhoneActivity.start(this) }
        sl_height.setOnClickListener {
            showDialog(SelectVerticalRulerDialog.VerticalRulerType.SELECT_TYPE_HEIGHT, getHeight())
        }
        sl_birthday.setOnClickListener { mPresenter.pickBirthday() }


        // The lambda parameters are ignored; the switch state is read directly, with checked
        // meaning male and unchecked female, and the presenter swaps the default avatar to match.
        bsb_check_sex.setOnCheckedChangeListener { buttonView, isChecked ->
            if (bsb_check_sex.isChecked){
                //男
                mPresenter.setMaleAvatar()
            }else{
                //女
                mPresenter.setFemaleAvatar()
            }
        }


        // Tapping anywhere on the row toggles the switch, so it triggers the same change listener.
        rl_sex.setOnClickListener {
            bsb_check_sex.isChecked=!bsb_check_sex.isChecked
        }

        rl_share_coach.setOnClickListener {
            cb_isShare2coach.isChecked=!cb_isShare2coach.isChecked
        }



        findViewById<TextView>(R.id.tv_title_bar).text = "编辑资料"
        findViewById<FunctionTextView>(R.id.tv_function).text = "完成"
        findViewById<FunctionTextView>(R.id.tv_function).setTextColor(com.dratavan.android.lib.extension.getColorCompat(this,
                R.color.b_color_primary))
        // Same save flow as sl_done in onClick; the message returned by validate is not used here.
        findViewById<FunctionTextView>(R.id.tv_function).setOnClickListener {

            mPresenter.validate()
            if (mPresenter.hasBasicChanges) {
                CustomNormalDialog(this).apply {
                    // Confirms edits to basic data, which the title says will affect body-fat
                    // scale measurement data; cancel just closes the dialog.
                    setTitle("您正在修改资料，将会影响体脂秤检测数据")
                    addPositiveButton("确定") {
                        mPresenter.save(false)
                    }
                    addNegativeButton("取消", null)
                }
            } else {
                mPresenter.save(false)
            }


        }


        // Uses the toolbar as the action bar with an empty title so only tv_title_bar shows text,
        // and sets the left-arrow navigation icon.
        findViewById<Toolbar>(R.id.id_tool_bar).apply {
            setSupportActionBar(this)
            supportActionBar?.title = ""
            initNav(this@NewEditActivity, R.drawable.common_tittle_arrow_left)

        }

    }


    /**
     * 更换教练对话框是否正在显示
     */
    fun dialogIsShow(): Boolean {
        // A null dialog falls through to false.
        mConfirmReplaceCoachDialog?.run {
            if(isShowing){
                return true
            }
        }
        return false
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The presenter handles the result before the superclass does.
        mPresenter.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)

    }

    // Back never finishes directly; it goes through the unsaved-changes check.
    override fun onBackPressed() {
        checkDataAndShowDialog()
    }

    // In this class the listener is attached to rl_nick in initView and to rl_edit_coach_num in
    // setCoachNum.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> checkDataAndShowDialog()
            R.id.iv_back -> checkDataAndShowDialog()
            R.id.civ_user_nickPic -> mPresenter.pickAvatar()
            R.id.rl_nick -> {
                mEt_edit_nick.requestFocus()
                // Moves the cursor to the end of the current nickname before showing the keyboard.
                mEt_edit_nick.setSelection(mEt_edit_nick.text.toString().length)
                mMethodManager.showSoftInput(mEt_edit_nick, 0)
            }
            R.id.rl_edit_coach_num -> mPresenter.openCoachChange()

            R.id.sl_done -> {
               mPresenter.validate()
               if (mPresenter.hasBasicChanges) {
                CustomNormalDialog(this).apply {
                    setTitle("您正在修改资料，将会影响体脂秤检测数据")
                    addPositiveButton("确定") {
                        mPresenter.save(false)
                    }
                    addNegativeButton("取消", null)
                }
            } else {
                mPresenter.save(false)
            }

            }


        }
    }

    /**
     * 显示更换教练对话框
     */

    fun showChangeCoach() {
        // Built once with the coach number current at that time; each later show passes the latest
        // getCoachNum to showConfirmMessage.
        if (mConfirmReplaceCoachDialog == null)
            mConfirmReplaceCoachDialog = CoachSwitchDialog(getCoachNum(), this) {
                when (it) {
                    R.id.i_know_btn -> {
                        // Confirming sets change type "1" and saves with true; cancel finishes the
                        // activity, dropping the edits.
                        mPresenter.setChangeCoachType("1")
                        mPresenter.save(true)
                    }
                    R.id.cancel_btn -> {
                        finish()
                    }

                }

            }
        if (!mConfirmReplaceCoachDialog!!.isShowing) {
            mConfirmReplaceCoachDialog!!.showConfirmMessage(getCoachNum())
            mConfirmReplaceCoachDialog!!.show()
        }
    }

    override fun showContainIllegalword(word: String?) {
        // A null word means no specific term is known, so a generic error toast is shown instead
        // of the nickname-violation dialog.
        if (word != null) {
            CustomNormalDialog(this).apply {
                setTitle("昵称违规，不得包含:$word")
                addPositiveButton("确定", null)
            }
        } else {
            ToastUtils2.showToast(getString(R.string.error))
        }


    }

    override fun setName(name: String) {
        mEt_edit_nick.setText(name)
    }

    override fun setCoachNum(isCoach: Boolean, coachNum: String, isPartner: Int) {
        // An empty number leaves the field editable, and tapping the row focuses it.
        if (TextUtils.isEmpty(coachNum)) {
            rl_edit_coach_num.setOnClickListener { et_edit_coach_num.requestFocus() }
            mEt_edit_coach_num.isEnabled = true

            mEt_edit_coach_num.visibility = View.VISIBLE

            mEt_edit_coach_num_hit.visibility = View.GONE

        } else {
            //有教练编号不允许编辑
            if ((isPartner == 2) || (isPartner == 3)) {

            } else {

                rl_edit_coach_num.setOnClickListener(this)
            }
            // An existing number is shown formatted in the read-only view, and the disabled edit
            // field is hidden.
            mEt_edit_coach_num.isEnabled = false
            mEt_edit_coach_num_hit.text = TextFormatUtils.format(coachNum)

            mEt_edit_coach_num.visibility = View.GONE

            mEt_edit_coach_num_hit.visibility = View.VISIBLE

        }
    }


    override fun setNickPicPath(nickPciPath: String?, gender: String) {
        var defaultImage = R.drawable.common_default_female

        // Only exactly "m" selects the male placeholder; any other gender value falls back to
        // female.
        if ("m" == gender) defaultImage = R.drawable.common_default_male


        // The default image is used as the error image when nickPciPath cannot be loaded.
        CommonUtils.loadImage(civ_user_nickPic, nickPciPath, errorRes = defaultImage)

    }

    override fun setId(id: String) {
        sl_id.rightTextView().text = id
    }

    override fun setPhoneNumber(number: String) {
        sl_phone.rightTextView().text = number
    }

    override fun getName(): String {
        return mEt_edit_nick.text.toString().trim()
    }

    override fun getCoachNum(): String {
        // Once a coach number is shown read-only, it wins over whatever the edit field holds.
        if((mEt_edit_coach_num_hit.text!=null) &&  (mEt_edit_coach_num_hit.text.isNotEmpty())){
            return mEt_edit_coach_num_hit.text.toString().trim()
        }

        return mEt_edit_coach_num.text.toString().trim()
    }


    override fun showPopWindow(year: Int, month: Int, day: Int) {
        if (mPopWindow == null) {
            mPopWindow = DatePickerPopupWindow(this, year, month, day, object : DatePickerPopupWindow.OnDateSelectedListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    sl_birthday.rightTextView().text = DateFormatUtils.formatDate(year, month, day)
                }
            })
            // Anchored at the bottom center of the scroll view, lifted by the navigation bar
            // height so it is not covered.
            mPopWindow?.showAtLocation(findViewById<View>(R.id.sv), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getNavigationBarHeight(this))
        } else {
            if (!mPopWindow!!.isShowing)
                mPopWindow?.showAtLocation(findViewById<View>(R.id.sv), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getNavigationBarHeight(this))
        }
    }

    override fun setBirthday(birthday: String) {
        sl_birthday.rightTextView().text = birthday
    }

    override fun getHeight(): String {
        // Strips the unit that setHeight adds, for example "170cm" gives "170".
        return sl_height.rightTextView().text.toString().trim().replace("cm","")
    }

    override fun getBirthday(): String {
        return sl_birthday.rightTextView().text.toString().trim()
    }

    override fun setHeight(height: String) {
        sl_height.rightTextView().text = "${height}cm"
    }


    override fun setGender(gender: String) {

        // Anything other than "m" leaves the switch unchecked, which getGender reads back as "f".
        bsb_check_sex.isChecked = gender == "m"
    }

    override fun getGender(): String {

        return if (bsb_check_sex.isChecked) "m" else "f"
    }

    override fun isShare2Coach(): Boolean{
        return cb_isShare2coach.isChecked
    }

    override fun isShare2Coach(isSwitchOn: Boolean) {
        cb_isShare2coach.isChecked = isSwitchOn
    }


    /**
     * 显示保存成功的toast
     */
    fun showToast() {
        ToastUtils2.showToastResource(R.string.app_save_successful)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes on every resume so a number changed in BindPhoneActivity, opened from
        // sl_phone, appears on return.
        mPresenter.refreshPhoneNumber()

    }


    override fun onDestroy() {

        // Uses the same class and action string as the registration in initEvent.
        BroadcastManager.instance.unregisterReceiver(NewEditActivity::class.java,this,"BROADCAST_ACTION_USER_FILL_DEALER_CODE")

        hideLoading()
        super.onDestroy()
    }
}
