/*
 * Tracks a press on a TouchableSpan inside a TextView. On down it marks the span under the finger
 * as pressed and selects its range. On move it drops the press once the finger leaves that span.
 * On release it clears the press and lets LinkMovementMethod handle the click. The one shared
 * instance holds the pressed span between events, and getPressedSpan maps each touch point to a
 * character offset.
 */
package com.bramenia.android.common.text.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 处理 TouchableSpan 的点击.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    private TouchableSpan pressedSpan;

    private static LinkTouchMovementMethod instance;
    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    private LinkTouchMovementMethod() {
        super();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = getPressedSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            // Moving within the same span keeps the press; moving onto any other span, or onto no
            // span, cancels it.
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Up, cancel and every other action end here; the superclass sees the event only while
            // a span is still pressed, and on ACTION_UP it clicks the span at that point.
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Every event is reported as handled, including touches that hit no span.
        return true;
    }

    private TouchableSpan getPressedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates into layout coordinates by removing padding and adding the
        // scroll offset, so scrolled text maps to the right line.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        // A zero-length range returns the spans covering that offset; when several overlap, the
        // first one returned wins.
        TouchableSpan[] link = buffer.getSpans(offset, offset, TouchableSpan.class);
        return link.length > 0 ? link[0] : null;
    }
}
