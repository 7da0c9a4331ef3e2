package com.vallenix.megrez.parent.RNEventEmitter

/**
 * An event that waits in RNEventEmitter's queue until JS is ready.
 */
data class Message(val name: String, val params: Map<String, Any>)
