package com.bramenia.android.appconfig

import android.app.Application
import android.os.Build
import android.os.Looper
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.timer.AppConfigTimerInterceptor
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.CarpLog
import com.bramenia.android.carp.WhiteListConfig
import com.bramenia.android.common.helper.AppConfigWrapper
import com.bramenia.android.common.state.CommonStateManager
import com.google.gson.reflect.TypeToken
import com.vallenix.megrez.parent.CONFIG_HOST_PROPERTY
import com.vallenix.megrez.parent.CONFIG_REFRESH_MINUTES
import com.vallenix.megrez.parent.MainApplication
import com.vallenix.megrez.parent.PRODUCT_ID
import com.vallenix.megrez.parent.startAppConfig
import java.security.InvalidParameterException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The remote config client as the app starts it (MainApplication.startAppConfig, base URL from the
 * config host setting, a MockWebServer), then the error paths of the fetch and the typed reads.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var app: MainApplication
    private lateinit var client: AppConfigClient

    @Before
    fun awaitTheStartFetch() {
        app = RuntimeEnvironment.getApplication() as MainApplication
        client = AppConfigWrapper.appConfigClient
        // The start's fetch has begun once the server has it; the next fetch waits for its end.
        takeRequest()
        fetch()
        client.setOnAppConfigsCompleteListener(object : OnAppCompleteListener {
            override fun onComplete() {
                completions += Unit
            }
        })
        completions.clear()
        logged.clear()
    }

    @After
    fun restore() {
        client.mockConfig("", null)
        Carp.setWhiteListEnabled(false)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun updateAllConfigsFetchesStoresAndPublishesTheAnalysisKeys() {
        responses += configs("v2", config("fresh", "text", "new", needAnalysis = true, gray = true),
            config("seen", "bool", "true", needAnalysis = true, gray = false))
        client.updateAllConfigs()

        val request = takeRequest()
        assertEquals("/tutor-c-app-config/android/app-configs", request.requestUrl!!.encodedPath)
        val state = CommonStateManager.currentState
        assertEquals(mapOf("_productId" to "$PRODUCT_ID", "_hostProductId" to "${state.hostProductId}",
            "platform" to "android_${Build.VERSION.SDK_INT}", "model" to state.model, "YFD_U" to state.deviceId,
            "version" to "1.23.0", "configVersion" to "v1"),
            request.requestUrl!!.queryParameterNames.associateWith { request.requestUrl!!.queryParameter(it) })
        assertEquals("AppConfig", request.getHeader("User-Agent"))
        awaitCompletion()
        assertEquals(setOf("fresh", "seen"), client.cacheConfigsMap.keys)
        assertEquals("""{"$PRODUCT_ID":["fresh"]}""", CommonStateManager.currentState.extension["analysisKeys"])
        // Stored: the map comes back from the preferences.
        client.cacheConfigsMap = HashMap()
        client.updateConfigsWithDisk()
        assertEquals("new", client.getConfig("fresh", ""))
    }

    @Test
    fun readsAreTypedWithDefaultsForMissingOrMalformedValuesAndTheFirstReadOfAKeyIsLogged() {
        awaitCarp()
        assertEquals(true, client.getConfig("flag", false))
        assertEquals(true, client.getConfig("flag", false))
        assertEquals(3, AppConfigWrapper.getConfig("count", 0))
        assertEquals(3.7, client.getConfig("count", 0.0), 0.0)
        assertEquals(listOf(3L), listOf(client.getConfig("count", 0L, Long::class.javaObjectType)))
        assertEquals("hi", client.getConfig("title", ""))
        assertEquals(Item("a"), client.getConfig("item", Item(""), Item::class.java))
        assertEquals(listOf("a", "b"), client.getConfigWithType("list", emptyList<String>(),
            object : TypeToken<List<String>>() {}.type))
        assertEquals(7, AppConfigWrapper.getConfig("missing", 7))
        assertNull(client.getConfigOptional<String>("missing"))
        assertEquals(5, AppConfigWrapper.getConfig("badNumber", 5))
        assertEquals(Item("d"), client.getConfig("badJson", Item("d"), Item::class.java))
        assertThrows(InvalidParameterException::class.java) { client.getConfigOptional<Any>("item") }
        assertEquals("""{"name":"a"}""", client.getConfigByKeyForWeb("item"))
        assertEquals("", client.getConfigByKeyForWeb("missing"))

        val keys = listOf("flag", "count", "title", "item", "list", "badNumber", "badJson")
        waitFor { logged.takeIf { it.size >= keys.size } }
        assertEquals(keys.map { "/event/appConfig/$it" }.toSet(), logged.toSet())
        assertEquals(keys.size, logged.size)
    }

    @Test
    fun theStartTimerRefreshesOncePerPeriodAppliesTheMockAndStopsWhenReleased() {
        // A second start replaces the timer rather than adding one.
        app.startAppConfig()
        takeRequest()
        awaitCompletion()
        client.mockConfig("title") { it.copy(value = "mocked") }

        idleMinutes(CONFIG_REFRESH_MINUTES)
        takeRequest()
        awaitCompletion()
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        assertEquals("mocked", client.getConfig("title", ""))
        assertEquals("true", client.getConfigByKeyForWeb("flag"))

        var ticks = 0
        AppConfigFactory.addTimerInterceptor(PRODUCT_ID, object : AppConfigTimerInterceptor {
            override fun intercept() = true.also { ticks++ }
        })
        idleMinutes(CONFIG_REFRESH_MINUTES)
        assertEquals(1, ticks)
        AppConfigFactory.releaseAllTimer()
        idleMinutes(2 * CONFIG_REFRESH_MINUTES)
        assertEquals(1, ticks)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun failedOrEmptyFetchesKeepTheConfigsAndStillComplete() {
        val before = client.cacheConfigsMap.toMap()
        listOf(
            MockResponse().setResponseCode(500),
            MockResponse().setBody("not json"),
            MockResponse().setBody("""{"appConfigs":"x","configsVersion":"v3"}"""),
            configs("v3"),
        ).forEach {
            responses += it
            client.updateAllConfigs()
            takeRequest()
            awaitCompletion()
            assertEquals(before, client.cacheConfigsMap.toMap())
        }
        // The version moves on only with a successful response.
        assertEquals("v3", takeRequestAfter { client.updateAllConfigs() }.requestUrl!!.queryParameter("configVersion"))
    }

    @Test
    fun aNewClientStartsFromTheConfigsCachedOnDisk() {
        val flags = AppFlags(42, 42, 1, "1.0", "m", "u")
        val params = object : AppConfigParams {
            override fun requireProductId() = 42
            override fun requireApplication(): Application = app
            override fun requireCacheKey() = "test_cache"
            override fun requireAppFlags() = flags
        }
        runBlocking { AppConfigFactory.registerAppConfigClient(params, false).getAllConfigs() }
        takeRequest()

        val fresh = AppConfigClient.build(app, "test_cache", flags) {}
        assertEquals("hi", fresh.getConfig("title", ""))
        assertEquals(null, server.takeRequest(100, TimeUnit.MILLISECONDS))
    }

    data class Item(val name: String)

    private fun fetch() = runBlocking { client.getAllConfigs() }.also { takeRequest() }

    private fun awaitCompletion() {
        completions.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no completion")
    }

    private fun idleMinutes(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    private fun takeRequestAfter(action: () -> Unit): RecordedRequest {
        action()
        return takeRequest().also { awaitCompletion() }
    }

    /** Carp is started (asynchronously) by the app; its logs reach the white list once it runs. */
    private fun awaitCarp() {
        Carp.setWhiteListConfig(object : WhiteListConfig {
            override fun isInWhiteList(url: String): Boolean {
                if (url != PROBE) logged += url
                probed = probed || url == PROBE
                return false
            }
        })
        Carp.setWhiteListEnabled(true)
        waitFor {
            Carp.log(CarpLog.Builder(PROBE).build())
            true.takeIf { probed }
        }
    }

    companion object {
        private const val PROBE = "/probe"
        private val server = MockWebServer()
        private val responses = LinkedBlockingQueue<MockResponse>()
        private val completions = LinkedBlockingQueue<Unit>()
        private val logged = CopyOnWriteArrayList<String>()
        @Volatile
        private var probed = false

        private fun config(key: String, type: String, value: String, needAnalysis: Boolean = false, gray: Boolean = false) =
            """{"key":"$key","needAnalysis":$needAnalysis,"gray":$gray,"valueType":"$type","value":${com.google.gson.Gson().toJson(value)}}"""

        private fun configs(version: String, vararg configs: String) =
            MockResponse().setBody("""{"appConfigs":[${configs.joinToString(",")}],"configsVersion":"$version"}""")

        private val served = configs("v1",
            config("flag", "bool", "true"),
            config("count", "number", "3.7"),
            config("title", "text", "hi"),
            config("item", "json", """{"name":"a"}"""),
            config("list", "json", """["a","b"]"""),
            config("badNumber", "number", "x"),
            config("badJson", "json", "{"),
        )

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = responses.poll() ?: served.clone()
            }
            // A port of this JVM's own: the other fork's app starts fetch from the shared setting's port.
            server.start()
            System.setProperty(CONFIG_HOST_PROPERTY, server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            AppConfigFactory.releaseAllTimer()
            server.shutdown()
        }

        /** The next request to the config service. */
        private fun takeRequest(): RecordedRequest {
            while (true) {
                val request = server.takeRequest(20, TimeUnit.SECONDS) ?: throw AssertionError("no config request")
                if (request.path!!.startsWith("/tutor-c-app-config")) return request
            }
        }

        private fun <T> waitFor(block: () -> T?): T {
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                block()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }
    }
}
