/*
 * Packs files and directory trees into a zip archive and extracts archives into a directory, with
 * helpers that sum entry or file sizes and fold entry checksums. Zipping sends each file through
 * appendEntry, which recurses into directories and prefixes each child with its parent's entry
 * path. Extraction iterates the ZipFile entries, can report each one to a
 * ZipEntryIterationListener, and passes every entry through resolveEntryFile before writing. The
 * unsafe variants throw on the first failure and leave files already written in place.
 */
@file:JvmName("FileUtils")

package com.bramenia.android.common.extension

import android.util.Log
import com.bramenia.android.common.util.FileUtils
import com.zensazo.android.common.app.util.L
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

private const val TAG = "FileExtensions"

fun File.zipTo(target: File): Boolean {
    return try {
        // A directory becomes a tree of entries rooted at its own name, and closing the stream
        // through use also finishes the archive.
        ZipOutputStream(target.outputStream().buffered()).use { zos ->
            zos.appendEntry("", this@zipTo)
        }
        true
    } catch (e: IOException) {
        Log.e(TAG, "Zip to file error", e)
        false
    }
}

fun Collection<File>.zipTo(target: File): Boolean {
    // Empty input returns false before the target is opened, so no file is created.
    if (isEmpty()) {
        return false
    }
    return try {
        ZipOutputStream(target.outputStream().buffered()).use { zos ->
            forEach { file ->
                zos.appendEntry("", file)
            }
            zos.finish()
        }
        true
    } catch (e: IOException) {
        Log.e(TAG, "Zip to file error", e)
        false
    }
}

private fun ZipOutputStream.appendEntry(parentPath: String, file: File) {
    // parentPath already ends with the separator, so a directory a that holds b.txt yields the
    // entries a/ and then a/b.txt.
    val entryPath = "$parentPath${file.name}"
    if (file.isFile) {
        putNextEntry(ZipEntry(entryPath))
        file.inputStream().buffered().use { input -> input.copyTo(this) }
        closeEntry()
    } else {
        val dirEntryPath = "$entryPath${File.separator}"
        putNextEntry(ZipEntry(dirEntryPath))
        closeEntry()
        // When listFiles returns null, only the directory's own entry is written.
        file.listFiles()?.forEach { child ->
            appendEntry(dirEntryPath, child)
        }
    }
}

/**
 * Wraps unsafeUnzipTo without a listener, turning any exception into a logged false after passing
 * the output path to FileUtils.rmIfExists.
 */
fun File.unzipTo(unzipFilePath: String): Boolean {
    return try {
        unsafeUnzipTo(unzipFilePath)
        true
    } catch (e: Exception) {
        L.e("FileUtils", "Unzip $absolutePath to $unzipFilePath failed.", e)
        FileUtils.rmIfExists(unzipFilePath)
        false
    }
}

@Throws(IOException::class, InterruptedException::class)
fun File.unsafeUnzipTo(unzipFilePath: String, listener: ZipEntryIterationListener? = null) {
    ZipFile(this)
            .use { zipFile ->
                zipFile.entries().iterator().forEach { entry ->
                    listener?.onZipEntry(entry)
                    // The listener sees each entry before it is written, in archive order, even if
                    // writing that entry then fails.
                    unzipEntry(zipFile, entry, unzipFilePath)
                }
            }
}

@Throws(IOException::class)
private fun resolveEntryFile(outputDir: String, entry: ZipEntry): File {
    val file = File(outputDir, entry.name)
    // Canonical paths resolve .. and symbolic links, so an entry named ../x lands outside
    // outputDir and fails the check below.
    val basePath = File(outputDir, "").canonicalPath
    // The trailing separator keeps a sibling such as /out2 from passing as inside /out.
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    val path = file.canonicalPath
    if (path != basePath && !path.startsWith(prefix)) {
        throw ZipException("Entry is outside of the target dir: ${entry.name}")
    }
    return file
}

@Throws(IOException::class, InterruptedException::class)
private fun unzipEntry(zipfile: ZipFile, entry: ZipEntry, outputDir: String) {
    if (entry.isDirectory) {
        FileUtils.mkdirs(resolveEntryFile(outputDir, entry))
        return
    }

    val file = resolveEntryFile(outputDir, entry)
    // Archives need not list a directory entry before its files, so missing parents are created
    // here.
    if (!file.parentFile.exists()) {
        FileUtils.mkdirs(file.parentFile)
    }

    val zin = zipfile.getInputStream(entry)
    zin.buffered().use { inIs ->
        FileOutputStream(file).buffered().use { outIs ->
            inIs.copyTo(outIs, bufferSize = 4 * 1024)
        }
    }
}

/**
 * 解压[File]到[unzipFilePath]
 *
 * - 文件夹始终会被解压；文件只会在不存在时解压或文件大小和ZipEntry的大小不同时解压，
 * - 同[unsafeUnzipTo]一样，本方法不保证原子性，并且不会捕获异常，若抛异常需要外部捕获。
 */
@Throws(IOException::class, InterruptedException::class)
fun File.unsafeUnzipToIfEntryNotExists(unzipFilePath: String, listener: ZipEntryIterationListener? = null): List<String> {
    val unzipEntries = arrayListOf<String>()
    ZipFile(this)
            .use { zipFile ->
                zipFile.entries().iterator().forEach { entry ->
                    listener?.onZipEntry(entry)
                    // Only files actually written are returned, and directory entries always
                    // report false.
                    if (unzipEntryIfNotExists(zipFile, entry, unzipFilePath)) {
                        unzipEntries.add(entry.name)
                    }
                }
            }
    return unzipEntries
}

@Throws(IOException::class, InterruptedException::class)
private fun unzipEntryIfNotExists(zipfile: ZipFile, entry: ZipEntry, outputDir: String): Boolean {
    if (entry.isDirectory) {
        FileUtils.mkdirs(resolveEntryFile(outputDir, entry))
        return false
    }

    val file = resolveEntryFile(outputDir, entry)
    FileUtils.mkdirs(file.parentFile)
    // Only the file size is compared, not the content: a file of the same length but with
    // different bytes is kept.
    if (!file.exists() || file.length() != entry.size) {
        val zin = zipfile.getInputStream(entry)
        zin.buffered().use { inIs ->
            FileOutputStream(file).buffered().use { outIs ->
                inIs.copyTo(outIs, bufferSize = 4 * 1024)
            }
        }
        return true
    } else {
        return false
    }
}

/**
 * 获取zip文件真实尺寸，即所有entry大小之和
 */
@Throws(IOException::class)
fun File.calculateZipEntrySize(): Long {
    ZipFile(this)
            .use { zipFile ->
                var zipSize = 0L
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    // Adds each entry's uncompressed size, not the size of the archive on disk.
                    zipSize +=  entries.nextElement().size
                }
                return zipSize
            }
}

/**
 * 获取文件真实尺寸
 *
 * 若文件为目录，返回目录所有文件大小之和；
 * 若文件为单个文件，返回该文件本身大小。
 */
@Throws(SecurityException::class)
fun File.calculateFileSize(): Long {
    if (isDirectory){
        return FileUtils.getDirSize(this)
    }else{
        return FileUtils.getFileLength(this)
    }
}

/**
 * 计算zip文件的异或校验码
 */
@Throws(IOException::class, ZipException::class)
fun File.calculateZipXorCrc(): Long {
    val crcCalculator = ZipXorCrcCalculator()
    ZipFile(this)
            .use { zipFile ->
                zipFile.entries().iterator().forEach { entry ->
                    crcCalculator.onZipEntry(entry)
                }
            }

    return crcCalculator.xorCrc
}
