/*
 * Records Java-style chained calls as deferred actions on a LazyMessageBuilder and applies none of
 * them until log(). log() hands buildAction one lambda that, run with a LazyMessageBuilder
 * receiver, replays the stored actions in the order they were added. Each chained method only
 * appends and returns this, so one instance gathers state across calls.
 */
package com.bramenia.android.uni.logger

/**
 * A java logger builder.
 * */
@Deprecated("")
class UniLoggerForJavaBuilder internal constructor(
    private val buildAction: (call: LazyMessageBuilder.() -> String?) -> Unit
) {

    /**
     * Kept in call order and never cleared, so duplicate calls each stay, and calling log() twice
     * replays everything again.
     */
    private val actions: MutableList<LazyMessageBuilder.() -> Unit> = mutableListOf()

    fun message(message: String): UniLoggerForJavaBuilder {
        actions.add { message(message) }
        return this
    }

    fun exception(exception: Throwable): UniLoggerForJavaBuilder {
        actions.add { exception(exception) }
        return this
    }

    fun keyValue(key: String, value: String?): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    fun keyValue(key: String, value: Boolean): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    fun keyValue(key: String, value: Int): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    fun keyValue(key: String, value: Long): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    fun keyValue(key: String, value: Float): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    fun keyValue(key: String, value: Double): UniLoggerForJavaBuilder {
        actions.add { keyValue(key, value) }
        return this
    }

    @JvmOverloads
    fun forward(forwardCategory: String? = null): UniLoggerForJavaBuilder {
        actions.add { forward(forwardCategory) }
        return this
    }

    fun log() {
        // Each stored action runs against this lambda's LazyMessageBuilder receiver, and the
        // lambda then yields null as its String? result.
        buildAction {
            actions.forEach { action ->
                action(this)
            }
            null
        }
    }
}
