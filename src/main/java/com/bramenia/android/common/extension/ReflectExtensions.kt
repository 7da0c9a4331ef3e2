/*
 * Looks up a class by its fully qualified name and returns null when no such class is found.
 */
package com.bramenia.android.common.extension

/**
 * 获取类的[Class]信息
 */
fun String.getClazz(): Class<*>? {
    try {
        return Class.forName(this)
    } catch (e: ClassNotFoundException) {
    }
    return null
}
