/*
 * Routes proto messages posted from the web page to registered plugins and passes host lifecycle
 * events on to them. postProto is ignored unless onStart has run without a later onEnd. Otherwise
 * the text is parsed, filtered by the optional whitelist and logged on a private single-thread
 * dispatcher. It is then handed on the main thread to matching internal plugins and then to
 * matching regular plugins. onDispose must come last, because it cancels pending work, disposes
 * every plugin and stops the thread.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoDataFactory
import com.bramenia.android.box.proto.web.container.jsinterface.ProtoJsDelegate
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin.PluginType
import com.bramenia.android.box.proto.web.container.plugin.internal.InternalDataFactory
import com.bramenia.android.box.proto.web.container.utils.parsedAsProtoData
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.CommonLogClient
import com.google.gson.GsonBuilder

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebPluginManager(internal val dataFactory: IProtoDataFactory) :
    ProtoJsDelegate, CoroutineScope {

    private val executor = Executors.newSingleThreadExecutor()
    private val job = Job()
    /**
     * With one worker thread, parsing and logging of posted messages run one at a time in launch
     * order, and job lets onDispose cancel them.
     */
    override val coroutineContext = job + executor.asCoroutineDispatcher()

    /**
     * Each map holds at most one plugin per PluginType, and lifecycle calls visit each map in
     * insertion order.
     */
    internal val internalPlugins = mutableMapOf<PluginType, IWebPlugin>()
    internal val plugins = mutableMapOf<PluginType, IWebPlugin>()
    /**
     * As a member property, it takes precedence over the CoroutineScope.isActive extension inside
     * this class, and only onStart and onEnd change it.
     */
    private var isActive = false

    // Web 端通过 WebWebSupportedTypecodes 告知的、Web 端支持的 protoDataTypeCode 集合
    var webSupportedTypeCodes: Set<Int> = emptySet()
        internal set

    private var protoDataWhiteList: Set<Int> = emptySet()
    /**
     * When true, only typeCodes in protoDataWhiteList get through, so enabling it with an empty or
     * never-set list drops every message.
     */
    var whiteListEnabled = false

    fun setProtoDataWhiteList(protoDataWhiteList: Set<Int>?) {
        this.protoDataWhiteList = protoDataWhiteList ?: emptySet()
    }

    /**
     * Special float values such as NaN are written out rather than rejected when protoData is
     * serialized for the log.
     */
    internal val gson = GsonBuilder()
        .serializeSpecialFloatingPointValues()
        .create()

    fun registerInternalPlugin(internalPlugin: IWebPlugin) {
        // An existing internal plugin of the same type only gets onEnd, not onDispose, before it
        // is replaced.
        internalPlugins[internalPlugin.getPluginType()]?.onEnd()
        (internalPlugin as? BaseWebPlugin)?.bindPluginManager(this)
        internalPlugins[internalPlugin.getPluginType()] = internalPlugin
    }

    fun unregisterInternalPlugin(internalPluginType: PluginType) {
        internalPlugins.remove(internalPluginType)?.onDispose()
    }

    fun unregisterAllInternalPlugins() {
        // Keys are copied because each unregister call removes from the map being iterated.
        internalPlugins.keys.toSet().forEach {
            unregisterInternalPlugin(it)
        }
    }

    fun registerPlugin(plugin: IWebPlugin) {
        // Unlike internal registration, a previous plugin of this type is removed and disposed
        // first.
        unregisterPlugin(plugin.getPluginType())
        (plugin as? BaseWebPlugin)?.bindPluginManager(this)
        plugins[plugin.getPluginType()] = plugin
    }

    fun unregisterPlugin(pluginType: PluginType) {
        plugins.remove(pluginType)?.onDispose()
    }

    fun unregisterAllPlugins() {
        plugins.keys.toSet().forEach {
            unregisterPlugin(it)
        }
    }

    fun onLoad() {
        internalPlugins.values.forEach { it.onLoad() }
        plugins.values.forEach { it.onLoad() }
    }

    fun onStart() {
        isActive = true
        internalPlugins.values.forEach { it.onStart() }
        plugins.values.forEach { it.onStart() }
    }

    fun onClose() {
        internalPlugins.values.forEach { it.onClose() }
        plugins.values.forEach { it.onClose() }
    }

    fun onEnd() {
        isActive = false
        internalPlugins.values.forEach { it.onEnd() }
        plugins.values.forEach { it.onEnd() }
    }

    internal fun onDispose() {
        // Cancelling first stops pending postProto coroutines before the plugins are disposed and
        // the executor is shut down.
        cancel()
        internalPlugins.keys.toSet().forEach {
            unregisterInternalPlugin(it)
        }
        plugins.keys.toSet().forEach {
            unregisterPlugin(it)
        }
        executor.shutdown()
    }

    override fun postProto(protoDataStr: String?, callbackFn: String?) {
        // This is checked on the caller's thread, so messages that arrive while inactive are
        // dropped, not queued.
        if (!isActive) return
        launch {
            // An empty or malformed message is dropped like one that no factory knows.
            val protoData = runCatching {
                protoDataStr?.parsedAsProtoData(
                    InternalDataFactory,
                    dataFactory
                )
            }.getOrNull() ?: return@launch
            if (whiteListEnabled && !protoDataWhiteList.contains(protoData.typeCode)) {
                return@launch
            }
            try {
                // 记录所有从 web 端接到的 proto 数据
                CommonLogClient.log(
                    CommonLog.Builder("/webApp/onWebAppCallPostProto")
                        .offline(true)
                        .build(mapOf("protoFromWebApp" to gson.toJson(protoData)))
                )
            } catch (e: IllegalArgumentException) {
                // ignored
            }
            // A code handled by several plugins reaches all of them, with internal ones first.
            withContext(Dispatchers.Main) {
                internalPlugins.values.filter {
                    it.getHandledTypeCodes().contains(protoData.typeCode)
                }.forEach { it.onConsumeWebProtoData(protoData, callbackFn) }
                plugins.values.filter {
                    it.getHandledTypeCodes().contains(protoData.typeCode)
                }.forEach { it.onConsumeWebProtoData(protoData, callbackFn) }
            }
        }
    }

    /**
     * Unions both maps. If the same PluginType is in both, the + keeps the regular plugin, so that
     * internal plugin's codes are left out. Example: internal {1,2} and regular {2,3} under
     * distinct types give {1,2,3}.
     */
    fun getSupportedTypeCodes() = (internalPlugins + plugins).values.fold(mutableListOf<Int>()) { total, next ->
        total.addAll(next.getHandledTypeCodes())
        total
    }.toSet()
}
