package com.vallenix.megrez.parent

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.app.state.observable.AppStateObserver
import com.bramenia.android.common.configuration.Config
import com.bramenia.android.common.extension.unsafeUnzipToIfEntryNotExists
import com.bramenia.android.common.helper.DiskDirHelper
import com.bramenia.android.common.helper.LifecycleHandler
import com.bramenia.android.common.helper.NetworkHelper
import com.bramenia.android.common.kv.FallbackStrategy
import com.bramenia.android.common.kv.TutorKV
import com.bramenia.android.common.state.CommonState
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.common.state.utils.GlobalIdUtils
import com.bramenia.android.common.util.IdUtils
import com.bramenia.android.common.util.NotificationHelper
import com.bramenia.android.common.util.StringUtils
import com.bramenia.android.network.state.observable.NetworkStateObservable
import com.bramenia.android.network.state.observable.NetworkStateObserver
import com.bramenia.android.network.state.observable.NetworkStateType
import com.zensazo.android.common.app.YtkLifecycleHandler
import com.zensazo.android.common.app.YtkRuntime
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The common base as MainApplication starts it: key-value store, shared state, ids, crash handler,
 * lifecycle broadcasts and the helpers other parts call.
 */
@RunWith(RobolectricTestRunner::class)
class CommonStartTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun resetLifecycleCounters() {
        // YtkLifecycleHandler counts in static fields, which outlive the activities other tests
        // leave resumed in this JVM.
        listOf("started", "stopped", "resumed", "paused").forEach {
            YtkLifecycleHandler::class.java.getDeclaredField(it).apply { isAccessible = true }.setInt(null, 0)
        }
        YtkLifecycleHandler::class.java.getDeclaredField("inForeground").apply { isAccessible = true }.setBoolean(null, false)
        // The state observables stay bound to the first app they see; each test has a new app.
        listOf(AppStateObservable::class.java, NetworkStateObservable::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    @Test
    fun keyValueStoreWorksOnMmkvAndOnSharedPreferences() {
        // The app starts TutorKV without fallback: the MMKV backend, kept in a file.
        val kv = TutorKV.get("common_test")
        kv.saveString("name", "megrez")
        kv.edit().putInt("count", 3).putStringSet("tags", setOf("a", "b")).apply()
        assertEquals("megrez", kv.getString("name", null))
        assertEquals(3, kv.getInt("count", 0))
        assertEquals(setOf("a", "b"), kv.getStringSet("tags", null))
        assertEquals(setOf("name", "count", "tags"), kv.getAll().keys)
        kv.delete("name")
        assertFalse(kv.contains("name"))
        assertTrue(File(app.filesDir, "mmkv/common_test").readText().contains("count=3"))

        // Values a SharedPreferences file of that name held are migrated once.
        app.getSharedPreferences("legacy", Context.MODE_PRIVATE).edit().putLong("since", 42L).commit()
        val legacy = TutorKV.get("legacy")
        legacy.tryMigrateFromSP()
        assertEquals(42L, legacy.getLong("since", 0L))

        // With the fallback strategy the same name is a SharedPreferences store.
        TutorKV.init(app, object : FallbackStrategy {
            override fun shouldFallback() = true
        })
        val sp = TutorKV.get("common_test")
        assertFalse(sp.contains("count"))
        sp.saveBoolean("on", true)
        sp.edit().putFloat("ratio", 0.5f).commit()
        assertTrue(app.getSharedPreferences("common_test", Context.MODE_PRIVATE).getBoolean("on", false))
        assertEquals(0.5f, sp.getFloat("ratio", 0f))
        sp.deleteAll()
        assertTrue(sp.getAll().isEmpty())
        TutorKV.init(app, FallbackStrategy.NO_FALLBACK)
    }

    @Test
    fun sharedStateCarriesTheDeviceIdAndNotifiesObservers() {
        val deviceId = CommonStateManager.currentState.deviceId
        assertEquals(IdUtils.globalIdWithoutImei.toString(), deviceId)
        assertEquals(BuildConfig.VERSION_NAME, CommonStateManager.currentState.hostAppVersion)

        val states = mutableListOf<CommonState>()
        val userIds = mutableListOf<Int>()
        // An observer that leaves from inside its callback does not cut the others off.
        lateinit var leaving: (CommonState) -> Unit
        leaving = { if (it.userId == 1001) CommonStateManager.observable.unsubscribe(leaving) }
        CommonStateManager.observable.subscribe(leaving)
        CommonStateManager.observable.subscribe { states.add(it) }
        CommonStateManager.userIdObservable.subscribe { userIds.add(it) }
        CommonStateManager.updateUserId(1001)
        CommonStateManager.updateExtension("channel", "store")
        assertEquals(listOf(0, 1001, 1001), states.map { it.userId })
        assertEquals(1001, states.last().userId)
        assertEquals(mapOf("channel" to "store"), states.last().extension)
        assertEquals(listOf(0, 1001), userIds)

        // With READ_PHONE_STATE a new global id uses the IMEI; the id without IMEI must not.
        app.getSharedPreferences("global_id.pref", Context.MODE_PRIVATE).edit().clear().commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDeviceId("867530912345678")
        val withImei = GlobalIdUtils.getGlobalId(app)
        assertEquals(withImei, IdUtils.globalId)
        assertNotEquals(withImei, GlobalIdUtils.getGlobalIdWithoutImei(app))
        assertEquals(deviceId, GlobalIdUtils.getGlobalIdWithoutImei(app).toString())
    }

    @Test
    fun appAndNetworkObservablesReportChanges() {
        val foreground = mutableListOf<Boolean>()
        val observer = object : AppStateObserver {
            override fun onAppForegroundStateChanged(isForeground: Boolean) {
                foreground.add(isForeground)
            }
        }
        AppStateObservable.getInstance(app).subscribe(observer)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Recreating the sole activity for a configuration change is no trip to the background.
        val background = mutableListOf<String>()
        val onBackground = { background += "LifecycleHandler" }
        LifecycleHandler.addOnSwitchBackgroundListener(onBackground)
        controller.recreate()
        assertEquals(emptyList<String>(), background + shadowOf(app).broadcastIntents.map { it.action }
            .filter { it == "app.enter.background" })
        LifecycleHandler.removeOnSwitchBackgroundListener(onBackground)
        controller.pause().stop()
        assertEquals(listOf(true, false), foreground.takeLast(2))
        // YtkLifecycleHandler broadcast both transitions.
        val actions = shadowOf(app).broadcastIntents.map { it.action }
        assertTrue(actions.containsAll(listOf("app.enter.foreground", "app.enter.background")))
        controller.destroy()

        val changes = mutableListOf<Pair<NetworkStateType, NetworkStateType?>>()
        val netObserver = object : NetworkStateObserver {
            override fun onNetworkStateChanged(newType: NetworkStateType, oldType: NetworkStateType?) {
                changes.add(newType to oldType)
            }
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val observable = NetworkStateObservable.getInstance(app)
        observable.subscribe(netObserver)
        assertEquals("wifi", NetworkHelper.getNetworkDesc())
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(NetworkStateType.Net4G to NetworkStateType.NetWIFI, changes.last())
        assertEquals("4G", NetworkHelper.getNetworkDesc())
        assertTrue(NetworkHelper.isNetworkAvailable())
        observable.unsubscribe(netObserver)
    }

    @Test
    fun mainThreadCrashInForegroundAlertsAndSchedulesTheRelaunch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val handler = Class.forName("com.zensazo.android.common.app.CrashHandler")
            .getDeclaredMethod("getInstance").apply { isAccessible = true }
            .invoke(null) as Thread.UncaughtExceptionHandler
        val security = System.getSecurityManager()
        System.setSecurityManager(ExitTrap())
        try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            throw AssertionError("the crash handler must end the process")
        } catch (e: ExitTrap.Exit) {
            assertEquals(1, e.status)
        } finally {
            System.setSecurityManager(security)
        }
        val alarm = shadowOf(YtkRuntime.getAppContext().getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull(alarm)
        val relaunch = shadowOf(alarm!!.operation).savedIntent
        assertEquals(app.packageName, relaunch.`package` ?: relaunch.component?.packageName)
        assertFalse(relaunch.hasExtra("com.zensazo.android.common.app.exit.application"))
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(app.getString(com.zensazo.android.common.app.R.string.ytkapp_crash_restart), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    @Test
    fun helpersWorkOnRealInput() {
        // Storage dirs and zip: an entry missing on disk is written even when it is empty.
        val dir = DiskDirHelper.createCacheDir("zip_test")!!
        val zip = File(dir, "a.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("empty.txt")); it.closeEntry()
            it.putNextEntry(ZipEntry("sub/one.txt")); it.write("1".toByteArray()); it.closeEntry()
        }
        val out = File(dir, "out")
        zip.unsafeUnzipToIfEntryNotExists(out.absolutePath)
        assertTrue(File(out, "empty.txt").exists())
        assertEquals("1", File(out, "sub/one.txt").readText())

        // A notification without a channel is posted on the default channel (online build).
        Config.setPackageMode(Config.PackageMode.ONLINE)
        NotificationHelper(emptyList(), app).notify(7, Notification.Builder(app).setContentTitle("t").build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals(app.getString(com.bramenia.android.common.R.string.tutor_common_notification_channel_id_default), posted.channelId)

        // Random strings reach every letter of the table, 'Z' included.
        val chars = (1..200).joinToString("") { StringUtils.randomNumberLetterString(50) }.toSet()
        assertTrue('Z' in chars)
        assertNull(StringUtils.randomNumberLetterString(0))
    }

    /** Turns System.exit into an exception the test can catch. */
    private class ExitTrap : SecurityManager() {
        class Exit(val status: Int) : SecurityException()

        override fun checkExit(status: Int) = throw Exit(status)
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
    }
}
