/*
 * Picks one push provider from the registered candidates and wires it with a logging handler and a
 * token callback. It then retries registering the received token on a scheduler. Callers register
 * candidates, then call init, then registerToken. init empties the candidate list, so targets
 * registered later need another init.
 */
package com.vallenix.android.solar.push

import android.content.Context
import com.vallenix.android.solar.log.L
import com.vallenix.android.solar.push.log.PushLogHandler
import com.vallenix.android.solar.push.log.PushLogInfo
import com.vallenix.android.solar.pushinterface.IPushHandler
import com.vallenix.android.solar.pushinterface.IPushTarget
import com.vallenix.android.solar.pushinterface.IPushTokenCallback
import com.vivo.push.util.VivoPushException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PushTargetManager {

    const val TAG = "PushTargetManager"
    private var mTargetList: ArrayList<IPushTarget> = ArrayList()
    private var mTarget: IPushTarget? = null
    private var mChannel: Int? = null
    private var mToken: String? = null
    private var mScheduledFuture: ScheduledFuture<*>? = null
    private val scheduler: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(2)
    private var mPushLogInfo: PushLogInfo? = null

    @JvmStatic
    fun registerPushTarget(target: IPushTarget) {
        mTargetList.add(target)
    }

    @JvmStatic
    @Throws(VivoPushException::class)
    fun init(context: Context, handler: IPushHandler, isLogEnable: Boolean, hostWithScheme: String, naId: Int) {
        L.setDebug(isLogEnable)
        mTarget = null
        for (target in mTargetList) {
            // The first supporting target in registration order wins; every other one, including
            // any after the winner, is disabled and has its handler cleared.
            if (mTarget == null && target.isSupportPush(context)) {
                mTarget = target
            }  else {
                target.setTargetEnable(context, false)
                target.setPushHandler(null)
            }
        }
        mTargetList.clear()
        mTarget?.setPushHandler(PushLogHandler(handler, hostWithScheme, naId))
        mTarget?.setTargetEnable(context, true)
        mTarget?.setPushTokenCallback(object : IPushTokenCallback {
            // Stored here for the registerToken task to pick up on its next run.
            override fun onToken(token: String, channel: Int) {
                mToken = token
                mChannel = channel
            }
        })
        mTarget?.initSDK(context)
        mTarget?.registerSDK(context)
    }

    @JvmStatic
    fun registerToken(context: Context, request: IRegisterPushRequest) {
        // Cancelling an earlier loop keeps a single registration task running; false lets an
        // attempt already in progress finish.
        mScheduledFuture?.cancel(false)
        // Retries every 60 seconds until the token has been registered successfully
        val runnable = Runnable {
            try {
                L.d(TAG, "token: $mToken")
                L.d(TAG, "channel: $mChannel")
                if (mToken != null && mChannel != null) {
                    if (request.doRegisterRequest(mToken!!, mChannel!!)) {
                        // Waits until registerToken has stored this run's future, so that is the one
                        // cancelled.
                        synchronized(PushTargetManager) { mScheduledFuture?.cancel(false) }
                    }
                } else {
                    // With no token yet, the task asks the SDK to register again and checks 60
                    // seconds later.
                    mTarget?.registerSDK(context)
                }
            } catch (e: Throwable) {
                // Catching here matters: an exception escaping a scheduleAtFixedRate task would
                // suppress all later runs.
                L.e(TAG, "registerSDK error: ", e)
            }
        }
        synchronized(PushTargetManager) {
            // An initial delay of 0 runs the first attempt immediately.
            mScheduledFuture = scheduler.scheduleAtFixedRate(runnable, 0, 60, TimeUnit.SECONDS)
        }
    }

    @JvmStatic
    fun getChannel(): Int {
        // Returns -1 when init found no supporting target or was not called.
        return mTarget?.getChannel() ?: -1
    }

    @JvmStatic
    fun setPushLogInfo(logInfo: PushLogInfo, context: Context) {
        mPushLogInfo = logInfo
        // The in-memory copy and the preference copy are updated together.
        PushPrefStore.setPushInfo(context, logInfo)
    }

    @JvmStatic
    fun getPushLogInfo(context: Context): PushLogInfo? {
        // The in-memory value wins; after a process restart it falls back to the stored copy
        // without caching it again.
        return mPushLogInfo ?: PushPrefStore.getPushInfo(context)
    }

}
