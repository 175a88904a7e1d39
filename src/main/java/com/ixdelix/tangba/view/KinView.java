/*
 * MVP view that shows one family member with a check flag, or an empty state.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.KinBean;
import com.yongchun.library.mvp.MvpView;

public interface KinView extends MvpView {

    void showKin(KinBean.KinData.KinMember response, boolean isCheck);
    void showKinEmpty();
}
