/*
 * Cache action carrying exactly one CommonLog entry as its payload.
 */
package com.bramenia.android.common.log.dispatch

import com.bramenia.android.common.log.CommonLog

internal class AddLog(val commonLog: CommonLog) : CacheAction()
