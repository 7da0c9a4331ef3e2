package com.bramenia.android.apm

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import com.bramenia.android.apm.bigimage.BigImageHooker
import com.bramenia.android.apm.databinding.YfdApmFloatingViewBinding
import com.bramenia.android.apm.lag.PerformanceLagManager
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.network.CallInfo
import com.bramenia.android.apm.network.okhttp.EventListenerFactory
import com.bramenia.android.apm.observer.PerformanceRealtimeMonitor
import com.bramenia.android.apm.oom.PerformanceOOMManager
import com.bramenia.android.apm.sampler.cpu.CpuSampleEvent
import com.bramenia.android.apm.util.LargeBundleLogUtils
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.utils.split
import com.bramenia.android.common.util.MainLooperLogger
import com.google.protobuf.CodedInputStream
import com.imuxuan.floatingview.FloatingView
import com.squareup.picasso.Request
import com.vallenix.megrez.parent.APM_CARP_CATEGORY
import com.vallenix.megrez.parent.APM_CONFIG_PROPERTY
import com.bramenia.android.apm.sampler.PerformanceSamplerManager
import org.robolectric.shadows.ShadowChoreographer
import com.vallenix.megrez.parent.MainActivity
import com.vallenix.megrez.parent.MainApplication
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread

/**
 * APM as the app starts it (MainApplication: PerformanceMonitor.init with the remote config setting,
 * the start tracer; MainActivity: the page tracer), its reports read back from the carp host (a
 * MockWebServer). Each test then sets its thresholds with GlobalContext.init, as a new remote config
 * would.
 */
@RunWith(RobolectricTestRunner::class)
class ApmTest {
    /**
     * Restored after each test, because the OOM test installs its own handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A copy-on-write list, because callbacks arrive on sampling and OkHttp threads while the test
     * thread reads the list.
     */
    private val events = CopyOnWriteArrayList<Any>()
    private val monitor = object : PerformanceRealtimeMonitor {
        override fun onSample(sample: PerformanceSampleBean) { events += sample }
        override fun onLag(lag: LagSampleBean) { events += lag }
        override fun onBigImage(bigImage: NetImageBean) { events += bigImage }
        override fun onHttpMonitor(callInfo: CallInfo) { events += callInfo }
        // An OOM is recorded only as the marker string "oom".
        override fun onOom(file: File?) { events += "oom" }
    }

    @Before
    fun startApm() {
        // entries lives in the companion and outlasts each test. Clearing it keeps a test from
        // matching another test's report.
        entries.clear()
        // Frames only as the tests let time pass: the FPS sampler's frame callback never ends.
        ShadowChoreographer.setPaused(true)
        // APM is started once per process; each test here gets a new Application instance.
        if (GlobalContext.application !== app) app.registerActivityLifecycleCallbacks(PerformanceActivityLifecycleManager)
        // Re-initialising replaces the previous test's thresholds. showFloatingWindow is needed
        // for the floating-view checks.
        GlobalContext.init(Configuration(app, APM_CARP_CATEGORY, 7, remoteConfig(), showFloatingWindow = true))
        PerformanceMonitor.addRealtimeMonitor(monitor)
        // The channel tests expect this value to ride along on every report.
        PerformanceMonitor.addExtraParam("channel", "test")
    }

    @After
    fun stop() {
        PerformanceMonitor.removeRealtimeMonitor(monitor)
        PerformanceMonitor.removeExtraParam("channel")
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        // Disposing drops reports still held by Carp, so they cannot reach the next test.
        // configHosts can fail for a while after dispose, hence the retry.
        Carp.dispose()
        waitFor { true.takeIf { runCatching { Carp.configHosts(listOf(host)) }.isSuccess } }
    }

    /**
     * Defaults: images over 4 (MB, see the image test), more than 1 thread, 2 failures per host
     * before diagnosis, bundles over 0.5. netMonitor drops hosts matching blocked\.test and
     * records headers only for failed calls.
     */
    private fun remoteConfig(
        netMonitor: NetMonitorConfig? = NetMonitorConfig(listOf("blocked\\.test"), ResponseHeaderRecordConfig.ONLY_FAILED)
    ) = ApmRemoteConfig(
        isApmEnable = true,
        subSwitches = SubSwitches(isSampleEnable = true, isOomEnable = true, isLagEnable = true, isBigImageEnable = true,
            isHttpEnable = true, isSpeedEnable = true, isThreadEnable = true, isTooLargeToolEnable = true, isDiagnosisEnable = true),
        bigImageThreshold = 4,
        threadThreshold = 1,
        netDiagnosis = NetDiagnosisConfig(triggerThreshold = 2, maxPingCount = 1),
        netMonitor = netMonitor,
        bundleSizeThreshold = 0.5
    )

