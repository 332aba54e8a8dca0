/*
 * Hashes the text's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters; decoding is
 * unsupported.
 */
package com.evvania.solutions.encodeplugin.encode;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class SHA256Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        return Hashing.sha256().hashString(text, StandardCharsets.UTF_8).toString();
    }
}
