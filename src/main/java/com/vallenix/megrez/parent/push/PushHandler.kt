/*
 * Handles push callbacks from IPushHandler. Arrivals and plain messages are only logged. A tapped
 * notification whose JSON content has both id and pushTaskId brings MainActivity forward and sends
 * those values, with the raw content, to JavaScript through RNEventEmitter.
 */
package com.vallenix.megrez.parent.push

import android.content.Context
import android.content.Intent
import android.util.Log
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.PushInfo
import com.vallenix.megrez.parent.MainActivity
import com.vallenix.megrez.parent.RNEventEmitter.RNEventEmitter
import org.json.JSONException
import org.json.JSONObject

class PushHandler : IPushHandler {
    companion object {
        private const val TAG = "PushHandler"
    }

    override fun onNotificationArrived(
        context: Context,
        info: PushInfo
    ) {
        if (info.content.isNotBlank()) {
            try {
                val msgJson = JSONObject(info.content)
                if (!msgJson.isNull("id") && !msgJson.isNull("pushTaskId")){
                }
            } catch (e: Exception) {
                val eventParams: MutableMap<String, Any> = HashMap()
                eventParams["PushInfoJson"] = info.content
                eventParams["NotificationEvent"] = "onNotificationArrived"
                Log.e(TAG, e.toString())
            }
        }

        // This runs whether or not the content parsed, so every arrival is logged with a
        // millisecond timestamp.
        Log.i(TAG, "onNotificationMessageArrived " +
                "time:" + System.currentTimeMillis() +
                " title:" + info.title +
                " desc:" + info.description +
                " content:" + info.content)
    }

    override fun onNotificationClick(context: Context, info: PushInfo) {
        Log.i(TAG, "onNotificationClick: ${info.content}")
        try {
            if (info.content.isNotBlank()) {
                val msgJson = JSONObject(info.content)
                // JSONObject.isNull also counts a missing key as null, so a payload that lacks
                // either key starts nothing and emits nothing.
                if (!msgJson.isNull("id") && !msgJson.isNull("pushTaskId")){
                    val intent = Intent(context, MainActivity::class.java)
                    // The context passed in need not be an Activity, and starting an activity from
                    // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                    // optInt gives 0 for a non-numeric id, but getInt throws for a non-numeric
                    // pushTaskId. For example, {"id":"x","pushTaskId":7} emits pushId 0 and
                    // pushTaskId 7, while {"id":1,"pushTaskId":"x"} reaches the catch after
                    // MainActivity has already started.
                    RNEventEmitter.emit("onPushNotificationClick",  mapOf("pushId" to msgJson.optInt("id"),"pushTaskId" to msgJson.getInt("pushTaskId"),"content" to info.content))
                }
            }
        } catch (e: JSONException) {
            val eventParams: MutableMap<String, Any> = HashMap()
            eventParams["PushInfoJson"] = info.content
            eventParams["NotificationEvent"] = "onNotificationClick"
            Log.e(TAG, e.toString())
        }
    }

    override fun onMessageReceived(context: Context, info: PushInfo) {
        Log.i(TAG, "onMessageReceived  content: ${info.content}")
    }

    private fun getPushExtension(obj: JSONObject): String {
        return try {
            obj.getString("pushExtension")
        } catch (e: JSONException) {
            ""
        }
    }


}
