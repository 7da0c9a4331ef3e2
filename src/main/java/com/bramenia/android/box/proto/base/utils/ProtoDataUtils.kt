package com.bramenia.android.box.proto.base.utils

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ProtoDataUtils {

    /**
     * 从输入流中解析协议数据类型
     *
     * @param input
     * @return 协议数据类型数字编码
     *
     * @throws IOException
     * @throws RuntimeException
     */
    @Throws(IOException::class)
    fun parseTypeCode(input: InputStream): Int {
        // First. 读取第一个字节，如果第一个字节大于 0x80 表示超过1字节。
        // otherwise, 直接返回。
        if (input.available() < 1) {
            throw RuntimeException("InputStream is smaller than 1.")
        }

        val firstByte = input.read()
        val totalBytes = calcTotalBytes(firstByte)
        // Relies on available(); a stream that reports fewer bytes than it can deliver is rejected
        // here.
        if (input.available() < (totalBytes - 1)) {
            throw RuntimeException("InputStream is smaller than needed, "
                    + "available=${input.available()}, need=${totalBytes - 1}")
        }

        val utf8Bytes = IntArray(totalBytes)
        utf8Bytes[0] = firstByte
        var i = 1
        while (i < totalBytes) {
            // read() returns -1 at end of stream, which would corrupt the result without an error.
            utf8Bytes[i] = input.read()
            i++
        }

        // Extract true type code number.
        return getUtf8EncodedNumber(utf8Bytes)
    }

    @Throws(IOException::class)
    fun writeTypeCode(output: OutputStream, type: Int): Int {
        if (type <= 127) { // 7 bit
            output.write(type)
            return 1
        }

        // Types up to 21 bits fit in at most 4 bytes; anything above, or negative values passing
        // the first check, is handled by the 1-byte path only when <=127.
        if (type <= 2097151) { // 21bit
            // First, calc how many bytes needed(from 2 to 4).
            val totalBytes = if (type <= 2047) { // 11bit
                2
            } else {
                if (type <= 65535) { // 16bit
                    3
                } else {
                    // 21bit
                    4
                }
            }

            // Write the first byte.
            // 1) Make the mask.
            // 2) Extract bits.
            // 3) Write it.
            var mask: Int = 0xFF
            var prefix = 0
            var i = 0
            while (i < totalBytes) {
                prefix = prefix or (0x80 shr i)
                mask = mask xor (0x80 shr i)
                i++
            }
            // Leading byte holds the highest bits; e.g. 0x800 with 3 bytes gives numPart 0x800 shr
            // 12 = 0.
            val numPart = type shr (6 * (totalBytes - 1))
            // Mask keeps only bits below the length prefix and its zero separator, e.g. 0x0F for 3
            // bytes, then adds prefix 0xE0.
            var eightBits = (((0x80 shr totalBytes) xor mask) and numPart) or prefix
            output.write(eightBits)

            // Finally, write other bytes.
            var j = 2
            // Each following byte carries 6 bits as 10xxxxxx, highest group first; 0x800 encodes
            // as E0 A0 80.
            while (j <= totalBytes) {
                val value = type shr (6 * (totalBytes - j))
                eightBits = 0x80 or (value and 0x3F)
                output.write(eightBits)
                j++
            }

            return totalBytes
        }

        // current are not allowed to be larger number, throw a exception.
        throw RuntimeException("Utf8 does not support number larger than 0x10ffff, "
                + "type=0x${Integer.toHexString(type)}")
    }

    /**
     * 计算总共 UTF8 缩位需要使用多少个字节来存贮指定的整数。
     *
     * @param firstByte 输入
     * @return 需要的字节数
     *
     */
    private fun calcTotalBytes(firstByte: Int): Int {
        // 0x80 alone is a continuation byte and cannot start a code.
        if (firstByte == 0x80) {
            throw RuntimeException("It's not allowed to be 0x80 for utf8's first byte!")
        }

        // a single byte number has its highest bit cleared.
        if (firstByte and 0x80 == 0) {
            return 1
        }

        // continue parsing.
        var totalLength = 1
        var mask = 0x40
        // Counts leading one bits: 0xE0 gives 3, 0xC0 gives 2. A first byte like 0xFF yields 8 and
        // is rejected later as over 4.
        while (firstByte and mask != 0) {
            totalLength++
            mask = mask shr 1
        }

        return totalLength
    }

    /**
     * Get the encoded number.
     *
     * 1) If length is from 2 to 4, the coded number is stored in the following 6-bits arranged from high
     * to low. We extract it from each byte and rearrange.
     *
     * 2) If length is 1, this byte's content is the number.
     *
     * @param utf8Bytes the bytes.
     * @return the encoded number.
     */
    private fun getUtf8EncodedNumber(utf8Bytes: IntArray?): Int {
        if (utf8Bytes == null) {
            return 0
        }

        val length = utf8Bytes.size
        if (length == 0) {
            return 0
        }

        // if the length is only one byte length, < 0x7F, direct return it.
        if (length == 1) {
            return utf8Bytes[0] and 0x7F
        }

        if (length > 4) {
            throw RuntimeException("Not allowed to be more than 4 bytes! length=$length")
        }

        var result = 0 // result number.
        var shiftDistance: Int // shift distance
        var currentByte: Int // current byte.
        var mask: Int // The mask to get the coded 6 bits.
        var countBits: Int // The tmp copy of length, used to calc mask.
        var i = 1 // the bytes array's start index is 0, but shift's start is 1.
        while (i <= length) {

            // Get the current wanted byte content.
            currentByte = utf8Bytes[length - i]

            // Calc the mask.
            if (i != length) {
                // a following byte, keep its low 6 bits.
                mask = 0x3F
            } else {
                // The leading byte, clear the length prefix bits and the separator bit after them.
                mask = 0xFF
                countBits = 0
                // Clears length+1 top bits: prefix ones plus the separator, e.g. 0x0F for length
                // 3.
                while (countBits <= length) {
                    mask = mask xor (0x80 shr countBits)
                    countBits++
                }
            }

            // Do shift.
            // First, get the 6-bits content of current byte.
            val bits = currentByte and mask
            // Second, to determine the location.
            shiftDistance = 6 * (i - 1)
            // Third, accumulate it.
            result = result or (bits shl shiftDistance)

            if (i == length) {
                break
            }

            i++
        }

        return result
    }
}
