/*
 * Resolves app storage directories and memoizes them, walking a fixed fallback chain when the
 * preferred directory cannot be created. getCacheDir and getFilesDir pass their external directory
 * to getRootDirOrFallback and keep the result in a field, so later calls skip the disk checks.
 * createCacheDir turns the resulting IOException into null. A product root path, made of the
 * external storage path plus a product-specific folder name, is memoized separately, and
 * createProductDataDir builds subfolders under it.
 */
package com.bramenia.android.common.helper

import android.os.Environment
import com.bramenia.android.common.model.ProductType
import com.bramenia.android.common.util.ApplicationHelper
import com.bramenia.android.common.util.FileUtils
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

object DiskDirHelper {
    /**
     * Set on the first call to getProductCacheRoot and reused afterwards. A null or empty value
     * makes that method rebuild the path.
     */
    private var productCacheRoot: String? = null
    private var cacheDir: File? = null
    private var filesDir: File? = null
    @Deprecated("")
    private val DEPRECATED_CACHE_ROOTS = arrayOf(
        "/sdcard/android/data/com.vallenix.tutor/cache/",
        "/mnt/sdcard/android/data/com.vallenix.tutor/cache/",
        "/sdcard2/android/data/com.vallenix.tutor/cache/",
        "/mnt/sdcard2/android/data/com.vallenix.tutor/cache/",
        "/udisk/android/data/com.vallenix.tutor/cache/",
        "/mnt/udisk/android/data/com.vallenix.tutor/cache/"
    )

    @JvmStatic
    @Throws(IOException::class)
    fun getCacheDir(): File {
        // Only a successful result is stored, so a call that throws leaves the field null and the
        // next call retries the whole fallback chain.
        return cacheDir ?: getRootDirOrFallback(ApplicationHelper.getInstance().externalCacheDir).also {
            cacheDir = it
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getFilesDir(): File {
        return filesDir ?: getRootDirOrFallback(ApplicationHelper.getInstance().getExternalFilesDir(null)).also {
            filesDir = it
        }
    }

    /**
     * Returns the first directory that can be created: [rootDir], then the deprecated cache roots,
     * then the app's internal files dir.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getRootDirOrFallback(rootDir: File?): File {
        val dirs = sequence {
            yield(rootDir)
            yieldAll(DEPRECATED_CACHE_ROOTS.map { File(it) })
            yield(ApplicationHelper.getInstance().filesDir)
        }

        // The sequence is lazy, so later candidates, including the internal files dir, are only
        // built when every earlier one is null or fails ensureDir.
        val dir = dirs.firstOrNull { it != null && FileUtils.ensureDir(it) }
        // Throws when no candidate passed ensureDir, or when the chosen one no longer exists by
        // this check.
        if (dir == null || !dir.exists()) throw IOException("create cache dir failed : $dir")
        return dir
    }

    @Throws(IOException::class)
    fun createProductDataDir(dirName: String): File {
        val file = File(getProductCacheRoot(), dirName)
        if (!FileUtils.ensureDir(file)) {
            throw IOException("failToCreateDir:$file")
        }
        return file
    }

    @JvmStatic
    fun getProductCacheRoot(): String {
        if (!productCacheRoot.isNullOrEmpty()) return productCacheRoot!!
        // Gives e.g. "/sdcard" + "/zensazo" = "/sdcard/zensazo" for the ape product.
        val root = getDefaultExternalStorageRootPath() + getProductCachePathName()
        this.productCacheRoot = root
        return root
    }

    private fun getDefaultExternalStorageRootPath(): String {
        var path: String? = null
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        if (externalStorageDirectory != null) {
            path = externalStorageDirectory.absolutePath
        }
        // Falls back to "/sdcard" when Environment gives no directory.
        if (path == null) {
            path = "/sdcard"
        }
        return path
    }

    @JvmStatic
    fun getProductCachePathName(): String {
        // Any product other than ape or solar, including one ProductType.of cannot map, shares
        // "/bramenia".
        return when (ProductType.of(ApplicationHelper.getHostProductId())) {
            ProductType.ape -> "/zensazo"
            ProductType.solar -> "/yuansouti"
            else -> "/bramenia"
        }
    }

    @JvmStatic
    fun createCacheDir(dirName: String?): File? {
        val dir = try {
            getCacheDir()
        } catch (e: IOException) {
            return null
        } ?: return null

        val cacheDir = File(dir, dirName)
        // Unlike createProductDataDir, this calls mkdirs directly and returns null on failure
        // instead of throwing.
        if (cacheDir.exists() || cacheDir.mkdirs()) return cacheDir
        return null
    }
}
