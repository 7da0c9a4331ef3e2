package com.bramenia.android.frog

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Binder
import android.os.Parcel

import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.frog.cache.MappedDataCacheImpl
import com.bramenia.android.frog.cache.MemoryDataCacheImpl
import com.bramenia.android.frog.clock.DefaultFrogClock
import com.bramenia.android.frog.clock.FrogClock
import com.bramenia.android.frog.dispatch.Dispatcher
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.FrogPacket
import com.bramenia.android.frog.persistence.StorageImpl
import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.frog.upload.UploaderImpl
import com.bramenia.android.network.state.observable.NetworkStateObservable
import com.bramenia.android.frog.utils.serializeAsField
import com.vallenix.megrez.parent.BuildConfig
import com.vallenix.megrez.parent.MainActivity
import com.vallenix.megrez.parent.MainApplication
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Frog as the app starts it: MainApplication.onCreate calls Frog.init with the host setting
 * "frog.host", here a MockWebServer. The application is created lazily, after the setting is made.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FrogTest {
    /**
     * The app's start may install its own default uncaught-exception handler; stop puts this
     * earlier one back so the next test does not inherit it.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun startApp() {
        // Frog and the app-/network-state observables are process singletons bound to the first app
        // they see, while each test has a new app: forget those an earlier test class left behind.
        Frog.frogInstance = null
        Frog.frogStash.reset()
        listOf(AppStateObservable::class.java, NetworkStateObservable::class.java).forEach {
            // A static field is written with a null receiver, so this clears each singleton and
            // the next app builds a fresh one.
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // Unqueued uploads get 200; the 5 s upload timer may split a test's events over batches.
        (server.dispatcher as QueueDispatcher).setFailFast(MockResponse().setResponseCode(200))
        server.start()
        System.setProperty(MainApplication.FROG_HOST_PROPERTY, server.url("").toString().trimEnd('/'))
    }

    @After
    fun stop() {
        // Frog is disposed first, while the server still answers, so uploads made during disposal
        // do not hit a closed port.
        disposeFrog()
        System.clearProperty(MainApplication.FROG_HOST_PROPERTY)
        server.shutdown()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun start() {
        // Under LazyApplication this call creates the application, so MainApplication.onCreate
        // runs here with the host property already set.
        app = RuntimeEnvironment.getApplication()
        awaitInit()
    }

    /** Frog.dispose, waiting for the disposal to end while this test's app is still alive. */
    private fun disposeFrog() {
        // With no instance, for example when a test never called start(), there is nothing to wait
        // for.
        val inner = Frog.frogInstance ?: return
        Frog.dispose()
        waitFor { !inner.inited() }
        // From there the disposal holds the lock that init and dispose share until it is done.
        val lock = FrogInner::class.java.getDeclaredField("mutex").apply { isAccessible = true }.get(inner) as Mutex
        runBlocking { lock.withLock { } }
    }

    private fun awaitInit() = waitFor { Frog.frogInstance?.inited() == true }

    private fun waitFor(condition: () -> Boolean) {
        // A 20 s deadline turns a hang into a failed assertion.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /**
     * Every event shares the same fixed fields; only the url and the custom extends differ.
     */
    private fun event(url: String, vararg extends: Pair<String, String>) =
        FrogData(1, "1.0", url, 7L, mapOf(*extends))

    private var lastRequest: RecordedRequest? = null

    private fun takeBatch(): List<FrogProto.Frog> {
        // Returns null after 20 s, which assertNotNull reports as "no upload".
        val request = server.takeRequest(20, TimeUnit.SECONDS)
        assertNotNull("no upload", request)
        assertEquals("/statV4", request!!.path)
        lastRequest = request
        // The body is a gzip-compressed BatchFrog protobuf, matching the Content-Encoding header
        // asserted below.
        return FrogProto.BatchFrog.parseFrom(GZIPInputStream(request.body.inputStream())).frogsList
    }

    /**
     * Events may be split over several batches, so batches are read until at least count frogs
     * have arrived.
     */
    private fun takeFrogs(count: Int): List<FrogProto.Frog> {
        val frogs = mutableListOf<FrogProto.Frog>()
        while (frogs.size < count) frogs += takeBatch()
        return frogs
    }

    /**
     * Opened read-only by file name, so the count also works while Frog holds the same database.
     */
    private fun storedRows(name: String): Int =
        SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT count(*) FROM frog_item", null).use { it.moveToFirst(); it.getInt(0) }
        }

    /**
     * A fixed time, used to stamp stored rows as if they had been written in the past.
     */
    private fun clockAt(time: Long) = object : FrogClock {
        override fun currentTimeInMillis() = time
    }

    @Test
    fun logStampsEnrichesAndUploadsTheCacheOnFlush() {
        Frog.log(event("/event/beforeInit"))
        start()
        Frog.addInterceptor(object : FrogInterceptor {
            override fun intercept(data: FrogData): FrogData? =
                if (data.url == "/event/dropped") null else data.apply { keyFrom = "intercepted" }
        })
        Frog.log(event("/event/dropped"))
        Frog.log(event("/click/home", "k" to "v"))
        Frog.flush()

        // The stashed event is replayed by init.
        val frogs = takeFrogs(2)
        val request = lastRequest!!
        assertEquals("gzip", request.getHeader("Content-Encoding"))
        assertEquals("Frog", request.getHeader("User-Agent"))
        assertEquals(BuildConfig.APPLICATION_ID, request.getHeader("X-App-Id"))
        assertEquals("Bearer ${BuildConfig.APP_TOKEN}", request.getHeader("Authorization"))
        assertNotNull(request.getHeader("X-App-Send-Time"))
        assertEquals("application/x-google-protobuf", request.getHeader("Content-Type"))
        // The interceptor drops one event and edits the other.
        assertEquals(listOf("/event/beforeInit", "/click/home"), frogs.map { it.url })
        val home = frogs[1]
        assertEquals("k", home.customExtendList.single().key)
        assertEquals("intercepted", home.keyFrom)
        assertEquals(FrogProto.PlatformType.ANDROID, home.platformType)
        // seqId grows in logging order, including the event stashed before init.
        assertTrue(home.yfdU.isNotEmpty() && home.timestamp > 0 && home.seqId > frogs[0].seqId)
        assertEquals(listOf("Frog"), home.sessionIdList.map { it.name })
    }

    @Test
    fun failedPacketIsStoredAndOutdatedRowsAreCleanedAtStart() {
        // Only the first upload fails; afterwards the fail-fast 200 applies.
        server.enqueue(MockResponse().setResponseCode(500))
        start()
        Frog.log(event("/event/failed"))
        Frog.flush()
        assertEquals("/event/failed", takeBatch().single().url)
        // The failed packet is written asynchronously, so the test waits for the row.
        waitFor { storedRows("frog_database") == 1 }

        // Frog is disposed so that the init below runs its start-up cleaning again.
        disposeFrog()
        val now = System.currentTimeMillis()
        val entry = FrogPacket(listOf(event("/event/old").toFrogProto().serializeAsField()))
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms before now. With true the row goes to
        // frog_database, the same file Frog.init uses below.
        runBlocking { StorageImpl(app, clockAt(now - 8L * 24 * 3600 * 1000), true).put(entry) }
        assertEquals(2, storedRows("frog_database"))
        Frog.init(app, DefaultFrogClock, BuildConfig.APPLICATION_ID, BuildConfig.APP_TOKEN, true, false)
        awaitInit()
        // Only the 8-day-old row is cleaned; the recent failed packet is kept.
        assertEquals(1, storedRows("frog_database"))
    }

    @Test
    fun sessionsAndTheUseTimeEventFollowTheApp() {
        start()
        Frog.beginSession("lesson")
        Frog.log(event("/event/inLesson"))
        Frog.flush()
        // The default "Frog" session is always present next to the one begun here.
        assertEquals(setOf("Frog", "lesson"), takeFrogs(1).single().sessionIdList.map { it.name }.toSet())
        Frog.endSession("lesson")
        // Stopping the only activity sends the app to the background, which logs the use-time
        // event ahead of the next event.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.stop()
        Frog.log(event("/event/afterLesson"))
        Frog.flush()

        val frogs = takeFrogs(2)
        assertEquals(listOf("/usetime/application/duration", "/event/afterLesson"), frogs.map { it.url })
        assertEquals("usetime", frogs[0].eventAction)
        assertTrue(frogs[0].hasDuration())
        // The session ended above no longer tags later events.
        assertEquals(listOf("Frog"), frogs[1].sessionIdList.map { it.name })
    }

    @Test
    fun anotherProcessLogsThroughFrogService() {
        start()
        val component = ComponentName(app, FrogService::class.java)
        // Throws if FrogService is not declared in the manifest, so this checks the declaration as
        // well.
        app.packageManager.getServiceInfo(component, 0)
        val service = Robolectric.buildService(FrogService::class.java).create().get()
            .onBind(Intent().setComponent(component))
        // A binder of another process: no local interface, so every call is parcelled.
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                service.transact(code, data, reply, flags)
        }
        val client = IFrogClient.Stub.asInterface(remote)
        client.beginSession("remote")
        // refPage and duration are set so the test can check that they survive parcelling.
        client.send(event("/event/remote", "from" to "remote").apply { refPage = "lesson"; duration = 3L })
        client.flush()

        val frog = takeFrogs(1).single()
        assertEquals("/event/remote", frog.url)
        assertEquals("remote", frog.customExtendList.single().value)
        assertEquals("lesson", frog.refPage)
        assertEquals(3L, frog.duration)
        assertEquals(setOf("Frog", "remote"), frog.sessionIdList.map { it.name }.toSet())
    }

    @Test
    fun storedPacketsAreRetriedAndDeletedOnSuccessOrRejection() {
        start()
        // Retries come every 100 ms, and the 60 s cache interval keeps the timer from uploading on
        // its own during the test.
        val config = FrogConfig(
            uploadLegacyCacheWhenStartUp = false, cacheUploadInterval = 60_000L, retryUploadInterval = 100L
        )
        val dispatcher = Dispatcher(
            MemoryDataCacheImpl(config),
            UploaderImpl(server.url("/statV4").toString(), false, "id", "token", DefaultFrogClock, false, config),
            StorageImpl(app, DefaultFrogClock, false),
            config
        )
        // Responses are served in order: a gets 500, 500, 200; b gets 401; c gets 500, 400.
        listOf(500, 500, 200, 401, 500, 400).forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        fun send(url: String) {
            dispatcher.sendData(event(url).toFrogProto())
            dispatcher.flush()
        }

        send("/event/a")
        assertEquals(listOf("/event/a"), takeBatch().map { it.url })
        assertEquals(listOf("/event/a"), takeBatch().map { it.url })   // 500: kept and retried
        assertEquals(listOf("/event/a"), takeBatch().map { it.url })   // 200: deleted
        // Deletion is asynchronous.
        waitFor { storedRows("frog_database_dev") == 0 }
        send("/event/b")
        assertEquals(listOf("/event/b"), takeBatch().map { it.url })   // 401: dropped, not stored
        send("/event/c")
        assertEquals(listOf("/event/c"), takeBatch().map { it.url })   // 500: stored
        // b is not retried because a 401 is never stored.
        assertEquals(listOf("/event/c"), takeBatch().map { it.url })   // retried alone; 400 deletes
        waitFor { storedRows("frog_database_dev") == 0 }
        // This Dispatcher is not owned by Frog, so disposeFrog would not stop it.
        dispatcher.dispose()
    }

    @Test
    fun aFullMappedCacheSurvivesARestart() {
        start()
        val config = FrogConfig(cacheCapacity = 16)
        // Exactly 16 bytes, filling cacheCapacity 16 to the brim.
        val bytes = ByteArray(16) { it.toByte() }
        runBlocking {
            assertTrue(MappedDataCacheImpl(app, false, config).append(bytes))
            // A second instance reads the bytes back from the mapped file, standing in for a
            // restart.
            assertArrayEquals(bytes, MappedDataCacheImpl(app, false, config).popAll())
        }
    }
}
