/*
 * Payload-free singleton cache action; every use shares the same instance.
 */
package com.bramenia.android.common.log.dispatch

internal object TriggerCacheUploading : CacheAction()
