/*
 * Shows messages in one shared toast with a custom layout. Each call posts a ShowToastRunnable to
 * a main-looper handler, so callers may be on any thread. On first use, the runnable builds the
 * toast, inflates its layout and keeps the message TextView in a static field. Later runs reuse
 * both, resetting the duration, gravity and text before each show.
 */
package com.ixdelix.commonlibrary.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.R

class ToastUtils2 {
    companion object {

        private val mainHandler = Handler(Looper.getMainLooper())

        private var toast: Toast? = null

        /**
         * Holds a view from the toast layout, which is inflated with the application context; the
         * lint warning for a static view field is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var toastMessageView: TextView? = null

        internal fun setToastMessageView(toastMessageView: TextView?) {
            this.toastMessageView = toastMessageView
        }


        internal fun setToastImageView(toastImg: ImageView) {

        }

        /**
         * Null messages are dropped without any toast.
         */
        fun showShortToast(message: String?) {
            if (message != null) {
                showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER)
            }
        }

        @JvmOverloads
        fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {

            // Posting instead of showing directly runs the toast work in run on the main thread.
            getMainHandler().post(ShowToastRunnable(duration, gravity, message))
        }

        fun show(message: String?) = showShortToast(message)

        fun showMessage(message: String?) = showShortToast(message)

        fun toast(message: String?) = showShortToast(message)

        fun toast(resId: Int) = showToastResource(resId)

        fun showToastResource(resId: Int) {
            val application = App.getInstance()
            val resources = application.resources
            // The string is resolved on the calling thread, so an unknown id throws
            // Resources.NotFoundException here before anything is posted.
            val msg = resources.getString(resId)
            showToast(msg)
        }

        internal class ShowToastRunnable internal constructor(private val duration: Int, private val gravity: Int, private val message: String) : Runnable {

            override fun run() {
                // Only on the first run are the toast and its layout built; every later message
                // reuses them.
                if (getToast() == null) {
                    setToast(Toast(App.getAppContext()))

                    val toastRoot = LayoutInflater.from(App.getAppContext()).inflate(R.layout.common_toast_layout, null)

                    setToastMessageView(toastRoot.findViewById(R.id.toast_msg))
                    setToastImageView(toastRoot.findViewById(R.id.toast_img))



                    getToast()?.apply {
                        setView(toastRoot)
                    }
                }

                getToast()?.apply {
                    duration = this@ShowToastRunnable.duration
                    setGravity(this@ShowToastRunnable.gravity, 0, 0)
                }

                getToastMessageView()?.text = message
                getToast()?.show()

            }
        }

        internal fun setToast(toast: Toast?) {
            ToastUtils2.toast = toast
        }

        internal fun getToast(): Toast? {
            return ToastUtils2.toast
        }

        internal fun getToastMessageView(): TextView? {
            return ToastUtils2.toastMessageView
        }

        internal fun getMainHandler(): Handler {
            return ToastUtils2.mainHandler
        }



    }

}
