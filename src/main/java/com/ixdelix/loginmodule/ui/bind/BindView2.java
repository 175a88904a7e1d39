package com.ixdelix.loginmodule.ui.bind;

import com.ixdelix.commonlibrary.base.BaseView;

public interface BindView2 extends BaseView {

    String getPassword2();

    String getAccount();

    void finishBinding();

    void showToast2(String string);

    void showNetError();
}
