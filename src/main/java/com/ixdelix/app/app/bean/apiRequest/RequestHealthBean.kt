/*
 * Health request body: an optional RequestHealthData plus resistance, scalesCategory, type and
 * scale_mac.
 */
package com.ixdelix.app.app.bean.apiRequest

class RequestHealthBean {
    var data: RequestHealthData? = null
    var resistance: Int = 0
    var scalesCategory: Int = 0
    var type: String = ""
    var scale_mac: String = ""
}
