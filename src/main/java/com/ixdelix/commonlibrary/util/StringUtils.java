/*
 * Collects string helpers: reading an input stream into a String, regex checks for allowed text,
 * special characters, digits and names, and stripping four-byte UTF-8 characters. It also installs
 * InputFilter sets on an EditText, each replacing the field's existing filters with a content
 * filter plus a LengthFilter, or with a LengthFilter alone. In the content filters, returning null
 * keeps the typed text and returning an empty string drops the whole insertion.
 */
package com.ixdelix.commonlibrary.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述 字符串工具类
 */

public class StringUtils {

    /**
     * 读取流
     *
     * @param inStream
     * @param encoding 字符编码
     * @return 读取到的字符串
     * @throws Exception
     */
    public static String readStream(InputStream inStream, String encoding) throws Exception {
        // Reads until read returns -1 and leaves the stream open, so the caller still owns it and
        // must close it.
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[128];
        int len = -1;
        while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        return new String(outSteam.toByteArray(), encoding);
    }


    /**
     * 功能描述:验证文本是否只含中英文、数字、下划线、空格、换行及常用标点
     *
     * @param text 要检测的字符串
     * @return true表示符合要求，false表示不符合
     */
    public static boolean isLegalText(String text) {
        String regex = "^[\\x20\\n\\u4e00-\\u9fa5A-Za-z0-9_." +
                "，：:;；!！·…～~`|/*-+、=`@#$%^&*()\"\",。<>？?“”]*$";
        // The trailing * lets an empty string match; a null text throws NullPointerException.
        return text.matches(regex);
    }


    public static String removeEmoji(String param) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        byte[] parambytes = param.getBytes("UTF-8");
        ByteBuffer buffer = ByteBuffer.allocate(parambytes.length);
        int temp;
        int i = 0;
        // Each step reads a lead byte and copies or skips the whole UTF-8 sequence it starts; the
        // output can only shrink, so a buffer sized to the input never overflows.
        while (i < parambytes.length) {
            temp = parambytes[i];
            if (temp > 0) {
                buffer.put(parambytes[i]);
                i += 1;
                continue;
            }
            // 转为无符号值，按UTF-8首字节判断字符长度
            temp += 256;
            // After the +256, the value lies in 128 to 255; this test matches lead bytes 0xC0 to
            // 0xDF, the next 0xE0 to 0xEF, and the one after 0xF0 to 0xFF. E.g. "a😀b" encodes as
            // 61 F0 9F 98 80 62, so the F0 sequence is dropped and "ab" is returned.
            if (((temp ^ 0xC0) >> 5) == 0) {
                buffer.put(parambytes, i, 2);
                i += 2;
                continue;
            }
            if (((temp ^ 0xE0) >> 4) == 0) {
                buffer.put(parambytes, i, 3);
                i += 3;
                continue;
            }
            if (((temp ^ 0xF0) >> 4) == 0) {
                // 四字节字符（如emoji）直接丢弃
                i += 4;
                continue;
            }
            // 无法识别的字节直接跳过
            i += 1;
        }
        buffer.flip();
        // After flip, limit equals the number of bytes kept, so only that prefix of the backing
        // array is decoded.
        return new String(buffer.array(), 0, buffer.limit(), "utf-8");
    }

    /**
     * 判断是否包含特殊字符（中英文、数字、下划线以外的字符），或整个字符串为换行或空格
     *
     * @param str 要检测的字符串
     * @return true表示包含特殊字符
     */
    public static boolean containsSpecialChar(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        String newline = "\n";
        String space = " ";
        boolean isNewline = str.contentEquals(newline);
        boolean isSpace = str.contentEquals(space);
        Pattern nonWordPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
        Pattern punctuationPattern = Pattern.compile(regEx);
        Matcher nonWordMatcher = nonWordPattern.matcher(str);
        Matcher punctuationMatcher = punctuationPattern.matcher(str);
        // Any character outside ASCII letters, digits, the CJK range and underscore makes the
        // result true; e.g. "ab c" gives true and "name_1" gives false; an empty string gives
        // false and null throws.
        return punctuationMatcher.find() || nonWordMatcher.find() || isSpace || isNewline;
    }


    public static boolean isNullOrEmpty(String str) {

        return str == null || TextUtils.isEmpty(str);

    }


    //判断文本是否是数字文本
    public static boolean isDigitsOnly(String str) {

        // A null or empty string counts as digits only; only ASCII 0 to 9 are accepted.
        return str == null || str.matches("[0-9]*");
    }


    public static void setBlankFilter(EditText editText, int lenght) {

        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {


                        if (source == null) {
                            return null;
                        }
                        // A paste that mixes blanks with other text, such as "a b", passes whole;
                        // only insertions made entirely of whitespace are dropped.
                        if (source.toString().trim().isEmpty() || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        return null;
                    }
                },
                new InputFilter.LengthFilter(lenght)});
    }

    /**
     * 读取流
     *
     * @param inStream
     * @return 读取到的字符串，流为null时返回null
     * @throws Exception
     */
    public static String readStream(InputStream inStream) throws Exception {
        // Unlike the two-argument version, this one closes the input stream even when reading
        // fails, and it decodes with the platform's default charset.
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        String result = null;
        if (inStream != null) {
            byte[] buffer = new byte[1024];
            int len = -1;
            try {
                while ((len = inStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                }
            } finally {
                inStream.close();
            }
            outSteam.close();
            result = new String(outSteam.toByteArray());
        }
        return result;
    }

    public static boolean isValidName(String name) {
        String regex = "^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,8}$";
        // Accepts one to eight CJK characters, ASCII letters, digits or underscores; an empty name
        // fails and a null name throws.
        return name.matches(regex);
    }

    public static void setNameFilter(EditText editText, int length) {

        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    Pattern nonWordPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
                    Pattern punctuationPattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {

                        if (source == null) {
                            return null;
                        }
                        if (source.toString().trim().isEmpty() || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        Matcher nonWordMatcher = nonWordPattern.matcher(source);
                        Matcher punctuationMatcher = punctuationPattern.matcher(source);

                        // Punctuation is checked first, so an insertion containing a listed symbol
                        // such as "@" is kept although it is not a word character; other non-word
                        // text, such as the space in "a b", drops the insertion.
                        if (punctuationMatcher.find()) {
                            return null;
                        }
                        if (nonWordMatcher.find()) {
                            return "";
                        }

                        return null;

                    }
                },
                new InputFilter.LengthFilter(length)});


    }

    public static void setMaxLength(EditText editText, int length) {
        // Replaces any filters already on the field, including those set by the other setters
        // here.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static void setSpecialCharFilter(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    // This set adds the hyphen, and any match drops the whole insertion, so
                    // pasting "ab-c" inserts nothing.
                    Pattern punctuationPattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]");

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {


                        if (source == null) {
                            return null;
                        }
                        if (source.toString().trim().isEmpty() || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        Matcher punctuationMatcher = punctuationPattern.matcher(source);
                        if (punctuationMatcher.find()) {
                            return "";
                        }

                        return null;

                    }
                },
                new InputFilter.LengthFilter(length)});
    }

}
