package com.bramenia.android.carp

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.dispatcher.Store
import com.bramenia.android.carp.dispatcher.toCarpByteArray
import com.bramenia.android.carp.persist.CarpDatabase
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.persist.EntryItem
import com.bramenia.android.carp.persist.HeaderItem
import com.bramenia.android.carp.proto.CarpProto
import com.bramenia.android.carp.store.CarpInMemoryStore
import com.bramenia.android.carp.store.CarpStore
import com.bramenia.android.carp.upload.CarpUploader
import com.bramenia.android.carp.utils.CarpExceptionReporter
import com.bramenia.android.carp.utils.split
import com.bramenia.android.carp.utils.toCarpByteArray
import com.bramenia.android.catalytic.Catalytic
import com.bramenia.android.catalytic.CatalyticAggregator
import com.bramenia.android.catalytic.CatalyticFilter
import com.bramenia.android.catalytic.CatalyticGroupLogic
import com.bramenia.android.catalytic.CatalyticUnit
import com.bramenia.android.catalytic.CatalyticValidator
import com.bramenia.android.catalytic.PlainEntry
import com.bramenia.android.catalytic.SelfContainedEntry
import com.bramenia.android.common.state.CommonStateManager
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.vallenix.megrez.parent.MainApplication
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

/**
 * Carp as the app starts it (MainApplication: Carp.init with the carp hosts setting pointing at a
 * MockWebServer), then the dispatcher's retry and error paths with short intervals.
 */
