/*
 * Keeps string, int and boolean settings in a named private SharedPreferences file, sealing each
 * value with AES-GCM on the way in and opening it on the way out. getEncryptedSharedPreferences
 * pairs the file with a key that deviceKey derives once per seed and caches in a static map shared
 * by all instances. Writes go through EncryptedEditor, which encrypts at put time and reaches the
 * file only on apply. Reads decrypt and fall back to the caller's default when the entry is absent
 * or cannot be opened. Ints and booleans are stored as their text.
 */
package co.mivovo.ibchat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One store per name, kept in the app's private SharedPreferences of that name. Every value is
 * encrypted with AES-GCM under a key derived on the device (PBKDF2 over the device's ANDROID_ID,
 * salted with the package name), so the file holds no value in plain text. A value that cannot be
 * read back reads as the default.
 */
public class EncryptedPreferences {

    /**
     * Cache of derived keys by seed text, so the 10000-round derivation runs once per seed; it is
     * only touched inside the synchronized deviceKey.
     */
    private static final Map<String, SecretKey> keys = new HashMap<>();
    private final SharedPreferences preferences;
    private final SecretKey key;

    private EncryptedPreferences(SharedPreferences preferences, SecretKey key) {
        this.preferences = preferences;
        this.key = key;
    }

    public static EncryptedPreferences getEncryptedSharedPreferences(Context context, String name) {
        return new EncryptedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), deviceKey(context));
    }

    /**
     * Synchronized because the static HashMap is not thread safe. The seed joins the device id and
     * package name with a slash, and the package name is also the salt, so another package on the
     * same device gets another key.
     */
    private static synchronized SecretKey deviceKey(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (deviceId == null ? "" : deviceId) + "/" + context.getPackageName();
        SecretKey key = keys.get(seed);
        if (key == null) {
            try {
                PBEKeySpec spec = new PBEKeySpec(seed.toCharArray(),
                        context.getPackageName().getBytes(StandardCharsets.UTF_8), 10000, 256);
                // PBKDF2 with HMAC-SHA1 yields 256 bits that become an AES-256 key; any provider
                // failure becomes IllegalStateException, so no store is built without a key.
                byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
                key = new SecretKeySpec(encoded, "AES");
                keys.put(seed, key);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot derive the preferences key", e);
            }
        }
        return key;
    }

    private String encrypt(String value) {
        try {
            // A fresh random 12-byte nonce on each call, so writing the same value twice gives
            // different stored text.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Stored layout is nonce, then ciphertext with GCM's 16-byte tag appended; decrypt
            // relies on the nonce being the first 12 bytes. For "true" (4 bytes) that is 12 + 4 +
            // 16 = 32 bytes, which Base64 without line breaks turns into 44 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt a preference", e);
        }
    }

    private String decrypt(String stored) {
        // A missing entry passes through as null so getString can apply the default.
        if (stored == null) return null;
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Takes the nonce from the first 12 bytes and opens the rest; a wrong key, altered
            // text, bad Base64 or too short input all throw, are logged and give null, which
            // callers treat like a missing entry.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            ChatCommonMethods.setLogE("EncryptedPreferences", "Unreadable preference " + e);
            return null;
        }
    }

    public String getString(String key, String defaultValue) {
        String value = decrypt(preferences.getString(key, null));
        return value == null ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        // Parses the decimal text written by putInt, so "4242" reads back as 4242; a missing or
        // unreadable entry gives the default.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        // Anything but case-insensitive "true" parses to false; a missing or unreadable entry
        // gives the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public boolean contains(String key) {
        // Checks only that the raw entry exists, without decrypting it.
        return preferences.contains(key);
    }

    public EncryptedEditor edit() {
        return new EncryptedEditor(preferences.edit());
    }

    /**
     * Inner class so its puts seal values with the enclosing store's key through encrypt; each
     * change is staged on the wrapped platform editor.
     */
    public class EncryptedEditor {
        private final SharedPreferences.Editor editor;

        private EncryptedEditor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public EncryptedEditor putString(String key, String value) {
            // A null value removes the key rather than storing it, so a later read returns the
            // default.
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, encrypt(value));
            }
            return this;
        }

        public EncryptedEditor putInt(String key, int value) {
            // Stores the decimal text, so 300 is kept as the encrypted form of "300".
            return putString(key, String.valueOf(value));
        }

        public EncryptedEditor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        public EncryptedEditor remove(String key) {
            editor.remove(key);
            return this;
        }

        public EncryptedEditor clear() {
            editor.clear();
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
