/*
 * Encoder window body: a three-column grid with the input text, a control column and the read-only
 * output. The control column holds the action, algorithm and mode radio groups plus the Convert,
 * Copy and Swap buttons. Every conversion goes through handleAlgorithm, which reads the checked
 * action and algorithm and writes TextEncoderManager's result to the output. In Realtime mode,
 * edits and radio changes convert at once and Convert is disabled; in Normal mode only Convert
 * triggers a conversion. The output's modify listener enables the copy button only while there is
 * output text.
 */
package com.evvania.solutions.encodeplugin.ui;

import com.evvania.solutions.encodeplugin.encode.Base64Encoder;
import com.evvania.solutions.encodeplugin.encode.MD5Encoder;
import com.evvania.solutions.encodeplugin.encode.SHA256Encoder;
import com.evvania.solutions.encodeplugin.encode.TextEncoder;
import com.evvania.solutions.encodeplugin.encode.TextEncoderManager;
import com.evvania.solutions.encodeplugin.encode.URLinkEncoder;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EncodePluginComposite extends Composite {
    /**
     * These strings serve both as radio labels, since the default label function is
     * String::valueOf, and as the keys compared against getCheckedLabel.
     */
    public static final String REALTIME = "Realtime";
    public static final String NORMAL = "Normal";
    public static final String ENCODE = "Encode";
    public static final String DECODE = "Decode";
    public static final String ALGORITHM = "Algorithm";
    public static final String ACTION = "Action";
    public static final String MODE = "Mode";

    /**
     * Builds a new GridData on every call, because SWT layout data must not be shared between
     * controls; each one fills both directions and takes spare space.
     */
    private final Supplier<GridData> layoutConfig = () -> new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

    private Text txtInput;
    private Text txtOutput;
    private Button btnConvert;
    private Button btnCopyToClipboard;
    private Button btnSwap;
    /**
     * Bound to this composite's display and disposed with it by the listener added in the
     * constructor.
     */
    private final Clipboard clipboard = new Clipboard(getDisplay());

    private RadioButtonGroup<String> grpActions;
    private RadioButtonGroup<Class<? extends TextEncoder>> grpAlgorithms;
    private RadioButtonGroup<String> grpModes;

    public EncodePluginComposite(Composite parent, int style) {
        super(parent, style);
        // GridLayout fills cells in creation order, so the three init calls must stay in this
        // order to place input, controls and output from left to right; event wiring comes last
        // because it needs every widget.
        setLayout(new GridLayout(3, false));
        initInputComposite();
        initAlgorithmComposite();
        initOutputComposite();
        initEventHandling();
        addDisposeListener(e -> clipboard.dispose());
    }

    private void initInputComposite() {
        Composite comInput = new Composite(this, SWT.NONE);
        comInput.setLayoutData(layoutConfig.get());
        comInput.setLayout(new GridLayout(1, false));
        Label lblInput = new Label(comInput, SWT.NONE);
        lblInput.setText("Input:");
        txtInput = new Text(comInput, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        txtInput.setLayoutData(layoutConfig.get());
    }

    private void initAlgorithmComposite() {
        GridLayout layoutAlgorithm = new GridLayout(1, false);
        layoutAlgorithm.marginHeight = 5;
        layoutAlgorithm.marginWidth = 5;
        layoutAlgorithm.verticalSpacing = 5;

        Composite comAlgorithm = new Composite(this, SWT.NONE);
        comAlgorithm.setLayout(layoutAlgorithm);
        // Does not grab horizontal space, so extra width goes to the input and output columns.
        comAlgorithm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));

        List<String> radioActions = Arrays.asList(ENCODE, DECODE);
        List<Class<? extends TextEncoder>> radioAlgorithms = Arrays.asList(Base64Encoder.class, URLinkEncoder.class, SHA256Encoder.class, MD5Encoder.class);
        // Realtime is first in the list, so it starts checked, which is why Convert starts
        // disabled below.
        List<String> radioModes = Arrays.asList(REALTIME, NORMAL);
        grpActions = new RadioButtonGroup<>(comAlgorithm, SWT.NONE, ACTION, radioActions);
        // Labels are simple class names, for example MD5Encoder.
        grpAlgorithms = new RadioButtonGroup<>(comAlgorithm, SWT.NONE, ALGORITHM, radioAlgorithms, clz -> clz.getSimpleName());
        grpModes = new RadioButtonGroup<>(comAlgorithm, SWT.NONE, MODE, radioModes);

        Supplier<GridData> layoutButtonConfig = () -> new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        btnConvert = new Button(comAlgorithm, SWT.PUSH);
        btnConvert.setText("Convert");
        btnConvert.setLayoutData(layoutButtonConfig.get());
        btnConvert.setEnabled(false);

        btnCopyToClipboard = new Button(comAlgorithm, SWT.PUSH);
        btnCopyToClipboard.setText("Copy to Clipboard");
        btnCopyToClipboard.setLayoutData(layoutButtonConfig.get());

        btnSwap = new Button(comAlgorithm, SWT.PUSH);
        btnSwap.setText("Swap");
        btnSwap.setLayoutData(layoutButtonConfig.get());
    }

    private void initEventHandling() {
        btnConvert.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);
                handleAlgorithm();
            }
        });

        btnCopyToClipboard.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);
                String result = txtOutput.getText();
                // Empty output is never put on the clipboard.
                if (result.length() > 0) {
                    TextTransfer textTransfer = TextTransfer.getInstance();
                    clipboard.setContents(new Object[]{result}, new Transfer[]{textTransfer});
                }
            }
        });

        btnSwap.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                super.widgetSelected(e);
                // In Realtime mode, setting the input fires its modify listener, which converts
                // the old output with the old action. The next line then overwrites that result
                // with the saved input, so the panes end up exchanged: input a and output b become
                // input b and output a.
                String temp = txtInput.getText();
                txtInput.setText(txtOutput.getText());
                txtOutput.setText(temp);
                // Flips the action so that a further Convert reverses the direction;
                // setRadioButton only sets selection state, so no group listener recomputes the
                // output.
                if (grpActions.getCheckedLabel().equals(ENCODE)) {
                    grpActions.setRadioButton(DECODE);
                } else {
                    grpActions.setRadioButton(ENCODE);
                }
            }
        });

        // Runs on every edit, including the setText calls made by Swap.
        txtInput.addModifyListener(modifyEvent -> {
            if (grpModes.getCheckedLabel().equals(REALTIME)) {
                handleAlgorithm();
            }
        });

        txtOutput.addModifyListener(modifyEvent -> {
            if (txtOutput.getText().length() > 0) {
                btnCopyToClipboard.setEnabled(true);
            } else {
                btnCopyToClipboard.setEnabled(false);
            }
        });

        Control[] algorithmGroupChildren = grpAlgorithms.getChildren();
        // These listeners are added after each group's own listener, so the group's checked label
        // is already updated when the consumer reads it for the newly checked button.
        addEventHandlingForAllControls(algorithmGroupChildren, e -> {
            if (grpModes.getCheckedLabel().equals(REALTIME)) {
                handleAlgorithm();
            }
        });

        Control[] actionGroupChildren = grpActions.getChildren();
        addEventHandlingForAllControls(actionGroupChildren, e -> {
            if (grpModes.getCheckedLabel().equals(REALTIME)) {
                handleAlgorithm();
            }
        });

        Control[] modeGroupChildren = grpModes.getChildren();
        // Switching modes only toggles Convert; entering Realtime does not convert anything until
        // the next edit or selection change.
        addEventHandlingForAllControls(modeGroupChildren, e -> {
            if (grpModes.getCheckedLabel().equals(REALTIME)) {
                btnConvert.setEnabled(false);
            } else {
                btnConvert.setEnabled(true);
            }
        });
    }

    /**
     * Only Button children get the listener, and the consumer runs after any listener already
     * added to that button.
     */
    private void addEventHandlingForAllControls(Control[] controls, Consumer<SelectionEvent> eventConsumer) {
        for (Control control : controls) {
            if (control instanceof Button) {
                Button button = (Button) control;
                button.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        super.widgetSelected(e);
                        eventConsumer.accept(e);
                    }
                });
            }
        }
    }

    /**
     * The action is one of the two labels in radioActions; any other label leaves the output
     * unchanged. Construction failure surfaces as EncodingException.
     */
    private void handleAlgorithm() {
        // All three values are read at call time, so the result follows the current selections;
        // setting the output also fires its modify listener, which updates the copy button.
        Class<? extends TextEncoder> algorithm = grpAlgorithms.getCheckedValue();
        String action = grpActions.getCheckedLabel();
        String input = txtInput.getText();
        switch (action) {
            case ENCODE:
                txtOutput.setText(TextEncoderManager.INSTANCE.encode(algorithm, input));
                break;
            case DECODE:
                txtOutput.setText(TextEncoderManager.INSTANCE.decode(algorithm, input));
                break;
        }
    }

    private void initOutputComposite() {
        Composite comOutput = new Composite(this, SWT.NONE);
        comOutput.setLayoutData(layoutConfig.get());
        comOutput.setLayout(new GridLayout(1, false));
        Label lblResult = new Label(comOutput, SWT.NONE);
        lblResult.setText("Output:");
        // Read-only for the user, but setText still fires modify events, which the copy-button
        // listener depends on.
        txtOutput = new Text(comOutput, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
        txtOutput.setLayoutData(layoutConfig.get());
    }
}
