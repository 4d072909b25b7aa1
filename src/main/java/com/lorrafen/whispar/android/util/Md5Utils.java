/*
 * Hashes a string by encoding it as UTF-8, digesting the bytes with MD5 and writing each digest
 * byte as two lowercase hex digits, so the result is always 32 characters.
 */
package com.lorrafen.whispar.android.util;

import com.lorrafen.whispar.android.exception.AppRuntimeException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes lowercase hex MD5 digests of strings.
 */
public final class Md5Utils {

    public static String hashString(String str) {
        try {
            return md5Hex(str.getBytes("UTF-8"));
        } catch(UnsupportedEncodingException e) {
            throw new AppRuntimeException("What? UTF-8 not supported on this android device?");
        }
    }

    private static String md5Hex(byte[] bs) {
        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bs);
            byte[] digest = md.digest();
            for (byte b : digest) {
                // For example, byte -1 formats as "ff" and byte 10 as "0a": Formatter treats a
                // negative Byte as its unsigned value, and zero padding to width 2 keeps leading
                // zeros.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new AppRuntimeException("What? MD5 not supported on this android device?");
        }
    }

}
