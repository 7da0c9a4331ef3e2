package com.bramenia.android.apm

import android.app.Application

import com.bramenia.android.apm.model.ApmCarpCategory
import com.bramenia.android.apm.util.PerfLogger

/**
 * @param productId 产品ID
 * @param remoteConfig 远程配置
 * @param isDebug 是否是debug包，用于在debug时上传。
 * @param showFloatingWindow 是否显示悬浮窗，方便调试有哪些拿到的Apm行为
 */
class Configuration(
    val application: Application,
    val category: ApmCarpCategory,
    val productId: Int,
    val remoteConfig: ApmRemoteConfig,
    val isDebug: Boolean = false,
    val showFloatingWindow: Boolean = false,
    val logger: PerfLogger.IPerfLogger? = PerfLogger.DefaultLogger(),
)
