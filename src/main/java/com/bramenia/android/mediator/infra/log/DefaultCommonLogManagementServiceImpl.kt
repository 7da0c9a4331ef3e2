/*
 * Implements both log service calls with empty bodies, so neither has any effect.
 */
package com.bramenia.android.mediator.infra.log

class DefaultCommonLogManagementServiceImpl : CommonLogManagementService {

    override fun init(serviceUrl: String) {

    }

    override fun updateHeader() {

    }
}
