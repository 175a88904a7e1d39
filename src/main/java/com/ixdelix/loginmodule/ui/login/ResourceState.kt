/*
 * Pairs a DataState with optional data of covariant type T, where the data may be null.
 */
package com.ixdelix.loginmodule.ui.login

import com.ixdelix.dataserviceslibrary.DataState

data class ResourceState<out T>(val dataState: DataState, val data: T?)
