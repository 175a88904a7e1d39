/*
 * Holds the state behind both band cards: the student and date shown, the connection and syncing
 * flags, the latest bracelet data and the step LiveData from the step service. Display helpers
 * combine the syncing flag with whether a band is bound to decide what appears, and openHome
 * passes studentId and date to the band home activity.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.peripheral.wristbandmodule.activities.BandWristHomeActivity
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.safe

class BandHomeCardViewModel : ViewModel() {

    var studentId: Int? = null

    var date: String? = null

    val connected: MutableLiveData<Boolean> = MutableLiveData()

    val syncing: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A value shows when not syncing, or while syncing with a bound band; a null vo or a null
     * field always hides it.
     */
    fun hasEmotion(vo: BraceletVO?): Boolean = (syncing.value != true || BandManager.isBound()) && vo?.emotion != null

    fun hasMinutes(vo: BraceletVO?): Boolean = (syncing.value != true || BandManager.isBound()) && vo?.minutes != null

    val bracelet = MutableLiveData<BraceletVO>()

    val stepCount = StepServicesManager.instance.stepsLiveData

    /**
     * A null id counts as the current user, so cards without a studentId follow the local band.
     */
    fun isCurrentUser(studentId: String?): Boolean = studentId == null
            || UserConfigProvider.getInstance().getUserId() == studentId

    fun openHome(v: View) {
        v.getActivity()?.let {
            var intent = Intent(it, BandWristHomeActivity::class.java)
            intent.putExtra("ARG_STUDENT_ID", studentId?.toString())
            intent.putExtra("ARG_DATE", date)
            it.startActivity(intent)
        }
    }

    fun syncData(v: View) {
        ProviderManager.getIxdelixProvider()?.logoutIM()
    }

    fun getStepText(vo: BraceletVO?, steps: Int?): String? {
        var count: Int? = steps
        // For example, syncing with a bound band and vo.step 1200 gives "1200", while not syncing
        // with vo null gives null even if steps is 500.
        if (syncing.value == true) {
            // Without a bound band, the given steps are shown only when sport tracking is enabled
            count = if (BandManager.isBound()) vo?.step.safe(0) else if (AppLocalData.enableSport) steps else null
        } else if (vo != null) {
            count = vo.step
        } else {
            count = null
        }
        return count?.toString()
    }
}
