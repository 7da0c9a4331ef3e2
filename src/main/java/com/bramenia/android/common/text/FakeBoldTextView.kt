/*
 * Every constructor runs the init block after the TextView super constructor, so each instance
 * applies the setFakeBold extension to itself once on creation.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.bramenia.android.common.extension.setFakeBold

class FakeBoldTextView : TextView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setFakeBold()
    }
}
