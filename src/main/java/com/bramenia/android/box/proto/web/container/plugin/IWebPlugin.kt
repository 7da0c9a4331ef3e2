/*
 * Defines the contract for a web container plugin: its type key, host lifecycle callbacks from
 * load to dispose, the typeCodes it handles, consumption of matching proto data, and a close
 * notice.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData

interface IWebPlugin {

    /**
     * 宿主于插件
     */
    interface PluginType

    fun getPluginType(): PluginType

    /**
     * 宿主初始化期
     */
    fun onLoad()

    /**
     * 宿主渲染视图期
     */
    fun onStart()

    /**
     * 宿主暂停期
     */
    fun onEnd()

    /**
     * 宿主销毁期
     */
    fun onDispose()

    /**
     * 当前插件所处理的 webProtoData.typeCode 集合
     */
    fun getHandledTypeCodes(): Set<Int>

    /**
     * 处理 webProtoData
     */
    fun onConsumeWebProtoData(webProtoData: IProtoData, callbackFn: String?)

    /**
     * 关闭回调
     */
    fun onClose()
}
