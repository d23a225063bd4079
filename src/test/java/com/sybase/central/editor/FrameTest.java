/*
 * Drives SCEditorFrame windows on the Swing event thread through their actions, menus and the
 * modal dialogs they open, then checks window titles, editor text, files on disk and window
 * bounds. Frames come from mdi(), or in one test from main(), and are kept in frames so tearDown
 * can hide, destroy and dispose each of them. Actions that open a modal dialog are started through
 * later(), which queues the click and returns a latch; the test thread then waits for the dialog,
 * presses a button with click() and awaits the latch. Editor settings live in system properties,
 * which setUp snapshots and tearDown puts back and stores.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTest.act;
import static com.sybase.central.editor.EditorTest.find;
import static com.sybase.central.editor.EditorTest.onEdt;
import static com.sybase.central.editor.EditorTest.waitForDialog;
import static com.sybase.central.editor.EditorTest.waitUntil;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window's jobs, driven through its menu actions and real dialogs: switching, saving,
 * closing, reopening and arranging windows, Find in Files and the Options dialog.
 */
public class FrameTest {

    /**
     * Key prefix of the system properties that count as editor settings; only keys with it are
     * snapshotted and restored.
     */
    private static final String SETTINGS = "SybaseCentralEditor.";

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards; file() writes every
     * test file under it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every frame a test creates or finds; tearDown disposes each one, even when an assertion
     * failed midway.
     */
    private final List<SCEditorFrame> frames = new ArrayList<>();
    /**
     * Editor-setting properties as they stood before the test, key to value.
     */
    private final Map<String, String> stored = new HashMap<>();
    /**
     * Desktop pane size that arrange() records right after an arrangement; the tile assertions
     * compare band and column sizes with it.
     */
    private Dimension desktop;

