/*
 * Groups an IM id and a group chat id into one value with data-class equality and copy.
 */
package com.ixdelix.app.app.homepage

data class ServiceApplyBean(
    private var imId: String,
    private var groupChatId: String
)
