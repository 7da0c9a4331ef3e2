/*
 * Represents one emoji by its text, its index and an SVG asset path. It hands out its picture as a
 * bitmap from the shared EmojiUtils cache, either synchronously or through a background task that
 * reports back to a listener.
 */
package com.bramenia.android.common.text.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramenia.android.common.util.ApplicationHelper;

import java.nio.charset.Charset;

public class Emoji {
    private final int index;
    private final String data;
    private final String assetPath;
    /**
     * The constructor does not set this; it stays null until setPackName is called.
     */
    private String packName;

    public Emoji(String assetPath, int index, String data) {
        this.assetPath = assetPath;
        this.index = index;
        this.data = data;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Encodes the text as UTF-8 on each call, returning a fresh array.
     */
    public byte[] getData() {
        return data.getBytes(Charset.forName("UTF-8"));
    }

    public String getText() {
        return data;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public Bitmap getBitmap(Context context, int width, int height) {
        return EmojiUtils.getEmojiBitmap(context, assetPath, width, height);
    }

    /**
     * A cache hit calls the listener at once on the calling thread. A miss loads on AsyncTask's
     * thread pool and calls back on the main thread, possibly with null if rendering failed. The
     * cache only hits when width and height match an earlier load.
     */
    public void getBitmapAsync(int width, int height, OnEmojiLoadedListener listener) {
        Bitmap bmp = EmojiUtils.getEmojiBitmapFromCache(assetPath, width, height);
        if (bmp == null) {
            new LoadEmojiWorkerTask(this, width, height, listener)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            if (listener != null) {
                listener.onEmojiLoaded(bmp, index);
            }
        }
    }

    public interface OnEmojiLoadedListener {
        void onEmojiLoaded(Bitmap bitmap, int index);
    }

    private static class LoadEmojiWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        private Emoji emoji;
        private int width;
        private int height;
        private OnEmojiLoadedListener listener;

        LoadEmojiWorkerTask(Emoji emoji, int w, int h, OnEmojiLoadedListener listener) {
            this.emoji = emoji;
            width = w;
            height = h;
            this.listener = listener;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Uses the object from ApplicationHelper.getInstance() as the Context for reading the
            // asset.
            return emoji.getBitmap(ApplicationHelper.getInstance(), width, height);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (listener != null) {
                listener.onEmojiLoaded(bitmap, emoji.getIndex());
            }
        }
    }
}
