// Stand-in for the outside library class com.sybase.helpManager.HelpViewer, written for this project from its callers.
package com.sybase.helpManager;

import java.awt.BorderLayout;
import java.awt.Window;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Shows a help topic. The help browser is a separate host program that is not rebuilt here, so
 * this viewer only shows, in a small window that does not block, which help volume and topic was
 * asked for. The window's label (named "helpText") holds that text.
 */
public class HelpViewer {

    private final String volume;
    private JDialog window;
    private JLabel label;

    HelpViewer(String folder, String file, String version) {
        volume = "folder " + folder + ", file " + file + ", version " + version;
    }

    /** Shows the topic, in a window owned by the given window (which may be null). */
    public void turnPage(String topic, Window owner) {
        if (window == null || window.getOwner() != owner) {
            if (window != null) {
                window.dispose();
            }
            window = new JDialog(owner, "Help");
            label = new JLabel();
            label.setName("helpText");
            label.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
            window.getContentPane().add(label, BorderLayout.CENTER);
            window.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        }
        label.setText("Help topic " + topic + " in help volume (" + volume + ")");
        window.pack();
        window.setLocationRelativeTo(owner);
        window.setVisible(true);
        window.toFront();
    }
}
