/*
 * Holds a batch of serialized entries either as one concatenated byte array or as a list of
 * separate entry arrays, where each entry is a tag varint, a length varint and the content.
 * Whichever form was not supplied is built on first access and then cached. Each accessor returns
 * null when its source is absent.
 */
package com.bramenia.android.frog.model

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream

import kotlin.sequences.sequence

class FrogPacket {
    private var serializedEntriesCache: List<ByteArray>? = null
    private var dataCache: ByteArray? = null

    constructor(
        data: ByteArray
    ) {
        dataCache = data
    }

    constructor(
        serializedEntries: List<ByteArray>
    ) {
        this.serializedEntriesCache = serializedEntries
    }

    /**
     * The first access merges the entries and caches the result; after that the cached array is
     * returned.
     */
    val data: ByteArray?
        get() {
            var data = dataCache
            if (data == null) {
                data = mergeData()
                dataCache = data
            }
            return data
        }

    private fun mergeData(): ByteArray? {
        val entries = serializedEntriesCache ?: return null
        // An empty entry list yields null, not a zero-length array.
        if (entries.isEmpty()) return null

        // The entries are written back to back with no extra framing, because each already carries
        // its own tag and length; entries of 3 and 5 bytes give an 8-byte array.
        val byteSize = entries.sumOf { it.size }
        val data = ByteArray(byteSize)
        val stream = CodedOutputStream.newInstance(data)
        entries.forEach { entry ->
            stream.writeRawBytes(entry)
        }
        stream.flush()
        return data
    }

    val serializedEntries: List<ByteArray>?
        get() {
            var serializedEntries = serializedEntriesCache
            if (serializedEntries == null) {
                serializedEntries = splitData()
                serializedEntriesCache = serializedEntries
            }
            return serializedEntries
        }

    private fun splitData(): List<ByteArray>? {
        val stream = (dataCache ?: return null)
            .let { data ->
                CodedInputStream.newInstance(data)
            }

        // Each readItem call consumes exactly one entry, so the loop stops when the whole buffer
        // has been read.
        return sequence {
            while (!stream.isAtEnd) {
                yield(stream.readItem())
            }
        }.toList()
    }

    // Reads one tag/length-delimited entry and re-encodes it as a standalone byte array.
    private fun CodedInputStream.readItem(): ByteArray {
        val tag = readRawVarint32()
        val length = readRawVarint32()
        // readRawBytes throws if fewer than length bytes remain, so truncated data fails instead
        // of producing a short entry.
        val content = this.readRawBytes(length)
        // The output is sized exactly to the entry: tag 10 and length 3 take one varint byte each,
        // giving 1 + 1 + 3 = 5 bytes.
        val data = ByteArray(
            CodedOutputStream.computeRawVarint32Size(tag)
                    + CodedOutputStream.computeRawVarint32Size(length)
                    + length
        )

        val newOutputStream = CodedOutputStream.newInstance(data)
        newOutputStream.writeRawVarint32(tag)
        newOutputStream.writeRawVarint32(length)
        newOutputStream.writeRawBytes(content)
        newOutputStream.flush()
        return data
    }
}
