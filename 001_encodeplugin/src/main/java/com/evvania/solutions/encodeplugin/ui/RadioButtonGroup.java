/*
 * Titled group of radio buttons built from a list of values. Each value becomes a button whose
 * label comes from a label function, and that label maps back to the value. The group tracks the
 * checked label itself, updated by the button selection listeners and by setRadioButton. It starts
 * with the first button checked.
 */
package com.evvania.solutions.encodeplugin.ui;

import com.evvania.solutions.encodeplugin.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class RadioButtonGroup<T> extends Group {
    /**
     * getCheckedValue resolves the checked label through labelToValue.
     */
    private final AtomicReference<String> checkedLabel = new AtomicReference<>();
    /**
     * Buttons in the order of the values list; index 0 is the initial selection.
     */
    private final List<Button> radioButtons = new ArrayList<>();
    /**
     * When labels repeat, the last value put wins.
     */
    private final Map<String, T> labelToValue = new HashMap<>();

    public RadioButtonGroup(Composite parent, int style, String groupName, List<T> radioButtonValues) {
        // Labels default to String.valueOf of each value.
        this(parent, style, groupName, radioButtonValues, String::valueOf);
    }

    public RadioButtonGroup(Composite parent, int style, String groupName, List<T> radioButtonValues, Function<T, String> labelGetter) {
        super(parent, style);
        initGroup(groupName, radioButtonValues, labelGetter);
    }

    private void initGroup(String groupName, List<T> radioButtonValues, Function<T, String> labelGetter) {
        RowLayout layout = new RowLayout(SWT.VERTICAL);
        layout.fill = true;
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        setLayout(layout);
        // Grabs spare width but not spare height.
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        setText(groupName);

        for (T value : radioButtonValues) {
            String label = labelGetter.apply(value);
            initRadioButton(label);
            labelToValue.put(label, value);
        }

        // SWT radio buttons start unchecked, so the first one is checked explicitly and recorded;
        // an empty values list throws IndexOutOfBoundsException here.
        radioButtons.get(0).setSelection(true);
        checkedLabel.set(radioButtons.get(0).getText());
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing outside of SWT
    }

    private void initRadioButton(String name) {
        Button button = new Button(this, SWT.RADIO);
        button.setText(name);
        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Button source = (Button) e.getSource();
                // SWT also notifies the button being unchecked; only the newly checked one updates
                // checkedLabel.
                if (source.getSelection()) {
                    checkedLabel.set(source.getText());
                    Logger.info("Selected %s", checkedLabel.get());
                }
            }
        });
        radioButtons.add(button);
    }

    public String getCheckedLabel() {
        return checkedLabel.get();
    }

    public T getCheckedValue() {
        return labelToValue.get(getCheckedLabel());
    }

    public void setRadioButton(String buttonName) {
        // Unchecks every other button; an unknown name unchecks all of them but leaves
        // checkedLabel at its previous value.
        radioButtons.forEach(button -> {
            if (button.getText().equals(buttonName)) {
                button.setSelection(true);
                checkedLabel.set(buttonName);
            } else {
                button.setSelection(false);
            }
        });
    }

    public boolean isChecked(String buttonName) {
        // Null-safe comparison against the tracked label, not against the buttons' widget state.
        return Objects.equals(checkedLabel.get(), buttonName);
    }
}
