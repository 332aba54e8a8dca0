/*
 * Stand-in for the host IDE's launcher: starts Equinox, installs and starts the bundles that the
 * build copied into "bundles" beside this jar (fragments are only installed), and hands the main
 * thread over to the host window inside the stubs.platform bundle.
 */
package stubs.studio;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.JarFile;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public final class Launcher {
    public static final String PLATFORM = "stubs.platform";

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        Framework framework = start();
        try {
            hostWindow(framework).getMethod("run").invoke(null);
        } finally {
            framework.stop();
            framework.waitForStop(0);
        }
    }

    public static Framework start() throws Exception {
        Path bundles = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("bundles");
        Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        List<Bundle> installed = new ArrayList<>();
        try (DirectoryStream<Path> jars = Files.newDirectoryStream(bundles, "*.jar")) {
            for (Path jar : jars) {
                String name;
                try (JarFile file = new JarFile(jar.toFile())) {
                    name = file.getManifest().getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
                }
                // Jars that are not bundles, and the framework's own jar, stay out.
                if (name != null && !name.split(";")[0].trim().equals(framework.getSymbolicName())) {
                    installed.add(framework.getBundleContext().installBundle(jar.toUri().toString()));
                }
            }
        }
        for (Bundle bundle : installed) {
            if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
                bundle.start();
            }
        }
        return framework;
    }

    public static Class<?> hostWindow(Framework framework) throws ClassNotFoundException {
        for (Bundle bundle : framework.getBundleContext().getBundles()) {
            if (PLATFORM.equals(bundle.getSymbolicName())) {
                return bundle.loadClass("stubs.host.HostWindow");
            }
        }
        throw new ClassNotFoundException("No bundle " + PLATFORM);
    }
}
