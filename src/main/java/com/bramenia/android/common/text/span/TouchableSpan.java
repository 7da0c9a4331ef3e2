/*
 * Clickable text span that drops the underline and swaps its text and background colours according
 * to a pressed flag. LinkTouchMovementMethod sets that flag during a touch, and subclasses supply
 * onClick.
 */
package com.bramenia.android.common.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class TouchableSpan extends ClickableSpan {
    private boolean isPressed;
    private int pressedBackgroundColor;
    private int normalTextColor;
    private int pressedTextColor;

    public TouchableSpan(int pressedBackgroundColor,
                         int normalTextColor,
                         int pressedTextColor) {
        this.pressedBackgroundColor = pressedBackgroundColor;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(isPressed ? pressedTextColor : normalTextColor);
        // A background colour of 0 is fully transparent, so unpressed text shows no highlight.
        ds.bgColor = isPressed ? pressedBackgroundColor : 0;
        ds.setUnderlineText(false);
    }
}
