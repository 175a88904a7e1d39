/*
 * View contract: supplies account and SMS code, clears the code, starts SMS countdown, submits a
 * user's password.
 */
package com.ixdelix.loginmodule.ui.bind;

import com.ixdelix.commonlibrary.base.BaseView;

public interface WeChatBindView extends BaseView {

    String getSmsCode();

    String getAccount();

    void clearSmsCode();

    void submitPasswordForUser(String userId);

    void startSmsCountdown();
}
