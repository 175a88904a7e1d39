/*
 * View contract for a group mute switch: enable it, set or read its state, and show or hide it.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;

public interface IGroupSettingView extends BaseView {

    void setGagStateEnable(boolean enable);

    void setGroupGagState(boolean isForbid);

    boolean getGroupGagState();

    void showGagState();

    void hideGagState();
}
