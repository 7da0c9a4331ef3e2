package com.zensazo.android.common.util;

import com.zensazo.android.common.constant.EmptyConst;

import java.util.regex.Pattern;

/**
 *  字符串相关工具类
 */
public abstract class StringUtils {
    /**
     * 空格
     */
    public static final String SPACE = " ";

    /**
     * 判断输入字符串是否为空
     *
     * @param str 字符串
     * @return 如果为空，则返回true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断输入字符串是否不为空
     *
     * @param str 字符串
     * @return 如果不为空，则返回true
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 判断输入字符串是否为空白
     *
     * @param str 字符串
     * @return 如果为空白，则返回true
     */
    public static boolean isBlank(String str) {
        int strLen;
        // The length is captured in the condition so the loop below can reuse it.
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断输入字符串是否不为空白
     *
     * @param str 字符串
     * @return 如果不为空白，则返回true
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * see {@link String#split(String, int)}.
     */
    public static String[] split(String target, String regex) {
        // Any blank input, not only an empty one, gives an empty array. The limit of -1 keeps
        // trailing empty fields, e.g. "a,b," gives ["a","b",""].
        if (StringUtils.isBlank(target)) {
            return EmptyConst.EMPTY_STRING_ARRAY;
        }
        return target.split(regex, -1);
    }

    /**
     * see {@link Pattern#split(CharSequence, int)}.
     */
    public static String[] split(String target, Pattern pattern) {
        if (StringUtils.isBlank(target)) {
            return EmptyConst.EMPTY_STRING_ARRAY;
        }

        return pattern.split(target,-1);
    }

    /**
     * android中得到一个空字符串的split返回为 1。
     * <p>
     *     PLEASE ONLY USE IF ANDROID ENVIRONMENT
     * <p>
     *
     * Android 的string.split（...）导致空字符串以 1 个长度而不是预期的 0 个长度返回一个数组
     * @see String#split(String)
     */
    @Deprecated
    public static String[] androidSplit(String target, String regex) {
        // Only a zero-length string short-circuits here. Whitespace still gets split, and a null
        // target throws.
        if(target.length() == 0)
            return EmptyConst.EMPTY_STRING_ARRAY;

        return target.split(regex, -1);
    }

    /**
     * android中得到一个空字符串的split返回为 1。
     * <p>
     *     PLEASE ONLY USE IF ANDROID ENVIRONMENT
     * <p>
     *
     * Android 的string.split（...）导致空字符串以 1 个长度而不是预期的 0 个长度返回一个数组
     * @see Pattern#split(CharSequence)
     */
    @Deprecated
    public static String[] androidSplit(String target, Pattern pattern) {
        // Same rule as the regex form: only a zero-length string short-circuits, and null throws.
        if(target.length() == 0)
            return EmptyConst.EMPTY_STRING_ARRAY;

        return pattern.split(target,-1);
    }

    /**
     * 将int数组按照separator进行连接
     *
     * @param elements  需要连接的数据对象。
     * @return 返回连接后的字符串。
     * @see #join(int[], String, String, String)   若需要前缀或者后缀，请使用此方法
     */
    public static String join(final int[] elements, final String separator) {
        return join(elements, separator, null, null);
    }

    /**
     * 将int数组按照separator进行连接
     *
     * @param elements  需要连接的数据对象。
     * @param prefix    加在前面的字符串。
     * @param suffix    加在后面的字符串。
     * @return 返回连接后的字符串。
     */
    public static String join(final int[] elements, final String separator, String prefix, String suffix) {
        // A null prefix or suffix is skipped. Empty elements give just prefix plus suffix, e.g.
        // prefix "[" and suffix "]" give "[]".
        StringBuilder ret = new StringBuilder();
        if(prefix != null)
            ret.append(prefix);

        for (int i = 0; i < elements.length; i++) {
            // The separator goes only between elements, so {1,2,3} with "," gives "1,2,3".
            if (i != 0)
                ret.append(separator);

            ret.append(elements[i]);
        }

        if(suffix != null)
            ret.append(suffix);
        return ret.toString();
    }

    /**
     * 将long数组按照separator进行连接
     *
     * @param elements  需要连接的数据对象。
     * @return 返回连接后的字符串。
     * @see #join(long[], String, String, String)   若需要前缀或者后缀，请使用此方法
     */
    public static String join(final long[] elements, final String separator) {
        return join(elements, separator, null, null);
    }

    /**
     * 将long数组按照separator进行连接
     *
     * @param elements  需要连接的数据对象。
     * @param prefix    加在前面的字符串。
     * @param suffix    加在后面的字符串。
     * @return 返回连接后的字符串。
     */
    public static String join(final long[] elements, final String separator, String prefix, String suffix) {
        StringBuilder ret = new StringBuilder();
        if(prefix != null)
            ret.append(prefix);

        for (int i = 0; i < elements.length; i++) {
            if (i != 0)
                ret.append(separator);

            ret.append(elements[i]);
        }

        if(suffix != null)
            ret.append(suffix);
        return ret.toString();
    }

    /**
     * 将Object数组按照组件类型的toString方法的结果进行连接
     *
     * @param elements  需要连接的数据对象。
     * @return 返回连接后的字符串。
     */
    public static String join(final Object[] elements, final String separator) {
        boolean first = true;
        StringBuilder ret = new StringBuilder();
        for (Object item : elements) {
            if (first)
                first = false;
            else
                ret.append(separator);
            // StringBuilder appends a null element as the text "null".
            ret.append(item);
        }
        return ret.toString();
    }

    /**
     * 将多个数据按照组件类型的toString方法的结果进行连接
     *
     * @param iterable  需要连接的数据对象。
     * @return 返回连接后的字符串。
     */
    public static String join(final Iterable iterable, final String separator) {
        return join(iterable, separator, null, null);
    }

    /**
     * 将多个数据按照separator进行连接
     *
     * @param elements  需要连接的数据对象。
     * @param prefix    加在前面的字符串。
     * @param suffix    加在后面的字符串。
     * @return 返回连接后的字符串。
     */
    public static String join(final Iterable elements, final String separator, String prefix, String suffix) {
        boolean first = true;
        StringBuilder ret = new StringBuilder();
        if(prefix != null)
            ret.append(prefix);

        for (Object item : elements) {
            if (first)
                first = false;
            else
                ret.append(separator);
            ret.append(item);
        }

        if(suffix != null)
            ret.append(suffix);
        return ret.toString();
    }

    /**
     * 生成重复length次的字符串
     *
     * @param  obj  需要拼装的数据项
     * @param  length   重复的长度
     * @return 返回连接后的字符串。
     */
    public static String join(final Object obj, final String separator, int length) {
        boolean first = true;
        StringBuilder ret = new StringBuilder();

        // A length of 0 or less gives "". For example, ("?", ",", 3) gives "?,?,?".
        for (int i=0; i<length; ++i) {
            if (first)
                first = false;
            else
                ret.append(separator);
            ret.append(obj);
        }
        return ret.toString();
    }

    /**
     * 判断s1和s2是否相同
     * 两者同时为null时，返回true
     *
     * @param s1    需要比较的String对象
     * @param s2    比较的基准String对象
     * @return 相同则返回true
     * @see Object#equals(Object)
     */
    public static boolean equals(final String s1, final String s2) {
        // When exactly one argument is null the result is false.
        return (s1 == null && s2 == null) || (s1 != null && s1.equals(s2));
    }

    /**
     * 判断一个字符展示长度，中文汉字为2个，英文字母为1个
     *
     * @return 返回展示长度
     */
    public static int charLength(String str) {
        if (isEmpty(str)) {
            return 0;
        } else {
            int strLen = 0;
            for (char c : str.toCharArray()) {
                // The check runs per UTF-16 char, so a character outside the BMP counts as 4. For
                // example, "a中" gives 3.
                if (c >= 0 && c <= 127) {   //Ascii码的字符按照单宽度计算
                    strLen++;
                } else {
                    strLen = strLen + 2;
                }
            }
            return strLen;
        }
    }

    /**
     * 强制结尾部分使用省略号
     *
     * @param content   需要处理的文本
     * @param maxLen    文本允许展示的最长字符个数
     */
    public static String forceEllipsizeEnd(String content, int maxLen) {
        // maxLen must not be negative, or substring throws. The "..." is added on top of maxLen,
        // so the result can be up to maxLen + 3 chars long.
        return (content.length() > maxLen)
                ? content.substring(0, maxLen) + "..."
                : content;
    }

    /**
     * 按文本框单行宽度与字符宽度计算可展示的字符数，超出时结尾使用省略号
     *
     * @param content   需要处理的文本。
     * @param boxWidth  文本框的单行宽度
     * @param charWidth 文本框字符的长度。
     * @return  返回截断后的字符串。
     */
    public static String forceEllipsizeEnd(String content, float boxWidth, float charWidth) {
        // Surrounding whitespace is trimmed before measuring, so it never takes up width.
        content = content.trim();
        int maxLen = (int) Math.floor(boxWidth / charWidth);
        if (content.length() > maxLen) {
            // One slot is given up for the ellipsis. For example, boxWidth 100 and charWidth 10
            // give a limit of 10, so a longer text keeps 9 chars plus "...".
            maxLen = Math.max(maxLen - 1, 0);
            content = forceEllipsizeEnd(content, maxLen);
        }
        return content;
    }

    /**
     * 将手机号按照格式分为3段，中间两个短横分隔
     *
     * @param phoneString 需处理的手机号
     * @return 改写后的手机号
     */
    public static String addDividerToPhoneNumber(String phoneString) {
        // The input must have at least 7 chars, or substring throws. For example, "13812345678"
        // becomes "138-1234-5678".
        return phoneString.substring(0, 3)
                + "-"
                + phoneString.substring(3, 7)
                + "-"
                + phoneString.substring(7);
    }
}
