/*
 * Prints messages to standard output with the plugin ID in brackets in front. Each method runs
 * String.format over the prefix plus the message, so a literal percent sign in the message must be
 * written as %%.
 */
package com.evvania.solutions.htmleditor.util;

import com.evvania.solutions.htmleditor.PluginInfo;

public class Logger {
    public static void info(String message, Object... params) {
        String prefix = getLogPrefix();
        System.out.println(String.format(prefix + message, params));
    }

    public static void error(String message, Object... params) {
        String prefix = getLogPrefix();
        System.out.println(String.format(prefix + message, params));
    }
    
    public static void error(Throwable e, String message, Object... params) {
        String prefix = getLogPrefix();
        System.out.println(String.format(prefix + message, params));
        e.printStackTrace();
    }

    private static String getLogPrefix() {
        return "[" + PluginInfo.ID + "] ";
    }
}
