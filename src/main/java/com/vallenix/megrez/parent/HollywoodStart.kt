package com.vallenix.megrez.parent

import com.bramenia.android.common.hollywood.liveActorConfig
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.module.hollywood_actor.ActorManager
import com.bramenia.android.module.hollywood_actor.connector.UserContext
import com.bramenia.android.module.hollywood_actor.connector.UserContextPayload

/** System properties with the debug channel's server: its ip, websocket port and http port. */
const val HOLLYWOOD_IP_PROPERTY = "megrez.hollywood.ip"
const val HOLLYWOOD_WS_PORT_PROPERTY = "megrez.hollywood.ws.port"
const val HOLLYWOOD_HTTP_PORT_PROPERTY = "megrez.hollywood.http.port"

/** The debug channel's manager, once the live actor config has started it. */
internal var actorManager: ActorManager? = null
    private set

/**
 * The debug channel (hollywood actor), which the live actor config enables in test builds: its
 * server from the settings above, the user of the shared state, and the http redirects of the app's
 * clients on.
 */
internal fun MainApplication.startHollywood() {
    // apply changes the shared liveActorConfig itself, so the property values stay on it.
    val config = liveActorConfig.apply {
        System.getProperty(HOLLYWOOD_IP_PROPERTY)?.let { ip = it }
        // A non-numeric port makes toInt throw NumberFormatException.
        System.getProperty(HOLLYWOOD_WS_PORT_PROPERTY)?.let { wsPort = it.toInt() }
        System.getProperty(HOLLYWOOD_HTTP_PORT_PROPERTY)?.let { httpPort = it.toInt() }
    }
    // When disabled, nothing starts and actorManager stays null.
    if (!config.enable) return
    config.httpInterceptorEnable = true
    // The user id is read once, at the time this runs.
    config.userContext = UserContext(UserContextPayload(CommonStateManager.currentState.userId))
    // Started before it is stored, so actorManager is never left holding an unstarted manager.
    actorManager = ActorManager.create(config).apply { start() }
}
