/*
 * Extends DataApplication and overrides onExit with an empty body, adding no exit behaviour.
 */
package com.ixdelix.loginmodule.debug;

import com.ixdelix.dataserviceslibrary.DataApplication;

/**
 * 登录注册模块自己创建的 application
 */

public class LoginApplication extends DataApplication {


    @Override
    public void onExit() {

    }


}
