// Stand-in for the outside library class com.sybase.util.SybOptionPane, written for this project from its callers.
package com.sybase.util;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Message and question dialogs; each method hands on to the JOptionPane method of the same name.
 */
public final class SybOptionPane {

    private SybOptionPane() {
    }

    public static int showConfirmDialog(Component parent, Object message, String title,
            int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }

    public static int showOptionDialog(Component parent, Object message, String title,
            int optionType, int messageType, Icon icon, Object[] options, Object initialValue) {
        return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType,
                icon, options, initialValue);
    }

    public static void showMessageDialog(Component parent, Object message, String title,
            int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    public static void showInternalMessageDialog(Component parent, Object message, String title,
            int messageType) {
        JOptionPane.showInternalMessageDialog(parent, message, title, messageType);
    }
}
