/*
 * Wraps a single device_sn string as this type's only field.
 */
package com.ixdelix.dataserviceslibrary.bean

data class BloodPressureSnBean(val device_sn: String)
