/*
 * The screen records or edits one pair of waist and hip measurements, each picked from a
 * SelectCircumferenceDialog, and submits them to the server. A CircumferenceDetailBean in the
 * intent switches it to edit mode: both values are pre-filled, and submit calls the edit endpoint
 * with the "id" extra instead of the add endpoint. Two change flags track which values were
 * picked. They decide when the confirm button is enabled and whether leaving asks for
 * confirmation. A successful submit posts EventBus refresh events, finishes, may reopen
 * CircumferenceMangerActivity, and opens the detail screen for the saved record.
 */
package com.ixdelix.app.activity.circumference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.widget.SelectCircumferenceDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.abdominal_circumference.*
import org.greenrobot.eventbus.EventBus

class AbdominalCircumferenceActivity : BaseLifeActivity() {


    companion object {

        /**
         * Request code that intentTo passes to startActivityForResult.
         */
        private const val ACTIVITY_ABDOMINAL_CIRCUMFERENCE = 35
        const val ARG_ADDED_GOTO_MANAGER = "ARG_ADDED_GOTO_MANAGER"
        const val EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE = "EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE"

        /**
         * addedGotoManager defaults to true and is read back into isFinishGotoManager. After a
         * successful submit, that flag decides whether the manager screen is started again.
         */
        fun intentTo(activity: Activity, addedGotoManager: Boolean = true) {
            val i = Intent(activity, AbdominalCircumferenceActivity::class.java)
            i.putExtra(ARG_ADDED_GOTO_MANAGER, addedGotoManager)
            activity.startActivityForResult(i, ACTIVITY_ABDOMINAL_CIRCUMFERENCE)
        }
    }

    private var id: Int = 0
    /**
     * Both flags are set only by the dialog listener in showSelectDialog. In edit mode, picking
     * either value sets both.
     */
    private var isChangerHipCircumference = false
    private var isChangerWaistCircumference = false

    /**
     * Non-null means edit mode. submitData and the click listeners branch on it.
     */
    var bean: CircumferenceDetailBean? = null

    /**
     * Holds the submit subscriptions so onDestroy can dispose them, which stops callbacks from
     * touching views after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abdominal_circumference)
        initView()
        initListener()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * With neither flag set there is nothing unsaved, so it finishes at once. Otherwise it builds
     * a dialog whose exit button finishes and whose continue button does nothing.
     */
    private fun checkChanger() {
        if (!isChangerWaistCircumference && !isChangerHipCircumference) {
            finish()
        } else {
            val customNormalDialog = CustomNormalDialog(this)
            customNormalDialog.setTitle("该数据还未保存，是否立即退出？")
            customNormalDialog.addNegativeButton("退出") {
                finish()
            }
            customNormalDialog.addPositiveButton("继续") {}
        }

    }

    private var isFinishGotoManager: Boolean = true

    private fun initView() {
        // Defaults to true when the extra is absent, matching the default in intentTo.
        isFinishGotoManager = intent.getBooleanExtra(ARG_ADDED_GOTO_MANAGER, true)
        setLightMode()

        // The nullable cast yields null when no "bean" extra was sent, which keeps the screen in
        // add mode.
        bean = intent.getSerializableExtra("bean") as CircumferenceDetailBean?
        id = intent.getIntExtra("id", 0)
        if (bean != null) {

            // In edit mode the "no data" placeholders are hidden and the stored values are shown
            // instead.
            waist_no_data_show_tv.visibility = View.GONE
            waist_circumference_tv.visibility = View.VISIBLE

            hip_no_data_show_tv.visibility = View.GONE
            hip_circumference_tv.visibility = View.VISIBLE

            waist_circumference_tv.text = (if (bean != null) bean!!.nowWaistAbdomenLine else 80.1f).toString()
            hip_circumference_tv.text = (if (bean != null) bean!!.nowHipline else 85.1f).toString()
        }
    }

    private fun initListener() {
        waist_circumference_container.setOnClickListener {
            // The dialog opens at the stored value in edit mode, or at 80.1 in add mode. It does
            // not open at the value last picked on this screen.
            val startFloat = (if (bean != null) bean!!.nowWaistAbdomenLine else 80.1f).toFloat()
            showSelectDialog(startFloat, waist_circumference_tv, SelectCircumferenceDialog.SelectType.SELECT_TYPE_WAIST)
        }

        hip_circumference_container.setOnClickListener {
            val startFloat = (if (bean != null) bean!!.nowHipline else 85.1f).toFloat()
            showSelectDialog(startFloat, hip_circumference_tv, SelectCircumferenceDialog.SelectType.SELECT_TYPE_HIP)
        }

        iv_back.setOnClickListener {
            checkChanger()
        }

        tv_right_btn.setOnClickListener {
            // Any existing manager instance is finished before a fresh one is started, so the new
            // one replaces it rather than stacking on it.
            if (App.getApplicationInstance().getActivity(CircumferenceMangerActivity::class.java) != null) {
                App.getApplicationInstance().finishActivity(CircumferenceMangerActivity::class.java)
            }

            val intent = Intent(this, CircumferenceMangerActivity::class.java)
            intent.putExtra("user_id", "")
            startActivity(intent)

        }

        confirm_btn.setOnClickListener {
            showLoading()
            submitData()
        }

        waring_tv.setOnClickListener {
            //点击 心血管病高危人群 警告按钮提示
            val customNormalDialog = CustomNormalDialog(this)
            customNormalDialog.setTitle("心脏病高危人群")
            customNormalDialog.setMessage("腰腹围女性大于80cm\n男性大于90cm")
            customNormalDialog.addPositiveButton("我知道了") { }
        }
    }

