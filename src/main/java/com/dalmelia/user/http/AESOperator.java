/*
 * Wraps AES in CBC mode with PKCS5 padding, turning UTF-8 text into Base64 ciphertext and back. A
 * lazily created singleton serves the instance methods encrypt and decrypt, which use a key and IV
 * fixed in code; the static Encrypt and the three-argument decrypt take both from the caller
 * instead. Failures come back as null, not exceptions, except in Encrypt; encodeBytes is a
 * separate byte-to-letter encoding.
 */
package com.dalmelia.user.http;

import android.util.Base64;

import com.dalmelia.user.utils.L;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESOperator {

    private AESOperator(){}
    /**
     * The holder class is initialised only on the first getInstance call, and class initialisation
     * guarantees INSTANCE is created once even with concurrent callers.
     */
    private static class AESHolder {
        private static final AESOperator INSTANCE = new AESOperator();
    }

    public static final AESOperator getInstance() {
        return AESHolder.INSTANCE;
    }

    /**
     * 加密
     *
     * @param encData 需要加密的字符串
     * @param secretKey 加密密钥，长度为16字节
     * @param vector 16字节的向量
     * @return 加密后的内容
     * @throws Exception
     */
    public static String Encrypt(String encData, String secretKey, String vector) throws Exception {
        String result = null;
        // The check counts characters, not bytes: 16 characters give a 16-byte AES-128 key only if
        // each one encodes to one byte in the platform charset. A null or wrong-length key returns
        // null instead of throwing.
        if (secretKey == null || secretKey.length() != 16) {
            return result;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The IV bytes must number exactly 16, the AES block size, or init throws; unlike the key,
        // the vector is not checked first.
        IvParameterSpec iv = new IvParameterSpec(vector.getBytes());// 使用CBC模式，需要一个向量iv
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(encData.getBytes("utf-8"));
        //密文用BASE64转码为字符串
        result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        return result;
    }

    /**
     * 加密
     */
    public  String encrypt(String sSrc) {
        String result = null;
        // Any failure is logged and caught, so callers get null instead of an exception.
        try {
            L.d("OkHttp","请求Body:"+sSrc);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//CBC模式
            // This key and IV must match those in decrypt and at the other end of the exchange;
            // CBC decryption with a different key or IV fails or yields wrong text.
            byte[] raw = "YOUR_AES_KEY_16B".getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec iv = new IvParameterSpec("0126039201260300".getBytes());// 使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
            result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            L.d("加密异常："+e.toString());
        }
        return result;
    }

    /**
     * 解密
     */
    public  String decrypt(String sSrc) throws Exception {
        String originalString = null;
        try {
            // The key is encoded as ASCII here but with the platform default charset in encrypt,
            // so the two agree only while every key character is ASCII.
            byte[] raw = "YOUR_AES_KEY_16B".getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("0126039201260300".getBytes());// 使用CBC模式，需要一个向量iv
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc.getBytes(), Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, "utf-8");
        } catch (Exception ex) {
            L.d("解密异常："+ex.toString());
        }
        return originalString;
    }

    /**
     * 解密
     *
     * @param sSrc 解密的内容， 返回与加密前相同的字符串
     *
     * @param key 解密的密钥，应该与加密时保持一致
     * @param ivs 解密用的向量，必须是16个字节的长度
     * @return 解密之后的内容
     * @throws Exception
     */
    public String decrypt(String sSrc, String key, String ivs) throws Exception {
        // Errors are caught with no log, so a null return is the only sign that decoding failed,
        // for example when the key is not 16, 24 or 32 bytes, the IV is not 16, or the input is
        // not valid ciphertext.
        String originalString = null;
        try {
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivs.getBytes());// 使用CBC模式，需要一个向量iv
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc.getBytes(), Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, "utf-8");
        } catch (Exception ignored) {
        }
        return originalString;
    }

    /**
     * 把每个字节拆成高低两个半字节，分别映射为 'a'~'p' 的字符
     * @param bytes 字节数组
     * @return 编码后字符串
     */
    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // For 0x3C, the high nibble 3 gives 'd' and the low nibble 12 gives 'm', so the output
            // is "dm". The & 0xF mask removes the sign extension that >> applies to negative
            // bytes, so (byte) 0xFF yields "pp". The result is twice the input length, and an
            // empty array gives an empty string.
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }

        return strBuf.toString();
    }
}
