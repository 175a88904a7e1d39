/*
 * Serializable row for one named measurement in a health log, with an alternate name, a value, a
 * status text, and upper and lower limits, all held as nullable strings.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog

import java.io.Serializable

class HealthLogDetailBean : Serializable {
    var name: String? = null
    var name_alt: String? = null
    var value: String? = null
    var status_text: String? = null
    var upper_limit: String? = null
    var lower_limit: String? = null

    override fun toString(): String {
        return "HealthLogDetailBean(name=$name" + name_alt + ", value=$value, status_text=$status_text, upper_limit=$upper_limit, lower_limit=$lower_limit)"
    }
}
