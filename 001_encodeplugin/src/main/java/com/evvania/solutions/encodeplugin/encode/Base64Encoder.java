package com.evvania.solutions.encodeplugin.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Encoder implements TextEncoder {
    @Override
    public String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Text that is not Base64 throws IllegalArgumentException, which TextEncoderManager shows as
     * <Unsupported>.
     */
    @Override
    public String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
