/*
 * Describes a video player: createVideoRenderView makes the View that prepareAsync takes, a
 * registered callback receives events, and the rest control and query playback. Every member has a
 * no-op or zero default.
 */
package com.bramenia.android.mediator.littleteacherplayer

import android.content.Context
import android.view.View

interface LittleTeacherPlayerService {

    fun createVideoRenderView(context: Context): View? = null

    /**
     * The view is nullable, matching the null the render-view default returns; the default returns
     * false.
     */
    fun prepareAsync(fileName: String, view: View?): Boolean = false

    fun registerCallback(playerCallback: LittleTeacherPlayerCallback?) = Unit

    /**
     * Durations and positions are in milliseconds; both defaults return 0L.
     */
    fun getDurationMs(): Long = 0L

    fun getCurrentPositionMs(): Long = 0L

    fun isVideoPlaying(): Boolean = false

    /**
     * targetMs is in milliseconds, the same unit getCurrentPositionMs reports.
     */
    fun seekTo(targetMs: Long) = Unit

    fun play() = Unit

    fun pause() = Unit

    fun finishPlayer() = Unit

    fun setLooping(loop: Boolean) = Unit
}
