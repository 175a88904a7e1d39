/*
 * Application subclass that inherits DataApplication and gives onExit an empty body.
 */
package com.ixdelix.coachmodule.debug;

import com.ixdelix.dataserviceslibrary.DataApplication;

public class CoachApplication extends DataApplication {

    @Override
    public void onExit() {

    }
}
