/*
 * Registers, under an ARouter path, the community module's implementation of the shared
 * data-provider interface. Other modules use it to get a community repository and to open the
 * encyclopedia screen without depending on this module directly.
 */
package com.ixdelix.communitymodule.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.base.base.IxdelixArouterNoTitleActivity
import com.ixdelix.communitymodule.repositories.CommunityRepositoryImp
import com.ixdelix.dataserviceslibrary.provider.ICommunityDataProvider
import com.ixdelix.dataserviceslibrary.repositories.community.CommunityService

@Route(path = "/CommunityModule/COMMUNITY_DATA_PROVIDER")
class CommunityDataProvider : ICommunityDataProvider {
    /**
     * Builds a new repository on every call; it holds no state of its own.
     */
    override fun getCommunityRepository(): CommunityService {
        return CommunityRepositoryImp()
    }

    override fun init(context: Context) {
    }

    override fun refreshCommunity() {
        // Opens the generic no-title activity on the slim-knowledge fragment route, with the given
        // title.
        IxdelixArouterNoTitleActivity.launch("/CommunityModule/COMMUNITY_SLIM_KNOWLEDGE_FRAGMENT", title = "百科知识")
    }


}
