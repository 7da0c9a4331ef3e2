/*
 * Converts URL templates into whole-string regexes and matches URLs against them, with ":"
 * segments becoming alphanumeric wildcards.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object UrlRegex {
    const val REGEX_NUMBER_LETTER = "[0-9a-zA-Z]+"

    const val PREFIX = ".*"
    const val POSTFIX = ".*"

    /**
     * 把原始 url 转换成 interceptUrlRegexList 使用的正则表达式
     *
     * 例如，https://www.api.example/urls/:uid/pause 会被转换为 .*https://www.api.example/urls/[0-9a-zA-Z]+/pause.*
     *
     * 以 ":" 开头的路径段替换为字母数字通配，前后缀 .* 可匹配任意字符串
     */
    @JvmStatic
    fun urlToRegex(url: String): String {
        // Splitting on "/" keeps empty segments, so "//" after the scheme survives the join; other
        // characters such as "." are not escaped.
        return url.split("/")
                .map { if (it.startsWith(":")) REGEX_NUMBER_LETTER else it }
                .joinToString(prefix = PREFIX, separator = "/", postfix = POSTFIX)
    }

    /**
     * Pattern.matches requires the whole URL to match.
     */
    @JvmStatic
    fun matchUrl(regex: String, url: String): Boolean = Pattern.matches(regex, url)
}
