/*
 * MVP view that receives an sn string and an isBloodDevice flag as its result.
 */
package com.ixdelix.tangba.view;

import com.yongchun.library.mvp.MvpView;

public interface ResultFlagView extends MvpView {

    void showResult(String sn, boolean isBloodDevice);
}
