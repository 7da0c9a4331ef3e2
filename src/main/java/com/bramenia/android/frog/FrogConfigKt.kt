/*
 * Extension properties that scale a number into bytes, in powers of 1024, or into milliseconds;
 * FrogConfig uses them for its defaults.
 */
@file:JvmName("FrogConfigKt")

package com.bramenia.android.frog

private const val KILO = 1024

private const val SECOND_IN_MILLIS = 1000

private const val DAY_IN_MILLIS = 24 * 3600 * 1000

/** 查看扩展属性含义可 t 到对应成员变量 */
val Int.KB get() = this * KILO
val Long.KB get() = KILO * this
/**
 * For example, 2.MB is 2 × 1024 × 1024 = 2097152.
 */
val Int.MB get() = KB * KILO
val Long.MB get() = KILO * KB
val Int.GB get() = MB * KILO
val Long.GB get() = KILO * MB
val Int.seconds get() = this * SECOND_IN_MILLIS
val Long.seconds get() = this * SECOND_IN_MILLIS
val Int.days get() = this * DAY_IN_MILLIS
val Long.days get() = this * DAY_IN_MILLIS