    @Before
    public void rememberStoredSettings() {
        // The settings are loaded before the copy, so the snapshot holds the properties as they
        // stand after load().
        SCEditorProperties.load();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith(SETTINGS)) {
                stored.put(key, System.getProperty(key));
            }
        }
    }

    /** Frames are disposed without Exit (main()'s listener would end the JVM). */
    @After
    public void tearDown() throws Exception {
        // Swing work runs on the event thread; each frame is hidden, then destroyed, then
        // disposed.
        onEdt(() -> {
            for (SCEditorFrame frame : frames) {
                frame.setVisible(false);
                frame.destroy();
                frame.dispose();
            }
        });
        // Resizing a frame, opening files and OK in Options store settings: store the old ones again.
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith(SETTINGS) && !stored.containsKey(key));
        System.getProperties().putAll(stored);
        // reset() re-reads the restored properties and store() writes them out, so the next test
        // starts from the settings this one found.
        SCEditorProperties.reset();
        SCEditorProperties.setFrameX(SCEditorProperties.getFrameX());
        SCEditorProperties.store();
    }

    @Test
    public void nextPreviousAndTheWindowMenuSelectAWindowAndItsText() throws Exception {
        String a = file("a.txt", "alpha");
        String b = file("b.txt", "beta");
        // b is opened last, so it starts selected.
        SCEditorFrame frame = mdi(a, b);
        onEdt(() -> {
            assertEquals(b, frame._editorPane.getSelectedFrame().getTitle());
            act(frame, frame._nextWindowAction);  // past the last window: the first
            assertEquals(a, frame._editorPane.getSelectedFrame().getTitle());
            assertEquals("alpha", frame.getText());
            act(frame, frame._previousWindowAction);  // before the first: the last
            assertEquals(b, frame._editorPane.getSelectedFrame().getTitle());
            assertEquals("beta", frame.getText());
            // Window menu items read index, space, title; the first window opened has index 0.
            item(frame._windowMenu, "0 " + a).doClick();
            assertEquals(a, frame._editorPane.getSelectedFrame().getTitle());
            assertEquals("alpha", frame.getText());
            frame._fileTable.get(a).getInternalFrame().setIcon(true);  // minimized: b is selected
            act(frame, frame._nextWindowAction);
            assertEquals(a, frame._editorPane.getSelectedFrame().getTitle());
            act(frame, frame._nextWindowAction);  // from the minimized window too
            assertEquals(b, frame._editorPane.getSelectedFrame().getTitle());
            return null;
        });
    }

    @Test
    public void theProgramShowsTheFirstFileAndFileSaveWritesTheTextAndClearsTheStar() throws Exception {
        String a = file("a.txt", "hello");
        // The frame may not be showing yet when main() returns, so the loop below polls for it.
        SCEditorFrame.main(new String[] {a, file("b.txt", "second")});  // SDI holds the first
        SCEditorFrame frame = null;
        // Up to 200 tries about 50 ms apart, roughly 10 seconds, each looking on the event thread
        // for a showing SCEditorFrame titled with the first file's path.
        for (int i = 0; i < 200 && frame == null; i++) {
            frame = onEdt(() -> {
                for (Frame window : Frame.getFrames()) {
                    if (window instanceof SCEditorFrame && window.isShowing() && a.equals(((SCEditorFrame) window).getTitle())) {
                        return (SCEditorFrame) window;
                    }
                }
                return null;
            });
            Thread.sleep(frame == null ? 50 : 0);
        }
        assertNotNull("main() shows no frame", frame);
        SCEditorFrame sdi = frame;
        // Recorded so tearDown disposes it; it is never closed through Exit.
        frames.add(sdi);
        onEdt(() -> {
            ((SCEditor) sdi.getEditor()).replaceSelection("x");
            assertEquals(a + "*", sdi.getTitle());
            act(sdi, sdi._saveAction);
            assertEquals(a, sdi.getTitle());
            assertFalse(sdi.isChanged());
            // New replaces the document in this same frame, and the title becomes its generated
            // file name.
            act(sdi, sdi._newAction);
            assertEquals(sdi.getFileName(), sdi.getTitle());
            assertTrue(sdi.getTitle().startsWith("Text"));
            assertEquals("1", sdi._xLabel.getText());  // the new document's column, not the old one's
        });
        // The file is read back on the test thread once the event-thread block has finished.
        assertEquals("xhello", read(a));
    }

    @Test
    public void saveAsWritesTheTextToTheChosenFileAndRenamesTheWindow() throws Exception {
        String a = file("a.txt", "hello");
        // Canonical like the paths from file(), so it can be compared with a window title as a
        // plain string.
        String copy = new File(tmp.getRoot(), "copy.txt").getCanonicalPath();
        SCEditorFrame frame = mdi(a);
        onEdt(() -> ((SCEditor) frame.getEditor()).replaceSelection("x"));
        saveAs(frame, copy);
        assertEquals("xhello", read(copy));
        // Save As leaves the original file as it was on disk.
        assertEquals("hello", read(a));
        onEdt(() -> assertEquals(copy, frame._editorPane.getSelectedFrame().getTitle()));
    }

    @Test
    public void theWindowMenuFollowsASaveAs() throws Exception {
        String a = file("a.txt", "hello");
        String copy = new File(tmp.getRoot(), "copy.txt").getCanonicalPath();
        String b = file("b.txt", "b");
        SCEditorFrame frame = mdi(a);
        saveAs(frame, copy);
        onEdt(() -> {
            frame.openFile(b);
            // Index 0 still belongs to the first window, now titled with the copy's path, although
            // b was opened after it.
            item(frame._windowMenu, "0 " + copy).doClick();
            assertEquals(copy, frame._editorPane.getSelectedFrame().getTitle());
        });
    }

    /** File > Save As, choosing the file in the file chooser. */
    private static void saveAs(SCEditorFrame frame, String file) throws Exception {
        // The latch opens only once the action returns, which for this modal chooser is after
        // approveSelection() closes it.
        CountDownLatch done = later(frame, frame._saveFileAsAction);
        // Blocks the test thread until a dialog holding a JFileChooser shows up.
        JDialog dialog = waitForDialog(JFileChooser.class);
        onEdt(() -> {
            JFileChooser chooser = (JFileChooser) find(dialog, JFileChooser.class, null);
            chooser.setSelectedFile(new File(file));
            chooser.approveSelection();
        });
        assertTrue(done.await(5, SECONDS));
    }

    @Test
    public void closingAChangedWindowAsksWhetherToSaveIt() throws Exception {
        String a = file("a.txt", "hello");
        String b = file("b.txt", "world");
        SCEditorFrame frame = mdi(a);
        onEdt(() -> {
            // A listener that saves on request, as main() registers.
            frame.addEditorListener(new EditorListener() {
                public void editorSaveRequested(EditorEvent event) {
                    frame.saveFile();
                }

                public void editorClosed(EditorEvent event) {
                }
            });
            ((SCEditor) frame.getEditor()).replaceSelection("x");
        });

        // Cancel: the window stays open with its changed text, and nothing is written to a.
        CountDownLatch done = later(frame, frame._closeAction);
        JDialog dialog = waitForDialog(JOptionPane.class);
        assertEquals("Do you want to save changes to " + a + "?",
            onEdt(() -> ((JOptionPane) find(dialog, JOptionPane.class, null)).getMessage()));
        click(dialog, "Cancel");
        assertTrue(done.await(5, SECONDS));
        onEdt(() -> {
            assertEquals(1, frame._editorPane.getAllFrames().length);
            assertEquals("xhello", frame.getText());
        });
        assertEquals("hello", read(a));

        // No: the window closes without saving, so a still holds "hello".
        done = later(frame, frame._closeAction);
        click(waitForDialog(JOptionPane.class), "No");
        assertTrue(done.await(5, SECONDS));
        onEdt(() -> assertEquals(0, frame._editorPane.getAllFrames().length));
        assertEquals("hello", read(a));

        String c = file("c.txt", "other");
        // One-element array so the lambda below can hand b's internal frame out of the
        // event-thread block.
        JInternalFrame[] window = new JInternalFrame[1];
        onEdt(() -> {
            frame.openFile(b);
            ((SCEditor) frame.getEditor()).replaceSelection("x");
            window[0] = frame._fileTable.get(b).getInternalFrame();
            frame.openFile(c);
            ((SCEditor) frame.getEditor()).replaceSelection("y");
        });
        // b's close box, with c selected
        SwingUtilities.invokeLater(() -> window[0].doDefaultCloseAction());
        // Yes saves the window being closed, b, and not the selected one, c, whose change never
        // reaches disk.
        click(waitForDialog(JOptionPane.class), "Yes");
        onEdt(() -> assertEquals(1, frame._editorPane.getAllFrames().length));
        assertEquals("xworld", read(b));
        assertEquals("other", read(c));
    }

    @Test
    public void aRecentFilesItemReopensItsFile() throws Exception {
        String a = file("a.txt", "hello");
        SCEditorFrame frame = mdi(a);
        onEdt(() -> {
            // An unchanged window closes without a prompt, so the action can run directly inside
            // onEdt.
            act(frame, frame._closeAction);
            assertEquals(0, frame._editorPane.getAllFrames().length);
            // Recent-file items are numbered from 1, unlike the Window menu's 0.
            item(frame._fileListMenu, "1 " + a).doClick();
            assertEquals(a, frame._editorPane.getSelectedFrame().getTitle());
            assertEquals("hello", frame.getText());
        });
    }

    @Test
    public void theWindowsListSelectsTheChosenWindow() throws Exception {
        String a = file("a.txt", "alpha");
        String b = file("b.txt", "beta");
        SCEditorFrame frame = mdi(a, b);
        // List windows opens as a modal option pane, so it is started through later().
        CountDownLatch done = later(frame, frame._windowsAction);
        JDialog dialog = waitForDialog(JOptionPane.class);
        assertEquals("List windows", dialog.getTitle());
        onEdt(() -> {
            JComboBox<?> windows = (JComboBox<?>) find(dialog, JComboBox.class, null);
            assertEquals(2, windows.getItemCount());
            // The combo box lists the window titles and starts on the selected window, b.
            assertEquals(b, windows.getSelectedItem());
            windows.setSelectedItem(a);
        });
        click(dialog, "OK");
        assertTrue(done.await(5, SECONDS));
        onEdt(() -> {
            assertEquals(a, frame._editorPane.getSelectedFrame().getTitle());
            assertEquals("alpha", frame.getText());
        });
    }

    @Test
    public void cascadeAndTilesArrangeTheWindows() throws Exception {
        SCEditorFrame frame = mdi(file("a.txt", "a"), file("b.txt", "b"), file("c.txt", "c"));
        // Sorted by x, each cascaded window keeps the previous one's size, moves right and down by
        // the same step and still overlaps it.
        List<Rectangle> cascade = arrange(frame, frame._cascadeWindowsAction, Comparator.comparingInt(r -> r.x));
        for (int i = 1; i < 3; i++) {
            Rectangle previous = cascade.get(i - 1);
            Rectangle window = cascade.get(i);
            assertEquals(previous.getSize(), window.getSize());
            assertTrue(window.x > previous.x && window.x - previous.x == window.y - previous.y);
            assertTrue("cascaded windows overlap", window.intersects(previous));
        }

        // Horizontal tiling stacks full-width bands from the top without gaps: bands of heights
        // h1, h2, h3 must start at 0, h1 and h1+h2, and the heights must add up to the desktop
        // height.
        List<Rectangle> bands = arrange(frame, frame._tileWindowsHorizontallyAction, Comparator.comparingInt(r -> r.y));
        int top = 0;
        for (Rectangle band : bands) {
            assertEquals(new Rectangle(0, top, desktop.width, band.height), band);
            top += band.height;
        }
        assertEquals(desktop.height, top);

        // Vertical tiling does the same across: full-height columns from x 0 whose widths add up
        // to the desktop width.
        List<Rectangle> columns = arrange(frame, frame._tileWindowsVerticallyAction, Comparator.comparingInt(r -> r.x));
        int left = 0;
        for (Rectangle column : columns) {
            assertEquals(new Rectangle(left, 0, column.width, desktop.height), column);
            left += column.width;
        }
        assertEquals(desktop.width, left);

        // The three arrangements must differ pairwise, so each action really moved the windows
        // from where the previous one put them.
        assertNotEquals(cascade, bands);
        assertNotEquals(bands, columns);
        assertNotEquals(cascade, columns);
    }

    @Test
    public void findInFilesListsMatchesAndADoubleClickOpensTheLine() throws Exception {
        // Two .txt files match; other.dat also holds the word, but the *.txt filter must leave it
        // out.
        String one = file("search/one.txt", "nothing\nneedle here\nmore\n");
        String two = file("search/two.txt", "a needle\n");
        file("search/other.dat", "needle\n");
        SCEditorFrame frame = mdi();
        onEdt(() -> {
            act(frame, frame._findInFilesAction);
            FindInFilesDialog dialog = (FindInFilesDialog) frame._findInFilesDialog;
            assertTrue(dialog.isShowing());
            dialog.findWhat.getEditor().setItem("needle");  // typed, not yet committed to the combo box
            dialog.fileType.getEditor().setItem("*.txt");
            dialog.folder.getEditor().setItem(new File(one).getParent());
            // All options off: substring match, any case, this folder only, results in the first
            // pane.
            dialog.matchWholeWordChoice.setSelected(false);
            dialog.matchCase.setSelected(false);
            dialog.lookInSubfolders.setSelected(false);
            dialog.outputToPane2.setSelected(false);
            dialog.findButton.doClick();
        });
        JList<?> results = frame._findInFiles1List;
        // Reads the result list's model into strings; used both for polling and for the final
        // check.
        Callable<List<String>> lines = () -> {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < results.getModel().getSize(); i++) {
                list.add(String.valueOf(results.getModel().getElementAt(i)));
            }
            return list;
        };
        // The test waits until the summary line is there before reading the list.
        waitUntil(() -> lines.call().contains("2 occurrence(s) have been found."));
        List<String> found = onEdt(lines);
        assertEquals("Searching for 'needle'...", found.get(0));
        // Match lines read path, line number in parentheses, colon, space and the line's text.
        assertTrue(found.toString(), found.contains(one + "(2): needle here"));
        assertTrue(found.toString(), found.contains(two + "(1): a needle"));
        // Four lines: the header, the two matches and the summary.
        assertEquals(found.toString(), 4, found.size());

        onEdt(() -> {
            results.setSelectedIndex(found.indexOf(one + "(2): needle here"));
            // A MOUSE_CLICKED event with click count 2 at (5, 5) acts as the double click on the
            // selected result.
            results.dispatchEvent(new MouseEvent(results, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false));
            assertEquals(one, frame._editorPane.getSelectedFrame().getTitle());
            SCEditor editor = (SCEditor) frame.getEditor();
            assertEquals(8, editor.getCaretPosition());  // start of line 2
        });
    }

    @Test
    public void optionsOkStoresAndAppliesASettingToEveryWindowAndCancelRestoresIt() throws Exception {
        SCEditorFrame frame = mdi(file("a.txt", "a"), file("b.txt", "b"));
        // Current settings, so the dialog can set the opposite of each and the test compares
        // against that.
        boolean vertical = SCEditorProperties.getVerticalScrollBar();
        boolean keepTabs = SCEditorProperties.getKeepTabs();

        // OK with both flipped: stored, still there after reset(), and applied to both open
        // windows.
        changeOptions(frame, ResourceManager.getI18NMessage("OK"), !vertical, !keepTabs);
        SCEditorProperties.reset();  // re-reads what was stored
        assertEquals(!vertical, SCEditorProperties.getVerticalScrollBar());
        assertEquals(!keepTabs, SCEditorProperties.getKeepTabs());
        assertOpenEditorFollows(frame, !vertical, !keepTabs);

        // Cancel after switching both back leaves the stored values and the editors as OK left
        // them.
        changeOptions(frame, ResourceManager.getI18NMessage("Cancel"), vertical, keepTabs);
        assertEquals(!vertical, SCEditorProperties.getVerticalScrollBar());
        assertEquals(!keepTabs, SCEditorProperties.getKeepTabs());
        assertOpenEditorFollows(frame, !vertical, !keepTabs);

        // With every window closed, a further Cancel must still leave the stored values alone.
        onEdt(() -> act(frame, frame._closeAllWindowsAction));
        changeOptions(frame, ResourceManager.getI18NMessage("Cancel"), vertical, keepTabs);
        assertEquals(!vertical, SCEditorProperties.getVerticalScrollBar());  // with no window open too
        assertEquals(!keepTabs, SCEditorProperties.getKeepTabs());
    }

    @Test
    public void helpShowsTheHelpVolumeAtItsIndex() throws Exception {
        SCEditorFrame frame = mdi();
        // The static help settings are saved first and put back in finally, so later tests see
        // them unchanged.
        String[] help = {SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion};
        try {
            SCEditorFrame.setHelpFolder("help", "editor.hlp", "Contents");
            onEdt(() -> act(frame, frame._helpAction));
            // The help viewer is found as a dialog holding a JLabel; its text must name the topic,
            // folder and file set above.
            JDialog viewer = waitForDialog(JLabel.class);
            String text = onEdt(() -> ((JLabel) find(viewer, JLabel.class, null)).getText());
            assertTrue(text, text.contains("topic Contents") && text.contains("folder help, file editor.hlp"));
        } finally {
            SCEditor.setHelpFolder(help[0], help[1], help[2]);
        }
    }

    @Test
    public void aboutOpensWithItsTitleAndClosesWithOk() throws Exception {
        SCEditorFrame frame = mdi();
        CountDownLatch done = later(frame, frame._aboutAction);
        // The dialog is created by the action, so the test waits until the field is set and the
        // dialog is showing.
        waitUntil(() -> frame._defaultAboutDialog != null && frame._defaultAboutDialog.isShowing());
        assertEquals(ResourceManager.getI18NMessage("About Sybase Central Editor"), onEdt(() -> frame._defaultAboutDialog.getTitle()));
        click(frame._defaultAboutDialog, ResourceManager.getI18NMessage("OK"));
        assertTrue(done.await(5, SECONDS));
        // OK hides the dialog, while the field still refers to it.
        assertFalse(onEdt(() -> frame._defaultAboutDialog.isShowing()));
    }

    /** Tools > Options: sets the Editor page's vertical scroll bar and the Tabs page's tab choice, then presses the button. */
    private static void changeOptions(SCEditorFrame frame, String button, boolean vertical, boolean keepTabs) throws Exception {
        // Options is modal; later() starts it and the latch opens once it closes.
        CountDownLatch done = later(frame, frame._customizeAction);
        JDialog dialog = waitForDialog(EditorCustomizationPage.class);
        onEdt(() -> {
            EditorCustomizationPage editorPage = (EditorCustomizationPage) find(dialog, EditorCustomizationPage.class, null);
            // doClick() toggles, so the box must show the opposite of the wanted value beforehand;
            // callers pass the value it does not have yet.
            assertNotEquals(vertical, editorPage._verticalScrollBar.isSelected());
            editorPage._verticalScrollBar.doClick();
            // On the Tabs page one of two buttons is clicked, keep tabs or insert spaces,
            // according to keepTabs.
            TabsCustomizationPage tabsPage = (TabsCustomizationPage) find(dialog, TabsCustomizationPage.class, null);
            (keepTabs ? tabsPage._keepTabs : tabsPage._insertSpaces).doClick();
        });
        // button is the label text of OK or Cancel, which the caller looks up through
        // ResourceManager.
        click(dialog, button);
        assertTrue(done.await(5, SECONDS));
    }

    /** Each open window, the selected one and the others. */
    private static void assertOpenEditorFollows(SCEditorFrame frame, boolean vertical, boolean keepTabs) throws Exception {
        onEdt(() -> {
            // _windowTable holds a FileHolder per open window, so the unselected windows are
            // checked too.
            for (FileHolder holder : frame._windowTable.values()) {
                SCEditor editor = holder.getEditor();
                assertEquals(keepTabs, editor.getKeepTabs());
                // The vertical policy is read from the scroll pane that encloses the editor.
                JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, editor);
                // On must mean ALWAYS and off NEVER; AS_NEEDED fails either way.
                assertEquals(vertical ? JScrollPane.VERTICAL_SCROLLBAR_ALWAYS : JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                    scrollPane.getVerticalScrollBarPolicy());
            }
        });
    }

    /** A standalone MDI frame of 900x700 with the files open, the last one selected. */
    private SCEditorFrame mdi(String... files) throws Exception {
        return onEdt(() -> {
            SCEditorFrame frame = new SCEditorFrame(false, true);
            // Recorded before create() so tearDown disposes it even if a later step throws.
            frames.add(frame);
            frame.create();
            // validate() lays the frame out at 900x700 before any file is opened.
            frame.setBounds(0, 0, 900, 700);
            frame.validate();
            for (String file : files) {
                // openFile reports success; a file that fails to open fails the test here.
                assertTrue(frame.openFile(file));
            }
            return frame;
        });
    }

    /** Clicks the menu item of an action that may open a modal dialog; the latch opens when it is done. */
    private static CountDownLatch later(SCEditorFrame frame, Action action) {
        // One count: the queued action either returns or throws.
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                act(frame, action);
            } finally {
                done.countDown();
            }
        });
        return done;
    }

    private static void click(JDialog dialog, String button) throws Exception {
        // Finds a button by its text inside the dialog and clicks it on the event thread.
        onEdt(() -> ((AbstractButton) find(dialog, AbstractButton.class, button)).doClick());
    }

    private static JMenuItem item(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            // getItem gives null for entries that are not menu items, such as separators, so those
            // are skipped.
            if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) {
                return menu.getItem(i);
            }
        }
        // No item with exactly that text fails the test and names the menu searched.
        throw new AssertionError("no item " + text + " in " + menu.getText());
    }

    /** Runs the action and gives the windows' bounds in the order given; desktop is the size they were arranged in. */
    private List<Rectangle> arrange(SCEditorFrame frame, Action action, Comparator<Rectangle> order) throws Exception {
        return onEdt(() -> {
            act(frame, action);
            // Recorded after the action so it holds the size the windows were laid out in.
            desktop = frame._editorPane.getSize();
            List<Rectangle> bounds = new ArrayList<>();
            for (JInternalFrame window : frame._editorPane.getAllFrames()) {
                bounds.add(window.getBounds());
            }
            // The caller's comparator decides the order, since getAllFrames() order is not tied to
            // position.
            bounds.sort(order);
            return bounds;
        });
    }

    private String file(String path, String text) throws IOException {
        File file = new File(tmp.getRoot(), path);
        // Creates parent folders for nested paths such as search/one.txt.
        file.getParentFile().mkdirs();
        // Bytes in the platform's default charset, the same one read() decodes with.
        Files.write(file.toPath(), text.getBytes());
        // Canonical path, the form window titles and menu items are compared against.
        return file.getCanonicalPath();
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }
}
