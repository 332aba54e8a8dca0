package com.evvania.solutions.encodeplugin.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Text that is not Base64 cannot be decoded, which TextEncoderManager shows as <Unsupported>; so
     * in Realtime mode a Swap from Decode still completes.
     */
    @Override
    public String decode(String text) {
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedOperationException("Not Base64: " + text, e);
        }
    }
}
