/*
 * Default model and uuid come from DeviceUtils.getModel() and getIMEI(), which are evaluated on
 * each construction that uses them.
 */
package com.bramenia.android.module.hollywood_actor.connector

import com.bramenia.android.common.util.DeviceUtils

class ClientPayload(
    val name: String = "",
    val model: String = DeviceUtils.getModel(),
    val uuid: String = DeviceUtils.getIMEI()
) : Payload()
