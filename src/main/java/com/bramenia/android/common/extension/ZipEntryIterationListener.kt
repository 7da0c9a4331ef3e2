/*
 * Callback that receives ZipEntry objects while an archive is iterated.
 */
package com.bramenia.android.common.extension

import java.util.zip.ZipEntry

interface ZipEntryIterationListener {
    fun onZipEntry(entry: ZipEntry)
}
