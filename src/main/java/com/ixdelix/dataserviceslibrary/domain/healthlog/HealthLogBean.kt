/*
 * Serializable holder for one health log entry, with body readings kept as nullable strings, a
 * list of detail rows, and two NextLog references that each carry a date, an id and a created
 * value. Both lookups return the first detail row whose name or name_alt equals the query.
 */
package com.ixdelix.dataserviceslibrary.domain.healthlog

import java.io.Serializable

class HealthLogBean : Serializable {
    var body_fat_percentage: String? = null
    var weight: String? = null
    var created: String? = null
    var date: String? = null
    var details: List<HealthLogDetailBean>? = null
    var gender: String? = null
    var height: String? = null
    var id: String? = null
    var isDirty: String? = null
    var next_log: NextLog? = null
    var last_log: NextLog? = null
    var nextId: String? = null
    var preId: String? = null
    var isBodivis: Boolean = false
    var bestWeight: String? = null

    class NextLog : Serializable {
        var date: String? = null
        var id: String? = null
        var created: String? = null
    }

    /**
     * Delegates to the companion version with this bean's details, so it returns null when details
     * is null or when no row matches.
     */
    fun findName(name: String?): HealthLogDetailBean? {
        return findName(name, details)
    }

    fun findByNameAlt(nameAlt: String?): HealthLogDetailBean? {
        return findByNameAlt(details, nameAlt)
    }

    companion object {

        fun findName(name: String?, details: List<HealthLogDetailBean>?): HealthLogDetailBean? {
            // The test uses ==, so a null name matches the first row whose name is also null.
            return details?.firstOrNull { it.name == name }
        }

        fun findByNameAlt(details: List<HealthLogDetailBean>?, nameAlt: String?): HealthLogDetailBean? {
            return details?.firstOrNull { it.name_alt == nameAlt }
        }
    }

}
