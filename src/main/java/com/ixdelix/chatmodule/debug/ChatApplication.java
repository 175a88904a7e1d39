/*
 * Subclasses DataApplication, overriding onExit with a body that takes no action.
 */
package com.ixdelix.chatmodule.debug;

import com.ixdelix.dataserviceslibrary.DataApplication;

public class ChatApplication extends DataApplication {
    @Override
    public void onExit() {

    }
}
