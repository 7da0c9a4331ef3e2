/*
 * Manages files in the app's cache directory and deletes, renames and creates files and
 * directories with fallbacks. The cache directory is chosen once, when the class loads: the
 * external cache directory if one exists, otherwise the internal files directory. Both deletion
 * routines first rename the target to its path plus the current milliseconds and then remove it.
 * The throwing methods fall back to java.nio.file on API 26 and above, and to running rm, mv or
 * mkdir processes below that, judging success by whether the path exists afterwards. The
 * boolean-returning methods make one attempt and report failure without any fallback.
 */
package com.bramenia.android.common.util;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zensazo.android.common.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 提供文件操作帮助，如新建临时文件等
 */
public class FileUtils extends com.zensazo.android.common.app.util.FileUtils {


    /**
     * The constant's name becomes the prefix of temp file names, such as IMG-1700000000000.tmp.
     */
    public enum FileType {
        IMG, //图片
        AUDIO, //音频
        VIDEO, //视频
        FILE // 文件
    }


    private static final String TAG = "FileUtils";
    /**
     * Evaluated once during class initialization, so a later change in external storage
     * availability is not picked up.
     */
    private static File cacheDir = ApplicationHelper.getInstance().getExternalCacheDir() != null ?
            (ApplicationHelper.getInstance().getExternalCacheDir()) :
            (ApplicationHelper.getInstance().getFilesDir());
    private static String pathDiv = "/";

    /**
     * 生成一个指定类型的临时文件路径
     */
    public static File getTempFile(FileType type) {
        // Only builds a path from the type and the current time. It neither creates the file nor
        // ensures the directory exists, and two calls in the same millisecond with the same type
        // produce the same name.
        return new File(cacheDir, (type.toString() + "-" + System.currentTimeMillis() + ".tmp"));
    }

    public static String getCacheFilePath(String cacheFileName) {
        // An empty string is returned when ensureDir reports failure.
        if (!ensureDir(cacheDir)) {
            return "";
        }
        return cacheDir.getAbsolutePath() + pathDiv + cacheFileName;
    }

    public static boolean isCacheFileExist(String cacheFileName) {
        return new File(getCacheFilePath(cacheFileName)).exists();
    }

    /**
     * Writes only when createNewFile actually creates the file, so an existing file with the same
     * name is left untouched. If writing fails after creation, the partly written file is deleted.
     */
    public static void createCacheFile(byte[] content, String cacheFileName) {
        if (!ensureDir(cacheDir)) {
            return;
        }
        File cacheFile = new File(cacheDir, cacheFileName);
        boolean created = false;
        try {
            if (cacheFile.createNewFile()) {
                created = true;
                FileOutputStream out = new FileOutputStream(cacheFile);
                out.write(content);
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "create file error" + e);
            if (created) {
                cacheFile.delete();
            }
        }
    }

    /**
     * 判断是否可以读写SDCard
     */
    public static boolean isExternalStorageWritable() {

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        Log.e(TAG, "ExternalStorage not mounted");
        return false;
    }

