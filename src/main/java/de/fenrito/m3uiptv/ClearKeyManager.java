/*
 * Parses comma-separated kid:key hex pairs into a ClearKey JSON licence, writing kid and k in
 * unpadded base64url. createLicense sets keyBytes to null first and fills it in only after every
 * pair has parsed, so after a failed call it stays null and the result is "".
 */
package de.fenrito.m3uiptv;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's ClearKey manager: turns local keys, "kid:key" hex pairs separated by commas, into a ClearKey licence. */
public class ClearKeyManager {

    /**
     * Holds the key of the last pair only, and only after a successful createLicense; otherwise it
     * is null.
     */
    public byte[] keyBytes;

    // Returns the licence JSON for the key pairs, or "" when the value is no list of key pairs (a licence URL, say)
    public String createLicense(String value) {
        keyBytes = null;
        JSONArray keys = new JSONArray();
        byte[] key = null;
        try {
            // Spaces around commas are allowed, so "a:b , c:d" gives two pairs. An empty value
            // gives one empty pair, which has a single piece and returns "".
            for (String pair : value.trim().split("\\s*,\\s*")) {
                String[] kidAndKey = pair.split(":");
                if (kidAndKey.length != 2) return "";
                key = hex(kidAndKey[1]);
                // The key is decoded before the kid; PlayTest expects key
                // 0123456789abcdef0123456789abcdef to become "ASNFZ4mrze8BI0VniavN7w".
                keys.put(new JSONObject().put("kty", "oct").put("k", base64Url(key)).put("kid", base64Url(hex(kidAndKey[0]))));
            }
            keyBytes = key;
            return new JSONObject().put("keys", keys).put("type", "temporary").toString();
        } catch (IllegalArgumentException | JSONException e) {
            return "";
        }
    }

    private static byte[] hex(String text) {
        // Empty or odd-length text is rejected; non-hex digits make parseInt throw
        // NumberFormatException. Both are IllegalArgumentExceptions, so createLicense returns "".
        if (text.isEmpty() || text.length() % 2 != 0) throw new IllegalArgumentException(text);
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each two digits make one byte, and the cast wraps values above 127: "ff" parses to
            // 255 and is stored as -1.
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String base64Url(byte[] bytes) {
        // JSON Web Keys need the URL-safe alphabet, no '=' padding and no line breaks, so these
        // flags are set.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
