/*
 * Hashes the text's UTF-8 bytes with MD5 and returns 32 lowercase hex characters; decoding is
 * unsupported.
 */
package com.evvania.solutions.encodeplugin.encode;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class MD5Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        return Hashing.md5().hashString(text, StandardCharsets.UTF_8).toString();
    }
}
