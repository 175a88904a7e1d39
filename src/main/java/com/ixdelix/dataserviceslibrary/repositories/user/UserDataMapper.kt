/*
 * Unwraps the UserBean from its BaseEntity response envelope; UserApiRepository applies it in an
 * RxJava map on the user-info request.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.UserBean
import io.reactivex.functions.Function

internal object UserDataMapper : Function<BaseEntity<UserBean>, UserBean> {
    override fun apply(userBeanBaseEntity: BaseEntity<UserBean>): UserBean {
        return userBeanBaseEntity.data
    }
}
