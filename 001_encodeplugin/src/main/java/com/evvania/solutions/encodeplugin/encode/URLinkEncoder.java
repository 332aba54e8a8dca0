package com.evvania.solutions.encodeplugin.encode;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL percent-encoding of the UTF-8 bytes, as in HTML forms: a space becomes "+".
 */
public class URLinkEncoder implements TextEncoder {
    @Override
    public String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /**
     * Text that is not URL-encoded throws IllegalArgumentException, which TextEncoderManager shows as
     * <Unsupported>.
     */
    @Override
    public String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
