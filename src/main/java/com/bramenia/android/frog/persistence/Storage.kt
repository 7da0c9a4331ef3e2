/*
 * Suspending storage contract for FrogPacket values, where peek returns a nullable packet with a
 * PeekToken that deleteByPeekToken later accepts.
 */
package com.bramenia.android.frog.persistence

import com.bramenia.android.frog.model.FrogPacket

interface Storage {

    interface PeekToken

    suspend fun put(packet: FrogPacket): Boolean

    suspend fun deleteByPeekToken(token: PeekToken): Boolean

    suspend fun cleanOutdatedData(dateBeforeInMillis: Long): Boolean

    suspend fun peek(count: Int, limitSize: Int = -1): Pair<FrogPacket?, PeekToken>

}
