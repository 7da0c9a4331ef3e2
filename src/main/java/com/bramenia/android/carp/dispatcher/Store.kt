/*
 * Byte cache contract: check space, append chunks, drain everything at once, test emptiness.
 */
package com.bramenia.android.carp.dispatcher

interface Store {

    fun hasEnoughSpace(numOfBytes: Int): Boolean

    fun add(data: ByteArray): Boolean

    fun popAll(): ByteArray?

    fun isEmpty(): Boolean

}
