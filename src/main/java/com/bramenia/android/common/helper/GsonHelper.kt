package com.bramenia.android.common.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

/**
 * One Gson for the app; deserializers registered here apply to every later call.
 */
object GsonHelper {

    /**
     * Kept so each registration adds to the earlier ones.
     */
    private val builder = GsonBuilder()

    /**
     * Volatile: readers never lock and see the newest Gson once it is assigned.
     */
    @Volatile
    private var gson: Gson = builder.create()

    @JvmStatic
    @Synchronized
    fun <T> registerDeserializer(clazz: Class<T>, deserializer: JsonDeserializer<T>) {
        builder.registerTypeAdapter(clazz, deserializer)
        // A Gson can't take new adapters, so a fresh one is built after each registration.
        gson = builder.create()
    }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: JsonElement?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
