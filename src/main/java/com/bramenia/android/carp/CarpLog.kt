/*
 * Holds one stats record and turns it into a CarpProto.Entry. Builder collects a url, category and
 * string properties. build merges extra props, adds productId and appVersion, and freezes a copy.
 * toEntryProto then adds the seqId and timestamp that the caller supplies.
 */
package com.bramenia.android.carp

import com.bramenia.android.carp.proto.CarpProto

class CarpLog private constructor(
    internal val url: String,
    private val category: Int,
    private val properties: Map<String, String>
) {

    internal fun toEntryProto(seqId: Long, timestamp: Long): CarpProto.Entry {
        return CarpProto.Entry.newBuilder()
            .setUrl(url)
            .setCategory(category)
            .setSeqId(seqId)
            .setTimestamp(timestamp)
            .addAllKeyValues(properties.map { (k, v) ->
                CarpProto.KeyValue.newBuilder().setKey(k).setValue(v).build()
            })
            .build()
    }

    class Builder(private val url: String) {
        /**
         * Category 1, productId 0 and the appVersion default are still sent if their setters are
         * never called.
         */
        private var category: Int = 1
        private var appVersion: String = ""
        private var productId: Int = 0
        private val properties = mutableMapOf<String, String>()

        fun setCategory(category: Int): Builder {
            this.category = category
            return this
        }

        fun setProductId(productId: Int): Builder {
            this.productId = productId
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun addProperty(key: String, value: String): Builder {
            properties += key to value
            return this
        }

        @JvmOverloads
        fun build(props: Map<String, String> = emptyMap()): CarpLog {
            // props are merged first and productId and appVersion last, so the latter overwrite
            // any keys of the same name. With "productId" set to "9" in props and setProductId(3),
            // the value sent is "3". The merge also stays in the builder's map for later builds.
            properties.putAll(props)
            properties += "productId" to productId.toString()
            properties += "appVersion" to appVersion
            // A copy of the builder's map is passed on, so later calls to addProperty on the same
            // builder do not change this log.
            return CarpLog(url, category, properties.toMap())
        }
    }
}
