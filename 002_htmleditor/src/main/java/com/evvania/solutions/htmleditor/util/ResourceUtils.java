/*
 * Resolves a path inside the plugin bundle to a file URL on disk, such as the logo used as the
 * viewer window's icon.
 */
package com.evvania.solutions.htmleditor.util;

import com.evvania.solutions.htmleditor.PluginInfo;
import com.evvania.solutions.htmleditor.util.exception.PluginException;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ResourceUtils {
    private ResourceUtils() {
        // Utility class. Leave blank.
    }

    public static URL toPhysicalURL(String pathFromResources) {
        Bundle b = Platform.getBundle(PluginInfo.ID);
        try {
            return FileLocator.toFileURL(FileLocator.find(b, new Path(pathFromResources), null));
        } catch (IOException e) {
            // I/O failures are logged with their stack trace and rethrown as PluginException, so
            // callers need no checked handling.
            Logger.error(e, "%s", e.getMessage());
            throw new PluginException("Unable to access bundle resource", e);
        }
    }
}
