package com.vallenix.megrez.parent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image helpers for WeChat shares: downloads a picture off the main thread and turns a bitmap into
 * thumbnail bytes.
 */
public class Image {
    /** WeChat refuses a thumbnail of 64 KB or more. */
    private static final int MAX_THUMB_BYTES = 64 * 1024;
    /**
     * Longest side of the thumbnail, in pixels. Smaller bitmaps are never scaled up.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * A cached pool gives each download an idle or new thread, so callbacks never run on the
     * caller's thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface ImageDownloadCallback {
        void onImageDownloaded(Bitmap bitmap);

        void onError(Exception e);
    }

    /** Calls back on a worker thread, with the bitmap or with the error. */
    public static void downloadImage(String url, ImageDownloadCallback callback) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                int code = connection.getResponseCode();
                // Any code but 200 goes to onError without being decoded.
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                Bitmap bitmap;
                try (InputStream input = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
                // decodeStream gives null for data it cannot decode, and that is reported as an
                // error too.
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                callback.onImageDownloaded(bitmap);
            } catch (Exception e) {
                callback.onError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    /** Scales the bitmap to a thumbnail and compresses it under WeChat's limit. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // Example: 600x300 gives scale 0.25 and a 150x75 thumbnail, while 100x80 keeps scale 1 and
        // its size.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bmp.getWidth(), bmp.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
                Math.max(1, Math.round(bmp.getHeight() * scale)), true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        // Tries qualities 90, 70, 50, 30 and 10, and stops at the first result under 64 KB. If
        // quality 10 is still too big, those bytes are returned anyway.
        do {
            output.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 20;
        } while (output.size() >= MAX_THUMB_BYTES && quality > 0);
        // createScaledBitmap may hand back the source itself when the size is unchanged. Recycling
        // it then would destroy a bitmap the caller kept when needRecycle is false.
        if (thumb != bmp) {
            thumb.recycle();
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
