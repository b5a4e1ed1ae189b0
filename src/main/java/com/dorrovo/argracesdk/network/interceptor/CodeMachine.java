package com.dorrovo.argracesdk.network.interceptor;

import com.dorrovo.argracesdk.ArgSessionManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

/**
 * Signs a request's parameters: the form fields and the extra parameters, sorted by name, joined as
 * name=value&amp;... and followed by the app secret, hashed with MD5 (lower-case hex). A "sign"
 * parameter is never part of its own input.
 */
public class CodeMachine {

    public static String signByFormBody(FormBody body, Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>();
        if (body != null) {
            for (int i = 0; i < body.size(); i++) {
                sorted.put(body.name(i), body.value(i));
            }
        }
        if (params != null) {
            sorted.putAll(params);
        }
        sorted.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(ArgSessionManager.sharedInstance().systemSettings.appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