@RunWith(RobolectricTestRunner::class)
class CarpTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun resetServer() {
        // Static queues shared by all tests in the class.
        uploadCodes.clear()
        reported.clear()
    }

    @After
    fun disposeCarp() {
        // Carp is one object per Robolectric sandbox, and each test's app start inits it.
        awaitCarpInit()
        // Waits for the app's asynchronous init first, so that init cannot land after the dispose
        // and leave Carp running into the next test.
        resetCarp()
    }

    @Test
    fun logUploadsTheCacheAsGzipFramedProtobufToTheCarpHost() {
        awaitCarpInit()
        Carp.log(CarpLog.Builder("/click/parent").setCategory(3).setProductId(7).setAppVersion("1.23.0")
            .addProperty("button", "pay").build())

        // The host-list request and other jobs' requests are skipped.
        val request = takeRequest("/tutor-carp/android/stat/stream")
        assertEquals("gzip", request.getHeader("Content-Encoding"))
        assertEquals("Carp/2.1.1", request.getHeader("User-Agent"))
        assertEquals("2.1.1", request.requestUrl!!.queryParameter("sdkVersion"))
        assertEquals(CommonStateManager.currentState.deviceId, request.requestUrl!!.queryParameter("YFD_U"))
        val (types, messages) = frames(request)
        // One header frame, then one frame for the logged entry.
        assertEquals(listOf(DataType.HEADER, DataType.ENTRY), types)
        val header = CarpProto.Header.parseFrom(messages[0]).keyValuesList.associate { it.key to it.value }
        assertEquals("1.23.0", header["hostAppVersion"])
        val entry = CarpProto.Entry.parseFrom(messages[1])
        assertEquals("/click/parent", entry.url)
        assertEquals(3, entry.category)
        // productId and appVersion from the builder are stored as key-values next to the added
        // property.
        assertEquals(mapOf("button" to "pay", "productId" to "7", "appVersion" to "1.23.0"),
            entry.keyValuesList.associate { it.key to it.value })
    }

    @Test
    fun theHostListIsRefreshedFromTheConfiguredHostAndKept() {
        // No log is needed: the app start itself asks the configured host for the list.
        val request = takeRequest("/tutor-carp/android/urls")
        assertEquals("GET", request.method)
        val prefs = context.getSharedPreferences("com.bramenia.android.carp.onlineCarpHosts", Context.MODE_PRIVATE)
        // Stored as a JSON array in the server's order; the write is asynchronous, so it is
        // polled.
        assertEquals("""["$altHost","$host"]""", waitFor { prefs.getString("carpHosts", null) })
    }

    @Test
    fun catalyticGroupsByTraceIdAndLogsEachValidMergedGroup() {
        awaitCarpInit()
        val failedGroups = CopyOnWriteArrayList<List<Step>>()
        val catalytic = Catalytic<Step, Merged>()
        // "render" has an empty traceId and fails the validator; t2 ends without a start and goes
        // to onAggregateValidateFailed; t1 gets start(3) and end(5) and is merged into one log.
        catalytic.register(CatalyticUnit(
            filter = object : CatalyticFilter<Step> {
                override fun filter(entry: Step) = entry.url == "/page/home"
            },
            validators = listOf(object : CatalyticValidator<Step> {
                override fun validate(entry: Step) = entry.traceId.isNotEmpty()
            }),
            groupLogic = object : CatalyticGroupLogic<Step> {
                override fun mapKey(entry: Step) = entry.traceId
            },
            aggregator = object : CatalyticAggregator<Step, Merged> {
                override fun isTerminalCondition(entry: Step) = entry.action == "end"
                override fun validate(key: String, entries: List<Step>) = entries.any { it.action == "start" }
                override fun aggregate(key: String, entries: List<Step>) =
                    Merged(entries[0].url, entries.associate { "${it.action}.cost" to it.cost } + ("traceId" to key))
            },
            onAggregateValidateFailed = { failedGroups += it },
        ))
        catalytic.setResultHandler { Carp.log(CarpLog.Builder(it.url).build(it.props)) }

        catalytic.add(Step("/page/home", "start", "t1", "3"))
        catalytic.add(Step("/page/home", "end", "t2", "9"))
        catalytic.add(Step("/page/home", "render", "", "1"))
        catalytic.add(Step("/page/home", "end", "t1", "5"))

        val (types, messages) = frames(takeRequest("/tutor-carp/android/stat/stream"))
        assertEquals(listOf(DataType.HEADER, DataType.ENTRY), types)
        val entry = CarpProto.Entry.parseFrom(messages[1])
        assertEquals("/page/home", entry.url)
        // productId "0" and appVersion "" are what Carp adds to a log built without them.
        assertEquals(mapOf("start.cost" to "3", "end.cost" to "5", "traceId" to "t1", "productId" to "0", "appVersion" to ""),
            entry.keyValuesList.associate { it.key to it.value })
        assertEquals(listOf(listOf(Step("/page/home", "end", "t2", "9"))), failedGroups)
    }

    @Test
    fun aFailedUploadIsPersistedAndRetriedWhileRejectedAndOutdatedOnesAreDropped() {
        // An outdated row from an earlier run: the dispatcher removes it when it starts.
        val database = Room.databaseBuilder(context, CarpDatabase::class.java, "CarpDatabase_InHouse")
            .allowMainThreadQueries().build()
        database.carpDao().insert(HeaderItem(header()), listOf(EntryItem(entry("/old").toCarpByteArray(), timestamp = 1L)))
        database.close()
        // Used in order by upload requests: 400 for /rejected, then 500 and 200 for /failed.
        uploadCodes += listOf(400, 500, 200)
        val path = "/retry"

        withDispatcher(CarpInMemoryStore(config.cacheCapacity), path) { dispatcher ->
            dispatcher.add(entry("/rejected"))
            // The 400 is not retried, since the next request already carries /failed.
            assertEquals(listOf("/rejected"), entryUrls(takeRequest(path)))
            dispatcher.add(entry("/failed"))
            val failed = body(takeRequest(path))
            // The retry after the 500 sends exactly the same bytes.
            assertTrue(failed.contentEquals(body(takeRequest(path))))
            val persister = CarpPersister(context, false)
            // After the 200, nothing is left persisted, including the outdated row.
            assertEquals(emptyList<Long>(), waitFor { runBlocking { persister.peek(1000, 1024) }.second.takeIf { it.isEmpty() } })
        }
    }

    @Test
    fun corruptCacheBytesAreReportedAndNotPersisted() {
        val store = CarpInMemoryStore(1024)
        // An entry frame that claims 50 bytes and holds 2.
        store.add(byteArrayOf(DataType.ENTRY.typeCode.toByte(), 50, 1, 2))
        // The upload fails, so the batch would normally be persisted; the corrupt bytes are
        // reported instead.
        uploadCodes += 500

        withDispatcher(store, "/corrupt") {
            takeRequest("/corrupt")
            waitFor { reported.filterIsInstance<InvalidProtocolBufferException>().firstOrNull() }
            assertEquals(0, runBlocking { CarpPersister(context, false).peek(1000, 1024) }.second.size)
        }
    }

    @Test
    fun aFullCacheKeepsItsDataOverARestartAndDropsEntriesThatDoNotFit() {
        val kept = entry("/a").toCarpByteArray()
        // Room for exactly the header and one entry, so the file is full after /a.
        val capacity = header().size + kept.size
        CarpStore(context, false, capacity).apply {
            add(header())
            add(kept)
        }
        // The process restarts on the full cache file.
        val store = CarpStore(context, false, capacity)

        // A longer interval than the default 200 ms, so /b and /c are added before the next
        // upload.
        withDispatcher(store, "/full", cacheUploadInterval = 1000L) { dispatcher ->
            assertEquals(listOf("/a"), entryUrls(takeRequest("/full")))
            dispatcher.add(entry("/b"))
            dispatcher.add(entry("/c"))
            // Entries added together may reach the cache in either order; only the first fits.
            val urls = entryUrls(takeRequest("/full"))
            assertTrue(urls == listOf("/b") || urls == listOf("/c"))
        }
    }

    data class Step(val url: String, val action: String, val traceId: String, val cost: String) : PlainEntry

    data class Merged(val url: String, val props: Map<String, String>) : SelfContainedEntry

    private fun header() = CommonStateManager.currentState.toCarpByteArray()

    private fun entry(url: String) = CarpLog.Builder(url).build().toEntryProto(0, 1L)

    private fun withDispatcher(
        store: Store,
        path: String,
        cacheUploadInterval: Long = 200L,
        block: (CarpDispatcher) -> Unit,
    ) {
        val dispatcher = CarpDispatcher(
            store, CarpUploader(server.url(path).toString()), CarpPersister(context, false),
            CommonStateManager.observable,
            config.copy(cacheUploadInterval = cacheUploadInterval, retryUploadInterval = 600L),
        )
        try {
            block(dispatcher)
        } finally {
            // In finally, so a failed assertion does not leave this dispatcher uploading during
            // the next test.
            dispatcher.dispose()
        }
    }

    companion object {
        private val server = MockWebServer()
        private val uploadCodes = LinkedBlockingQueue<Int>()
        private val reported = CopyOnWriteArrayList<Throwable>()
        private lateinit var host: String
        private lateinit var altHost: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path!!.startsWith("/tutor-carp/android/urls")) {
                        MockResponse().setBody("""{"urls":["$altHost","$host"]}""")
                    } else {
                        // Each upload uses the next queued code, or 200 if none is queued.
                        MockResponse().setResponseCode(uploadCodes.poll() ?: 200)
                    }
            }
            server.start()
            host = server.url("/").toString().trimEnd('/')
            // The same server under another host name, so the stored list shows two distinct
            // entries in the server's order.
            altHost = "http://127.0.0.1:${server.port}"
            // Set before any app start in this class, so Carp.init picks up the mock host.
            System.setProperty(MainApplication.CARP_HOSTS, host)
            Carp.configExceptionReporter(object : CarpExceptionReporter {
                override fun onException(throwable: Throwable) {
                    reported += throwable
                }
            })
            // A test class run before this one in the sandbox may have started Carp with the default
            // hosts. (Without that, Android is not set up yet here, so nothing may be launched.)
            if (carpInited()) resetCarp()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(MainApplication.CARP_HOSTS)
            Carp.dispose()
            server.shutdown()
        }

        /** configHosts is refused while Carp is initialized. */
        private fun carpInited() = runCatching { Carp.configHosts(listOf(host)) }.isFailure

        private fun awaitCarpInit() {
            waitFor { true.takeIf { carpInited() } }
        }

        private fun resetCarp() {
            Carp.dispose()
            // dispose may finish asynchronously, so wait until configHosts is accepted again.
            waitFor { true.takeIf { !carpInited() } }
        }

        private fun <T> waitFor(block: () -> T?): T {
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                block()?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }

        /** The next request to [path], skipping the other jobs' requests. */
        private fun takeRequest(path: String): RecordedRequest {
            while (true) {
                val request = server.takeRequest(20, TimeUnit.SECONDS) ?: throw AssertionError("no request to $path")
                if (request.path!!.startsWith(path)) return request
            }
        }

        private fun body(request: RecordedRequest) = GZIPInputStream(request.body.inputStream()).readBytes()

        private fun frames(request: RecordedRequest): Pair<List<DataType>, List<ByteArray>> {
            // Each frame is a (type, bytes) pair.
            val frames = body(request).split().toList()
            return frames.map { it.first } to frames.map {
                // Skips the type byte and reads a length-prefixed array; the corrupt frame [type,
                // 50, 1, 2] would claim 50 bytes here.
                CodedInputStream.newInstance(it.second, 1, it.second.size - 1).readByteArray()
            }
        }

        private fun entryUrls(request: RecordedRequest): List<String> {
            val (types, messages) = frames(request)
            return types.indices.filter { types[it] == DataType.ENTRY }.map { CarpProto.Entry.parseFrom(messages[it]).url }
        }
    }
}
