// Stand-in for the outside library class com.sybase.customization.CustomizeDialog, written for this project from its callers.
package com.sybase.customization;

import com.sybase.util.SybButton;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

/**
 * A modal dialog showing the customization pages of a Customizable, one tab a page, under the
 * group's icon and title, with OK, Cancel and Help buttons (named "ok", "cancel" and "help").
 */
public class CustomizeDialog extends JDialog implements CustomizerHost {

    private static final String BUNDLE = "com.sybase.central.editor.SCEditorResourceBundle";

    private final List<Customizable> customizables = new ArrayList<>();
    private final List<CustomizationPage> pages = new ArrayList<>();
    private final JLabel groupLabel = new JLabel();
    private final JTabbedPane tabs = new JTabbedPane();

    public CustomizeDialog(Frame owner) {
        super(owner, true);
        JButton ok = button("OK", "ok", e -> ok());
        JButton cancel = button("Cancel", "cancel", e -> cancel());
        JButton help = button("Help", "help", e -> help());

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        buttons.add(help);

        groupLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        getContentPane().add(groupLabel, BorderLayout.NORTH);
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        getRootPane().setDefaultButton(ok);
        getRootPane().registerKeyboardAction(e -> cancel(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    /**
     * Adds a tab for each of the customizable's pages, shows its group icon and title, and
     * fills each page from the current settings.
     */
    public void addCustomizationPages(Customizable customizable) {
        customizables.add(customizable);
        customizable.setCustomizerHost(this);
        setTitle(customizable.getCustomizationGroupTitle());
        groupLabel.setText(customizable.getCustomizationGroupTitle());
        groupLabel.setIcon(customizable.getCustomizationGroupIcon());
        for (CustomizationPage page : customizable.getCustomizationPages()) {
            pages.add(page);
            tabs.addTab(page.getTitle(), page.getComponent());
            page.initialize();
        }
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Destroys the pages and disposes of the dialog, which is not used after this. */
    public void destroy() {
        for (CustomizationPage page : pages) {
            page.destroy();
        }
        for (Customizable customizable : customizables) {
            customizable.setCustomizerHost(null);
        }
        pages.clear();
        customizables.clear();
        dispose();
    }

    /** Accepts the changes if every page finds its values valid; else shows the first that does not. */
    private void ok() {
        for (CustomizationPage page : pages) {
            if (!page.validateChanges()) {
                tabs.setSelectedComponent(page.getComponent());
                return;
            }
        }
        for (Customizable customizable : customizables) {
            customizable.acceptChanges();
        }
        setVisible(false);
    }

    /** Rejects the changes, and refills the pages so that they show the settings kept. */
    private void cancel() {
        for (Customizable customizable : customizables) {
            customizable.rejectChanges();
        }
        for (CustomizationPage page : pages) {
            page.initialize();
        }
        setVisible(false);
    }

    private void help() {
        int selected = tabs.getSelectedIndex();
        if (selected >= 0) {
            pages.get(selected).showHelp();
        }
    }

    /** A button whose text is taken from the editor's strings, or the given key if missing. */
    private static JButton button(String key, String name, ActionListener listener) {
        JButton button = new SybButton();
        String text;
        try {
            text = ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            text = key;
        }
        button.setText(text);
        button.setName(name);
        button.addActionListener(listener);
        return button;
    }
}
