/*
 * Loading toggles and the password source driven by the presenter.
 */
package com.ixdelix.loginmodule.ui.bind;

public interface PasswordBindView {
    void showLoading();

    void hideLoading();

    String getPassword();
}
