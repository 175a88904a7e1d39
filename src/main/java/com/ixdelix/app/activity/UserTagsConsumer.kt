/*
 * Registers push tags from the user-tags response. On code 1, the server's tags plus the given tag
 * are added in one call; otherwise only the given tag is added.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.bean.user.UserTagsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.manager.PushManager
import io.reactivex.functions.Consumer

internal class UserTagsConsumer(private val tag: String) : Consumer<BaseEntity<UserTagsBean>> {
    override fun accept(userTagsBeanBaseEntity: BaseEntity<UserTagsBean>) {
        if (userTagsBeanBaseEntity.code == 1) {
            val tagsBean = userTagsBeanBaseEntity.data
            // The tags are copied so the bean's list stays unchanged; for example, tags [a, b]
            // with tag c adds a, b and c.
            val tags = tagsBean.tags.toMutableList()
            tags.add(tag)
            PushManager.getInstance().addTags(*tags.toTypedArray())
        } else {
            PushManager.getInstance().addTags(tag)
        }
    }
}
