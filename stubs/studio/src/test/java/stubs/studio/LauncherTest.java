package stubs.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.Test;
import org.osgi.framework.launch.Framework;

import stubs.host.HostWindow;

/**
 * Starts the stand-in host with the built bundles, as the start command does.
 */
public class LauncherTest {
    @Test
    public void hostActivatesBothPluginsAndEachToolItemOpensItsWindow() throws Throwable {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Framework framework = Launcher.start();
        try {
            runInFramework(Launcher.hostWindow(framework).getClassLoader());
        } finally {
            System.setOut(console);
            framework.stop();
            framework.waitForStop(0);
        }
        String output = printed.toString("UTF-8");
        console.print(output);
        assertTrue(output.contains("[com.evvania.solutions.katalon-encode-plugin] Plugin loaded\n"));
        assertTrue(output.contains("[com.evvania.solutions.katalon-html-viewer] Plugin Version: " + System.getProperty("bundle.version") + "\n"));
    }

    /**
     * Runs ToolItems.run with SWT and the host window taken from the platform bundle, as the
     * plug-ins see them, and the rest from this test's class path.
     */
    private static void runInFramework(ClassLoader platform) throws Throwable {
        ClassLoader test = LauncherTest.class.getClassLoader();
        String scenario = LauncherTest.class.getName() + "$ToolItems";
        ClassLoader shared = new ClassLoader(null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("org.eclipse.swt.") || name.startsWith("stubs.host.")) {
                    return platform.loadClass(name);
                }
                if (name.startsWith(scenario)) {
                    throw new ClassNotFoundException(name);
                }
                return test.loadClass(name);
            }
        };
        URL classes = LauncherTest.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, shared)) {
            loader.loadClass(scenario).getMethod("run").invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static class ToolItems {
        public static void run() throws Exception {
            Shell host = HostWindow.open();
            Display display = host.getDisplay();
            try {
                Map<String, String> windows = Map.of(
                        "Katalon Text Encoder", "Example Software - Text Encoder EncodePluginComposite",
                        "HTML Viewer", "Acme - HTML Viewer HTMLEditor");
                ToolItem[] items = ((ToolBar) host.getChildren()[0]).getItems();
                assertEquals(2, items.length);
                for (ToolItem item : items) {
                    item.notifyListeners(SWT.Selection, new Event());
                    Shell window = display.getShells()[display.getShells().length - 1];
                    assertEquals(windows.get(item.getText()), window.getText() + " " + window.getChildren()[0].getClass().getSimpleName());
                    assertTrue(window.isVisible());
                    window.close();
                    assertFalse(window.isVisible());
                    item.notifyListeners(SWT.Selection, new Event());
                    assertSame(window, display.getShells()[display.getShells().length - 1]);
                    assertTrue(window.isVisible());
                }
            } finally {
                display.dispose();
            }
        }
    }
}
