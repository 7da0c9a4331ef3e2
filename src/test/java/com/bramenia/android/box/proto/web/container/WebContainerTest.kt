package com.bramenia.android.box.proto.web.container

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.box.proto.base.utils.ProtoDataUtils
import com.bramenia.android.box.proto.web.container.jsinterface.BoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.jsinterface.IBoxProtoJsInterface
import com.bramenia.android.box.proto.web.container.plugin.BaseWebPluginKt
import com.bramenia.android.box.proto.web.container.plugin.IWebPlugin
import com.bramenia.android.box.proto.web.container.utils.toBase64
import com.bramenia.android.tutor.box.proto.BoxProtoTypeCodeConstant
import com.bramenia.android.tutor.box.proto.definition.HitableAreaProto
import com.bramenia.android.tutor.box.proto.definition.WebClose
import com.bramenia.android.tutor.box.proto.definition.WebCurrentTimeCallback
import com.bramenia.android.tutor.box.proto.definition.WebCurrentTimeMillis
import com.bramenia.android.tutor.box.proto.definition.WebEnd
import com.bramenia.android.tutor.box.proto.definition.WebFatalError
import com.bramenia.android.tutor.box.proto.definition.WebHitableAreasUpdated
import com.bramenia.android.tutor.box.proto.definition.WebJsReady
import com.bramenia.android.tutor.box.proto.definition.WebLoadFailed
import com.bramenia.android.tutor.box.proto.definition.WebReady
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodes
import com.bramenia.android.tutor.box.proto.definition.WebSupportedTypecodesCallback
import com.bramenia.android.tutor.box.proto.definition.WebWebSupportedTypecodes
import java.io.ByteArrayInputStream
import org.jivesoftware.smack.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/**
 * The web container as the README example hosts it ([BoxPageActivity] with a [PageWebView]): the page's
 * messages go in through `window.WebView.postProto`, and what the app loads into the web view comes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebContainerTest.RecordingWebView::class])
class WebContainerTest {

    /** Keeps every URL and script loaded into the web view (Robolectric keeps only the last one). */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        val loaded = mutableListOf<String>()

        @Implementation
        override fun loadUrl(url: String) {
            loaded += url
            super.loadUrl(url)
        }
    }

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val uncaught = mutableListOf<Throwable>()
    private lateinit var controller: ActivityController<BoxPageActivity>
    private val activity get() = controller.get()
    private val web get() = Shadow.extract<RecordingWebView>(activity.page.webView)

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun host(url: String = "https://box.example/page.html") {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        controller = Robolectric.buildActivity(BoxPageActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup()
    }

    private fun post(base64: String?, callbackFn: String? = null) =
        (web.getJavascriptInterface(WebContainer.BOX_PROTO_JS_INTERFACE_NAME) as IBoxProtoJsInterface).postProto(base64, callbackFn)

    private fun post(data: IProtoData, callbackFn: String? = null) = post(data.toBase64(), callbackFn)

    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; loaded ${web.loaded}", System.currentTimeMillis() < deadline)
            Thread.sleep(5)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun decode(base64: String) = Base64.decode(base64, Base64.DONT_BREAK_LINES)

    /** Typecodes of the app messages sent through `window.WebAppApi.postProto`, in order. */
    private fun appMessages() = web.loaded.mapNotNull { APP_MESSAGE.find(it)?.groupValues?.get(1) }
        .map { ProtoDataUtils.parseTypeCode(ByteArrayInputStream(decode(it))) }

    /** The arguments of each call to the named page callback. */
    private fun callbacks(fn: String) =
        web.loaded.filter { it.startsWith("javascript:if(window.$fn){") }.map { it.substringAfter("window.$fn(").removeSuffix(")}") }

    private fun awaitCallback(fn: String): String {
        await("callback $fn") { callbacks(fn).isNotEmpty() }
        return callbacks(fn).single()
    }

    @Test
    fun loadsThePageWithItsJsInterfaceAndStartsThePlugins() {
        host("https://box.example/lesson.html")
        assertEquals("https://box.example/lesson.html", web.loaded.first())
        assertSame(activity.page, activity.container.getChildAt(0))
        assertTrue(web.getJavascriptInterface("WebView") is BoxProtoJsInterface)
        assertTrue(activity.page.webView.settings.javaScriptEnabled)
        // Started plugins answer the page.
        post(WebJsReady(), "onJsReady")
        assertEquals("undefined,undefined", awaitCallback("onJsReady"))
    }

    @Test
    fun pageMessageIsDecodedByTypecodeAndAnsweredByItsPluginThroughTheNamedCallback() {
        host()
        val received = mutableListOf<IProtoData>()
        activity.container.registerPlugin(object : BaseWebPluginKt() {
            init {
                handlers[BoxProtoTypeCodeConstant.WEB_CURRENT_TIME_MILLIS] = { data: WebCurrentTimeMillis, callback: WebCallback? ->
                    received += data
                    callback?.invoke(WebCurrentTimeCallback("1700000000000"))
                }
            }
            override fun getPluginType() = object : IWebPlugin.PluginType {}
        })
        post(WebCurrentTimeMillis(), "onTime")
        val args = awaitCallback("onTime").split(",")
        assertTrue(received.single() is WebCurrentTimeMillis)
        assertEquals("undefined", args[1])
        val answer = WebCurrentTimeCallback().parseFrom(ByteArrayInputStream(decode(args[0].trim('"')))) as WebCurrentTimeCallback
        assertEquals("1700000000000", answer.time)
    }

    @Test
    fun appLifecycleMessagesReachThePage() {
        host()
        // ON_START of the host and the first layout.
        await("foreground and resize") { appMessages().containsAll(listOf(BoxProtoTypeCodeConstant.APP_FOREGROUND, BoxProtoTypeCodeConstant.APP_RESIZE)) }
        post(WebReady(keynotePageId = 1))
        await("active") { BoxProtoTypeCodeConstant.APP_ACTIVE in appMessages() }
        controller.pause().stop()
        await("background") { BoxProtoTypeCodeConstant.APP_BACKGROUND in appMessages() }
        controller.start().resume()
        await("foreground again") { appMessages().count { it == BoxProtoTypeCodeConstant.APP_FOREGROUND } == 2 }
        activity.container.close()
        await("destroy") { BoxProtoTypeCodeConstant.APP_DESTROY in appMessages() }
        assertTrue(web.loaded.last().startsWith("javascript:if(window.WebAppApi.postProto){window.WebAppApi.postProto(\""))
    }

    @Test
    fun lifecycleMessagesReachTheListenerAndTypecodeNegotiationAnswersTheSupportedList() {
        host()
        val heard = mutableListOf<String>()
        activity.container.setLifecycleListener(object : WebContainer.LifecycleListener {
            override fun onWebJsReady(webJsReady: WebJsReady) { heard += "jsReady" }
            override fun onWebReady(webReady: WebReady) { heard += "ready ${webReady.keynotePageId}" }
            override fun onWebClose(webClose: WebClose) { heard += "close" }
            override fun onWebEnd(webEnd: WebEnd) { heard += "end" }
            override fun onWebLoadFailed(webLoadFailed: WebLoadFailed) { heard += "loadFailed ${webLoadFailed.reason}" }
            override fun onWebFatalError(webFatalError: WebFatalError) { heard += "fatal" }
        })
        post(WebReady(keynotePageId = 3), "ack1")
        post(WebClose(), "ack2")
        post(WebEnd(), "ack3")
        post(WebLoadFailed().apply { reason = "404" }, "ack4")
        post(WebFatalError(), "ack5")
        (1..5).forEach { assertEquals("undefined,undefined", awaitCallback("ack$it")) }
        assertEquals(listOf("ready 3", "close", "end", "loadFailed 404", "fatal"), heard)

        post(WebWebSupportedTypecodes(listOf(BoxProtoTypeCodeConstant.APP_ACTIVE, BoxProtoTypeCodeConstant.APP_DESTROY)), "ackCodes")
        assertEquals("undefined,undefined", awaitCallback("ackCodes"))
        post(WebSupportedTypecodes(), "onCodes")
        val answer = WebSupportedTypecodesCallback().parseFrom(
            ByteArrayInputStream(decode(awaitCallback("onCodes").substringBefore(",").trim('"')))
        ) as WebSupportedTypecodesCallback
        assertEquals(
            setOf(
                BoxProtoTypeCodeConstant.WEB_HITABLE_AREAS_UPDATED,
                BoxProtoTypeCodeConstant.WEB_JS_READY,
                BoxProtoTypeCodeConstant.WEB_READY,
                BoxProtoTypeCodeConstant.WEB_CLOSE,
                BoxProtoTypeCodeConstant.WEB_END,
                BoxProtoTypeCodeConstant.WEB_LOAD_FAILED,
                BoxProtoTypeCodeConstant.WEB_FATAL_ERROR,
                BoxProtoTypeCodeConstant.WEB_SUPPORTED_TYPECODES,
                BoxProtoTypeCodeConstant.WEB_WEB_SUPPORTED_TYPECODES
            ),
            answer.typecodes!!.toSet()
        )
        assertEquals("1.0", answer.version)
    }

    @Test
    fun touchesOutsideTheHitAreasAreInterceptedAlsoAfterEndAndStart() {
        host()
        val container = activity.container
        // A pause and resume of the host must not stop the hit-area plugin.
        container.end()
        container.start()
        post(WebHitableAreasUpdated(1, listOf(HitableAreaProto(0.0, 0.0, 0.5, 0.5))), "onAreas")
        awaitCallback("onAreas")
        val w = container.width.toFloat()
        val h = container.height.toFloat()
        assertTrue(w > 0 && h > 0)
        fun down(x: Float, y: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)
        assertFalse(container.onInterceptTouchEvent(down(w * 0.25f, h * 0.25f)))
        assertTrue(container.onInterceptTouchEvent(down(w * 0.75f, h * 0.25f)))
        container.disableTouchInterception()
        assertFalse(container.onInterceptTouchEvent(down(w * 0.75f, h * 0.25f)))
        // Two seconds after the update the app asks the page for all its areas.
        await("AppGetAllHitableAreas") { BoxProtoTypeCodeConstant.APP_GET_ALL_HITABLE_AREAS in appMessages() }
    }

    @Test
    fun emptyOrBadMessagesAreDroppedAndTheBridgeKeepsWorking() {
        host()
        post("")
        post("!!not base64!!")
        post(null)
        post(WebJsReady(), "stillThere")
        assertEquals("undefined,undefined", awaitCallback("stillThere"))
        assertEquals(emptyList<Throwable>(), synchronized(uncaught) { uncaught.toList() })
    }

    companion object {
        private val APP_MESSAGE = Regex("^javascript:if\\(window\\.WebAppApi\\.postProto\\)\\{window\\.WebAppApi\\.postProto\\(\"([^\"]*)\"\\)\\}$")
    }
}
