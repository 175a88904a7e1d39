/*
 * Extends ITangbaProvider without adding members; its companion object is empty.
 */
package com.ixdelix.tangba.provider

import com.ixdelix.dataserviceslibrary.provider.ITangbaProvider

interface TangbaProvider : ITangbaProvider {

    companion object
}
