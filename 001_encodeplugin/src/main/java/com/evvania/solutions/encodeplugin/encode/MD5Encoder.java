package com.evvania.solutions.encodeplugin.encode;

import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

/**
 * One-way hash, so decode keeps the interface default and throws UnsupportedOperationException.
 */
public class MD5Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        // Text becomes bytes in the JVM default charset, so non-ASCII input can hash differently
        // on machines with different defaults.
        return Hashing.md5().hashString(text, Charset.defaultCharset()).toString();
    }
}
