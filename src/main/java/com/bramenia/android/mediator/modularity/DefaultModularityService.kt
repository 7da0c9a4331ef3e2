/*
 * Relies on every ModularityService default: no routes, no-op checks and an empty router bundle.
 */
package com.bramenia.android.mediator.modularity

class DefaultModularityService : ModularityService
