/*
 * Pairs a page fragment with the title CommunityAdapter shows for it.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import androidx.fragment.app.Fragment

data class CommunityBean(val fragment: Fragment, val tittle: String)
