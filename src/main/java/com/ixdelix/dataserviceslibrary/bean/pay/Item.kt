/*
 * A Serializable holder for one title string.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

data class Item(val title: String) : Serializable
