/*
 * Loads a doctor's profile from MicroApi, lets the user edit it, and submits it back. On create,
 * the fetched record fills the form and the province, city and county fields. The address,
 * birthday and height pickers write their choices into the form rows. The save button validates
 * the fields one by one and then sends them. The row text itself is the shared state:
 * submitDoctorData reads the birthday back with the "yyyy 年 MM 月 dd 日" pattern, strips "cm" from
 * the height and splits mLocation on the full-width comma, so whatever the fill-in and picker code
 * writes must keep those formats. A successful save updates the cached user info, posts an
 * EventBus message and a broadcast, and finishes the screen after a delay.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.view.IxdelixSwitchButton
import com.ixdelix.app.widget.CustomDatePicker
import com.ixdelix.app.widget.DatePickerPopupWindow
import com.ixdelix.app.widget.SelectVerticalRulerDialog
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.formatDate
import com.ixdelix.commonlibrary.loadImage
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.addressselector.bean.City
import com.ixdelix.commonlibrary.widget.addressselector.bean.County
import com.ixdelix.commonlibrary.widget.addressselector.bean.Province
import com.ixdelix.commonlibrary.widget.addressselector.bean.Street
import com.ixdelix.commonlibrary.widget.addressselector.widget.AddressSelector
import com.ixdelix.commonlibrary.widget.addressselector.widget.AddressSelectorDialog
import com.ixdelix.commonlibrary.widget.addressselector.widget.OnAddressSelectedListener
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.DoctorInfoBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.google.gson.JsonObject
import com.dratavan.android.lib.ktx.delayed
import com.dratavan.android.lib.ktx.toDate
import com.dratavan.android.lib.widget.SuperLayout
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 功能描述:基本信息
 * */
class BasicDoctorInformationActivity : BaseActivity() {
    /**
     * Set from the fetch response in initData.
     */
    private var mDoctorInfoBean: DoctorInfoBean? = null
    /**
     * Created on the first showPopWindow call and reused after that.
     */
    private var mPopWindow: DatePickerPopupWindow? = null
    /**
     * Built in initView before the location row's click listener is attached, so the listeners' !!
     * calls find it set.
     */
    private var mAddressSelectorDialog: AddressSelectorDialog? = null
    /**
     * Province, city and county names, filled by the fetch or the address selector; an empty
     * string means that part is not chosen yet.
     */
    private var mProvince = ""
    private var mCity = ""
    private var mCounty = ""
    /**
     * Display text built by setLocationText with exactly two "，" separators, which
     * submitDoctorData splits back into province, city and area.
     */
    private var mLocation = ""
    /**
     * True when the starting intent has the "noBack" extra set; it hides the back arrow and
     * swallows the back key.
     */
    private var isNoBack = false
    /**
     * Head image path, first the fetched headImage and then the file chosen in the image selector.
     */
    private var mPath: String? = null

