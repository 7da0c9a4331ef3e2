package com.bramenia.android.module.hollywood_actor.processor.command

import android.util.Log

import com.bramenia.android.module.hollywood_actor.dispatcher.CommandModifier
import com.bramenia.android.module.hollywood_actor.dispatcher.CommandModifierMessage
import com.bramenia.android.module.hollywood_actor.dispatcher.Message
import com.bramenia.android.module.hollywood_actor.dispatcher.ModifyRule
import com.bramenia.android.module.hollywood_actor.processor.IMessageProcessor
import com.bramenia.android.module.hollywood_actor.utils.getValue
import com.bramenia.android.module.hollywood_actor.utils.setValue

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps command modifiers received by message and applies their rules to command objects by
 * reflection.
 */
class CommandModifierManager : IMessageProcessor {

    companion object {
        private const val TAG = "CommandModifierManager"

        private const val CLASS_WIDGET_CONFIG = "com.vallenix.tutor.live.engine.common.userdata.widget.WidgetConfig"
        private const val CLASS_WIDGET_KEY = "com.vallenix.tutor.live.engine.common.userdata.widget.WidgetKey"

        private const val FIELD_WIDGET_KEY = "widgetKey"
        private const val FIELD_ORG_ID = "orgId"
        private const val FIELD_WIDGET_ID = "widgetId"
        private const val FIELD_PAYLOAD = "payload"

        private const val METHOD_TO_BUILDER = "toBuilder"
        private const val METHOD_BUILD = "build"
        private const val METHOD_FROM_PROTO = "fromProto"
    }

    /**
     * Modifiers are equal by typeCode, so the set keeps one per typeCode; a newer one replaces it.
     */
    private val modifiers = HashSet<CommandModifier>()

    override fun canHandle(message: Message): Boolean {
        return message.type == "SetRoomCommandModifier"
    }

    override fun process(message: Message) {
        (message as? CommandModifierMessage)?.modifier?.let {
            modifiers.remove(it)
            modifiers.add(it)
        }
    }

    /**
     * Only the first modifier with a matching typeCode is applied; its rules run in list order on
     * originCommand in place.
     */
    fun modifyCommand(type: Int, originCommand: Any) {
        modifiers
            .firstOrNull {
                it.typeCode == type
            }
            ?.modifyRules
            ?.forEach { modifyRule ->
                if (modifyRule.widgetKey != null) {
                    modifyWidgetConfig(originCommand, modifyRule)
                } else {
                    originCommand.setValue(modifyRule.path, modifyRule.value)
                }
            }
    }

    private fun modifyWidgetConfig(originCommand: Any, modifyRule: ModifyRule) {
        val widgetKey = modifyRule.widgetKey ?: return
        val targetPath = modifyRule.path
        // The path must resolve to a mutable list, otherwise the rule is skipped.
        val widgetConfigList = originCommand.getValue(targetPath) as? MutableList<Any> ?: return
        val targetConfig = widgetConfigList.firstOrNull {
            val orgId = it.getValue("$FIELD_WIDGET_KEY.$FIELD_ORG_ID") as? Int
            val widgetId = it.getValue("$FIELD_WIDGET_KEY.$FIELD_WIDGET_ID") as? Int
            // Entries match by "orgId-widgetId", e.g. orgId 3 and widgetId 17 match key "3-17".
            orgId != null && widgetId != null && "$orgId-$widgetId" == widgetKey
        }
        // With no matching entry a new one is added, but only when the rule value is a String used
        // as the whole payload.
        if (targetConfig == null) {
            (modifyRule.value as? String)?.let {
                val payload = it.toByteArray()
                addNewWidgetConfig(widgetConfigList, widgetKey, payload)
            }
        } else {
            val widgetPath = modifyRule.widgetPath
            if (widgetPath == null) {
                (modifyRule.value as? String)?.let {
                    val payload = it.toByteArray()
                    modifyWidgetConfigPayload(targetConfig, payload)
                }
            } else {
                modifyWidgetConfigByWidgetPath(targetConfig, widgetPath, modifyRule.value)
            }
        }
    }

