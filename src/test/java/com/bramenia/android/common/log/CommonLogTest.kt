package com.bramenia.android.common.log

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.bramenia.android.common.log.dispatch.CommonLogDispatcher
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.persist.CommonLogDatabase
import com.bramenia.android.common.log.persist.CommonLogPersister
import com.bramenia.android.common.log.persist.EntryItem
import com.bramenia.android.common.log.persist.HeaderItem
import com.bramenia.android.common.log.proto.CommonLogProto
import com.bramenia.android.common.log.store.CommonLogInMemoryStore
import com.bramenia.android.common.log.store.CommonLogStore
import com.bramenia.android.common.log.upload.CommonLogUploader
import com.bramenia.android.common.log.utils.splitAsCommonLog
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.uni.logger.CommonLogger
import com.bramenia.android.uni.logger.ExpLogger
import com.bramenia.android.uni.logger.InfraLogger
import com.bramenia.android.uni.logger.InfraLoggerForJavaV2
import com.bramenia.android.uni.logger.WebAppLogger
import com.bramenia.android.uni.logger.WebAppLoggerForJava
import com.bramenia.android.uni.logger.WebAppLoggerForJavaV2
import com.vallenix.megrez.parent.MainApplication
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The common log and the uni loggers as the app starts them, against the log server that the log
 * host setting names (a MockWebServer).
 */
