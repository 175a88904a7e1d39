/*
 * Declares a documented annotation that is kept only in source and applies to parameters, fields
 * and functions.
 */
package com.ixdelix.coachmodule.ui.view.manage

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class CustomerChildTagNumDef
