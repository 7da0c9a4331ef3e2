/*
 * Reads and writes a non-negative int type code in UTF-8 style variable-length bytes. Values up to
 * 0x7f take one byte. Larger values take two to four bytes: the leading one bits of the first byte
 * give the count, and each later byte carries six bits behind a 10 prefix. Reading takes the first
 * byte, works out the length from it, checks that the stream reports enough bytes, and then puts
 * the number back together.
 */
package com.bramenia.android.common.proto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;

/**
 * proto相关工具方法
 */
public class ProtoUtils {
    private ProtoUtils() {

    }

    public static int parseUtf8EncodedTypeCode(InputStream inputStream) throws IOException {
        if (inputStream.available() < 1) {
            throw new RuntimeException("InputStream is smaller than 1.");
        }

        int byte0 = inputStream.read();

        int totalBytes = calcTotalBytes(byte0);
        // The first byte is already consumed, so only totalBytes - 1 more must be available; a
        // shortfall throws before anything else is read.
        if (inputStream.available() < totalBytes - 1) {
            throw new RuntimeException("InputStream is smaller than needed" + ", available="
                    + inputStream.available() + ", need=" + (totalBytes - 1));
        }

        int[] bytes = new int[totalBytes];
        bytes[0] = byte0;
        for (int i = 1; i < totalBytes; i++) {
            int readByte = inputStream.read();
            bytes[i] = readByte;
        }

        return getUtf8EncodedNumber(bytes);
    }

    public static int writeUtf8EncodedTypeCode(OutputStream outputStream, int type) throws IOException {
        if (type <= 0x7f) {
            outputStream.write(type);
            return 1;
        } else if (type > 0x1fffff) {
            throw new RuntimeException("Utf8 does not support number larger than 0x10ffff, type=0x"
                    + Integer.toHexString(type));
        }

        int totalBytes;
        if (type <= 0x7ff) {
            totalBytes = 2;
        } else if (type <= 0xffff) {
            totalBytes = 3;
        } else {
            totalBytes = 4;
        }

        // Builds the leading-one prefix of the first byte, 0xC0 for two bytes, and a payload mask
        // that the next write narrows by one more bit, to 0x1f for two bytes.
        int firstByteMask = 0;
        int firstByteMask2 = 0xff;
        for (int i = 0; i < totalBytes; i++) {
            firstByteMask |= 0x80 >> i;
            firstByteMask2 ^= 0x80 >> i;
        }

        // Example: 0x100 needs two bytes; the first is ((0x100 >> 6) & 0x1f) | 0xC0 = 0xC4, then
        // the loop writes (0x100 & 0x3f) | 0x80 = 0x80.
        outputStream.write(((type >> (totalBytes - 1) * 6) & (firstByteMask2 ^ (0x80 >> totalBytes))) | firstByteMask);
        for (int i = 2; i <= totalBytes; i++) {
            outputStream
                    .write(((type >> (totalBytes - i) * 6) & 0x3f) | 0x80);
        }

        return totalBytes;
    }

    /**
     * Counts the one bits that follow the top bit of a lead byte, so 0xC4 gives 2 and 0xE0 gives
     * 3; a clear top bit means a single byte.
     */
    private static int calcTotalBytes(int b) {
        if (b == 0x80) {
            throw new RuntimeException("It's not allowed to be 0x80 for utf8's first byte!");
        } else if ((b & 0x80) == 0) {
            return 1;
        } else {
            int testBit = 0x40;
            int totalBytes = 1;
            while (true) {
                if ((b & testBit) != 0) {
                    testBit >>= 1;
                    totalBytes++;
                } else {
                    break;
                }
            }

            return totalBytes;
        }
    }

    private static int getUtf8EncodedNumber(int[] utf8Bits) {
        if (utf8Bits == null) {
            return 0;
        }

        int len = Array.getLength(utf8Bits);
        if (len == 0) {
            return 0;
        } else if (len == 1) {
            return utf8Bits[0] & 0x7f;
        } else if (len > 4) {
            throw new RuntimeException("Not allowed to be more than 4 bytes! length=" + len);
        }

        // Walks from the last byte back to the first, taking six bits from each continuation byte
        // and only the bits below the length prefix from the lead byte, so [0xC4, 0x80] gives (4
        // << 6) | 0 = 0x100.
        int result = 0x0;
        for (int i = 1; i <= len; i++) {
            int bits = utf8Bits[len - i];
            int shift = 6 * (i - 1);

            if (i == len) {
                int headBitsMask = 0xff;
                for (int j = 0; j <= len; j++) {
                    headBitsMask ^= 0x80 >> j;
                }
                bits &= headBitsMask;
            } else {
                bits &= 0x3f;
            }

            result |= bits << shift;
        }
        return result;
    }
}
