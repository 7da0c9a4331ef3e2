package com.bramenia.android.common.log.utils

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.proto.CommonLogProto

/**
 * 转换成产品定义的字节数组，字节数组格式如下
 * ---------------------------
 * int_8 类型，Header 或者 Entry
 * varint32 数据内容长度 size
 * byte[size] 数据内容
 * ---------------------------
 */
internal fun CommonLogProto.Header.toCommonLogByteArray(): ByteArray {
    return toCommonLogByteArray(this, DataType.HEADER)
}

internal fun CommonLogProto.Entry.toCommonLogByteArray(): ByteArray {
    return toCommonLogByteArray(this, DataType.ENTRY)
}

private fun toCommonLogByteArray(message: MessageLite, type: DataType): ByteArray {
    // Type byte + length varint + message. Example: a 200-byte message gives 1 + 2 + 200 = 203
    // bytes.
    val size = 1 + message.serializedSize +
        CodedOutputStream.computeUInt32SizeNoTag(message.serializedSize)
    val byteArray = ByteArray(size)
    val output = CodedOutputStream.newInstance(byteArray)
    output.writeRawByte(type.typeCode.toByte())
    // Writes the length varint and then the bytes, filling the array exactly.
    output.writeMessageNoTag(message)
    output.flush()
    return byteArray
}

/**
 * 按段拆分字节数组，每段为类型及其完整的字节数组（含类型和长度）。
 * A truncated stream throws [InvalidProtocolBufferException] while the sequence is iterated.
 */
internal fun ByteArray.splitAsCommonLog() = sequence<Pair<DataType, ByteArray>> {
    val input = CodedInputStream.newInstance(this@splitAsCommonLog)
    while (!input.isAtEnd) {
        // toInt() keeps the sign, so a code byte above 127 reaches fromTypeCode as negative.
        val typeCode = input.readRawByte()
        val len = input.readRawVarint32()
        val data = input.readRawBytes(len)
        // Rebuilds the whole frame (type, length, data), so each piece can be stored and later
        // joined as it is.
        val byteArray = ByteArray(1 + CodedOutputStream.computeUInt32SizeNoTag(len) + len)
        val output = CodedOutputStream.newInstance(byteArray)
        output.writeRawByte(typeCode)
        output.writeUInt32NoTag(len)
        output.writeRawBytes(data)
        output.flush()
        yield(DataType.fromTypeCode(typeCode.toInt()) to byteArray)
    }
}

/**
 * Walks the frames of a stream; a stream that is cut short or holds an unknown frame type is
 * logged and gives false.
 */
internal fun ByteArray.checkIntegrity(): Boolean {
    return try {
        // all() stops at the first unknown frame; frames after it aren't read.
        splitAsCommonLog().all { it.first != DataType.UNKNOWN }
    } catch (e: InvalidProtocolBufferException) {
        false
    }.also {
        if (!it) {
            InnerLogger.logError("Corrupt log data of $size bytes.")
        }
    }
}
