/*
 * Keeps one product's remote app configuration in memory, saves it to SharedPreferences and
 * answers typed lookups from that cache. Building the client installs the optional cookie jar,
 * derives the preference name, and loads any cached JSON from disk before any network call.
 * getAllConfigs runs under a mutex on the IO dispatcher: it fetches configs with the last known
 * version, rebuilds the map, applies the optional mock transformer to one key, publishes the
 * analysis keys to CommonStateManager and writes the map back to disk. Reads through
 * getConfigOptional send one Carp event per config until isLogged is reset.
 */
package com.bramenia.android.appconfig

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.data.BaseConfig
import com.bramenia.android.appconfig.network.AppConfigApi
import com.bramenia.android.appconfig.network.AppConfigSchemaManager
import com.bramenia.android.appconfig.network.RetrofitClient
import com.bramenia.android.appconfig.storage.GsonHelper
import com.bramenia.android.appconfig.storage.PrefHelper
import com.bramenia.android.appconfig.storage.PrefHelper.getValue
import com.bramenia.android.appconfig.storage.PrefHelper.set
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.CarpLog
import com.bramenia.android.common.state.CommonStateManager
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.CookieJar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 业务配置管理类。
 */
class AppConfigClient constructor(builder: Builder) {

    private val application: Application = builder.application

    /**
     * Null until a fetch succeeds, then sent back with every request; it lives only in memory, so
     * the first fetch after a restart sends null.
     */
    private var configsVersion: String? = null
    private var appConfigApi: AppConfigApi
    private val appFlags: AppFlags = builder.appFlags

    /**
     * Reassigned wholesale by updateConfigsWithDisk and cleared and refilled by getAllConfigs;
     * readers may see a partly rebuilt map while a fetch is in progress.
     */
    var cacheConfigsMap: MutableMap<String, BaseConfig> = ConcurrentHashMap()

    private val prefs: SharedPreferences

    private val mutex = Mutex()

    /**
     * Holds the keys of the latest non-empty fetch whose config is both needAnalysis and gray; it
     * is cleared and refilled only inside the mutex.
     */
    var analysisKeyList: MutableList<String> = arrayListOf()

    private var onAppConfigsCompleteListener: OnAppCompleteListener? = null

    /**
     * The transformer is applied only to the fetched config whose key equals hackKey; the other
     * configs pass through unchanged.
     */
    private var hackKey: String = ""
    private var transformer: ((BaseConfig) -> BaseConfig)? = null

    var preferencesName: String

    class Builder(
        val application: Application,
        val cacheKey: String,
        val appFlags: AppFlags,
    ) {
        var cookieJar: CookieJar? = null
        var onAppConfigsCompleteListener: OnAppCompleteListener? = null
        var hackKey: String = ""
        var transformer: ((BaseConfig) -> BaseConfig)? = null

        /**
         * 获取新数据完成回调
         * */
        fun onAppConfigsCompleteListener(onAppCompleteListener: OnAppCompleteListener?) = apply {
            this.onAppConfigsCompleteListener = onAppCompleteListener
        }

        fun mockConfig(hackKey: String, block: ((BaseConfig) -> BaseConfig)?) = apply {
            this.hackKey = hackKey
            this.transformer = block
        }

        fun cookieJar(cookieJar: CookieJar) = apply { this.cookieJar = cookieJar }

        /**
         * Sets the base URL globally on AppConfigSchemaManager at once rather than storing it in
         * the builder, and returns Unit, so it cannot be chained like the other setters.
         */
        fun customHost(baseUrl: String) {
            AppConfigSchemaManager.setBaseUrl(baseUrl)
        }

        fun build() = AppConfigClient(this)
    }

