/*
 * Contract for text conversions: encode is required, and decode by default throws
 * UnsupportedOperationException.
 */
package com.evvania.solutions.encodeplugin.encode;

public interface TextEncoder {
    String encode(String text);
    default String decode(String text) {
        throw new UnsupportedOperationException("Decoding is not supported");
    }
}
