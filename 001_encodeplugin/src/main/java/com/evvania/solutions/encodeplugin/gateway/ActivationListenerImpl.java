/*
 * Called after the platform activates the plugin; writes a load notice, a vendor line and the icon
 * credits to the plugin log through Logger.
 */
package com.evvania.solutions.encodeplugin.gateway;

import com.katalon.platform.api.Plugin;
import com.katalon.platform.api.extension.PluginActivationListener;
import com.evvania.solutions.encodeplugin.util.Logger;

public class ActivationListenerImpl implements PluginActivationListener {

    @Override
    public void afterActivation(Plugin plugin) {
        Logger.info("Plugin loaded");
        Logger.info("Example Software Ltd.");
        Logger.info("Credits:");
        Logger.info("- Icon made by [https://www.flaticon.com/authors/sample-studio] from www.flaticon.com");
    }

}
