/*
 * Folds the name hash and CRC of each non-directory entry into one XOR fingerprint. The result
 * does not depend on entry order.
 */
package com.bramenia.android.common.extension

import java.util.zip.ZipEntry

class ZipXorCrcCalculator: ZipEntryIterationListener {

    var xorCrc = 0L
        private set

    override fun onZipEntry(entry: ZipEntry) {
        if (!entry.isDirectory) {
            xorCrc = xorCrc xor (entry.name.hashCode()).toLong()
            xorCrc = xorCrc xor entry.crc
        }
    }
}
