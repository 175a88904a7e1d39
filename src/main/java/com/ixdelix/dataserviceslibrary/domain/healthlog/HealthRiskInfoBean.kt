/*
 * Serializable risk entry whose rank defaults to 0 and whose texts default to empty.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog

import java.io.Serializable

class HealthRiskInfoBean : Serializable {
      var riskRank: Int? = 0
      var mainText: String? = ""
      var detailText: String? = ""
}
