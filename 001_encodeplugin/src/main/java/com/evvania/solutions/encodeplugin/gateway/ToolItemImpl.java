/*
 * Toolbar entry that opens the encoder window. The first click builds a shell that hosts
 * EncodePluginComposite and stores it in a static reference, and later clicks only make that shell
 * visible again. Closing the window hides it instead, so the one window and the text typed into it
 * survive between clicks.
 */
package com.evvania.solutions.encodeplugin.gateway;

import com.katalon.platform.api.extension.ToolItemDescription;
import com.evvania.solutions.encodeplugin.ui.EncodePluginComposite;
import com.evvania.solutions.encodeplugin.util.ResourceUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ToolItemImpl implements ToolItemDescription {
    /**
     * Shared by all instances of this class; null until the first click.
     */
    private static final AtomicReference<Shell> encodePlugin = new AtomicReference<>();

    @Override
    public String toolItemId() {
        return "com.evvania.solutions.encodeplugin.toolItem";
    }

    @Override
    public String name() {
        return "Katalon Text Encoder";
    }

    @Override
    public String iconUrl() {
        return "platform:/plugin/com.evvania.solutions.katalon-encode-plugin/logo.png";
    }

    @Override
    public void handleEvent() {
        if (encodePlugin.get() == null) {
            // Display.getCurrent returns null off the UI thread, so this must run on it.
            Shell shell = createShell(Display.getCurrent());
            shell.pack();
            encodePlugin.set(shell);
            encodePlugin.get().open();
        } else {
            encodePlugin.get().setVisible(true);
        }
    }

    private Shell createShell(Display display) {
        // Parented to the active shell; only the close and resize styles are requested.
        Shell shell = new Shell(display.getActiveShell(), SWT.CLOSE | SWT.RESIZE);
        shell.setLayout(new FillLayout(SWT.HORIZONTAL));
        shell.setText("Example Software - Text Encoder");
        shell.setMinimumSize(800, 500);
        shell.setImage(new Image(display, ResourceUtils.toPhysicalURL("logo.png").getFile()));

        makeShellHideWhenClosed(shell);

        new EncodePluginComposite(shell, SWT.NONE);

        return shell;
    }

    private void makeShellHideWhenClosed(Shell shell) {
        shell.addShellListener(new ShellAdapter() {
            public void shellClosed(ShellEvent e) {
                // Cancelling the close keeps the shell undisposed, which handleEvent relies on,
                // because a disposed shell would still sit in the static reference.
                e.doit = false;
                shell.setVisible(false);
            }
        });
    }
}
