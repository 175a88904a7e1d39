/*
 * View contract, extending BaseView, that fills a coach's name, star level and avatar and can
 * switch to the no-coach user fragment.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.commonlibrary.base.BaseView;

public interface INoCoachUserAdvisoryView extends BaseView {

    void switchNoCoachUserFragment();

    void setCoachName(String name);

    void setStarLevel(String starLevel);

    void setCoachAvatar(String url);

}
