/*
 * Cache action carrying a CommonState, which toCommonLogByteArray can encode into header bytes.
 */
package com.bramenia.android.common.log.dispatch

import com.bramenia.android.common.state.CommonState

internal class UpdateHeader(val commonState: CommonState) : CacheAction()
