/*
 * MVP view for the family member list: it receives the loaded members, a removal result, the
 * checked state at an index, and an integer error code.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.KinBean;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface KinListView extends MvpView {

    void showKinList(List<KinBean.KinData.KinMember> response);
    void showKinRemoved(int response);
    void showKinCheck(int index, boolean check);
    void showKinError(int code);
}
