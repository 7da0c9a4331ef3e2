/*
 * Holds the device OAID string, seeded from a SharedPreferences cache and refreshed by starting
 * the MdidSdkHelper SDK on an IO coroutine. init checks privacy consent and the disable flag, and
 * on Samsung devices also checks a leftover start marker and whether a device id service package
 * is installed. retrieveOaid writes a timestamp marker, runs initMdidSdk, then clears the marker,
 * so on Samsung a run that never finished blocks later attempts. The SDK callback onSupport either
 * records a failure or stores the OAID in the cache, the field and the LiveData. A delegate set
 * through setOaidDelegate takes over getOaid and isReady, and makes init do nothing.
 */
package com.bramenia.android.common.util

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.bramenia.android.mediator.TutorMediator
import com.bramenia.android.uni.definition.UniLoggerKeypathConstants
import com.bramenia.android.uni.logger.InfraLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OaidHelper {

    /**
     * postValue queues the LiveData update for the main thread, so this can run from the IO
     * coroutine or the SDK callback.
     */
    private fun setRetrievedOaid(value: String) {
        retrievedOaid = value
        liveData.postValue(value)
    }

    private const val SP_NAME_MDID = "mdid_init"
    private const val KEY_MDID_INIT_TIMESTAMP = "mdid_init_timestamp"
    /**
     * Zero means initMdidSdk has not started; once set, it blocks re-entry and is the start point
     * for the logged duration.
     */
    private var initStartTime = 0L
    /**
     * Read from the cache when the object loads, and empty if there is no application instance or
     * no stored value; liveData below must be declared after this so it starts with this value.
     */
    private var retrievedOaid: String = loadCachedOaid()
    private val liveData = MutableLiveData<String>(retrievedOaid)
    private var delegate: OaidDelegate? = null

    /**
     * Stays UNKNOWN until onInitSuccess or onInitFail runs; isReady depends on it.
     */
    private var mdidSdkStatus = MdidSdkStatus.UNKNOWN
    private var disabled = false
    /**
     * Negative local failure codes, logged through onInitFail next to the SDK's own result codes.
     */
    private const val RESULT_LIMITED = -1
    private const val RESULT_TUTOR_NOT_SUPPORT = -2
    private const val RESULT_SDK_NOT_SUPPORT = -3
    private const val RESULT_EXCEPTION = -4


    private fun getMdidPref(context: Context): SharedPreferences =
        context.getSharedPreferences(SP_NAME_MDID, Context.MODE_PRIVATE)

    /**
     * Written before SDK init and removed afterwards, so it only survives if the process dies
     * mid-init.
     */
    private fun markMdidSdkInitStart(context: Context) {
        getMdidPref(context).edit().putLong(
            KEY_MDID_INIT_TIMESTAMP,
            System.currentTimeMillis()
        ).apply()
    }

    private fun clearOaidSdkInitMark(context: Context) {
        getMdidPref(context).edit()
            .remove(KEY_MDID_INIT_TIMESTAMP)
            .apply()
    }

    private fun isOaidSdkInitMarked(context: Context): Boolean {
        return getMdidPref(context).contains(KEY_MDID_INIT_TIMESTAMP)
    }

    @JvmStatic
    fun getOaid(): String {
        // A delegate that returns null falls back to the locally retrieved value.
        return if (delegate != null) {
            delegate?.getOaid() ?: retrievedOaid
        } else {
            retrievedOaid
        }
    }

    @JvmStatic
    fun setOaidDelegate(oaidDelegate: OaidDelegate) {
        delegate = oaidDelegate
    }

    fun observable(): LiveData<String> = liveData

    /**
     * @param context [Context]
     * @param cert 传给 MdidSdkHelper.InitCert 的证书
     */
    @JvmStatic
    fun init(context: Context, cert: String = "") {
        // With a delegate present nothing is started and mdidSdkStatus stays UNKNOWN.
        if (delegate != null) return

        if (shouldInitSDK(context)) {
            retrieveOaid(context.applicationContext, cert)
        } else {
            // A skipped init still counts as a result: the status becomes NOT_SUPPORT, so isReady
            // returns true.
            onInitFail(RESULT_TUTOR_NOT_SUPPORT)
        }
    }

    @JvmStatic
    fun disable() {
        // Only affects init calls made afterwards.
        disabled = true
    }

    private fun shouldInitSDK(context: Context): Boolean {
        if (!TutorMediator.privacyService().isPrivacyPolicyAgreed) return false
        if (disabled) return false
        if (!DeviceUtils.isSamsung()) return true
        // 上次初始化未正常结束时不再初始化
        return if (isOaidSdkInitMarked(context)) false else try {
            // getPackageInfo throws when the package is missing, which is caught and treated as
            // not supported.
            context.packageManager.getPackageInfo("com.samsung.android.deviceidservice", 0) != null
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isReady(): Boolean {
        // Ready means an outcome was recorded, whether success or failure.
        return delegate?.isReady() ?: (mdidSdkStatus != MdidSdkStatus.UNKNOWN)
    }

    private fun retrieveOaid(context: Context, cert: String) {
        GlobalScope.launch(Dispatchers.IO) {
            markMdidSdkInitStart(context)
            try {
                initMdidSdk(context, cert)
            } catch (e: Throwable) {
                onInitFail(RESULT_EXCEPTION, e)
            }
            // Runs after both success and a caught failure, so the marker only persists if the
            // process is killed.
            clearOaidSdkInitMark(context)
        }
    }

    private fun initMdidSdk(context: Context, cert: String) {
        if (initStartTime != 0L) return
        initStartTime = SystemClock.elapsedRealtime()
        System.loadLibrary("msaoaidsec")
        // require throws when the certificate is rejected; retrieveOaid catches it and logs
        // RESULT_EXCEPTION.
        require(MdidSdkHelper.InitCert(context, cert))
        val resultCode = MdidSdkHelper.InitSdk(context, false, true, false, false) {
            onSupport(it)
        }
        // Any result code other than these two is logged as a failure; for these two, onSupport
        // decides the outcome.
        if (resultCode !in listOf(
                1008614,
                1008610
            )
        ) {
            onInitFail(resultCode)
        }
    }

    private fun onSupport(idSupplier: IdSupplier?) {
        if (idSupplier == null) {
            onInitFail(RESULT_EXCEPTION, IllegalStateException("idSupplier is null"))
            return
        }
        if (!idSupplier.isSupported) {
            onInitFail(RESULT_SDK_NOT_SUPPORT)
            return
        }
        if (idSupplier.isLimited) {
            onInitFail(RESULT_LIMITED)
            return
        }
        // Success is recorded before the OAID is read, and a null OAID is cached and published as
        // an empty string.
        onInitSuccess()
        val oaid = idSupplier.getOAID() ?: ""
        updateCachedOaid(oaid)
        setRetrievedOaid(oaid)
    }

    private fun onInitFail(resultCode: Int, throwable: Throwable? = null) {
        mdidSdkStatus = MdidSdkStatus.NOT_SUPPORT
        InfraLogger.error(UniLoggerKeypathConstants.Urls.APP("oaidHelper", "initMdidSdkFailed")) {
            throwable?.let {
                exception(it)
            }
            keyValue("resultCode", resultCode)
        }
    }

    private fun onInitSuccess() {
        mdidSdkStatus = MdidSdkStatus.SUPPORTED
        InfraLogger.info(UniLoggerKeypathConstants.Urls.APP("oaidHelper", "initSdkSuccess")) {
            keyValue("duration", SystemClock.elapsedRealtime() - initStartTime)
        }
    }

    private fun getSharedPreference(context: Context): SharedPreferences =
        context.getSharedPreferences("oaid_cache", Context.MODE_PRIVATE)

    private fun loadCachedOaid(): String =
        ApplicationHelper.getInstance()?.let { getSharedPreference(it).getString("oaid", "") } ?: ""

    private fun updateCachedOaid(oaid: String) {
        ApplicationHelper.getInstance()?.let {
            getSharedPreference(it).edit().putString("oaid", oaid).apply()
        }
    }
}
