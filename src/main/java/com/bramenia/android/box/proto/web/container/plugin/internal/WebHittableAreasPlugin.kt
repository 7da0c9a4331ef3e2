/*
 * Keeps the latest set of clickable regions reported by the web page, so native hit testing can
 * ask whether a point lies inside one. Each WEB_HITABLE_AREAS_UPDATED message replaces the stored
 * list only when its id is newer. It then schedules an AppGetAllHitableAreas request two seconds
 * later on this plugin's own Default-dispatcher scope. onEnd cancels pending requests and resets
 * the id and the list.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

import com.bramenia.android.box.proto.web.container.plugin.BaseWebPlugin
import com.bramenia.android.box.proto.web.container.plugin.BaseWebPluginKt
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant
import com.bramenia.android.tutor.box.proto.definition.AppGetAllHitableAreas
import com.bramenia.android.tutor.box.proto.definition.HitableAreaProto
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Web端可根据自身信息，上报需要响应点击的可互动组件区域，供Native层（hitTest）使用。
 */
class WebHittableAreasPlugin: BaseWebPluginKt(), CoroutineScope by CoroutineScope(Dispatchers.Default) {
    companion object {
        /**
         * Delay in milliseconds between handling an update and asking the web side for all areas
         * again.
         */
        private const val UPDATE_TIME_INTERVAL = 2000L
    }

    object InternalWebHittableAreas: IWebPlugin.PluginType

    override fun getPluginType(): IWebPlugin.PluginType = InternalWebHittableAreas

    /**
     * Highest area id accepted so far. Starting at -1 lets any non-negative id win on the first
     * update.
     */
    private var hittableAreaId = -1

    private val hittableAreas: MutableList<HitableAreaProto> = mutableListOf()

    init {
        handlers[BoxProtoTypeCodeConstant.WEB_HITABLE_AREAS_UPDATED] = ::webHittableAreasUpdated
    }

    @Synchronized
    private fun webHittableAreasUpdated(
        webHitableAreasUpdated: WebHitableAreasUpdated,
        webCallback: BaseWebPlugin.WebCallback?
    ) {
        updateWebHittableAreas(webHitableAreasUpdated)
        // Every update launches its own delayed request, so several updates give several requests.
        // cancelChildren in onEnd drops any request still waiting.
        launch {
            delay(UPDATE_TIME_INTERVAL)
            sendAppProtoData(AppGetAllHitableAreas())
        }
        webCallback?.let {
            it.invoke()
        }
    }

    override fun onEnd() {
        super.onEnd()
        coroutineContext.cancelChildren()
        hittableAreaId = -1
        hittableAreas.clear()
    }

    fun updateWebHittableAreas(webHitableAreasUpdated: WebHitableAreasUpdated) {
        // A missing id counts as -1 and is never accepted. Example: with the stored id at 3, id 5
        // replaces the list, but a second id 5 is ignored because the test is strictly greater.
        val receiveHittableAreaId = webHitableAreasUpdated.id ?: -1
        if (receiveHittableAreaId > hittableAreaId) {
            hittableAreaId = receiveHittableAreaId
            hittableAreas.clear()
            // When areas is null, the list stays empty and the id has already advanced, so older
            // updates are still rejected afterwards.
            hittableAreas.addAll(webHitableAreasUpdated.areas ?: return)
        }
    }

    /**
     * Edges are inclusive. Example: left 10, right 20 matches x 10 through x 20. An area with any
     * null edge, or with zero or negative width or height, never matches. The loop walks a copy of
     * the list.
     */
    fun isInHittableArea(xInPercent: Double, yInPercent: Double): Boolean {
        hittableAreas.toList().forEach {
            if (
                it.left != null
                && it.right != null
                && it.top != null
                && it.bottom != null
                && it.left!! < it.right!!
                && it.top!! < it.bottom!!
                && xInPercent >= it.left!!
                && xInPercent <= it.right!!
                && yInPercent >= it.top!!
                && yInPercent <= it.bottom!!
            ) {
                return true
            }
        }
        return false
    }
}
