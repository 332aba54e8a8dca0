/*
 * Unchecked exception carrying a message and its cause; no throws clause needed.
 */
package com.evvania.solutions.htmleditor.util.exception;

public class PluginException extends RuntimeException {
    public PluginException(String message, Throwable cause) {
        super(message, cause);
    }
}
