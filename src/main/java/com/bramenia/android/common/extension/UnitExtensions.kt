/*
 * Converts counts to byte sizes in binary multiples and to durations in milliseconds, always as
 * Long. An Int receiver is widened by the Long literal before multiplying, so 3.GB yields
 * 3221225472 rather than overflowing Int.
 */
package com.bramenia.android.common.extension

val Int.KB: Long get() = this * 1024L
val Int.MB: Long get() = this * 1024L * 1024L
val Int.GB: Long get() = this * 1024L * 1024L * 1024L

val Long.KB: Long get() = this * 1024L
val Long.MB: Long get() = this * 1024L * 1024L
val Long.GB: Long get() = this * 1024L * 1024L * 1024L

val Int.seconds: Long get() = this * 1000L
val Int.minutes: Long get() = this * 60L * 1000L
val Int.hours: Long get() = this * 60L * 60L * 1000L
val Int.days: Long get() = this * 24L * 60L * 60L * 1000L

val Long.seconds: Long get() = this * 1000L
val Long.minutes: Long get() = this * 60L * 1000L
val Long.hours: Long get() = this * 60L * 60L * 1000L
val Long.days: Long get() = this * 24L * 60L * 60L * 1000L
