/*
 * Immutable data holder carrying a single integer, hourStepNumber.
 */
package com.ixdelix.dataserviceslibrary.bean.step

data class UpStepBean(val hourStepNumber: Int)
