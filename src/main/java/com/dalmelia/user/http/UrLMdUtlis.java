package com.dalmelia.user.http;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for the request signature.
 */
public class UrLMdUtlis {

    /** Lower-case hex digest of the UTF-8 bytes of data, by algorithm name ("MD5", "SHA-1" ...). */
    public static String digest(String data, String algorithm) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
    }

    /** Signature s of a request: the MD5 of app id, app token, body digest and timestamp. */
    public static String generateSignature(String appId, String token, String md5, long timestamp) {
        return digest(appId + token + md5 + timestamp, "MD5");
    }
}
