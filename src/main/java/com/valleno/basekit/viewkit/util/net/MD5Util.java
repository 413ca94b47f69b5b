package com.valleno.basekit.viewkit.util.net;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * MD5 of the text as 32 lower-case hex digits; the text is encoded in charsetName, or in the
     * platform charset when that is null or empty.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = charsetName == null || charsetName.isEmpty()
                    ? origin.getBytes() : origin.getBytes(Charset.forName(charsetName));
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
