/*
 * Maps a contact to (ixdelixID as Int, huanxinID); ixdelixID must be non-null and numeric, or
 * apply throws.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData
import io.reactivex.functions.Function

internal object ImmediatelyConsultContactMapper : Function<ContactsInfoData, Pair<Int, String>> {

    override fun apply(it: ContactsInfoData) = it.ixdelixID!!.toInt() to it.huanxinID
}
