/*
 * Gives each Resource.STATUS ordinal a case number, LOADING 1 through EMPTY 4, for a switch to
 * branch on.
 */
package com.ixdelix.loginmodule.ui.forget;

import com.ixdelix.dataserviceslibrary.Resource;

// Case indices for switches over Resource.STATUS
public final class ForgetStatusSwitchMap {
    /**
     * One slot per status ordinal; a status added to the enum without an entry here reads as 0 and
     * matches no case.
     */
    public static final int[] $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS = new int[Resource.STATUS.values().length];

    static {
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.LOADING.ordinal()] = 1;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.ERROR.ordinal()] = 3;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.EMPTY.ordinal()] = 4;
    }
}
