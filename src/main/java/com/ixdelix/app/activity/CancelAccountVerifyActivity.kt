/*
 * Collects identity details, an ID-card photo and a verification code, then posts them with the
 * reason list from the launching screen as one multipart account-closing request. startActivity
 * stores the reasons and optional extra text in the intent, and onCreate reads them back before
 * wiring the form. Every text change and photo pick recomputes whether submit is enabled, while
 * check() repeats stricter validation before each network call. Requesting a code validates
 * everything except the code field; submitting goes through a confirmation dialog into
 * cancelAccount, which on success finishes the earlier screens of this flow.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.util.ButtonCountDownTimer
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.commonlibrary.util.ValidatorUtil
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.just.agentweb.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_cancel_account_verify.*
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CancelAccountVerifyActivity : BaseLifeActivity(), TextWatcher {

    companion object {
        /**
         * Intent extra keys shared by startActivity and onCreate; both sides must use these same
         * constants or the values arrive as null.
         */
        private const val REASON = "REASON"
        private const val OTHER_REASON = "OTHER_REASON"

        /**
         * The reasons travel as an ArrayList extra, which is why onCreate reads them back with
         * getStringArrayListExtra.
         */
        fun startActivity(context: Context, reason: ArrayList<String>, otherReason: String) {
            val intent = Intent(context, CancelAccountVerifyActivity::class.java)
            intent.putExtra(REASON, reason)
            intent.putExtra(OTHER_REASON, otherReason)
            context.startActivity(intent)
        }
    }


    /**
     * Null until onCreate runs; cancelAccount dereferences it with !!, so this screen expects to
     * be opened through startActivity.
     */
    private var reason: ArrayList<String>? = null
    private var otherReason: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_account_verify)
        CommonUtils.setLightMode(this, R.color.white, 0)
        reason = intent.getStringArrayListExtra(REASON)
        otherReason = intent.getStringExtra(OTHER_REASON)
        initView()
    }

    /**
     * Only checks that the five fields are non-empty and a photo was picked. For example, any text
     * in every field plus a photo enables the button even if the phone number is malformed; format
     * checks happen later in check().
     */
    private fun checkEnable() {
        submit_btn.isEnabled = ixdelix_id_et.text.isNotEmpty() &&
                phone_et.text.isNotEmpty() &&
                code_et.text.isNotEmpty() &&
                idImagePath != null &&
                id_number_et.text.isNotEmpty() &&
                name_et.text.isNotEmpty()
    }

    /**
     * Set only in onActivityResult, from the first path the image selector returns; while null,
     * submit stays disabled.
     */
    private var idImagePath: String? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * This activity is the watcher for every field, so a keystroke in any field re-evaluates the
     * button.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        checkEnable()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun initView() {
        // Runs once before the listeners are attached, so the button starts disabled on an empty
        // form.
        checkEnable()
        ixdelix_id_et.addTextChangedListener(this)
        phone_et.addTextChangedListener(this)
        code_et.addTextChangedListener(this)
        name_et.addTextChangedListener(this)
        id_number_et.addTextChangedListener(this)
        id_number_iv.setOnClickListener {
            // The numeric arguments go to the selector as they stand; the picked path comes back
            // through onActivityResult under REQUEST_IMAGE.
            ImageSelectorActivity.start(this, 1, 1, 2, true, true, false, 1, 1)
        }
        btn_back.setOnClickListener { this@CancelAccountVerifyActivity.finish() }
        get_code_btn.setOnClickListener {
            // Passing true skips the code requirement, since the user is still requesting the
            // code.
            if (check(true)) {
                getCode()
            }
        }
        submit_btn.setOnClickListener {
            // The dialog asks the user to confirm that approval logs them out and leaves the
            // account unusable; the cancel button does nothing, confirm calls cancelAccount, and
            // setCancelable(false) keeps the dialog from being dismissed any other way.
            CustomNormalDialog(this@CancelAccountVerifyActivity).apply {
                setTitle("注销申请审核通过后您的账户将自动退出登录，账号无法继续使用，是否确认提交？")
                addNegativeButton("取消") {

                }
                addPositiveButton("确定") {
                    cancelAccount()
                }
                setCancelable(false)
            }
        }
    }

    private fun cancelAccount() {
        // Re-validates with checkCode false, so the code field is now required along with the
        // phone and ID-number formats.
        if (!check()) {
            return
        }
        showLoading()
        // The reasons go out as a single form field holding a JSON array string, e.g. two reasons
        // a and b become ["a","b"].
        val reasonJson = JsonArray()
        reason!!.forEach { r ->
            reasonJson.add(r)
        }
        val postMap = ArrayList<MultipartBody.Part>()
        postMap.add(
            MultipartBody.Part.createFormData(
                "verification_code",
                code_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "ixdelix_id",
                ixdelix_id_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "phone_number",
                phone_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "idCard",
                id_number_et.text.trim().toString()
            )
        )
        // A missing extra text is sent as an empty field rather than being left out.
        postMap.add(
            MultipartBody.Part.createFormData(
                "other_reason",
                otherReason ?: ""
            )
        )
        // Unlike the other text fields, the name is sent without trimming.
        postMap.add(
            MultipartBody.Part.createFormData(
                "real_name",
                name_et.text.toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "reasons",
                reasonJson.toString()
            )
        )
        // The picked image is compressed through BitmapUtils first, and the file at the returned
        // path is uploaded under the part name idCardImg.
        postMap.add(
            MultipartBody.Part.createFormData(
                "idCardImg", "idCardImg",
                RequestBody.create(
                    "image/png".toMediaTypeOrNull(),
                    File(BitmapUtils.compressImage(idImagePath, 1080f, false))
                )
            )
        )
        // bindToLifecycle ties the request to this activity; the call runs on the io scheduler and
        // its result is handled on the main thread after passing through BaseEntityTransformer.
        IxdelixApi.NetApi.Factory.getApi()
            .closeAccount(postMap)
            .compose(bindToLifecycle())
            .compose(BaseEntityTransformer<JsonObject>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                // A code of 1 is treated as success; the server's alertMsg is shown in both
                // branches.
                if (response.code == 1) {
                    toast(response.alertMsg)
                    // Finishes the two earlier screens of the flow before going back, so back
                    // navigation does not return to them.
                    App.getApplicationInstance()
                        .finishActivity(CancelAccountConfirmActivity::class.java)
                    App.getApplicationInstance()
                        .finishActivity(CancelAccountReasonActivity::class.java)
                    onBackPressed()
                } else {
                    toast(response.alertMsg)
                }
            }) { t ->
                hideLoading()
                // The loading indicator is hidden first, then netError supplies a message that is
                // shown to the user.
                t.netError { message, _ ->
                    showToast(message)
                }
            }.isDisposed
    }

    /**
     * Sends the same identity fields as cancelAccount, without the code, reasons, extra text or
     * photo.
     */
    private fun getCode() {
        showLoading()
        val postMap = ArrayList<MultipartBody.Part>()
        postMap.add(
            MultipartBody.Part.createFormData(
                "ixdelix_id",
                ixdelix_id_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "phone_number",
                phone_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "idCard",
                id_number_et.text.trim().toString()
            )
        )
        postMap.add(
            MultipartBody.Part.createFormData(
                "real_name",
                name_et.text.toString()
            )
        )

        IxdelixApi.NetApi.Factory.getApi()
            .getVerificationCode(postMap)
            .compose(bindToLifecycle())
            .compose(BaseEntityTransformer<JsonObject>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                if (response.code == 1) {
                    toast(response.alertMsg)
                    // On success the get-code button starts a countdown of 60000 ms ticking every
                    // 1000 ms, that is 60 one-second steps.
                    ButtonCountDownTimer(get_code_btn, 60000, 1000).start()
                } else {
                    toast(response.alertMsg)
                }
            }) { t ->
                hideLoading()
                t.netError { message, _ ->
                    showToast(message)
                }
            }.isDisposed
    }

    // Validates the form; the verification code is only required when checkCode is false.
    private fun check(checkCode: Boolean = false): Boolean {
        // Checks run in form order and stop at the first failure, so each attempt shows at most
        // one toast.
        if (ixdelix_id_et.text.isEmpty()) {
            toast("请填写正确的示例ID")
            return false
        }
        val phone = phone_et.text.toString()
        if (phone.isEmpty() || !ValidatorUtil.isPhoneNumber(phone)) {
            toast("请填写正确的手机号")
            return false
        }
        val name = name_et.text.toString()
        if (name.isEmpty()) {
            toast("请填写真实姓名")
            return false
        }
        val identity = id_number_et.text.toString()
        if (identity.isEmpty() || !ValidatorUtil.isIdCardNumber(identity)) {
            toast("请填写正确的身份证号")
            return false
        }
        if (idImagePath.isNullOrEmpty()) {
            toast("请上传身份证照片")
            return false
        }
        // When called from the get-code button the code field may still be empty.
        if (!checkCode) {
            if (code_et.text.isNullOrEmpty()) {
                toast("请输入验证码")
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // An empty or missing outputList leaves idImagePath null, which also clears any photo
            // picked earlier.
            val result = data?.getSerializableExtra("outputList") as ArrayList<String>?
            idImagePath = result?.getOrNull(0)
            // The preview is loaded into the same view the user tapped, only when a path came
            // back.
            idImagePath?.let {
                Glide.with(this)
                    .load(idImagePath)
                    .into(id_number_iv)
            }
            // Runs even when no path came back, so the button also reflects a cleared photo.
            checkEnable()
        }
    }
}
