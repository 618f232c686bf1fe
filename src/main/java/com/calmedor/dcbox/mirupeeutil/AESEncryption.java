/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding, using the UTF-8 bytes of
 * a caller-supplied string as the raw key. Ciphertext travels as text through base64Utils, so
 * encrypt's output is what decrypt expects under the same key. Both methods log and swallow every
 * error and return null on any failure.
 */
package com.calmedor.dcbox.mirupeeutil;

import com.orhanobut.logger.Logger;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncryption {
    public final static String KEY = "REPLACE_WITH_YOUR_32BYTE_AES_KEY"; //AES算法 密码 32byte = 256bit
    public final static String AES = "AES";
    public final static String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
    /**
     * AES 解密
     * @param data 待解密的密文
     * @param key 解密密钥
     * @return
     */
    public static String decrypt(String data,String key){
        try {

            if (key == null) {
                Logger.d("Key为空null");
                return null;
            }
            // The key's UTF-8 byte length must be 16, 24 or 32, or Cipher.init throws and null is
            // returned. For example, 32 ASCII characters give AES-256, but non-ASCII characters
            // take more than one byte each.
            Key k = toKey(key.getBytes("utf-8"));
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE,k);
            byte[] enc1 = base64Utils.decode(data);
            try {
                // A wrong key or corrupted input usually shows up here as a padding error. It is
                // logged like every other failure, so callers only ever see null.
                enc1 = cipher.doFinal(enc1);
                return new String(enc1,"UTF-8");
            }catch (Exception e){
                Logger.d(e.toString());
            }
        }catch (Exception e){
            Logger.d(e.toString());

        }
        return null;

    }

    /*** AES 加密操作
     *
     * @param data 待加密的内容
     * @param key 加密密钥
     *  * @return Base64转码后的加密数据
     */
    public static String encrypt(String data,String key){
        if (key == null) {
            Logger.d("Key为空null");
            return null;
        }
        try {
            // 转化成JAVA的密钥格式
            Key k = toKey(key.getBytes("utf-8"));
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 初始化，设置为加密模式
            cipher.init(Cipher.ENCRYPT_MODE,k);
            // 执行操作
            byte[] encryptedData = cipher.doFinal(data.getBytes("utf-8"));
            return base64Utils.encode(encryptedData);
        }catch (Exception e){
            Logger.d(e.toString());
        }
        return null;
    }


    /**
     * SecretKeySpec does not check the key length; an unsuitable length is only rejected later, by
     * Cipher.init.
     */
    public static Key toKey(byte[] key) throws Exception {
        Key k = new SecretKeySpec(key, AES);

        return k;

    }

}
