/*
 * Static string helpers: empty and blank checks, a length that counts ASCII as 1 and other chars
 * as 2, truncation with an ellipsis by char count, pixel width or weighted length, phone
 * formatting and random alphanumeric strings. For links, splitTextWithLink uses the shared
 * compiled pattern to wrap URL-like runs in anchor tags. customUrlSpan rebuilds a Spanned so that
 * each URLSpan range reports clicks to an OnUrlClickedListener. All methods are static; the
 * pattern and the Random are the only shared state.
 */
package com.bramenia.android.common.util;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zensazo.android.common.util.CharUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具方法
 *
 */
public class StringUtils {

    public static final String SPACE = " ";
    public static final String nullString = "null";

    /**
     * Digits appear twice in this 72-char table, so randomNumberLetterString draws each digit
     * twice as often as each letter.
     */
    private static char[] numbersAndLetters = ("0123456789abcdefghijklmnopqrstuvwxyz" +
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
    private static Random randGen = new Random();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(String str) {
        int strLen;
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

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNullOrNullString(String str) {
        // The comparison ignores case, so "NULL" and "Null" also count.
        return str == null || str.equalsIgnoreCase(nullString);
    }

    public static int charLength(String str) {
        if(isEmpty(str)) {
            return 0;
        }
        char[] chars = str.toCharArray();
        int count = 0;
        for(char c : chars) {
            // Chars up to 127 weigh 1 and all others weigh 2, so "ab中" gives 4.
            if(c >= 0 && c <= 127) {
                count += 1;
            } else {
                count += 2;
            }
        }
        return count;
    }

    public static String forceEllipsizeEnd(String text, int length) {
        // The "..." is added after the cut, so the result is length + 3 chars long: ("abcdef", 3)
        // gives "abc...".
        return text.length() > length ?
                text.substring(0, length) + "..." : text;
    }

    public static String forceEllipsizeEnd(String text, float maxWidth, float charWidth) {
        text = text.trim();
        // The text is trimmed before measuring. With maxWidth 100 and charWidth 10, maxLength is
        // 10, and a 12-char text becomes 9 chars plus "...".
        int maxLength = (int) Math.floor(maxWidth / charWidth);
        if (text.length() > maxLength) {
            text = forceEllipsizeEnd(text, maxLength - 1);
        }
        return text;
    }

    public static String addDividerToPhoneNumber(String phoneNumber) {
        // Input of 11 or more chars is split 3-4-rest: "13812345678" gives "138-1234-5678".
        // Shorter input comes back unchanged.
        if (phoneNumber.length() < 11) {
            return phoneNumber;
        }
        return phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
    }

    public static String randomNumberLetterString(int length) {
        if (length < 1) {
            // Lengths of zero or below give null, not an empty string.
            return null;
        }
        char[] randBuffer = new char[length];
        for (int i=0; i<randBuffer.length; i++) {
            randBuffer[i] = numbersAndLetters[randGen.nextInt(numbersAndLetters.length)];
        }
        return new String(randBuffer);
    }

    private static final Pattern httpPattern;
    static {
        String regex = "((http|https)(://))?"  //协议
            + "([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*)"  //主要内容
            + "(\\.([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*"  //域名 *文件
            + "((:\\d+)?)" //端口
            + "(/([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*"  //服务器目录
            + "(\\.?([a-zA-Z_0-9])*)(\\?)?"  //文件类型
            + "((([a-zA-Z_0-9]*%)*([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*([a-zA-Z_0-9]*&)*([a-zA-Z_0-9]*;)*([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*([a-zA-Z_0-9]*%)*"
            + "([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*([a-zA-Z_0-9]*&)*([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*)*"
            + "([a-zA-Z_0-9]*)*)";  //?以后内容
        // The scheme is optional, so bare words and dotted names also match; splitTextWithLink
        // filters these.
        httpPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    /**
     * Returns pairs in text order, where true marks an anchor-tag fragment. There is a plain pair
     * before each match and one after the last, so the list starts and ends with plain text, which
     * may be empty.
     */
    public static List<Pair<String, Boolean>> splitTextWithLink(String text) {
        List<Pair<String, Boolean>> ret = new LinkedList<Pair<String, Boolean>>();
        Matcher matcher = httpPattern.matcher(text);
        int lastEnd = 0;
        while (matcher.find()) {
            int find = matcher.start();
            ret.add(new Pair<String, Boolean>(text.substring(lastEnd, find), false));
            String httpSpan = matcher.group();
            // Matches with no dot, or with a leading or trailing dot, stay plain text. A word like
            // "hello" matches the pattern but is not linked.
            if (!httpSpan.contains(".") || httpSpan.startsWith(".") || httpSpan.endsWith(".")) {
                ret.add(new Pair<String, Boolean>(httpSpan, false));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("<a href=\"");
                httpSpan = httpSpan.toLowerCase();
                if (!httpSpan.startsWith("http://") && !httpSpan.startsWith("https://")) {
                    sb.append("http://");
                }
                sb.append(matcher.group()).append("\">").append(matcher.group()).append("</a>");
                ret.add(new Pair<String, Boolean>(sb.toString(), true));
            }
            lastEnd = matcher.end();
        }
        // 加最后一段
        ret.add(new Pair<String, Boolean>(text.substring(lastEnd), false));
        return ret;
    }

    public static Spannable customUrlSpan(Spanned old, OnUrlClickedListener listener) {
        URLSpan[] urlSpans = old.getSpans(0, old.length(), URLSpan.class);
        SpannableStringBuilder ssb = new SpannableStringBuilder(old);
        // Every span is dropped from the copy, styling included. Only the old URL ranges get spans
        // back, using the start and end taken from the old text.
        ssb.clearSpans();
        for (URLSpan urlSpan : urlSpans) {
            ssb.setSpan(new CustomUrlSpan(urlSpan.getURL(), listener), old.getSpanStart(urlSpan),
                    old.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Holds the URL and, on click, hands it to the listener; a null listener makes the click do
     * nothing.
     */
    private static class CustomUrlSpan extends ClickableSpan {
        private String url;
        private OnUrlClickedListener onUrlClickedListener;
        CustomUrlSpan(String url, OnUrlClickedListener l) {
            this.url = url;
            this.onUrlClickedListener = l;
        }

        @Override
        public void onClick(View widget) {
            if (onUrlClickedListener != null) {
                onUrlClickedListener.onUrlClicked(url);
            }
        }
    }

    public interface OnUrlClickedListener {
        public void onUrlClicked(String url);
    }

    public static int getTextDisplayWidth(TextView textView, CharSequence text) {
        Paint paint = textView.getPaint();
        // Measures with the view's own Paint; the pixel width is cut to an int.
        return (int) paint.measureText(text, 0, text.length());
    }

    /**
     * 根据最大宽度和最大行数进行截断，并自动补上省略号
     *
     */
    public static CharSequence getTextByMaxWidth(int maxWidth, int maxLine, Paint paint,
                                                 String text) {
        StringBuilder resultBuilder = new StringBuilder();
        int lineLength;
        // Fills the first maxLine-1 lines by measuring forward with breakText. Once the rest fits
        // on a line, it is returned whole with no ellipsis.
        for (int i = 0; i < maxLine - 1; i++) {
            lineLength = paint.breakText(text, 0, text.length(), true, maxWidth, null);
            resultBuilder = resultBuilder.append(text.substring(0, lineLength));
            if (lineLength >= text.length()) {
                return resultBuilder.toString();
            }
            text = text.substring(lineLength, text.length());
        }
        // 最后一行
        String ellipsizedText = "\u2026" + text;
        lineLength = paint.breakText(ellipsizedText, 0, ellipsizedText.length(), true, maxWidth, null);
        if (lineLength < ellipsizedText.length()) {
            // lineLength includes the ellipsis, so two are taken off when maxLine > 1 and one
            // otherwise. If 10 chars fit on the last of 3 lines, 8 text chars are kept plus "…".
            // Below 2, only the ellipsis is added.
            if (lineLength >= 2) {
                resultBuilder.append(
                        text.substring(0, lineLength - ((maxLine > 1) ? 2 : 1)));
            }
            resultBuilder.append("\u2026");
        } else {
            resultBuilder.append(text);
        }
        return resultBuilder.toString();
    }

    /**
     * 中文算2个字符
     *
     * @param maxChineseWordNum 最大中文字符数
     */
    public static CharSequence getTextByMaxChineseLength(String text, int maxChineseWordNum) {
        // Chinese chars weigh 2 and others 1, judged by CharUtils.isChinese. Chars up to
        // weightLen-2 go to currentText. Chars in the last two units wait in nextText, which is
        // kept only if nothing overflows; otherwise "…" takes its place. With max 3 (weight 6),
        // "abcdefg" gives "abcd…" and "abcdef" stays whole.
        int weightLen = maxChineseWordNum * 2;
        StringBuilder currentText = new StringBuilder();
        StringBuilder nextText = new StringBuilder();
        boolean exceedsLimit = false;
        int currentLen = 0;
        char[] chars = text.toCharArray();
        for (char c: chars) {
            if (CharUtils.isChinese(c)) {
                currentLen += 2;
            } else {
                currentLen += 1;
            }
            if (currentLen <= weightLen - 2) {
                currentText.append(c);
            } else if (currentLen <= weightLen) {
                nextText.append(c);
            } else {
                exceedsLimit = true;
                break;
            }
        }
        StringBuilder resultSb = new StringBuilder();
        resultSb.append(currentText);
        if (exceedsLimit) {
            resultSb.append("\u2026");
        } else {
            resultSb.append(nextText);
        }
        return resultSb.toString();
    }

    /**
     * 是否全是ASCII字符
     */
    public static boolean isAllAscii(String text) {
        // Null or blank text returns true; only a char above 127 gives false.
        if (isNotBlank(text)) {
            for (int i=0; i < text.length(); i++) {
                if (text.charAt(i) > 127) {
                    return false;
                }
            }
        }
        return true;
    }

}
