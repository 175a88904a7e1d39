/*
 * Memberless marker annotation that the compiler discards after compiling; it may be placed only
 * on parameters, fields and methods.
 */
package com.ixdelix.dataserviceslibrary.enums;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER,ElementType.FIELD,ElementType.METHOD})
public @interface GenderTypeDef {
}
