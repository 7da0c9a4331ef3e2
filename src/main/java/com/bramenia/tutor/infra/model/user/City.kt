/*
 * Holds a city's name and area code, with helpers for a fallback display name and a validity
 * check; equality and hashing use adCode alone.
 */
package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.android.common.util.ResUtils
import com.bramenia.tutor.model.R

data class City(val name: String = "", val adCode: String = "") : BaseData() {

    companion object {

        const val EMPTY_CITY_ADCODE = ""

        @JvmStatic
        fun defaultCityName(): String = ResUtils.getString(R.string.tutor_none_city_name)

        @JvmStatic
        fun isValid(city: City?): Boolean = city != null && city.adCode.isNotEmpty()
    }

    // Cities are identified by their area code only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as City

        if (adCode != other.adCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only adCode to stay consistent with equals.
        return adCode.hashCode()
    }
}
