/*
 * Reports the installed plugin version as major.minor.micro from its OSGi bundle. It adds
 * -SNAPSHOT only when the qualifier is exactly SNAPSHOT, so 1.2.3.SNAPSHOT gives 1.2.3-SNAPSHOT
 * and 1.2.3.v1 gives 1.2.3.
 */
package com.evvania.solutions.htmleditor.util;

import com.evvania.solutions.htmleditor.PluginInfo;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class PluginUtils {
    private PluginUtils() {
        // Utility class, prevent instantiation
    }

    public static String getVersion() {
        Bundle bundle = Platform.getBundle(PluginInfo.ID);
        Version version = bundle.getVersion();
        return String.format("%d.%d.%d%s", 
            version.getMajor(), 
            version.getMinor(), 
            version.getMicro(), 
            "SNAPSHOT".equals(version.getQualifier()) ? "-SNAPSHOT" : ""
        );
    }
}
