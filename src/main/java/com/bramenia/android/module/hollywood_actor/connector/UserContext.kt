/*
 * Outgoing connector data that carries a user context payload under the type UserContext.
 */
package com.bramenia.android.module.hollywood_actor.connector

class UserContext(userContextPayload: UserContextPayload) :
    ConnectorData("UserContext", userContextPayload)
