/*
 * Holds a single instance of each repository, created on first access. The contacts, web and user
 * repositories are constructed here, while the step and community ones come from ProviderManager.
 * The JvmName annotations keep the generated getters apart from the explicit get functions, which
 * return the same instances.
 */
package com.ixdelix.dataserviceslibrary.repositories

import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactsRepository
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactsRepositoryImpl
import com.ixdelix.dataserviceslibrary.repositories.user.UsrRepositoryImp
import com.ixdelix.dataserviceslibrary.repositories.user.UserRepository
import com.ixdelix.dataserviceslibrary.repositories.web.WebRepositoryImp
import com.ixdelix.dataserviceslibrary.repositories.web.WebRepository

/**
 * Lazily created repositories; the step and community ones come from the module providers and must be present.
 */
object RepositoryFactory {

    @get:JvmName("contactsRepositoryLazy")
    val contactsRepository: ContactsRepository by lazy {
        ContactsRepositoryImpl()
    }

    @get:JvmName("webRepositoryLazy")
    val webRepository: WebRepository by lazy {
        WebRepositoryImp()
    }

    // #Usr相关
    @get:JvmName("usrRepositoryLazy")
    val usrRepository: UserRepository by lazy {
        UsrRepositoryImp()
    }

    // #步数
    val stepRepository by lazy {
        // If the provider or its repository is null, the !! throws a NullPointerException. A lazy
        // block that throws stays uninitialized, so each later access runs the lookup again.
        ProviderManager.stepProvider?.getStepRepository()!!
    }

    // #社区
    @get:JvmName("communityRepositoryLazy")
    val communityRepository by lazy {
        // The same rule applies here: a missing community provider throws on every access until
        // one resolves.
        ProviderManager.communityDataProvider?.getCommunityRepository()!!
    }

    // The getter form the modules call
    fun getContactsRepository() = contactsRepository
    fun getWebRepository() = webRepository
    fun getUsrRepository() = usrRepository
    fun getCommunityRepository() = communityRepository
}
