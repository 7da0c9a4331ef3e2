package com.zensazo.android.common.app.util;

import java.io.File;

public class FileUtils {

    /**
     * True when the directory exists afterwards, created with its parents if needed.
     */
    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        // The second isDirectory covers the directory appearing between the first check and
        // mkdirs, which then returns false.
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }

    public static void mkdirIfNeed(File dir) {
        ensureDir(dir);
    }

    public static boolean exist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /**
     * Sum of the lengths of all files below dir.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        // listFiles gives null for a non-directory or an unreadable one, and both count as 0.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            size += child.isDirectory() ? getDirSize(child) : child.length();
        }
        return size;
    }

    public static long getFileLength(File file) {
        return file == null ? 0 : file.length();
    }

    /**
     * Deletes the file or the whole directory tree at path, if it exists.
     */
    public static void rmIfExists(String path) {
        if (exist(path)) {
            rm(new File(path));
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. A deletion that fails
     * is ignored.
     */
    private static void rm(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                rm(child);
            }
        }
        file.delete();
    }
}
