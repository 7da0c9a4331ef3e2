/*
 * Supplies a do-nothing LiveService. Each overridden method has an empty body, and each property
 * yields a fixed value such as null, false, zero, or an empty string or list. Nothing is stored
 * between calls, so calls may come in any order. The class is open, so a subclass can override
 * single members and inherit the rest. launchLiveSellRoom, updateReplayProgressListSync and
 * beforeLogout are not overridden, so they keep the interface's empty defaults.
 */
package com.bramenia.android.mediator.live

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Checkable

internal open class DefaultLiveService : LiveService {
    companion object {
        /**
         * Backs resultRoomEndClass only. Because this constant is private, a subclass can override
         * that property but cannot reach the constant.
         */
        private const val DEFAULT_RESULT_ROOM_END_CLASS = 3000
    }

    override val resultRoomEndClass: Int = DEFAULT_RESULT_ROOM_END_CLASS
    override val supportDoNotDisturb: Boolean = false

    /**
     * The callback is never invoked, so a caller waiting for the reward decision gets no reply.
     */
    override fun checkShouldShowCompleteRoomReward(
        episodeId: Int,
        teamId: Int,
        callback: (Boolean, String, String) -> Unit
    ) {
    }

    override val liveSellRoomUri: Uri?
        get() = null

    /**
     * The two key names are the only non-empty string properties this class returns.
     */
    override val constEpisodeIds: String = "episodeIds"

    override val constEndClassRewardScore: String = "endClassRewardScore"

    override val ignoreEyeShieldActivityNameList: List<String>
        get() = emptyList()

    override val currentEpisodeCategory: String
        get() = ""

    /**
     * Shows nothing and calls neither chooseCallback nor cancelCallback, so the caller receives no
     * choice.
     */
    override fun showReplayDownloadEditionChooseDialog(
        rootView: View?,
        offlineSize: Long,
        slimOfflineSize: Long,
        chooseCallback: (Boolean) -> Unit,
        cancelCallback: () -> Unit,
        withSlimVersion: Boolean,
        batchDownload: Boolean
    ) {
    }

    override val showReplayPathTip: Boolean = false
    override val baseActivityClass: Class<out Activity>? = null
    override fun uploadReplayProgress(episodeId: Int) {
    }

    /**
     * Returns zero for every episode, because the upload and download methods store nothing.
     */
    override fun getReplayProgress(episodeId: Int): Float {
        return 0f
    }

    /**
     * The callback is not called, so work chained to it does not run.
     */
    override fun downloadReplayProgress(episodeId: Int, callback: () -> Unit) {
    }

    override fun deleteOffline(episodeId: Int) {
    }

    /**
     * Ignores its argument and always returns a dash; for example, 0.5f also gives "-".
     */
    override fun getProgressString(replayProgress: Float): String {
        return "-"
    }

    override fun updateCheckableView(checkableView: Checkable) {
    }

    override fun switchDoNotDisturb(checkableView: View, shouldToast: Boolean) {
    }

    override fun markReplayPathKnown() {
    }

    /**
     * Reports no room, which matches currentEpisodeId 0 and an empty currentClassType.
     */
    override fun isInRoom(): Boolean {
        return false
    }

    override fun startDumpAudioUpload() {
    }

    override fun pauseDumpAudioUpload() {
    }

    override val currentEpisodeId: Int
        get() = 0

    override val currentClassType: String
        get() = ""

    /**
     * Launches nothing; uri, bundle and requestCode are ignored.
     */
    override fun launch(startFragmentOrActivity: Any?, uri: Uri, bundle: Bundle?, requestCode: Int) {
    }

    override fun launchLiveRoom(
        startFragmentOrActivity: Any,
        blob: String,
        nextLiveBlobs: List<String>,
        nextReplayBlobAndUnlockTimePairs: Map<String, Long>
    ) {
    }

    override fun setTutorLogger() {
    }

    override fun clear() {
    }

    override fun switchService() {
    }

    override fun login() {
    }

    override fun logout() {
    }

    override fun onReplayMarkDeleted(episodeId: Int, npts: List<Long>, imageIds: Array<String>) {

    }

}
