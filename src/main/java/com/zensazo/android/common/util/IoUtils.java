package com.zensazo.android.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IoUtils {

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String toString(InputStream in) throws IOException {
        // Closes the caller's stream even when reading fails. Bytes are decoded only at the end,
        // so a multibyte character split across reads stays whole.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
