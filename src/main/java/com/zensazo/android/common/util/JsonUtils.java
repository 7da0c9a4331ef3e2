/*
 * Lazily builds one pretty-printing Gson, checking once outside and once inside a lock on the
 * class, and returns that same instance to every caller.
 */
package com.zensazo.android.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    private static final GsonBuilder PRINTER_BUILDER = new GsonBuilder();
    private static Gson printer;

    /**
     * 获取一个以 setPrettyPrinting 创建的printer
     */
    public static Gson getPrinter() {
        if (printer != null) {
            return printer;
        }

        synchronized (JsonUtils.class) {
            if (printer == null) {
                printer = PRINTER_BUILDER.setPrettyPrinting().create();
            }
        }
        return printer;
    }
}
