package clubs.zerotwo.com.miclubapp.managers;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's own encryption of the login and member data: AES/CBC/PKCS5Padding with the
 * SHA-256 of a fixed secret as key. encrypt gives Base64 (no line wrap) of a random 16-byte IV
 * followed by the ciphertext; decrypt reverses it. The app and the server stand-in use the same one.
 */
public class SCManager {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String SECRET = "miclubapp-sc-protocol-secret";
    private static final int IV_LENGTH = 16;

    private static SCManager instance;

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    private SCManager() {
        try {
            // The 32-byte SHA-256 digest gives an AES-256 key. The exception can only occur if
            // SHA-256 is unavailable.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(SECRET.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The one shared instance.
     */
    public static synchronized SCManager getInstance() {
        if (instance == null) {
            instance = new SCManager();
        }
        return instance;
    }

    /**
     * Encrypts the UTF-8 bytes of plain; returns Base64 of IV + ciphertext.
     */
    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV means the same text encrypts differently each time, so encrypted
            // values cannot be compared for equality.
            random.nextBytes(iv);
            // A new Cipher is created per call because Cipher objects are not thread-safe, while
            // this one instance is shared.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            // PKCS5 padding always adds 1 to 16 bytes. For example, "abc" (3 bytes) becomes 16
            // bytes, giving 32 bytes with the IV and 44 Base64 characters; a 16-byte text becomes
            // 32 bytes of ciphertext.
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decrypts what encrypt gave. Throws a RuntimeException when encoded is not such a text.
     */
    public String decrypt(String encoded) {
        // Surrounding whitespace and newlines are trimmed first. Invalid Base64 throws
        // IllegalArgumentException before any decryption.
        byte[] in = Base64.getDecoder().decode(encoded.trim());
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
            // The first 16 bytes are the IV; only the bytes after them are decrypted.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
