/*
 * Models one region node with nested child regions; toCity keeps only the name and adCode.
 */
package com.bramenia.tutor.model.common.address

import android.text.TextUtils
import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.infra.model.user.City

/**
 * 行政区树结构。
 */
data class RegionTree(
        var name: String = "",
        val pinyin: String = "",
        val adCode: String = "",
        val children: MutableList<RegionTree> = mutableListOf(),
) : BaseData() {

    fun toCity(): City {
        return City(name, adCode)
    }

    /**
     * Uppercases the first pinyin character, so "beijing" gives "B"; empty pinyin gives null.
     */
    fun getFirstLetter(): String? {
        return if (!TextUtils.isEmpty(pinyin)) {
            pinyin[0].uppercaseChar().toString()
        } else {
            null
        }
    }
}
