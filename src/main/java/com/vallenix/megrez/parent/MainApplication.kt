package com.vallenix.megrez.parent

import android.app.Application
import android.content.Context
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.clock.DefaultFrogClock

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
        // Frog analytics; its host is the system property "frog.host" (blank: the built-in host).
        Frog.init(
            this, DefaultFrogClock, BuildConfig.APPLICATION_ID, BuildConfig.APP_TOKEN,
            production = BuildConfig.ENV == "production", compatibleMode = false,
            hostAppVersion = BuildConfig.VERSION_NAME,
            config = FrogConfig(frogHost = System.getProperty(FROG_HOST_PROPERTY, ""))
        )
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
        const val FROG_HOST_PROPERTY = "frog.host"

        lateinit var instance: MainApplication
            private set
    }
}
