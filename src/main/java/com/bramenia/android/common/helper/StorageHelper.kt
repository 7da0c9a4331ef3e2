/*
 * Resolves app-specific storage directories on Android. The four getters take the external or
 * internal files or cache directory from the application context, and can add a named subdirectory
 * that createStorageFile creates. getStorageFilePath picks one getter by an integer type and
 * returns its absolute path. The name helpers choose default directory and cache names from the
 * product id.
 */
package com.bramenia.android.common.helper

import android.os.Build
import com.bramenia.android.common.model.ProductType
import com.bramenia.android.common.util.ApplicationHelper
import java.io.File

object StorageHelper {

    private const val DEFAULT_DIR_FILE_NAME = "bramenia"
    private const val DEFAULT_CACHE_FILE_NAME = "bramenia"
    /**
     * Returned by getStorageFilePath whenever no directory could be resolved.
     */
    private const val DEFAULT_SDCARD_PATH = "/sdcard"

    /**
     * Type codes for getStorageFilePath; since they are private, outside callers must pass the raw
     * numbers 1 to 4 or rely on the default.
     */
    private const val FILE_TYPE_EXT_DIR = 1
    private const val FILE_TYPE_EXT_CACHE = 2
    private const val FILE_TYPE_INT_DIR = 3
    private const val FILE_TYPE_INT_CACHE = 4

    /**
     * SDK_INT above P (28) means API 29 or later, so Android Q itself counts.
     */
    fun isOverAndroidQ() = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

    fun getRootFileName(dirName: String? = null): String {
        var fileName = dirName
        // A caller-given name, even an empty one, is used as is; only null falls back to the
        // product's default, and unknown products get DEFAULT_DIR_FILE_NAME.
        if (fileName == null) {
            val id = ApplicationHelper.getProductId()
            fileName = when (id) {
                ProductType.tethys.productId -> "tethysPhone"
                ProductType.tethysPad.productId -> "tethysPad"
                ProductType.ape.productId -> "zensazo"
                ProductType.solar.productId -> "yuansouti"
                else -> DEFAULT_DIR_FILE_NAME
            }
        }

        return fileName
    }

    fun getCacheFileName(cacheName: String? = null): String {
        var name = cacheName
        if (name == null) {
            val id = ApplicationHelper.getProductId()
            // Same lookup as getRootFileName, but two of the products use one name for both root
            // and cache.
            name = when (id) {
                ProductType.tethys.productId -> "tethysCache"
                ProductType.tethysPad.productId -> "tethysPadCache"
                ProductType.ape.productId -> "zensazo"
                ProductType.solar.productId -> "yuansouti"
                else -> DEFAULT_CACHE_FILE_NAME
            }
        }

        return name
    }

    private fun createStorageFile(file: File?): File? {
        return if (file?.exists() == true) {
            file
        } else {
            // The mkdirs result is ignored, so the File is returned whether or not the directory
            // now exists; a null file stays null.
            file?.mkdirs()

            file
        }
    }

    /**
     * 获取外部存储文件
     */
    fun getExternalStorageDirFile( dirType: String? = null, dirName: String? = null): File? {
        return if (dirName == null) {
             // Without a subdirectory the system directory is returned as is, and it may be null
             // when external storage is unavailable.
             ApplicationHelper.getInstance().getExternalFilesDir(dirType)
        } else {
            val file = File(ApplicationHelper.getInstance().getExternalFilesDir(dirType), dirName)
            createStorageFile(file)
        }
    }

    fun getExternalStorageCacheFile(cacheName: String? = null): File? {
        return if (cacheName == null) {
            ApplicationHelper.getInstance().externalCacheDir
        } else {
            createStorageFile(File(ApplicationHelper.getInstance().externalCacheDir, cacheName))
        }
    }

    fun getInternalStorageDirFile(dirName: String? = null): File? {
        return if (dirName == null) {
            ApplicationHelper.getInstance().filesDir
        } else {
            val file = File(ApplicationHelper.getInstance().filesDir, dirName)
            createStorageFile(file)
        }
    }

    fun getInternalStorageCacheFile(cacheName: String? = null): File? {
        return if (cacheName == null) {
            ApplicationHelper.getInstance().cacheDir
        } else {
            createStorageFile(File(ApplicationHelper.getInstance().cacheDir, cacheName))
        }
    }

    /**
     * dirType only matters for FILE_TYPE_EXT_DIR; fileName names the subdirectory created under
     * the chosen root, e.g. (4, null, "img") yields cacheDir/img, created if missing.
     */
    fun getStorageFilePath(fileType: Int = FILE_TYPE_EXT_DIR, dirType: String? = null, fileName: String? = null): String {
        val file = when (fileType) {
            FILE_TYPE_EXT_DIR -> {
                getExternalStorageDirFile(dirType, fileName)
            }
            FILE_TYPE_EXT_CACHE -> {
                getExternalStorageCacheFile(fileName)
            }
            FILE_TYPE_INT_DIR -> {
                getInternalStorageDirFile(fileName)
            }
            FILE_TYPE_INT_CACHE -> {
                getInternalStorageCacheFile(fileName)
            }
            else -> {
                null
            }
        }

        // Unknown type codes and null directories both end up as the default sdcard path.
        return file?.absolutePath ?: DEFAULT_SDCARD_PATH
    }
}
