/*
 * Produces request signatures: parameters with non-null values plus a timestamp are sorted by
 * name, joined into a query-style string, Base64-encoded with a fixed suffix, then hashed to
 * lowercase MD5 hex.
 */
package com.bralemex.landlord.android.util;

import android.support.v4.util.ArrayMap;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

public class RequestSigner {
    public static String signParams(ArrayMap<String, String> params, long timestamp) {
        // A non-null map is modified in place, so the caller's map also gains the timestamp entry.
        if (params == null) {
            params = new ArrayMap<>();
        }

        params.put("timestamp", timestamp + "");

        ArrayList<String> paramNames = new ArrayList<>();
        String paramValue;
        for (String key : params.keySet()) {
            paramValue = params.get(key);
            // Entries with null values are left out of the signature.
            if(paramValue != null) {
                paramNames.add(key);
            }
        }

        // Natural String order is case-sensitive: uppercase names sort before lowercase.
        Collections.sort(paramNames);
        StringBuffer paramBuffer = new StringBuffer();
        for (String name: paramNames) {
            // Example: {b=2, a=1} with timestamp 100 builds a=1&b=2&timestamp=100& before
            // trimming.
            paramBuffer.append(name).append("=").append(params.get(name)).append("&");
        }
        // timestamp is always present, so the buffer is never empty and only the trailing & is
        // removed.
        paramBuffer.deleteCharAt(paramBuffer.length()-1).append("YOUR_SIGN_SECRET");
        // getBytes() uses the platform default charset; the suffix is appended both before
        // encoding and after.
        String sign = md5(Base64.encodeToString(paramBuffer.toString().getBytes(), Base64.NO_WRAP) + "YOUR_SIGN_SECRET");

        Logger.logWarning("http", "MD5 params: " + paramBuffer.toString() + "   ;sign:   " + sign);
        return  sign;
    }

    public static String md5(String originStr) {
        String result = null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(originStr.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b: digest) {
                // Pads bytes below 0x10, e.g. 0x0a becomes 0a, keeping 32 hex chars.
                if ((b & 0xFF) < 0x10) sb.append("0");
                sb.append(Integer.toHexString(b & 0xFF));
            }
            result = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // null when MD5 or UTF-8 is unavailable.
        return result;
    }
}
