/*
 * Mutable data holder pairing a note's text with its jump URL.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class ReduceNoteBean(
        var note:String,
        var jumpUrl :String
)
