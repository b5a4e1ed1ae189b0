/*
 * Keeps values in the private preferences file "ArgStorage". Each value is sealed under its own
 * random IV, and the IV and the ciphertext are stored together as Base64. Reading splits them
 * apart again. One AES key serves every value; it is read from, or created in, the no-backup files
 * folder.
 */
package com.dorrovo.argracesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's encrypted key-value store (the signed-in session, STORAGE_LOGIN_USER): AES-GCM, with a
 * random key made on first use and kept in the app's private files.
 */
public class ArgStorage {

    private static final String PREFS = "ArgStorage";

    private static final String KEY_FILE = "arg_storage.key";

    private final Context context = ArgApplication.context;

    public void saveEncryptData(String key, String value) {
        try {
            // GCM must never reuse an IV with the same key, so each save draws a fresh 12-byte
            // one.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Stored bytes are the 12-byte IV, then the ciphertext with its 16-byte tag. A 5-byte
            // value gives 12 + 5 + 16 = 33 bytes.
            byte[] stored = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
            prefs().edit().putString(key, Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
        } catch (GeneralSecurityException | IOException e) {
            // A failure is thrown as an unchecked exception, so the caller cannot miss that the
            // value was not saved.
            throw new IllegalStateException("cannot encrypt " + key, e);
        }
    }

    /** The stored value, or null when there is none or it can't be decrypted with this app's key. */
    public String getDecrytData(String key) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A wrong key or altered data makes doFinal throw, which ends in null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public void deleteEncryptData(String key) {
        prefs().edit().remove(key).commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private SecretKey secretKey() throws GeneralSecurityException, IOException {
        // The class-wide lock keeps two instances from each writing a new key at the same time.
        // Otherwise values sealed under the overwritten key could no longer be read.
        synchronized (ArgStorage.class) {
            return readOrMakeKey();
        }
    }

    private SecretKey readOrMakeKey() throws GeneralSecurityException, IOException {
        // Android leaves this folder out of backups, so restored preferences without the key read
        // back as null.
        File file = new File(context.getNoBackupFilesDir(), KEY_FILE);
        if (file.exists()) {
            return new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // The file holds the raw 32-byte key.
        generator.init(256);
        SecretKey key = generator.generateKey();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(key.getEncoded());
        }
        return key;
    }
}
