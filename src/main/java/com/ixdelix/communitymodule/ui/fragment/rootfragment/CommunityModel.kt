/*
 * Holds no state or behaviour; CommunityPresenter creates one in init and keeps it in mModel.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

class CommunityModel {

}
