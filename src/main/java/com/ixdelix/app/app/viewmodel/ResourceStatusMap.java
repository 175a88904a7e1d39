package com.ixdelix.app.app.viewmodel;

import com.ixdelix.dataserviceslibrary.Resource;

/**
 * Lookup table from {@link Resource.STATUS} ordinals to switch case indices.
 */
public final class ResourceStatusMap {
    public static final int[] $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS = new int[Resource.STATUS.values().length];

    static {
        $SwitchMap$com$ixdelix$dataserviceslibrary$Resource$STATUS[Resource.STATUS.SUCCESS.ordinal()] = 1;
    }
}
