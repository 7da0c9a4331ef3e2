/*
 * Labels a ClientPayload "ClientInfo". ChannelConnector sends it when its socket opens.
 */
package com.bramenia.android.module.hollywood_actor.connector

class ClientInfo(clientPayload: ClientPayload = ClientPayload()) :
    ConnectorData("ClientInfo", clientPayload)
