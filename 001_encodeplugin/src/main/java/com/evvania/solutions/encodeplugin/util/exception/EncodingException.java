/*
 * Unchecked error that carries only a message; TextEncoderManager throws it for encoder classes it
 * cannot construct.
 */
package com.evvania.solutions.encodeplugin.util.exception;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
