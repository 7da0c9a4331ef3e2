/*
 * Receives the Xiaomi push SDK's callbacks and relays them to the app. Each pass-through,
 * notification-arrived or notification-click message is turned into a PushInfo of content, title
 * and description and handed to the handler stored in XiaomiPushTarget's companion. Command
 * results are logged and, on success, their arguments are kept in this instance's fields. A
 * successful registration passes the registration id to the companion's token callback under
 * CHANNEL_ID_XIAOMI. Messages and tokens are passed on only after XiaomiPushTarget.setPushHandler
 * and setPushTokenCallback have stored non-null values; before that they are only logged.
 */
package com.vallenix.android.solar.push.xiaomi

import android.content.Context
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vallenix.android.solar.pushinterface.PushInfo
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver : PushMessageReceiver() {
	/**
	 * These fields exist only for this receiver instance. Of them, only mRegId is read again to
	 * drive behaviour; mStartTime and mEndTime are read only by the accept-time log line.
	 */
	private var mTopic: String? = null
	private var mAlias: String? = null
	private var mAccount: String? = null
	private var mStartTime: String? = null
	private var mEndTime: String? = null
	private var mRegId: String? = null

	private val TAG = "MIPushReceiver"

	/**
	 * 接收服务器推送的透传消息
	 */
	override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
		super.onReceivePassThroughMessage(context, message)
		val title = message.title
		val description = message.description
		val content = message.content
		L.d(TAG, "onReceivePassThroughMessage: $message")
		L.d(TAG, "onReceivePassThroughMessage: $content")
		// The safe call drops the message without error when no handler is set.
		XiaomiPushTarget.mPushHandler?.onMessageReceived(context, PushInfo(content, title, description))

		// Topic takes precedence: a message carrying both a topic and an alias updates only
		// mTopic.
		if (!message.topic.isNullOrEmpty()) {
			mTopic = message.topic
		} else if (!message.alias.isNullOrEmpty()) {
			mAlias = message.alias
		}
	}

	/**
	 * 接收服务器推送的通知消息
	 * 通知消息被点击时会回调该方法
	 */
	override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
		super.onNotificationMessageClicked(context, message)
		val title = message.title
		val description = message.description
		val content = message.content
		L.d(TAG, "onNotificationMessageClicked: $message")
		L.d(TAG, "onNotificationMessageClicked: $content")
		XiaomiPushTarget.mPushHandler?.onNotificationClick(context, PushInfo(content, title, description))
		if (!message.topic.isNullOrEmpty()) {
			mTopic = message.topic
		} else if (!message.alias.isNullOrEmpty()) {
			mAlias = message.alias
		}
	}

	/**
	 * 接收服务器推送的通知消息
	 * 通知消息到达时回调该方法
	 */
	override fun onNotificationMessageArrived(
		context: Context, message: MiPushMessage
	) {
		super.onNotificationMessageArrived(context, message)
		L.d(TAG, "time:" + System.currentTimeMillis() + " title:" + message.title + " desc:" + message.description + " content:" + message.content)
		val title = message.title
		val description = message.description
		val content = message.content
		L.d(TAG, "onNotificationMessageArrived: $message")
		L.d(TAG, "onNotificationMessageArrived: $content")
		XiaomiPushTarget.mPushHandler?.onNotificationArrived(context, PushInfo(content, title, description))
		if (!message.topic.isNullOrEmpty()) {
			mTopic = message.topic
		} else if (!message.alias.isNullOrEmpty()) {
			mAlias = message.alias
		}
	}

	/**
	 * 接收客户端向服务器发送命令后的响应结果
	 */
	override fun onCommandResult(context: Context, miPushCommandMessage: MiPushCommandMessage) {
		super.onCommandResult(context, miPushCommandMessage)
		L.d(TAG, "onCommandResult: $miPushCommandMessage")
		val command = miPushCommandMessage.command
		val commandArguments = miPushCommandMessage.commandArguments
		// getOrNull keeps a short or missing argument list from throwing; a command with one
		// argument yields arg2 = null.
		val arg1 = commandArguments?.getOrNull(0)
		val arg2 = commandArguments?.getOrNull(1)
		val log: String
		if ("register" == command) {
			// A resultCode of 0 counts as success; any other code logs the SDK's reason and leaves
			// every field unchanged.
			if (miPushCommandMessage.resultCode == 0L) {
				mRegId = arg1
				log = "COMMAND_REGISTER_SUCCESS"
			} else {
				log = "COMMAND_REGISTER_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("set-alias" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mAlias = arg1
				log = "COMMAND_SET_ALIAS_SUCCESS"
			} else {
				log = "COMMAND_SET_ALIAS_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("unset-alias" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mAlias = arg1
				log = "COMMAND_UNSET_ALIAS_SUCCESS"
			} else {
				log = "COMMAND_UNSET_ALIAS_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("set-account" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mAccount = arg1
				log = "COMMAND_SET_ACCOUNT_SUCCESS"
			} else {
				log = "COMMAND_SET_ACCOUNT_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("unset-account" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mAccount = arg1
				log = "COMMAND_UNSET_ACCOUNT_SUCCESS"
			} else {
				log = "COMMAND_UNSET_ACCOUNT_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("subscribe-topic" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mTopic = arg1
				log = "COMMAND_SUBSCRIBE_TOPIC_SUCCESS"
			} else {
				log = "COMMAND_SUBSCRIBE_TOPIC_FAIL:" + miPushCommandMessage.reason
			}
		} else if ("unsubscibe-topic" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				mTopic = arg1
				log = "COMMAND_UNSUBSCRIBE_TOPIC_SUCCESS"
			} else {
				log = "COMMAND_UNSUBSCRIBE_TOPIC_FAIL: " + miPushCommandMessage.reason
			}
		} else if ("accept-time" == command) {
			if (miPushCommandMessage.resultCode == 0L) {
				// For accept-time, the first argument goes to mStartTime and the second to
				// mEndTime; either is null if absent.
				mStartTime = arg1
				mEndTime = arg2
				log = "COMMAND_SET_ACCEPT_TIME:startTime:" + mStartTime + "endTime:" + mEndTime
			} else {
				log = "COMMAND_SET_ACCEPT_TIME_FAIL:" + miPushCommandMessage.reason
			}
		} else {
			// For an unrecognised command only its reason is logged, or the text "null" when the
			// reason is absent.
			log = miPushCommandMessage.reason ?: "null"
		}
		L.d(TAG, "onCommandResult: $log")
	}

	/**
	 * 接收客户端向服务器发送注册命令后的响应结果
	 */
	override fun onReceiveRegisterResult(
		context: Context, message: MiPushCommandMessage
	) {
		super.onReceiveRegisterResult(context, message)
		L.d(TAG, "onReceiveRegisterResult: $message")
		val command = message.command
		val arguments = message.commandArguments
		val arg1 = arguments?.getOrNull(0)
		val log: String
		if ("register" == command) {
			if (message.resultCode == 0L) {
				// This stores the id in the same field that a register result in onCommandResult
				// writes, but only this method forwards it to the token callback.
				mRegId = arg1
				log = "COMMAND_REGISTER_SUCCESS"
			} else {
				log = "COMMAND_REGISTER_FAIL"
			}
		} else {
			log = message.reason
		}
		L.d(TAG, "onReceiveRegisterResult: $log")
		L.d(TAG, "onReceiveRegisterResult: $mRegId")
		// The callback fires whenever mRegId is non-null, including a value kept from an earlier
		// success on this instance. If registration fails before any success, nothing is sent.
		mRegId?.let {
			XiaomiPushTarget.mTokenCallback?.onToken(it, XiaomiPushTarget.CHANNEL_ID_XIAOMI)
		}
	}
}
