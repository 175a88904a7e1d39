/*
 * Pairs a step count with its end-time string; a plain class, so equality is by reference.
 */
package com.ixdelix.dataserviceslibrary.bean.band

class BandStepBean(val end_time: String, val step_num: Int)
