/*
 * Declares a view contract that adds no members to BaseView.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import com.ixdelix.commonlibrary.base.BaseView

interface ICommunity : BaseView
