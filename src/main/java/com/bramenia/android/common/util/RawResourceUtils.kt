/*
 * Copies a raw resource into a "raw" folder under the app's files directory and returns the copy's
 * absolute path.
 */
package com.bramenia.android.common.util

import androidx.annotation.RawRes
import com.bramenia.android.common.helper.DiskDirHelper
import java.io.File
import java.io.IOException

object RawResourceUtils {

    private const val RAW_DIR_NAME = "raw"
    private const val RAW_TYPE_MP3 = "mp3"

    @Throws(IOException::class)
    fun getRawMp3Path(@RawRes rawId: Int): String {
        val rawDir = createFilesDir(RAW_DIR_NAME)
        // The name comes from the resource entry, e.g. entry beep becomes raw/beep.mp3, so one id
        // maps to one path.
        val rawFile = File(rawDir, "${ResUtils.getResourceEntryName(rawId)}.$RAW_TYPE_MP3")

        // 将 raw 资源复制到本地文件
        ResUtils.copyRawResourceToLocalFile(rawId, rawFile)
        return rawFile.absolutePath
    }

    @Throws(IOException::class)
    fun createFilesDir(dirName: String): File {
        val filePath = DiskDirHelper.getFilesDir()
        val rawDir = File(filePath, dirName)
        // A failed ensureDir ends the call with an IOException naming the directory.
        if (!FileUtils.ensureDir(rawDir)) {
            throw IOException("failToCreateDir:$rawDir")
        }
        return rawDir
    }
}