    /**
     * Order matters: the cookie jar must be set before AppConfigApi is created, and
     * preferencesName must be assigned before updateConfigsWithDisk reads it.
     */
    init {
        builder.cookieJar?.let {
            RetrofitClient.setCookieJar(it)
        }
        appConfigApi = AppConfigApi()
        // For example, cacheKey "cfg" with productId 7 gives the preference file "cfg_7".
        preferencesName = "${builder.cacheKey}_${appFlags.productId}"
        // Opened once with the initial name; later disk reads and writes reopen preferences by the
        // current preferencesName instead of using this field.
        prefs = PrefHelper.customPrefs(application, preferencesName)
        onAppConfigsCompleteListener = builder.onAppConfigsCompleteListener
        hackKey = builder.hackKey
        transformer = builder.transformer
        updateConfigsWithDisk()
    }

    companion object {
        private const val ALL_CONFIGS_PREFERENCE = "app_all_configs_preference"
        private const val ANALYSIS_KEYS = "analysisKeys"

        fun build(
            application: Application,
            cacheKey: String,
            appFlags: AppFlags,
            block: Builder.() -> Unit
        ): AppConfigClient {
            // The block configures the builder before build runs, so its settings reach the init
            // block.
            return Builder(application, cacheKey, appFlags).also(block).build()
        }
    }

    fun updateAppConfigApi(api: AppConfigApi) {
        appConfigApi = api
    }

    fun setOnAppConfigsCompleteListener(listener: OnAppCompleteListener) {
        this.onAppConfigsCompleteListener = listener
    }

    /**
     * Later saves and disk loads use the new name, but the in-memory map is not reloaded from it
     * here; it changes only when the refetch returns configs.
     */
    fun updateConfigSwitchPref(prefName: String) {
        preferencesName = "${prefName}_${appFlags.productId}"
        updateAllConfigs()
    }

    fun updateAllConfigs() {
        // The coroutine is not tied to any lifecycle, and the listener fires after getAllConfigs
        // returns, even if the fetch failed or returned nothing.
        GlobalScope.launch {
            getAllConfigs()
            onAppConfigsCompleteListener?.onComplete()
        }
    }

    fun mockConfig(key: String, transformer: ((BaseConfig) -> BaseConfig)?) {
        hackKey = key
        this.transformer = transformer
    }

