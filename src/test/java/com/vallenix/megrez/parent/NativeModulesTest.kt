package com.vallenix.megrez.parent

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.content.FileProvider
import com.alipay.sdk.app.PayTask
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.vallenix.megrez.parent.RNEventEmitter.RNEventEmitter
import com.vallenix.megrez.parent.RNWeChat.RNWeChatModule
import com.vallenix.megrez.parent.pay.PayModule
import com.vallenix.megrez.parent.wxapi.WXEntryActivity
import com.vallenix.megrez.parent.wxapi.WXPayEntryActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.Permission
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The app's native modules, each called by its JS name and method through the React host that
 * MainActivity starts.
 */
@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private lateinit var activity: MainActivity
    private lateinit var host: ReactInstanceManager
    private lateinit var context: ReactApplicationContext
    private val events = CopyOnWriteArrayList<Pair<String, Any?>>()

    @Before
    fun startApp() {
        // The emitter's queue and ready flag are process-wide; each test starts from a fresh JS.
        for ((name, value) in listOf("instance" to null, "isJSReady" to false)) {
            RNEventEmitter::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        (RNEventEmitter::class.java.getDeclaredField("messageQueue").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // FileProvider caches its roots per authority, and each Robolectric test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = (activity.application as MainApplication).reactNativeHost.reactInstanceManager
        context = host.currentReactContext
        context.addJSListener { name, data -> events.add(name to data) }
    }

    @After
    fun restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /**
     * What a JS promise settles with: ("resolve", value) or ("reject", {code, message, userInfo}).
     * Like React Native, it keeps no reference to the promise it hands out.
     */
    private class JsPromise {
        val latch = CountDownLatch(1)
        @Volatile var outcome: Pair<String, Any?>? = null
        fun promise() = PromiseImpl(
            Callback { args -> outcome = "resolve" to args[0]; latch.countDown() },
            Callback { args -> outcome = "reject" to (args[0] as ReadableMap).toHashMap(); latch.countDown() })

        fun await(): Pair<String, Any?> {
            assertTrue("promise settled", latch.await(20, TimeUnit.SECONDS))
            return outcome!!
        }
    }

    private fun call(module: String, method: String, vararg args: Any?): Pair<String, Any?> {
        val p = JsPromise()
        host.invoke(module, method, *args, p.promise())
        return p.await()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /** Delivers a WeChat answer as WeChat does: through the SDK's channel to the app's wxapi activity. */
    private fun wechatAnswers(activityClass: Class<*>, resp: BaseResp): Intent {
        val args = MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = activityClass.name
            bundle = Bundle().also { resp.toBundle(it) }
        }
        MMessageActV2.send(context, args)
        return shadowOf(activity.application).nextStartedActivity
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun eventEmitterQueuesUntilJsIsReadyThenSendsDirectlyAndFollowsAReload() {
        host.invoke("RNEventEmitter", "addListener", "onPushNotificationClick")
        RNEventEmitter.emit("first", mapOf("n" to 1))
        RNEventEmitter.emit("second", mapOf("s" to "x"))
        assertTrue(events.isEmpty())

        host.invoke("RNEventEmitter", "notifyJSIsReady")
        assertEquals(listOf("first", "second"), events.map { it.first })
        assertEquals(mapOf("n" to 1.0), (events[0].second as ReadableMap).toHashMap())
        RNEventEmitter.emit("third", mapOf())
        assertEquals("third", events.last().first)

        // A JS reload builds the modules again on a new context; events then go there.
        val reloaded = ReactApplicationContext(activity.application)
        val reloadedEvents = CopyOnWriteArrayList<String>()
        reloaded.addJSListener { name, _ -> reloadedEvents.add(name) }
        AppPackage().createNativeModules(reloaded).forEach { it.initialize() }
        RNEventEmitter.emit("fourth", mapOf())
        assertEquals(listOf("fourth"), reloadedEvents)
        assertEquals("third", events.last().first)
    }

    @Test
    fun crashHandlerWritesTheLogAndEndsTheProcessThenJsReadsItOnce() {
        assertEquals("resolve" to false, call("CrashManager", "wasLastCrashed"))
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        try {
            handler.uncaughtException(Thread("worker"), IllegalStateException("boom"))
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(1, exitStatus)

        assertEquals("resolve" to true, call("CrashManager", "wasLastCrashed"))
        val log = call("CrashManager", "getLastCrashLog").second as String
        assertTrue(log, log.startsWith("Crash Time: "))
        assertTrue(log, log.contains("Thread: worker\nException: boom\nStack Trace:\n    "))
        assertTrue(log, log.contains("NativeModulesTest"))
        assertFalse(File(context.filesDir, "crash.log").exists())
        assertEquals("resolve" to "", call("CrashManager", "getLastCrashLog"))
    }

    @Test
    fun shareFileStartsTheChooserWithAFileProviderUri() {
        val file = File(context.filesDir, "report.pdf").apply { writeText("%PDF") }
        assertEquals("resolve" to true, call("FileShareModule", "shareFile", file.path, "application/pdf", ""))

        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        assertEquals(Uri.parse("content://com.vallenix.megrez.parent.fileprovider/files/report.pdf"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun shareFileToANamedAppAndToWeChatKeepsTheFileTypeAndListsInstalledApps() {
        val pm = shadowOf(activity.packageManager)
        val qq = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity")
        pm.installPackage(PackageInfo().apply {
            packageName = qq.packageName
            applicationInfo = ApplicationInfo().apply { packageName = qq.packageName; nonLocalizedLabel = "QQ" }
        })
        pm.addActivityIfNotPresent(qq)
        pm.addIntentFilterForActivity(qq, IntentFilter(Intent.ACTION_SEND, "image/png"))
        val image = File(context.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        assertEquals("resolve" to true, call("FileShareModule", "shareFile", image.path, "image/png", qq.packageName))
        val toQQ = shadowOf(activity.application).nextStartedActivity
        assertEquals(qq, toQQ.component)
        assertEquals(Uri.parse("content://com.vallenix.megrez.parent.fileprovider/cache/photo.png"),
            toQQ.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        assertEquals("resolve" to true, call("FileShareModule", "shareFile", image.path, "image/png", "com.tencent.mm"))
        val toWeChat = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.`package`)
        assertEquals("image/png", toWeChat.type)

        val apps = (call("FileShareModule", "getInstalledApps").second as ReadableMap).toHashMap()
        assertEquals(listOf(mapOf("packageName" to "com.tencent.mobileqq", "appName" to "QQ")), apps["apps"])
        assertEquals(mapOf("com.tencent.mm" to false, "com.tencent.mobileqq" to true,
            "com.alibaba.android.rimet" to false, "com.eg.android.AlipayGphone" to false,
            "com.sina.weibo" to false), apps["appsMap"])
    }

    @Test
    fun shareFileRejectsAMissingOrEmptyFile() {
        val missing = File(context.filesDir, "missing.pdf")
        assertEquals("FILE_NOT_FOUND", (call("FileShareModule", "shareFile", missing.path, "application/pdf", "")
            .second as Map<*, *>)["code"])
        val empty = File(context.filesDir, "empty.pdf").apply { createNewFile() }
        assertEquals("EMPTY_FILE", (call("FileShareModule", "shareFile", empty.path, "application/pdf", "")
            .second as Map<*, *>)["code"])
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun alipayUnpaidRejectsWithTheResultAndAPaidOrderResolves() {
        val unpaid = call("PaymentModule", "alipay", mapOf("orderInfo" to "order=1"))
        assertEquals("reject", unpaid.first)
        val error = unpaid.second as Map<*, *>
        assertEquals("PAYMENT_FAILED", error["code"])
        assertEquals("4000", (error["userInfo"] as Map<*, *>)["resultStatus"])

        PayTask.setNextResult(mapOf("resultStatus" to "9000", "result" to "{}", "memo" to ""))
        val paid = call("PaymentModule", "alipay", mapOf("orderInfo" to "order=2"))
        assertEquals("resolve", paid.first)
        assertEquals("9000", (paid.second as ReadableMap).getString("resultStatus"))
    }

    @Test
    fun wxpayRejectsWithoutWeChatAndWeChatsPayResultSettlesTheParkedPromise() {
        val order = mapOf("appId" to "a", "partnerId" to "p", "prepayId" to "wx1", "nonceStr" to "n",
            "timeStamp" to "1", "sign" to "s")
        assertEquals("WECHAT_NOT_INSTALLED",
            (call("PaymentModule", "wxpay", order).second as Map<*, *>)["code"])

        for ((errCode, expected) in listOf(BaseResp.ErrCode.ERR_OK to "resolve", BaseResp.ErrCode.ERR_USER_CANCEL to "reject")) {
            val parked = JsPromise()
            PayModule.payPromise = parked.promise()
            // The user is in WeChat for a while; nothing but PayModule holds the promise.
            System.gc()
            val resp = PayResp().apply { this.errCode = errCode; prepayId = "wx1" }
            val payActivity = Robolectric.buildActivity(WXPayEntryActivity::class.java,
                wechatAnswers(WXPayEntryActivity::class.java, resp)).setup().get()
            val (how, value) = parked.await()
            assertEquals(expected, how)
            val map = if (how == "resolve") (value as ReadableMap).toHashMap() else (value as Map<*, *>)["userInfo"] as Map<*, *>
            assertEquals(errCode.toDouble(), map["errCode"])
            assertEquals("wx1", map["prepayId"])
            assertEquals(null, PayModule.payPromise)
            assertTrue(payActivity.isFinishing)
        }
    }

    @Test
    fun weChatAnswerReachesJsAsNativeWechatResponse() {
        val resp = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = "t1"; openId = "o1" }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            wechatAnswers(WXEntryActivity::class.java, resp)).setup().get()
        assertTrue(entry.isFinishing)
        val (name, data) = events.single()
        assertEquals("NativeWechat_Response", name)
        val map = (data as ReadableMap).toHashMap()
        assertEquals(0.0, map["errCode"])
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX.toDouble(), map["type"])
        assertEquals("t1", map["transaction"])
        assertEquals("o1", map["openId"])
    }

    @Test
    fun weChatAnswerAfterARestartBeforeAnyModuleIsDroppedAndTheActivityFinishes() {
        RNWeChatModule::class.java.getDeclaredField("latestApi").apply { isAccessible = true }.set(null, null)
        val resp = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = "t1" }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java,
            wechatAnswers(WXEntryActivity::class.java, resp)).setup().get()
        assertTrue(entry.isFinishing)
        assertTrue(events.isEmpty())
    }

    @Test
    fun weChatModuleReportsFailureWithoutWeChatAndLoadsTheThumbnailFromAServer() {
        val results = CopyOnWriteArrayList<List<Any?>>()
        val cb = Callback { args -> results.add(args.toList()) }
        host.invoke("RNWeChatModule", "isWechatInstalled", cb)
        host.invoke("RNWeChatModule", "launchMiniProgram",
            mapOf("userName" to "gh_1", "path" to "pages/index", "miniProgramType" to 0), cb)
        assertEquals(listOf(listOf(false), listOf(true)), results)

        MockWebServer().use { server ->
            val png = ByteArrayOutputStream().also {
                android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
            }
            server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray())))
            server.enqueue(MockResponse().setResponseCode(404))
            val page = mapOf("webpageUrl" to "https://example.org/a", "title" to "t", "description" to "d",
                "scene" to 0)

            results.clear()
            host.invoke("RNWeChatModule", "shareWebpage", page + ("coverUrl" to server.url("/cover.png").toString()), cb)
            idleUntil { results.isNotEmpty() }
            assertEquals("/cover.png", server.takeRequest().path)
            assertEquals(listOf(listOf<Any?>(true)), results)

            // A cover that fails to load: the share goes out without it and answers JS once.
            results.clear()
            host.invoke("RNWeChatModule", "shareWebpage", page + ("coverUrl" to server.url("/gone.png").toString()), cb)
            idleUntil { results.isNotEmpty() }
            assertEquals(listOf(listOf<Any?>(true)), results)
        }

        results.clear()
        host.invoke("RNWeChatModule", "shareFile", mapOf("filePath" to "/nowhere.pdf", "title" to "t", "description" to "d"), cb)
        val file = File(context.filesDir, "doc.pdf").apply { writeText("x") }
        host.invoke("RNWeChatModule", "shareFile", mapOf("filePath" to file.path, "title" to "t", "description" to "d"), cb)
        assertEquals(listOf(listOf(true, "文件不存在或无法读取"), listOf(true, "微信版本或系统版本不支持")), results)
    }

    @Test
    fun registerAppKeepsOneRefreshReceiverThatIgnoresABroadcastWithoutAnIntent() {
        val refresh = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
        host.invoke("RNWeChatModule", "registerApp")
        host.invoke("RNWeChatModule", "registerApp")
        val receivers = shadowOf(activity.application).registeredReceivers.filter { it.intentFilter.hasAction(refresh) }
        assertEquals(1, receivers.size)
        // Only WeChat, which holds its send permission, can reach it.
        assertEquals("com.tencent.mm.plugin.permission.SEND", receivers.single().broadcastPermission)

        activity.application.sendBroadcast(Intent(refresh))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())
    }
}
