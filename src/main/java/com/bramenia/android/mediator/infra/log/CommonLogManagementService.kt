/*
 * Declares setup from a service URL and a header refresh call.
 */
package com.bramenia.android.mediator.infra.log

interface CommonLogManagementService {

    /**
     * 通用日志上报初始化
     */
    fun init(serviceUrl: String)

    fun updateHeader()
}
