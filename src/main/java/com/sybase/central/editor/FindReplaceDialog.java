package com.sybase.central.editor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Non-modal Find/Replace dialog. It searches in the attached FindReplaceListener (a file holder
 * or an editor). The search text and the Match Case and Whole Word flags are shared by all
 * instances, so Find Next (F3) repeats the last search made in any of them. The direction is
 * per dialog. Enter presses Find; Escape, Cancel and the close box hide the dialog.
 */
class FindReplaceDialog extends JDialog {

    private static final String TITLE = "Find/Replace";
    private static final String FROM_BEGINNING = "The search text was not found.  Do you wish to continue searching from the beginning?";
    private static final String FROM_END = "The search text was not found.  Do you wish to continue searching from the end?";
    private static final String ESCAPE_COMMAND = "cancel";

    /** Text of the last find or replace made in any dialog; never null. */
    private static String _lastSearchText = "";
    /**
     * Match Case and Whole Word of the last search, shared by all dialogs like the text.
     */
    private static boolean _lastMatchCase = false;
    private static boolean _lastWholeWord = false;

    /** Search direction; the frame selects downDirection before each Find Next. */
    SybRadioButton upDirection, downDirection;

    private JTextField findText, replaceText;
    private SybCheckBox matchCase, wholeWord;
    private SybButton findButton, replaceButton, replaceAllButton, cancelButton;

    private final Handler _handler = new Handler();
    private FindReplaceListener _listener = null;

