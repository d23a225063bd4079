/*
 * Paints a fixed-size swatch whose fill colour can be changed between paints. The black frame is
 * drawn as a full rectangle, and the fill is drawn over its inset.
 */
package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A rectangle filled with one colour inside a black frame of the given border width.
 */
class ColorFillIcon implements Icon {

    ColorFillIcon(Color color, int width, int height, int border) {
        _color = color;
        _width = width;
        _height = height;
        _border = border;
    }

    Color getFillColor() {
        return _color;
    }

    void setFillColor(Color color) {
        _color = color;
    }

    public int getIconWidth() {
        return _width;
    }

    public int getIconHeight() {
        return _height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.black);
        g.fillRect(x, y, _width, _height);
        g.setColor(_color);
        // Example: width 16, height 12 and border 2 fill a 12 by 8 area at (x+2, y+2), leaving 2
        // black pixels on each side.
        g.fillRect(x + _border, y + _border, _width - 2 * _border, _height - 2 * _border);
    }

    private Color _color;
    private final int _width;
    private final int _height;
    private final int _border;
}
