package com.evvania.solutions.encodeplugin;

/**
 * Holds constants only; PluginInfo.ID matches the bundle name used in ToolItemImpl's icon URL.
 */
public class PluginInfo {
    public static final String ID = "com.evvania.solutions.katalon-encode-plugin";

    private PluginInfo() {
        // Do not construct this class
    }
}
