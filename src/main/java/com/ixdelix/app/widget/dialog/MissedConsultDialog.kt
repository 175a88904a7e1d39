/*
 * Tells the user how many consult orders were missed while away, with the count shown in the
 * primary colour. It also narrows the dialog window to fit the screen. Its only button runs the
 * callback, then sends a push-log update request, then closes. The request goes through
 * PushLogSubscriber, which ignores the result.
 */
package com.ixdelix.app.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MissedConsultDialog(consultCount: Int, context: Activity,listener:(()->Unit)?) : Dialog(context, com.hyphenate.easeui.R.style.CustomDialog) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(com.ixdelix.app.R.layout.miss_consult_layout)
        window.attributes.let {
            // The width is 120dp less than the screen width, so a 1080px screen at 3x density
            // gives 1080 − 360 = 720px.
            it.width = ScreenUtils.getScreenWidth(context)-DensityUtils.dp2px(context, 120f)
            // Writing the attributes back is what makes the window apply the new width.
            window.attributes = it
        }
        findViewById<Button>(com.ixdelix.app.R.id.btn_cancel).setOnClickListener {
            listener?.invoke()
            // The request runs on the io scheduler and is observed on the main thread. Nothing
            // waits for it, so the dialog closes straight away.
            IxdelixApi.NetApi.Factory.getApi().postUpdatePushLog().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PushLogSubscriber())
            dismiss()
        }

        SpannableStringBuilder().let {builder->
            builder.append("在您离开期间,错过了\n$consultCount" + "个咨询订单")
            // colour the line break, the count and the character after it
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,top.dratavan.stethomodule.R.color.b_color_primary)),10,10+consultCount.toString().length+2, 1)

            (findViewById(com.ixdelix.app.R.id.user_message_tv) as TextView).text = builder
        }
    }


}
