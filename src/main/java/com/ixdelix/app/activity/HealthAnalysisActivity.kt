/*
 * Shows an animated health-analysis loading screen. It sets the face image from the user's gender,
 * then grows the scan view once the background image has been measured. It mirrors the scan's
 * percent in the progress bar and label, and 200 ms after the scan ends it opens the report screen
 * with IS_REGIST true and closes itself.
 */
package com.ixdelix.app.activity

import android.content.Intent
import android.os.Bundle
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import kotlinx.android.synthetic.main.activity_health_analysis.*

/**
 * 健康分析页面(动画的)
 */
class HealthAnalysisActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_analysis)
        initView()
        initListener()
    }


    private fun initView() {
        StatusBarUtils.setLightMode(this)
        val instanceOrCreate = UserConfigProvider.getInstance()
        val userBean = instanceOrCreate.userInfo
        // Only a gender of exactly "f" picks the woman's face; any other value shows the man's
        // face.
        iv_gender.setImageResource(if ("f" == userBean.gender) R.mipmap.report_woman_face else R.mipmap.report_man_face)

        // 页面浏览埋点
        MobclickBean.logEvent("perfect394_data_analyse_loadingUV")
    }

    private fun initListener() {
        // Posting waits for layout, so iv_bg.measuredHeight is no longer zero when read.
        iv_bg.post {
            // For example, a 400 px image on a 2x screen gives a 384 px target, because 8 dp
            // equals 16 px.
            val maxHeight = iv_bg.measuredHeight - DensityUtils.dpFloatToPx(this, 8f)
            scan_view.animateHeight(maxHeight, 1500L)
            scan_view.setProgressListener { percent ->
                progress_bar.post {
                    progress_bar.progress = percent
                    tv_progress.text = "$percent %"
                }
            }
            scan_view.setProgressEndListener {
                scan_view.postDelayed({
                    startActivity(Intent(this, RegistReportActivity::class.java).putExtra("IS_REGIST", true))
                    // Finishing keeps this screen off the back stack behind the report.
                    finish()
                }, 200)
            }
        }
    }

    // The empty body ignores back presses, so only the finished animation leaves this screen.
    override fun onBackPressed() {
        // 拦截了回退
    }
}
