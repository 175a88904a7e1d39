package com.ixdelix.app.widget;

/**
 * IntConverter
 */
public interface IntConverter {
    /**
     * 转换
     * @param value value
     * @return converted value
     */
    int convert(int value);
}