    /**
     * initData runs before initView, but its response is delivered through
     * AndroidSchedulers.mainThread, so it is handled after onCreate returns. By then initView's
     * word-count watchers are attached and react to the filled text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_doctor_information)
        setLightMode()
        title = "基本信息"
        initData()
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        isNoBack = intent.getBooleanExtra("noBack", false)
        if (isNoBack) {
            findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
        }
        //擅长疾病
        setTextChanged(findViewById<EditText>(R.id.be_good_at_et), findViewById(R.id.be_good_at_tv))
        //个人简历
        setTextChanged(findViewById<EditText>(R.id.curriculum_vitae_et), findViewById(R.id.curriculum_vitae_tv))

        //初始化性别选择
        val mBsbCheck = findViewById<IxdelixSwitchButton>(R.id.bsb_check_sex)
        // The cached user info stores gender as "m"/"f", while the server uses 1/0; this initial
        // state is overwritten when the fetch succeeds.
        mBsbCheck.isChecked = UserConfigProvider.getInstance().userInfo.gender == "m"

        // The COUNTY hierarchy stops the selector at county level, and the listener ignores the
        // street argument.
        mAddressSelectorDialog = AddressSelectorDialog(this, AddressSelector.AddressHierarchy.COUNTY)
        mAddressSelectorDialog!!.setOnAddressSelectedListener(object : OnAddressSelectedListener {
            override fun onAddressSelected(province: Province?, city: City?, county: County?, street: Street?) {
                // A null part keeps the previous value, and a part with an empty name is stored as
                // "".
                province?.let {
                    mProvince = if (TextUtils.isEmpty(it.name)) "" else it.name
                }
                city?.let {
                    mCity = if (TextUtils.isEmpty(it.name)) "" else it.name
                }
                county?.let {
                    mCounty = if (TextUtils.isEmpty(it.name)) "" else it.name
                }
                setLocationText()
                mAddressSelectorDialog!!.dismiss()
            }
        })
        mAddressSelectorDialog!!.setOnCancelListener(object : AddressSelector.OnCancelListener {
            override fun onCancel() {
                mAddressSelectorDialog!!.dismiss()
            }
        })

        findViewById<LinearLayout>(R.id.location_container).setOnClickListener {
            mAddressSelectorDialog!!.show()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }


        //生日
        findViewById<SuperLayout>(R.id.user_birthday_sl).setOnClickListener { startEditBirthday() }
        //身高
        findViewById<SuperLayout>(R.id.user_height_sl).setOnClickListener { showDialog(SelectVerticalRulerDialog.VerticalRulerType.SELECT_TYPE_HEIGHT, findViewById<SuperLayout>(R.id.user_height_sl).rightTextView().text.toString().trim { it <= ' ' }.replace("cm", "")) }

        // Each editor gets StringUtils.setNameFilter with its own number: 10 for name, department
        // and title, 20 for hospital and school, and 100 for the two long texts.
        StringUtils.setNameFilter(findViewById<EditText>(R.id.et_edit_nick),10)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.hospital_et),20)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.department_et),10)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.job_title_et),10)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.be_good_at_et),100)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.curriculum_vitae_et),100)
        StringUtils.setNameFilter(findViewById<EditText>(R.id.graduated_school_et),20)

        //保存
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            //姓名
            if (findViewById<EditText>(R.id.et_edit_nick).text.toString().isEmpty()) {
                showToast("请填写姓名")
                return@setOnClickListener
            }
            // The checks run in order and stop at the first failure, so each tap shows one toast.
            // Birthday and height are compared against the "未设置" placeholder that initData writes
            // when the server has no value.
            if (findViewById<TextView>(R.id.user_location_tv).text.toString().isEmpty()) {
                showToast("请选择城市")
                return@setOnClickListener
            } else if (findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().text.toString()
                    == "未设置") {
                showToast("请设置生日")
                return@setOnClickListener
            } else if (findViewById<SuperLayout>(R.id.user_height_sl).rightTextView().text.toString()
                    == "未设置") {
                showToast("请设置身高")
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.hospital_et).text.toString().isEmpty()) {
                showToast("请填写医院")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.department_et).text.toString().isEmpty()) {
                showToast("请填写科室")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.job_title_et).text.toString().isEmpty()) {
                showToast("请填写职称")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.be_good_at_et).text.toString().isEmpty()) {
                showToast("请填写您擅长诊治的疾病及方向")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.curriculum_vitae_et).text.toString().isEmpty()) {
                showToast("请填写您的个人履历")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.graduated_school_et).text.toString().isEmpty()) {
                showToast("请填写您的毕业院校")
                return@setOnClickListener
            }else if (findViewById<EditText>(R.id.professional_certificate_code_et).text.toString().isEmpty()) {
                showToast("请填写您的职业证书编码")
                return@setOnClickListener
            }
            // submitDoctorData reads every value straight from the views, so it must run only
            // after these checks pass.
            showLoading()
            submitDoctorData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Both the success and error callbacks call hideLoading, whatever the response code.
        showLoading()
        val mObservable =
            com.ixdelix.dataserviceslibrary.api.MicroApi.getApi().getDoctorInfo()
        mObservable.subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<MicroBaseEntity<DoctorInfoBean>> {
                override fun accept(t: MicroBaseEntity<DoctorInfoBean>) {
                    hideLoading()
                    val code = t.code

                    // Only code 1 fills the form; any other code just hides the loading indicator
                    // without a message.
                    if (code == 1) {
                        // 填充医生信息
                        mDoctorInfoBean = t.data
                        mPath = t.data.headImage
                        findViewById<SuperLayout>(R.id.user_id_sl).rightTextView().setText(t.data.userId.toString())
                        findViewById<EditText>(R.id.et_edit_nick).setText(t.data.name)
                        findViewById<EditText>(R.id.hospital_et).setText(t.data.hospital)
                        findViewById<EditText>(R.id.department_et).setText(t.data.department)
                        findViewById<EditText>(R.id.job_title_et).setText(t.data.title)
                        val height = t.data.height
                        val view = findViewById<SuperLayout>(R.id.user_height_sl).rightTextView()
                        // An empty height shows the placeholder that the save check and showDialog
                        // recognise; otherwise "cm" is appended, so "170" is shown as "170cm".
                        if(height.isNullOrEmpty()){
                            view.setText("未设置")
                        }else{
                            view.setText("${height}cm")
                        }


                        // Converts the server format to the display format, for example
                        // "1980-05-03" to "1980 年 05 月 03 日", which is the pattern
                        // startEditBirthday and submitDoctorData parse back.
                        val isParser = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        val birthday = t.data.birthDate
                        if(birthday.isNullOrEmpty()){
                            findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().setText("未设置")
                        }else {
                            findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView()
                                    .setText(formatDate(isParser.parse(t.data.birthDate), "yyyy 年 MM 月 dd 日"))
                        }

                        findViewById<EditText>(R.id.professional_certificate_code_et).setText(t.data.certificateCode)
                        findViewById<EditText>(R.id.graduated_school_et).setText(t.data.graduateSchool)
                        findViewById<EditText>(R.id.be_good_at_et).setText(t.data.expertArea)
                        findViewById<EditText>(R.id.curriculum_vitae_et).setText(t.data.resume)
                        val mBsbCheck = findViewById<IxdelixSwitchButton>(R.id.bsb_check_sex)
                        // A server gender of 1 checks the switch, matching submitDoctorData, which
                        // sends 1 for checked.
                        mBsbCheck.isChecked = t.data.gender == 1
                        mProvince = t.data.province
                        mCity = t.data.city
                        mCounty = t.data.area
                        // When all three parts are empty, the location text stays empty, so the
                        // save check asks the user to choose a city.
                        if (mProvince.isNotEmpty() || mCity.isNotEmpty() || mCounty.isNotEmpty()) {
                            setLocationText()
                        }
                        if (t.data.headImage.isNotEmpty()) {
                            findViewById<RoundedImageView>(R.id.civ_user_nickPic).loadImage(t.data.headImage)
                        }

                    }
                }
            }, Consumer<Throwable> { t ->
                hideLoading()
                ToastUtils.show(t.message)
            })
    }

    /**
     * With isNoBack set, returning false without calling super leaves the back key to Activity's
     * default handling unrun for this press, so the screen stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isNoBack) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Acts only on RESULT_OK for ImageSelectorActivity.REQUEST_IMAGE and takes the first path in
     * "outputList".
     */
    private fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 设置选择头像 的 信息
        if (resultCode == Activity.RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            val images = data?.getSerializableExtra("outputList") as ArrayList<String>
            mPath = images[0]
            // If either side exceeds 640, for example 1280x960, the bitmap is scaled by
            // BitmapUtils.scaleBitmap(bitmap, 640, 640) on the executor thread. It is then written
            // back over the same file as JPEG at quality 70; smaller or undecodable images go
            // straight to display.
            var bitmap = BitmapFactory.decodeFile(mPath)
            // 宽或高超过 640 时压缩
            if (bitmap != null && (bitmap.width > 640 || bitmap.height > 640)) {
                showLoading()
                ExecutorHelper.getInstance().executor.execute {
                    var out: OutputStream? = null
                    try {
                        bitmap = BitmapUtils.scaleBitmap(bitmap, 640, 640)
                        out = contentResolver.openOutputStream(Uri.fromFile(File(mPath)))
                        out?.run { bitmap!!.compress(Bitmap.CompressFormat.JPEG, 70, this) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Closes the stream whether the compression succeeded or threw.
                        PickerFileUtils.closeQuietly(out)
                    }


                    // View updates must run on the main thread; the cached gender picks the
                    // fallback avatar.
                    runOnUiThread {
                        hideLoading()
                        setNickPicPath(mPath, UserConfigProvider.getInstance().userInfo.gender)
                    }
                }

            } else {
                hideLoading()
                setNickPicPath(mPath, UserConfigProvider.getInstance().userInfo.gender)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLocationText() {
        // Every branch yields two separators. The four municipalities get "市" appended, so "上海"
        // with city X and county Y gives "上海市，X，Y", and "上海市" is the province that gets submitted.
        // 钓鱼岛, 香港 and 澳门 repeat the province name three times, and 台湾 repeats it with the suffixes
        // 省, 市 and 区.
        if (mProvince == "北京" || mProvince == "天津" || mProvince == "重庆" || mProvince == "上海") {
            mLocation = "${mProvince}市，$mCity，$mCounty"
        } else if (mProvince == "钓鱼岛") {
            mLocation = "$mProvince，$mProvince，$mProvince"
        } else if (mProvince == "台湾") {
            mLocation = mProvince + "省，" + mProvince + "市，" + mProvince + "区"
        } else if (mProvince == "香港" || mProvince == "澳门") {
            mLocation = "$mProvince，$mProvince，$mProvince"
        } else {
            mLocation = "$mProvince，$mCity，$mCounty"
        }
        findViewById<TextView>(R.id.user_location_tv).text = mLocation
    }

    // 显示头像
    private fun setNickPicPath(nickPic: String?, gender: String?) {
        // The fallback avatar is male only for gender "m"; any other value, including null, gets
        // the female one.
        val defaultResource: Int
        if ("m" == gender) {
            defaultResource = R.drawable.common_default_male
        } else {
            defaultResource = R.drawable.common_default_female
        }
        findViewById<RoundedImageView>(R.id.civ_user_nickPic).loadImage(nickPic, errorRes = defaultResource)
    }


    //显示 输入框的 字数
    private fun setTextChanged(editText: EditText, tv: TextView) {
        // Keeps the counter TextView in step with the editor: each change formats
        // R.string.evaluation_word_count_100 with the current length, so typing "abc" passes 3.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //This method is called to notify you that, within s, the count characters beginning at start are about to be replaced by new text with length after.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //This method is called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before.
                // 显示输入框当前字数
                tv.text = String.format(resources.getString(R.string.evaluation_word_count_100), s?.length )
            }

            override fun afterTextChanged(s: Editable?) {
                //This method is called to notify you that, somewhere within s, the text has been changed.
            }
        })
    }