    /**
     * Builds the hidden dialog. The owner may be null. SCEditorFrame calls this by reflection.
     */
    FindReplaceDialog(Frame owner) {
        // Non-modal (false), so the user can keep editing while it is open.
        super(owner, ResourceManager.getI18NMessage(TITLE), false);
        Insets spaces = new Insets(5, 5, 5, 5);

        SybLabel findLabel = new SybLabel();
        findLabel.setName("findLabel");
        findLabel.setText(ResourceManager.getI18NMessage("Find:"));
        findText = new JTextField(25);
        findText.setName("findText");
        findText.getAccessibleContext().setAccessibleDescription(ResourceManager.getI18NMessage("findComponent"));
        findLabel.setLabelFor(findText);

        SybLabel replaceLabel = new SybLabel();
        replaceLabel.setName("replaceLabel");
        replaceLabel.setText(ResourceManager.getI18NMessage("Replace:"));
        replaceText = new JTextField(25);
        replaceText.setName("replaceText");
        replaceText.getAccessibleContext().setAccessibleDescription(ResourceManager.getI18NMessage("replaceComponent"));
        replaceLabel.setLabelFor(replaceText);

        matchCase = (SybCheckBox) control(new SybCheckBox(), "matchCase", "Match Case", "matchCaseTip");
        wholeWord = (SybCheckBox) control(new SybCheckBox(), "wholeWord", "Whole Word", "wholeWordTip");
        JPanel options = new JPanel(new GridLayout(0, 1));
        options.add(matchCase);
        options.add(wholeWord);

        upDirection = (SybRadioButton) control(new SybRadioButton(), "up", "Up", "UpTip");
        downDirection = (SybRadioButton) control(new SybRadioButton(), "down", "Down", "DownTip");
        ButtonGroup directions = new ButtonGroup();
        directions.add(upDirection);
        directions.add(downDirection);
        // Down is the default; the group keeps exactly one direction selected.
        downDirection.setSelected(true);
        JPanel direction = new JPanel(new GridLayout(0, 1));
        direction.setName("direction");
        direction.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("Search Direction")));
        direction.add(upDirection);
        direction.add(downDirection);

        findButton = (SybButton) control(new SybButton(), "find", "Find", "findTip");
        replaceButton = (SybButton) control(new SybButton(), "replace", "Replace", "replaceTip");
        replaceAllButton = (SybButton) control(new SybButton(), "replaceAll", "Replace All", "replaceAllTip");
        cancelButton = (SybButton) control(new SybButton(), "cancel", "CancelFind", "cancelTip");
        JPanel buttons = new JPanel(new GridLayout(0, 1, 5, 5));
        // One handler serves all four buttons and tells them apart by event source.
        for (AbstractButton button : buttonsOf()) {
            buttons.add(button);
            button.addActionListener(_handler);
        }

        Container contents = getContentPane();
        contents.setLayout(new GridBagLayout());
        add(contents, findLabel, 0, 0, 1, 0.0, spaces);
        add(contents, findText, 1, 0, 2, 1.0, spaces);
        add(contents, replaceLabel, 0, 1, 1, 0.0, spaces);
        add(contents, replaceText, 1, 1, 2, 1.0, spaces);
        add(contents, options, 0, 2, 2, 0.0, spaces);
        add(contents, direction, 2, 2, 1, 0.0, spaces);
        // The button column sits right of everything else. It spans the three rows and takes all
        // extra height, anchored at the top.
        GridBagConstraints cons = new GridBagConstraints(3, 0, 1, 3, 0.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, spaces, 0, 0);
        contents.add(buttons, cons);

        // Enter anywhere in the dialog presses Find.
        getRootPane().setDefaultButton(findButton);
        // The Escape action arrives with the root pane as its source, which is how Handler
        // recognises it.
        getRootPane().registerKeyboardAction(_handler, ESCAPE_COMMAND,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Closing only hides, so the dialog and its fields survive for the next show and for Find
        // Next.
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        pack();
        // With a null owner this centres the dialog on the screen.
        setLocationRelativeTo(owner);
    }

    /** Returns the text of the last search in any dialog, or "" before the first one. */
    static String getLastSearchText() {
        return _lastSearchText;
    }

    /** Sets the shared search text; null is taken as "". */
    static void setLastSearchText(String text) {
        _lastSearchText = text == null ? "" : text;
    }

    /** Returns the Match Case flag of the last search in any dialog. */
    static boolean isMatchCase() {
        return _lastMatchCase;
    }

    /** Returns the Whole Word flag of the last search in any dialog. */
    static boolean isWholeWord() {
        return _lastWholeWord;
    }

    /** Sets what the dialog searches in and replaces in; null detaches it. */
    void attachListener(FindReplaceListener listener) {
        _listener = listener;
    }

    /** Returns the shared search text (the same for every dialog). */
    String getSearchText() {
        return _lastSearchText;
    }

    /**
     * Finds the next match of the find text in the chosen direction. When there is none, asks
     * whether to go on from the beginning (or end) and, on Yes, searches again with wrapping.
     */
    void find() {
        // Null means no target or empty text: nothing happens, not even a beep.
        String text = takeSearchText();
        if (text != null) {
            boolean forward = downDirection.isSelected();
            // The wrapped search runs only after a failed search and a Yes. The beep comes only
            // when that one fails too; answering No gives no beep.
            if (!_listener.find(text, _lastMatchCase, _lastWholeWord, forward, false)
                    && askToWrap(forward)
                    && !_listener.find(text, _lastMatchCase, _lastWholeWord, forward, true)) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * Replaces the selection when it matches and selects the next match. When there is nothing
     * more, asks whether to go on from the beginning and, on Yes, tries again with wrapping.
     */
    void replace() {
        String text = takeSearchText();
        if (text != null) {
            String replacement = replaceText.getText();
            // There is no direction for replacing, so the question always offers to go on from the
            // beginning.
            if (!_listener.replace(text, replacement, _lastMatchCase, _lastWholeWord, false)
                    && askToWrap(true)
                    && !_listener.replace(text, replacement, _lastMatchCase, _lastWholeWord, true)) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /** Replaces every match in the whole document. */
    void replaceAll() {
        String text = takeSearchText();
        if (text != null) {
            // Passes wrap true so the whole document is covered. No question is asked, and a false
            // result only beeps.
            if (!_listener.replaceAll(text, replaceText.getText(), _lastMatchCase, _lastWholeWord, true)) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * Showing the dialog fills the find field with the listener's selection when that is a
     * non-empty single line, otherwise with the shared search text, then selects and focuses it.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            String selection = _listener == null ? null : _listener.getSelectedText();
            boolean usable = selection != null && !selection.isEmpty()
                    && selection.indexOf('\n') < 0 && selection.indexOf('\r') < 0;
            refreshFrom(usable ? selection : _lastSearchText);
        }
        // The field is filled before the dialog appears and focused after, since focus can only go
        // to a showing window.
        super.setVisible(visible);
        if (visible) {
            findText.selectAll();
            findText.requestFocusInWindow();
        }
    }

    /** Removes the listeners this dialog added, drops the target and disposes the dialog. */
    void destroy() {
        // Must remove the same handler and Escape keystroke that the constructor registered.
        for (AbstractButton button : buttonsOf()) {
            button.removeActionListener(_handler);
        }
        getRootPane().setDefaultButton(null);
        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        // Dropping the target makes any later find, replace or Find Next do nothing.
        _listener = null;
        DialogUtils.removeComponents(this);
        dispose();
    }

    private AbstractButton[] buttonsOf() {
        // This order is also the top-to-bottom order of the button column.
        return new AbstractButton[] {findButton, replaceButton, replaceAllButton, cancelButton};
    }

    /** Names the control and gives it the bundle text (with its '&' mnemonic) and tool tip. */
    private static AbstractButton control(AbstractButton button, String name, String key, String tipKey) {
        // Returns the button it was given, so the caller's cast to that button's type always
        // holds.
        button.setName(name);
        button.setText(ResourceManager.getI18NMessage(key));
        button.setToolTipText(ResourceManager.getI18NMessage(tipKey));
        return button;
    }

    private static void add(Container container, Component component, int x, int y, int width,
            double weightx, Insets insets) {
        container.add(component, new GridBagConstraints(x, y, width, 1, weightx, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));
    }

    /**
     * Returns the find text to search for and stores it and the flags as the shared state, or
     * returns null (doing nothing) when there is no target or no text. A hidden dialog first
     * takes the shared state, so Find Next repeats the last search made in any dialog.
     */
    private String takeSearchText() {
        if (_listener == null) {
            return null;
        }
        // Hidden means Find Next from the frame. The field may hold text from an older search, so
        // the shared state is loaded first.
        if (!isVisible()) {
            refreshFrom(_lastSearchText);
        }
        String text = findText.getText();
        if (text.isEmpty()) {
            return null;
        }
        // Only a non-empty search updates the shared state.
        _lastSearchText = text;
        _lastMatchCase = matchCase.isSelected();
        _lastWholeWord = wholeWord.isSelected();
        return text;
    }

    /** Puts the text into the find field (when different) and the shared flags into the boxes. */
    private void refreshFrom(String text) {
        // Skips setText when equal, avoiding a needless document change.
        if (!text.equals(findText.getText())) {
            findText.setText(text);
        }
        matchCase.setSelected(_lastMatchCase);
        wholeWord.setSelected(_lastWholeWord);
    }

    /** Asks whether to continue from the beginning (forward) or end; true on Yes. */
    private boolean askToWrap(boolean forward) {
        String question = ResourceManager.getI18NMessage(forward ? FROM_BEGINNING : FROM_END);
        // A dialog that is not showing cannot parent the question, so its owner is used, which may
        // be null.
        Component parent = isShowing() ? this : getOwner();
        return SybOptionPane.showConfirmDialog(parent, question, ResourceManager.getI18NMessage(TITLE),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /** Listens to the buttons and Escape. */
    private class Handler implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == findButton) {
                find();
            } else if (source == replaceButton) {
                replace();
            } else if (source == replaceAllButton) {
                replaceAll();
            } else if (source == cancelButton || source == getRootPane()) {
                setVisible(false);
            }
        }
    }
}
