/*
 * Reads Fragment arguments by key with a safe cast: when the arguments, the key or a value of type
 * T is missing, getArgument returns the default and requireArgument throws IllegalStateException.
 */
@file:JvmName("FragmentUtils")

package com.bramenia.android.common.extension

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.getArgument(key: String, defaultValue: T): T {
    return arguments?.get(key) as? T ?: defaultValue
}

inline fun <reified T> Fragment.requireArgument(key: String): T {
    return checkNotNull(arguments?.get(key) as? T) {
        "$key required but returns null"
    }
}
