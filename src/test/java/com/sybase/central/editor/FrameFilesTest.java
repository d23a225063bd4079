/*
 * Tests the file jobs of the MDI editor frame by building real, shown frames on the event thread
 * and driving their actions. Checks cover window titles, enabled actions, editor text and the
 * bytes written into a JUnit temporary folder. Questions the frame asks through JOptionPane are
 * answered from the test thread by answer, which waits for the dialog. Actions that ask are
 * therefore started with invokeLater so the modal question does not block the test thread. Every
 * frame made by newFrame is recorded so teardown can close leftover dialogs, destroy frames that
 * Exit left alive, dispose them all and reset the shared properties.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTest.act;
import static com.sybase.central.editor.EditorTest.find;
import static com.sybase.central.editor.EditorTest.onEdt;
import static com.sybase.central.editor.EditorTest.waitForDialog;
import static com.sybase.central.editor.EditorTest.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The MDI frame's file jobs: dragging files in, undo, Save All, closing and exiting, New, Save As,
 * reloading a file changed outside, the File menu's items and the Recent Files list.
 */
public class FrameFilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every frame made by newFrame, kept so teardown can dispose of it even when a test fails part
     * way.
     */
    private final List<SCEditorFrame> frames = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Leftover question dialogs are disposed before the frames, so a modal question left by a
        // failed test does not stay open.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    window.dispose();
                }
            }
            for (SCEditorFrame frame : frames) {
                if (frame._fileList != null) { // not yet destroyed by Exit
                    frame.setVisible(false);
                    frame.destroy();
                }
                // Each frame is disposed, including ones Exit has already destroyed.
                frame.dispose();
            }
        });
        // Resets the shared settings, such as the recent-file list, so no test sees another's
        // values.
        SCEditorProperties.reset();
    }

    /** A shown MDI frame, as the standalone program builds it. */
    private SCEditorFrame newFrame() throws Exception {
        SCEditorFrame frame = onEdt(() -> {
            SCEditorFrame f = new SCEditorFrame(false, true);
            f.create();
            // A fixed size and position keep internal-window layout the same from run to run.
            f.setBounds(0, 0, 900, 700);
            f.setVisible(true);
            return f;
        });
        frames.add(frame);
        return frame;
    }

    private String write(String name, byte[] bytes) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), bytes);
        // The canonical path is returned because tests compare it with window titles and use it as
        // the _fileTable key.
        return file.getCanonicalPath();
    }

    private String write(String name, String text) throws Exception {
        // Encodes in the platform default charset, which the Save All test expects for a file
        // opened without a charset.
        return write(name, text.getBytes(Charset.defaultCharset()));
    }

    /** Waits for a question, answers it with the button and hands back its title and message. */
    private static String answer(String button) throws Exception {
        // waitForDialog blocks the test thread until a dialog holding a JOptionPane shows; the
        // click then runs on the event thread.
        JDialog dialog = waitForDialog(JOptionPane.class);
        return onEdt(() -> {
            // "title: message" lets tests check which file a question was about.
            String text = dialog.getTitle() + ": " + ((JOptionPane) find(dialog, JOptionPane.class, null)).getMessage();
            ((AbstractButton) find(dialog, AbstractButton.class, button)).doClick();
            return text;
        });
    }

    /**
     * Activates the frame, as switching back to it does, and answers Yes to the question whether
     * to reload until the condition holds; the window system may activate the frame and ask too.
     * Hands back the first question's title and message.
     */
    private static String reloadOnActivation(SCEditorFrame frame, Callable<Boolean> reloaded) throws Exception {
        // Posted with invokeLater because activation may show a modal reload question, which would
        // block a direct call.
        SwingUtilities.invokeLater(() -> frame.windowActivated(null));
        String question = answer("Yes");
        // Each pass answers any showing question with Yes; it returns only when no question was
        // showing and the condition holds, giving up after 100 × 50 ms = 5 s.
        for (int i = 0; i < 100; i++) {
            boolean asked = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && find((JDialog) window, JOptionPane.class, null) != null) {
                        ((AbstractButton) find((JDialog) window, AbstractButton.class, "Yes")).doClick();
                        return true;
                    }
                }
                return false;
            });
            if (!asked && onEdt(reloaded)) {
                return question;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not reloaded in 5 s");
    }

    /**
     * Titles come in the desktop pane's frame order, so tests that do not fix that order compare
     * them as a set.
     */
    private static List<String> titles(SCEditorFrame frame) {
        List<String> titles = new ArrayList<>();
        for (JInternalFrame window : frame._editorPane.getAllFrames()) {
            titles.add(window.getTitle());
        }
        return titles;
    }

    /**
     * Returns null when no internal frame is selected, for example after the last window closes.
     */
    private static JInternalFrame selected(SCEditorFrame frame) {
        for (JInternalFrame window : frame._editorPane.getAllFrames()) {
            if (window.isSelected()) {
                return window;
            }
        }
        return null;
    }

    /** Opens a file the user can't write, and gives its name. */
    private String openReadOnly(SCEditorFrame frame) throws Exception {
        String locked = write("locked.txt", "locked");
        // The assertion makes the test fail at once if the file system refuses to clear the write
        // flag.
        assertTrue(new File(locked).setWritable(false));
        onEdt(() -> {
            frame.openFile(locked);
            if (new File(locked).canWrite()) {
                frame.setEditable(false); // as openFile does for a read-only file; root may write anyway
            }
        });
        return locked;
    }

    /** Types at the start of the file's window. */
    private static void edit(SCEditorFrame frame, String fileName, String text) {
        // _fileTable is keyed by the file name given to openFile. With the caret at 0,
        // replaceSelection inserts before the old text, so "x" on a file holding "a" gives "xa".
        SCEditor editor = frame._fileTable.get(fileName).getEditor();
        editor.setCaretPosition(0);
        editor.replaceSelection(text);
    }

    @Test
    public void dragOfFilesIsAcceptedUnlessDragAndDropIsOff() throws Exception {
        SCEditorFrame frame = newFrame();
        // A drag event that claims to carry a file list with a copy action and records whether the
        // frame accepted or rejected it, so dragEnter can be tested without a real drag.
        class FileDrag extends DropTargetDragEvent {
            String answer;

            FileDrag() {
                // The drop target, a panel with the frame as its listener, only supplies the
                // context the event constructor needs.
                super(new DropTarget(new JPanel(), frame).getDropTargetContext(), new Point(1, 1), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY);
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public int getDropAction() {
                return DnDConstants.ACTION_COPY;
            }

            public void acceptDrag(int action) {
                answer = "accepted";
            }

            public void rejectDrag() {
                answer = "rejected";
            }
        }
        onEdt(() -> {
            // The same kind of drag is sent with drag-and-drop editing on, then off, and only the
            // setting differs between the two answers.
            SCEditorProperties.setDragAndDropEditing(true);
            FileDrag drag = new FileDrag();
            frame.dragEnter(drag);
            assertEquals("accepted", drag.answer);
            SCEditorProperties.setDragAndDropEditing(false);
            drag = new FileDrag();
            frame.dragEnter(drag);
            assertEquals("rejected", drag.answer);
        });
    }

    @Test
    public void undoAndRedoWithASelectionChangeTheLastEditOnly() throws Exception {
        SCEditorFrame frame = newFrame();
        onEdt(() -> {
            frame.newFile();
            SCEditor editor = (SCEditor) frame.getEditor();
            // Two separate edits, so undo can be seen to take back only "!".
            editor.replaceSelection("hello world");
            editor.replaceSelection("!");
            assertTrue(frame._undoAction.isEnabled()); // the editor tells its holder of each edit
            // Selecting "hello" before undo shows that undo reverts the last edit instead of
            // acting on the selection.
            editor.select(0, 5);
            act(frame, frame._undoAction);
            assertEquals("hello world", frame.getText()); // the selected "hello" is still there
            editor.select(0, 5);
            act(frame, frame._redoAction);
            assertEquals("hello world!", frame.getText());
        });
    }

    @Test
    public void saveAllSavesEveryWindowInItsOwnCharset() throws Exception {
        SCEditorFrame frame = newFrame();
        String plain = write("plain.txt", "one");
        // Java's UTF-16 encoder writes a byte-order mark, so the file on disk starts with one.
        String wide = write("wide.txt", "two".getBytes(StandardCharsets.UTF_16));
        onEdt(() -> {
            frame.openFile(plain);
            frame.openFile(wide, Charset.forName("UTF-16"));
            edit(frame, plain, "1 ");
            // é is outside ASCII, so saving this window in the wrong charset would give different
            // bytes from the expected UTF-16 ones.
            edit(frame, wide, "2 \u00e9 ");
            act(frame, frame._saveAllAction);
        });
        // Comparing raw bytes proves each window was written in the charset it was opened with.
        assertArrayEquals("1 one".getBytes(Charset.defaultCharset()), Files.readAllBytes(new File(plain).toPath()));
        assertArrayEquals("2 \u00e9 two".getBytes(StandardCharsets.UTF_16), Files.readAllBytes(new File(wide).toPath()));
    }

    @Test
    public void closeAndCloseAllRemoveTheWindowsAskingAboutEachChangedOne() throws Exception {
        SCEditorFrame frame = newFrame();
        String a = write("a.txt", "a");
        String b = write("b.txt", "b");
        String c = write("c.txt", "c");
        onEdt(() -> {
            frame.openFile(a);
            frame.openFile(b);
            frame.openFile(c);
            act(frame, frame._closeAction); // c, unchanged and selected
            assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(titles(frame)));
            edit(frame, a, "x");
            edit(frame, b, "y");
        });
        // Close All asks about each changed window, so it runs via invokeLater while this thread
        // answers the questions.
        SwingUtilities.invokeLater(() -> act(frame, frame._closeAllWindowsAction));
        String first = answer("No");
        String second = answer("No");
        // The two questions may come in either order, but together they must name a and b.
        assertTrue(first + " / " + second, first.contains(a) && second.contains(b) || first.contains(b) && second.contains(a));
        waitUntil(() -> frame._editorPane.getAllFrames().length == 0);
        File none = new File(folder.getRoot(), "none.txt");
        onEdt(() -> frame.saveFile(none.getPath())); // Save As with no window open
        // Save As with no open window writes nothing, so no file appears.
        assertFalse(none.exists());
    }

    @Test
    public void exitAsksAboutEveryChangedWindow() throws Exception {
        SCEditorFrame frame = newFrame();
        String a = write("a.txt", "a");
        String b = write("b.txt", "b");
        // A one-element array lets the anonymous listener record the close.
        boolean[] closed = {false};
        onEdt(() -> {
            frame.addEditorListener(new EditorListener() {
                public void editorSaveRequested(EditorEvent event) {
                }

                public void editorClosed(EditorEvent event) {
                    closed[0] = true;
                }
            });
            frame.openFile(a);
            frame.openFile(b);
            edit(frame, a, "x");
            edit(frame, b, "y");
        });
        // Reads the private static frame count by reflection so the test can check that Exit
        // lowers it exactly once.
        Field count = SCEditorFrame.class.getDeclaredField("_instanceCount");
        count.setAccessible(true);
        int frameCount = count.getInt(null);
        SwingUtilities.invokeLater(() -> act(frame, frame._exitAction));
        // Cancel at the first question stops the exit, so the frame stays and the count is
        // unchanged.
        answer("Cancel");
        assertEquals("a cancelled exit keeps the frame counted", frameCount, (int) onEdt(() -> count.getInt(null)));
        SwingUtilities.invokeLater(() -> act(frame, frame._exitAction));
        // Answering No twice lets the exit go on: the listener hears editorClosed and the frame is
        // hidden.
        String first = answer("No");
        String second = answer("No");
        waitUntil(() -> closed[0] && !frame.isVisible());
        assertTrue(first + " / " + second, first.contains(a) && second.contains(b) || first.contains(b) && second.contains(a));
        // No discards the edit, so the file keeps its original text.
        assertArrayEquals("untouched on disk", "a".getBytes(), Files.readAllBytes(new File(a).toPath()));
        assertEquals(frameCount - 1, count.getInt(null));
    }

    @Test
    public void theSelectedWindowGivesTheReadOnlyAndUndoStates() throws Exception {
        SCEditorFrame frame = newFrame();
        String locked = openReadOnly(frame);
        String open = write("open.txt", "open");
        onEdt(() -> {
            frame.openFile(open);
            edit(frame, open, "x");
            assertTrue(frame._undoAction.isEnabled());
            act(frame, frame._nextWindowAction); // to the read-only window
            assertEquals(locked, selected(frame).getTitle());
            // The locked window has no edits of its own, so undo is disabled there while the other
            // window's edit stays undoable.
            assertTrue(frame._readOnlyLabel.isEnabled());
            assertFalse(frame._cutAction.isEnabled());
            assertFalse(frame._pasteAction.isEnabled());
            assertFalse(frame._deleteAction.isEnabled());
            assertFalse(frame._undoAction.isEnabled());
            act(frame, frame._nextWindowAction);
            // The trailing "*" marks a window with unsaved changes.
            assertEquals(open + "*", selected(frame).getTitle());
            assertFalse(frame._readOnlyLabel.isEnabled());
            assertTrue(frame._deleteAction.isEnabled());
            assertTrue(frame._undoAction.isEnabled());
            // Switching windows does not make the read-only window editable.
            assertFalse(frame._fileTable.get(locked).isEditable());
        });
    }

    @Test
    public void exitAsksAboutAMinimizedWindowAndSavesIt() throws Exception {
        SCEditorFrame frame = newFrame();
        String a = write("a.txt", "a");
        String b = write("b.txt", "b");
        onEdt(() -> {
            frame.addEditorListener(new EditorListener() { // saves on request, as main() registers
                public void editorSaveRequested(EditorEvent event) {
                    frame.saveFile();
                }

                public void editorClosed(EditorEvent event) {
                }
            });
            frame.openFile(a);
            frame.openFile(b);
            edit(frame, a, "x");
        });
        assertFalse(onEdt(() -> {
            // Minimizes the changed window; isOkToClose still reports it, so minimizing does not
            // hide a change from the close check.
            frame._fileTable.get(a).getInternalFrame().setIcon(true);
            return frame.isOkToClose();
        }));
        SwingUtilities.invokeLater(() -> act(frame, frame._exitAction));
        // Yes makes the frame request a save, and the listener above saves the file before the
        // frame closes.
        assertTrue(answer("Yes").contains(a));
        waitUntil(() -> !frame.isVisible());
        // The inserted "x" before the original "a" shows the minimized window's edit was written.
        assertEquals("xa", Files.readString(new File(a).toPath()));
    }

    @Test
    public void reloadingADeletedFileEmptiesTheShownEditorWhichIsSaved() throws Exception {
        SCEditorFrame frame = newFrame();
        String path = write("gone.txt", "text");
        onEdt(() -> frame.openFile(path));
        assertTrue(new File(path).delete());
        // Looks up the editor in the selected window's scroll pane on each call, since the
        // condition and the typing must act on the editor shown at that moment.
        Callable<SCEditor> shown = () -> (SCEditor) ((JScrollPane) selected(frame).getContentPane()).getViewport().getView();
        // Once the file is deleted, accepting the reload leaves the shown editor empty.
        reloadOnActivation(frame, () -> shown.call().getText().isEmpty());
        onEdt(() -> {
            shown.call().replaceSelection("typed");
            frame.saveFile(); // what the program does on File > Save
            return null;
        });
        // Saving writes the typed text back to the deleted file's path.
        assertEquals("typed", Files.readString(new File(path).toPath()));
    }

    @Test
    public void newFileAfterAReadOnlyFileIsANamedEmptyEditableWindow() throws Exception {
        SCEditorFrame frame = newFrame();
        openReadOnly(frame);
        onEdt(() -> {
            assertFalse(frame._cutAction.isEnabled());
            // A new file takes the given name as its title and, unlike the read-only window before
            // it, enables editing and its actions.
            frame.newFile("name.sql");
            assertEquals("name.sql", selected(frame).getTitle());
            assertEquals("", frame.getText());
            assertTrue(frame.isEditable());
            assertTrue(frame._cutAction.isEnabled());
            assertTrue(frame._pasteAction.isEnabled());
            assertTrue(frame._deleteAction.isEnabled());
        });
    }

    @Test
    public void theOldNameOpensAgainAfterSaveAsAndClose() throws Exception {
        SCEditorFrame frame = newFrame();
        String old = write("old.txt", "text");
        // Not canonical, because the file does not exist yet when the name is taken.
        String renamed = new File(folder.getRoot(), "new.txt").getPath();
        onEdt(() -> {
            frame.openFile(old);
            frame.saveFile(renamed); // what File > Save As does with the chosen name
            act(frame, frame._closeAction);
            assertEquals(0, frame._editorPane.getAllFrames().length);
            // openFile must return true and reopen the old name rather than treat it as already
            // open.
            assertTrue(frame.openFile(old));
            assertEquals(Arrays.asList(old), titles(frame));
            assertEquals("text", frame.getText());
        });
        assertEquals("text", Files.readString(new File(renamed).toPath()));
    }

    @Test
    public void aFileChangedOutsideReloadsInItsCharset() throws Exception {
        SCEditorFrame frame = newFrame();
        // In ISO-8859-1 é is the single byte 0xE9, so reading the file in another charset would
        // give different text.
        Charset latin = StandardCharsets.ISO_8859_1;
        String path = write("latin.txt", "caf\u00e9".getBytes(latin));
        onEdt(() -> {
            frame.openFile(path, latin);
            edit(frame, path, "x");
        });
        assertEquals("xcaf\u00e9", onEdt(frame::getText));
        File file = new File(path);
        long before = file.lastModified();
        Files.write(file.toPath(), "th\u00e9 au lait".getBytes(latin));
        // Moving the modification time 10 s past the old one makes the file newer than the copy
        // the frame loaded.
        assertTrue(file.setLastModified(before + 10000));
        SwingUtilities.invokeLater(() -> frame.windowActivated(null));
        JDialog closed = waitForDialog(JOptionPane.class);
        // Closing the question through its window, instead of a button, must keep the edited text.
        onEdt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        assertEquals("closing the question keeps the edits", "xcaf\u00e9", onEdt(frame::getText));
        // A further 10 s makes the file newer again, so the next activation asks once more.
        assertTrue(file.setLastModified(before + 20000));
        String question = reloadOnActivation(frame, () -> "th\u00e9 au lait".equals(frame.getText()));
        // The question must start with the localized "file modified" text followed by the path.
        assertTrue(question, question.startsWith(ResourceManager.getI18NMessage("FILE_MODIFIED") + ": " + path));
        // A reload replaces the text, leaving no edits to undo.
        assertFalse("nothing to undo after a reload", onEdt(frame._undoAction::isEnabled));
    }

    @Test
    public void showNewFileItemTakesEffectAtOnce() throws Exception {
        SCEditorFrame frame = newFrame();
        // Scans the first menu for an item whose action is _newAction; separators come back from
        // getItem as null and are skipped.
        Callable<Boolean> hasNew = () -> {
            JMenu file = frame.getJMenuBar().getMenu(0);
            for (int i = 0; i < file.getItemCount(); i++) {
                if (file.getItem(i) != null && file.getItem(i).getAction() == frame._newAction) {
                    return true;
                }
            }
            return false;
        };
        // Both changes are checked straight away, without rebuilding the frame.
        onEdt(() -> frame.setShowNewFileItem(false));
        assertFalse(onEdt(hasNew));
        onEdt(() -> frame.setShowNewFileItem(true));
        assertTrue(onEdt(hasNew));
    }

    @Test
    public void recentFilesSurviveARestart() throws Exception {
        SCEditorFrame first = newFrame();
        String a = write("a.txt", "a");
        String b = write("b.txt", "b");
        onEdt(() -> {
            first.openFile(a);
            first.openFile(b);
            // Destroying the frame stores the recent-file list in the user's settings file, read
            // back below.
            first.setVisible(false);
            first.destroy();
        });
        String separator = File.pathSeparator;
        Properties stored = new Properties();
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".SybaseCentralEditor610"))) {
            stored.load(in);
        }
        String list = stored.getProperty("SybaseCentralEditor.recentFiles");
        // b is listed before a because it was opened last, and each entry is followed by the path
        // separator.
        assertTrue(list, list != null && list.startsWith(b + separator + a + separator));

        // Resetting makes the second frame read its settings afresh, as a restarted program would.
        SCEditorProperties.reset();
        SCEditorFrame second = newFrame();
        onEdt(() -> {
            JMenu file = second.getJMenuBar().getMenu(0);
            JMenu recent = null;
            for (int i = 0; i < file.getItemCount(); i++) {
                JMenuItem item = file.getItem(i);
                if (item instanceof JMenu && item.getText().equals(ResourceManager.getI18NMessage("Recent Files"))) {
                    recent = (JMenu) item;
                }
            }
            // Recent items are numbered from 1, the most recently opened first.
            assertEquals("1 " + b, recent.getItem(0).getText());
            assertEquals("2 " + a, recent.getItem(1).getText());
        });

        // The stored list ends with a separator; reading it back gives just the entries.
        String key = "SybaseCentralEditor.recentFiles";
        // The old value is restored in the finally block so the system property does not leak into
        // other tests.
        String saved = System.getProperty(key);
        try {
            // A value ending with a separator must not yield an empty last entry.
            System.setProperty(key, "a" + separator + "b" + separator);
            SCEditorProperties.reset();
            assertArrayEquals(new String[] {"a", "b"}, SCEditorProperties.getRecentFiles());
        } finally {
            if (saved == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, saved);
            }
        }
    }
}
