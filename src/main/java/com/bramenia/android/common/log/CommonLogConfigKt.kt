/*
 * Exposes the default Config as a lazily built top-level value, which Java code reaches through
 * the CommonLogConfigKt class.
 */
@file:JvmName("CommonLogConfigKt")

package com.bramenia.android.common.log

val DefaultConfig: Config by lazy {
    Config(
        20, 16 * 1024, 1000 * 1024, 5 * 1000L, 1000, 20 * 1000L, 5, 32 * 1024L,
        10 * 1000, 45 * 1000, 7 * 24 * 60 * 60 * 1000L, 64 * 1024, 1 * 1024 * 1024, 7 * 24 * 60 * 60 * 1000L, 500 * 1024 * 1024, 1 * 1024 * 1024 * 1024L
    )
}
