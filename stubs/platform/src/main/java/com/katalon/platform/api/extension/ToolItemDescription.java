// Stand-in for the host IDE's API: the members the plug-ins implement.
package com.katalon.platform.api.extension;

public interface ToolItemDescription {
    String toolItemId();

    String name();

    String iconUrl();

    void handleEvent();
}
