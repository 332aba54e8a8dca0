/*
 * Checks that HTMLEditor starts with sample HTML in its text field, that its Browser renders that
 * HTML, and that editing the text replaces the page.
 */
package com.evvania.solutions.htmleditor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class HTMLEditorTest {
    @Test
    public void browserRendersTheSampleAndThenEachEdit() {
        Shell shell = new Shell(Display.getDefault());
        HTMLEditor editor = new HTMLEditor(shell, SWT.NONE);
        // The widget indexes are fixed: the Text is the second widget of the editor's first child
        // and the Browser the second of its second child, so a layout change breaks these casts.
        Text text = (Text) ((Composite) editor.getChildren()[0]).getChildren()[1];
        Browser browser = (Browser) ((Composite) editor.getChildren()[1]).getChildren()[1];
        shell.open();

        assertTrue(text.getText().startsWith("<b>Developed by Acme</b>"));
        assertTrue(waitForPage(browser, "<b>Developed by Acme</b>"));
        text.setText("<h1>Edited</h1>");
        assertTrue(waitForPage(browser, "<h1>Edited</h1>"));
        // The edit replaces the sample page entirely rather than being appended to it.
        assertFalse(browser.getText().contains("Acme"));
        shell.dispose();
    }

    /**
     * The Browser loads asynchronously, so the event loop runs until the page holds the HTML.
     */
    private static boolean waitForPage(Browser browser, String html) {
        long end = System.currentTimeMillis() + 20000;
        while (!browser.getText().contains(html)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (!browser.getDisplay().readAndDispatch()) {
                // The empty timer wakes sleep within 50 ms, so the deadline is checked again even
                // when no events arrive.
                browser.getDisplay().timerExec(50, () -> {
                });
                browser.getDisplay().sleep();
            }
        }
        return true;
    }
}
