/*
 * Declares what a share screen supplies: whether sharing is allowed, title, content, books, share
 * type and forwarding adapter, plus a way to close itself.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.view

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean
import com.ixdelix.dataserviceslibrary.share.sharebianla.model.ForwardingAdapter

interface ShareView : BaseView {

    fun isShareable(): Boolean

    fun getShareTitle(): String

    fun getShareContent(): String

    fun finishActivity(value: Int? = null)

    fun getBooks(): List<BookBean>

    val forwardAdapter: ForwardingAdapter

    fun getShareType(): Int
}
