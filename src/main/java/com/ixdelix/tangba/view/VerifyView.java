/*
 * MVP view that receives a verification result as an sn and a device flag, and a call to hide
 * progress.
 */
package com.ixdelix.tangba.view;

import com.yongchun.library.mvp.MvpView;

public interface VerifyView extends MvpView {

    void showVerifyResult(String sn, boolean isBloodDevice);
    void hideProgress();

}
