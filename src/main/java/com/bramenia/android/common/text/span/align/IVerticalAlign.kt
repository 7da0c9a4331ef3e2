package com.bramenia.android.common.text.span.align

/**
 * Marks a span that aligns itself vertically to its line's text.
 */
interface IVerticalAlign
