/*
 * Holds one event record made of five constructor values plus optional properties that callers
 * assign afterwards. toFrogProto copies everything into a FrogProto.Frog, setting each nullable
 * property only when it is non-null so that unset ones keep the protobuf defaults. The Parcelable
 * side writes fields in a fixed order in writeToParcel, and the Parcel constructor reads them back
 * in exactly that order, so the two sequences must be edited together. CREATOR is the companion
 * that Android uses to rebuild instances and arrays from a Parcel.
 */
package com.bramenia.android.frog.model

import android.os.Parcel
import android.os.Parcelable

import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.frog.proto.FrogProto.KeyValue
import com.bramenia.android.frog.proto.FrogProto.SessionId

/**
 * As a data class, its equals, hashCode, toString and copy cover only these five parameters;
 * properties declared in the body are ignored by equality and not carried over by copy.
 */
data class FrogData(
    val productId: Int,
    val appVersion : String,
    val url : String,
    val eventId : Long,
    var customExtends: Map<String, String>
) : Parcelable {
    var net: FrogProto.Net? = null
    // allow client side to set
    var userId : Int? = null
    var model: String? = null
    var manufacturer: String? = null
    var vendor: String? = null
    var operator: String? = null
    var osType: String? = null
    var osVersion: String? = null
    var screenSize: Double? = null
    var screenWidth: Double? = null
    var screenHeight: Double? = null
    var imei: String? = null
    var language: String? = null
    var currentPage: String? = null
    var refPage: String? = null
    var hostProductId: Int? = null
    var duration: Long? = null
    var keyFrom: String? = null
    var sessionId: Map<String, Long>? = null
    var eventAction: String? = null
    var eventName: String? = null
    var originUserId: Long? = null
    var primaryUserId: Long? = null

    /**
     * These internal fields are always set on the proto, even at their defaults (UNKNOWN, an empty
     * string or 0), unlike the nullable properties.
     */
    internal var platformType: FrogProto.PlatformType = FrogProto.PlatformType.UNKNOWN
    internal var yfdU: String = ""
    internal var timestamp: Long = 0L
    internal var seqId: Long = 0L
    var oaid: String? = null
    var yfdS: String? = null

    /**
     * Each also block runs in order on the same builder, and the let skips the setter when the
     * property is null. The customExtends and sessionId map entries are turned into repeated
     * KeyValue and SessionId messages in the map's iteration order. An empty map adds no entries.
     */
    internal fun toFrogProto(): FrogProto.Frog {
        return FrogProto.Frog.newBuilder()
            .setProductId(productId)
            .setAppVersion(appVersion)
            .setUrl(url)
            .setEventId(eventId)
            .addAllCustomExtend(customExtends.map { KeyValue.newBuilder().setKey(it.key).setValue(it.value).build() })
            .setPlatformType(platformType)
            .setYfdU(yfdU)
            .setTimestamp(timestamp)
            .setSeqId(seqId)
            .also { builder ->
                userId?.let { builder.userId = it }
            }
            .also { builder ->
                model?.let { builder.model = it }
            }
            .also { builder ->
                manufacturer?.let { builder.manufacturer = it }
            }
            .also { builder ->
                vendor?.let { builder.vendor = it }
            }
            .also { builder ->
                operator?.let { builder.operator = it }
            }
            .also { builder ->
                osType?.let { builder.osType = it }
            }
            .also { builder ->
                osVersion?.let { builder.osVersion = it }
            }
            .also { builder ->
                screenSize?.let { builder.screenSize = it }
            }
            .also { builder ->
                screenWidth?.let { builder.screenWidth = it }
            }
            .also { builder ->
                screenHeight?.let { builder.screenHeight = it }
            }
            .also { builder ->
                imei?.let { builder.imei = it }
            }
            .also { builder ->
                language?.let { builder.language = it }
            }
            .also { builder ->
                net?.let { builder.net = it }
            }
            .also { builder ->
                currentPage?.let { builder.currentPage = it }
            }
            .also { builder ->
                refPage?.let { builder.refPage = it }
            }
            .also { builder ->
                hostProductId?.let { builder.hostProductId = it }
            }
            .also { builder ->
                duration?.let { builder.duration = it }
            }
            .also { builder ->
                keyFrom?.let { builder.keyFrom = it }
            }
            .also { builder ->
                sessionId?.let { builder.addAllSessionId(
                    it.map { SessionId.newBuilder().setName(it.key).setValue(it.value).build() }
                ) }
            }
            .also { builder ->
                eventAction?.let { builder.eventAction = it }
            }
            .also { builder ->
                eventName?.let { builder.eventName = it }
            }
            .also { builder ->
                originUserId?.let { builder.originUserId = it }
            }
            .also { builder ->
                primaryUserId?.let { builder.primaryUserId = it }
            }
            .also { builder ->
                oaid?.let { builder.oaid = it }
            }
            .also { builder ->
                yfdS?.let { builder.yfdS = it }
            }.build()
    }

    /**
     * Only the fields written here travel through the Parcel; any property not written comes back
     * at its declared default on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(appVersion)
        parcel.writeString(url)
        parcel.writeLong(eventId)
        // The map is read back with readHashMap, so the restored customExtends is a HashMap no
        // matter which Map type was written.
        parcel.writeMap(customExtends)
        parcel.writeString(yfdU)
        parcel.writeLong(timestamp)
        parcel.writeLong(seqId)
        // writeValue is used for boxed numbers because it records a type tag, which lets a null
        // survive; writeString already handles null strings.
        parcel.writeValue(userId)
        parcel.writeString(model)
        parcel.writeString(manufacturer)
        parcel.writeString(vendor)
        parcel.writeString(operator)
        parcel.writeString(osType)
        parcel.writeString(osVersion)
        parcel.writeValue(screenSize)
        parcel.writeValue(screenWidth)
        parcel.writeValue(screenHeight)
        parcel.writeString(imei)
        parcel.writeString(language)
        parcel.writeString(currentPage)
        parcel.writeString(refPage)
        parcel.writeValue(hostProductId)
        parcel.writeValue(duration)
        parcel.writeString(keyFrom)
        parcel.writeString(eventAction)
        parcel.writeString(eventName)
        parcel.writeValue(originUserId)
        parcel.writeValue(primaryUserId)
        parcel.writeString(oaid)
        parcel.writeString(yfdS)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract requires a static CREATOR, which Kotlin exposes through this named
     * companion.
     */
    companion object CREATOR : Parcelable.Creator<FrogData> {
        override fun createFromParcel(parcel: Parcel): FrogData {
            return FrogData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<FrogData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The unchecked cast on the map falls back to an empty map if the read fails to produce a Map.
     * Null strings become empty strings, because the primary constructor requires non-null values.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readLong(),
        parcel.readHashMap(ClassLoader.getSystemClassLoader()) as? Map<String, String> ?: emptyMap()
    ) {
        // Continues the writeToParcel order directly after the five constructor values; a single
        // misplaced read shifts every later field.
        yfdU = parcel.readString()?:""
        timestamp = parcel.readLong()
        seqId = parcel.readLong()
        // Reading back a written null gives null, and the safe cast also yields null for any value
        // of an unexpected type.
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        model = parcel.readString()
        manufacturer = parcel.readString()
        vendor = parcel.readString()
        operator = parcel.readString()
        osType = parcel.readString()
        osVersion = parcel.readString()
        // Doubles and Longs follow the same tagged readValue pattern as userId, matching their
        // writeValue calls.
        screenSize = parcel.readValue(Double::class.java.classLoader) as? Double
        screenWidth = parcel.readValue(Double::class.java.classLoader) as? Double
        screenHeight = parcel.readValue(Double::class.java.classLoader) as? Double
        imei = parcel.readString()
        language = parcel.readString()
        currentPage = parcel.readString()
        refPage = parcel.readString()
        hostProductId = parcel.readValue(Int::class.java.classLoader) as? Int
        duration = parcel.readValue(Long::class.java.classLoader) as? Long
        keyFrom = parcel.readString()
        eventAction = parcel.readString()
        eventName = parcel.readString()
        originUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        primaryUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        oaid = parcel.readString()
        // Last read, matching the final write, so nothing remains unread in this object's portion
        // of the Parcel.
        yfdS = parcel.readString()
    }
}
