/*
 * Drives the editor's settings pages on the Swing event thread and checks that their controls
 * write through to SCEditorProperties and reach an open editor. Each test queues the action that
 * opens a dialog with invokeLater, so the test thread stays free, finds the dialog with
 * waitForDialog, and then does all its component work inside onEdt, using the helpers it imports
 * from EditorTest. The frame field lets tearDown release a frame a test built, and
 * SCEditorProperties.reset runs after every test so that stored settings do not carry over into
 * the next test.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTest.find;
import static com.sybase.central.editor.EditorTest.onEdt;
import static com.sybase.central.editor.EditorTest.waitForDialog;
import static com.sybase.central.editor.EditorTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.lang.reflect.Field;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The settings pages: the frame's Editor customization page and the embedded editor's customizer.
 */
public class CustomizationTest {

    /**
     * Set only by tests that build a frame, so tearDown checks it for null before releasing it.
     */
    private SCEditorFrame frame;

    @After
    public void tearDown() throws Exception {
        if (frame != null) {
            // Hiding, destroying and disposing run on the event thread, in that order, so no Swing
            // call for the frame is made from the test thread.
            onEdt(() -> {
                frame.setVisible(false);
                frame.destroy();
                frame.dispose();
            });
        }
        // Puts back any setting a test stored, so each test starts from the same values.
        SCEditorProperties.reset();
    }

