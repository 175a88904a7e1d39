/*
 * Declares an empty view interface that only extends BaseView, adding no members.
 */
package com.ixdelix.communitymodule.ui.fragment.loseweightstarfragment

import com.ixdelix.commonlibrary.base.BaseView

interface ILoseWeightStar : BaseView {
}
