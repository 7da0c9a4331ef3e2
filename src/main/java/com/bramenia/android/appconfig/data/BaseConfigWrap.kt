package com.bramenia.android.appconfig.data

/**
 * 封装的 BaseConfig 数据structure.
 */
internal data class BaseConfigWrap(
    val appConfigs: List<BaseConfig>,
    val configsVersion: String // 配置的版本 ID
)
