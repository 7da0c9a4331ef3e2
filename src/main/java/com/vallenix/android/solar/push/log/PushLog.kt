/*
 * Builds and sends analytics reports for push arrival and click events. Both public entry points
 * lead into one private routine that parses the push content as JSON, gathers channel, task and
 * account fields into a string map, and hands the map to UrlConnectionUtil.post to be sent.
 * Nothing is reported when the content is blank or is not a JSON object.
 */
package com.vallenix.android.solar.push.log

import android.content.Context
import android.os.Build
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.push.PushTargetManager
import com.vallenix.android.solar.pushinterface.PushInfo
import org.json.JSONException
import org.json.JSONObject

object PushLog {

    private const val MODULE = "vallenix-notify-push/android"
    private const val KEY_PUSH_EXTENSION = "pushExtension"
    private const val KEY_PUSH_TASK_ID = "pushTaskId"

    /**
     * The report URL is the host followed by MODULE and /push/analysis/arrive. logClick builds its
     * URL the same way, ending in /push/analysis/click.
     */
    fun logArrive(
        context: Context,
        hostWithScheme: String,
        info: PushInfo,
        naId: Int
    ) {
        log(
            context,
            "$hostWithScheme/$MODULE/push/analysis/arrive",
            info.content,
            naId
        )
    }

    fun logClick(
        context: Context,
        hostWithScheme: String,
        info: PushInfo,
        naId: Int
    ) {
        log(
            context,
            "$hostWithScheme/$MODULE/push/analysis/click",
            info.content,
            naId
        )
    }

    private fun log(
        context: Context,
        url: String,
        infoContent: String,
        naId: Int
    ) {
        // Blank content or a JSON parse failure ends the call quietly, so malformed pushes send no
        // report.
        if (infoContent.isNullOrBlank()) return
        val jsonObject = try {
            JSONObject(infoContent)
        } catch (e: JSONException) {
            return
        }
        val channel = PushTargetManager.getChannel()
        // Missing keys fall back to defaults: pushExtension becomes an empty string and pushTaskId
        // becomes -1. So content {"pushTaskId":42} sends pushTaskId=42 and an empty pushExtension.
        val pushExtension = jsonObject.optString(KEY_PUSH_EXTENSION)
        val pushTaskId = jsonObject.optInt(KEY_PUSH_TASK_ID, -1)

        // The map is mutable so that the account fields below can be added only when they are
        // present.
        val params = mutableMapOf<String, String>(
            "naId" to naId.toString(),
            "channel" to channel.toString(),
            KEY_PUSH_EXTENSION to pushExtension,
            KEY_PUSH_TASK_ID to pushTaskId.toString(),
            "device" to "android",
            "platform" to "android${Build.VERSION.SDK_INT}"
        )

        // 账号信息
        PushTargetManager.getPushLogInfo(context)?.let {
            // One try covers both encryptions. If encrypting userId throws, deviceId is also left
            // out, while the fields after the catch are still added.
            try {
                it.userId?.let {
                    params["userId"] = RsaUtils.encrypt(it)
                }
                it.deviceId?.let {
                    params["PUSH_U"] = RsaUtils.encrypt(it) // 设备信息
                }
            } catch (ignore: Exception) {
                L.d("PushLog", "encrypt userId deviceId error", ignore)
            }
            it.productId?.let {
                params["_productId"] = it.toString()
            }
            it.version?.let {
                params["version"] = it
            }
            it.appId?.let {
                params["appId"] = it.toString()
            }
            it.projectId?.let {
                params["projectId"] = it.toString()
            }
            it.vendor?.let {
                params["vendor"] = it
            }
        }

        UrlConnectionUtil.post(url, params)
    }
}
