/*
 * Extends DataApplication and overrides its onExit hook with an empty body.
 */
package com.ixdelix.communitymodule.debug;

import com.ixdelix.dataserviceslibrary.DataApplication;

public class CommunityApplication extends DataApplication {
    @Override
    public void onExit() {

    }
}
