package com.vallenix.megrez.parent

import android.app.Application
import android.content.Context
import com.bramenia.android.carp.Carp
import com.bramenia.android.carp.ICarpClock
import com.bramenia.android.common.state.CommonStateManager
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
        // The carp hosts setting: a comma-separated list, e.g. a MockWebServer on this machine.
        System.getProperty(CARP_HOSTS)?.let { Carp.configHosts(it.split(',')) }
        Carp.init(this, object : ICarpClock {
            override fun currentTime() = System.currentTimeMillis()
        }, CommonStateManager.observable, BuildConfig.ENV == "production")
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
        const val CARP_HOSTS = "megrez.carp.hosts"

        lateinit var instance: MainApplication
            private set
    }
}
