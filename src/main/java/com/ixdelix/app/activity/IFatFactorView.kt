/*
 * View contract for the fat-factor screen: receives user tags, switches between loading and error
 * pages, and moves to the next page.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserTagsBean

interface IFatFactorView : BaseView {
    fun getUserTags(tags: UserTagsBean)

    fun showLoadPage()

    fun showErrorPage()

    fun goToNextPage()

}
