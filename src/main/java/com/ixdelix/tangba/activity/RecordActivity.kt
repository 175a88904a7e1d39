/*
 * Screen for entering, editing or annotating one blood sugar reading. A value typed on an
 * in-layout keypad is checked digit by digit and graded against the selected time-of-day tab. The
 * grade sets the label, colours and advice text. The launching intent's "status" extra picks one
 * of several modes, and the optional "bundle" extra fills the form. Saving goes through
 * BloodSugarRecordPresenter, which reports back through the BloodDataDetailView callbacks; those
 * set the activity result, post events and finish the screen. Any edit of the value, remarks, date
 * or tab sets a flag so that leaving the screen asks whether to save.
 */
package com.ixdelix.tangba.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.ixdelix.commonlibrary.extension.tintAllText
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.bean.BloodData
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.tangba.R
import com.ixdelix.tangba.adapter.RecordAdapter
import com.ixdelix.tangba.bean.TabEntity
import com.ixdelix.tangba.presenter.BloodSugarRecordPresenter
import com.ixdelix.tangba.util.DisplayUtils
import com.ixdelix.tangba.view.BloodDataDetailView
import com.ixdelix.tangba.widget.dialog.ClickableAlertDialog
import com.ixdelix.tangba.widget.dialog.SugarFinishDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.orZero
import com.dratavan.android.lib.extension.toDateString
import com.dratavan.android.lib.ktx.toDate
import com.weather.app.widget.Custom2Dialog
import com.weather.app.widget.EditTextNumber
import com.yongchun.library.core.BaseAppCompatActivity
import com.yongchun.library.core.InjectEventBus
import com.yongchun.library.domain.ImagesBean
import com.yongchun.library.util.event.EventBusUtils
import com.yongchun.library.util.event.EventMessage
import com.yongchun.library.utils.ClickUtils
import com.yongchun.library.utils.DateUtils
import com.ixdelix.commonlibrary.widget.util.DensityUtils
import com.yongchun.library.utils.KeyboardWatcher
import com.yongchun.library.utils.ToastUtils
import com.yongchun.library.widget.MyGridLayoutManager
import kotlinx.android.synthetic.main.activity_record.*
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the activity with EventBus so that onEvent receives EventMessage posts. The activity
 * also acts as the tab listener, the date picker listener, the keyboard watcher listener and the
 * TextWatcher shared by all three text inputs.
 */
