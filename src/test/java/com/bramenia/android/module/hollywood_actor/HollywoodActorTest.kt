package com.bramenia.android.module.hollywood_actor

import com.bramenia.android.carp.utils.OkHttpClientFactory
import com.bramenia.android.common.hollywood.liveActorConfig
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.common.util.DeviceUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vallenix.megrez.parent.HOLLYWOOD_HTTP_PORT_PROPERTY
import com.vallenix.megrez.parent.HOLLYWOOD_IP_PROPERTY
import com.vallenix.megrez.parent.HOLLYWOOD_WS_PORT_PROPERTY
import com.vallenix.megrez.parent.actorManager
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The debug channel as the app starts it in a test build (startHollywood: the live actor config
 * with its server settings pointing at MockWebServers on this machine), its frames, the http
 * redirect of the app's clients and stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.bramenia.android.common.configuration"], shadows = [HollywoodActorTest.TestBuild::class])
class HollywoodActorTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val engine = EngineCallback()

    @Before
    fun handInTheEngine() {
        // The app's start has opened the channel without a live engine; a live screen hands its
        // callback in, and the channel reconnects with it.
        liveActorConfig.engineCallback = engine
        actorManager!!.stop()
        assertEquals(4002, nextPeer().closeCode())
        actorManager!!.start()
    }

    @After
    fun stopActor() {
        actorManager?.stop()
        peers.clear()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun startSendsClientInfoAndUserContextOnOpenAndReconnectsAfterStop() {
        val peer = nextPeer()
        val clientInfo = peer.nextFrame()
        assertEquals("ClientInfo", clientInfo["type"].asString)
        assertEquals(DeviceUtils.getModel(), clientInfo["payload"].asJsonObject["model"].asString)
        val userContext = peer.nextFrame()
        assertEquals("UserContext", userContext["type"].asString)
        assertEquals(CommonStateManager.currentState.userId, userContext["payload"].asJsonObject["userId"].asInt)

        actorManager!!.stop()
        assertEquals(4002, peer.closeCode())
        actorManager!!.start()
        assertEquals("ClientInfo", nextPeer().nextFrame()["type"].asString)
    }

    @Test
    fun framesAreDispatchedByType() {
        val peer = nextPeer().apply { nextFrame(); nextFrame() }
        peer.socket.send("""{"type":"Unknown"}""")
        peer.socket.send("""{"type":"RoomCommand","payload":{"name":"OnMissing","arguments":{}}}""")
        peer.socket.send(
            """{"type":"RoomCommand","payload":{"name":"OnCommandDisconnected","arguments":{"code":3,"subcode":7,"msg":"kicked"}}}"""
        )
        assertEquals("onCommandDisconnected(3, 7, kicked)", engine.nextCall())
        peer.socket.send("""{"type":"RoomCommand","payload":{"name":"OnUserData","arguments":{"data":"AQID"}}}""")
        assertEquals("onUserData([1, 2, 3])", engine.nextCall())

        peer.socket.send(
            """{"type":"SetRoomCommandModifier","payload":{"typeCode":7,"modifiers":[{"path":"inner.name","value":"edited"}]}}"""
        )
        peer.socket.send("""{"type":"RoomCommand","payload":{"name":"OnEnterRoom","arguments":{"success":true}}}""")
        assertEquals("onEnterRoom(true)", engine.nextCall())
        val command = Command()
        actorManager!!.modifyCommand(8, command)
        assertEquals("origin", command.inner.name)
        actorManager!!.modifyCommand(7, command)
        assertEquals("edited", command.inner.name)
        // An updated modifier for the same typeCode replaces the kept one.
        peer.socket.send(
            """{"type":"SetRoomCommandModifier","payload":{"typeCode":7,"modifiers":[{"path":"inner.name","value":"updated"}]}}"""
        )
        peer.sync()
        actorManager!!.modifyCommand(7, command)
        assertEquals("updated", command.inner.name)
        // A widget path into a payload that is no JSON skips the rule.
        peer.socket.send(
            """{"type":"SetRoomCommandModifier","payload":{"typeCode":9,"modifiers":[{"path":"widgets","widgetKey":"3-17","widgetPath":"a","value":1}]}}"""
        )
        peer.sync()
        actorManager!!.modifyCommand(9, command)
        assertEquals("not json", String(command.widgets.single().payload))

        // Close ends the channel from the app's side and drops the modifiers.
        peer.socket.send("""{"type":"Close"}""")
        assertEquals(4002, peer.closeCode())
        actorManager!!.modifyCommand(7, Command().also { assertEquals("origin", it.inner.name) })
    }

    @Test
    fun theAppsClientsSendRequestsMatchingAKeptRuleToTheActorsHttpPort() {
        val peer = nextPeer().apply { nextFrame(); nextFrame() }
        val lessons = "http://127.0.0.1:${wsServer.port}/tutor/lessons/12?from=app"
        peer.socket.send("""{"type":"SetUrlIntercept","payload":{"urls":["/tutor/lessons/:id"]}}""")
        peer.sync()

        assertEquals("actor /tutor/lessons/12?from=app", get(lessons))
        assertEquals("direct", get("http://127.0.0.1:${wsServer.port}/tutor/teachers/3"))

        peer.socket.send("""{"type":"ClearUrlIntercept","payload":{"urls":["/tutor/lessons/:id"]}}""")
        peer.sync()
        assertEquals("direct", get(lessons))
    }

    @Test
    fun stopWhileConnectingStillEndsTheChannel() {
        actorManager!!.stop()
        assertEquals(4002, nextPeer().closeCode())
    }

    private fun get(url: String): String =
        OkHttpClientFactory.client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** A room command after the frames sent so far: once the engine has it, they are handled. */
    private fun Peer.sync() {
        socket.send("""{"type":"RoomCommand","payload":{"name":"OnEnterRoom","arguments":{"success":false}}}""")
        assertEquals("onEnterRoom(false)", engine.nextCall())
    }

    /** The app as a test build, whose live actor config is enabled: BuildConfig here is a production one. */
    @Implements(com.bramenia.android.common.configuration.Config::class)
    class TestBuild {
        companion object {
            @JvmStatic
            @Implementation
            fun isTest() = true
        }
    }

    /** The parts of a live engine's callback that the tests command. */
    class EngineCallback {
        private val calls = LinkedBlockingQueue<String>()

        fun nextCall(): String? = calls.poll(20, TimeUnit.SECONDS)

        fun onEnterRoom(success: Boolean) {
            calls += "onEnterRoom($success)"
        }

        fun onCommandDisconnected(code: Int, subcode: Int, reason: String) {
            calls += "onCommandDisconnected($code, $subcode, $reason)"
        }

        fun onUserData(data: ByteArray) {
            calls += "onUserData(${data.contentToString()})"
        }
    }

    class Inner(var name: String = "origin")

    class WidgetKey(val orgId: Int = 3, val widgetId: Int = 17)

    class Widget(val widgetKey: WidgetKey = WidgetKey(), var payload: ByteArray = "not json".toByteArray())

    class Command(val inner: Inner = Inner(), val widgets: MutableList<Widget> = mutableListOf(Widget()))

    /** The server's side of one channel. */
    class Peer : WebSocketListener() {
        lateinit var socket: WebSocket
        private val frames = LinkedBlockingQueue<String>()
        private val closeCodes = LinkedBlockingQueue<Int>()

        fun nextFrame(): JsonObject =
            JsonParser.parseString(assertNotNullFrame(frames.poll(20, TimeUnit.SECONDS))).asJsonObject

        fun closeCode(): Int? = closeCodes.poll(20, TimeUnit.SECONDS)

        private fun assertNotNullFrame(frame: String?) = frame.also { assertNotNull("no frame", it) }!!

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            peers += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            frames += text
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            closeCodes += code
            webSocket.close(1000, null)
        }
    }

    companion object {
        private val wsServer = MockWebServer()
        private val httpServer = MockWebServer()
        private val peers = LinkedBlockingQueue<Peer>()

        private fun nextPeer(): Peer = peers.poll(20, TimeUnit.SECONDS)!!

        @JvmStatic
        @BeforeClass
        fun startServers() {
            wsServer.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.getHeader("Upgrade") == "websocket") MockResponse().withWebSocketUpgrade(Peer())
                    else MockResponse().setBody("direct")
            }
            httpServer.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody("actor ${request.path}")
            }
            val localhost = InetAddress.getByName("127.0.0.1")
            wsServer.start(localhost, 0)
            httpServer.start(localhost, 0)
            System.setProperty(HOLLYWOOD_IP_PROPERTY, "127.0.0.1")
            System.setProperty(HOLLYWOOD_WS_PORT_PROPERTY, wsServer.port.toString())
            System.setProperty(HOLLYWOOD_HTTP_PORT_PROPERTY, httpServer.port.toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            listOf(HOLLYWOOD_IP_PROPERTY, HOLLYWOOD_WS_PORT_PROPERTY, HOLLYWOOD_HTTP_PORT_PROPERTY)
                .forEach { System.clearProperty(it) }
            wsServer.shutdown()
            httpServer.shutdown()
        }
    }
}
