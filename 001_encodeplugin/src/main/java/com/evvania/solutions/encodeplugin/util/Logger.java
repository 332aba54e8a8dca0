package com.evvania.solutions.encodeplugin.util;

import com.evvania.solutions.encodeplugin.PluginInfo;

public class Logger {
	/**
	 * Logs the message at info level.
	 * 
	 * @param logMessage the log message
	 * @param args the arguments for the log message
	 */
	public static void info(String logMessage, Object... args) {
    	String prefix = getLogPrefix();
    	// logMessage is the format string after the prefix, so a literal percent sign in it must
    	// be written as %% or String.format throws.
    	System.out.println(String.format(prefix + logMessage, args));
	}
	
	/**
	 * Logs the message at the error level.
	 * 
	 * @param logMessage the log message
	 * @param args the arguments for the log message
	 */
	public static void error(String logMessage, Object... args) {

    	String prefix = getLogPrefix();
    	System.out.println(String.format(prefix + logMessage, args));
	}
	
	/**
	 * Logs the message at the error level.
	 * 
	 * @param t the throwable exception
	 * @param logMessage the log message
	 * @param args the arguments for the log message
	 */
	public static void error(Throwable t, String logMessage, Object... args) {
    	String prefix = getLogPrefix();
    	System.out.println(String.format(prefix + logMessage, args));
    	// The message goes to standard output and the stack trace to standard error, so they may
    	// interleave out of order.
    	t.printStackTrace();
	}
	
	/**
	 * Utility method to generate the log prefix.
	 * 
	 * @return The log prefix.
	 */
	private static String getLogPrefix() {
    	return "[" + PluginInfo.ID + "] ";
	}

}
