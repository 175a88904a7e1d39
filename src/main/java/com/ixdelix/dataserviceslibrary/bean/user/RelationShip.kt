/*
 * Immutable result combining consultation status, an optional consult order, whether a
 * relationship exists, and an optional contact.
 */
package com.ixdelix.dataserviceslibrary.bean.user

import com.ixdelix.dataserviceslibrary.bean.user.contacts.ContactNetBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

/**
 * consultObj and buddyObj are nullable, so callers must handle their absence.
 */
data class RelationShip(val consultStatus: Int,
                        val consultObj: OrderTakingListBean?,
                        val hasRelationship: Boolean,
                        val buddyObj: ContactNetBean?
)
