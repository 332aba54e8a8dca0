/*
 * Builds an HTML editor beside a live preview: a multi-line text field on the left and an SWT
 * Browser on the right, each under a caption. A horizontal FillLayout with 10-pixel margins and
 * spacing holds the two columns. Every change to the text replaces the whole browser content with
 * the current text.
 */
package com.evvania.solutions.htmleditor.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class HTMLEditor extends Composite {
	private static final String SAMPLE_HTML = "<b>Developed by Acme</b><br>\n" 
			+ "<a href=\"https://www.acme.example\">www.acme.example</a>";
	
	private Text txtEditor;
	
	private Browser brwRendered;

	public HTMLEditor(Composite parent, int style) {
		super(parent, style);

		FillLayout compositeLayout = new FillLayout(SWT.HORIZONTAL);
		compositeLayout.spacing = 10;
		compositeLayout.marginWidth = 10;
		compositeLayout.marginHeight = 10;
		this.setLayout(compositeLayout);

		// drawUI must run before bindWidget, because the listener setup uses both widgets that
		// drawUI creates.
		drawUI();
		
		bindWidget();
		
		// The sample text is set after binding, so the modify listener fires and the browser
		// renders it at once; set earlier, the preview would start blank.
		txtEditor.setText(SAMPLE_HTML);
	}

	private void drawUI() {
		initEditorComposite();

		initBrowserComposite();
	}

	private void initEditorComposite() {
		Composite compEditor = new Composite(this, SWT.WRAP);
		compEditor.setLayout(new GridLayout(1, false));

		Label lblTitle = new Label(compEditor, SWT.NONE);
		lblTitle.setText("Plain HTML: ");

		txtEditor = new Text(compEditor, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		// The text area grabs the extra space in both directions, so it fills its column below the
		// caption.
		GridData gdTxtEditor = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		txtEditor.setLayoutData(gdTxtEditor);
	}

	private void initBrowserComposite() {
		Composite compBrowser = new Composite(this, SWT.WRAP);
		compBrowser.setLayout(new GridLayout(1, false));

		Label lblTitle = new Label(compBrowser, SWT.NONE);
		lblTitle.setText("Rendered HTML: ");
		
		brwRendered = new Browser(compBrowser, SWT.BORDER);
		GridData gdBrwRendered = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		brwRendered.setLayoutData(gdBrwRendered);
	}
	
	private void bindWidget() {
		txtEditor.addModifyListener(e -> {
			brwRendered.setText(txtEditor.getText());
		});
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}
}
