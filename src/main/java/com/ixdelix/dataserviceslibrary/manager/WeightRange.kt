/*
 * Holds a weight range whose bounds default to 0 and 200.
 */
package com.ixdelix.dataserviceslibrary.manager

class WeightRange {
    var lowerBound = 0f
    var upperBound = 200f

    fun setIdealWeight(idealWeight: Float) {}

    fun setHeight(height: Int) {}
}
