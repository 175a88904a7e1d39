/*
 * Maps LiveData values with a Kotlin lambda through Transformations.map.
 */
package com.ixdelix.commonlibrary

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

fun <D, T> LiveData<D>.map(apply: (D) -> T): LiveData<T> = Transformations.map(this) { (apply(it)) }
