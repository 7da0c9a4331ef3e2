/*
 * Holds one process-wide CommonState and pushes each change to subscribers. init builds the state
 * from its arguments, Build fields and the app's apphub:buildId metadata. init must run before any
 * property read or update, because the lateinit fields are otherwise unset and access would throw.
 * A repeat init replaces the state and only resets the observables' stored values, without calling
 * subscribers. Each update method copies the state with new fields and then notifies observable;
 * only updateUserId also notifies userIdObservable.
 */
package com.bramenia.android.common.state

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bramenia.android.common.state.utils.GlobalIdUtils

/**
 * 用于存储和分发跨模块的公共状态信息，当前包括：userId、deviceId及其他key value, 相关修改操作提供线程同步能力.
 */
object CommonStateManager {

    @JvmStatic
    lateinit var currentState: CommonState
        private set

    /**
     * Prevents a second init from recreating the observables, which would drop every existing
     * subscriber.
     */
    private var isInited = false

    @JvmStatic
    lateinit var observable: Observable<CommonState>
        private set

    @JvmStatic
    lateinit var userIdObservable: Observable<Int>
        private set

    /**
     * 初始化公共状态管理器.
     *
     * @param context 应用程序上下文
     * @param userId 用户ID
     * @param hostAppVersion 宿主应用版本
     * @param hostProductId 宿主产品ID
     * @param extension 扩展字段
     */
    @JvmOverloads
    @JvmStatic
    fun init(
        context: Context,
        userId: Int,
        hostAppVersion: String,
        hostProductId: Int,
        extension: Map<String, String> = emptyMap(),
    ) {
        // Derives the device ID through GlobalIdUtils, then delegates to the overload below.
        init(
            context,
            userId,
            GlobalIdUtils.getGlobalIdWithoutImei(context).toString(),
            hostAppVersion,
            hostProductId,
            extension
        )
    }

    /**
     * 初始化公共状态管理器.
     *
     * @param context 应用程序上下文
     * @param userId 用户ID
     * @param deviceId 设备ID
     * @param hostAppVersion 宿主应用版本
     * @param hostProductId 宿主产品ID
     * @param extension 扩展字段
     */
    @JvmOverloads
    @JvmStatic
    fun init(
        context: Context,
        userId: Int,
        deviceId: String,
        hostAppVersion: String,
        hostProductId: Int,
        extension: Map<String, String> = emptyMap(),
    ) {
        // A missing package or a missing metadata key both yield an empty build ID instead of
        // failing init.
        val appHubBuildId = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)?.metaData?.getString("apphub:buildId") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        currentState = CommonState(
            userId = userId,
            deviceId = deviceId,
            hostProductId = hostProductId,
            osVersion = Build.VERSION.RELEASE,
            hostAppVersion = hostAppVersion,
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            extension = extension,
            appHubBuildId = appHubBuildId
        )
        // On re-init, existing subscribers stay registered but are not called; only callbacks that
        // subscribe later receive the new state at once.
        if (isInited) {
            observable.resetInitValue(currentState)
            userIdObservable.resetInitValue(currentState.userId)
        } else {
            observable = Observable(currentState)
            userIdObservable = Observable(currentState.userId)
            isInited = true
        }
    }

    /**
     * 更新设备信息.
     * 这样允许开发者选择性地更新特定字段，或者不传任何参数来使用当前设备的信息.
     *
     * @param context 上下文.
     * @param deviceId 设备ID.
     * @param osVersion 操作系统版本.
     * @param model 设备型号.
     * @param manufacturer 设备制造商.
     */
    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun updateDeviceState(
        context: Context,
        deviceId: String = GlobalIdUtils.getGlobalIdWithoutImei(context).toString(),
        osVersion: String = Build.VERSION.RELEASE,
        model: String = Build.MODEL,
        manufacturer: String = Build.MANUFACTURER,
    ) {
        // userId, hostProductId, extension and appHubBuildId carry over unchanged. Each default
        // argument is re-read from Build or GlobalIdUtils at call time.
        currentState = currentState.copy(
            deviceId = deviceId,
            osVersion = osVersion,
            model = model,
            manufacturer = manufacturer
        )
        // userIdObservable is not notified here, since userId is unchanged.
        observable.notify(currentState)
    }

    /**
     * 更新设备ID.
     *
     * @param context 上下文.
     */
    @Deprecated(
        "Use updateDeviceState instead.",
        ReplaceWith("updateDeviceState(context)")
    )
    @Synchronized
    @JvmStatic
    fun updateDeviceId(context: Context) {
        // Same effect as updateDeviceState with only deviceId replaced; the OS version, model and
        // manufacturer are kept.
        val deviceId = GlobalIdUtils.getGlobalIdWithoutImei(context).toString()
        currentState = currentState.copy(deviceId = deviceId)
        observable.notify(currentState)
    }

    @Synchronized
    @JvmStatic
    fun updateUserId(userId: Int) {
        currentState = currentState.copy(userId = userId)
        observable.notify(currentState)
        // Called after the full-state notify, so full-state subscribers run first; both run while
        // the manager's lock is held.
        userIdObservable.notify(currentState.userId)
    }


    /**
     * 更新扩展字段
     *
     * @param key 扩展字段的key.
     * @param value 扩展字段的value.
     */
    @Synchronized
    @JvmStatic
    fun updateExtension(key: String, value: String) {
        // Copies the map so snapshots already held by subscribers keep their old extension. An
        // existing key is overwritten: {a=1} updated with (a, 2) gives {a=2}.
        val extension = currentState.extension.toMutableMap()
        extension[key] = value
        currentState = currentState.copy(extension = extension)
        observable.notify(currentState)
    }
}
