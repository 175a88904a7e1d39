/*
 * Mutable sleep segment of minutes and sleep type, open for subclassing.
 */
package com.ixdelix.dataserviceslibrary.bean.band

open class SimpleSleepItemData( var minutes: Int,  var sleep_type: Int){
    //no-arg constructor
    constructor():this(0,0)
}
