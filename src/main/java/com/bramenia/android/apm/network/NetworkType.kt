/*
 * Maps a network description to a connection kind, with UNKNOWN for any unrecognized text, and
 * reduces it to the value used in QoE reports, where all cellular generations become "cellular".
 */
package com.bramenia.android.apm.network

enum class NetworkType(val desc: String) {

    UNKNOWN("unknown"),

    OFFLINE("offline"),

    WIFI("wifi"),

    CELLULAR_2G("2G"),

    CELLULAR_3G("3G"),

    CELLULAR_4G("4G"),

    CELLULAR_5G("5G"),

    ETHERNET("ethernet"),

    ;

    fun toQoeValue(): String {
        return when(this){
            UNKNOWN,
            OFFLINE,
            WIFI,
            ETHERNET -> this.desc
            CELLULAR_2G,
            CELLULAR_3G,
            CELLULAR_4G,
            CELLULAR_5G -> "cellular"
        }
    }

    companion object {
        fun findByDesc(desc: String): NetworkType {
            return values().find { it.desc == desc } ?: UNKNOWN
        }
    }

}
