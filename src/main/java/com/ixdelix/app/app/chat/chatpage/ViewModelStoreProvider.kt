/*
 * Returns the ViewModelStore of the owner produced lazily by ownerProducer on each call.
 */
package com.ixdelix.app.app.chat.chatpage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
