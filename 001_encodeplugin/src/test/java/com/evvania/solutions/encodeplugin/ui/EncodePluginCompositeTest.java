/*
 * Drives EncodePluginComposite through its widgets in a fresh shell for each test. The helpers
 * index its buttons by label and take its two text fields, and each test types, clicks and then
 * reads the output, enablement or clipboard.
 */
package com.evvania.solutions.encodeplugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the composite as a user would: typing into Input, choosing radio buttons, pressing
 * buttons.
 */
public class EncodePluginCompositeTest {
    private static final String HELLO = "héllo wörld";
    private static final String HELLO_BASE64 = "aMOpbGxvIHfDtnJsZA==";

    private Shell shell;
    private Text input;
    private Text output;
    /**
     * Keyed by label, so of two buttons with the same text only the last one found is kept.
     */
    private final Map<String, Button> buttons = new HashMap<>();

    @Before
    public void open() {
        shell = new Shell(Display.getDefault());
        collect(new EncodePluginComposite(shell, SWT.NONE));
        shell.open();
    }

    @After
    public void close() {
        shell.dispose();
    }

    private void collect(Composite parent) {
        for (Control control : parent.getChildren()) {
            if (control instanceof Button) {
                buttons.put(((Button) control).getText(), (Button) control);
            } else if (control instanceof Text) {
                // The first Text in child order is taken as Input and the second as Output, so
                // reordering the composite's fields would swap them.
                if (input == null) {
                    input = (Text) control;
                } else {
                    output = (Text) control;
                }
            } else if (control instanceof Composite) {
                // Nested composites are searched depth first, so buttons inside grouped panels are
                // found too.
                collect((Composite) control);
            }
        }
    }

    private void click(String label) {
        Button button = buttons.get(label);
        // Firing Selection does not change radio state, so the helper selects the clicked radio
        // and clears its siblings as a real click would; it casts every sibling to Button, so a
        // radio's parent must hold only buttons.
        if ((button.getStyle() & SWT.RADIO) != 0) {
            for (Control sibling : button.getParent().getChildren()) {
                ((Button) sibling).setSelection(sibling == button);
            }
        }
        button.notifyListeners(SWT.Selection, new Event());
    }

    @Test
    public void realtimeEncodingFollowsTheInputAndTheAlgorithm() {
        input.setText(HELLO);
        // Realtime mode with Encode and Base64 is the starting state, so typing alone fills
        // Output.
        assertEquals(HELLO_BASE64, output.getText());
        click("URLinkEncoder");
        // Choosing another algorithm recomputes Output from the current input.
        assertEquals("h%C3%A9llo+w%C3%B6rld", output.getText());
        click("SHA256Encoder");
        input.setText("é");
        assertEquals("4a99557e4033c3539de2eb65472017cad5f9557f7a0625a09f1c3f6e2ba69c4c", output.getText());
        click("MD5Encoder");
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", output.getText());
    }

    @Test
    public void decodeActionDecodesAndOneWayHashesAreUnsupported() {
        input.setText(HELLO_BASE64);
        click("Decode");
        assertEquals(HELLO, output.getText());
        click("URLinkEncoder");
        input.setText("h%C3%A9llo+w%C3%B6rld");
        assertEquals(HELLO, output.getText());
        click("MD5Encoder");
        // MD5 cannot be reversed, so Decode shows <Unsupported>.
        assertEquals("<Unsupported>", output.getText());
    }

    @Test
    public void normalModeRecomputesOnlyOnConvert() {
        assertFalse(buttons.get("Convert").isEnabled());
        click("Normal");
        assertTrue(buttons.get("Convert").isEnabled());
        input.setText(HELLO_BASE64);
        click("Decode");
        // In Normal mode neither typing nor changing the action fills Output until Convert is
        // pressed.
        assertEquals("", output.getText());
        click("Convert");
        assertEquals(HELLO, output.getText());
        click("Realtime");
        assertFalse(buttons.get("Convert").isEnabled());
    }

    @Test
    public void copyPutsTheOutputOnTheClipboardAndIsDisabledWhenItIsEmpty() {
        Clipboard clipboard = new Clipboard(shell.getDisplay());
        input.setText(HELLO);
        click("Copy to Clipboard");
        assertEquals(HELLO_BASE64, clipboard.getContents(TextTransfer.getInstance()));
        input.setText("");
        // Clearing the input empties Output and disables Copy; the click that follows leaves the
        // clipboard unchanged.
        assertFalse(buttons.get("Copy to Clipboard").isEnabled());
        click("Copy to Clipboard");
        assertEquals(HELLO_BASE64, clipboard.getContents(TextTransfer.getInstance()));
        clipboard.dispose();
    }

    @Test
    public void swapTradesTheTextsAndFlipsTheAction() {
        input.setText(HELLO);
        click("Swap");
        assertEquals(HELLO_BASE64, input.getText());
        assertEquals(HELLO, output.getText());
        // Swap exchanges the two texts and flips the action, so the old output decodes back to the
        // original.
        assertTrue(buttons.get("Decode").getSelection());
        click("Swap");
        assertEquals(HELLO, input.getText());
        assertEquals(HELLO_BASE64, output.getText());
        assertTrue(buttons.get("Encode").getSelection());
        input.setText("é");
        // "é" is C3 A9 in UTF-8, which Base64 encodes as "w6k="; this shows Encode is back in
        // effect after two swaps.
        assertEquals("w6k=", output.getText());
    }
}
