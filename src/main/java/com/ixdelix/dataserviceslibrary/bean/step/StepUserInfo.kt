/*
 * Serializable immutable holder pairing a user id with weight and gender strings.
 */
package com.ixdelix.dataserviceslibrary.bean.step

import java.io.Serializable

data class StepUserInfo(val userId: String, val weight: String, val gender: String) : Serializable