    /**
     * The image result is handled before the call to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        setActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    // showDialog
    private fun showDialog(selectType: SelectVerticalRulerDialog.VerticalRulerType, time: String) {
        // The "未设置" placeholder opens the ruler at "150"/150f; otherwise the text is parsed with
        // parseFloatOrZero, so "170" gives 170f. A chosen value has ".0" removed, so "175.0"
        // becomes "175" without "cm", and submitDoctorData's "cm" removal handles both forms.
        // Other ruler types are ignored.
        val dialog = SelectVerticalRulerDialog(this@BasicDoctorInformationActivity,
                selectType, if (time == "未设置") "150" else time, if (time == "未设置") 150f else time.parseFloatOrZero(), object : SelectVerticalRulerDialog.VerticalRulerListener {

            override fun onSelectWeight(data: String) {
                when (selectType) {
                    SelectVerticalRulerDialog.VerticalRulerType.SELECT_TYPE_HEIGHT -> findViewById<SuperLayout>(R.id.user_height_sl).rightTextView().setText(data.replace(".0", ""))

                    else -> {
                    }
                }
            }
        })
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun startChoosePic() {
        // setActivityResult handles the picked image when it returns under
        // ImageSelectorActivity.REQUEST_IMAGE.
        ImageSelectorActivity.start(this, 1, 1, 2, true, false, true, 1, 1)
    }


    /*********************************************弹框 修改 医生信息*********************************************/
    // 生日
    private fun startEditBirthday() {
        // endTime, the latest selectable date, is seven years before today, and it is computed
        // before initDate is moved to 1 January of this year. startTime and the fallback initial
        // date are then offset from that 1 January.
        val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val nowTime = dataFormat.format(Date())
        val initDate = Date()
        val endTime = DateUtils2.addYearsFormatted(-7, initDate)
        initDate.month = 0
        initDate.date = 1
        val isParser = SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.CHINA)
        var initTime: Date? = null
        try {
            // A row holding "1985 年 06 月 20 日" opens the picker on that date. The placeholder
            // fails to parse, so the picker falls back to 1 January seven years back.
            initTime = isParser.parse(findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().text.toString().trim { it <= ' ' })
        } catch (e: ParseException) {
            e.printStackTrace()
            initTime = DateUtils2.addYearsFormatted(-7, initDate).toDate("yyyy-MM-dd HH:mm")
        }

