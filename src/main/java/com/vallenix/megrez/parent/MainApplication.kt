package com.vallenix.megrez.parent

import android.app.Application
import android.content.Context
import com.bramenia.android.common.helper.UniLoggerForwardHelper
import com.bramenia.android.common.log.CommonLogClient
import com.bramenia.android.common.log.ICommonLogClock
import com.bramenia.android.common.state.CommonStateManager
import com.bramenia.android.uni.logger.UniLogger
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/**
 * The app's start: holds the running instance and the React Native host that loads [AppPackage].
 */
class MainApplication : Application(), ReactApplication {

    private val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(AppPackage())
    }

    override fun getReactNativeHost(): ReactNativeHost = reactNativeHost

    override fun onCreate() {
        super.onCreate()
        instance = this
        CommonStateManager.init(this, 0, BuildConfig.VERSION_NAME, 0)
        startLogs()
    }

    /**
     * The common log (with its host from the setting [LOG_HOST_PROPERTY], when given) and the uni
     * loggers that write through it.
     */
    internal fun startLogs() {
        val isOnline = BuildConfig.ENV == "production"
        System.getProperty(LOG_HOST_PROPERTY)?.let { host ->
            getSharedPreferences("com.bramenia.android.common.log.${if (isOnline) "online" else "test"}CommonLogHosts", MODE_PRIVATE)
                .edit().putString("commonLogHosts", "[\"$host\"]").apply()
        }
        CommonLogClient.start(this, object : ICommonLogClock {
            override fun currentTime() = System.currentTimeMillis()
        }, CommonStateManager.observable, isOnline)
        UniLogger.init(BuildConfig.DEBUG, CommonStateManager.currentState.hostProductId, BuildConfig.VERSION_NAME, UniLoggerForwardHelper)
    }

    /**
     * Called from JS once the user accepts the privacy policy; the consent is kept for later starts.
     */
    fun grantPrivacyConsent() {
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PRIVACY_CONSENT, true).apply()
    }

    fun hasPrivacyConsent(): Boolean =
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PRIVACY_CONSENT, false)

    companion object {
        const val PREFS_NAME = "megrez_parent"
        const val KEY_PRIVACY_CONSENT = "privacy_consent"
        /** System property with the log host, e.g. http://localhost:8080 (the tests' log server). */
        const val LOG_HOST_PROPERTY = "megrez.log.host"

        lateinit var instance: MainApplication
            private set
    }
}
