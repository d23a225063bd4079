package com.sybase.central.editor;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 *
 *  This is a combo drop down that is used for choosing font colors. The class will determine
 *  if a user chooses a custom color due to the last entry in the combobox. If the user clicks
 *  on the last item it will bring up a custom color dialog. If the user chooses a standard
 *  color then this class will not do anything.
 */
class ColorChoiceComboBox extends JComboBox implements ActionListener
{
    /**
     * Builds the fixed list of thirteen standard colors followed by one custom entry; the *_INDEX
     * constants below must match this add order.
     */
    ColorChoiceComboBox()
    {
        super();
        addActionListener(this);
        // Read before the swatches are sized, because the width depends on the width of this text.
        String custom = ResourceManager.getI18NMessage("Custom");
        setRenderer(new ColorChoiceRenderer());

        // set the size of the color boxes based on the font height
        FontMetrics fm = getFontMetrics(getFont());
        int height = fm.getHeight();
        // Every swatch is as wide as the custom entry (its square icon, a 2 pixel allowance, the
        // label gap and the text), so standard and custom rows line up. With a 15 pixel font
        // height, a 60 pixel wide text and a gap of 4, the width is 60 + 15 + 2 + 4 = 81.
        int width = fm.stringWidth(custom) + height + 2 + new JLabel().getIconTextGap();

        // add standard colors
        addItem(new ColorFillIcon(Color.black, width, height, 1));
        addItem(new ColorFillIcon(Color.blue, width, height, 1));
        addItem(new ColorFillIcon(Color.cyan, width, height, 1));
        addItem(new ColorFillIcon(Color.darkGray, width, height, 1));
        addItem(new ColorFillIcon(Color.gray, width, height, 1));
        addItem(new ColorFillIcon(Color.green, width, height, 1));
        addItem(new ColorFillIcon(Color.lightGray, width, height, 1));
        addItem(new ColorFillIcon(Color.magenta, width, height, 1));
        addItem(new ColorFillIcon(Color.orange, width, height, 1));
        addItem(new ColorFillIcon(Color.pink, width, height, 1));
        addItem(new ColorFillIcon(Color.red, width, height, 1));
        addItem(new ColorFillIcon(Color.white, width, height, 1));
        addItem(new ColorFillIcon(Color.yellow, width, height, 1));

        // add a custom item
        addItem(new JLabel(custom, new ColorFillIcon(Color.white, height, height, 1), JLabel.LEFT));
    }

    /**
     *
     *  If the user selects a custom color then the item in the combo box will provide the color.
     *  If the user selects a standard color then a color icon will provide the color. That color
     *  is returned to the caller.
     *
     *  @return	Color
     */
    Color getColor()
    {
        // Null when nothing is selected or the item is neither type.
        Object o = getSelectedItem();

        if (o instanceof JLabel)
            return ((ColorFillIcon) ((JLabel) o).getIcon()).getFillColor();
        else if (o instanceof ColorFillIcon)
            return ((ColorFillIcon) o).getFillColor();

        return null;
    }

    /**
     *
     *  Sets the selected item in the combo box to be the color passed.
     *
     *  @param	color
     *  		 the current color for the current area (text, background)
     */
    void setColor(Color color)
    {
        setColor(color, null, null);
    }