        val startTime = DateUtils2.addYearsFormatted(-99, initDate)
        // The -30 offset applies only if initTime is still null after parsing and the fallback.
        val initTimeStr = DateUtils2.addYearsFormatted(if (initTime == null) -30 else 0, initTime)
        val customDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            @SuppressLint("SetTextI18n")
            override fun onTimeSelected(time: String) {
                // The chosen string goes into the row as given, and submitDoctorData later parses
                // it with the "yyyy 年 MM 月 dd 日" pattern.
                findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().setText(time)
            }
        }, startTime, endTime, initTimeStr)
        customDatePicker.setTimeEnabled(false)
        customDatePicker.setLooping(true)
        customDatePicker.show(initTimeStr)
    }

    //显示日期选择弹窗
    fun showPopWindow(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The date arguments are used only when the window is first created; later calls just
        // reshow the same window if it is hidden.
        if (mPopWindow == null) {
            mPopWindow = DatePickerPopupWindow(this, year, monthOfYear, dayOfMonth,
                    object : DatePickerPopupWindow.OnDateSelectedListener {
                        @SuppressLint("SetTextI18n")
                        override fun onDateSelected(year: Int, month: Int, day: Int) {
                            findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().setText(DateFormatUtils.format(year, month, day))
                        }
                    })
            mPopWindow!!.showAtLocation(findViewById<View>(R.id.dialog_root), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getBottomOffset(this))
        } else {
            if (!mPopWindow!!.isShowing) {
                mPopWindow!!.showAtLocation(findViewById<View>(R.id.dialog_root), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getBottomOffset(this))
            }
        }
    }

    // submitDoctorData

    private fun submitDoctorData() {
        // Builds the request body from the current view text, not from mDoctorInfoBean.
        showLoading()
        val jsonObject = JsonObject()
        val locationArray = mLocation.split("，")
        // An unset mLocation splits into one element, so the location keys are left out unless
        // exactly three parts result.
        if (locationArray.size == 3) {
            jsonObject.addProperty("province", locationArray[0])
            jsonObject.addProperty("city", locationArray[1])
            jsonObject.addProperty("area", locationArray[2])
        }
        val bsbCheck = findViewById<IxdelixSwitchButton>(R.id.bsb_check_sex)
        jsonObject.addProperty("gender", if (bsbCheck.isChecked) 1 else 0)
        jsonObject.addProperty("name", findViewById<EditText>(R.id.et_edit_nick).text.toString())
        // Both "170cm" and "170" are sent as "170".
        jsonObject.addProperty("height", findViewById<SuperLayout>(R.id.user_height_sl).rightTextView().text.toString().replace("cm", ""))
        val isParser = SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.CHINA)
        // Needs the row to hold a date in the display pattern; the save handler has already
        // rejected the "未设置" placeholder before this runs.
        jsonObject.addProperty("birthDate", formatDate(isParser.parse(findViewById<SuperLayout>(R.id.user_birthday_sl).rightTextView().text.toString()), "yyyy-MM-dd"))
        jsonObject.addProperty("department", findViewById<EditText>(R.id.department_et).text.toString())
        jsonObject.addProperty("expertArea", findViewById<EditText>(R.id.be_good_at_et).text.toString())
        jsonObject.addProperty("resume", findViewById<EditText>(R.id.curriculum_vitae_et).text.toString())
        jsonObject.addProperty("hospital", findViewById<EditText>(R.id.hospital_et).text.toString())
        jsonObject.addProperty("title", findViewById<EditText>(R.id.job_title_et).text.toString())
        jsonObject.addProperty("certificateCode", findViewById<EditText>(R.id.professional_certificate_code_et).text.toString())
        jsonObject.addProperty("graduateSchool", findViewById<EditText>(R.id.graduated_school_et).text.toString())

        val jsonStr = jsonObject.toString()
        val mObservable = MicroApi.getApi().modifyDoctorInfo(RetrofitClient.toRequestBody(jsonStr))
        mObservable.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MicroBaseEntity<Any>> {
                    override fun accept(t: MicroBaseEntity<Any>) {
                        hideLoading()
                        // On code 1 the cached nickname and gender ("m" when checked, "f"
                        // otherwise) are saved. Listeners are then told through EventBus and the
                        // "BROADCAST_ACTION_REFRESH_USER_INFO" broadcast, and the screen closes
                        // after a delay. Other codes leave the screen open without a message.
                        if (t.code == 1) {
                            val mUserBean = UserConfigProvider.getInstance().userInfo
                            mUserBean.nickname = findViewById<EditText>(R.id.et_edit_nick).text.toString()
                            val bsbCheck = findViewById<IxdelixSwitchButton>(R.id.bsb_check_sex)
                            mUserBean.gender = if (bsbCheck.isChecked) "m" else "f"
                            UserConfigProvider.getInstance().saveUserInfo(mUserBean, false)

                            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_CHANGE_USER_INFO))
                            BroadcastManager.sendBroadcast(this@BasicDoctorInformationActivity, Intent(), "BROADCAST_ACTION_REFRESH_USER_INFO")
                            showToast("保存成功")
                            this@BasicDoctorInformationActivity.delayed {
                                finish()
                            }
                        }
                    }
                }, Consumer<Throwable> { t ->
                    hideLoading()
                    ToastUtils.show(t.message)
                })
    }
}
