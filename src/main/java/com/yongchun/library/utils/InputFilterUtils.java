/*
 * Two InputFilters that delete every character matching a fixed character class from each inserted
 * chunk, whether typed or pasted. Text already in the field is not checked.
 */
package com.yongchun.library.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

public class InputFilterUtils {

    /**
     * \x{...} escapes match whole code points, so characters outside the BMP are removed whole,
     * not half a surrogate pair.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}]");
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /** 去掉输入中的表情符号 */
    public static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
        String text = source.subSequence(start, end).toString();
        String filtered = EMOJI.matcher(text).replaceAll("");
        // Returning null accepts the source unchanged, per the InputFilter contract. When anything
        // is removed, a plain String replaces the chunk, so spans on it are lost.
        return filtered.equals(text) ? null : filtered;
    };

    /** 去掉输入中的特殊符号 */
    public static final InputFilter SPECIAL_CHAR_FILTER = (source, start, end, dest, dstart, dend) -> {
        String text = source.subSequence(start, end).toString();
        String filtered = SPECIAL_CHAR.matcher(text).replaceAll("");
        return filtered.equals(text) ? null : filtered;
    };
}