    /**
     *
     *  Sets the selected item in the combo box to be the color passed.
     *
     *  @param	color
     *  		The current color for the current area (text, background)
     *  @param	what
     *  		The classification, used in the custom color dialog title
     *  @param	property
     *				The property this color effects
     */
    void setColor(Color color, String what, String property)
    {
        // Makes actionPerformed skip the color dialog for selections made here rather than by the
        // user.
        _ignoreColorChange = true;
        _what = what;
        _property = property;

        // Compares packed ARGB values, so a color equal to a standard one in value but held in a
        // different object still selects the standard entry. A null color throws here.
        if (color.getRGB() == Color.black.getRGB())
            setSelectedIndex(BLACK_INDEX);
        else if (color.getRGB() == Color.blue.getRGB())
            setSelectedIndex(BLUE_INDEX);
        else if (color.getRGB() == Color.cyan.getRGB())
            setSelectedIndex(CYAN_INDEX);
        else if (color.getRGB() == Color.darkGray.getRGB())
            setSelectedIndex(DARKGRAY_INDEX);
        else if (color.getRGB() == Color.gray.getRGB())
            setSelectedIndex(GRAY_INDEX);
        else if (color.getRGB() == Color.green.getRGB())
            setSelectedIndex(GREEN_INDEX);
        else if (color.getRGB() == Color.lightGray.getRGB())
            setSelectedIndex(LIGHTGRAY_INDEX);
        else if (color.getRGB() == Color.magenta.getRGB())
            setSelectedIndex(MAGENTA_INDEX);
        else if (color.getRGB() == Color.orange.getRGB())
            setSelectedIndex(ORANGE_INDEX);
        else if (color.getRGB() == Color.pink.getRGB())
            setSelectedIndex(PINK_INDEX);
        else if (color.getRGB() == Color.red.getRGB())
            setSelectedIndex(RED_INDEX);
        else if (color.getRGB() == Color.white.getRGB())
            setSelectedIndex(WHITE_INDEX);
        else if (color.getRGB() == Color.yellow.getRGB())
            setSelectedIndex(YELLOW_INDEX);
        else
        {
            // object has a custom color so set ColorFillIcon
            setSelectedIndex(CUSTOM_INDEX);
            // The custom entry is a JLabel whose icon carries the color, so the color is written
            // into that icon rather than stored in the combo box.
            Object o = getSelectedItem();

            if (o instanceof JLabel)
            {
                ((ColorFillIcon) ((JLabel) o).getIcon()).setFillColor(color);
                // If the custom entry was already selected, setSelectedIndex does not report a
                // change, so listeners are told explicitly that the custom color changed.
                fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,
                    selectedItemReminder, ItemEvent.SELECTED));
            }
        }

        // Also reset in actionPerformed, so the flag is cleared whether or not an action event
        // fires.
        _ignoreColorChange = false;
    }

    /**
     *
     *  Sets the color shown by the custom color item.
     *
     *  @param	c
     *  		The custom color
     *
     */
    void setCustomColor(Color c)
    {
        // Only changes the color shown by the custom entry. The selection does not change and no
        // event is fired.
        Object o = getItemAt(CUSTOM_INDEX);

        if (o instanceof JLabel)
            ((ColorFillIcon) ((JLabel) o).getIcon()).setFillColor(c);
    }

    // callback
    //
    /**
     *
     * Opens a color dialog when the custom color item is selected by the user.
     *  Selecting a standard color does nothing here.
     *
     * @param	event
     *  	The action event from the combo box
     */
    public void actionPerformed(ActionEvent event)
    {
        // A suppressed event consumes the flag, so the next user choice is handled normally.
        if (!_ignoreColorChange)
        {
            Object o = getSelectedItem();

            // Only the custom entry is a JLabel, so choosing a standard swatch never opens the
            // dialog.
            if (o instanceof JLabel)
            {
                JLabel label = (JLabel) o;

                StringBuffer title = new StringBuffer();

                // create a title for the color
                if (_what != null && _what.length() > 0)
                    title.append(_what);

                if (_property != null && _property.length() > 0)
                {
                    if (title.length() > 0)
                        title.append(" - ");

                    title.append(_property);
                }

                // Closes the drop-down before the modal dialog appears, so it is not left open
                // behind the dialog.
                hidePopup();

                // open a color dialog
                Color c = JColorChooser.showDialog(this, title.toString(), ((ColorFillIcon) label
                    .getIcon()).getFillColor());

                // A null result means the dialog was cancelled, so the previous custom color is
                // kept.
                if (c != null)
                    ((ColorFillIcon) label.getIcon()).setFillColor(c);

                // Fires the selection change even when the dialog was cancelled, so listeners read
                // the current custom color.
                selectedItemChanged();
            }
        }
        else
            _ignoreColorChange = false;
    }

    private boolean _ignoreColorChange = false;
    private String _what = null;
    private String _property = null;

    private static final int BLACK_INDEX = 0;
    private static final int BLUE_INDEX = 1;
    private static final int CYAN_INDEX = 2;
    private static final int DARKGRAY_INDEX = 3;
    private static final int GRAY_INDEX = 4;
    private static final int GREEN_INDEX = 5;
    private static final int LIGHTGRAY_INDEX = 6;
    private static final int MAGENTA_INDEX = 7;
    private static final int ORANGE_INDEX = 8;
    private static final int PINK_INDEX = 9;
    private static final int RED_INDEX = 10;
    private static final int WHITE_INDEX = 11;
    private static final int YELLOW_INDEX = 12;
    /**
     * Must stay the last index, because the custom entry is added after all standard colors.
     */
    private static final int CUSTOM_INDEX = 13;
}
