/*
 * Maps DataState ordinals to case numbers: HAVE_DATA_STATE 1, DATA_ERROR_STATE 2, NET_ERROR_STATE
 * 3.
 */
package com.ixdelix.loginmodule.ui.login;

import com.ixdelix.dataserviceslibrary.DataState;

// Case indices for switches over DataState
public final class LoginDataStateSwitchMap {
    /**
     * Any other DataState value keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$ixdelix$dataserviceslibrary$DataState = new int[DataState.values().length];

    static {
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.HAVE_DATA_STATE.ordinal()] = 1;
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.DATA_ERROR_STATE.ordinal()] = 2;
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.NET_ERROR_STATE.ordinal()] = 3;
    }
}
