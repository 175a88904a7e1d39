/*
 * ARouter service contract that supplies the community repository and a refresh call;
 * RepositoryFactory caches the repository after it first asks for it.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.ixdelix.dataserviceslibrary.repositories.community.CommunityService

interface ICommunityDataProvider : IProvider {

    fun getCommunityRepository(): CommunityService

    fun refreshCommunity()
}
