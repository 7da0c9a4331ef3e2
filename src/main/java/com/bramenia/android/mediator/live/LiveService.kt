/*
 * Declares the live and replay service contract. Properties expose the current episode and room
 * state, key names and display flags. Methods launch rooms and URIs, handle replay progress and
 * offline copies, toggle do-not-disturb, and follow login and logout. Results from the reward
 * check, the progress download and the download dialog come back through callback parameters.
 * launchLiveSellRoom, updateReplayProgressListSync and beforeLogout have empty default bodies, so
 * implementers may skip them.
 */
package com.bramenia.android.mediator.live

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Checkable

interface LiveService {

    val liveSellRoomUri: Uri?
    val ignoreEyeShieldActivityNameList: List<String>
    val showReplayPathTip: Boolean
    val resultRoomEndClass: Int
    val currentEpisodeId: Int

    val baseActivityClass: Class<out Activity>?

    val constEpisodeIds: String
    val constEndClassRewardScore: String

    val currentEpisodeCategory: String

    /**
     * The default body is empty, so implementers that do not override it ignore starter and uri.
     */
    fun launchLiveSellRoom(starter: Any?, uri: Uri?) {}
    fun checkShouldShowCompleteRoomReward(episodeId: Int, teamId: Int, callback: (Boolean, String, String) -> Unit)
    fun setTutorLogger()
    fun updateReplayProgressListSync(episodeIds: Array<Int>) {}
    fun uploadReplayProgress(episodeId: Int)
    fun getReplayProgress(episodeId: Int): Float
    fun downloadReplayProgress(episodeId: Int, callback: () -> Unit)
    fun beforeLogout() {}
    fun deleteOffline(episodeId: Int)
    fun getProgressString(replayProgress: Float): String
    fun markReplayPathKnown()
    fun isInRoom(): Boolean
    fun startDumpAudioUpload()
    fun pauseDumpAudioUpload()
    /**
     * The last parameter defaults to an empty map, so callers may pass only the current blob and
     * the next live blobs.
     */
    fun launchLiveRoom(
        startFragmentOrActivity: Any,
        blob: String,
        nextLiveBlobs: List<String>,
        nextReplayBlobAndUnlockTimePairs: Map<String, Long> = emptyMap()
    )

    fun launch(
        startFragmentOrActivity: Any?, uri: Uri, bundle: Bundle?, requestCode: Int
    )

    fun onReplayMarkDeleted(episodeId: Int, npts: List<Long>, imageIds: Array<String>)
    fun showReplayDownloadEditionChooseDialog(
        rootView: View?,
        offlineSize: Long,
        slimOfflineSize: Long,
        chooseCallback: (isMiniVersion: Boolean) -> Unit,
        cancelCallback: () -> Unit,
        withSlimVersion: Boolean,
        batchDownload: Boolean
    )
    fun updateCheckableView(checkableView: Checkable)
    fun switchDoNotDisturb(checkableView: View, shouldToast: Boolean)
    val supportDoNotDisturb: Boolean
    val currentClassType: String
    fun clear()
    fun login()
    fun logout()
    fun switchService()
}