    @Test
    public void editorPageShowsAndStoresTheDragAndDropBox() throws Exception {
        // The frame is built and created on the event thread, and create runs before its customize
        // action is fired below.
        frame = onEdt(() -> {
            SCEditorFrame f = new SCEditorFrame(false, true);
            f.create();
            return f;
        });
        // The action is queued rather than waited for, so the test thread stays free to poll for
        // the dialog it shows.
        SwingUtilities.invokeLater(() -> frame._customizeAction.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "")));
        JDialog dialog = waitForDialog(EditorCustomizationPage.class);
        onEdt(() -> {
            EditorCustomizationPage page = (EditorCustomizationPage) find(dialog, EditorCustomizationPage.class, null);
            // The box must be a direct child of the page, placed below the horizontal scroll bar
            // box, which in turn sits below the vertical one.
            assertSame(page, page._dragAndDrop.getParent());
            assertTrue(page._dragAndDrop.isShowing());
            assertTrue(page._dragAndDrop.getY() >= page._horizontalScrollBar.getY() + page._horizontalScrollBar.getHeight());
            assertTrue(page._horizontalScrollBar.getY() >= page._verticalScrollBar.getY() + page._verticalScrollBar.getHeight());
            // Two clicks flip the stored setting and then flip it back, so the check works
            // whichever value it starts from and leaves that value as it was.
            boolean before = SCEditorProperties.getDragAndDropEditing();
            page._dragAndDrop.doClick();
            assertEquals(!before, SCEditorProperties.getDragAndDropEditing());
            page._dragAndDrop.doClick();
            assertEquals(before, SCEditorProperties.getDragAndDropEditing());
            ((AbstractButton) find(dialog, AbstractButton.class, ResourceManager.getI18NMessage("Cancel"))).doClick();
        });
    }

    @Test
    public void tabsChangesFirePropertyChangesThatReachTheEditor() throws Exception {
        SCEditor editor = onEdt(() -> new SCEditor());
        // Adding 3 makes the value differ from the stored one, so a change event must fire; for
        // example, a stored 4 gives 7.
        int size = SCEditorProperties.getTabSize() + 3;
        List<PropertyChangeEvent> heard = new ArrayList<>();
        SwingUtilities.invokeLater(editor::customizeActionPerformed);
        JDialog dialog = waitForDialog(SCEditorCustomizer.class);
        onEdt(() -> {
            SCEditorCustomizer customizer = (SCEditorCustomizer) find(dialog, SCEditorCustomizer.class, null);
            // The listener is added once the dialog is up, so heard collects only the events
            // caused by the steps below.
            customizer.addPropertyChangeListener(heard::add);
            SCEditorCustomizer.CustomizeTabsPanel tabs = customizer.tabsPanel;

            tabs.tabSize.setValue(size);
            // After the value is set, the focus-lost call stands in for the user leaving the
            // field, which is the path that commits the tab size to the properties and to the
            // editor.
            tabs.focusLost(new FocusEvent(tabs.tabSize, FocusEvent.FOCUS_LOST));
            assertEquals(size, SCEditorProperties.getTabSize());
            assertEquals(size, editor.getTabSize());
            assertEquals("tabSize", heard.get(0).getPropertyName());
            assertEquals(size, heard.get(0).getNewValue());

            // Cleared so that only the events from the two clicks below are counted.
            heard.clear();
            // Choosing keepTabs is expected to turn insertSpaces from true to false, and choosing
            // insertSpaces turns it back, as the list asserted below shows.
            tabs.keepTabs.doClick();
            tabs.insertSpaces.doClick();
            List<Object> insertSpaces = new ArrayList<>();
            // Only insertSpaces events are kept, each written as old->new, so any other property
            // the clicks fire does not upset the check.
            for (PropertyChangeEvent event : heard) {
                if (event.getPropertyName().equals("insertSpaces")) {
                    insertSpaces.add(event.getOldValue() + "->" + event.getNewValue());
                }
            }
            assertEquals(List.of("true->false", "false->true"), insertSpaces);
            ((AbstractButton) find(dialog, AbstractButton.class, ResourceManager.getI18NMessage("Cancel"))).doClick();
        });
    }

    /** The font size box of a format panel: the combo box around its IntegerTextField. */
    private static JComboBox<?> sizeBox(Container panel) {
        // Locates the first IntegerTextField in the panel, then climbs with getAncestorOfClass to
        // the combo box that holds it.
        return (JComboBox<?>) SwingUtilities.getAncestorOfClass(JComboBox.class, find(panel, IntegerTextField.class, null));
    }

    @Test
    public void theFormatPageShowsTheStoredFontAndSize() throws Exception {
        FormatCustomizationPage page = onEdt(() -> {
            FormatCustomizationPage p = new FormatCustomizationPage();
            p.initialize(); // before the background fill ends, as the dialog does
            return p;
        });
        JTextArea sample = (JTextArea) find(page, JTextArea.class, null);
        // The sample's font is set only once the background fill ends, so waitUntil polls the
        // event thread for up to 5 s until the sample names the stored font.
        waitUntil(() -> SCEditorProperties.getFont().equals(sample.getFont().getName()));
        // _textFont is private, so the font combo box is read through reflection.
        Field fontField = FormatCustomizationPage.class.getDeclaredField("_textFont");
        fontField.setAccessible(true);
        onEdt(() -> {
            JComboBox<?> fonts = (JComboBox<?>) fontField.get(page);
            // Index 0 becomes 1 and any other index becomes 0, so the selection always moves off
            // its current item.
            fonts.setSelectedIndex(fonts.getSelectedIndex() == 0 ? 1 : 0);
            SCEditorProperties.reset(); // what Cancel does
            page.initialize(); // the dialog opens again
            // Initializing again is expected to put both the box and the sample back to the stored
            // font, dropping the unsaved pick.
            assertEquals(SCEditorProperties.getFont(), fonts.getSelectedItem());
            assertEquals(SCEditorProperties.getFont(), sample.getFont().getName());

            // The list's first item, 8, is picked; the stored size (12 here) is not 8.
            JComboBox<?> sizes = sizeBox(page);
            sizes.setSelectedItem("8");
            // The size is stored as soon as it is picked, without any apply step.
            assertEquals(8, SCEditorProperties.getFontSize());
            page.destroy();
            return null;
        });
    }

    /**
     * A colour chosen while no category is selected (control-click clears it) goes nowhere; a size
     * picked again after Reset All is stored.
     */
    @Test
    public void theFormatPanelsBearAClearedCategoryAndResetAll() throws Exception {
        SCEditor editor = onEdt(() -> new SCEditor());
        SwingUtilities.invokeLater(editor::customizeActionPerformed);
        JDialog dialog = waitForDialog(SCEditorCustomizer.class);
        // A standalone page is checked next to the customizer's format panel, so the same steps
        // run on both kinds of format panel.
        FormatCustomizationPage page = onEdt(() -> new FormatCustomizationPage());
        onEdt(() -> {
            SCEditorCustomizer.CustomizeFormatPanel format = ((SCEditorCustomizer) find(dialog, SCEditorCustomizer.class, null)).formatPanel;
            page.initialize();
            for (Container panel : List.of(format, page)) {
                // Read before the colour change so that it can be compared afterwards.
                Color foreground = SCEditorProperties.getTextForeground();
                ((JList<?>) find(panel, JList.class, null)).clearSelection();
                ColorChoiceComboBox colours = (ColorChoiceComboBox) find(panel, ColorChoiceComboBox.class, null);
                // The index steps forward by one modulo 13, for example 5 to 6 and 12 to 0, so the
                // selection changes.
                colours.setSelectedIndex((colours.getSelectedIndex() + 1) % 13);
                // With no category selected, the new colour must not land on the text foreground.
                assertEquals(foreground, SCEditorProperties.getTextForeground());

                JComboBox<?> sizes = sizeBox(panel);
                // Picking 8 before Reset All makes the pick after it a repeat of the same item,
                // and the assertion checks that this repeat is still stored.
                sizes.setSelectedItem("8");
                ((AbstractButton) find(panel, AbstractButton.class, ResourceManager.getI18NMessage("Reset All").replace("&", ""))).doClick();
                sizes.setSelectedItem("8");
                assertEquals(8, SCEditorProperties.getFontSize());
            }
            page.destroy();
            ((AbstractButton) find(dialog, AbstractButton.class, ResourceManager.getI18NMessage("Cancel"))).doClick();
        });
    }
}
