/*
 * View contract for a paged help list: receives entries plus a load-more flag, and switches
 * between content, empty, error and loading states.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UseHelpListBean
import java.util.ArrayList

interface IUsingHelpView : BaseView {

    fun setUseHelpList(useHelp: ArrayList<UseHelpListBean.UseHelpBean>, showLoadMore: Boolean)

    fun showContent()

    fun showContentEmpty()

    fun showContentError()

    fun showContentLoading()

    fun setErrorData()

    fun setLoadAfterState()
}
