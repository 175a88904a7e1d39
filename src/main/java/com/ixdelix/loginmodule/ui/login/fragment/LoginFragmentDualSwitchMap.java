/*
 * Keeps two lookup tables in one class, one for DataState with cases 1 to 3 and one for
 * Resource.STATUS with cases 1 to 4, each indexed by the enum's ordinal.
 */
package com.ixdelix.loginmodule.ui.login.fragment;

import com.ixdelix.dataserviceslibrary.DataState;
import com.ixdelix.dataserviceslibrary.Resource;

// Case indices for switches over DataState and Resource.STATUS
public final class LoginFragmentDualSwitchMap {
    public static final int[] $SwitchMap$com$ixdelix$dataserviceslibrary$DataState = new int[DataState.values().length];
    /**
     * Blank final, assigned once in the static block after the DataState table is filled.
     */
    public static final int[] $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS;

    static {
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.HAVE_DATA_STATE.ordinal()] = 1;
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.DATA_ERROR_STATE.ordinal()] = 2;
        $SwitchMap$com$ixdelix$dataserviceslibrary$DataState[DataState.NET_ERROR_STATE.ordinal()] = 3;
        // Sized from Resource.STATUS.values().length so every status ordinal is a valid index;
        // slots left unset stay 0.
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS = new int[Resource.STATUS.values().length];
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.LOADING.ordinal()] = 1;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.ERROR.ordinal()] = 3;
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.EMPTY.ordinal()] = 4;
    }
}
