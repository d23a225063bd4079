/*
 * Exercises the SCEditor component's editing jobs: indentation, tabs, commenting, find and
 * replace, undo, brace and line keys, go-to, breakpoints, tool tips and the customizer. setUp
 * builds a fresh editor for each test, and tearDown resets SCEditorProperties, because several
 * tests change stored settings that the editor reads. Most steps fire keymap actions directly
 * through press, while a few send real key or mouse events, or open dialogs with invokeLater and
 * find them with waitForDialog. The static helpers onEdt, waitUntil, waitForDialog and find are
 * package-visible and are also used by CustomizationTest.
 */
package com.sybase.central.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The editing component's jobs, driven on the event thread through its keymap, its public calls
 * and its dialogs.
 */
public class EditorTest {

    /**
     * The platform's menu shortcut mask (Control on most systems, Command on macOS), so the
     * strokes built here match the ones the keymap binds on that platform.
     */
    private static final int MENU = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

    private SCEditor editor;

    @Before
    public void setUp() throws Exception {
        // Built on the event thread, like every Swing component in these tests.
        editor = onEdt(() -> new SCEditor());
    }

    @After
    public void tearDown() {
        SCEditorProperties.reset();
    }

    /** Runs the call on the event thread and hands back its result or its failure. */
    static <T> T onEdt(Callable<T> call) throws Exception {
        // Slot 0 carries the result and slot 1 any Throwable back from the event thread, because a
        // lambda cannot assign a local and invokeAndWait would otherwise wrap a failure in an
        // InvocationTargetException.
        Object[] result = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable t) {
                result[1] = t;
            }
        });
        // The failure is rethrown under its own type, so JUnit reports the original exception or
        // assertion failure rather than a wrapper.
        if (result[1] instanceof Exception) {
            throw (Exception) result[1];
        } else if (result[1] != null) {
            throw (Error) result[1];
        }
        // The cast is unchecked, so a mismatched T shows up only where the caller uses the value.
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static void onEdt(Runnable run) throws Exception {
        // Runs a block with no result through the Callable form, which returns null.
        onEdt(() -> {
            run.run();
            return null;
        });
    }

    /** Presses the key through the editor's keymap. */
    private void press(KeyStroke key) {
        // Fires the bound action directly, so no focus, window or real key event is needed.
        editor.getKeymap().getAction(key).actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, ""));
    }

    private void enter() {
        press(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            // Braces go through the keymap so that their bound actions run and indent the line;
            // every other character is inserted plainly at the caret with replaceSelection.
            if (c == '{' || c == '}') {
                press(KeyStroke.getKeyStroke(c));
            } else {
                editor.replaceSelection(String.valueOf(c));
            }
        }
    }

    /** Types an if statement with its block into an empty editor, pressing Enter between lines. */
    private void typeIfBlock() {
        editor.setText("");
        type("if (a)");
        enter();
        type("{");
        enter();
        type("x;");
        enter();
        type("}");
    }

    @Test
    public void enterIndentsByTheAutoIndentMode() throws Exception {
        onEdt(() -> {
            // NONE: Enter adds only the newline, even after an open brace.
            SCEditorProperties.setAutoIndent(SCEditorProperties.NONE);
            editor.setText("  if (a) {");
            editor.setCaretPosition(editor.getDocument().getLength());
            enter();
            assertEquals("  if (a) {\n", editor.getText());
            // DEFAULT copies the line's leading spaces: with the caret at 4, after '  x;', Enter
            // adds a newline and two spaces.
            SCEditorProperties.setAutoIndent(SCEditorProperties.DEFAULT);
            editor.setText("  x;");
            editor.setCaretPosition(4);
            enter();
            assertEquals("  x;\n  ", editor.getText());
            // SMART adds one more level after the brace: the two spaces already there plus four
            // more give six.
            SCEditorProperties.setAutoIndent(SCEditorProperties.SMART);
            editor.setText("  if (a) {");
            editor.setCaretPosition(editor.getDocument().getLength());
            enter();
            assertEquals("  if (a) {\n      ", editor.getText());

            // Braces go where the Tabs page's sample shows them.
            SCEditorProperties.setSmartIndentOpenBrace(true);
            SCEditorProperties.setSmartIndentClosingBrace(false);
            typeIfBlock();
            // The open brace is indented to the body's level, the body x; also sits four spaces
            // in, and the closing brace returns to the if's column.
            assertEquals("if (a)\n    {\n    x;\n}", editor.getText());
            SCEditorProperties.setSmartIndentOpenBrace(false);
            SCEditorProperties.setSmartIndentClosingBrace(true);
            typeIfBlock();
            enter();
            type("y;");
            // The closing brace stays at the body's level, and the line typed after it goes back
            // to column 0.
            assertEquals("if (a)\n{\n    x;\n    }\ny;", editor.getText());
        });
    }

    @Test
    public void tabInsertsATabOrSpacesToTheNextIndentStop() throws Exception {
        onEdt(() -> {
            KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
            editor.setIndentSize(4);
            editor.setKeepTabs(false);
            editor.setText("ab");
            editor.setCaretPosition(2);
            press(tab);
            // The caret is at column 2 and the indent size is 4, so without keepTabs two spaces
            // reach the stop at column 4.
            assertEquals("ab  ", editor.getText());
            editor.setKeepTabs(true);
            press(tab);
            // With keepTabs on, the same key inserts a tab character instead of spaces.
            assertEquals("ab  \t", editor.getText());
        });
    }

    @Test
    public void indentAndCommentChangeEverySelectedLine() throws Exception {
        onEdt(() -> {
            editor.setIndentSize(4);
            editor.setTabSize(8);
            editor.setKeepTabs(false);
            editor.setText("a\n  b\nc");
            editor.select(0, 4);
            editor.indentText(true);
            assertEquals("    a\n      b\nc", editor.getText());
            // The first outdent takes a to column 0 and b to 2, and the second takes b to 0; a
            // stays at column 0.
            editor.indentText(false);
            editor.indentText(false);
            assertEquals("a\nb\nc", editor.getText());
            editor.setKeepTabs(true);
            editor.setText("    a");
            editor.selectAll();
            editor.indentText(true);
            // With keepTabs on and a tab size of 8, four spaces plus an indent of 4 reach column
            // 8, which is written as a single tab.
            assertEquals("\ta", editor.getText());

            // A selection ending at a line start leaves that line out.
            editor.setText("--a\nb\nc");
            editor.select(0, 6);
            editor.addRemoveComment("--");
            // Here only one of the two lines has the prefix and both gain one; once every line has
            // it, the next call removes one prefix from each.
            assertEquals("----a\n--b\nc", editor.getText());
            editor.addRemoveComment("--");
            assertEquals("--a\nb\nc", editor.getText());
            // Offsets 0..3 lie within the first line, so only that line loses its prefix.
            editor.select(0, 3);
            editor.addRemoveComment("--");
            assertEquals("a\nb\nc", editor.getText());
        });
    }

    @Test
    public void findSelectsMatchesByCaseWordDirectionAndWrap() throws Exception {
        onEdt(() -> {
            editor.setText("Foo foo foobar foo.");
            editor.setCaretPosition(0);
            // A case-sensitive whole-word search down skips Foo at 0 and foobar at 8, so it finds
            // 4 and then 15; at the end it fails without wrap.
            assertTrue(editor.find("foo", true, true, true, false));
            assertEquals(4, editor.getSelectionStart());
            assertTrue(editor.find("foo", true, true, true, false));
            assertEquals(15, editor.getSelectionStart());
            assertFalse(editor.find("foo", true, true, true, false));
            // With wrap on, the search starts again at the top and finds 4.
            assertTrue(editor.find("foo", true, true, true, true));
            assertEquals(4, editor.getSelectionStart());
            // A case-insensitive search upward from 4 finds Foo at 0.
            assertTrue(editor.find("FOO", false, false, false, true));
            assertEquals(0, editor.getSelectionStart());
            // Searching up from 0 with wrap goes round to the last match, at 15.
            assertTrue(editor.find("foo", true, false, false, true));
            assertEquals(15, editor.getSelectionStart());
        });
    }

    @Test
    public void replaceChangesMatchingSelectionsAndReplaceAllEveryMatch() throws Exception {
        onEdt(() -> {
            editor.setText("Foo foo foobar foo.");
            editor.setCaretPosition(0);
            // The selection does not match yet: the first call only selects the next match.
            assertTrue(editor.replace("foo", "bar", true, true, false));
            assertEquals("Foo foo foobar foo.", editor.getText());
            // The selection at 4 now matches, so it is replaced, and the next match, at 15, is
            // selected.
            assertTrue(editor.replace("foo", "bar", true, true, false));
            assertEquals("Foo bar foobar foo.", editor.getText());
            assertEquals(15, editor.getSelectionStart());
            // Case-insensitive whole-word: Foo at 0 and foo at 15 change, foobar is not a whole
            // word, and the text at 4 is now bar.
            assertTrue(editor.replaceAll("foo", "x", false, true, true));
            assertEquals("x bar foobar x.", editor.getText());
            // No match is left, so replaceAll reports false.
            assertFalse(editor.replaceAll("foo", "x", false, true, true));
            // All replacements are one undo step.
            editor.getUndoManager().undo();
            assertEquals("Foo bar foobar foo.", editor.getText());
        });
    }

    @Test
    public void findReplaceDialogAsksToWrapAndSearchesAgainOnYes() throws Exception {
        FindReplaceDialog dialog = onEdt(() -> {
            editor.setText("abc abc");
            // Offset 6 lies inside the last abc, so a downward search from there finds nothing
            // before the end.
            editor.setCaretPosition(6);
            FindReplaceDialog d = new FindReplaceDialog(null);
            d.attachListener(editor);
            FindReplaceDialog.setLastSearchText("abc");
            d.downDirection.setSelected(true);
            return d;
        });
        // Queued, because find shows a JOptionPane asking whether to wrap, and the test has to
        // click Yes from outside it.
        SwingUtilities.invokeLater(dialog::find);
        JDialog question = waitForDialog(JOptionPane.class);
        onEdt(() -> ((AbstractButton) find(question, AbstractButton.class, "Yes")).doClick());
        // Yes wraps the search to the top and selects the match at 0.
        assertEquals(Integer.valueOf(0), onEdt(() -> editor.getSelectionStart()));
        // F3 in the editor finds what the dialog searched last.
        onEdt(() -> press(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)));
        // The search continues from the selection at 0, so the next match is at 4.
        assertEquals(Integer.valueOf(4), onEdt(() -> editor.getSelectionStart()));
        onEdt(dialog::destroy);
    }

    @Test
    public void aSequenceIsUndoneInOneStep() throws Exception {
        onEdt(() -> {
            editor.setText("x");
            // With no edits on record and the changed flag cleared, the assertions below see only
            // the sequence's effects.
            editor.getUndoManager().discardAllEdits();
            editor.setChanged(false);
            // Edits between start and end form one group, so one undo removes both inserts and
            // leaves nothing more to undo.
            editor.startUndoableSequence();
            editor.insert("a", 1);
            editor.insert("b", 2);
            editor.endUndoableSequence();
            assertTrue(editor.isChanged());
            editor.getUndoManager().undo();
            assertEquals("x", editor.getText());
            assertFalse(editor.getUndoManager().canUndo());
        });
    }

    /** Sends the key's press and its typed character to the editor, as the keyboard does. */
    private void key(int modifiers, int code, char typed) {
        // Both events carry one timestamp and the same modifiers, as a real keystroke's press and
        // typed events do, and the typed event uses VK_UNDEFINED, as AWT requires for KEY_TYPED.
        long when = System.currentTimeMillis();
        editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, when, modifiers, code, typed));
        editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, when, modifiers, KeyEvent.VK_UNDEFINED, typed));
    }

    @Test
    public void braceKeysGoAndSelectToTheMatchingBraceAndTypeNothing() throws Exception {
        JFrame window = onEdt(() -> new JFrame());
        onEdt(() -> {
            window.add(editor);  // key events go to a showing component only
            window.pack();
            window.setVisible(true);
            editor.setText("foo(bar[a]);");
            editor.setCaretPosition(4);
            // The caret at 4 is just inside the '(' at 3; the go key moves it to 10, just before
            // the matching ')', passing over the inner [a] pair.
            key(MENU, KeyEvent.VK_CLOSE_BRACKET, ']');
            assertEquals(10, editor.getCaretPosition());
            editor.setCaretPosition(4);
            // With shift, the selection runs from 4 through the ')' itself, and the typed '}' is
            // not inserted, so the text stays the same.
            key(MENU | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_CLOSE_BRACKET, '}');
            assertEquals("bar[a])", editor.getSelectedText());
            assertEquals("foo(bar[a]);", editor.getText());
            window.dispose();
        });
    }

    @Test
    public void caseAndLineKeysChangeTheSelectionAndCutOrDeleteTheLine() throws Exception {
        onEdt(() -> {
            editor.setText("one\nTwo\nthree");
            // Offsets 4..7 cover Two on the second line.
            editor.select(4, 7);
            press(KeyStroke.getKeyStroke(KeyEvent.VK_U, MENU | InputEvent.SHIFT_DOWN_MASK));
            assertEquals("one\nTWO\nthree", editor.getText());
            assertEquals("TWO", editor.getSelectedText());
            // Without shift, the same letter turns the selection to lower case.
            press(KeyStroke.getKeyStroke(KeyEvent.VK_U, MENU));
            assertEquals("one\ntwo\nthree", editor.getText());
            press(KeyStroke.getKeyStroke(KeyEvent.VK_L, MENU));  // line cut
            // The cut removes the caret's line, two, together with its newline.
            assertEquals("one\nthree", editor.getText());
            press(KeyStroke.getKeyStroke(KeyEvent.VK_L, MENU | InputEvent.SHIFT_DOWN_MASK));  // line delete
            // Line delete removes the caret's line without touching the clipboard, as the paste
            // below shows.
            assertEquals("one\n", editor.getText());
            editor.setCaretPosition(0);
            editor.paste();
            assertEquals("two\none\n", editor.getText());  // the cut line, not the deleted one
        });
    }

    @Test
    public void findSelectedSearchesForTheSelectedText() throws Exception {
        onEdt(() -> {
            editor.setText("ab foo ab foo");
            editor.select(3, 6);
            // With foo selected at 3, the key finds the next foo, at 10.
            press(KeyStroke.getKeyStroke(KeyEvent.VK_F3, MENU));
            assertEquals(10, editor.getSelectionStart());
            editor.select(0, 2);
            // With ab selected at 0 and shift held, the search lands on the only other ab, at 7.
            press(KeyStroke.getKeyStroke(KeyEvent.VK_F3, MENU | InputEvent.SHIFT_DOWN_MASK));
            assertEquals(7, editor.getSelectionStart());
        });
    }

    @Test
    public void goToAndCaretLineAndColumnCountFromOne() throws Exception {
        onEdt(() -> {
            editor.setText("ab\ncde\nf");
            editor.goTo(2, 3);
            assertEquals(5, editor.getCaretPosition());
            assertEquals(new Point(3, 2), editor.getCaretLineAndColumn(5));
            assertEquals(new Point(1, 1), editor.getCaretLineAndColumn(0));
            editor.goTo(2, 99);
            // A column past the end stops at the end of the line, offset 6, just before the
            // newline.
            assertEquals(6, editor.getCaretPosition());
            editor.goTo(99);
            // A line past the last goes to the last line, whose start, f, is at offset 7.
            assertEquals(7, editor.getCaretPosition());
        });
    }

    @Test
    public void breakPointsToggleThroughTheClientAndTellTheListeners() throws Exception {
        List<String> heard = new ArrayList<>();
        // Held in an array so the anonymous client can read an id that the test changes later.
        int[] nextId = {7};
        onEdt(() -> {
            editor.setText("a\nb\nc\nd");
            // The size lets modelToView below return a laid-out position for the margin click.
            editor.setSize(300, 200);
            editor.setDebuggingEditor(true);
            editor.setBreakPointClient(new BreakPointClient() {
                public int insertBreakPoint(Editor e, int line) {
                    // The returned id becomes the breakpoint's id; the -1 set later is expected to
                    // produce no breakpoint.
                    return nextId[0];
                }

                public boolean removeBreakPoint(Editor e, BreakPointLocation location) {
                    return true;
                }

                public boolean enableBreakPoint(Editor e, BreakPointLocation location, boolean enable) {
                    return true;
                }

                public void editBreakPoint(Editor e, BreakPointLocation location) {
                }
            });
            editor.addBreakPointListener(new BreakPointListener() {
                public void breakPointInserted(Editor e, BreakPointLocation location) {
                    heard.add("inserted " + location.getId() + "@" + location.getLine());
                }

                public void breakPointRemoved(Editor e, BreakPointLocation location) {
                    heard.add("removed " + location.getId());
                }

                public void breakPointChanged(Editor e, BreakPointLocation location) {
                    heard.add("changed " + location.getId());
                }
            });
            editor.toggleBreakPoint(3);
            assertEquals(1, editor.getBreakPoints().length);
            assertEquals(3, editor.getBreakPoints()[0].getLine());
            try {
                // A click in the margin beside line 3 removes it again.
                Rectangle line3 = editor.modelToView(4);
                editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, line3.y + 1, 1, false, MouseEvent.BUTTON1));
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
            assertEquals(0, editor.getBreakPoints().length);
            // With the client returning -1, toggling at the caret line adds nothing and tells no
            // listener.
            nextId[0] = -1;
            editor.toggleBreakPoint();
            assertEquals(0, editor.getBreakPoints().length);
        });
        // Only the insert and the margin removal reached the listener.
        assertEquals(List.of("inserted 7@3", "removed 7"), heard);
    }

    @Test
    public void toolTipsShowTheClientsTextForTheWordOrDottedName() throws Exception {
        onEdt(() -> {
            editor.setText("x a.b.c y");
            editor.setSize(300, 100);
            editor.setToolTipClient((e, word) -> "tip " + word);
            try {
                // Offset 4 is the b in a.b.c; hovering there gives just b until dotted matching is
                // turned on, which gives the whole dotted name.
                Rectangle b = editor.modelToView(4);
                MouseEvent hover = new MouseEvent(editor, MouseEvent.MOUSE_MOVED, 0, 0, b.x + 1, b.y + 1, 0, false);
                assertEquals("tip b", editor.getToolTipText(hover));
                editor.setMatchDottedPairsForToolTips(true);
                assertEquals("tip a.b.c", editor.getToolTipText(hover));
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
        });
    }

    @Test
    public void customizerChangesReachTheEditorAndCancelRestoresThem() throws Exception {
        // Checked before the customizer opens: the editor starts with keepTabs off.
        assertFalse(editor.getKeepTabs());
        SwingUtilities.invokeLater(editor::customizeActionPerformed);
        JDialog dialog = waitForDialog(SCEditorCustomizer.class);
        onEdt(() -> {
            SCEditorCustomizer customizer = (SCEditorCustomizer) find(dialog, SCEditorCustomizer.class, null);
            customizer.tabsPanel.keepTabs.doClick();
            // The click changes the live editor at once, before any OK.
            assertTrue(editor.getKeepTabs());
            ((AbstractButton) find(dialog, AbstractButton.class, ResourceManager.getI18NMessage("Cancel"))).doClick();
        });
        // Cancel restores both the editor's own value and the stored property.
        onEdt(() -> assertFalse(editor.getKeepTabs()));
        assertFalse(SCEditorProperties.getKeepTabs());
    }

    /** Waits up to 5 s for the condition, checked on the event thread. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 100 checks 50 ms apart give about 5 s; one last check after the loop lets the assertion
        // see the final state.
        for (int i = 0; i < 100 && !onEdt(condition); i++) {
            Thread.sleep(50);
        }
        assertTrue("condition not reached in 5 s", onEdt(condition));
    }

    /** What clicking the menu item of the frame's action does. */
    static void act(SCEditorFrame frame, Action action) {
        // Passes the frame as the event source, as a menu click on the frame's action would.
        action.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, ""));
    }

    /** Waits for a showing dialog holding a component of the class. */
    static JDialog waitForDialog(Class<?> content) throws Exception {
        // Up to 200 polls 50 ms apart, about 10 s, and each look at Window.getWindows runs on the
        // event thread.
        for (int i = 0; i < 200; i++) {
            JDialog dialog = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    // Only a showing JDialog counts, so a hidden dialog still listed by getWindows
                    // is never returned.
                    if (window instanceof JDialog && window.isShowing() && find((Container) window, content, null) != null) {
                        return (JDialog) window;
                    }
                }
                return null;
            });
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with " + content.getSimpleName());
    }

    /** The first component of the class under the container, with the text when one is given. */
    static Component find(Container container, Class<?> type, String text) {
        // Depth-first search: each child is tested before its own children, and the first match in
        // that order is returned.
        for (Component component : container.getComponents()) {
            // When text is given, only an AbstractButton whose getText equals it can match.
            if (type.isInstance(component) && (text == null || (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())))) {
                return component;
            }
            if (component instanceof Container) {
                Component found = find((Container) component, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when no component under the container matches.
        return null;
    }
}
