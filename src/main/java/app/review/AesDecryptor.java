/*
 * Decrypts Base64 text with AES, using a fixed key built from the platform-default bytes of a
 * string literal, and returns the decoded text.
 */
package app.review;

import android.util.Base64;
import android.util.Log;

import app.ads5.TagUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    /**
     * Any failure in Base64 decoding, key setup, padding or the cipher is logged and yields "-"
     * instead of an exception. The input is logged, but the decrypted text is not.
     */
    public static String decrypt(String data) {
        String result = "";
        try {
            Log.d(TagUtils.logTag(AesDecryptor.class.getSimpleName()), "Try decrypt : " + data);
            SecretKeySpec key = new SecretKeySpec(("PLACEHOLDER_KEY!").getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] original = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

            Log.d(TagUtils.logTag(AesDecryptor.class.getSimpleName()), "Decrypted String");
            result = new String(original);
        } catch (Exception e) {
            Log.e(TagUtils.logTag(AesDecryptor.class.getSimpleName()), new StringBuilder("Exception saat decrypt : ").append(e.getMessage()).toString());
            result = "-";
        }

        return result;
    }
}