    @Test
    fun samplesAreCachedFlushedOnStopAndShownInTheFloatingView() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Samples come only as frames are pumped, since the Choreographer is paused.
        val sample = pumpUntil { events.filterIsInstance<PerformanceSampleBean>().firstOrNull() }
        assertEquals(MainActivity::class.java.name, sample.page)
        assertTrue(sample.payload[0].fps > 0f)
        assertTrue(sample.payload[0].android!!.jvmUsedMemory > 0f)

        // The floating view follows the resumed activity and shows the samples.
        val content = controller.get().findViewById<FrameLayout>(android.R.id.content)
        // FloatingView is one shared view, attached to the resumed activity's content frame.
        val binding = YfdApmFloatingViewBinding.bind(FloatingView.get().view)
        assertEquals(content, binding.root.parent)
        // The FPS text is empty or 0 until a sample has been shown.
        pumpUntil { binding.fpsTextView.text.toString().takeIf { it.isNotEmpty() && it != "0" } }
        assertTrue(binding.cpuTextView.text.endsWith("%"))

        // Stopping flushes the cached samples as a usage report for this page.
        controller.pause().stop()
        val usage = awaitEntry("/event/performance/track/usage") { it["page"] == MainActivity::class.java.name }
        // The samples travel as a JSON string in payload.
        assertTrue(usage["payload"]!!.contains("\"f\":"))
        assertEquals("test", usage["channel"])
        assertEquals("1", usage["sdkType"])
        // The floating view detaches once no activity is resumed.
        pumpUntil { true.takeIf { FloatingView.get().view == null } }
        // The thread count is over the threshold of 1.
        awaitEntry("/event/performance/track/threadOverload") { it["threads"]!!.startsWith("[") }
        // Sampling began with its marker, and the start cost went out at the first stop.
        awaitEntry("/event/performance/track/usage") { it["page"] == "yfd.apm.basic.start" }
        awaitEntry("/event/performance/track/startup") { it["costs"]!!.toLong() >= 0 }
        awaitEntry("/event/performance/track/pageload") { it["page"] == MainActivity::class.java.name }
        controller.destroy()
    }

    @Test
    fun aMainThreadMessageOverTheLagThresholdIsReportedWithItsBacktrace() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main looper's printer, as Looper.loop calls it around one long message. While the main
        // thread stays in it, the clock moves on in 100 ms steps, each due sample taken before the next.
        MainLooperLogger.println(">>>>> Dispatching to long message")
        // Twelve 100 ms steps add up to about 1200 ms, well over the 500 ms asserted below. The
        // main thread waits in join inside this test, so each stack sample taken on the other
        // thread shows this class.
        thread { repeat(12) { SystemClock.sleep(100); shadowOf(PerformanceLagManager.sampleHandler.looper).idle() } }.join()
        MainLooperLogger.println("<<<<< Finished to long message")
        val lag = awaitEntry("/event/performance/track/lag") { true }
        assertTrue(lag["duration"]!!.toLong() > 500)
        assertTrue(lag["backtrace"]!!.contains(javaClass.name))
        // The uploaded report and the realtime LagSampleBean describe the same lag.
        assertEquals(lag["timestamp"], waitFor { events.filterIsInstance<LagSampleBean>().firstOrNull() }.timestamp.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun okHttpCallsAreReportedAndRepeatedFailuresOfAHostAreDiagnosed() {
        // Calls are observed only through the EventListenerFactory set on this client.
        val client = OkHttpClient.Builder().eventListenerFactory(EventListenerFactory()).build()
        client.newCall(okhttp3.Request.Builder().url(server.url("/api/ok")).build()).execute().close()
        val ok = awaitEntry("/event/performance/network/request") { it["requestUrl"]!!.endsWith("/api/ok") }
        assertEquals("200", ok["statusCode"])
        assertEquals("GET", ok["method"])
        // With ONLY_FAILED, a 200 response is reported without its headers.
        assertFalse(ok.containsKey("responseHeaders"))
        assertTrue(ok["fetchCreated"]!!.toLong() <= ok["fetchStart"]!!.toLong())
        assertEquals("test", ok["channel"])
        assertTrue(events.any { it is CallInfo && it.requestUrl.endsWith("/api/ok") })

        client.newCall(okhttp3.Request.Builder().url(server.url("/api/fail")).build()).execute().close()
        val failed = awaitEntry("/event/performance/network/request") { it["requestUrl"]!!.endsWith("/api/fail") }
        // The 500 response's headers are recorded, including the one the dispatcher adds.
        assertTrue(failed["responseHeaders"]!!.contains("X-Reason: broken"))

        // Two calls that get no response reach the trigger threshold of 2.
        val closed = MockWebServer().apply { start(); shutdown() }
        // The timestamp query value turns up as cTraceId in the diagnosis. runCatching swallows
        // the connect failures.
        repeat(2) { runCatching { client.newCall(okhttp3.Request.Builder().url(closed.url("/down?timestamp=t$it")).build()).execute() } }
        val diagnose = awaitEntry("/event/performance/network/diagnose") { true }
        assertEquals(closed.hostName, diagnose["host"])
        assertTrue(diagnose["requests"]!!.contains("\"cTraceId\":\"t0\"") && diagnose["requests"]!!.contains("\"cTraceId\":\"t1\""))
        assertTrue(diagnose.containsKey("ping") && diagnose.containsKey("tracert") && diagnose.containsKey("localDNS"))
    }

    @Test
    fun aBlacklistedHostIsNotReportedAndHeadersFollowTheirSetting() {
        // The pattern local.* covers the mock server's host name, so this call is dropped.
        GlobalContext.init(Configuration(app, APM_CARP_CATEGORY, 7,
            remoteConfig(NetMonitorConfig(listOf("local.*"), ResponseHeaderRecordConfig.ALL))))
        val client = OkHttpClient.Builder().eventListenerFactory(EventListenerFactory()).build()
        client.newCall(okhttp3.Request.Builder().url(server.url("/api/blocked")).build()).execute().close()
        // Swapped back to no blacklist and ALL, so the next successful call's headers are
        // recorded.
        GlobalContext.init(Configuration(app, APM_CARP_CATEGORY, 7,
            remoteConfig(NetMonitorConfig(null, ResponseHeaderRecordConfig.ALL))))
        client.newCall(okhttp3.Request.Builder().url(server.url("/api/ok")).build()).execute().close()
        val ok = awaitEntry("/event/performance/network/request") { it["requestUrl"]!!.endsWith("/api/ok") }
        assertTrue(ok["responseHeaders"]!!.contains("Content-Length"))
        assertTrue(entries.none { it["requestUrl"]?.endsWith("/api/blocked") == true })
    }

    @Test
    fun aDecodedImageOverTheThresholdIsReported() {
        // As Picasso does: the app's transformer adds its transformation, which gets the decoded bitmap.
        val request = BigImageHooker.picassoRequestTransformer.transformRequest(Request.Builder(Uri.parse("https://img.test/big.png")).build())
        // 1100 × 1000 × 4 bytes = 4,400,000 bytes, about 4.196 MB, which is over the threshold of
        // 4. The 100 × 100 bitmap is about 0.038 and stays under.
        request.transformations!!.forEach { it.transform(Bitmap.createBitmap(1100, 1000, Bitmap.Config.ARGB_8888)) }
        val small = BigImageHooker.picassoRequestTransformer.transformRequest(Request.Builder(Uri.parse("https://img.test/small.png")).build())
        small.transformations!!.forEach { it.transform(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) }
        val image = awaitEntry("/event/performance/track/image") { true }
        assertEquals("https://img.test/big.png", image["url"])
        assertEquals(4.196, image["size"]!!.toDouble(), 0.001)
        // Both decodes reach the realtime monitor whatever their size, but only the big one is
        // uploaded.
        assertEquals(listOf("Picasso", "Picasso"), events.filterIsInstance<NetImageBean>().map { it.fromLib })
        // Gives a late report of the small image time to arrive before the count.
        Thread.sleep(200)
        assertEquals(1, entries.count { it["url"]?.contains("img.test") == true })
    }

    @Test
    fun largeBundlesCpuOverloadAndOomAreReported() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 600 KB is about 0.59 MB, above bundleSizeThreshold 0.5. 100 KB is about 0.1.
        LargeBundleLogUtils.analyze(controller.get(), Intent().putExtra("data", ByteArray(600 * 1024)))
        LargeBundleLogUtils.analyze(controller.get(), Intent().putExtra("data", ByteArray(100 * 1024)))
        val bundle = awaitEntry("/event/performance/track/transactionTooLarge") { true }
        assertEquals("MainActivity", bundle["page"])
        assertTrue(bundle["bundleTotalSize"]!!.toDouble() > 0.5)

        // The threshold (80 by default) counts as overload.
        CpuSampleEvent("page").updateCpuRate(79.9, 10, 4)
        CpuSampleEvent("page").updateCpuRate(80.0, 10, 4)
        val cpu = awaitEntry("/event/performance/track/cpuOverload") { true }
        // The report comes from the 80.0 call, since 79.9 is under the threshold.
        assertEquals("80.0", cpu["cpu"])
        // threads must list the main thread's name under the key n.
        assertTrue(cpu["threads"]!!.contains("\"n\":\"${Looper.getMainLooper().thread.name}\""))

        // An OutOfMemoryError that ends the process is written down, passed on to the crash handler
        // and reported at the next start.
        val crashes = CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // Resuming lets APM put its handler over the one just set. That handler writes the OOM
        // down and then calls ours.
        controller.pause().resume()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), OutOfMemoryError("Failed to allocate"))
        assertEquals(1, crashes.size)
        // Acts as the next start: the OOM monitor finds what was written and reports it.
        PerformanceOOMManager.initOOMMonitor()
        val oom = awaitEntry("/event/performance/track/oom") { true }
        assertTrue(oom["backtrace"]!!.contains("java.lang.OutOfMemoryError: Failed to allocate"))
        waitFor { events.firstOrNull { it == "oom" } }
        controller.pause().stop().destroy()
    }

    /** Runs the main looper (frames, UI tasks) and lets the sampling threads' time pass. */
    private fun <T> pumpUntil(block: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            block()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    companion object {
        /**
         * One server for the whole class, serving both as the carp host and as the target of the
         * OkHttp tests.
         */
        private val server = MockWebServer()
        private val entries = CopyOnWriteArrayList<Map<String, String>>()
        private lateinit var host: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path!!
                    return when {
                        // Carp asks for its report hosts and is pointed back at this server.
                        path.startsWith("/tutor-carp/android/urls") -> MockResponse().setBody("""{"urls":["$host"]}""")
                        // Uploads are decoded into entries and answered with an empty 200.
                        path.startsWith("/tutor-carp/android/stat/stream") -> MockResponse().also { record(request) }
                        path.startsWith("/api/fail") -> MockResponse().setResponseCode(500).addHeader("X-Reason", "broken")
                        else -> MockResponse().setBody("ok")
                    }
                }
            }
            server.start()
            host = server.url("/").toString().trimEnd('/')
            // Set before any test builds the Application, so MainApplication reads this host and
            // this APM config at start.
            System.setProperty(MainApplication.CARP_HOSTS, host)
            System.setProperty(APM_CONFIG_PROPERTY, """{"isApmEnable":true,"subSwitches":{"isSampleEnable":true,
                "isOomEnable":true,"isLagEnable":true,"isBigImageEnable":true,"isHttpEnable":true,"isSpeedEnable":true,
                "isThreadEnable":true,"isTooLargeToolEnable":true,"isDiagnosisEnable":true}}""")
            // A test class run before this one may have started Carp with other hosts.
            if (runCatching { Carp.configHosts(listOf(host)) }.isFailure) {
                Carp.dispose()
                waitFor { true.takeIf { runCatching { Carp.configHosts(listOf(host)) }.isSuccess } }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(MainApplication.CARP_HOSTS)
            System.clearProperty(APM_CONFIG_PROPERTY)
            // Later test classes' apps do not start APM; its sampling stops here.
            PerformanceSamplerManager.onBackground()
            Carp.dispose()
            server.shutdown()
        }

        private fun record(request: RecordedRequest) {
            // The body is gzip. split yields typed chunks, and only ENTRY chunks are kept.
            GZIPInputStream(request.body.inputStream()).readBytes().split().forEach { (type, bytes) ->
                if (type == DataType.ENTRY) {
                    // The chunk's first byte is skipped, and the rest is a length-prefixed byte
                    // array holding the Entry.
                    val entry = CarpProto.Entry.parseFrom(CodedInputStream.newInstance(bytes, 1, bytes.size - 1).readByteArray())
                    // The entry's URL is stored under @url, which awaitEntry matches on.
                    entries += entry.keyValuesList.associate { it.key to it.value } + ("@url" to entry.url)
                }
            }
        }

        private fun awaitEntry(url: String, match: (Map<String, String>) -> Boolean): Map<String, String> =
            waitFor { entries.firstOrNull { it["@url"] == url && match(it) } }

        /**
         * Polls every 20 ms for up to 20 s without running the main looper. Use pumpUntil when
         * progress needs frames or UI tasks.
         */
        private fun <T> waitFor(block: () -> T?): T {
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                block()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
    }
}
