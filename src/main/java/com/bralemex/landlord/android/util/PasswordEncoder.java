/*
 * Delegates to RequestSigner.md5, so passwords and request signatures share one hash routine.
 */
package com.bralemex.landlord.android.util;

/**
 * 密码加密：单向 MD5（小写十六进制）
 */
public class PasswordEncoder {

    public static String encode(String password) {
        return RequestSigner.md5(password);
    }
}
