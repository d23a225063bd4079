package com.sybase.central.editor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 *
 *  Renderer for the ColorChoiceComboBox
 */
class ColorChoiceRenderer extends DefaultListCellRenderer
{

    /**
     *  Renders color boxes in a combo drop down
     */
    public Component getListCellRendererComponent(JList list, Object value, int index,
        boolean isSelected, boolean cellHasFocus)
    {
        // Returns before the superclass call, so an empty row shows no text and no icon left over
        // from a previous row.
        if (value == null)
        {
            // reset the icon / text
            setText("");
            setIcon(null);
            return this;
        }

        // Called first to apply the selection and focus colors, then the icon and text are
        // overridden.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        // a color fill icon so draw in the color specified
        if (value instanceof ColorFillIcon)
        {
            setIcon((ColorFillIcon) value);
            // Clears the text that the superclass derived from the icon object, so only the swatch
            // shows.
            setText("");
            return this;
        }
        // this must be "custom" color, so copy the label provided
        else if (value instanceof JLabel)
        {
            JLabel label = (JLabel) value;
            // Copies the label's icon and text instead of returning the label, so the selection
            // colors still apply.
            setIcon(label.getIcon());
            setText(label.getText());
        }

        return this;
    }
}