@RunWith(RobolectricTestRunner::class)
class CommonLogTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var app: MainApplication

    @Before
    fun startFresh() {
        app = RuntimeEnvironment.getApplication() as MainApplication
        // The companion's collections live for the whole class and are shared between tests, so
        // each test starts them empty.
        streamCodes.clear()
        streams.clear()
        streamQueue.clear()
        // The client is one per process: an earlier test's start is stopped and this app's runs.
        awaitStarted()
        CommonLogClient.stop()
        app.startLogs()
        awaitStarted()
    }

    @After
    fun stopLogs() {
        CommonLogClient.stop()
        CommonLogClient.setWhiteListEnabled(false)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun logsFromTheClientAndTheUniLoggersArePostedToTheStreamEndpoint() {
        CommonLogClient.log(CommonLog.Builder("/test/client").extra("k", "v").build())
        InfraLogger.info("/test/infra") { keyValue("n", 1) }
        CommonLogger.error("/test/common") { "failed" }
        ExpLogger.info("/test/exp")
        WebAppLogger.error("/test/webapp")
        InfraLoggerForJavaV2.keyValue("k", "v").info("/test/infraJava")
        WebAppLoggerForJavaV2.message("m").error("/test/webappJava")
        WebAppLoggerForJava.info("/test/webappJavaV1").keyValue("k", "v").log()

        // Entries are keyed by url, so repeats of one url count once toward the 8.
        val entries = awaitEntries(8)
        assertEquals(
            setOf("/test/client", "/test/infra", "/test/common", "/test/exp", "/test/webapp",
                "/test/infraJava", "/test/webappJava", "/test/webappJavaV1"),
            entries.keys
        )
        // Key-value values arrive as strings: the Int 1 is sent as "1".
        assertEquals("1", entries.getValue("/test/infra").keyValuesList.first { it.key == "n" }.value)
        assertEquals("Infra", entries.getValue("/test/infra").keyValuesList.first { it.key == "_purpose" }.value)
        val request = streams.first()
        assertEquals("gzip", request.getHeader("Content-Encoding"))
        assertEquals(CommonStateManager.currentState.deviceId, request.requestUrl!!.queryParameter("YFD_U"))
        assertEquals("2.6.0", request.requestUrl!!.queryParameter("sdkVersion"))
    }

    @Test
    fun aFailedUploadIsStoredRetriedAndRemovedAndOldRowsGoAtStart() {
        // The next stream response is 500; later ones fall back to 200.
        streamCodes += 500
        InfraLogger.info("/test/failed")
        awaitEntries(1)
        // Same database name the persister uses; the main-thread allowance is needed because Room
        // otherwise throws IllegalStateException when queried on this thread.
        val dao = Room.databaseBuilder(app, CommonLogDatabase::class.java, "CommonLogV2Database").allowMainThreadQueries().build().commonLogDao()
        assertTrue(poll { dao.queryHeaderAndEntry(10).isNotEmpty() })
        // Stopped so the app's own dispatcher cannot retry, leaving the dispatcher below as the
        // only reader of the database.
        CommonLogClient.stop()
        // A 1 ms timestamp is older than any age limit, so the new dispatcher deletes this row at
        // start instead of sending it.
        dao.insert(HeaderItem(byteArrayOf(1, 0)), listOf(EntryItem(byteArrayOf(2, 0), timestamp = 1L)))

        // The app's dispatcher retries every 20 s; this one every 300 ms, from the same database.
        val dispatcher = CommonLogDispatcher(
            CommonLogInMemoryStore(1024), CommonLogUploader(streamUrl()), CommonLogPersister(app, true),
            CommonStateManager.observable, retryUploadInterval = 300L
        )
        try {
            assertEquals(setOf("/test/failed"), awaitEntries(1).keys)
            assertTrue(poll { dao.queryHeaderAndEntry(10).isEmpty() })
            // The week-old row went at start, before any retry could send it.
            assertTrue(streamQueue.isEmpty())
        } finally {
            // Disposed even when an assertion fails, so a retrying dispatcher does not post into
            // later tests.
            dispatcher.dispose()
        }
    }

    @Test
    fun offlineLogsAreAppendedToTheDaysFileAndListed() {
        InfraLogger.offline("/test/offline") { keyValue("k", "v") }
        val now = System.currentTimeMillis()
        // The last 24 h always spans two calendar dates, so two day files are listed; today's may
        // not be written yet, hence the poll below.
        val files = CommonLogClient.getOfflineLogFiles(app, now - 24 * 3600 * 1000L, now + 1)
        assertEquals(2, files.size)
        val today = files.last()
        assertTrue(today.path.endsWith("offline-logs/offline-log-" +
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(now)) + ".log"))
        // The offline write is asynchronous.
        assertTrue(poll { today.exists() && today.readText().contains("\"url\":\"/test/offline\"") })
        assertTrue(today.readText().contains("\"k\":\"v\""))
    }

    @Test
    fun stopAndStartAgainWhiteListAndBadCaseNotifier() {
        CommonLogClient.stop()
        // This log is kept while stopped and sent after the restart, as the final check shows.
        CommonLog.Builder("/test/afterStop").build().let(CommonLogClient::log)
        app.startLogs()
        awaitStarted()
        CommonLogClient.setWhiteListConfig(object : WhiteListConfig {
            // Every url but "/test/blocked" passes the white list.
            override fun isInWhiteList(url: String) = url != "/test/blocked"
        })
        CommonLogClient.setWhiteListEnabled(true)
        val exceeded = LinkedBlockingQueue<String>()
        CommonLogClient.ConfigBuilder().setBadCaseNotifier(object : BadCaseNotifier {
            override fun onSingleLogSizeExceed(logUrl: String) { exceeded += logUrl }
            override fun onLogCacheSizeExceed() = Unit
            override fun onReachUploadRateLimit(totalSize: Long) = Unit
        }).buildAndUpdate()

        CommonLogClient.log(CommonLog.Builder("/test/blocked").build())
        // 17 × 1024 = 17408 characters in one extra go past the single-log limit: reported to the
        // notifier, never uploaded.
        CommonLogClient.log(CommonLog.Builder("/test/tooLarge").extra("big", "x".repeat(17 * 1024)).build())
        CommonLogClient.log(CommonLog.Builder("/test/afterStart").build())

        // poll() returns null after 20 s, failing the assert.
        assertEquals("/test/tooLarge", exceeded.poll(20, TimeUnit.SECONDS))
        assertEquals(setOf("/test/afterStop", "/test/afterStart"), awaitEntries(2).keys)
    }

    @Test
    fun uploaderMapsServerCodesAndFullOrCorruptCachesAreHandled() = runBlocking {
        val uploader = CommonLogUploader(streamUrl())
        // The server hands out codes in order: 200 gives SUCCESS, 400 ERROR, 500 FAIL.
        streamCodes += listOf(200, 400, 500)
        assertEquals(
            listOf(com.bramenia.android.common.log.dispatch.Uploader.Result.SUCCESS,
                com.bramenia.android.common.log.dispatch.Uploader.Result.ERROR,
                com.bramenia.android.common.log.dispatch.Uploader.Result.FAIL),
            List(3) { uploader.upload(byteArrayOf(2, 0)) }
        )

        // A cache that is exactly full keeps its data over a restart.
        CommonLogStore(app, false, 16).add(ByteArray(16) { 7 })
        assertEquals(16, CommonLogStore(app, false, 16).popAll()!!.size)
        // A saved position past the capacity is corrupt: the cache starts empty.
        val file = File(app.filesDir, "tutor-common-log-inhouse.cache")
        // 1000 lies past the 16-byte capacity.
        RandomAccessFile(file, "rw").use { it.seek(16); it.writeInt(1000) }
        val store = CommonLogStore(app, false, 16)
        assertNull(store.popAll())
        // A full cache rejects what doesn't fit and the notifier hears of it.
        val cacheFull = AtomicBoolean(false)
        CommonLogClient.ConfigBuilder().setBadCaseNotifier(object : BadCaseNotifier {
            override fun onSingleLogSizeExceed(logUrl: String) = Unit
            override fun onLogCacheSizeExceed() = cacheFull.set(true)
            override fun onReachUploadRateLimit(totalSize: Long) = Unit
        }).buildAndUpdate()
        CommonLogClient.stop()
        val dispatcher = CommonLogDispatcher(
            CommonLogInMemoryStore(64), CommonLogUploader(streamUrl()), CommonLogPersister(app, false),
            CommonStateManager.observable, cacheUploadInterval = 60_000L
        )
        try {
            dispatcher.add(CommonLog.Builder("/test/full").extra("big", "x".repeat(100)).build())
            assertTrue(poll { cacheFull.get() })
        } finally {
            dispatcher.dispose()
        }
        // A cut stream is not stored.
        assertFalse(CommonLogPersister(app, false).put(byteArrayOf(1, 5, 0)))
    }

    private fun streamUrl() = "$host/tutor-clog/android/log/v2/stream"

    /** Entries of the stream requests, by url, until [count] distinct urls have come. */
    private fun awaitEntries(count: Int): Map<String, CommonLogProto.Entry> {
        val entries = mutableMapOf<String, CommonLogProto.Entry>()
        while (entries.size < count) {
            // Up to 12 s per request; on timeout the partial map is returned so the key assertion
            // shows what is missing.
            val request = streamQueue.poll(12, TimeUnit.SECONDS) ?: break
            streams += request
            // Bodies are gzip-encoded, as the Content-Encoding header check confirms.
            val body = GZIPInputStream(request.body.inputStream()).readBytes()
            val frames = body.splitAsCommonLog().toList()
            assertEquals(DataType.HEADER, frames.first().first)
            frames.filter { it.first == DataType.ENTRY }.forEach { (_, frame) ->
                val entry = CommonLogProto.Entry.parseFrom(
                    com.google.protobuf.CodedInputStream.newInstance(frame).run { readRawByte(); readByteArray() })
                // A later entry for the same url replaces the earlier one.
                entries[entry.url] = entry
            }
        }
        return entries
    }

    private fun awaitStarted() {
        // Reads a private field by name; renaming it breaks this helper.
        val inited = CommonLogClient::class.java.getDeclaredField("inited").apply { isAccessible = true }
        poll { (inited.get(CommonLogClient) as AtomicBoolean).get() }
    }

    /**
     * Up to 100 checks 100 ms apart, about 10 s, then one last check.
     */
    private fun poll(check: () -> Boolean): Boolean {
        repeat(100) {
            if (check()) return true
            Thread.sleep(100)
        }
        return check()
    }

    companion object {
        private lateinit var host: String
        private val server = MockWebServer()
        private val streamQueue = LinkedBlockingQueue<RecordedRequest>()
        /**
         * Concurrent because the server thread polls it; when it is empty the response is 200.
         */
        private val streamCodes = java.util.concurrent.ConcurrentLinkedQueue<Int>()
        /**
         * Plain list, touched only from the test thread in awaitEntries.
         */
        private val streams = mutableListOf<RecordedRequest>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // The url-list request is answered with this server's own host, so the client
                    // keeps posting here.
                    if (request.path!!.startsWith("/tutor-clog/android/urls")) {
                        return MockResponse().setBody("{\"urls\":[\"$host\"]}")
                    }
                    streamQueue += request
                    return MockResponse().setResponseCode(streamCodes.poll() ?: 200)
                }
            }
            // A port of this JVM's own: the other fork's app starts log to the shared setting's port.
            server.start()
            host = server.url("").toString().trimEnd('/')
            // Set in @BeforeClass so it is in place before the test runner creates each test's
            // application.
            System.setProperty(MainApplication.LOG_HOST_PROPERTY, host)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }
}
