package com.vallenix.megrez.parent.push

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReadableMap
import com.huawei.hms.push.HmsMessaging
import com.vallenix.android.solar.push.IRegisterPushRequest
import com.vallenix.android.solar.push.PushTargetManager
import com.vallenix.android.solar.push.honor.HonorPushMessageService
import com.vallenix.android.solar.push.huawei.HuaweiDeepLinkActivity
import com.vallenix.android.solar.push.huawei.HuaweiPushMessageService
import com.vallenix.android.solar.push.oppo.component.AppPushMessageService
import com.vallenix.android.solar.push.vivo.component.PushMessageReceiverImpl
import com.vallenix.android.solar.push.xiaomi.MiPushMessageReceiver
import com.vallenix.megrez.parent.MainActivity
import com.vallenix.megrez.parent.MainApplication
import com.vallenix.megrez.parent.RNEventEmitter.RNEventEmitter
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties

/**
 * Vendor push as the app starts it: JS grants the privacy consent, MainApplication registers the
 * targets and the vendor SDK stand-ins deliver tokens and messages to the app's components.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val server = MockWebServer()
    private val events = LinkedBlockingQueue<Pair<String, Any?>>()
    private lateinit var app: MainApplication

    @Before
    fun setUp() {
        server.start()
        resetPushState()
        app = RuntimeEnvironment.getApplication() as MainApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        app.getSharedPreferences(MainApplication.PREFS_NAME, 0).edit()
            .putString(MainApplication.KEY_PUSH_LOG_HOST, server.url("/").toString().trimEnd('/')).commit()
    }

    @After
    fun tearDown() {
        resetPushState()
        server.shutdown()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun onAXiaomiDeviceTheXiaomiTargetRegistersAndItsTokenReachesJs() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // an earlier run left the Xiaomi receiver disabled
        app.packageManager.setComponentEnabledSetting(ComponentName(app, MiPushMessageReceiver::class.java), DISABLED, 0)
        start("Xiaomi")

        val token = awaitEvent("onPushToken")
        assertEquals(4, token.getInt("channel"))
        assertTrue(token.getString("token")!!.startsWith("MI"))
        assertEquals(4, PushTargetManager.getChannel())
        assertNotEquals(DISABLED, state(MiPushMessageReceiver::class.java))
        for (other in listOf(HuaweiPushMessageService::class.java, HonorPushMessageService::class.java,
                AppPushMessageService::class.java, PushMessageReceiverImpl::class.java)) {
            assertEquals(other.simpleName, DISABLED, state(other))
        }
        // registered once: the 60 s retry loop ends
        awaitTrue { registerFuture()!!.isCancelled }
        // a result of a command the receiver does not list, with no reason text
        MiPushMessageReceiver().onCommandResult(app, MiPushCommandMessage("unknown", emptyList(), 1L, null))
    }

    @Test
    fun aHuaweiClickOpensTheAppTellsJsAndIsLoggedWithEncryptedIds() {
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21")
        start("HUAWEI")
        assertEquals(9, PushTargetManager.getChannel())
        val content = """{"id":12,"pushTaskId":34,"pushExtension":"ext"}"""

        val opened = clickDeepLink(content)!!
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val click = awaitEvent("onPushNotificationClick")
        assertEquals(12, click.getInt("pushId"))
        assertEquals(34, click.getInt("pushTaskId"))
        assertEquals(content, click.getString("content"))

        val clickLog = form(server.takeRequest(20, TimeUnit.SECONDS)!!, "/vallenix-notify-push/android/push/analysis/click")
        assertEquals("0", clickLog["naId"])
        assertEquals("9", clickLog["channel"])
        assertEquals("34", clickLog["pushTaskId"])
        assertEquals("ext", clickLog["pushExtension"])
        assertEquals("com.vallenix.megrez.parent", clickLog["appId"])
        // RSA-512 of the device id: 64 bytes of cipher text, not the id itself
        assertEquals(64, Base64.decode(clickLog["PUSH_U"], Base64.NO_WRAP).size)

        // a pass-through message counts as an arrival
        HmsMessaging.deliverDataMessage(app, content)
        form(server.takeRequest(20, TimeUnit.SECONDS)!!, "/vallenix-notify-push/android/push/analysis/arrive")
    }

    @Test
    fun malformedClicksNeitherOpenTheAppNorReachJsAndOnlyJsonIsLogged() {
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21")
        start("HUAWEI")

        assertNull(clickDeepLink("not json"))
        assertNull(clickDeepLink(null))
        assertNull(clickDeepLink("""{"id":1}"""))

        // the first log that arrives is the JSON one without a pushTaskId
        val log = form(server.takeRequest(20, TimeUnit.SECONDS)!!, "/vallenix-notify-push/android/push/analysis/click")
        assertEquals("-1", log["pushTaskId"])
        assertEquals("", log["pushExtension"])
        assertFalse(events.any { it.first == "onPushNotificationClick" })
    }

    @Test
    fun withNoSupportedVendorEveryTargetIsDisabled() {
        start("Google")

        assertEquals(-1, PushTargetManager.getChannel())
        for (target in listOf(MiPushMessageReceiver::class.java, HuaweiPushMessageService::class.java,
                HonorPushMessageService::class.java, AppPushMessageService::class.java, PushMessageReceiverImpl::class.java)) {
            assertEquals(target.simpleName, DISABLED, state(target))
        }
    }

    @Test
    fun consentAndLogInfoAreKeptSoALaterStartRunsPushAgain() {
        start("Google")
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("normal"))
        val info = PushTargetManager.getPushLogInfo(app)!!
        assertEquals("device-1", info.deviceId)

        // a restart: nothing in memory, only what was stored
        resetPushState()
        MainApplication::class.java.getDeclaredField("consentedPartsStarted").apply { isAccessible = true }.set(app, false)
        assertEquals(info, PushTargetManager.getPushLogInfo(app))
        notifications.deleteNotificationChannel("normal")
        app.onCreate()
        assertNotNull(notifications.getNotificationChannel("normal"))
    }

    @Test
    fun aFailedRegistrationIsRetriedAndASuccessEndsTheRetries() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        start("Xiaomi")
        awaitEvent("onPushToken")
        val calls = LinkedBlockingQueue<Boolean>()
        fun request(answer: Boolean) = object : IRegisterPushRequest {
            override fun doRegisterRequest(token: String, channel: Int): Boolean = answer.also { calls.add(it) }
        }

        PushTargetManager.registerToken(app, request(false))
        assertEquals(false, calls.poll(20, TimeUnit.SECONDS))
        val failed = registerFuture()!!
        assertFalse(failed.isCancelled)

        PushTargetManager.registerToken(app, request(true))
        assertEquals(true, calls.poll(20, TimeUnit.SECONDS))
        assertTrue(failed.isCancelled)
        awaitTrue { registerFuture()!!.isCancelled }
    }

    private fun start(manufacturer: String): ReactInstanceManager {
        ShadowBuild.setManufacturer(manufacturer)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = app.reactNativeHost.reactInstanceManager
        manager.currentReactContext.addJSListener { name, data -> events.add(name to data) }
        manager.invoke("RNEventEmitter", "notifyJSIsReady")
        manager.invoke("RNEventEmitter", "grantPrivacyConsent")
        return manager
    }

    /** Huawei's server opens the deep link; returns the activity the click started, if any. */
    private fun clickDeepLink(data: String?): Intent? {
        val uri = Uri.parse("megrezpush://huawei").buildUpon()
            .apply { if (data != null) appendQueryParameter("data", data) }.build()
        HmsMessaging.deliverNotificationClick(app, uri)
        val deepLink = shadowOf(app).nextStartedActivity
        assertEquals(uri, deepLink.data)
        val activity = Robolectric.buildActivity(HuaweiDeepLinkActivity::class.java, deepLink).create().get()
        assertTrue(activity.isFinishing)
        return shadowOf(app).peekNextStartedActivity()
    }

    private fun awaitEvent(name: String): ReadableMap {
        while (true) {
            val event = events.poll(20, TimeUnit.SECONDS) ?: throw AssertionError("no $name event")
            if (event.first == name) return event.second as ReadableMap
        }
    }

    private fun awaitTrue(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
            Thread.sleep(10)
        }
    }

    private fun form(request: RecordedRequest, path: String): Map<String, String> {
        assertEquals("POST", request.method)
        assertEquals(path, request.path)
        return request.body.readUtf8().split('&').associate {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun state(component: Class<*>): Int =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, component))

    private fun registerFuture(): ScheduledFuture<*>? = field(PushTargetManager::class.java, "mScheduledFuture") as ScheduledFuture<*>?

    private fun field(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setField(owner: Class<*>, name: String, value: Any?) =
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    /** PushTargetManager and RNEventEmitter keep static state, which outlives a test's app. */
    private fun resetPushState() {
        registerFuture()?.cancel(false)
        val manager = PushTargetManager::class.java
        listOf("mTarget", "mToken", "mChannel", "mPushLogInfo", "mScheduledFuture").forEach { setField(manager, it, null) }
        (field(manager, "mTargetList") as MutableList<*>).clear()
        setField(RNEventEmitter::class.java, "instance", null)
        setField(RNEventEmitter::class.java, "isJSReady", false)
        (field(RNEventEmitter::class.java, "messageQueue") as MutableCollection<*>).clear()
    }

    private companion object {
        const val DISABLED = PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    }
}
