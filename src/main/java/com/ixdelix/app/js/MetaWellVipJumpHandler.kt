/*
 * Reacts to a Boolean. True opens MakeReducePlanActivity. False builds a CustomNormalDialog asking
 * for a current weight, whose positive button starts WeightExperimentActivity.
 */
package com.ixdelix.app.js

import android.content.Intent
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog

/**
 * Implementing the function type lets an instance be passed anywhere a (Boolean) -> Unit callback
 * is expected.
 */
class MetaWellVipJumpHandler (private val host: JS2Android) : (Boolean) -> Unit {
    override fun invoke(isSetWeight: Boolean) {
        if (isSetWeight) {
            MakeReducePlanActivity.intentTo(host.mActivity)
        } else {
            val normal = CustomNormalDialog(host.mActivity)
            normal.setTitle("亲，为保证安全减脂，需要获取您的当前体重数据才能设置目标呐～")
            normal.addNegativeButton("下次再说")
            normal.addPositiveButton("去上秤") { host.mActivity.startActivity(Intent(host.mActivity, WeightExperimentActivity::class.java)) }
        }
    }

}
