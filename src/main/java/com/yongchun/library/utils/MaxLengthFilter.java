/*
 * An InputFilter capping the total length at max chars; an edit that would exceed it keeps the
 * prefix that fits and calls onOutOfMax.
 */
package com.yongchun.library.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制最大长度，超出时截断并回调 onOutOfMax
 */
public abstract class MaxLengthFilter implements InputFilter {
    private final int max;

    public MaxLengthFilter(int max) {
        this.max = max;
    }

    public abstract void onOutOfMax();

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after the replaced range is removed. Example: max 10, dest of 8 chars, pure
        // insert, gives keep 2, so pasting "abcd" keeps "ab" and fires the callback.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        onOutOfMax();
        // With no room left, "" rejects the whole insertion.
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
