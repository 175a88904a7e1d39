/*
 * Mutable, Serializable fields that default to zero or null until they are set.
 */
package com.ixdelix.dataserviceslibrary.bean

import java.io.Serializable

/** One blood sugar record ([LoadBloodDataBean]). */
class BloodData : Serializable {
    var id: Int = 0
    var bloodValue: Float = 0f
    var bloodStatus: Int = 0
    var timeStatus: Int = 0
    var testTime: String? = null
    var remark: String? = null
    var source: Int = 0
}
