/*
 * Null-safe emptiness check: returns true only for a non-null list with at least one element.
 */
package com.ixdelix.commonlibrary.widget.util;

import java.util.List;

public class ListUtils {

    public ListUtils() {
    }

    public static boolean isNotEmpty(List list) {
        return list != null && list.size() > 0;
    }
}