    suspend fun getAllConfigs() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                var responseConfigs = mutableListOf<BaseConfig>()
                try {
                    // The previous configsVersion goes with the request; the version is updated
                    // only when the call returns without throwing.
                    val wrap = appConfigApi.getAppConfigs(appFlags, configsVersion)
                    responseConfigs.addAll(wrap.appConfigs)
                    configsVersion = wrap.configsVersion
                } catch (e: HttpException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
                // An empty list covers both a failed call and an empty response, and in both cases
                // the existing cache is kept.
                if (responseConfigs.isNotEmpty()) {
                    if (cacheConfigsMap.isNotEmpty()) {
                        cacheConfigsMap.clear()
                    }
                    if (analysisKeyList.size > 0) {
                        analysisKeyList.clear()
                    }
                    // The mock is applied after the old cache is cleared but before the configs
                    // are stored, so the transformed config is what gets cached and saved.
                    transformer?.let {
                        responseConfigs =
                            responseConfigs.map { baseConfig ->
                                if (baseConfig.key == hackKey) {
                                    it(baseConfig)
                                } else {
                                    baseConfig
                                }
                            }.toMutableList()
                    }
                    responseConfigs.forEach {
                        handleConfigList(it)
                    }

                    // 更新当前需要上报的分流实验列表
                    updateAnalysisKeyList()
                    saveConfigsToDisk()
                } else {
                    //如果接口数据为空，为配置打开数据上报开关，下次读取配置会上报
                    cacheConfigsMap.forEach {
                        it.value.isLogged = false
                    }
                }
            }
        }
    }

    private fun handleConfigList(config: BaseConfig) {
        // A key that appears twice overwrites the earlier entry in the map, but it can be added to
        // analysisKeyList twice.
        if (config.needAnalysis && config.gray) {
            analysisKeyList.add(config.key)
        }
        cacheConfigsMap[config.key] = config
    }

    /**
     * 更新当前需要上报的分流实验列表
     */
    private fun updateAnalysisKeyList() {
        // Merges into one shared JSON object keyed by product id, so entries written by other
        // products survive; e.g. {"3":["a"]} with product 7 and list ["b"] becomes
        // {"3":["a"],"7":["b"]}.
        val currentState = CommonStateManager.currentState.extension
        val analysisKey = currentState[ANALYSIS_KEYS] as String?
        try {
            val tempJsonObject = if (analysisKey.isNullOrEmpty()) JSONObject() else JSONObject(analysisKey)
            val tempJsonArray = JSONArray(analysisKeyList)
            tempJsonObject.put(appFlags.productId.toString(), tempJsonArray)

            CommonStateManager.updateExtension(ANALYSIS_KEYS, tempJsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 读取存在本地的服务端的配置
     */
    fun updateConfigsWithDisk() {
        // A missing or empty stored value returns early and leaves the current map as it is; a
        // JSON syntax error is only printed and also keeps the current map.
        val prefs = PrefHelper.customPrefs(application, preferencesName)
        val cacheConfigsMapJsonStr = prefs.getValue<String>(ALL_CONFIGS_PREFERENCE, "", String::class)
        val type: Type = object : TypeToken<HashMap<String, BaseConfig>>() {}.type
        if (cacheConfigsMapJsonStr.isNullOrEmpty()) {
            return
        }
        try {
            val diskConfigsMap: MutableMap<String, BaseConfig> = GsonHelper.fromJson(cacheConfigsMapJsonStr, type)
            // The parsed map is copied into a new ConcurrentHashMap, so the cache stays a
            // concurrent map after loading from disk.
            cacheConfigsMap = ConcurrentHashMap(diskConfigsMap)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * 更新本地配置
     */
    private fun saveConfigsToDisk() {
        putAllConfigs(preferencesName, cacheConfigsMap)
    }

    private fun putAllConfigs(preName: String, maps: Map<String, BaseConfig>) {
        val prefs = PrefHelper.customPrefs(application, preName)
        // The whole map is serialized to a single JSON string and overwrites the previous value
        // under the same preference key.
        prefs.set(ALL_CONFIGS_PREFERENCE, GsonHelper.toJson(maps))
    }

    /**
     * 获取应用远程配置，type为java支持的类型，例如[String::class.java]
     *
     * @param  key 唯一的字段key
     * @param  default 默认值
     * @param  classType 默认值的类型 例如Int::class.java
     */
    @JvmOverloads
    fun <T> getConfig(key: String, default: T, classType: Class<T>? = null): T {
        // If getConfigOptional returns null, for example because the value could not be converted,
        // the caller still gets the default.
        return getConfigOptional(key, default, classType) ?: default
    }

    @JvmOverloads
    fun <T> getConfigWithType(key: String, default: T, type: Type? = null): T {
        return getConfigOptional(key, default, null, type) ?: default
    }

    @JvmOverloads
    fun <T> getConfigOptional(key: String, default: T? = null, classType: Class<T>? = null, type: Type? = null): T? {
        // A key that is not in the cache returns the default without logging anything.
        val config = cacheConfigsMap[key] ?: return default

        // Each config is logged on its first read; getAllConfigs clears isLogged when a fetch
        // comes back empty, so the next read logs it again.
        if (!config.isLogged) {
            config.isLogged = true
            val logProps = mapOf(
                "gray" to config.getValueGrayValue(),
                "key" to key,
                "value" to config.value
            )
            Carp.log(
                CarpLog
                    .Builder("/event/appConfig/$key")
                    .setCategory(appFlags.category)
                    .setProductId(appFlags.productId)
                    .setAppVersion(appFlags.appVersion)
                    .build(logProps)
            )
        }

        // Conversion to the requested class or Type is left to BaseConfig.getValue.
        return config.getValue(classType, type)
    }

    /**
     * 根据 key 获取对应的值，获取到对应值后会直接返回
     * 如果获取不到 则会返回空字符串
     */
    fun getConfigByKeyForWeb(key: String?): String {
        // Returns the raw string value without logging or type conversion, and returns the empty
        // string when the key is null or not cached.
        if (key != null) {
            val config = cacheConfigsMap[key]
            if (config != null) {
                return config.value
            }
        }
        return ""
    }
}
