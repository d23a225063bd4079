/*
 * Tests the find-in-files dialog and its search over a JUnit temporary folder, reading results
 * from the list the search writes to. Each test builds a fresh dialog on the event thread with its
 * four check boxes cleared, then either drives it through its combo editors and buttons or calls
 * the search directly. Dialog-driven tests poll list1 or join the search thread held in _fif
 * before they check lines. The search helper instead runs FindInFiles on the test thread, drops
 * the header and count lines, and compares only the sorted matches. Teardown joins any running
 * search before destroying the dialog and resetting the shared editor properties.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTest.onEdt;
import static com.sybase.central.editor.EditorTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Find in Files: the dialog's fields and buttons, and the search's matching rules over a temporary
 * folder.
 */
public class FindInFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * With outputToPane2 cleared, every result these tests check lands in list1; list2 is only
     * handed to the dialog.
     */
    private final JList<Object> list1 = new JList<>();
    private final JList<Object> list2 = new JList<>();
    private FindInFilesDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Swing components are built on the event dispatch thread; onEdt runs the lambda there and
        // hands back its value.
        dialog = onEdt(() -> new FindInFilesDialog(null, list1, list2));
        // Clears whole-word, case, subfolder and second-pane output so each test starts from the
        // same options whatever an earlier test left selected.
        onEdt(() -> {
            dialog.matchWholeWordChoice.setSelected(false);
            dialog.matchCase.setSelected(false);
            dialog.lookInSubfolders.setSelected(false);
            dialog.outputToPane2.setSelected(false);
        });
    }

    @After
    public void tearDown() throws Exception {
        // _fif is the thread started by the last Find. Joining it for up to 5 s lets a search end
        // before the dialog it writes to is destroyed.
        if (dialog._fif != null) {
            dialog._fif.join(5000);
        }
        onEdt(dialog::destroy);
        // Resets the shared editor settings so combo-box history and options do not carry into the
        // next test.
        SCEditorProperties.reset();
    }

    /**
     * Creates the file in the temporary folder, which JUnit deletes after each test.
     */
    private File write(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Types the text into the combo box's editor, which the user can only do when it is shown, and
     * leaves the field, as clicking Find does.
     */
    private void type(JComboBox<?> combo, String text) {
        JTextField field = (JTextField) combo.getEditor().getEditorComponent();
        assertTrue("the combo box can be typed into", field.isShowing());
        field.setText(text);
        // The focus-lost event names the Find button as the opposite component, as a real click
        // would. Calling the listeners directly commits the typed text without needing the window
        // to hold real focus.
        FocusEvent leave = new FocusEvent(field, FocusEvent.FOCUS_LOST, false, dialog.findButton);
        for (FocusListener listener : field.getFocusListeners()) {
            listener.focusLost(leave);
        }
    }

    /**
     * Copies the model on the event thread; String.valueOf turns a null element into the text
     * "null" instead of failing.
     */
    private static List<String> lines(JList<?> list) throws Exception {
        return onEdt(() -> {
            List<String> lines = new ArrayList<>();
            ListModel<?> model = list.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                lines.add(String.valueOf(model.getElementAt(i)));
            }
            return lines;
        });
    }

    private static String last(JList<?> list) throws Exception {
        List<String> lines = lines(list);
        // An empty list gives "" so the polling loops can call endsWith before the search has
        // written any line.
        return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
    }

    /**
     * Shows the dialog first because type asserts that each combo box editor is showing before it
     * writes into it.
     */
    private void typeSearchInTheFolder() throws Exception {
        onEdt(() -> {
            dialog.setVisible(true);
            type(dialog.findWhat, "needle");
            type(dialog.fileType, "*.txt");
            type(dialog.folder, folder.getRoot().getPath());
        });
    }

    @Test
    public void findSearchesForTheTypedTextFilesAndFolder() throws Exception {
        File file = write("n.txt", "hay\na needle here\n");
        write("n.log", "needle\n");
        typeSearchInTheFolder();
        onEdt(() -> dialog.findButton.doClick());
        // Polls for up to 100 × 50 ms = 5 s until the count line that ends a search appears.
        for (int i = 0; i < 100 && !last(list1).endsWith("have been found."); i++) {
            Thread.sleep(50);
        }
        assertEquals(List.of("Searching for 'needle'...", file.getAbsolutePath() + "(2): a needle here",
                "1 occurrence(s) have been found."), lines(list1));
    }

    @Test
    public void cancelStopsARunningSearchAndOtherwiseHidesTheDialog() throws Exception {
        write("n.txt", "needle\n");
        typeSearchInTheFolder();
        onEdt(() -> {
            // The search thread waits for this event-thread task before its first step, so it is
            // still running when Cancel is pressed.
            dialog.findButton.doClick();
            dialog.cancelButton.doClick();
            assertTrue(dialog.isVisible());
            assertTrue(dialog.findButton.isEnabled());
        });
        // After Cancel, the search thread is joined so its final "Canceled" line is in the list
        // before it is read.
        dialog._fif.join(5000);
        assertEquals("Canceled", last(list1));
        // With no search running, the same Cancel button now hides the dialog instead.
        onEdt(() -> {
            assertTrue(dialog.isVisible());
            dialog.cancelButton.doClick();
            assertFalse(dialog.isVisible());
        });
    }

    @Test
    public void theFolderButtonPutsTheChosenFolderInTheFolderBox() throws Exception {
        onEdt(() -> dialog.setVisible(true));
        // The file chooser is modal, so the click is posted with invokeLater; a direct doClick
        // would block until the chooser closed, and the test thread could not answer it.
        SwingUtilities.invokeLater(dialog.folderChooserButton::doClick);
        JDialog chooserDialog = EditorTest.waitForDialog(JFileChooser.class);
        onEdt(() -> {
            JFileChooser chooser = (JFileChooser) EditorTest.find(chooserDialog, JFileChooser.class, null);
            chooser.setSelectedFile(folder.getRoot());
            chooser.approveSelection();
        });
        String path = folder.getRoot().getPath();
        // Polls for up to 5 s until the folder combo's editor shows the chosen path.
        for (int i = 0; i < 100 && !path.equals(onEdt(() -> String.valueOf(dialog.folder.getEditor().getItem()))); i++) {
            Thread.sleep(50);
        }
        assertEquals(path, onEdt(() -> String.valueOf(dialog.folder.getEditor().getItem())));

        onEdt(() -> type(dialog.findWhat, "needle"));
        // Each pass joins the search thread and then waits for Find to be enabled again, so the
        // next click starts a new search.
        for (int i = 0; i < 3; i++) {  // the same search again adds nothing to the history
            onEdt(() -> dialog.findButton.doClick());
            dialog._fif.join(5000);
            waitUntil(() -> dialog.findButton.isEnabled());
        }
        // Counts history entries equal to the path; three identical searches must leave exactly
        // one.
        assertEquals(1, (int) onEdt(() -> {
            int count = 0;
            for (int i = 0; i < dialog.folder.getItemCount(); i++) {
                count += path.equals(String.valueOf(dialog.folder.getItemAt(i))) ? 1 : 0;
            }
            return count;
        }));
    }

    @Test
    public void anEmptySearchLetsTheDialogSearchAgain() throws Exception {
        onEdt(() -> {
            dialog.setVisible(true);
            type(dialog.findWhat, "");
            dialog.findButton.doClick();
        });
        dialog._fif.join(5000);
        waitUntil(() -> dialog.findButton.isEnabled());
    }

    @Test
    public void aLineLongerThanTheLineBufferIsSearchedWhole() throws Exception {
        String longLine = "x".repeat(5000) + " foo";
        String path = write("long.txt", longLine + "\nfoo\n").getAbsolutePath();
        assertEquals(List.of(path + "(1): " + longLine, path + "(2): foo"), search("foo", "*.txt", false, 2));
    }

    @Test
    public void setSizeGrowsAndShrinksTheResultList() {
        SCEditorListModel model = new SCEditorListModel();
        model.addElement("a");
        model.setSize(3);
        assertEquals(3, model.getSize());
        assertEquals(null, model.getElementAt(2));
        model.setSize(1);
        assertEquals(1, model.getSize());
        assertEquals("a", model.getElementAt(0));
    }

    /** Runs a search of the temporary folder and returns its result lines, sorted, without the count. */
    private List<String> search(String what, String masks, boolean wholeWord, int expectedCount) throws Exception {
        // The search is built on the event thread but run() is called here, on the test thread, so
        // its lines are all written when it returns.
        FindInFiles search = onEdt(() -> new FindInFiles(dialog, what, masks, folder.getRoot().getPath(), wholeWord, false, false, list1));
        search.run();
        List<String> lines = lines(list1);
        assertEquals("Searching for '" + what + "'...", lines.get(0));
        assertEquals(expectedCount + " occurrence(s) have been found.", lines.get(lines.size() - 1));
        // Drops the first line (the header) and the last (the count); sorting makes the result
        // independent of the order files are visited.
        List<String> results = new ArrayList<>(lines.subList(1, lines.size() - 1));
        Collections.sort(results);
        return results;
    }

    @Test
    public void wholeWordMatchesOnlyWholeWords() throws Exception {
        String path = write("w.txt", "foobar\na foo b\na .x b\n").getAbsolutePath();
        assertEquals(List.of(path + "(2): a foo b"), search("foo", "*.txt", true, 1));
        assertEquals(List.of(path + "(3): a .x b"), search(".x", "*.txt", true, 1));
    }

    @Test
    public void eachFileIsScannedOnceAndALastLineWithoutBreakHasItsNumber() throws Exception {
        String one = write("a1.txt", "foo").getAbsolutePath();
        String two = write("b.txt", "a\nfoo").getAbsolutePath();
        assertEquals(List.of(one + "(1): foo", two + "(2): foo"),
                search("foo", "*.txt" + File.pathSeparator + "a*.txt", false, 2));
        assertEquals(List.of(one + "(1): foo", two + "(2): foo"), search("foo", "*.*", false, 2));
    }
}
