/*
 * View contract switching between loading, content and error states and binding loaded alert list
 * data.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VMsgAlertListBean

interface IPushMessageSetting : BaseView {

    fun showContentLoading()
    fun showContent()
    fun showContentError()
    fun setAdapter(bean: VMsgAlertListBean.DataBean)
}
