/*
 * Registers a toolbar item that opens a single HTML viewer window. The first click builds a shell
 * holding an HTMLEditor, packs it, caches it and opens it. Later clicks only make the cached shell
 * visible again. Closing the window only hides it, so the same shell and its text are reused.
 */
package com.evvania.solutions.htmleditor.gateway;

import com.katalon.platform.api.extension.ToolItemDescription;
import com.evvania.solutions.htmleditor.ui.HTMLEditor;
import com.evvania.solutions.htmleditor.util.ResourceUtils;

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
     * This field is static, so every instance of this class shares one window.
     */
    private static final AtomicReference<Shell> htmlEditor = new AtomicReference<Shell>();

    @Override
    public String toolItemId() {
        return "com.evvania.solutions.htmleditor.toolItem";
    }

    @Override
    public String name() {
        return "HTML Viewer";
    }

    @Override
    public String iconUrl() {
        return "platform:/plugin/com.evvania.solutions.katalon-html-viewer/logo.png";
    }

    @Override
    public void handleEvent() {
        if (htmlEditor.get() == null) {
            Shell shell = createShell(Display.getCurrent());
            
            shell.pack();
            
            htmlEditor.set(shell);
            
            htmlEditor.get().open();
        } else {
            htmlEditor.get().setVisible(true);
        }
    }

    private Shell createShell(Display display) {
        Shell shell = new Shell(display.getActiveShell(), SWT.CLOSE | SWT.RESIZE);
        shell.setLayout(new FillLayout(SWT.HORIZONTAL));
        shell.setText("Acme - HTML Viewer");
        shell.setMinimumSize(600, 400);
        shell.setImage(new Image(display, ResourceUtils.toPhysicalURL("logo.png").getFile()));
        makeShellHideWhenClosed(shell);
        new HTMLEditor(shell, SWT.NONE);
        return shell;
    }

    private void makeShellHideWhenClosed(Shell shell) {
        shell.addShellListener(new ShellAdapter() {
            @Override
            public void shellClosed(ShellEvent e) {
                // Cancelling the close keeps the shell from being disposed, so the cached
                // reference stays usable for the next setVisible call.
                e.doit = false;
                shell.setVisible(false);
            }
        });
    }
}
