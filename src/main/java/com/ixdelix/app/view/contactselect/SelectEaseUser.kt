package com.ixdelix.app.view.contactselect

import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser

/** A contact offered in a contact picker, found by its nickname (ContactSearchUtil.filterEaseUsers). */
open class SelectEaseUser(username: String) : ContactBasicUser(username)
