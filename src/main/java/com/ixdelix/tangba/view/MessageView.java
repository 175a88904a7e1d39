/*
 * MVP view whose only job is to display a message string.
 */
package com.ixdelix.tangba.view;

import com.yongchun.library.mvp.MvpView;

public interface MessageView extends MvpView {

    void showMessage(String message);
}
