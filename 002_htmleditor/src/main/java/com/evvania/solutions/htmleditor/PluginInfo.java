package com.evvania.solutions.htmleditor;

public class PluginInfo {
    private PluginInfo() {
    }

    /**
     * Must match the bundle symbolic name, because Platform.getBundle looks the plugin up by it.
     */
    public static final String ID = "com.evvania.solutions.katalon-html-viewer"; // Store the plugin ID
}
