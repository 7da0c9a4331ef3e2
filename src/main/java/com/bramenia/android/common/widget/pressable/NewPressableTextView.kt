/*
 * A FakeBoldableTextView that shows itself at 30% opacity while disabled and fully opaque while
 * enabled.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import com.bramenia.android.common.widget.text.FakeBoldableTextView

/**
 * 新版按压交互效果的 TextView
 */
class NewPressableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FakeBoldableTextView(context, attrs) {


    companion object {
        private const val ALPHA_DISABLED = 0.30f
        private const val ALPHA_NORMAL = 1f
    }

    /**
     * Alpha is set on every call, so re-enabling restores full opacity; this class changes no
     * alpha on touch.
     */
    override fun setEnabled(enabled: Boolean) {
        // 设置 disable 状态的 alpha 值
        alpha = if (enabled) ALPHA_NORMAL else ALPHA_DISABLED
        super.setEnabled(enabled)
    }
}
