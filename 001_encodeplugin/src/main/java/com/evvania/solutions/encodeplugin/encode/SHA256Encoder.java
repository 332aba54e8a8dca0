package com.evvania.solutions.encodeplugin.encode;

import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

/**
 * One-way hash, so decode keeps the interface default and throws UnsupportedOperationException.
 */
public class SHA256Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        // Uses the JVM default charset, like MD5Encoder, so non-ASCII digests depend on the
        // platform.
        return Hashing.sha256().hashString(text, Charset.defaultCharset()).toString();
    }
}
