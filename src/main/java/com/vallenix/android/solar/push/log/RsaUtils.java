/*
 * RSA helper that encrypts strings into Base64 text and decrypts Base64 text back into strings,
 * both with one public key built once in the static initializer from an embedded Base64 X.509 key.
 * The public one-argument methods pass that shared key to the private two-argument ones, which
 * create a fresh PKCS#1-padded cipher on every call.
 */
package com.vallenix.android.solar.push.log;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

class RsaUtils {
    /**
     * This shared key is set once by the static block, and both public methods read it without
     * replacing it.
     */
    private static PublicKey publicKey;

    private static String decrypt(String data, PublicKey publicKey) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(RSA, Security.getProvider("BC"));
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        // The input must be Base64 without line breaks, and the decrypted bytes become a String in
        // the platform default charset.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)));
    }

    private static final String RSA = "RSA/ECB/PKCS1PADDING";

    private static String encrypt(String content, PublicKey publicKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(RSA, Security.getProvider("BC"));
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The plaintext is turned into bytes with the platform default charset, and the cipher
        // output is Base64-encoded without line wraps, so decrypt reverses both steps.
        return Base64.encodeToString(cipher.doFinal(content.getBytes()), Base64.NO_WRAP);
    }

    private static String publicRsaKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAL1KLrULIwuqSRDWuzBfmX8z4yxTnC+j+KlFVEt943Ej1W3FmGz1N5eCmgCoYud3QQnC/qFDLuatQ2GTraZbpbkCAwEAAQ==";

    static {
        KeyFactory keyFactory = null;
        try {
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
        }
        // The embedded Base64 text is decoded into DER bytes, which are wrapped as an X.509 key
        // spec for the RSA key factory.
        byte[] bytes = Base64.decode(publicRsaKey, Base64.NO_WRAP);
        X509EncodedKeySpec pubKey = new X509EncodedKeySpec(bytes);
        try {
            publicKey = keyFactory.generatePublic(pubKey);
        } catch (InvalidKeySpecException e) {
        }
    }

    public static String encrypt(String content) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            IllegalBlockSizeException, BadPaddingException {
        return encrypt(content, publicKey);
    }

    public static String decrypt(String content) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, UnsupportedEncodingException,
            IllegalBlockSizeException, BadPaddingException {
        return decrypt(content, publicKey);
    }
}
