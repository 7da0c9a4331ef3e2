package com.bramenia.android.common.dialog

/**
 * The dialog argument may be null.
 */
internal typealias Callback = (MiddleSheetDialog?) -> Unit
