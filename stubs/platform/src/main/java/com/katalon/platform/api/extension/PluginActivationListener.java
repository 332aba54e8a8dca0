// Stand-in for the host IDE's API: the members the plug-ins implement.
package com.katalon.platform.api.extension;

import com.katalon.platform.api.Plugin;

public interface PluginActivationListener {
    void afterActivation(Plugin plugin);
}
