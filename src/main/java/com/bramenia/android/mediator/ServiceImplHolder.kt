/*
 * Process-wide registry mapping a service interface class to its implementation; both calls
 * synchronize on the object, and registering a key again replaces the earlier value.
 */
package com.bramenia.android.mediator

import java.util.HashMap

object ServiceImplHolder {
    private val serviceImplMap: MutableMap<Class<*>, Any> = HashMap()

    @Synchronized
    @JvmStatic
    fun <T> service(serviceType: Class<T>): T? {
        return serviceImplMap[serviceType] as? T
    }

    @Synchronized
    @JvmStatic
    fun <T> registerServiceImpl(key: Class<T>, value: T) {
        serviceImplMap[key] = value as Any
    }
}
