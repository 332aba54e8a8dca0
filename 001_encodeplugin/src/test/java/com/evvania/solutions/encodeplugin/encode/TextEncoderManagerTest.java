/*
 * Checks the shared TextEncoderManager instance in three ways. Each encoder class must give known
 * results on non-ASCII text. One-way hashes and malformed input must decode to <Unsupported>. A
 * class that cannot be instantiated must raise EncodingException.
 */
package com.evvania.solutions.encodeplugin.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.evvania.solutions.encodeplugin.util.exception.EncodingException;

import org.junit.Test;

public class TextEncoderManagerTest {
    private final TextEncoderManager manager = TextEncoderManager.INSTANCE;

    @Test
    public void encodesAndDecodesUtf8WithEachAlgorithm() {
        // "é" and "ö" are two UTF-8 bytes each, so these 11 characters are 13 bytes; 13 bytes fill
        // five Base64 groups, 20 characters, ending in "==".
        assertEquals("aMOpbGxvIHfDtnJsZA==", manager.encode(Base64Encoder.class, "héllo wörld"));
        assertEquals("héllo wörld", manager.decode(Base64Encoder.class, "aMOpbGxvIHfDtnJsZA=="));
        // The space becomes "+", "&", "/" and "?" are escaped, and "é" becomes its two UTF-8 bytes
        // C3 A9.
        assertEquals("a+b%26%C3%A9%2F%3F", manager.encode(URLinkEncoder.class, "a b&é/?"));
        assertEquals("a b&é/?", manager.decode(URLinkEncoder.class, "a+b%26%C3%A9%2F%3F"));
        // The build runs these tests with an ASCII default charset, where "é" would hash as "?".
        assertEquals("4a99557e4033c3539de2eb65472017cad5f9557f7a0625a09f1c3f6e2ba69c4c", manager.encode(SHA256Encoder.class, "é"));
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", manager.encode(MD5Encoder.class, "é"));
    }

    @Test
    public void oneWayHashesAndMalformedInputDecodeAsUnsupported() {
        assertEquals("<Unsupported>", manager.decode(SHA256Encoder.class, "abc"));
        assertEquals("<Unsupported>", manager.decode(MD5Encoder.class, "abc"));
        assertEquals("<Unsupported>", manager.decode(Base64Encoder.class, "héllo"));
        // "%" needs two hex digits after it, and at the end of the text it has none.
        assertEquals("<Unsupported>", manager.decode(URLinkEncoder.class, "100%"));
    }

    @Test
    public void anEncoderThatCannotBeConstructedThrowsEncodingException() {
        // TextEncoder is an interface and cannot be instantiated, so both directions throw instead
        // of returning <Unsupported>.
        assertThrows(EncodingException.class, () -> manager.encode(TextEncoder.class, "abc"));
        assertThrows(EncodingException.class, () -> manager.decode(TextEncoder.class, "abc"));
    }
}
