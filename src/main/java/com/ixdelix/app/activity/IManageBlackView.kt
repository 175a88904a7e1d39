/*
 * View contract that receives a list of ManageBlackBean.BlackBean entries to load into the screen.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean
import java.util.ArrayList

interface IManageBlackView : BaseView {
    fun loadBlackData(list: ArrayList<ManageBlackBean.BlackBean>)
}
