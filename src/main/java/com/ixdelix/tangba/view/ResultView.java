/*
 * MVP view with one untyped callback, so implementers must cast the result themselves.
 */
package com.ixdelix.tangba.view;

import com.yongchun.library.mvp.MvpView;

public interface ResultView extends MvpView {

    void onResult(Object result);
}
