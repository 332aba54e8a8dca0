package com.evvania.solutions.encodeplugin.util;

import com.evvania.solutions.encodeplugin.PluginInfo;
import com.evvania.solutions.encodeplugin.util.exception.PluginException;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * General resource utility class.
 * 
 */
public class ResourceUtils {

	private ResourceUtils() {
	}

	/**
	 * Obtain a physical URL for the given bundle resource path.
	 * 
	 * @param resourcePath The bundle resource path.
	 * 
	 * @return The physical URL.
	 */
	public static URL toPhysicalURL(String resourcePath) {
		// This symbolic name must match the plugin's bundle name, the same one Logger uses as its
		// prefix.
		Bundle bundle = Platform.getBundle(PluginInfo.ID);

		try {
			// toFileURL turns the bundle entry URL into a file: URL, extracting the entry to disk
			// when the bundle is packed.
			return FileLocator.toFileURL(FileLocator.find(bundle,  new Path(resourcePath), null));
		} catch (IOException e) {
			Logger.error(e, "%s", e.getMessage());
			throw new PluginException("Unable to access bundle resource", e);
		}
	}
}
