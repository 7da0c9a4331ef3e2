package com.bramenia.android.frog.utils

import com.google.protobuf.CodedOutputStream
import com.bramenia.android.frog.proto.FrogProto
import java.io.ByteArrayOutputStream

/**
 * Extension functions for [FrogProto]
 */

/**
 * Serializes this frog as a field of [FrogProto.BatchFrog], with tag and length prefix.
 */
internal fun FrogProto.Frog.serializeAsField(): ByteArray {
    // Output matches one repeated "frogs" entry, so these bytes can be appended to other entries
    // to form a BatchFrog payload.
    val output = ByteArrayOutputStream()
    val codeOutputStream = CodedOutputStream.newInstance(output)
    // writeMessage writes the tag as well;
    // the field of [FrogProto.Frog] in [FrogProto.BatchFrog] is "frogs",
    // the field number is 1.
    codeOutputStream.writeMessage(FrogProto.BatchFrog.FROGS_FIELD_NUMBER, this)
    // CodedOutputStream buffers internally; without flush the byte array may be empty or cut
    // short.
    codeOutputStream.flush()
    return output.toByteArray()
}
