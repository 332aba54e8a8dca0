/*
 * Stand-in for the host IDE's main window: it creates the class of each element on the
 * extension point, calls afterActivation on each PluginActivationListener and puts each
 * ToolItemDescription in its toolbar. It does the host's part and no more.
 */
package stubs.host;

import com.katalon.platform.api.Plugin;
import com.katalon.platform.api.extension.PluginActivationListener;
import com.katalon.platform.api.extension.ToolItemDescription;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public final class HostWindow {
    public static final String EXTENSION_POINT = "stubs.platform.extensions";

    private HostWindow() {
    }

    /**
     * Opens the main window and runs the event loop on the calling thread until it closes.
     */
    public static void run() throws CoreException, IOException {
        Shell shell = open();
        Display display = shell.getDisplay();
        while (!shell.isDisposed()) {
            try {
                if (!display.readAndDispatch()) {
                    display.sleep();
                }
            } catch (RuntimeException e) {
                // As the host does, an exception that escapes a plug-in's listener is printed and
                // the loop goes on.
                e.printStackTrace();
            }
        }
        display.dispose();
    }

    public static Shell open() throws CoreException, IOException {
        Display display = new Display();
        Shell shell = new Shell(display);
        shell.setText("Plug-in host (stand-in)");
        shell.setLayout(new FillLayout());
        ToolBar toolBar = new ToolBar(shell, SWT.FLAT | SWT.RIGHT);
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
            Object extension = element.createExecutableExtension("class");
            if (extension instanceof PluginActivationListener) {
                ((PluginActivationListener) extension).afterActivation(new Plugin() {
                });
            }
            if (extension instanceof ToolItemDescription) {
                ToolItemDescription description = (ToolItemDescription) extension;
                ToolItem item = new ToolItem(toolBar, SWT.PUSH);
                item.setText(description.name());
                try (InputStream icon = new URL(description.iconUrl()).openStream()) {
                    item.setImage(new Image(display, icon));
                }
                item.addListener(SWT.Selection, event -> description.handleEvent());
            }
        }
        shell.setSize(640, 120);
        shell.open();
        return shell;
    }
}
