/*
 * Receives the player events that LittleTeacherPlayerService.registerCallback accepts; an
 * implementation must handle all five.
 */
package com.bramenia.android.mediator.littleteacherplayer

interface LittleTeacherPlayerCallback {
    fun onPrepared()
    fun onCompletion()
    fun onError(errorCode: Int, subErrorCode: Int)
    fun onBufferingStateChanged(isBuffering: Boolean)
    fun onSeekComplete()
}
