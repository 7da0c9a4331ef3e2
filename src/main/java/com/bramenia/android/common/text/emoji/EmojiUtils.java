/*
 * Renders SVG emoji assets into bitmaps with the AndroidSVG library and caches them per asset path
 * and requested size. It also converts between bracketed sticker text and Emoji objects by asking
 * each pack in turn.
 */
package com.bramenia.android.common.text.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.LruCache;

import com.caverock.androidsvg.SVG;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {
    private static final int MAX_CACHE_SIZE = 100;
    private static final Pattern STICKER_EMOJI_PATTERN = Pattern.compile("^\\[(.+?)\\]$");

    /**
     * LruCache with default sizing counts each entry as one, so at most 100 bitmaps are kept.
     */
    private static LruCache<String, Bitmap> cachedEmojis = new LruCache<>(MAX_CACHE_SIZE);

    private static String buildCacheKey(String assetPath, float w, float h) {
        // Floats keep their decimal form, so a.svg at 32 by 32 gives a.svg-W32.0-H32.0; passing 0
        // for a size makes a key separate from the one for the resolved size.
        return assetPath + "-W" + w + "-H" + h;
    }

    public static Bitmap getEmojiBitmapFromCache(String assetPath, float w, float h) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }

        String key = buildCacheKey(assetPath, w, h);
        Bitmap bmp = cachedEmojis.get(key);
        // Recycled bitmaps still in the cache count as misses and are replaced on the next load.
        if (bmp != null && !bmp.isRecycled()) {
            return bmp;
        }
        return null;
    }

    public static Bitmap getEmojiBitmap(Context context, String assetPath, float w, float h) {
        Bitmap bmp = getEmojiBitmapFromCache(assetPath, w, h);
        if (bmp == null) {
            bmp = svg2Bitmap(context, assetPath, w, h);
            if (bmp != null) {
                String key = buildCacheKey(assetPath, w, h);
                cachedEmojis.put(key, bmp);
            }
        }

        return bmp;
    }

    private static Bitmap svg2Bitmap(Context context, String assetPath, float w, float h) {
        try {
            SVG svg = SVG.getFromAsset(context.getAssets(), assetPath);
            // A zero dimension is derived from the SVG's aspect ratio: height 48 for a 24 by 12
            // document gives width 48 / 12 * 24 = 96; if both are zero, the document size is kept.
            if(w == 0 || h == 0) {
                float emojiW = svg.getDocumentWidth();
                float emojiH = svg.getDocumentHeight();
                if(w == 0 && h == 0) {
                    w = emojiW;
                    h = emojiH;
                } else if(w == 0) {
                    w = h / emojiH * emojiW;
                } else {
                    h = w / emojiW * emojiH;
                }
            }

            svg.setDocumentWidth(w);
            svg.setDocumentHeight(h);

            // The int cast truncates fractional sizes, so 30.7 becomes 30 pixels.
            Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            canvas.drawARGB(0, 255, 255, 255);
            svg.renderToCanvas(canvas);
            return bitmap;
        } catch (Exception e) {
            Log.e("svg", "svg2Bitmap failed", e);
        }

        // Failures are logged and give null, which getEmojiBitmap does not cache, so a later call
        // tries again.
        return null;
    }

    public static Emoji parseStickerEmojiFromText(String text, List<EmojiPack> packList) {
        // Only a whole string in brackets matches: [smile] passes smile to the packs and the first
        // non-null result wins, while [a]b or [] gives null.
        Matcher m = STICKER_EMOJI_PATTERN.matcher(text);
        if (m.find()) {
            String txt = m.group(1);

            if (packList != null && packList.size() > 0) {
                for (EmojiPack pack : packList) {
                    Emoji emoji = pack.convertFromText(txt);
                    if (emoji != null) {
                        return emoji;
                    }
                }
            }
        }
        return null;
    }

    public static String wrapEmojiText(Emoji emoji) {
        return "[" + emoji.getText() + "]";
    }
}
