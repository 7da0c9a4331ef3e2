package com.bramenia.android.common.helper

/**
 * The caller (page) on whose behalf a router or user service starts something.
 */
interface ContextInterface
