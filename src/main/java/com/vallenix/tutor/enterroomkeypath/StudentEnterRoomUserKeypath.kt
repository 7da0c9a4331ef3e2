/*
 * Wraps a RoomKey and validates it, prefixing any failing nested field with "roomkey." so callers
 * see its path.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomUserKeypath(val roomkey: RoomKey) : Serializable {
    fun validate(): String {
        // Deserialized instances may still carry a null roomkey
        if (roomkey == null) {
            return "roomkey"
        }
        val fieldName = roomkey.validate()
        if (fieldName.isNotEmpty()) {
            // For example, an empty signature yields "roomkey.signature".
            return "roomkey.$fieldName"
        }
        return ""
    }
}
