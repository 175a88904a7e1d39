/*
 * Marker annotation without members, kept only in source, applied to fields, functions and
 * parameters.
 */
package com.ixdelix.dataserviceslibrary.enums

@MustBeDocumented
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class UserTagDef
