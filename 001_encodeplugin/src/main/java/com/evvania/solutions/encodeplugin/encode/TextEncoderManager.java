/*
 * Single shared entry point that turns an encoder class into a result. Each call builds a fresh
 * instance through the class's public no-argument constructor and then delegates to it. A
 * construction failure becomes an EncodingException. Decode also maps unsupported or undecodable
 * input to a fixed placeholder string.
 */
package com.evvania.solutions.encodeplugin.encode;

import com.evvania.solutions.encodeplugin.util.exception.EncodingException;

public enum TextEncoderManager {
    INSTANCE;

    public String encode(Class<? extends TextEncoder> algorithm, String text) {
        try {
            // No instance is cached, so encoders must be stateless and cheap to create.
            TextEncoder instance = algorithm.newInstance();
            return instance.encode(text);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new EncodingException("Can not construct: " + algorithm);
        }
    }

    public String decode(Class<? extends TextEncoder> algorithm, String text) {
        try {
            TextEncoder instance = algorithm.newInstance();
            return instance.decode(text);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new EncodingException("Can not construct: " + algorithm);
        } catch (UnsupportedOperationException | IllegalArgumentException ignored) {
            // One-way hashes, and text the encoding cannot decode, so that a Swap from Decode in
            // Realtime mode still completes.
            return "<Unsupported>";
        }
    }
}
