/*
 * Collects tracking records for one application and routes them either to a dispatcher in the main
 * process or, in any other process, through a bound service to the main process. The constructor
 * starts a coroutine that, under the mutex, builds the sequence id generator and then either the
 * dispatcher, session and predefined logs or the service binding. It then marks the instance
 * initialised and calls onComplete. log and flush only stamp the record and queue an Action on an
 * unbounded channel, which the same coroutine then drains one action at a time. Interceptors and
 * device info are applied only on the main-process path.
 */
package com.bramenia.android.frog

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.bramenia.android.frog.cache.DataCacheFactory
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.dispatch.Dispatcher
import com.bramenia.android.frog.identity.SequenceIDGenerator
import com.bramenia.android.frog.identity.SnowflakeGeneratorImpl
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.FrogDeviceInfo
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.predefined.PredefinedLogs
import com.bramenia.android.frog.upload.UploaderImpl
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.bramenia.android.frog.utils.inMainProcess
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * Frog的内部实现类，对外不可见。Frog门面需要实现具体逻辑需要调用到此类的方法。
 */
internal class FrogInner(
    private val application: Application,
    private val clock: FrogClock,
    private val appId: String,
    private val appToken: String,
    private val production: Boolean,
    private val compatibleMode: Boolean,
    private val userIdProvider: (() -> Int)? = null,
    private val hostProductId: Int = 0,
    private val hostAppVersion: String? = null,
    private val vendor: String? = null,
    private var deviceInfo: FrogDeviceInfo = FrogDeviceInfo(application),
    private val config: FrogConfig = FrogConfig(),
    private val additionalProvider: IAdditionalProvider? = null,
    onComplete: (FrogInner) -> Unit
) {

    companion object {
        /**
         * Frog sessionName using in FrogInner
         */
        private const val SESSION_FROG = "Frog"

    }

    private sealed class Action {
        class Log(val data: FrogData) : Action()
        object Flush : Action()
    }

    /**
     * Assigned only inside the init coroutine, so log must not run before that assignment, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var seqIdGenerator: SequenceIDGenerator

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Unlimited capacity means trySend in log and flush never fails for being full, and actions
     * sent before setup finishes wait here until handleActions starts.
     */
    private val channel = Channel<Action>(Channel.UNLIMITED)

    /**
     * Resolved once in init, where a null answer from inMainProcess() counts as the main process;
     * every later branch depends on this value.
     */
    private var inMainProcess: Boolean = true

    // In main process
    private lateinit var dispatcher: Dispatcher
    private var frogSession: FrogSession? = null

    // In other process
    private var serviceConn: ServiceConnection? = null
    /**
     * Set and cleared from the ServiceConnection callbacks and read by the action loop and the
     * session methods; while it is null, calls through it are skipped or only logged.
     */
    private var frogClient: IFrogClient? = null

    /**
     * Serialises the init block and dispose, so a dispose called early runs only after setup has
     * finished.
     */
    private val mutex = Mutex()
    private val inited = AtomicBoolean(false)

    /**
     * Replaced as a whole on each change and never mutated, so a pass in interceptFrogData or
     * forwardFrogData keeps the list it started with.
     */
    private var interceptors = listOf<FrogInterceptor>()

    init {
        inMainProcess = application.inMainProcess() ?: true
        // handleActions runs in this same coroutine after the lock is released, so queued actions
        // are processed only once setup, including the service binding, has completed.
        coroutineScope.launch {
            mutex.withLock {
                // 初始化Generator
                seqIdGenerator = SnowflakeGeneratorImpl(clock)

                // 主进程初始化Dispatcher，非主进程使用AIDL
                if (inMainProcess) {
                    dispatcher = initDispatcher(clock, appId, appToken, production, config)
                    frogSession = FrogSession(config.sessionLimit).apply {
                        begin(SESSION_FROG)
                    }
                    PredefinedLogs.setup(
                        application, hostProductId, hostAppVersion
                    )

                } else {
                    // Suspends until the binder arrives; if the service disconnects first, the
                    // wait is cancelled and the code after it, including handleActions, is not
                    // reached.
                    bindFrogService(application)
                }

                inited.set(true)
                onComplete(this@FrogInner)
            }
            handleActions()
        }
    }

    /**
     * 销毁实例
     */
    fun dispose() {
        // Disposal is asynchronous, and inited turns false only when this coroutine gets the lock.
        coroutineScope.launch {
            mutex.withLock {
                inited.set(false)
                if (inMainProcess) {
                    PredefinedLogs.dispose(application)
                    deviceInfo.dispose()
                    dispatcher.dispose()
                } else {
                    unbindFrogService(application)
                }
            }
        }
    }

    /**
     * 初始化Dispatcher
     */
    private suspend fun initDispatcher(
        clock: FrogClock,
        appId: String,
        appToken: String,
        production: Boolean,
        config: FrogConfig
    ): Dispatcher {
        val cache = DataCacheFactory
            .createCache(application, production, config)
        val uploader = UploaderImpl(
            FrogHost(config.frogHost).serviceUrl(production), compatibleMode,
            appId, appToken, clock, production,
            config
        )
        val storage = StorageImpl(application, clock, production)
        // Stored packets older than a week are dropped at start-up.
        storage.cleanOutdatedData(clock.currentTimeInMillis() - 7L.days)
        return Dispatcher(
            cache, uploader, storage, config
        )
    }

    /**
     * 非主进程绑定主进程的FrogService
     */
    private suspend fun bindFrogService(application: Application) {
        // Resumes at most once: the isActive check ignores a repeated connection, and cancel after
        // a resume has no effect on the finished wait.
        suspendCancellableCoroutine<Unit> { continuation ->
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    frogClient = IFrogClient.Stub.asInterface(service)
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    frogClient = null
                    // 与FrogService断开连接时取消挂起的等待
                    continuation.cancel()
                }
            }
            serviceConn = connection
            val intent = Intent(application, FrogService::class.java)
            application.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * 非主进程解绑FrogService
     */
    private fun unbindFrogService(application: Application) {
        serviceConn?.let { application.unbindService(it) }
    }

    private suspend fun handleActions() {
        // Processes actions strictly in the order they were sent; a RemoteException skips only
        // that action, while any other exception ends the loop.
        for (action in channel) {
            try {
                when (action) {
                    is Action.Log -> {
                        logData(action.data)
                    }
                    Action.Flush -> {
                        flushCache()
                    }
                }
            } catch (e: RemoteException) {
                FrogDebugLogger.error("Handle action failed! Can not reach FrogService in main process.")
            }
        }
    }

    /**
     * 更新[FrogDeviceInfo]，用于修改部分属性
     */
    fun updateDeviceInfo(deviceInfo: FrogDeviceInfo) {
        if (!inMainProcess) {
            FrogDebugLogger.error("Update device info failed! Please call this method in main process.")
            return
        }
        val preDeviceInfo = this.deviceInfo
        // The new info is installed before the old one is disposed, so fillCommonAttributes reads
        // the replacement from then on.
        this.deviceInfo = deviceInfo
        preDeviceInfo.dispose()
    }

    /**
     * 输入打点数据
     */
    fun log(data: FrogData) {
        // Timestamp and sequence id are taken on the caller's thread at log time, not when the
        // queued action is handled.
        data.timestamp = clock.currentTimeInMillis()
        data.seqId = seqIdGenerator.next()
        // The result of trySend is ignored; with an unlimited channel it fails only once the
        // channel is closed.
        channel.trySend(Action.Log(data))
    }

    /**
     * 将缓存池的数据全部flush到缓存区
     */
    fun flush() {
        FrogDebugLogger.info("Flush.")
        channel.trySend(Action.Flush)
    }

    private fun logData(data: FrogData) {
        if (inMainProcess) {
            FrogDebugLogger.info("Send data to dispatcher.") { this.data(data) }
            sendDataToDispatcher(data)

            // 线上环境总是将数据缓存起来批量发送，仅测试包支持即时上传
            if (!production && Frog.instantUploadingEnabled) {
                dispatcher.flush()
            }
        } else {
            FrogDebugLogger.info("Send data to main process.") { this.data(data) }
            val client = frogClient
            if (client != null) {
                // A binder call to the main process; a RemoteException thrown here is caught in
                // handleActions.
                client.send(data)
            } else {
                FrogDebugLogger.error("Log failed! Can not connect FrogService in main process") { this.data(data) }
            }
        }
    }

    /**
     * 主进程中，添加基础属性并发送给dispatcher
     */
    private fun sendDataToDispatcher(data: FrogData) {
        // append common attributes
        fillCommonAttributes(data)
        // Common attributes are filled before the interceptors run, so interceptors can read or
        // overwrite them; what the last interceptor returns is sent.
        val intercepted = interceptFrogData(data) ?: run {
            FrogDebugLogger.info("Data is dropped according to interceptor logic") { this.data(data) }
            return
        }
        // Only the chain's output is converted to proto, and it may be a different object from
        // data if an interceptor returned a new one.
        dispatcher.sendData(intercepted.toFrogProto())
    }

    /**
     * flush缓存
     */
    private fun flushCache() {
        if (inMainProcess) {
            dispatcher.flush()
        } else {
            // If the service is not bound, the flush is skipped without any log.
            frogClient?.flush()
        }
    }

    private fun fillCommonAttributes(data: FrogData) {
        with(data) {
            platformType = deviceInfo.platformType
            this.yfdU = deviceInfo.deviceId
            // Without a provider the user id falls back to 0; each of these fields is overwritten
            // whatever the caller set on data.
            this.userId = userIdProvider?.invoke() ?: 0
            this.model = deviceInfo.model
            this.manufacturer = deviceInfo.manufacturer
            this.vendor = this@FrogInner.vendor
            this.operator = deviceInfo.operator
            osType = deviceInfo.osType
            osVersion = deviceInfo.osVersion
            screenSize = deviceInfo.screenDimen.diagonalLengthInInch
            screenWidth = deviceInfo.screenDimen.widthInPixel
            screenHeight = deviceInfo.screenDimen.heightInPixel
            imei = deviceInfo.imei
            language = deviceInfo.language
            net = deviceInfo.net
            hostProductId = this@FrogInner.hostProductId
            // Null when no session object exists; only the main process creates one.
            sessionId = this@FrogInner.frogSession?.sessionValue
            originUserId = additionalProvider?.getOriginUserId()
            primaryUserId = additionalProvider?.getPrimaryUserId()
            oaid = deviceInfo.oaid
            yfdS = deviceInfo.androidId
        }
    }

    /**
     * 新增[FrogInterceptor]
     */
    @Synchronized
    fun addInterceptor(interceptor: FrogInterceptor) {
        if (!inMainProcess) {
            FrogDebugLogger.error("Add interceptor failed! Please call this method in main process.")
            return
        }
        // plus appends even if the interceptor is already present, so the same one can run twice,
        // and the minus in removeInterceptor drops only its first occurrence.
        interceptors = interceptors + interceptor
    }

    /**
     * 移除[interceptor]
     */
    @Synchronized
    fun removeInterceptor(interceptor: FrogInterceptor) {
        if (!inMainProcess) {
            FrogDebugLogger.error("Remove interceptor failed! Please call this method in main process.")
            return
        }
        interceptors = interceptors - interceptor
    }

    private fun interceptFrogData(data: FrogData): FrogData? {
        var dataResult: FrogData = data
        interceptors.forEach {
            // Each interceptor receives the previous one's output, and the first null drops the
            // record and skips the rest. With [A, B], B sees what A returned; if A returns null, B
            // never runs. An empty list returns data unchanged.
            dataResult = it.intercept(dataResult) ?: return null
        }
        return dataResult
    }

    fun forwardFrogData(data: FrogData) {
        // Unlike interceptFrogData, every interceptor gets the same original object, and nothing
        // is chained or checked for null.
        interceptors.forEach {
            it.forward(data)
        }
    }

    /**
     * 开始一个打点session
     */
    @Throws(RemoteException::class)
    fun beginSession(sessionName: String) {
        // Before setup completes, or once dispose has cleared the flag, the call is only logged
        // and nothing is queued.
        if (!inited.get()) {
            FrogDebugLogger.error("Begin session failed! Frog has not initialized.")
            return
        }
        if (inMainProcess) {
            frogSession?.begin(sessionName)
        } else {
            // This does nothing while unbound; a RemoteException from the binder propagates to the
            // caller, as the annotation declares.
            frogClient?.beginSession(sessionName)
        }
    }

    /**
     * 结束一个打点session
     */
    @Throws(RemoteException::class)
    fun endSession(sessionName: String) {
        if (!inited.get()) {
            FrogDebugLogger.error("End session failed! Frog has not initialized.")
            return
        }
        if (inMainProcess) {
            frogSession?.end(sessionName)
        } else {
            frogClient?.endSession(sessionName)
        }
    }

    /**
     * Frog是否已经初始化
     */
    fun inited(): Boolean = inited.get()
}
