// Stand-in for the host IDE's API: the plug-ins only pass this type on.
package com.katalon.platform.api;

public interface Plugin {
}
