/*
 * Response wrapping one integer tag for a diabetes customer scheme step.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class DiabetesCustomerSchemeStepTagRes(
    val tag: Int
)
