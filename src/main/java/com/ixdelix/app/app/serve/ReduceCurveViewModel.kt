/*
 * Holds the state for a screen with a three-level curve selector, a health-log download, a share
 * action and a popup with a privacy switch. Health logs and the privacy flag are fetched over the
 * network on the io scheduler and delivered on the main thread, into LiveData or into a plain
 * field. The privacy flag is read by loadPrivacyState, shown by showPopup on the switch, and
 * written back through updatePrivacy when the user toggles it. Calling loadPrivacyState before
 * showPopup lets the switch start from the server value instead of false. The popup is built on
 * first use and kept for later calls.
 */
package com.ixdelix.app.app.serve

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.activity.ShareCurveActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.JsonObject
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.toActivity
import com.kyleduo.switchbutton.SwitchButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ReduceCurveViewModel : BaseViewModel() {

    /**
     * The curve level starts at 100, the same value setCurveLow writes; the three setters switch
     * among 100, 200 and 300, and shareCurve sends the level as "WebSelectType".
     */
    private val curveValueLiveData = MutableLiveData<Int>().apply { value = 100 }
    private val healthLogsLiveData = MutableLiveData<BaseEntity<HealthLogsBean>>()
    private var popupWindow: PopupWindow? = null
    /**
     * Local copy of the server privacy flag; it changes only when loadPrivacyState returns or
     * after updatePrivacy succeeds.
     */
    private var privacyChecked = false

    /**
     * On success the whole response entity goes into healthLogsLiveData; on failure the Throwable
     * is forwarded to isError.
     */
    fun loadHealthLogs() {
        isLoading.setValue(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("", 0)
        jsonObject.addProperty("monthPageNo", 0)
        val netApi = IxdelixApi.NetApi.Factory.getApi()
        netApi.postHealthLogs(RetrofitClient.toRequestBody(jsonObject.toString()))
                .compose(BaseEntityTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    healthLogsLiveData.value = it
                }, Consumer {
                    isError.setValue(it)
                }).isDisposed
    }

    fun isPopupShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    fun loadPrivacyState() {
        // Errors are swallowed by IgnoreErrorConsumer, so on failure privacyChecked keeps its
        // previous value, which is false before any successful load.
        MicroApi.getApi().getUserPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MicroEntityTransformer())
                .subscribe(Consumer<MicroBaseEntity<Boolean>> { t -> this@ReduceCurveViewModel.setPrivacyChecked(t.data) }, IgnoreErrorConsumer)
                .isDisposed
    }

    fun setPrivacyChecked(b: Boolean) {
        privacyChecked = b
    }

    fun isPrivacyChecked() : Boolean {
        return privacyChecked
    }

    fun getCurveValueLiveData(): MutableLiveData<Int> {
        return curveValueLiveData
    }

    fun getHealthLogsLiveData(): MutableLiveData<BaseEntity<HealthLogsBean>> {
        return healthLogsLiveData
    }

    /**
     * Does nothing if showPopup has never been called or the popup is already closed.
     */
    fun dismissPopup() {
        popupWindow?.let {
            if (it.isShowing.safe(false)) {
                it.dismiss()
            }
        }
    }


    /**
     * Writes only when the level differs, so observers are not notified again for the same value;
     * for example, 200 is left alone, while 100 or null becomes 200.
     */
    fun setCurveMedium(view: View) {
        curveValueLiveData.value?.let {
            if (!(200 == it)) {
                curveValueLiveData.value = 200
            }
        } ?: run {
            curveValueLiveData.value = 200
        }
    }

    fun setCurveHigh(view: View) {
        curveValueLiveData.value?.let {
            if (!(300 == it)) {
                curveValueLiveData.value = 300
            }
        } ?: run {
            curveValueLiveData.value = 300
        }
    }

    fun setCurveLow(view: View) {
        curveValueLiveData.value?.let {
            if (!(100 == it)) {
                curveValueLiveData.value = 100
            }
        } ?: run {
            curveValueLiveData.value = 100
        }
    }


    /**
     * The health-log extra is null until loadHealthLogs has returned a result.
     */
    fun shareCurve(view: View) {
        val intent = Intent(view.context, ShareCurveActivity::class.java)
        intent.putExtra("WebSelectType", curveValueLiveData.value)
        val bundle = Bundle()
        bundle.putSerializable("HealthBean", healthLogsLiveData.value)
        intent.putExtras(bundle)
        view.context.startActivity(intent)
    }

    fun showPopup(view: View) {
        // The content view and its listeners are set up only once; later calls reuse them.
        if (popupWindow == null) {
            popupWindow = PopupWindow(view.context)

            val contentView = View.inflate(view.context, R.layout.app_layout_reducing_weight_query_more, null)


            contentView.findViewById<View>(R.id.iv_close).setOnClickListener { dismissPopup() }

            contentView.findViewById<SwitchButton>(R.id.switch_privacy).apply {
                // This listener also fires when showPopup sets isChecked in code, but
                // privacyChecked then equals isChecked, so only a real user toggle sends a
                // request.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!(isPrivacyChecked() == isChecked)) {
                        updatePrivacy(isChecked, view)
                    }

                }

            }

            popupWindow?.let {
                it.contentView = contentView
                it.animationStyle = R.style.PopwindowAnimationBottom
                it.isOutsideTouchable = false
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                // With the navigation bar showing, the popup wraps its content; otherwise it takes
                // the screen height minus 46dp and the status bar, for example 2000 - 138 - 72 =
                // 1790 px at density 3.
                if (ScreenUtils.isNavigationBarShowing(view.toActivity())) {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    it.height = ScreenUtils.getScreenHeight(view.context) - DensityUtils.dp2px(view.context, 46F) - ScreenUtils.getStatusBarHeight()
                }
                it.setBackgroundDrawable(BitmapDrawable())
            }
        }

        // Each call resyncs the switch to privacyChecked and recomputes the height, since the
        // navigation bar state can change between calls.
        popupWindow?.let {
            it.contentView.findViewById<SwitchButton>(R.id.switch_privacy).apply {
                isChecked = privacyChecked
            }

            if (!it.isShowing.safe(false)) {
                if (ScreenUtils.isNavigationBarShowing(view.toActivity())) {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    it.height = ScreenUtils.getScreenHeight(view.context) - DensityUtils.dp2px(view.context, 46F) - ScreenUtils.getStatusBarHeight()
                }
                // Anchored below the tapped view with a 10 px vertical offset.
                it.showAsDropDown(view, 0, 10)
            }
        }
    }


    // Sends the new privacy setting and keeps it locally once the server accepts it.
    private fun updatePrivacy(checked: Boolean, view: View) {
        // The loading dialog is closed on both paths, in the success consumer and in
        // DismissDialogErrorConsumer.
        view.toActivity()?.let { LoadingDialogUtils.showLoading(it) }
        MicroApi.getApi().setPrivacy(hashMapOf<String, Any>("privacy" to checked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MicroEntityTransformer())
                .subscribe(Consumer {
                    view.toActivity()?.let { ac -> LoadingDialogUtils.dismissLoading(ac) }
                    // After a failure privacyChecked keeps the old value, and the next showPopup
                    // sets the switch back to it.
                    setPrivacyChecked(checked)
                }, DismissDialogErrorConsumer(view))
                .isDisposed

    }


    /**
     * Only closes the loading dialog; the Throwable is not passed on.
     */
    private class DismissDialogErrorConsumer(private val view: View) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.toActivity()?.let { ac -> LoadingDialogUtils.dismissLoading(ac) }
        }
    }

    /**
     * Stateless, so one shared instance serves every privacy load.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
