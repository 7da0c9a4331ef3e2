@file:JvmName("ReflectUtilKt")

package com.bramenia.android.common.util

import java.lang.reflect.Proxy

// Every call on the proxy does nothing and returns Unit.
inline fun <reified T : Any> noOpDelegate(): T {
    // The handler returns null for every method, so a non-Unit return type of primitive kind would
    // throw on call.
    return Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java)
    ) { _, _, _ -> } as T
}
