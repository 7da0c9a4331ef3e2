/*
 * Implements IPushTarget for Xiaomi push. registerSDK reads the app id and key from resources,
 * checks them against a resource value and calls MiPushClient.registerPush. isSupportPush decides
 * whether this device can use the channel, and setTargetEnable switches the push receivers and
 * services on or off. setPushHandler and setPushTokenCallback store their arguments in the
 * companion, where MiPushMessageReceiver reads them. Both should be called before registration so
 * that early tokens and messages are passed on.
 */
package com.vallenix.android.solar.push.xiaomi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.setComponentState
import com.xiaomi.mipush.sdk.MessageHandleService
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.PushMessageHandler
import com.xiaomi.push.service.XMJobService
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.service.receivers.PingReceiver
import java.io.BufferedReader
import java.io.InputStreamReader

class XiaomiPushTarget : IPushTarget {
	val TAG = "XiaomiPushTarget"
	/**
	 * These two fields belong to this instance, so a new XiaomiPushTarget applies its first
	 * setTargetEnable call again.
	 */
	private var isTargetEnable = true
	private var isStateApplied = false

	/**
	 * This is deliberately empty; all SDK setup happens in registerSDK.
	 */
	override fun initSDK(context: Context) {

	}

	override fun registerSDK(context: Context) {
		val appId = context.resources.getString(R.string.xiaomi_app_id)
		val appKey = context.resources.getString(R.string.xiaomi_app_key)
		L.d(TAG, "appId: $appId")
		L.d(TAG, "appKey: $appKey")
		// The check does not stop registration. Any exception is posted to the main looper, so it
		// is thrown on the main thread after registerSDK returns.
		checkIfAppIdReplace(appId, appKey, context)
		MiPushClient.registerPush(context, appId, appKey)
	}

	private fun checkIfAppIdReplace(appId: String, appKey: String, context: Context) {
		val fakeAppId = context.resources.getString(R.string.xiaomi_fake_value)
		// The exception is posted if either the app id or the app key equals the xiaomi_fake_value
		// resource.
		if (appId == fakeAppId || appKey == fakeAppId) {
			Handler(context.mainLooper).post {
				throw IllegalStateException("AppId or AppKey is not set")
			}
		}
	}

	override fun isSupportPush(context: Context): Boolean {
		// The manufacturer must contain "xiaomi", ignoring case. Then either the MIUI property is
		// present or both permissions are granted. For example, a Xiaomi device with no MIUI
		// property and no WRITE_EXTERNAL_STORAGE grant returns false.
		return Build.MANUFACTURER.contains("xiaomi", true) &&
				(isMIUI() ||
				(ContextCompat.checkSelfPermission(
					context,
					Manifest.permission.READ_PHONE_STATE
				) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(
							context,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
						) == PackageManager.PERMISSION_GRANTED))
	}

	override fun setTargetEnable(context: Context, enable: Boolean) {
		// Repeated calls with the same value are ignored, so components are toggled only on an
		// actual change; the first call in a process always applies the state.
		if (isStateApplied && isTargetEnable == enable) {
			return
		}
		isStateApplied = true
		isTargetEnable = enable
		// The same flag is applied to this module's receiver and to five SDK components.
		context.setComponentState(MiPushMessageReceiver::class.java, enable)
		context.setComponentState(PingReceiver::class.java, enable)
		context.setComponentState(MessageHandleService::class.java, enable)
		context.setComponentState(PushMessageHandler::class.java, enable)
		context.setComponentState(XMJobService::class.java, enable)
		context.setComponentState(XMPushService::class.java, enable)
	}

	override fun getChannel(): Int {
		return CHANNEL_ID_XIAOMI
	}

	override fun setPushHandler(handler: IPushHandler?) {
		mPushHandler = handler
	}

	private fun isMIUI(): Boolean {
		val miui = getSystemProperty("ro.miui.ui.version.name")
		// A property that is blank, or null because reading it failed, means the device is not
		// MIUI.
		return miui.isNullOrBlank().not()
	}

	private fun getSystemProperty(propName: String): String? {
		return try {
			// This runs the getprop shell command and keeps only the first output line. Any
			// exception while starting the process or reading its output yields null.
			val p = Runtime.getRuntime().exec("getprop $propName")
			val bufferedReader = BufferedReader(InputStreamReader(p.inputStream), 1024)
			var line: String? = null
			try {
				line = bufferedReader.readLine()
				bufferedReader.close()
			} catch (t: Throwable) {
			} finally {
				try {
					bufferedReader.close()
				} catch (t: Throwable) {
				}
			}
			line
		} catch (t: Throwable) {
			null
		}
	}

	override fun setPushTokenCallback(callback: IPushTokenCallback) {
		mTokenCallback = callback
	}

	companion object {
		/**
		 * These are static so that MiPushMessageReceiver, which holds no reference to a target
		 * instance, can reach them.
		 */
		internal var mPushHandler: IPushHandler? = null
		internal var mTokenCallback: IPushTokenCallback? = null
		/**
		 * getChannel returns this value, and the receiver sends it along with the registration
		 * token.
		 */
		const val CHANNEL_ID_XIAOMI = 4

	}
}
