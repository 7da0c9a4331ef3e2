package com.vallenix.megrez.parent

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.bramenia.android.leo.push.helper.createDefaultNotificationChannel
import com.bramenia.android.common.helper.UniLoggerForwardHelper
import com.bramenia.android.common.log.CommonLogClient
import com.bramenia.android.common.log.ICommonLogClock
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.common.util.OaidHelper
import com.bramenia.android.uni.logger.UniLogger
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.ICarpClock
import com.bramenia.android.apm.tracer.AppStartSpeedTracer
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.vallenix.android.solar.push.PushTargetManager
import com.vallenix.android.solar.push.honor.HonorPushTarget
import com.vallenix.android.solar.push.huawei.HuaweiPushTarget
import com.vallenix.android.solar.push.log.PushLogInfo
import com.vallenix.android.solar.push.oppo.OppoPushTarget
import com.vallenix.android.solar.push.vivo.VivoPushTarget
import com.vallenix.android.solar.push.xiaomi.XiaomiPushTarget
import com.vallenix.megrez.parent.push.PushHandler
import com.vallenix.megrez.parent.push.PushTokenRequest
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.clock.DefaultFrogClock

/**
 * The app's start: holds the running instance and the React Native host that loads [AppPackage].
 */
class MainApplication : Application(), ReactApplication {

    /**
     * Created once per application. AppPackage is the only package, so every native module comes
     * from there.
     */
    private val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(AppPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = reactNativeHost

    /**
     * Makes startWithConsent run once, whether it is reached from onCreate or grantPrivacyConsent.
     */
    private var consentedPartsStarted = false

    override fun onCreate() {
        super.onCreate()
        // Recorded first so the measured span covers every step below.
        AppStartSpeedTracer.recordApplicationCreateStart(this)
        // Set before any start step, so code run during them can read instance.
        instance = this
        // Goes first because the later steps read CommonStateManager.currentState, which this
        // initialises.
        startCommon()
        startLogs()
        startTutor()
        startHollywood()
        // The carp hosts setting: a comma-separated list, e.g. a MockWebServer on this machine.
        System.getProperty(CARP_HOSTS)?.let { Carp.configHosts(it.split(',')) }
        // Runs after the optional configHosts call. "a,b" gives two hosts, and any spaces after
        // the commas are kept.
        Carp.init(this, object : ICarpClock {
            override fun currentTime() = System.currentTimeMillis()
        }, CommonStateManager.observable, IS_ONLINE)
        // Frog analytics; its host is the system property "frog.host" (blank: the built-in host).
        Frog.init(
            this, DefaultFrogClock, BuildConfig.APPLICATION_ID, BuildConfig.APP_TOKEN,
            production = IS_ONLINE, compatibleMode = false,
            hostAppVersion = BuildConfig.VERSION_NAME,
            config = FrogConfig(frogHost = System.getProperty(FROG_HOST_PROPERTY, ""))
        )
        startAppConfig()
        startApm()
        // Without stored consent nothing consent-bound starts here; grantPrivacyConsent starts it
        // later.
        if (hasPrivacyConsent()) startWithConsent()
        // The end is recorded whether or not consent was found.
        AppStartSpeedTracer.recordApplicationCreateEnd(this)
    }

    /**
     * The common log (with its host from the setting [LOG_HOST_PROPERTY], when given) and the uni
     * loggers that write through it.
     */
    internal fun startLogs() {
        System.getProperty(LOG_HOST_PROPERTY)?.let { host ->
            getSharedPreferences("com.bramenia.android.common.log.${if (IS_ONLINE) "online" else "test"}CommonLogHosts", MODE_PRIVATE)
                .edit().putString("commonLogHosts", "[\"$host\"]").apply()
        }
        CommonLogClient.start(this, object : ICommonLogClock {
            override fun currentTime() = System.currentTimeMillis()
        }, CommonStateManager.observable, IS_ONLINE)
        // Takes hostProductId from the shared state that startCommon set up.
        UniLogger.init(BuildConfig.DEBUG, CommonStateManager.currentState.hostProductId, BuildConfig.VERSION_NAME, UniLoggerForwardHelper)
    }

    /**
     * Called from JS once the user accepts the privacy policy; the consent is kept for later starts.
     */
    fun grantPrivacyConsent() {
        // apply() writes in the background; startWithConsent runs without waiting for the disk
        // write.
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PRIVACY_CONSENT, true).apply()
        startWithConsent()
    }

    /**
     * What may start only with the privacy consent: vendor push (Honor goes before Huawei, whose
     * target also claims Honor devices) and the OAID.
     */
    private fun startWithConsent() {
        // The flag is set before the work, so a second call returns even while the first is still
        // running.
        if (consentedPartsStarted) return
        consentedPartsStarted = true
        // All targets are registered before PushTargetManager.init and registerToken run.
        listOf(HonorPushTarget(), HuaweiPushTarget(), XiaomiPushTarget(), OppoPushTarget(), VivoPushTarget())
            .forEach { PushTargetManager.registerPushTarget(it) }
        val prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The !! holds because a default is given; getString gives null only when null itself was
        // stored.
        val host = prefs.getString(KEY_PUSH_LOG_HOST, DEFAULT_PUSH_LOG_HOST)!!
        PushTargetManager.init(this, PushHandler(), BuildConfig.DEBUG, host, PUSH_NA_ID)
        PushTargetManager.registerToken(this, PushTokenRequest())
        // ANDROID_ID may be null, and PushLogInfo accepts a null deviceId.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        PushTargetManager.setPushLogInfo(
            PushLogInfo(deviceId = deviceId, version = BuildConfig.VERSION_NAME,
                appId = BuildConfig.APPLICATION_ID, vendor = Build.MANUFACTURER), this
        )
        // The notification channel is created after push is set up, still inside the consent path.
        createDefaultNotificationChannel()
        OaidHelper.init(this)
    }

    /**
     * Returns false until grantPrivacyConsent has stored true.
     */
    fun hasPrivacyConsent(): Boolean =
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PRIVACY_CONSENT, false)

    companion object {
        const val PREFS_NAME = "megrez_parent"
        const val KEY_PRIVACY_CONSENT = "privacy_consent"
        /** The push-log host setting (scheme and host, no trailing slash). */
        const val KEY_PUSH_LOG_HOST = "push_log_host"
        // Loopback default, used until push_log_host is stored in these preferences.
        const val DEFAULT_PUSH_LOG_HOST = "http://127.0.0.1:8080"
        /** This app's id at the push service; the sources hold no value, so set it here. */
        const val PUSH_NA_ID = 0
        /** System property with the log host, e.g. http://localhost:8080 (the tests' log server). */
        const val LOG_HOST_PROPERTY = "megrez.log.host"
        // Comma-separated hosts, read in onCreate before Carp.init.
        const val CARP_HOSTS = "megrez.carp.hosts"
        const val FROG_HOST_PROPERTY = "frog.host"
        /** An online (production) build talks to the online hosts of each library. */
        val IS_ONLINE = BuildConfig.ENV == "production"

        // Assigned at the start of onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: MainApplication
            private set
    }
}
