/*
 * Frog is a process-wide facade for sending FrogData through a single FrogInner instance. init
 * builds that instance once. Until it reports itself initialized, log keeps records in a FrogStash
 * capped at 20, and the onComplete callback replays them into the new instance. The other public
 * calls go through ensureFrog, which logs an error and does nothing when there is no instance.
 * dispose clears both the instance and the stash, so init can run again afterwards.
 */
package com.bramenia.android.frog

import android.app.Application
import android.os.RemoteException
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.FrogDeviceInfo
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.frog.utils.FrogExceptionReporter
import kotlin.Throws
import kotlin.jvm.JvmStatic

/**
 * Entrance handler of frog
 */
object Frog {
    private var frogExceptionReporter: FrogExceptionReporter? = null
    /**
     * Init frog.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
            application: Application,
            clock: FrogClock,
            appId: String,
            appToken: String,
            production: Boolean,
            compatibleMode: Boolean,
            userIdProvider: (() -> Int)? = null,
            hostProductId: Int = 0,
            hostAppVersion: String? = null,
            vendor: String? = null,
            deviceInfo: FrogDeviceInfo = FrogDeviceInfo(application),
            config: FrogConfig = FrogConfig(),
            additionalProvider: IAdditionalProvider? = null
    ) {
        // Double-checked locking: the unsynchronized check skips the lock once an instance exists,
        // and the check inside the lock stops two racing callers from both creating one.
        if (frogInstance == null) {
            synchronized(this) {
                if (frogInstance == null) {
                    // Stashed records are replayed with inner.log only, so unlike a direct log
                    // call they are not passed to forwardFrogData.
                    frogInstance = FrogInner(application, clock, appId, appToken, production, compatibleMode, userIdProvider, hostProductId, hostAppVersion, vendor, deviceInfo, config, additionalProvider, onComplete = { inner ->
                        frogStash.restoreData {
                            it.forEach { frogData ->
                                inner.log(frogData)
                            }
                        }
                    })
                } else {
                    FrogDebugLogger.error("Frog has already initialized!")
                }
            }
        } else {
            FrogDebugLogger.error("Frog has already initialized!")
        }
    }

    @JvmStatic
    fun configExceptionReporter(reporter: FrogExceptionReporter) {
        // The reporter can be set only once per process, and dispose does not clear it.
        if (frogExceptionReporter != null) {
            throw IllegalArgumentException("Should not overwrite ExceptionReporter!")
        } else {
            frogExceptionReporter = reporter
        }
    }

    @JvmStatic
    fun dispose() {
        frogInstance?.dispose()
        frogInstance = null
        frogStash.reset()
    }

    internal fun reportException(throwable: Throwable) {
        frogExceptionReporter?.onException(throwable)
    }

    /**
     * Volatile because init and log read it outside the lock.
     */
    @Volatile
    internal var frogInstance: FrogInner? = null

    var instantUploadingEnabled: Boolean = false
        set(value) {
            // Setting true triggers an immediate flush; setting false only stores the flag.
            field = value
            if (value) {
                flush()
            }
        }

    private const val STASH_LIMIT: Int = 20

    internal val frogStash: FrogStash = FrogStash(STASH_LIMIT)

    /**
     * 更新设备信息
     */
    @JvmStatic
    fun updateDeviceInfo(deviceInfo: FrogDeviceInfo) {
        ensureFrog("Update device info") {
            it.updateDeviceInfo(deviceInfo)
        }
    }

    /**
     * 发送一条数据
     * 未初始化时先暂存
     */
    @JvmStatic
    fun log(data: FrogData) {
        FrogDebugLogger.info("Log raw data.") {
            this.data(data)
        }
        // Data is stashed only while the instance is missing or not initialized. If stashData
        // returns false and frogInstance is null, the two calls below do nothing and the record is
        // dropped.
        if (frogInstance?.inited() != true && frogStash.stashData(data)) {
            return
        }
        frogInstance?.log(data)
        frogInstance?.forwardFrogData(data)
    }

    /**
     * 立即将数据发到服务器端
     */
    @JvmStatic
    fun flush() {
        ensureFrog("Flush") {
            it.flush()
        }
    }

    @JvmStatic
    fun addInterceptor(interceptor: FrogInterceptor) {
        ensureFrog("Add interceptor") {
            it.addInterceptor(interceptor)
        }
    }

    @JvmStatic
    fun removeInterceptor(interceptor: FrogInterceptor) {
        ensureFrog("Remove Interceptor") {
            it.removeInterceptor(interceptor)
        }
    }

    /**
     * begin one session
     */
    @JvmStatic
    @Throws(RemoteException::class)
    fun beginSession(sessionName: String) {
        ensureFrog("Begin session") {
            it.beginSession(sessionName)
        }
    }

    /**
     * end one session
     */
    @JvmStatic
    @Throws(RemoteException::class)
    fun endSession(sessionName: String) {
        ensureFrog("End session") {
            it.endSession(sessionName)
        }
    }

    /**
     * The instance is read once and passed to the block, so a concurrent dispose cannot make it
     * null partway through the block. Because the block returns Unit, the error branch runs only
     * when frogInstance is null.
     */
    private inline fun ensureFrog(actionDesc: String, block: (frog: FrogInner) -> Unit) {
        frogInstance?.let {
            block.invoke(it)
        } ?: FrogDebugLogger.error("$actionDesc failed! Frog has not initialized.")
    }

}
