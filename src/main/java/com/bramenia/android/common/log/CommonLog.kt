/*
 * Describes one log record that is put together by a nested builder and then turned into a
 * protobuf entry or a JSON string. The builder collects key-value params and adds productId and
 * appVersion when build() is called. The record's setters are private, so only the builder and the
 * conversion methods change it. toEntry() adds a fresh sequence id and clock time on every call,
 * while toJson() first saves the clock time in timestamp and then serializes the exposed fields.
 */
package com.bramenia.android.common.log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.bramenia.android.common.log.model.CommonLogPriority
import com.bramenia.android.common.log.proto.CommonLogProto

class CommonLog private constructor(
    @Expose
    val url: String
) {

    @Expose
    var category: Int = 1
        private set

    @Expose
    var params: Map<String, String> = emptyMap()
        private set

    @Expose
    var timestamp: Long = -1L
        private set

    var isOffline: Boolean = false
        private set

    /**
     * Each call takes a new sequence id and reads the clock again, so converting the same log
     * twice gives different seqId and timestamp values; the timestamp property is not used here.
     */
    internal fun toEntry(): CommonLogProto.Entry {
        return CommonLogProto.Entry.newBuilder()
            .setUrl(url)
            .setCategory(category)
            .setSeqId(CommonLogClient.seqIdGenerator.next())
            .setTimestamp(CommonLogClient.syncClock.currentTime())
            .addAllKeyValues(params.map {
                CommonLogProto.KeyValue.newBuilder()
                    .setKey(it.key)
                    .setValue(it.value)
                    .build()
            })
            .build()
    }

    internal fun toJson(): String {
        // Overwritten on every call, so timestamp stays -1 until the first JSON conversion and
        // then holds the latest one.
        timestamp = CommonLogClient.syncClock.currentTime()
        return gson.toJson(this)
    }

    class Builder(url: String) {
        /**
         * One CommonLog per builder: every build() call returns this same object and replaces its
         * params.
         */
        private val commonLog = CommonLog(url)
        private val params = LinkedHashMap<String, String>()

        // 产品 id
        private var productId = 0
        // 产品版本号
        private var appVersion = ""

        /**
         * 设置数据的类别
         *
         * @param category 数据的类别
         * @return Builder 链式返回
         */
        fun category(category: Int): Builder {
            commonLog.category = category
            return this
        }

        // Compatible with string category
        @Deprecated(
            message = "Category in string type is no more used",
            replaceWith = ReplaceWith("category(category: Int)")
        )
        /**
         * Kept for source compatibility; the argument is ignored and the category is not changed.
         */
        fun category(category: String): Builder {
            return this
        }

        fun productId(productId: Int): Builder {
            this.productId = productId
            return this
        }

        fun appVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }


        @Deprecated(
            message = "Priority has no effects in current impl",
            replaceWith = ReplaceWith("")
        )
        fun priority(priority: CommonLogPriority): Builder {
            return this
        }

        fun offline(isOffline: Boolean): Builder {
            commonLog.isOffline = isOffline
            return this
        }

        fun extra(key: String, value: String): Builder {
            params[key] = value
            return this
        }

        /**
         * build the CommonLog object
         * @param extras Map<String, String>
         * @return CommonLog
         */
        fun build(extras: Map<String, String>? = null): CommonLog {
            // The merge order settles conflicts: extras overwrite keys set by extra(), and
            // productId and appVersion then overwrite both; for example extra("productId", "9")
            // followed by productId(3) gives "3".
            if (extras != null) {
                params.putAll(extras)
            }

            params["productId"] = productId.toString()

            params["appVersion"] = appVersion

            // A copy of the builder's map is handed on, so calling extra() after building leaves
            // the params of the log that was already returned unchanged.
            commonLog.params = params.toMap()
            return commonLog
        }

        @Deprecated(
            message = "",
            replaceWith = ReplaceWith("build(mapOf(extras))")
        )
        fun build(vararg extras: Pair<String, String>) = build(extras.toMap())
    }

    companion object {

        private val gson: Gson by lazy {
            GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }

    }

}
