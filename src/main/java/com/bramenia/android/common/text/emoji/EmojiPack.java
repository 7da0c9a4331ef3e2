/*
 * Describes a named pack of emojis, indexed in full and as displayed, with lookup by text and a
 * cover image.
 */
package com.bramenia.android.common.text.emoji;

import android.graphics.Bitmap;

public interface EmojiPack {
    public String getName();

    public int getCount();

    public int getDisplayedCount();

    public Emoji getEmojiAt(int index);

    public Emoji getDisplayedEmojiAt(int index);

    Emoji convertFromText(String text);

    Bitmap getCoverBitmap();
}
