/*
 * Service page that shows either the inviting coach's card or a free-consultation panel, chosen by
 * whether the stored inviter has a name. It also wires entries for consulting, buying service, a
 * maintenance item and the blood-sugar plan. onCreate calls initView once, so the inviter values
 * shown are read a single time. Both the home-page button and the back key call the provider's
 * onResume before leaving.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixdelix.app.R
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.loadImage
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.widget.ShadowFrameLayout
import com.makeramen.roundedimageview.RoundedImageView

class IxdelixServiceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixdelix_service)
        setLightMode()
        initView()
    }

    /**
     * The foreground span covers all of tx, from 0 to its length. color is a color resource id,
     * resolved through ContextCompat.
     */
    private fun getMsg(tx: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(tx)
        ForegroundColorSpan(ContextCompat.getColor(this, color)).let {
            builder.setSpan(
                it, 0, tx.length, 1
            )
        }
        return builder
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        val inviterInfo = UserConfigProvider.getInstance().inviterInfo
        // Both branches set both visibilities, so the layout's defaults never decide which panel
        // shows. A null name and an empty name both lead to the free-consultation panel.
        if (inviterInfo.name.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.coach_container_cl).visibility = View.GONE
            findViewById<ShadowFrameLayout>(R.id.free_consultation_sfl).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.coach_container_cl).visibility = View.VISIBLE
            findViewById<ShadowFrameLayout>(R.id.free_consultation_sfl).visibility = View.GONE
            // servicePoints 5 shows as "5星"; professionalPoints below follows the same pattern.
            findViewById<TextView>(R.id.star_service_tv).text =
                inviterInfo.servicePoints.toString() + "星"

            findViewById<TextView>(R.id.star_profession_tv).text =
                inviterInfo.professionalPoints.toString() + "星"

            // With totalHelpedNum 12 this starts as "帮助" + "12" + "人   ", where only the number
            // takes the primary color.
            val builder = SpannableStringBuilder()
            builder.append("帮助")
            builder.append(getMsg(inviterInfo.totalHelpedNum.toString(), top.dratavan.stethomodule.R.color.b_color_primary))
            builder.append("人   ")
            builder.append("减脂")
            // The reduced fat goes through WeightFormatter as a colored string. The unit appended
            // next stays uncolored.
            builder.append(
                getMsg(
                    WeightFormatter.formatWeightString(inviterInfo.totalHelpedReduceFat.toString()),
                    top.dratavan.stethomodule.R.color.b_color_primary
                )
            )
            builder.append(WeightFormatter.getUnit())

            findViewById<TextView>(R.id.coach_info_tv).text = builder

            findViewById<RoundedImageView>(R.id.coach_icon_iv).loadImage(inviterInfo.imageUrl)

            findViewById<TextView>(R.id.coach_name_tv).text = inviterInfo.name
            // The listener holds this inviterInfo object, so hasRelation is checked on that object
            // at click time.
            findViewById<TextView>(R.id.call_coach_tv).setOnClickListener(
                CallCoachClickListener(inviterInfo)
            )
        }

        findViewById<TextView>(R.id.go_home_page_tv).setOnClickListener {
            ProviderManager.getIxdelixProvider()?.onResume()
            finish()
        }
        // The callback given to consult hides the loading indicator when it runs.
        findViewById<ConstraintLayout>(R.id.free_consultation_container_cl).setOnClickListener {
            //咨询管理师
            ConsultRequest.getInstance().consult("10") { hideLoading() }
        }
        findViewById<ConstraintLayout>(R.id.buy_service_container_cl).setOnClickListener(
            BuyServiceClickListener.instance
        )
        findViewById<ConstraintLayout>(R.id.understand_container_cl).setOnClickListener(
            MaintenanceClickListener.instance
        )
        findViewById<ConstraintLayout>(R.id.doctor_consultation_service_cl).setOnClickListener(
            BloodSugarPlanClickListener.instance
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Keycode 4 is KEYCODE_BACK. Checking ACTION_DOWN makes onResume run once per press, and
        // the default back handling still follows through super.
        if (keyCode == 4 && event != null && event.action == KeyEvent.ACTION_DOWN) {
            ProviderManager.getIxdelixProvider()?.onResume()
        }

        return super.onKeyDown(keyCode, event)
    }
}
