/*
 * Adapts an IntegerTextField to the combo box editor contract. Items are shown through toString
 * and read back as the field's text, so getItem returns a String, not a number.
 */
package com.sybase.central.editor;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

/**
 * The editor of an editable combo box of numbers: its component is an IntegerTextField.
 */
class IntegerComboBoxEditor implements ComboBoxEditor {

    public Component getEditorComponent() {
        return _field;
    }

    public void setItem(Object item) {
        // A null item clears the field. The field takes only all-digit text, so an item such as -5
        // also leaves it empty.
        _field.setText(item == null ? "" : item.toString());
    }

    public Object getItem() {
        return _field.getText();
    }

    public void selectAll() {
        _field.selectAll();
        _field.requestFocusInWindow();
    }

    public void addActionListener(ActionListener listener) {
        _field.addActionListener(listener);
    }

    public void removeActionListener(ActionListener listener) {
        _field.removeActionListener(listener);
    }

    private final IntegerTextField _field = new IntegerTextField();
}
