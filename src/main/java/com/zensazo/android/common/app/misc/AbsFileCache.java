/*
 * Disk cache base that maps a URL to a file under a named subdirectory of the DeviceUtils store
 * directory; subclasses supply the subdirectory name and the URL-to-name rule, and paths,
 * existence and size are recomputed from disk on each call.
 */
package com.zensazo.android.common.app.misc;

import com.zensazo.android.common.app.util.DeviceUtils;
import com.zensazo.android.common.app.util.FileUtils;

import java.io.File;

public abstract class AbsFileCache {

    /**
     * subDirName runs here before subclass field initializers, so it must not depend on instance
     * fields.
     */
    protected AbsFileCache() {
        FileUtils.mkdirIfNeed(getRootDir());
        FileUtils.mkdirIfNeed(getSubDir());
    }

    protected abstract String subDirName();


    public File getSubDir() {
        return new File(getRootDir(), subDirName());
    }

    private File getRootDir() {
        return DeviceUtils.getStoreDir();
    }

    public long size() {
        return FileUtils.getDirSize(getSubDir());
    }

    public boolean isFileExist(String url) {
        return urlToFile(url).exists();
    }

    public File urlToFile(String url) {
        return new File(getSubDir(), urlToFileName(url));
    }

    protected abstract String urlToFileName(String url);

}
