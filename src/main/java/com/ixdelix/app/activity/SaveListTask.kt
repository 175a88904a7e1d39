package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager

internal class SaveListTask(private val entity: MicroBaseEntity<*>) : Runnable {
    // The entity carries a list payload; it is handed on as is
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        DataServiceManager.getInstance().replaceUserReminds(entity.data!! as List<Nothing>)
    }
}
