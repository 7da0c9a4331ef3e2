/*
 * Sealed root shared by AddLog, TriggerCacheUploading and UpdateHeader cache actions.
 */
package com.bramenia.android.common.log.dispatch

internal sealed class CacheAction
