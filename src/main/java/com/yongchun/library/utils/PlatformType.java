/*
 * Enumerates two platform types, WECHAT and WECHAT_CIRCLE, with ordinals 0 and 1.
 */
package com.yongchun.library.utils;

public enum PlatformType {
    WECHAT,
    WECHAT_CIRCLE
}
