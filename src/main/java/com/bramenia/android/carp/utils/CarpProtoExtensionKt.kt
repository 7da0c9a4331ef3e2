/*
 * Frames protobuf Header and Entry messages as a one-byte type code, a varint32 length and the
 * message bytes, and splits a buffer of concatenated frames back into single frames with their
 * type.
 */
package com.bramenia.android.carp.utils

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.proto.CarpProto

/**
 * 转换成产品定义的字节数组，字节数组格式如下
 * ---------------------------
 * int_8 类型，Header 或者 Entry
 * varint32 数据内容长度 size
 * byte[size] 数据内容
 * ---------------------------
 *
 * @return 转换后的字节数组
 */
fun CarpProto.Header.toCarpByteArray(): ByteArray {
  return toCarpByteArray(this, DataType.HEADER)
}

/**
 * 转换成产品定义的字节数组，字节数组格式如下
 * ---------------------------
 * int_8 类型，Header 或者 Entry
 * varint32 数据内容长度 size
 * byte[size] 数据内容
 * ---------------------------
 *
 * @return 转换后的字节数组
 */
fun CarpProto.Entry.toCarpByteArray(): ByteArray {
  return toCarpByteArray(this, DataType.ENTRY)
}

private fun toCarpByteArray(message: MessageLite, type: DataType): ByteArray {
  // Example: a 200-byte message needs a 2-byte varint, so the array is 1 + 200 + 2 = 203 bytes;
  // the size must be exact because a CodedOutputStream over a fixed array throws when it runs out
  // of space.
  val size = 1 + message.serializedSize +
      CodedOutputStream.computeRawVarint32Size(message.serializedSize)
  val byteArray = ByteArray(size)
  val output = CodedOutputStream.newInstance(byteArray)
  output.writeRawByte(type.typeCode)
  // Writes the length varint and then the message body, matching the layout sized above.
  output.writeMessageNoTag(message)
  output.flush()
  return byteArray
}

/**
 * 按段拆分字节数组，每段为类型及其完整的字节数组（含类型和长度）
 */
fun ByteArray.split() = sequence<Pair<DataType, ByteArray>> {
  // Frames are read lazily as the sequence is iterated; each one is re-encoded into its own array
  // so its type byte and length prefix stay included, and a truncated buffer makes these reads
  // throw during iteration.
  val input = CodedInputStream.newInstance(this@split)
  while (!input.isAtEnd) {
    val typeCode: Byte = input.readRawByte()
    val len = input.readRawVarint32()
    val data = input.readRawBytes(len)
    val byteArray = ByteArray(
        1 + CodedOutputStream.computeRawVarint32Size(len) + len,
    )
    val output = CodedOutputStream.newInstance(byteArray)
    output.writeRawByte(typeCode)
    output.writeRawVarint32(len)
    output.writeRawBytes(data)
    output.flush()
    yield(DataType.fromTypeCode(typeCode.toInt()) to byteArray)
  }
}