    /**
     * Back goes through checkChanger, and super.onKeyDown is skipped for this key, so checkChanger
     * alone decides whether to leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkChanger()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showSelectDialog(startFloat: Float, view: TextView, type: SelectCircumferenceDialog.SelectType) {

        val dialog = SelectCircumferenceDialog(this, type, startFloat)

        // The same callback serves both types. The view argument is the text view that receives
        // the picked value.
        dialog.setOnSelectListener { value ->

            when (type) {
                SelectCircumferenceDialog.SelectType.SELECT_TYPE_WAIST -> {
                    // In edit mode one change marks both flags, so a single edit enables confirm.
                    // In add mode, picking only waist leaves the hip flag false, and the button is
                    // enabled only after hip is also picked.
                    if (bean != null) {
                        isChangerHipCircumference = true
                    }
                    isChangerWaistCircumference = true
                    waist_no_data_show_tv.visibility = View.GONE
                    waist_circumference_tv.visibility = View.VISIBLE
                }
                SelectCircumferenceDialog.SelectType.SELECT_TYPE_HIP -> {

                    if (bean != null) {
                        isChangerWaistCircumference = true
                    }
                    isChangerHipCircumference = true
                    hip_no_data_show_tv.visibility = View.GONE
                    hip_circumference_tv.visibility = View.VISIBLE

                }
                else -> {
                }
            }

            // The button is only ever enabled here, never disabled again.
            if (isChangerWaistCircumference && isChangerHipCircumference)
                confirm_btn.isEnabled = true

            // submitData later reads the value back from this text, so the text is the only store
            // of the picked value.
            view.text = value.toString()
        }
        if (!dialog.isShowing) dialog.show()
    }

    private fun submitData() {

        val jsonObject = JsonObject()
        // The values are sent as strings taken from the text views, trimmed and with "cm" removed.
        // For example, "85.1cm" becomes "85.1".
        jsonObject.addProperty("hipline", hip_circumference_tv.text.toString().trim().replace("cm", ""))
        jsonObject.addProperty("waistAbdomenLine", waist_circumference_tv.text.toString().trim().replace("cm", ""))
        // Add mode creates a new record. Edit mode updates the record named by id.
        if (bean == null) {
            val disposable = IxdelixApi.NetApi.Factory.getApi().addUserDimensions(RetrofitClient.toRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        // Only code 1 counts as success. Any other code shows the server's
                        // alertMsg and keeps the screen open.
                        if (it.code == 1) {

                            // "task_refresh" and EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE are posted
                            // so that other subscribers can reload.
                            EventBus.getDefault().post(MessageBean("task_refresh"))
                            EventBus.getDefault().post(MessageBean(EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE))

                            // finish is only requested here. The activity remains a usable
                            // context, so the following startActivity calls still launch the
                            // manager and detail screens.
                            finish()
                            if (isFinishGotoManager) {
                                if (App.getApplicationInstance().getActivity(CircumferenceMangerActivity::class.java) != null) {
                                    App.getApplicationInstance().finishActivity(CircumferenceMangerActivity::class.java)
                                }
                                val intent = Intent(this, CircumferenceMangerActivity::class.java)
                                intent.putExtra("user_id", "")
                                startActivity(intent)
                            }
                            // The detail screen opens with the id of the newly created record,
                            // taken from the response data.
                            CircumferenceDetailActivity.intentTo(this, it.data.id, false)


                        } else {
                            showToast(it.alertMsg)
                        }


                    }, {
                        // A network or parsing failure hides the loading indicator and shows a
                        // generic retry message. Nothing is re-sent automatically.
                        hideLoading()
                        showToast("提交失败请稍后再试！")
                    })
            compositeDisposable.add(disposable)

        } else {
            // The id comes from the "id" extra and is 0 when that extra is absent.
            jsonObject.addProperty("dimensions_id", id)
            val disposable = IxdelixApi.NetApi.Factory.getApi().editAllUserDimensions(RetrofitClient.toRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        if (it.code == 1) {

                            EventBus.getDefault().post(MessageBean("task_refresh"))
                            EventBus.getDefault().post(MessageBean(EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE))

                            finish()
                            if (isFinishGotoManager) {
                                if (App.getApplicationInstance().getActivity(CircumferenceMangerActivity::class.java) != null) {
                                    App.getApplicationInstance().finishActivity(CircumferenceMangerActivity::class.java)
                                }

                                val intent = Intent(this, CircumferenceMangerActivity::class.java)
                                intent.putExtra("user_id", "")
                                startActivity(intent)
                            }
                            // The id is the existing record's id, because the edit response's data
                            // is not read.
                            CircumferenceDetailActivity.intentTo(this, id, false)


                        } else {
                            showToast(it.alertMsg)
                        }


                    }, {
                        hideLoading()
                        showToast("提交失败请稍后再试！")
                    })
            // Tracked with the add request's subscription so that either is disposed in onDestroy.
            compositeDisposable.add(disposable)

        }
    }


}