    /**
     * An empty or null path is treated as already removed and returns true.
     */
    public static boolean removeIfExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        return removeIfExists(new File(path));
    }

    /**
     * 先递归删除子文件，再将文件重命名后删除
     */
    public static boolean removeIfExists(File oldFile) {
        // Missing or null files count as success. Children are removed depth first, and the first
        // child that fails stops the walk and returns false.
        boolean success = true;

        if (oldFile != null && oldFile.exists()) {
            if (oldFile.isDirectory()) {
                File[] children = oldFile.listFiles();
                if (children != null) {
                    for (File c : children) {
                        if (!removeIfExists(c)) {
                            success = false;
                            return success;
                        }
                    }
                }
            }

            // Renaming first moves the entry off its original name, so that name is free even if
            // the delete that follows fails.
            File newFile = new File(oldFile.getAbsolutePath() + System.currentTimeMillis());
            success = oldFile.renameTo(newFile) && newFile.delete();
        }

        return success;
    }

    /**
     * 使用 shell 命令删除文件，当 Java API 执行失败时使用
     */
    private static void deleteByShell(File oldFile) throws IOException, InterruptedException {
        String removeCommand = "rm";
        String path = oldFile.getAbsolutePath();
        String[] shellArgs = {removeCommand, "-r", path};
        Process removeProcess = Runtime.getRuntime().exec(shellArgs);
        int exitValue = removeProcess.waitFor();
        if (oldFile.exists()) {
            String errorStream = IoUtils.toString(removeProcess.getErrorStream());
            throw new IOException(String.format("Can not delete %s by shell, code: %s, error: %s",
                    path, exitValue, errorStream));
        }
    }

    /**
     * 先将文件重命名再删除，删除失败时改用 NIO 或 shell 命令
     */
    public static void delete(File oldFile) throws IOException, InterruptedException {
        // A missing file returns silently. A failed rename propagates as an IOException before any
        // delete is attempted.
        if (!oldFile.exists()) {
            return;
        }
        File newFile = new File(oldFile.getAbsolutePath() + System.currentTimeMillis());
        rename(oldFile, newFile);
        if (!newFile.delete()) {
            String path = newFile.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Files.delete throws rather than returning false, including for a non-empty
                // directory.
                Files.delete(Paths.get(path));
            } else {
                deleteByShell(newFile);
            }
        }
    }

    /**
     * 递归删除一个文件夹，如果文件夹包含很多文件，可能为阻塞操作
     */
    public static void deleteRecursively(File root) throws IOException, InterruptedException {
        // Children are deleted first, so each directory is empty by the time delete is called on
        // it. The first exception aborts the rest of the walk.
        if (root.isDirectory()) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File c : children) {
                    deleteRecursively(c);
                }
            }
        }
        delete(root);
    }

    public static void rename(File oldFile, File newFile) throws IOException, InterruptedException {
        if (!oldFile.renameTo(newFile)) {
            String oldPath = oldFile.getAbsolutePath();
            String newPath = newFile.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Files.move is called without a replace option, so it throws if the target
                // already exists.
                Files.move(Paths.get(oldPath), Paths.get(newPath));
            } else {
                String moveCommand = "mv";
                String[] shellArgs = {moveCommand, oldPath, newPath};
                Process moveProcess = Runtime.getRuntime().exec(shellArgs);
                int exitValue = moveProcess.waitFor();
                // Success of the mv fallback is judged only by whether the target now exists.
                if (!newFile.exists()) {
                    String errorStream = IoUtils.toString(moveProcess.getErrorStream());
                    throw new IOException(String.format("Can not rename %s to %s by shell, code: %s, error: %s",
                            oldPath, newPath, exitValue, errorStream));
                }
            }
        }
    }

    /**
     * Makes a single renameTo attempt with no fallback, after rejecting an empty target path or a
     * source that exist reports missing.
     */
    public static boolean rename(String oldPath, String newPath) {
        if (TextUtils.isEmpty(newPath)) {
            return false;
        }
        if (!exist(oldPath)) {
            return false;
        }
        return (new File(oldPath)).renameTo(new File(newPath));
    }

    /**
     * 创建一个文件夹，失败时改用 NIO 或 shell 命令，可能为阻塞操作
     */
    public static void mkdirs(File dir) throws IOException, InterruptedException {
        if (dir.exists()) {
            return;
        }
        String path = dir.getAbsolutePath();
        if (!dir.mkdirs()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.createDirectories(Paths.get(path));
            } else {
                String mkdirCommand = "mkdir";
                String[] shellArgs = {mkdirCommand, "-p", path};
                Process mkdirProcess = Runtime.getRuntime().exec(shellArgs);
                int exitValue = mkdirProcess.waitFor();
                boolean exist = dir.exists();
                if (!exist) {
                    String errorStream = IoUtils.toString(mkdirProcess.getErrorStream());

                    String statCommand = "stat";
                    // On failure, the parent directory's octal permission and name are captured
                    // and added to the exception message.
                    String[] statArgs = {statCommand, "-c", "%a %n", dir.getParent()};
                    Process process = Runtime.getRuntime().exec(statArgs);
                    String permission = IoUtils.toString(process.getInputStream());

                    throw new IOException(String.format("Can not create dir %s by shell, code: %s, error: %s, permission: %s",
                            path, exitValue, errorStream, permission));
                }
            }
        }
    }
}
