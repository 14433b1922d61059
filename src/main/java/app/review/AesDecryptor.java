package app.review;

import android.util.Base64;
import android.util.Log;

import f4.cu;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static String decrypt(String data) {
        String result = "";
        try {
            Log.d(cu.g(AesDecryptor.class.getSimpleName()), "Try decrypt : " + data);
            SecretKeySpec key = new SecretKeySpec(("PLACEHOLDER_KEY!").getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] original = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

            Log.d(cu.g(AesDecryptor.class.getSimpleName()), "Decrypted String");
            result = new String(original);
        } catch (Exception e) {
            Log.e(cu.g(AesDecryptor.class.getSimpleName()), android.support.v4.media.c_2.c("Exception saat decrypt : ").append(e.getMessage()).toString());
            result = "-";
        }

        return result;
    }
}
