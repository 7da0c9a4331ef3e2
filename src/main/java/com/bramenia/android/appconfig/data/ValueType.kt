/*
 * Lowercase names, matching how BaseConfig.getValue lowercases a config's valueType before
 * comparing.
 */
package com.bramenia.android.appconfig.data

/**
 * value type 的集合
 */
enum class ValueType(val value: String) {
    NUMBER("number"),
    TEXT("text"),
    JSON("json"),
    BOOL("bool")
}
