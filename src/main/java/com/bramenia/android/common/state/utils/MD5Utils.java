/*
 * Computes MD5 hashes in three ways: of byte ranges through a per-thread MessageDigest, of strings
 * folded to a long from the first half of the digest, and of files as a 32-character lowercase hex
 * string.
 */
package com.bramenia.android.common.state.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5Utils {

    /**
     * One digest per thread, so concurrent callers never share the mutable MessageDigest; digest()
     * resets it after each hash, ready for the next one.
     */
    private static final ThreadLocal<MessageDigest> DIGESTER_CONTEXT = new ThreadLocal<MessageDigest>() {

        @Override
        protected synchronized MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        }
    };

    private static final String ENCODING = "UTF-8";

    public static byte[] md5(byte[] data) {
        return md5(data, 0, data.length);
    }

    public static byte[] md5(byte[] data, int start, int len) {
        MessageDigest digester = DIGESTER_CONTEXT.get();
        digester.update(data, start, len);
        return digester.digest();
    }

    public static long halfDigest(String data) throws UnsupportedEncodingException {
        return halfValue(md5(data.getBytes(ENCODING)));
    }

    public static long halfDigest(byte[] data, int off, int len) {
        return halfValue(md5(data, off, len));
    }

    /**
     * Packs the first 8 of the 16 digest bytes big-endian, so bytes 01 02 03 04 05 06 07 08 give
     * 0x0102030405060708; a first byte of 0x80 or more makes the long negative.
     */
    private static long halfValue(byte[] bytes) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long) (bytes[i] & 0xFF) << ((7 - i) * 8);
        }
        return value;
    }

    /**
     * 计算文件的MD5
     */
    public static String calculateMD5(File updateFile) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is;
        try {
            is = new FileInputStream(updateFile);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);

            // BigInteger drops leading zeros, so a digest starting with byte 0x0f prints as f
            // followed by the rest and is left-padded with zeros back to 32 characters.
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // 什么也不做
            }
        }
    }
}