@InjectEventBus// 用于EventBus接受
class RecordActivity : BaseAppCompatActivity(), BloodDataDetailView, OnTabSelectListener,
    com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener, KeyboardWatcher.OnKeyboardListener, TextWatcher {
    /**
     * The code sent to the server for each time tab, indexed by tab position; for example, tab 3
     * is uploaded as 40.
     */
    private val tabValues = intArrayOf(10, 20, 30, 40, 50, 60, 70, 80)
    /**
     * Key definitions taken from the custom keypad view; each key's text is read from its "name"
     * entry.
     */
    private var valueList: ArrayList<Map<String, String>>? = null
    private var keyboardGrid: GridView? = null
    private var keyboardWatcher: KeyboardWatcher? = null
    private var adapter: RecordAdapter? = null
    /**
     * Index of the selected time tab. classifyBloodValue uses it to pick the thresholds, and
     * onTabSelect and initTimeStatus keep it in step with tab_layout.
     */
    private var selectedTab: Int = 0
    private var timePicker: com.bigkoo.pickerview.TimePickerView? = null

    /**
     * The launch mode from the "status" extra, or -1 when that extra is absent. initStatus and
     * saveData branch on it: 0 is a new reading, 1 an existing reading, 2 a coach remark, 3 a food
     * photo entry and 4 an existing food record.
     */
    private var recordStatus = 0
    private var imageIds: ArrayList<String>? = null
    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    /**
     * Id of the record being edited; 0 means there is none. A non-zero id switches the layout from
     * ll_add to ll_edit and is sent with updates and remark changes.
     */
    private var bloodId = 0

    private var presenter: BloodSugarRecordPresenter? = null
    private var gridLayoutManager: MyGridLayoutManager? = null
    /**
     * Read from the "BLOOD_BIND_KIN_B" preference. When true, a successful new save shows the bind
     * dialog instead of closing the screen.
     */
    private var needsBindDialog = false
    /**
     * Set by any text, tab or date change, including text set from code. showBackDialog uses it to
     * decide whether to offer saving.
     */
    private var dataChanged = false
    private var finishDialog: SugarFinishDialog? = null

    /**
     * Handles keypad taps. Positions below 11 append that key's text to the current value, and 11
     * removes the last character. Each candidate string is validated before it is shown, so a key
     * press that would make the value invalid is dropped with a toast. For example, "4" followed
     * by "0" would give "40", which exceeds 33.3 and is refused.
     */
    private val keyboardItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
        btn_save.isEnabled = true
        when {
            position < 11 -> {
                val value = edit_text.text.toString().trim()
                val newValue = value + valueList!![position]["name"]
                if (!TextUtils.isEmpty(newValue) && !validateBloodValue(newValue)) {
                    return@OnItemClickListener
                }
                edit_text.setText(newValue)
                // Keeps the cursor at the end after the whole text is replaced.
                edit_text.setSelection(edit_text.text.length)
            }
            position == 11 -> { // 删除
                val value = edit_text.text.toString().trim()
                if (value.isNotEmpty()) {
                    val newValue = value.substring(0, value.length - 1)
                    edit_text.setText(newValue)
                    edit_text.setSelection(edit_text.text.length)
                }
            }
        }
    }


    /**
     * Creates a new reading through the presenter. The value is sent as typed, with its status
     * code and the date converted from the displayed "yyyy年MM月dd日" form to "yyyy-MM-dd". It also
     * sends the selected tab's code, the food description and the adapter's images.
     */
    private fun uploadRecord() {
        val value = edit_text.text.toString()
        val date = tv_date.text.toString()
        var userId: String? = ""
        val formattedDate = DateUtils.convertFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", date)
        // The user id comes from the bundle when one was passed. If it is missing or empty, the
        // current user's id from UserConfigProvider is used instead.
        if (intent.getBundleExtra("bundle") != null) {
            userId = intent.getBundleExtra("bundle")?.getString("user_id")
        }
        if (TextUtils.isEmpty(userId)) {
            userId = UserConfigProvider.getInstance().getUserId().toString()
        }
        // The flag sent is "0" whenever a bundle was passed and "1" otherwise; start() always
        // passes a bundle.
        val haveBlood = if (intent.getBundleExtra("bundle") != null) "0" else "1"
        presenter?.addBloodSugarRecord(
            userId, value,
            toStatusCode(classifyBloodValue(value)),
            formattedDate, tabValues[tab_layout.currentTab], "血糖测试备注",
            et_food_describe.text.toString().trim(), adapter?.getData(), haveBlood
        )
    }

    /**
     * Builds the bind prompt text with the part from the first "绑" character to the end drawn in
     * the main colour and without underline. The resource text must contain that character,
     * because indexOf returns -1 otherwise and setSpan rejects a negative start.
     */
    private fun buildBindAlertText(): SpannableString {
        val text = getString(R.string.bind_alert_)
        val span = SpannableString(text)
        val start = text.indexOf("绑")
        val end = span.length
        span.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@RecordActivity.getColorCompat(R.color.main_color)
                    ds.isUnderlineText = false
                }

                // The span only changes how the text is drawn; clicking it does nothing, and the
                // dialog's buttons carry the actions.
                override fun onClick(widget: View) {}
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    /**
     * Mode 3 only reveals the photo grid and the food description; the value and date stay as
     * initStatus and setTodayDate left them.
     */
    private fun showFoodPhotos() {
        recycler_view.visibility = View.VISIBLE
        et_food_describe.visibility = View.VISIBLE
    }

    /**
     * Mode 1 fills the form from the bundle. The stored date, in "yyyy-MM-dd HH:mm:ss" form, is
     * shown as "yyyy年MM月dd日" and can no longer be changed, and the value is graded at once so the
     * label and colours match it.
     */
    private fun fillBloodRecord() {
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val value = bundle.getString("value", "")
            val testTime = bundle.getString("date")
            val formattedDate = testTime?.toDate("yyyy-MM-dd HH:mm:ss").toDateString("yyyy年MM月dd日")
            tv_date.isEnabled = false
            tv_date.text = formattedDate
            horizontal_scroll_view.setIntercept(true)
            edit_text.setText(value)
            edit_text.setSelection(edit_text.text.toString().length)
            updateStatusStyle(value)
        }
    }

    /**
     * Mode 2 shows a reading read-only for a coach remark. Unlike the other modes, the date
     * arrives as epoch milliseconds in a long. The value field is disabled, and only the remark
     * field, which is made visible, stays editable.
     */
    private fun fillCoachRecord() {
        val args = intent.getBundleExtra("bundle")
        if (args != null) {
            middleLine.visibility = View.VISIBLE
            tv_date.isEnabled = false
            val value = args.getString("value")
            val date = Date(args.getLong("date"))
            val formattedDate = date.toDateString("yyyy年MM月dd日")
            // A missing remark is shown as an empty field.
            val coachRemark = if (TextUtils.isEmpty(args.getString("coach_remark"))) "" else args.getString("coach_remark")
            tv_date.text = formattedDate
            horizontal_scroll_view.setIntercept(true)
            edit_text.setText(value)
            edit_text.setSelection(edit_text.text.toString().length)
            et_coach_remark.setText(coachRemark)
            et_coach_remark.visibility = View.VISIBLE

            edit_text.setEnabled(false)
            updateStatusStyle(value)
        }
    }

    private fun prepareNewRecord() {}

    /**
     * Mode 4 fills an existing food record: value, date, user remark and photos. The bundle must
     * hold an "image" list, because the cast to a non-null list fails when that entry is absent.
     */
    private fun fillFoodRecord() {
        recycler_view.visibility = View.VISIBLE
        et_food_describe.visibility = View.VISIBLE
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val value = bundle.getString("value", "")
            val date = bundle.getString("date")
            val formattedDate = date?.toDate("yyyy-MM-dd HH:mm:ss").toDateString("yyyy年MM月dd日")
            tv_date.isEnabled = false
            tv_date.text = formattedDate
            horizontal_scroll_view.setIntercept(true)
            edit_text.setText(value)
            edit_text.setSelection(edit_text.text.toString().length)
            updateStatusStyle(value)

            val userRemark = bundle.getString("user_remark")
            et_food_describe.setText(userRemark)

            val images = bundle.getSerializable("image") as ArrayList<ImagesBean>
            adapter?.setData(images)
            // Collects the id of each image already on the record as a string.
            imageIds = ArrayList()
            for (image in images) {
                imageIds?.add(image.imgId.toString())
            }
        }
    }

    /**
     * Defaults the date to today. The fill methods that run later in initStatus overwrite it for
     * existing records.
     */
    private fun setTodayDate() {
        val today = DateUtils.formatMillis("yyyy年MM月dd日", System.currentTimeMillis())
        tv_date.text = today
    }

    /**
     * Builds one tab per entry of the time_status_list array. tab positions therefore line up with
     * tabValues and with the groups in classifyBloodValue only if that array has matching length
     * and order.
     */
    private fun initTabs() {
        val tabNames = resources.getStringArray(R.array.time_status_list)
        val tabEntities = ArrayList<CustomTabEntity>().apply {
            for (name in tabNames) {
                add(TabEntity(name))
            }
        }
        tab_layout.setTabData(tabEntities)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun initKeyboard() {
        // Keep the system keyboard away; values are typed on the custom keypad
        if (Build.VERSION.SDK_INT > 10) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            try {
                // setShowSoftInputOnFocus is called by reflection. If the call throws, only the
                // stack trace is printed and the system keyboard may still appear on focus.
                val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                    "setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType!!)
                setShowSoftInputOnFocus.setAccessible(true)
                setShowSoftInputOnFocus.invoke(edit_text, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            edit_text.inputType = InputType.TYPE_NULL
        }

        // The keypad grid and its key list are kept so that setupListeners can attach
        // keyboardItemClickListener and the listener can read each key's text.
        keyboardGrid = virtualKeyboardView.getGridView()
        valueList = virtualKeyboardView.getValueList()
    }

    /**
     * Chooses the starting tab. A "time_status" of 0, or no bundle at all, derives the tab from
     * the current hour; any other value is mapped to a tab index. The tabs must already be built
     * by initTabs before setCurrentTab is called.
     */
    private fun initTimeStatus() {
        val bundle = intent.getBundleExtra("bundle")
        val timeStatus = bundle?.getInt("time_status", 0) ?: 0
        selectedTab = if (timeStatus == 0) {
            val hour = DateUtils.formatMillis("HH", System.currentTimeMillis()).toInt()
            DisplayUtils.getHourSlot(hour)
        } else {
            DisplayUtils.getStatusIndex(timeStatus)
        }
        tab_layout.setCurrentTab(selectedTab)
    }

    /**
     * Shows a non-cancelable prompt to bind a relative after a new reading is saved. Cancel
     * reports event 1 to the presenter and leaves the screen open, confirm opens
     * FamilyConnectActivity and closes this screen, and close does nothing.
     */
    private fun showBindDialog() {
        val dialog = ClickableAlertDialog(this, R.style.TbAlertDialog, R.drawable.ic_record_link_dialog_bg)
        dialog.setContentText(buildBindAlertText())
        dialog.setCancelable(false)
        dialog.setConfirmText("点击绑定亲友")
        dialog.setMode(0)
        dialog.show()

        dialog.setOnActionListener(object : ClickableAlertDialog.OnAlertActionListener {
            override fun onCancelClick(v: View) {
                notifyStatusChanged(1)
            }

            override fun onCloseClick(v: View) {}

            override fun onConfirmClick(v: View) {
                startActivity(Intent(this@RecordActivity, FamilyConnectActivity::class.java))
                finish()
            }
        })
    }

    /**
     * Shows the advice text that matches the label currently in tv_status, using the coach variant
     * in mode 2. For "――" or any other label, the advice view is left as it was.
     */
    private fun updateAdvice() {
        val currentAdvice = tv_status.text.toString()
        val isCoach = recordStatus == 2
        when (currentAdvice) {
            "偏低" -> {
                tv_food_advice.visibility = View.VISIBLE
                tv_food_advice.setText(
                    if (isCoach) R.string.blood_dealer_analysis_low else R.string.blood_analysis_low
                )
            }
            "偏高" -> {
                tv_food_advice.setText(
                    if (isCoach) R.string.blood_dealer_analysis_high else R.string.blood_analysis_high
                )
                tv_food_advice.visibility = View.VISIBLE
            }
            "正常" -> {
                tv_food_advice.setText(
                    if (isCoach) R.string.blood_dealer_analysis_normal else R.string.blood_analysis_normal
                )
                tv_food_advice.visibility = View.VISIBLE
            }
        }
    }

    override fun onBeforeInit(bundle: Bundle?) {}

    override fun getLayoutId(): Int = R.layout.activity_record

    private fun initAnim() {
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in)
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out)
    }

     /**
      * Applies the launch mode. Every mode except 2 first clears the value, greys the label and
      * slides the keypad in. The fill methods run after that so the values they set are not wiped.
      * inAnimation must already be loaded by initAnim.
      */
     private fun initStatus() {
        recordStatus = intent.getIntExtra("status", -1)

        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            // A non-zero id marks an existing record and switches the buttons to the edit layout.
            bloodId = bundle.getInt("id", 0)
            if (bloodId != 0) {
                ll_add.visibility = View.GONE
                ll_edit.visibility = View.VISIBLE
            }
        }

        if (recordStatus != 2) {
            edit_text.setText("")
            tv_status.setText("――".tintAllText(Color.parseColor("#FFD8D8D8")))
            hideSoftKeyboard()
            virtualKeyboardView.setFocusable(true)
            virtualKeyboardView.setFocusableInTouchMode(true)
            virtualKeyboardView.startAnimation(inAnimation)
            virtualKeyboardView.visibility = View.VISIBLE
        }

        when (recordStatus) {
            0 -> prepareNewRecord()
            1 -> fillBloodRecord()
            2 -> fillCoachRecord()
            3 -> showFoodPhotos()
            4 -> fillFoodRecord()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        tab_layout.setOnTabSelectListener(this)

        // Releasing a touch on the value field clears the value and label and reopens the keypad,
        // so the user retypes the whole value. Returning false lets the field handle the touch
        // normally as well.
        edit_text.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    edit_text.setText("")
                    tv_status.setText("――")
                    hideSoftKeyboard()
                    virtualKeyboardView.setFocusable(true)
                    virtualKeyboardView.setFocusableInTouchMode(true)
                    virtualKeyboardView.startAnimation(inAnimation)
                    virtualKeyboardView.visibility = View.VISIBLE
                }
                return false
            }
        })

        edit_text.setOnClickListener { }

        // The keypad's back control hides the keypad and commits the value. formatValue rounds it
        // to one decimal and writes it back to the field, then the label, colours and advice are
        // updated.
        virtualKeyboardView.getLayoutBack().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                virtualKeyboardView.startAnimation(outAnimation)
                virtualKeyboardView.visibility = View.GONE
                if (!TextUtils.isEmpty(edit_text.text.toString())) {
                    updateStatusStyle(formatValue(edit_text.text.toString().toFloat()))
                    updateAdvice()
                }
                edit_text.setSelection(edit_text.text.toString().length)
            }
        })

        // Only attaches if initKeyboard has already fetched the grid.
        keyboardGrid?.onItemClickListener = keyboardItemClickListener

        // Runs once after the first layout and then removes itself. When the selected tab is past
        // index 4, the tab strip is scrolled 200 dp so that the tab is in view.
        horizontal_scroll_view.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (selectedTab > 4) {
                    val offset = DensityUtils.dpToPx(this@RecordActivity, 200.0f)
                    horizontal_scroll_view.scrollTo(offset, 0)
                }
                horizontal_scroll_view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        adapter?.setAddListener(object : RecordAdapter.AddClickListener {
            override fun onAddClick(position: Int) {
            }
        })

        // Tapping a photo's delete icon asks for confirmation in mode 1 and removes it at once in
        // every other mode. The position is captured so the confirm callback removes the photo
        // that was tapped.
        adapter?.setItemClickListener(object : RecordAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (view.id == R.id.iv_delete) {
                    if (recordStatus == 1) {
                        val positionHolder = position
                        Custom2Dialog(this@RecordActivity, R.string.delete_photo_tip,
                            View.OnClickListener { v ->
                                if (v.id == R.id.confirm) {
                                    adapter?.removeItem(positionHolder)
                                }
                            }).show()
                    } else {
                        adapter?.removeItem(position)
                    }
                }
            }
        })

        adapter?.setTipListener(object : RecordAdapter.TipClickListener {
            override fun onTipClick() {
                handleAction(3, false)
            }
        })

        // One watcher serves all three text inputs, so typing in any of them marks the form as
        // changed.
        edit_text.addTextChangedListener(this)
        et_food_describe.getEditText().addTextChangedListener(this)
        et_coach_remark.getEditText().addTextChangedListener(this)
    }

    private fun handleAction(action: Int, isChecked: Boolean) {

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Accepts digits with an optional point followed by at most one digit. "12", "5." and "5.5"
     * match; ".5" and "5.55" do not.
     */
    private fun isValidNumber(str: String): Boolean = str.matches("^[0-9]+(\\.[0-9]{0,1})?$".toRegex())

    /**
     * Grades a value for the selected tab. Tabs 0, 1, 3, 5 and 7 count 4.4 to 6.99 as "正常", and
     * tabs 2, 4 and 6 count 4.4 to 9.99. For both groups, 1.1 to 4.39 is "偏低" and values up to
     * 33.39 above the normal band are "偏高". Anything else, including tabs past 7, gives "――". For
     * example, 8.5 is "正常" on tab 2 and "偏高" on tab 1. The value must not be null and must parse
     * as a number.
     */
    private fun classifyBloodValue(value: String?): String {
        val bloodValue = value!!.toFloat()
        return when (selectedTab) {
            0, 1, 3, 5, 7 -> {
                when {
                    bloodValue.toDouble() >= 1.1 && bloodValue.toDouble() <= 4.39 -> "偏低"
                    bloodValue.toDouble() >= 4.4 && bloodValue.toDouble() <= 6.99 -> "正常"
                    bloodValue.toDouble() >= 7.0 && bloodValue.toDouble() <= 33.39 -> "偏高"
                    else -> "――"
                }
            }
            2, 4, 6 -> {
                when {
                    bloodValue.toDouble() >= 1.1 && bloodValue.toDouble() <= 4.39 -> "偏低"
                    bloodValue.toDouble() >= 4.4 && bloodValue.toDouble() <= 9.99 -> "正常"
                    bloodValue.toDouble() >= 10.0 && bloodValue.toDouble() <= 33.39 -> "偏高"
                    else -> "――"
                }
            }
            else -> "――"
        }
    }

    /**
     * Checks a candidate value in order: format first, then the 33.3 maximum, then the exact
     * strings "0" and "1.0". Only the first failing rule shows its toast. "33.3" passes and "33.4"
     * fails. "0." and "0.5" pass because only the exact string "0" is refused.
     */
    private fun validateBloodValue(bloodStr: String): Boolean {
        var isValid = true
        when {
            !isValidNumber(bloodStr) -> {
                isValid = false
                ToastUtils.show(getString(R.string.please_input_current_blood))
            }
            bloodStr.toFloat() > 33.3 -> {
                isValid = false
                ToastUtils.show(getString(R.string.blood_value_range))
            }
            "0" == bloodStr -> {
                isValid = false
                ToastUtils.show(getString(R.string.blood_value_range))
            }
            "1.0" == bloodStr -> {
                isValid = false
                ToastUtils.show(getString(R.string.blood_value_range))
            }
        }
        return isValid
    }

    /**
     * Grades the value and sets tv_status to the grade, with colour and background for the three
     * known grades. For "――", only the text changes, so the previous colours stay. An empty value
     * leaves everything as it is.
     */
    private fun updateStatusStyle(value: String?) {
        if (TextUtils.isEmpty(value)) {
            return
        }

        val status = classifyBloodValue(value)
        tv_status.setText(status)

        when (status) {
            "偏低" -> {
                tv_status.setTextColor(getColorCompat(R.color.input_record_low_text_color))
                record_container_rl.setBackgroundResource(R.drawable.input_record_low_bg)
            }
            "偏高" -> {
                tv_status.setTextColor(getColorCompat(R.color.input_record_high_text_color))
                record_container_rl.setBackgroundResource(R.drawable.input_record_high_bg)
            }
            "正常" -> {
                tv_status.setTextColor(getColorCompat(R.color.input_record_normal_text_color))
                record_container_rl.setBackgroundResource(R.drawable.input_record_normal_bg)
            }
        }
    }

    /**
     * Maps a grade to the server status code. "偏低" gives 10 and "偏高" gives 30; "正常", "――" and any
     * other text give 20.
     */
    private fun toStatusCode(status: String): Int {
        return when (status) {
            "偏低" -> 10
            "偏高" -> 30
            else -> 20
        }
    }

    /**
     * Shared by the save button and the back dialog's confirm. It hides the keypad and refuses an
     * empty value with a toast. Otherwise it normalises and regrades the value, then dispatches by
     * mode: update for modes 1 and 4, remark for mode 2, and a new upload for all others.
     */
    private fun saveData() {
        virtualKeyboardView.startAnimation(outAnimation)
        virtualKeyboardView.visibility = View.GONE

        val inputText = edit_text.text.toString()
        if (TextUtils.isEmpty(inputText)) {
            ToastUtils.show("请输入血糖值")
            return
        }

        // formatValue also rewrites the field, so the value read below is the normalised one;
        // typing "5" saves "5.0".
        val bloodValue = formatValue(edit_text.text.toString().toFloat())
        updateStatusStyle(bloodValue)

        if (recordStatus == 1 || recordStatus == 4) {
            val value = edit_text.text.toString()
            val userId = UserConfigProvider.getInstance().getUserId().toString().orDefault("")
            val id = bloodId
            val status = toStatusCode(classifyBloodValue(value))
            val description = et_food_describe.text.toString().trim()
            saveFoodRecord(userId, id, value, status, description)
        } else if (recordStatus == 2) {
            val id = bloodId
            val remark = et_coach_remark.text.toString().trim()
            saveCoachRemark(id, remark)
        } else {
            uploadRecord()
        }
    }

    /**
     * Rounds to one decimal with Locale.US, so the decimal separator is always a point. The text
     * "1.0" is raised to "1.1", the lowest value the grading accepts. The result is written back
     * into the value field and returned. For example, 6.25f becomes "6.2" or "6.3" depending on
     * how the float is stored, and 1.0f becomes "1.1".
     */
    @SuppressLint("DefaultLocale")
    fun formatValue(value: Float?): String {
        val formattedValue = String.format(Locale.US, "%.1f", value)
        val result = if ("1.0" == formattedValue) "1.1" else formattedValue
        edit_text.setText(result)
        return result
    }

    /**
     * Scrolls the page to the top. Focus is requested on the value field only if that field
     * already holds focus.
     */
    override fun scrollToInput() {
        scroll_view.fullScroll(View.FOCUS_UP)

        if (currentFocus != null) {
            if (currentFocus!!.id == R.id.edit_text) {
                edit_text.requestFocus()
            }
        }
    }

    /**
     * Marks the form as changed for every edit, including text set by code such as formatValue.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        dataChanged = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    /**
     * Wires the screen in a fixed order. The presenter, picker, photo grid and dialogs are created
     * before any listener can use them. initAnim must run before initStatus, which starts the
     * keypad animation. setTodayDate and initTabs must run before initTimeStatus and initStatus,
     * which replace the date and select a tab. updateAdvice runs last so the advice matches the
     * grade a fill method set.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        PreferencesUtils.getBoolean("is_first_show_food_photo_b")
        needsBindDialog = PreferencesUtils.getBoolean("BLOOD_BIND_KIN_B")

        keyboardWatcher = KeyboardWatcher(root_view)
        keyboardWatcher?.addListener(this)
        presenter = BloodSugarRecordPresenter(this, this)
        timePicker = createTimePicker(this, this)

        // A three-column grid with its own scrolling turned off, so the photos scroll with the
        // page.
        gridLayoutManager = MyGridLayoutManager(this, 3)
        gridLayoutManager?.setScrollEnabled(false)
        et_coach_remark.setParentScrollview(scroll_view)

        recycler_view.setLayoutManager(gridLayoutManager)
        adapter = RecordAdapter()
        recycler_view.setAdapter(adapter)
        finishDialog = SugarFinishDialog(this)

        // The back icon and the back key share the unsaved-changes check in showBackDialog.
        iv_back.setOnClickListener {
            showBackDialog()
        }

        // Hides the keypad if it is open and opens the picker on the date currently shown. The
        // field must hold a "yyyy年MM月dd日" date for the parse to work. Fill methods disable this
        // field for existing records.
        tv_date.setOnClickListener {
            if (virtualKeyboardView.visibility == View.VISIBLE) {
                virtualKeyboardView.startAnimation(outAnimation)
                virtualKeyboardView.visibility = View.GONE
            }
            val currentDate = tv_date.text.toString()
            val date = DateUtils.parseDate("yyyy年MM月dd日", currentDate)
            val calendar = Calendar.getInstance().apply { time = date }
            timePicker?.setDate(calendar)
            timePicker?.show()
        }

        btn_save.setOnClickListener {
            // isFastDoubleClick drops rapid repeat taps so that one tap cannot start two saves.
            if (!ClickUtils.isFastDoubleClick()) {
                saveData()
            }
        }

        // Switches to the edit layout locally; nothing is sent.
        ll_add.setOnClickListener {
            ll_add.visibility = View.GONE
            ll_edit.visibility = View.VISIBLE
        }

        initAnim()
        setTodayDate()
        initTabs()
        initKeyboard()
        initTimeStatus()
        initStatus()
        updateAdvice()
    }

    override fun initData() {}

    /**
     * Called by the keyboard watcher. If the keypad is open, it is closed and the value is
     * committed as the keypad's back control does. Then, if focus is inside an EditTextNumber, the
     * page scrolls to that field: down by the food field's height, or to the bottom for the coach
     * remark field, whose inner text field is then focused.
     */
    override fun onKeyboardConfirm(startPosition: Int) {
        if (virtualKeyboardView!!.visibility == View.VISIBLE) {
            virtualKeyboardView!!.startAnimation(outAnimation)
            virtualKeyboardView!!.visibility = View.GONE

            if (!TextUtils.isEmpty(edit_text.text.toString())) {
                val formatted = formatValue(edit_text.text.toString().toFloat())
                updateStatusStyle(formatted)
                updateAdvice()
            }
            edit_text.setSelection(edit_text.text.toString().length)
        }

        val focusedView = currentFocus
        if (focusedView != null && focusedView.parent is EditTextNumber) {
            when ((focusedView.parent as EditTextNumber).id) {
                R.id.et_food_describe -> {
                    scroll_view.scrollTo(0, et_food_describe.height)
                }
                R.id.et_coach_remark -> {
                    scroll_view.fullScroll(View.FOCUS_DOWN)
                    et_coach_remark.getEditText().requestFocus()
                }
            }
        }
    }

    /**
     * Builds a year, month and day picker with empty unit labels and no wrap-around. Dates run
     * from the startYear, startMonth and startDay start date up to the current moment. Calendar
     * months count from 0, so startMonth 0 is January.
     */
    private fun createTimePicker(context: Context?, listener: com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener): com.bigkoo.pickerview.TimePickerView {
        val startDate = Calendar.getInstance()
        val startYear = 2017
        val startMonth = 0
        val startDay = 1

        val startCalendar = Calendar.getInstance().apply { set(startYear, startMonth, startDay) }
        val endCalendar = Calendar.getInstance()

        val pickerBuilder = com.bigkoo.pickerview.TimePickerView.Builder(context, listener)

        return pickerBuilder
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .isCyclic(false)
            .setDividerColor(-12303292)
            .setContentSize(21)
            .setDate(startDate)
            .setRangDate(startCalendar, endCalendar)
            .setDecorView(null as ViewGroup?)
            .build()
    }

    /**
     * Shows the picked date in the display format and marks the form as changed.
     */
    override fun onTimeSelect(date: Date?, view: View?) {
        dataChanged = true
        val dateStr = DateUtils.formatDate("yyyy年MM月dd日", date)
        tv_date.text = dateStr
    }

    /**
     * Presenter callback after a record is updated. It posts the addBloodSugar event, returns the
     * updated BloodData to the caller under "motify_result" with RESULT_OK, and closes.
     */
    override fun showBloodData(modifyBloodBean: BloodData) {
        BEvents.addBloodSugar.postEvent()

        val returnIntent = Intent().apply {
            putExtra("motify_result", modifyBloodBean)
        }
        setResult(Activity.RESULT_OK, returnIntent)

        updateAdvice()
        finish()
    }

    /**
     * Presenter callback after a coach remark is saved. It returns the remark to the caller under
     * "dealer_remark" and closes.
     */
    override fun showBloodDataTip(dealerRemark: String) {
        val returnIntent = Intent().apply {
            putExtra("dealer_remark", dealerRemark)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Presenter callback after a new reading is saved. A bundle "tag_" of 100 posts
     * "addBloodRecord". Otherwise, the text "显示弹窗" posts "jumpSugarDialog". The addBloodSugar
     * event and a mode-dependent EventMessage are then posted. Mode 3 always closes; other modes
     * close unless the bind prompt is due, in which case the prompt is shown and the screen stays
     * open.
     */
    override fun showBloodDataMessage(text: String) {
        var isSugarPop = false
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            val tag = bundle.getInt("tag_", 0)
            isSugarPop = tag == 100
        }

        if (isSugarPop) {
            org.greenrobot.eventbus.EventBus.getDefault().post("addBloodRecord")
        } else if ("显示弹窗" == text) {
            org.greenrobot.eventbus.EventBus.getDefault().post("jumpSugarDialog")
        }

        BEvents.addBloodSugar.postEvent()
        updateAdvice()

        if (recordStatus == 3) {
            EventBusUtils.post(EventMessage<Any>(11184809))
        } else {
            EventBusUtils.post(EventMessage<Any>(10066329))
        }

        if (recordStatus == 3 || !needsBindDialog) {
            finish()
        } else {
            showBindDialog()
        }
    }

    /**
     * Forwards a prompt result to the presenter; the bind dialog's cancel sends 1.
     */
    fun notifyStatusChanged(event: Int) {
        presenter?.addPopup(event)
    }

    /**
     * Changing the tab regrades the current value against the new tab's thresholds. For example,
     * 8.5 changes from "偏高" to "正常" when moving from tab 1 to tab 2. The advice text is not
     * refreshed here.
     */
    override fun onTabSelect(position: Int) {
        dataChanged = true
        selectedTab = position
        updateStatusStyle(edit_text.text.toString().trim())
    }

    override fun onTabReselect(position: Int) {}

    fun e(position: Int) {}

    /**
     * Detaches the presenter and the keyboard listener so that neither calls back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        keyboardWatcher?.removeListener(this)
    }

    private fun saveCoachRemark(bloodId: Int, remark: String) {
        presenter?.modifyRemark(bloodId, remark)
    }

    /**
     * Sends an update for an existing record with the current date in "yyyy-MM-dd" form. The time
     * status is taken from the bundle, not from the selected tab. The launching intent must carry
     * a bundle, because the non-null assertion throws otherwise.
     */
    private fun saveFoodRecord(
        userId: String,
        bloodId: Int,
        bloodValue: String,
        bloodStatus: Int,
        userRemark: String
    ) {
        val timeStatus = intent.getBundleExtra("bundle")!!.getInt("time_status", 0)
        presenter?.updateBloodSugarRecord(
            userId,
            bloodId,
            bloodValue,
            bloodStatus,
            userRemark,
            DateUtils.convertFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", tv_date.text.toString()),
            timeStatus
        )
    }

    /**
     * Runs on the main thread. For the matching message code, it closes the finish dialog if that
     * dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage<*>) {
        if (message.getCode() == 1118500) {
            if (finishDialog!!.isShowing) {
                finishDialog?.dismiss() ?: finish()
            }
        }
    }

    /**
     * A successful save clears the bind preference, so the bind prompt is not offered again, and
     * closes the screen.
     */
    override fun showSaveSuccess() {
        PreferencesUtils.putBoolean("BLOOD_BIND_KIN_B", false)
        finish()
    }

    override fun onError(errorMsg: String) {
    ToastUtils.show(errorMsg)
    }

    /**
     * With unsaved changes, asks whether to save. Confirm runs saveData, which leaves the screen
     * only after a save callback, and cancel closes without saving. With no changes, it simply
     * closes.
     */
    private fun showBackDialog() {
        if (dataChanged) {
            Custom2Dialog(this, "是否保存数据", View.OnClickListener { v ->
                when (v.id) {
                    R.id.confirm -> saveData()
                    R.id.cancel -> finish()
                }
            }).show()
        } else {
            finish()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RecordStatus

    /**
     * The back key is consumed here so that it always goes through the unsaved-changes check;
     * other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog()
            true
        } else super.onKeyDown(keyCode, event)
    }

    companion object {
        @JvmField val launcher = this

        /**
         * Starts the screen so that its result returns to the given fragment. The caller supplies
         * the mode and the full bundle.
         */
        fun startFromFragment(fragment: Fragment, status: Int, requestCode: Int, bundle: Bundle) {
            val activity = fragment.activity
            val intent = Intent(activity, RecordActivity::class.java).apply {
                putExtra("status", status)
                putExtra("bundle", bundle)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Starts the screen for one reading. A missing or zero id opens it as new, mode 0; any
         * other id opens it as existing, mode 1. The bundle carries every field the fill methods
         * read, plus the current user's id. A tag of 100 makes a successful new save post
         * "addBloodRecord".
         */
        fun start(context: Activity, bloodData: DateBloodInfo, requestCode: Int = 86, tag: Int = 0) {
            val intent = Intent(context, RecordActivity::class.java)

            if (bloodData.id.orZero() == 0) {
                intent.putExtra("status", 0)
            } else {
                intent.putExtra("status", 1)
            }

            val bundle = Bundle().apply {
                putInt("id", bloodData.id.orZero())
                putString("value", bloodData.bloodValue.toString())
                putString("date", bloodData.testTime?.orDefault())
                putInt("time_status", bloodData.timeStatus)
                putString("user_id", UserConfigProvider.get().getUserId())
                putString("user_remark", bloodData.remark)
                putInt("tag_", tag)
            }

            intent.putExtra("bundle", bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