    /**
     * Rebuilds the config through toBuilder, build and fromProto so derived state follows the new
     * payload; failures are only logged.
     */
    private fun reparseWidgetConfig(targetConfig: Any) {
        try {
            val builder = targetConfig.javaClass.getDeclaredMethod(METHOD_TO_BUILDER).invoke(targetConfig)!!
            val widgetConfig = builder.javaClass.getDeclaredMethod(METHOD_BUILD).invoke(builder)!!
            targetConfig.javaClass.getDeclaredMethod(METHOD_FROM_PROTO, widgetConfig.javaClass)
                .invoke(targetConfig, widgetConfig)
        } catch (exception: Exception) {
            Log.d(TAG, "failed to reparse widget config: exception=$exception")
        }
    }

    /**
     * The payload is set before reparsing because the reparse reads it.
     */
    private fun modifyWidgetConfigPayload(targetConfig: Any, payload: ByteArray) {
        targetConfig.setValue(FIELD_PAYLOAD, payload)
        reparseWidgetConfig(targetConfig)
    }

    /**
     * Edits one field inside the JSON payload, e.g. widgetPath "a.b" sets b inside object a; a
     * payload that is no JSON object is left untouched.
     */
    private fun modifyWidgetConfigByWidgetPath(targetConfig: Any, widgetPath: String, value: Any?) {
        val payloadArray = targetConfig.getValue(FIELD_PAYLOAD) as? ByteArray ?: return
        val payload = String(payloadArray)
        val payloadJson = try {
            JSONObject(payload)
        } catch (exception: JSONException) {
            Log.d(TAG, "could not parse payload $payload: exception=$exception")
            return
        }
        val fieldNames = widgetPath.split(".")
        var currentJson = payloadJson
        // Every segment but the last must name an existing JSON object; otherwise the payload is
        // left untouched.
        fieldNames.forEachIndexed { index, fieldName ->
            if (index != fieldNames.size - 1) {
                val jsonObject = try {
                    currentJson.get(fieldName) as? JSONObject
                } catch (exception: JSONException) {
                    null
                }
                if (jsonObject == null) {
                    Log.d(TAG, "could not found jsonObject $fieldName in $payloadJson: currentJson=$currentJson")
                    return
                }
                currentJson = jsonObject
            }
        }
        try {
            currentJson.put(fieldNames.last(), value)
        } catch (exception: JSONException) {
            Log.d(TAG, "could not set ${fieldNames.last()} for $currentJson: value=$value")
            return
        }
        // The whole payload is re-serialised and written back, which also triggers the reparse.
        modifyWidgetConfigPayload(targetConfig, payloadJson.toString().toByteArray())
    }

    private fun addNewWidgetConfig(
        widgetConfigList: MutableList<Any>,
        widgetKey: String,
        payload: ByteArray,
    ) {
        try {
            // Requires a no-arg constructor on the key class; a missing class throws
            // ClassNotFoundException, which is not caught here.
            val widgetKeyInstance = Class.forName(CLASS_WIDGET_KEY).newInstance() ?: return
            // The key must be exactly two integers joined by a hyphen, or nothing is added.
            val keys = widgetKey.split("-")
            if (keys.size != 2) {
                return
            }
            val orgId = keys[0].toIntOrNull() ?: return
            val widgetId = keys[1].toIntOrNull() ?: return
            widgetKeyInstance.setValue(FIELD_ORG_ID, orgId)
            widgetKeyInstance.setValue(FIELD_WIDGET_ID, widgetId)

            val widgetConfigInstance = Class.forName(CLASS_WIDGET_CONFIG).newInstance() ?: return
            widgetConfigInstance.setValue(FIELD_WIDGET_KEY, widgetKeyInstance)
            modifyWidgetConfigPayload(widgetConfigInstance, payload)
            // The entry is appended only after its key and payload are set.
            widgetConfigList.add(widgetConfigInstance)
        } catch (exception: InstantiationException) {
            Log.d(TAG, "could not instantiate widget config: exception=$exception")
        } catch (exception: IllegalAccessException) {
            Log.d(TAG, "could not instantiate widget config: exception=$exception")
        }
    }

    fun clearModifiers() {
        modifiers.clear()
    }
}
