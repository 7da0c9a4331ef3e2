package com.bramenia.android.common.util

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Resources of the running application.
 */
object ResUtils {

    /**
     * JvmStatic lets Java call ResUtils.getColor(...) without INSTANCE; every method here reads
     * through the Application set by init.
     */
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ApplicationHelper.getInstance(), id)

    @JvmStatic
    fun getString(@StringRes id: Int): String = ApplicationHelper.getInstance().getString(id)

    /**
     * Rounded to whole pixels; a nonzero size never rounds down to 0.
     */
    @JvmStatic
    fun getDimenPx(@DimenRes id: Int): Int = ApplicationHelper.getInstance().resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getResourceEntryName(id: Int): String = ApplicationHelper.getInstance().resources.getResourceEntryName(id)

    /**
     * Copies the raw resource into [file], replacing what it held.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyRawResourceToLocalFile(@RawRes id: Int, file: File) {
        // FileOutputStream truncates the file first; use closes both streams even when the copy
        // throws, and the IOException still reaches the caller.
        ApplicationHelper.getInstance().resources.openRawResource(id).use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
    }
}
