/*
 * Writes a short banner to standard output once the platform activates the plugin, giving the
 * plugin version and crediting the source of the icon.
 */
package com.evvania.solutions.htmleditor.gateway;

import com.katalon.platform.api.Plugin;
import com.katalon.platform.api.extension.PluginActivationListener;
import com.evvania.solutions.htmleditor.util.Logger;
import com.evvania.solutions.htmleditor.util.PluginUtils;

public class ActivationListenerImpl implements PluginActivationListener {
    @Override
    public void afterActivation(Plugin plugin) {
        Logger.info("Acme Inc");
        // The version is read from the running bundle and formatted by PluginUtils.
        Logger.info("Plugin Version: " + PluginUtils.getVersion());
        Logger.info("Credits:");
        Logger.info(" - Icon: Made by [https://www.flaticon.com/authors/smashicons] from www.flaticon.com");
    }
}
