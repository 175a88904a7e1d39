/*
 * Wraps a single count that defaults to 0 when no value is given.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class NewApplyNum(var newApplyNum : Int = 0)
