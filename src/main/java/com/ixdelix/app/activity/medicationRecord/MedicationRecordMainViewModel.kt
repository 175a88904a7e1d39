/*
 * Exposes optional callbacks for a SymptomBean list and for an error message, and is the view
 * model the medication record screen binds to its layout.
 */
package com.ixdelix.app.activity.medicationRecord

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.SymptomBean

class MedicationRecordMainViewModel : BaseViewModel() {

    fun requestData(userId: Int, index: Int) {

    }

    var requestSuccess: ((List<SymptomBean>) -> Unit)? = null
    var requestError: ((String) -> Unit)? = null

    fun deleteRecord(recordId: Int, index: Int) {
    }

    private fun setNoData() {

    }
}
