/*
 * A message processor that also decides whether a URL is intercepted.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor

interface IUrlInterceptor : IMessageProcessor {
    fun shouldIntercept(url: String): Boolean
}
