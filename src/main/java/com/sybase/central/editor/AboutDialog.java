/*
 * Builds a modal About dialog centred on its owner, with the localised editor name and icon above
 * an OK button. OK only hides the dialog, so the same instance can be shown again until destroy
 * disposes it.
 */
package com.sybase.central.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help > About: the editor's name with its icon and an OK button.
 */
class AboutDialog extends JDialog {

    AboutDialog(Frame owner) {
        super(owner, ResourceManager.getI18NMessage("About Sybase Central Editor"), true);
        JLabel name = new JLabel(ResourceManager.getI18NMessage("Sybase Central Editor"), SCEditor.EDITOR_ICON, JLabel.CENTER);
        name.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
        _okButton = new JButton(ResourceManager.getI18NMessage("OK"));
        _okButton.setToolTipText(ResourceManager.getI18NMessage("OKdescription"));
        _okButton.addActionListener(event -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(_okButton);
        getContentPane().add(name, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Makes Enter press OK, so the keyboard alone can close the dialog.
        getRootPane().setDefaultButton(_okButton);
        // Sizes the dialog to its contents before centring, because setLocationRelativeTo uses the
        // current size.
        pack();
        setLocationRelativeTo(owner);
    }

    void destroy() {
        dispose();
    }

    JButton _okButton;
}
