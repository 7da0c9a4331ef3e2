/*
 * Fallback player that keeps every default, so it never renders or plays and its queries report
 * null, false or zero.
 */
package com.bramenia.android.mediator.littleteacherplayer

class DefaultLittleTeacherPlayerService : LittleTeacherPlayerService
