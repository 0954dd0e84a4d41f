package us.telmemex.sdk.api;

import android.util.Base64;

import app.loader.NativeBridge;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import us.telmemex.sdk.util.Encoding;

public final class AesEncryptor {
    private final SecureRandom random = new SecureRandom();

    private final byte[] key;

    public AesEncryptor(String encKey) {
        this.key = Encoding.decode(encKey);
    }

    public final byte[] encrypt(byte[] data, byte[] iv) {
        try {
            SecretKeySpec key = new SecretKeySpec(this.key, NativeBridge.spu(""));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(NativeBridge.spu(""));
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);

            byte[] encryptedData = cipher.doFinal(data);
            return Base64.encode(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            // Convert to unchecked exception
            throw new RuntimeException(e);
        }
    }

    public final byte[] generateIv() {
        byte[] iv = new byte[16];
        this.random.nextBytes(iv);

        return iv;
    }
}
