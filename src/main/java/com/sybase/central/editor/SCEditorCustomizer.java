/*
 * Builds a four-tab Swing customizer for an SCEditor whose controls read and write the editing
 * settings held in SCEditorProperties. setObject stores the editor, creates the Editor, Tabs,
 * Format and Print panels on its first call, loads each of them from SCEditorProperties through
 * initialize, and then adds them as tabs; destroy later unhooks the listeners each panel put on
 * its own controls. The control handlers write their values into SCEditorProperties as the user
 * acts. Once an editor has been set, the editor, tabs and format panels also fire property changes
 * through the shared PropertyChangeSupport. The format panel routes foreground, background and
 * style edits to whichever highlighting category is selected in its list and redraws a sample text
 * area, while the print panel edits header and footer strings, partly by appending codes picked
 * from a popup menu.
 */
package com.sybase.central.editor;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Provides a user interface for customizing an <code>SCEditor</code> object.
*/
public class SCEditorCustomizer extends JPanel implements Customizer{
    /**
      * Removes the listeners registered by the customizer panels.
    */
    void destroy() {
        // Precondition: setObject must have run first, because the four panel fields stay null
        // until then. The calls can come in any order, since each panel removes only the listeners
        // it registered on its own controls. The panels stay on screen afterwards; they just stop
        // writing to SCEditorProperties and stop firing events.
        editorPanel.destroy();
        tabsPanel.destroy();
        formatPanel.destroy();
        printPanel.destroy();
    }
    
    //Methods implemented as part of the Customizer interface
    /**
      * Adds a listener for property changes.
      * @param pcl A <code>PropertyChangeListener</code> object.
    */
    public void addPropertyChangeListener (PropertyChangeListener pcl) {
        // Listeners added here receive the events that the editor, tabs and format panels fire.
        // The PropertyChangeSupport was built with this customizer as its source, so each event
        // names the customizer and not the panel that fired it.
        _listeners.addPropertyChangeListener(pcl);
    }
    
    /**
      * Removes a property change listener.
      * @param pcl A <code>PropertyChangeListener</code> object.
    */
    public void removePropertyChangeListener (PropertyChangeListener pcl) {
        // PropertyChangeSupport ignores the removal of a listener that was never added.
        _listeners.removePropertyChangeListener(pcl);
    }
    
    /**
      * Sets the object for this customizer to customize.
      * @param object An <code>SCEditor</code> object.
    */
    public void setObject(Object object) {
        // Any object other than an SCEditor makes the cast throw ClassCastException. Null passes
        // the cast and leaves _bean null, which suppresses every property change event the panels
        // would fire. _bean is assigned before initialize runs, so control changes made while the
        // stored settings are being loaded already reach listeners.
        _bean = (SCEditor)object;

        // A BorderLayout with no gaps lets the tabbed pane fill the whole customizer.
        BorderLayout l = new BorderLayout();
        this.setLayout(l);
        l.setHgap(0);
        l.setVgap(0);
        this.add(category, BorderLayout.CENTER);
        category.setTabPlacement(JTabbedPane.TOP);

        // The panels are built only on the first call and reused after that, so a second setObject
        // keeps the same controls and listeners, and initialize simply reloads their values.
        if (editorPanel == null) {
            editorPanel = new CustomizeEditorPanel();
        }
        if (tabsPanel == null) {
            tabsPanel = new CustomizeTabsPanel();
        }
        if (formatPanel == null) {
            formatPanel = new CustomizeFormatPanel();
        }
        if (printPanel == null) {
            printPanel = new CustomizePrintPanel();
        }

        // initialize runs before the tabs are added. Setting control state there triggers each
        // panel's own listeners, which can write the loaded values straight back into
        // SCEditorProperties and fire events for the new _bean.
        initialize();

        // Tab titles come from ResourceManager. The order of these calls fixes the tab indices,
        // with Editor at 0 and Print at 3.
        category.addTab(ResourceManager.getI18NMessage("Editor"), editorPanel);
        category.addTab(ResourceManager.getI18NMessage("Tabs"), tabsPanel);
        category.addTab(ResourceManager.getI18NMessage("Format"), formatPanel);
        category.addTab(ResourceManager.getI18NMessage("Print"), printPanel);
        // Each setObject call brings the Editor tab back to the front.
        category.setSelectedIndex(0);
        
        this.setVisible(true);
    }

    /**
     * Reloads all four panels from SCEditorProperties. It needs the panels that setObject creates
     * and is not guarded against their being null.
     */
    void initialize() {
        editorPanel.initialize();
        tabsPanel.initialize();
        formatPanel.initialize();
        printPanel.initialize();
    }
    
    /**
     * Editor tab: three check boxes in one column, each mirroring one boolean in
     * SCEditorProperties. The panel is its own ItemListener and writes each toggle through as it
     * happens.
     */
    class CustomizeEditorPanel extends JPanel implements ItemListener{
        CustomizeEditorPanel() {
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag);
            // Components are added before their constraints are set. GridBagLayout keeps the
            // constraints in its own table and reads them at layout time, so this order works.
            this.verticalScrollBar = new SybCheckBox();
            this.add(verticalScrollBar);
            this.horizontalScrollBar = new SybCheckBox();
            this.add(horizontalScrollBar);
            this.dragAndDrop = new SybCheckBox();
            this.add(dragAndDrop);

            // The listener registered here is removed again in destroy. Any check box added later
            // needs the same pair of calls.
            verticalScrollBar.addItemListener (this);
            verticalScrollBar.setText(ResourceManager.getI18NMessage("verticalScrollBar"));
            verticalScrollBar.setToolTipText(ResourceManager.getI18NMessage("verticalScrollBarTip"));
            
            horizontalScrollBar.addItemListener (this);
            horizontalScrollBar.setText(ResourceManager.getI18NMessage("horizontalScrollBar"));
            horizontalScrollBar.setToolTipText(ResourceManager.getI18NMessage("horizontalScrollBarTip"));

            dragAndDrop.addItemListener (this);
            dragAndDrop.setText(ResourceManager.getI18NMessage("dragAndDrop"));
            dragAndDrop.setToolTipText(ResourceManager.getI18NMessage("dragAndDropTip"));

            GridBagConstraints c = new GridBagConstraints();
            // NORTHWEST with horizontal fill lines the boxes up on the left edge, each as wide as
            // the column.
            c.anchor = GridBagConstraints.NORTHWEST;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.gridx = 0; c.gridy = 0;
            // _insets3333 is a field of the enclosing customizer, which this inner class can
            // reach.
            c.insets = _insets3333;
            gridbag.setConstraints(verticalScrollBar, c);
            c.gridy = 1;
            gridbag.setConstraints(horizontalScrollBar, c);
            c.gridy = 2;
            // Only the last row has weights, so it takes all the spare width and height and the
            // three boxes stay packed at the top-left.
            c.weightx = 1.0;
            c.weighty = 1.0;
            gridbag.setConstraints(dragAndDrop, c);
        }
        
        /**
         * Only unhooks the check boxes; they keep their state and stay visible.
         */
        void destroy() {
            verticalScrollBar.removeItemListener(this);
            horizontalScrollBar.removeItemListener(this);
            dragAndDrop.removeItemListener(this);
        }

        /**
         * setSelected fires itemStateChanged only when a box's state really changes. A box that
         * already matches the stored value therefore causes no write and no event, while one that
         * flips writes the same value back and fires one event.
         */
        void initialize() {
            verticalScrollBar.setSelected(SCEditorProperties.getVerticalScrollBar());
            horizontalScrollBar.setSelected(SCEditorProperties.getHorizontalScrollBar());
            dragAndDrop.setSelected(SCEditorProperties.getDragAndDropEditing());
        }
        
        public void itemStateChanged(ItemEvent e) {
            // The source picks the setting. A box flips on each event, so the handler reads
            // isSelected rather than the event's state change.
            Object o = e.getSource();
            
            if ( o == verticalScrollBar ) {
                // The value is stored whether or not an editor has been set; only the event below
                // depends on _bean.
                SCEditorProperties.setVerticalScrollBar(verticalScrollBar.isSelected());
                if( _bean != null) {
                    // The old value is the negation of the new one, so old and new are never equal
                    // and PropertyChangeSupport fires on every toggle; checking the box, for
                    // example, sends false then true.
                    _listeners.firePropertyChange("verticalScrollBar", !verticalScrollBar.isSelected(), verticalScrollBar.isSelected());
                }
            }
            else if ( o == horizontalScrollBar ) {
                SCEditorProperties.setHorizontalScrollBar(horizontalScrollBar.isSelected());
                if( _bean != null) {
                    _listeners.firePropertyChange("horizontalScrollBar", !horizontalScrollBar.isSelected(), horizontalScrollBar.isSelected());
                }
            }
            else if ( o == dragAndDrop ) {
                SCEditorProperties.setDragAndDropEditing(dragAndDrop.isSelected());
                if( _bean != null) {
                    // The property name is dragAndDrop, while the stored setting is
                    // DragAndDropEditing; listeners must use the event name.
                    _listeners.firePropertyChange("dragAndDrop", !dragAndDrop.isSelected(), dragAndDrop.isSelected());
                }
            }
        }

        /**
         * The three boxes are created in the constructor and compared by identity in
         * itemStateChanged to tell which setting changed.
         */
        protected SybCheckBox verticalScrollBar;
        protected SybCheckBox horizontalScrollBar;
        protected SybCheckBox dragAndDrop;
    }

    
    /**
     * Format tab: a list on the left picks one of seventeen highlighting categories, and the
     * foreground, background and style controls show and edit that category. Font size and caret
     * color sit at the top right, the sample text sits below them and Reset All is at the bottom.
     * The panel listens to its own list, its combo boxes, its button and the document of the font
     * size editor.
     */
    class CustomizeFormatPanel extends JPanel implements ItemListener, ListSelectionListener, ActionListener, DocumentListener {
        CustomizeFormatPanel() {                     
            // Four GridBagLayouts are nested: one for this panel, one for the highlighting panel,
            // one for its control grid, one for the general controls and one for the sample panel.
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag); 
            
            GridBagLayout textHighlightingGridbag = new GridBagLayout();
            GridBagLayout textHighlightingControlGridbag = new GridBagLayout();
            textHighlightingPanel = new JPanel();
            textHighlightingPanel.setLayout(textHighlightingGridbag);
            textHighlightingControlPanel = new JPanel();
            textHighlightingControlPanel.setLayout(textHighlightingControlGridbag);
            this.add(textHighlightingPanel);
            textHighlightingPanel.add(textHighlightingControlPanel);

            categoryScrollpane = new JScrollPane();
            textHighlightingPanel.add(categoryScrollpane);
            // This JList field, also named category, hides the outer tabbed pane field of that
            // name, so inside this class category means the list.
            category = new JList();
            categoryScrollpane.getViewport().add(category);

            // The Reset All button is wired to actionPerformed, which restores defaults for every
            // format setting.
            this.resetAllButton = new SybButton();
            this.add(resetAllButton);
            resetAllButton.setText(ResourceManager.getI18NMessage("Reset All"));
            resetAllButton.setToolTipText(ResourceManager.getI18NMessage("ResetAllTip"));
            resetAllButton.addActionListener(this);
            
            textForegroundLabel = new SybLabel();
            textHighlightingControlPanel.add(textForegroundLabel);
            textBackgroundLabel = new SybLabel();
            textHighlightingControlPanel.add(textBackgroundLabel);
            textStyleLabel = new SybLabel();
            textHighlightingControlPanel.add(textStyleLabel);
            // ColorChoiceComboBox is used for both category colors and the caret color. Item
            // events from these boxes drive the color handlers.
            textForeground = new ColorChoiceComboBox();
            textHighlightingControlPanel.add(textForeground);
            textBackground = new ColorChoiceComboBox();            
            textHighlightingControlPanel.add(textBackground);
            // textStyle holds the four localized style names added further down. Its selection is
            // mapped to Font style constants.
            textStyle = new JComboBox();
            textHighlightingControlPanel.add(textStyle);

            textHighlightingPanel.add(textHighlightingControlPanel);
                        
            GridBagLayout generalGridbag = new GridBagLayout();
            this.generalPanel = new JPanel();
            this.generalPanel.setLayout(generalGridbag);

            this.add(generalPanel);
            fontSizeLabel = new SybLabel();
            this.generalPanel.add(fontSizeLabel);
            caretColorLabel = new SybLabel();
            this.generalPanel.add(caretColorLabel);
            // The font size box is editable. Its editor text is read as an integer by fontChanged
            // and by the size handler.
            fontSize = new JComboBox();
            fontSize.setEditable(true);
            // The cast used on the font size editor relies on IntegerComboBoxEditor handing back
            // an IntegerTextField. The document listener added to it makes each keystroke in the
            // size field refresh the sample through fontChanged.
            fontSize.setEditor(new IntegerComboBoxEditor());
            ((IntegerTextField)fontSize.getEditor().getEditorComponent()).getDocument().addDocumentListener(this);
            this.generalPanel.add(fontSize);
            caretColor = new ColorChoiceComboBox();
            this.generalPanel.add(caretColor);

            GridBagLayout sampleGridbag = new GridBagLayout();
            samplePanel = new JPanel();
            samplePanel.setLayout(sampleGridbag);

            this.add(samplePanel);
            sampleText = new JTextArea();
            sampleScrollpane = new JScrollPane();            
            samplePanel.add(sampleScrollpane);
            sampleScrollpane.setViewportView(sampleText);

            // On macOS both scroll bars of the sample are shown at all times; elsewhere they
            // appear only when the text overflows.
            if (Platform.isMacOS()) {
                sampleScrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                sampleScrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            } else {
                sampleScrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                sampleScrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }

            // The titled border names the group made up of the category list and its three
            // controls.
            textHighlightingPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("Text Highlighting")));
            if (Platform.isMacOS()) {
                categoryScrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                categoryScrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            } else {
                categoryScrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                categoryScrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }
            // This selection listener is what loads a category's colors and style into the
            // controls whenever the selected row changes.
            category.addListSelectionListener( this);            

            // These localized labels do two jobs: they are the list entries and they are the keys
            // that every category branch compares against with equals.
            _textSelection = ResourceManager.getI18NMessage("Text Selection");
            _text = ResourceManager.getI18NMessage("Text");
            _keywords = ResourceManager.getI18NMessage("Keywords");
            _comment = ResourceManager.getI18NMessage("Comment");
            _formalComment = ResourceManager.getI18NMessage("Formal comment");
            _number = ResourceManager.getI18NMessage("Number");
            _string = ResourceManager.getI18NMessage("String");
            _openString = ResourceManager.getI18NMessage("Open String");
            _operators = ResourceManager.getI18NMessage("Operators");
            _punctuation = ResourceManager.getI18NMessage("Punctuation");
            _breakPointMargin = ResourceManager.getI18NMessage("Break Point Margin");
            _htmlElementName = ResourceManager.getI18NMessage("HTML Element Name");
            _htmlAttributeName = ResourceManager.getI18NMessage("HTML Attribute Name");
            _htmlAttributeValue = ResourceManager.getI18NMessage("HTML Attribute Value");
            _htmlComment = ResourceManager.getI18NMessage("HTML Comment");
            _htmlTagDelimiter = ResourceManager.getI18NMessage("HTML Tag Delimiter");
            _htmlOperator = ResourceManager.getI18NMessage("HTML Operator");
            // The order here fixes the list indices. Index 0 is Text Selection and index 2 is
            // Keywords, the two rows that initialize and Reset All switch between.
            Object[] newList = {_textSelection, _text, _keywords, _comment, _formalComment, _number, _string, _openString, _operators,
                        _punctuation, _breakPointMargin ,_htmlElementName, _htmlAttributeName, _htmlAttributeValue, _htmlComment,
                        _htmlTagDelimiter, _htmlOperator};
            category.setListData(newList);
            // With single selection, getSelectedValue names the one category that the controls
            // edit.
            category.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            textForegroundLabel.setText(ResourceManager.getI18NMessage("Foreground"));
            textForegroundLabel.setLabelFor(textForeground);
            textBackgroundLabel.setText(ResourceManager.getI18NMessage("Background"));
            textBackgroundLabel.setLabelFor(textBackground);
            textStyleLabel.setText(ResourceManager.getI18NMessage("Style"));
            textStyleLabel.setLabelFor(textStyle);
            
            // These listeners are added before textStyle gets its items. The first addItem makes
            // Plain the selected item of an empty box, which already calls
            // textStyle_itemStateChanged; with no category selected it stores no style but still
            // runs fontChanged.
            textForeground.addItemListener( this);
            textBackground.addItemListener( this);
            textStyle.addItemListener( this);

            _plain = ResourceManager.getI18NMessage("Plain");
            _italic = ResourceManager.getI18NMessage("Italic");
            _bold = ResourceManager.getI18NMessage("Bold");
            _boldItalic = ResourceManager.getI18NMessage("Italic+Bold");
            // The four entries keep the order Plain, Italic, Bold, Italic+Bold. The handlers match
            // them by text and not by index.
            textStyle.addItem(_plain);
            textStyle.addItem(_italic);
            textStyle.addItem(_bold);
            textStyle.addItem(_boldItalic);

            fontSizeLabel.setText(ResourceManager.getI18NMessage("Font size"));
            // The label points at the editor component rather than the combo box, so its mnemonic
            // focuses the text field itself.
            fontSizeLabel.setLabelFor(fontSize.getEditor().getEditorComponent());
            caretColorLabel.setText(ResourceManager.getI18NMessage("Caret color"));
            caretColorLabel.setLabelFor(caretColor);
            
            // The preset sizes are strings. setSelectedItem with a stored size that is not in the
            // list, such as 11, still becomes the value, because an editable JComboBox accepts
            // items outside its list.
            fontSize.addItem("8");
            fontSize.addItem("10");
            fontSize.addItem("12");
            fontSize.addItem("14");
            fontSize.addItem("16");
            fontSize.addItem("18");
            fontSize.addItem("20");
            fontSize.addItem("22");
            fontSize.addItem("24");
            // This selection is made before the item listener is added, so it stores nothing and
            // fires nothing.
            fontSize.setSelectedItem(String.valueOf(SCEditorProperties.getFontSize()));
            
            // Item events from the size box are the only path that stores a font size. Typing
            // alone only redraws the sample.
            fontSize.addItemListener( this);
            caretColor.addItemListener( this);

            samplePanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("HighlightSample")));
            // The sample is read-only, but its fonts and colors follow the format handlers.
            sampleText.setText(ResourceManager.getI18NMessage("AaBbCcXxYyZz"));
            sampleText.setEditable(false);
            sampleText.setToolTipText(ResourceManager.getI18NMessage("Sample text"));
            
            //lets start editing the layout manager for Format panel
            GridBagConstraints c = new GridBagConstraints();
            // Column 1, row 0 holds the general panel with the font size and caret color controls.
            c.anchor = GridBagConstraints.NORTHWEST;
            c.gridx = 1; c.gridy = 0;
            gridbag.setConstraints(generalPanel, c);

            //set the main highlighting panel
            c.anchor = GridBagConstraints.NORTHWEST;
            // The highlighting panel spans rows 0 to 2 of column 0 and carries weight in both
            // directions, so it takes most of the spare space.
            c.gridx = 0; c.gridy = 0;
            c.gridwidth = 1;
            c.gridheight= 3;            
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1.0;
            c.weighty = 1.0;
            gridbag.setConstraints(textHighlightingPanel, c);

            //set the sample panel
            c.anchor = GridBagConstraints.NORTHEAST;
            // The sample panel fills rows 1 and 2 of column 1 below the general panel, sharing the
            // spare space with the highlighting panel.
            c.fill = GridBagConstraints.BOTH;
            c.gridx = 1; c.gridy = 1;
            c.gridheight= 2;
            c.weightx = 1.0;
            c.weighty = 1.0;
            c.gridwidth = 1;
            gridbag.setConstraints(samplePanel, c);
            
            c.fill = GridBagConstraints.NONE;
            c.gridheight= 1;            
            c.weightx = 0.0;
            c.weighty = 0.0;
            c.anchor = GridBagConstraints.SOUTHEAST;
            // gridx is still 1 from the sample panel, so Reset All sits in column 1, row 4, pinned
            // to the lower right without stretching.
            c.gridy = 4;
            c.insets = _insets5555;
            gridbag.setConstraints( resetAllButton, c);
            
            //start editing the layout for the general panel            
            GridBagConstraints gc = new GridBagConstraints();
            // Labels go in column 0 and their combo boxes in column 1, one row per setting.
            gc.anchor = GridBagConstraints.WEST;            
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.insets = _insets5555;
            gc.gridx = 0; gc.gridy = 0;
            // ipadx 5 adds 5 pixels to the minimum width of each of these cells.
            gc.ipadx = 5;
            generalGridbag.setConstraints(fontSizeLabel, gc);

            gc.gridy = 1;
            generalGridbag.setConstraints(caretColorLabel, gc);

            gc.gridx = 1; gc.gridy = 0;
            generalGridbag.setConstraints(fontSize, gc);

            gc.gridy = 1;
            generalGridbag.setConstraints(caretColor, gc);

            //start editing the layout for the text highlighting panel
            GridBagConstraints hc = new GridBagConstraints();
            // The category list's scroll pane covers rows 0 to 3 of column 0 and fills its cells.
            hc.anchor = GridBagConstraints.NORTHWEST;            
            hc.fill = GridBagConstraints.BOTH;
            hc.gridx = 0; hc.gridy = 0;
            hc.gridheight= 4;
            hc.insets = _insets2525;
            // ipadx 50 and ipady 120 make the list's scroll pane 50 pixels wider and 120 pixels
            // taller than its minimum size.
            hc.ipadx = 50;
            hc.ipady = 120;
            hc.weighty = 1.0;
            textHighlightingGridbag.setConstraints(categoryScrollpane, hc);
            
            // hc is reused further down for the control panel: column 0, row 5, below the list,
            // keeping gridheight 4 and the 2,5,2,5 insets, with no fill, no padding and no
            // vertical weight.
            hc.fill = GridBagConstraints.NONE;
            hc.weighty = 0.0;
            hc.ipadx = 0;
            hc.ipady = 0;
            hc.gridx = 0; hc.gridy = 5;
            
            //start editing the layout for text higlighting control panel
            GridBagConstraints tc = new GridBagConstraints();
            // The control grid uses the same pattern as the general panel, with labels in column 0
            // and combo boxes in column 1 for foreground, background and style.
            tc.anchor = GridBagConstraints.WEST;
            tc.fill = GridBagConstraints.HORIZONTAL;
            tc.insets = _insets2525;
            tc.gridx = 0; tc.gridy = 0;
            tc.ipadx = 5;
            textHighlightingControlGridbag.setConstraints(textForegroundLabel, tc);
            tc.gridy = 1;
            textHighlightingControlGridbag.setConstraints(textBackgroundLabel, tc);
            tc.gridy = 2;
            textHighlightingControlGridbag.setConstraints(textStyleLabel, tc);
            tc.gridx = 1; tc.gridy = 0;    
            textHighlightingControlGridbag.setConstraints(textForeground, tc);
            tc.gridy = 1;
            textHighlightingControlGridbag.setConstraints(textBackground, tc);
            tc.gridy = 2;                        
            textHighlightingControlGridbag.setConstraints(textStyle, tc);

            textHighlightingGridbag.setConstraints(textHighlightingControlPanel, hc);

            //start for sample panel
            GridBagConstraints sc = new GridBagConstraints();
            // The sample scroll pane fills the whole sample panel.
            sc.fill = GridBagConstraints.BOTH;
            sc.gridx = 0; sc.gridy = 0;
            sc.weightx = 1.0;
            sc.weighty = 1.0;
            
            sampleGridbag.setConstraints(sampleScrollpane, sc);
        }
        
        /**
         * Unhooks every listener the constructor added, including the one on the font size
         * editor's document. The controls and the sample stay as they are.
         */
        void destroy() {
            resetAllButton.removeActionListener(this);
            category.removeListSelectionListener(this);
            textForeground.removeItemListener( this);
            textBackground.removeItemListener( this);
            textStyle.removeItemListener( this);
            fontSize.removeItemListener( this);
            ((IntegerTextField)fontSize.getEditor().getEditorComponent()).getDocument().removeDocumentListener(this);
            caretColor.removeItemListener( this);
        }

        /**
         * The stored size goes only into the editor field. No item of the box is selected here, so
         * the size handler, the only path that stores a size, is not triggered from this line.
         */
        void initialize() {
            ((IntegerTextField)fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties.getFontSize());
            // The three-argument setColor passes a localized title and null; the category color
            // calls in category_valueChanged pass a category name and a title in the same way.
            caretColor.setColor(SCEditorProperties.getCaretColor(),
                                ResourceManager.getI18NMessage("Caret Color Title"),
                                null);
            /*
             * Select a later row first and then the first one, so that
             * the list is scrolled back to its top.
             */
            category.setSelectedIndex(2);
            category.setSelectedIndex(0);
            // A zero-size rectangle at the origin scrolls the list's viewport to its top-left
            // corner.
            category.scrollRectToVisible(new Rectangle(0, 0));
        }

        private void category_valueChanged() {
            // When valueChanged fires, the list already reports the new row. Handlers triggered
            // while the controls are being filled therefore write to the new category, not to the
            // one just left.
            String category_selectedItem = ( String)category.getSelectedValue();
            int style = Font.PLAIN;
                        
            // A control-click on the selected row clears the selection; the controls then stay as
            // they are.
            if ( category_selectedItem == null) {
                return;
            }
            // Each branch sets a combo's custom color before its current color and passes the
            // category name together with a localized title. For Text Selection and Break Point
            // Margin the style read here is never used, because the style box is cleared below.
            if ( category_selectedItem.equals(_textSelection)) {
                textForeground.setCustomColor(SCEditorProperties.getTextSelectionForeground());
                textBackground.setCustomColor(SCEditorProperties.getTextSelectionBackground());
                textForeground.setColor(SCEditorProperties.getTextSelectionForeground(),
                                        _textSelection, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getTextSelectionBackground(),
                                        _textSelection, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getTextStyle();
            } else if ( category_selectedItem.equals(_text)) {
                textForeground.setCustomColor(SCEditorProperties.getTextForeground());
                textBackground.setCustomColor(SCEditorProperties.getTextBackground());
                textForeground.setColor(SCEditorProperties.getTextForeground(),
                                        _text, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getTextBackground(),
                                        _text, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getTextStyle();
            } else if ( category_selectedItem.equals(_keywords)) {
                textForeground.setCustomColor(SCEditorProperties.getKeywordsForeground());
                textBackground.setCustomColor(SCEditorProperties.getKeywordsBackground());
                textForeground.setColor(SCEditorProperties.getKeywordsForeground(),
                                        _keywords, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getKeywordsBackground(),
                                        _keywords, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getKeywordsStyle();
            } else if ( category_selectedItem.equals(_comment)) {            
                textForeground.setCustomColor(SCEditorProperties.getCommentForeground());
                textBackground.setCustomColor(SCEditorProperties.getCommentBackground());            
                textForeground.setColor(SCEditorProperties.getCommentForeground(),
                                        _comment, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getCommentBackground(),
                                        _comment, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getCommentStyle();
            } else if ( category_selectedItem.equals(_formalComment)) {
                textForeground.setCustomColor(SCEditorProperties.getFormalCommentForeground());
                textBackground.setCustomColor(SCEditorProperties.getFormalCommentBackground());
                textForeground.setColor(SCEditorProperties.getFormalCommentForeground(),
                                        _formalComment, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getFormalCommentBackground(),
                                        _formalComment, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getFormalCommentStyle();
            } else if ( category_selectedItem.equals(_number)) {
                textForeground.setCustomColor(SCEditorProperties.getNumberForeground());
                textBackground.setCustomColor(SCEditorProperties.getNumberBackground());
                textForeground.setColor(SCEditorProperties.getNumberForeground(),
                                        _number, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getNumberBackground(),
                                        _number, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getNumberStyle();
            } else if ( category_selectedItem.equals(_string)) {
                textForeground.setCustomColor(SCEditorProperties.getStringForeground());
                textBackground.setCustomColor(SCEditorProperties.getStringBackground());
                textForeground.setColor(SCEditorProperties.getStringForeground(),
                                        _string, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getStringBackground(),
                                        _string, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getStringStyle();
            } else if ( category_selectedItem.equals(_openString)) {
                textForeground.setCustomColor(SCEditorProperties.getOpenStringForeground());
                textBackground.setCustomColor(SCEditorProperties.getOpenStringBackground());
                textForeground.setColor(SCEditorProperties.getOpenStringForeground(),
                                        _openString, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getOpenStringBackground(),
                                        _openString, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getOpenStringStyle();
            } else if ( category_selectedItem.equals(_operators)) {
                textForeground.setCustomColor(SCEditorProperties.getOperatorsForeground());
                textBackground.setCustomColor(SCEditorProperties.getOperatorsBackground());
                textForeground.setColor(SCEditorProperties.getOperatorsForeground(),
                                        _operators, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getOperatorsBackground(),
                                        _operators, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getOperatorsStyle();
            } else if ( category_selectedItem.equals(_punctuation)) {
                textForeground.setCustomColor(SCEditorProperties.getPunctuationForeground());
                textBackground.setCustomColor(SCEditorProperties.getPunctuationBackground());
                textForeground.setColor(SCEditorProperties.getPunctuationForeground(),
                                        _punctuation, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getPunctuationBackground(),
                                        _punctuation, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getPunctuationStyle();
            } else if ( category_selectedItem.equals(_breakPointMargin)) {
                textForeground.setCustomColor(SCEditorProperties.getBreakPointMarginForeground());
                textBackground.setCustomColor(SCEditorProperties.getBreakPointMarginBackground());
                textForeground.setColor(SCEditorProperties.getBreakPointMarginForeground(),
                                        _breakPointMargin, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getBreakPointMarginBackground(),
                                        _breakPointMargin, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getTextStyle();
            } else if ( category_selectedItem.equals(_htmlElementName)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLElementNameForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLElementNameBackground());
                textForeground.setColor(SCEditorProperties.getHTMLElementNameForeground(),
                                        _htmlElementName, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLElementNameBackground(),
                                        _htmlElementName, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLElementNameStyle();
            } else if ( category_selectedItem.equals(_htmlAttributeName)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLAttributeNameForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLAttributeNameBackground());
                textForeground.setColor(SCEditorProperties.getHTMLAttributeNameForeground(),
                                        _htmlAttributeName, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLAttributeNameBackground(),
                                        _htmlAttributeName, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLAttributeNameStyle();
            } else if ( category_selectedItem.equals(_htmlAttributeValue)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLAttributeValueForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLAttributeValueBackground());
                textForeground.setColor(SCEditorProperties.getHTMLAttributeValueForeground(),
                                        _htmlAttributeValue, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLAttributeValueBackground(),
                                        _htmlAttributeValue, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLAttributeValueStyle();
            } else if ( category_selectedItem.equals(_htmlComment)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLCommentForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLCommentBackground());
                textForeground.setColor(SCEditorProperties.getHTMLCommentForeground(),
                                    _htmlComment, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLCommentBackground(),
                                    _htmlComment, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLCommentStyle();
            } else if ( category_selectedItem.equals(_htmlTagDelimiter)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLTagDelimiterForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLTagDelimiterBackground());
                textForeground.setColor(SCEditorProperties.getHTMLTagDelimiterForeground(),
                                        _htmlTagDelimiter, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLTagDelimiterBackground(),
                                        _htmlTagDelimiter, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLTagDelimiterStyle();
            } else if ( category_selectedItem.equals(_htmlOperator)) {
                textForeground.setCustomColor(SCEditorProperties.getHTMLOperatorForeground());
                textBackground.setCustomColor(SCEditorProperties.getHTMLOperatorBackground());
                textForeground.setColor(SCEditorProperties.getHTMLOperatorForeground(),
                                        _htmlOperator, ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties.getHTMLOperatorBackground(),
                                        _htmlOperator, ResourceManager.getI18NMessage("Background Title"));
                style = SCEditorProperties.getHTMLOperatorStyle();
            }

            // Text Selection and Break Point Margin have no style: the box is disabled and emptied
            // with index -1. The resulting DESELECTED event reaches textStyle_itemStateChanged,
            // which has no branch for either category and so stores no style, though it still
            // calls fontChanged.
            if ( category_selectedItem.equals(_textSelection) || category_selectedItem.equals(_breakPointMargin)) {
                textStyle.setEnabled(false);
                textStyle.setSelectedIndex(-1);
                textStyleLabel.setEnabled(false);
            } else {
                textStyle.setEnabled(true);
                textStyleLabel.setEnabled(true);

                // Font.PLAIN is 0, BOLD is 1 and ITALIC is 2, so 3 means bold italic; any other
                // stored value, such as 4, is shown as Plain. When the item changes, JComboBox can
                // fire both a DESELECTED and a SELECTED event, so the style handler may run twice
                // and store the same style twice.
                switch ( style) {
                    case Font.PLAIN:
                        textStyle.setSelectedItem(_plain);
                    break;
                    case Font.BOLD:
                        textStyle.setSelectedItem(_bold);
                    break;
                    case Font.ITALIC:
                        textStyle.setSelectedItem(_italic);
                    break;
                    case (Font.ITALIC + Font.BOLD):
                        textStyle.setSelectedItem(_boldItalic);
                    break;
                    default:
                        textStyle.setSelectedItem(_plain);
                    break;
                }
            }
        }

        /**
         * Writes the chosen foreground to the property of whichever category row is selected, so
         * this depends on the list selection being current. The sample text takes the color for
         * every category. For Text Selection it also becomes the selected-text color. With no row
         * selected, the color goes nowhere.
         */
        private void textForeground_itemStateChanged() {
            // Runs for any item event from the foreground box, selections and deselections alike,
            // so one color change can store the same color twice.
            String category_selectedItem = ( String)category.getSelectedValue();
            if ( category_selectedItem == null) {
                return;
            }
            if( category_selectedItem.equals(_textSelection)) {                
                // Only Text Selection also changes the sample's selected-text color. The other
                // categories show up in the sample only through its plain foreground.
                SCEditorProperties.setTextSelectionForeground(textForeground.getColor());
                sampleText.setSelectedTextColor(textForeground.getColor());
            } else if( category_selectedItem.equals(_text)) {                
                SCEditorProperties.setTextForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_keywords)) {
                SCEditorProperties.setKeywordsForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_comment)) {
                SCEditorProperties.setCommentForeground( textForeground.getColor());
            } else if( category_selectedItem.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentForeground( textForeground.getColor());
            }else if( category_selectedItem.equals(_number)) {
                SCEditorProperties.setNumberForeground( textForeground.getColor());
            } else if( category_selectedItem.equals(_string)) {
                SCEditorProperties.setStringForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_openString)) {
                SCEditorProperties.setOpenStringForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_operators)) {
                SCEditorProperties.setOperatorsForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_punctuation)) {
                SCEditorProperties.setPunctuationForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlElementName)) {
                SCEditorProperties.setHTMLElementNameForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlAttributeName)) {
                SCEditorProperties.setHTMLAttributeNameForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlAttributeValue)) {
                SCEditorProperties.setHTMLAttributeValueForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlComment)) {
                SCEditorProperties.setHTMLCommentForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlTagDelimiter)) {
                SCEditorProperties.setHTMLTagDelimiterForeground(textForeground.getColor());
            } else if( category_selectedItem.equals(_htmlOperator)) {
                SCEditorProperties.setHTMLOperatorForeground(textForeground.getColor());
            }
            // The sample foreground follows the last foreground edited, whatever its category, so
            // the sample does not show any one category's full scheme.
            sampleText.setForeground(textForeground.getColor());

            // fire a `change' event
            if( _bean != null) {
                // With both values null, PropertyChangeSupport fires on every call. The event
                // carries only the name and no color.
                _listeners.firePropertyChange("textForeground", null, null);
            }
        }
        
        /**
         * Mirrors the foreground handler for the background box: it stores the background for the
         * selected category and returns early when no row is selected.
         */
        private void textBackground_itemStateChanged() {
            String category_selectedItem = ( String)category.getSelectedValue();
            if ( category_selectedItem == null) {
                return;
            }
            if( category_selectedItem.equals(_textSelection)) {                
                SCEditorProperties.setTextSelectionBackground(textBackground.getColor());
                // For Text Selection the color also becomes the sample's selection highlight.
                sampleText.setSelectionColor(textBackground.getColor());
            } else if( category_selectedItem.equals(_text)) {
                SCEditorProperties.setTextBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_keywords)) {
                SCEditorProperties.setKeywordsBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_comment)) {
                SCEditorProperties.setCommentBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_number)) {
                SCEditorProperties.setNumberBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_string)) {
                SCEditorProperties.setStringBackground( textBackground.getColor());
            } else if( category_selectedItem.equals(_openString)) {
                SCEditorProperties.setOpenStringBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_operators)) {
                SCEditorProperties.setOperatorsBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_punctuation)) {
                SCEditorProperties.setPunctuationBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlElementName)) {
                SCEditorProperties.setHTMLElementNameBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlAttributeName)) {
                SCEditorProperties.setHTMLAttributeNameBackground( textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlAttributeValue)) {
                SCEditorProperties.setHTMLAttributeValueBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlComment)) {
                SCEditorProperties.setHTMLCommentBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlTagDelimiter)) {
                SCEditorProperties.setHTMLTagDelimiterBackground(textBackground.getColor());
            } else if( category_selectedItem.equals(_htmlOperator)) {
                SCEditorProperties.setHTMLOperatorBackground(textBackground.getColor());
            }

            // As with the foreground, the sample's background shows the last background edited,
            // whatever its category.
            sampleText.setBackground(textBackground.getColor());

            // fire a `change' event
            if( _bean != null) {
                // Null old and new values mean listeners are told on every call.
                _listeners.firePropertyChange("textBackground", null, null);
            }
        }
        
        private void textStyle_itemStateChanged() {
            // Plain is the fallback: a null selection, which happens after the box is emptied for
            // Text Selection or Break Point Margin, maps to Font.PLAIN.
            int style = Font.PLAIN;
            String selectedItem = (String)textStyle.getSelectedItem();
            if ( selectedItem != null ) {
                if (selectedItem.equals(_plain)) {
                    style = Font.PLAIN;
                } else if (selectedItem.equals(_italic)) {
                    style = Font.ITALIC;
                } else if (selectedItem.equals(_bold)) {
                    style = Font.BOLD;
                } else if (selectedItem.equals(_boldItalic)) {
                    // BOLD + ITALIC is 1 + 2 = 3, the value the switch in category_valueChanged
                    // maps back to Italic+Bold.
                    style = Font.BOLD + Font.ITALIC;
                }
            }

            String category_selectedItem = (String)category.getSelectedValue();
            if ( category_selectedItem != null ) {
                // There is no branch for Text Selection or Break Point Margin, so a style event
                // while either is selected stores nothing.
                if( category_selectedItem.equals(_text)) {
                    SCEditorProperties.setTextStyle( style);
                } else if( category_selectedItem.equals(_keywords)) {
                    SCEditorProperties.setKeywordsStyle( style);
                } else if( category_selectedItem.equals(_comment)) {
                    SCEditorProperties.setCommentStyle( style);
                } else if( category_selectedItem.equals(_formalComment)) {
                    SCEditorProperties.setFormalCommentStyle( style);
                } else if( category_selectedItem.equals(_number)) {
                    SCEditorProperties.setNumberStyle( style);
                } else if( category_selectedItem.equals(_string)) {
                    SCEditorProperties.setStringStyle( style);
                } else if( category_selectedItem.equals(_openString)) {
                    SCEditorProperties.setOpenStringStyle( style);
                } else if( category_selectedItem.equals(_operators)) {
                    SCEditorProperties.setOperatorsStyle( style);
                } else if( category_selectedItem.equals(_punctuation)) {
                    SCEditorProperties.setPunctuationStyle( style);
                } else if( category_selectedItem.equals(_htmlElementName)) {
                    SCEditorProperties.setHTMLElementNameStyle( style);
                } else if( category_selectedItem.equals(_htmlAttributeName)) {
                    SCEditorProperties.setHTMLAttributeNameStyle( style);
                } else if( category_selectedItem.equals(_htmlAttributeValue)) {
                    SCEditorProperties.setHTMLAttributeValueStyle( style);
                } else if( category_selectedItem.equals(_htmlComment)) {
                    SCEditorProperties.setHTMLCommentStyle( style);
                } else if( category_selectedItem.equals(_htmlTagDelimiter)) {
                    SCEditorProperties.setHTMLTagDelimiterStyle( style);
                } else if( category_selectedItem.equals(_htmlOperator)) {
                    SCEditorProperties.setHTMLOperatorStyle( style);
                }
            }

            // fontChanged rereads the style box itself rather than taking this style, then
            // rebuilds the sample font.
            fontChanged();

            // fire a `change' event
            if( _bean != null) {
                _listeners.firePropertyChange("textStyle", null, null);
            }
        }
        
        /**
         * Rebuilds the sample font from the size editor's current value and the style box and
         * stores neither of them. It is the one place the sample font is set, reached from
         * keystrokes in the size field and from the style, size and caret handlers.
         */
        private void fontChanged() {
            int size = ((IntegerTextField)fontSize.getEditor().getEditorComponent()).getValue();
            // The value is clamped to 1..1000, so 0 becomes 1 and 1500 becomes 1000. The value is
            // clamped again in fontSize_itemStateChanged before it is stored.
            if ( size < 1) {
                size = 1;
            } else if ( size > 1000) {
                size = 1000;
            }
            
            int style = Font.PLAIN;
            // The style is worked out the same way as in textStyle_itemStateChanged, so the sample
            // matches the chosen style even when no category property takes it.
            String selectedItem = (String)textStyle.getSelectedItem();
            if ( selectedItem == null ) {
                style = Font.PLAIN;
            } else {
                if (selectedItem.equals(_plain)) {
                    style = Font.PLAIN;
                } else if (selectedItem.equals(_italic)) {
                    style = Font.ITALIC;
                } else if (selectedItem.equals(_bold)) {
                    style = Font.BOLD;
                } else if (selectedItem.equals(_boldItalic)) {
                    style = Font.BOLD + Font.ITALIC;
                }
            }
            
            /*
             * On Windows the font size is converted from points to
             * pixels (96 pixels per 72 points, a factor of 4/3).
            */
            if (SCEditor.isWindows()) {
                // Rounding worked through: 12 becomes 16, 10 becomes 13.33 and so 13, and the
                // clamped maximum of 1000 becomes 1333.
                size = (int)Math.round(size * (4.0 / 3.0));
            }

            // The logical Monospaced family is used, whatever font the editor shows its text in.
            sampleText.setFont(new Font(Font.MONOSPACED, style, size));

            // updateUI reinstalls this panel's look-and-feel delegate after the font change.
            updateUI();
            
            // fire a `change' event
            if( _bean != null) {
                // The font event fires on every call, including calls caused by caret color
                // changes and by each keystroke in the size field.
                _listeners.firePropertyChange("font", null, null);
            }
        }
        
        private void fontSize_itemStateChanged() {
            // Same 1..1000 clamp as fontChanged; for example a typed 0 is stored as 1. It runs on
            // combo item events, such as a list pick or an editor value committed with Enter, and
            // not on keystrokes, so a half-typed size shows in the sample but is not stored until
            // the box selects it.
            int size = ((IntegerTextField)fontSize.getEditor().getEditorComponent()).getValue();
            if ( size < 1 ) {
                size = 1;
            } else if ( size > 1000 ) {
                size = 1000;
            }
            SCEditorProperties.setFontSize(size);
            fontChanged();
        }
        
        private void caretColor_itemStateChanged() {
            // The caret color is stored and fontChanged is reused, so a caret change also redraws
            // the sample and fires a font event. The caret color itself is not applied to the
            // sample.
            SCEditorProperties.setCaretColor(caretColor.getColor());
            fontChanged();
        }
        
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            
            if ( o == resetAllButton ) {
                // Restores the default format values first, then pushes them into the size editor,
                // the size box and the caret color.
                SCEditorProperties.setFormatValuesToDefault();
                ((IntegerTextField)fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties.getFontSize());
                // The box selects the default size, so that picking another item stores it.
                fontSize.setSelectedItem(String.valueOf(SCEditorProperties.getFontSize()));
                // The one-argument setColor passes no title, unlike the call in initialize.
                caretColor.setColor(SCEditorProperties.getCaretColor());

                // Reselecting the row that is already selected fires no valueChanged, so the list
                // is moved away and back to reload the current row's defaults. For example, row 5
                // goes to 0 and then 5, and row 0 goes to 2 and then 0; the intermediate row's
                // handlers only write back its fresh defaults.
                int index = category.getSelectedIndex();
                if( index == 0) {
                    category.setSelectedIndex( 2);
                    category.setSelectedIndex( 0);
                } else {
                    category.setSelectedIndex( 0);
                    category.setSelectedIndex(index);
                }
                
            }
        }

        public void itemStateChanged(ItemEvent e) {
            // Dispatches by source without checking getStateChange, so DESELECTED events run the
            // same handlers as SELECTED ones.
            Object o = e.getSource();
            if( o == textForeground) {
                textForeground_itemStateChanged();
            } else if( o == textBackground) {
                textBackground_itemStateChanged();
            } else if( o == textStyle) {
                textStyle_itemStateChanged();
            } else if( o == fontSize) {
                fontSize_itemStateChanged();
            } else if( o == caretColor) {
                caretColor_itemStateChanged();
            }
        }

        public void changedUpdate(DocumentEvent documentEvent){
            // Each edit of the size editor's text redraws the sample without storing anything.
            // Typing 14 passes through 1, so for a moment the sample is size 1, which on Windows
            // is round(4/3) = 1.
            fontChanged();
        }

        public void insertUpdate(DocumentEvent documentEvent){
            // Inserting text into the size field takes the same path as a change: the sample is
            // redrawn and nothing is stored.
            fontChanged();
        }

        public void removeUpdate(DocumentEvent documentEvent){
            // Deleting text does the same, so clearing the field and retyping redraws the sample
            // at each step.
            fontChanged();
        }

        public void valueChanged(ListSelectionEvent e) {
            Object o = e.getSource();
            // This panel listens to a single list, but the source check keeps valueChanged narrow
            // should other lists be added.
            if ( o == category ) {
                category_valueChanged();
            }
        }

        /**
         * Localized category names, held so that every branch can compare the list selection
         * against them. Categories are told apart only while these texts differ from one another.
         */
        private String _keywords;
        private String _textSelection;
        private String _text;
        private String _comment;
        private String _formalComment;
        private String _number;
        private String _string;
        private String _openString;
        private String _operators;
        private String _punctuation;
        private String _breakPointMargin;
        private String _htmlElementName;
        private String _htmlAttributeName;
        private String _htmlAttributeValue;
        private String _htmlComment;
        private String _htmlTagDelimiter;
        private String _htmlOperator;

        /**
         * Localized style names, shared by the style box's items and the text comparisons that map
         * them to Font constants.
         */
        private String _plain;
        private String _italic;
        private String _bold;
        private String _boldItalic;
        
        protected JPanel textHighlightingPanel;
        protected JPanel textHighlightingControlPanel;
        protected JScrollPane categoryScrollpane;
        /**
         * The category list; within this panel it hides the customizer's tabbed pane of the same
         * name.
         */
        protected JList category;
        protected SybLabel textForegroundLabel;        
        protected SybLabel textBackgroundLabel;        
        protected SybLabel textStyleLabel;
        protected ColorChoiceComboBox textForeground;
        protected ColorChoiceComboBox textBackground;
        protected JComboBox textStyle;
        protected JPanel generalPanel;
        protected SybLabel fontSizeLabel;
        protected SybLabel caretColorLabel;
        /**
         * Font size box with an editable integer editor. Its item events store the size; its
         * document events only redraw the sample.
         */
        protected JComboBox fontSize;
        protected ColorChoiceComboBox caretColor;
        protected JScrollPane sampleScrollpane;
        protected JPanel samplePanel;
        /**
         * Read-only sample whose font, colors and selection colors follow the format handlers.
         */
        protected JTextArea sampleText;
        protected SybButton resetAllButton;
    }

    /**
     * Tabs tab: tab and indent size fields with an insert-spaces or keep-tabs pair, plus an
     * auto-indent group of None, Default and Smart with two brace options and a sample that Smart
     * enables. The sizes are stored when their fields lose focus; the other controls store on item
     * events.
     */
    class CustomizeTabsPanel extends JPanel implements FocusListener, ItemListener{
        public CustomizeTabsPanel() {                     
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag); 
            
            GridBagLayout tabgridbag = new GridBagLayout();
            tabPanel = new JPanel();
            tabPanel.setLayout(tabgridbag);

            this.add(tabPanel);
            // Each component is added to its sub-panel first; its constraints are set further
            // down.
            this.tabSizeLabel = new SybLabel();
            tabPanel.add(tabSizeLabel);
            this.indentSizeLabel = new SybLabel();
            tabPanel.add(indentSizeLabel);
            this.tabSize = new IntegerTextField();
            tabPanel.add(tabSize);
            this.indentSize = new IntegerTextField();
            tabPanel.add(indentSize);
            this.insertSpaces = new SybRadioButton();
            tabPanel.add(insertSpaces);
            this.keepTabs = new SybRadioButton();
            tabPanel.add(keepTabs);

            GridBagLayout indentgridbag = new GridBagLayout();
            autoIndentPanel = new JPanel();
            autoIndentPanel.setLayout(indentgridbag);

            this.add(autoIndentPanel);
            this.noAutoIndent = new SybRadioButton();
            autoIndentPanel.add(noAutoIndent);            
            this.defaultAutoIndent = new SybRadioButton();
            autoIndentPanel.add(defaultAutoIndent);
            this.smartAutoIndent = new SybRadioButton();
            autoIndentPanel.add(smartAutoIndent);
            this.indentOpenBrace = new SybCheckBox();       
            autoIndentPanel.add(indentOpenBrace);
            this.indentClosingBrace = new SybCheckBox();
            autoIndentPanel.add(indentClosingBrace);
            this.sampleLabel = new SybLabel();
            autoIndentPanel.add( this.sampleLabel);
            // The sample area cannot take focus, so tabbing skips it and it receives no key input.
            this.smartIndentSample = new NonTraversableTextArea();            
            autoIndentPanel.add( this.smartIndentSample);

            // dummyLabel holds no text. It gets the spare space to the right of the sample, which
            // keeps the auto-indent controls at the top-left.
            dummyLabel = new SybLabel();
            autoIndentPanel.add(dummyLabel);
            
            tabPanel.setBorder(BorderFactory.createEtchedBorder());
            tabSizeLabel.setText(ResourceManager.getI18NMessage("Tab size:"));
            tabSizeLabel.setLabelFor(tabSize);
            // A size is stored only when focus leaves its field; typing alone stores nothing.
            tabSize.addFocusListener( this);
            tabSize.setHorizontalAlignment(IntegerTextField.LEFT);
            tabSize.setToolTipText(ResourceManager.getI18NMessage("TabSizeTip"));
            insertSpaces.addItemListener( this);
            // insertSpaces and keepTabs share a ButtonGroup, so selecting one deselects the other.
            // Both buttons map onto the single KeepTabs setting.
            tabPanel_tab = new ButtonGroup();
            tabPanel_tab.add(insertSpaces);
            insertSpaces.setText(ResourceManager.getI18NMessage("Insert spaces"));
            insertSpaces.setToolTipText(ResourceManager.getI18NMessage("InsertSpacesTip"));
            indentSizeLabel.setText(ResourceManager.getI18NMessage("Indent size:"));
            indentSizeLabel.setLabelFor(indentSize);
            indentSize.addFocusListener( this);
            indentSize.setHorizontalAlignment(IntegerTextField.LEFT);
            indentSize.setToolTipText(ResourceManager.getI18NMessage("IndentSizeTip"));
            this.keepTabs.addItemListener( this);
            tabPanel_tab.add(keepTabs);
            keepTabs.setText(ResourceManager.getI18NMessage("Keep tabs"));
            keepTabs.setToolTipText(ResourceManager.getI18NMessage("KeepTabsTip"));

            autoIndentPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("Auto indent")));
            noAutoIndent.addItemListener( this);
            // The three auto-indent buttons form a separate group, so exactly one mode can be
            // selected at a time.
            autoIndentPanel_autoIndentGroup = new ButtonGroup();
            autoIndentPanel_autoIndentGroup.add(noAutoIndent);
            noAutoIndent.setText(ResourceManager.getI18NMessage("None"));
            noAutoIndent.setToolTipText( ResourceManager.getI18NMessage("NoneTip"));
            defaultAutoIndent.addItemListener( this);
            autoIndentPanel_autoIndentGroup.add(defaultAutoIndent);
            defaultAutoIndent.setText(ResourceManager.getI18NMessage("Default"));
            defaultAutoIndent.setToolTipText(ResourceManager.getI18NMessage("DefaultTip"));
            smartAutoIndent.addItemListener( this);
            autoIndentPanel_autoIndentGroup.add(smartAutoIndent);
            smartAutoIndent.setText(ResourceManager.getI18NMessage("Smart"));
            smartAutoIndent.setToolTipText(ResourceManager.getI18NMessage("SmartTip"));
            indentOpenBrace.addItemListener( this);            
            indentOpenBrace.setText(ResourceManager.getI18NMessage("Indent open brace"));
            indentOpenBrace.setToolTipText(ResourceManager.getI18NMessage("IndentOpenBraceTip"));
            indentClosingBrace.addItemListener( this);
            indentClosingBrace.setText(ResourceManager.getI18NMessage("Indent closing brace"));
            indentClosingBrace.setToolTipText(ResourceManager.getI18NMessage("IndentClosingBraceTip"));
            sampleLabel.setText( ResourceManager.getI18NMessage("TabSample"));
            sampleLabel.setLabelFor( smartIndentSample);
            smartIndentSample.setMargin( _insets5555);
            smartIndentSample.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED)); 
            // A fixed 12-point monospaced font keeps the sample's columns aligned.
            smartIndentSample.setFont( new Font(Font.MONOSPACED, Font.PLAIN, 12));
            // At this point both brace boxes are unchecked, so the sample starts with every brace
            // indented by one space.
            updateSmartIndentSample();

            GridBagConstraints c = new GridBagConstraints();
            c.anchor = GridBagConstraints.NORTHWEST;
            c.fill = GridBagConstraints.BOTH;
            c.gridx = 0; c.gridy = 0;
            // The tab size panel sits in column 0, row 0 with fill BOTH but no weight.
            gridbag.setConstraints(tabPanel, c);

            GridBagConstraints gc = new GridBagConstraints();
            gc.anchor = GridBagConstraints.WEST;
            gc.gridx = 0; gc.gridy = 0;
            gc.insets = _insets0505;
            tabgridbag.setConstraints(tabSizeLabel, gc);
            gc.gridx = 1;
            gc.gridwidth = 2;
            // tabSize spans columns 1 and 2, and ipadx 100 widens its minimum size by 100 pixels.
            gc.ipadx = 100;
            gc.weightx = 1.0;
            tabgridbag.setConstraints(tabSize, gc);
            // Horizontal fill set here stays in force for the indent row, so indentSize stretches
            // while tabSize does not.
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.gridx = 3;            
            gc.gridwidth = 1;
            gc.ipadx = 0;
            gc.weightx = 1.0;
            tabgridbag.setConstraints(insertSpaces, gc);
            gc.gridx = 0; gc.gridy = 1;            
            // weightx is reset so that the indent label does not take spare width.
            gc.weightx = 0.0;
            gc.insets = _insets0505;
            tabgridbag.setConstraints(indentSizeLabel, gc);
            gc.gridx = 1;
            gc.ipadx = 100;
            tabgridbag.setConstraints(indentSize, gc);
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.gridx = 3;
            gc.gridwidth = 2;
            gc.weightx = 1.0;
            tabgridbag.setConstraints(keepTabs, gc);
            
            // c is reused: the auto-indent panel goes in column 0, row 1 and keeps fill BOTH, and
            // its weights give it the spare space.
            c.anchor = GridBagConstraints.SOUTHWEST;
            c.gridy = 1;
            c.weightx = 1.0;
            c.weighty = 1.0;
            gridbag.setConstraints(autoIndentPanel, c);

            GridBagConstraints ac = new GridBagConstraints();
            ac.anchor = GridBagConstraints.NORTHWEST;
            ac.gridx = 0; ac.gridy = 0;
            // The radio buttons get a 5-pixel left inset, while the brace options and sample get
            // 25, so they sit indented under Smart.
            ac.insets = new Insets(5, 5, 0, 0);
            indentgridbag.setConstraints(noAutoIndent, ac);
            ac.gridy = 1;
            indentgridbag.setConstraints(defaultAutoIndent, ac);
            ac.gridy = 2;
            indentgridbag.setConstraints(smartAutoIndent, ac);
            ac.gridy = 3;
            ac.insets = new Insets(5, 25, 0, 0);
            indentgridbag.setConstraints(indentOpenBrace, ac);
            ac.gridy = 4;
            indentgridbag.setConstraints(indentClosingBrace, ac);
            ac.gridy = 5;
            indentgridbag.setConstraints(sampleLabel, ac);
            ac.fill = GridBagConstraints.BOTH;
            ac.gridy = 6;            
            // The sample covers eight grid rows and fills them.
            ac.gridheight = 8;
            ac.insets = new Insets(0, 25, 5, 5);
            indentgridbag.setConstraints( smartIndentSample, ac);
            ac.gridx = 1;
            ac.weightx = 1.0;
            ac.weighty = 1.0;
            // dummyLabel shares the sample's rows in column 1 and carries the panel's weights.
            indentgridbag.setConstraints( dummyLabel, ac);
        }
        
        void destroy() {
            // Each listener added in the constructor is removed here; the sample needs no
            // unhooking because it has no listener.
            tabSize.removeFocusListener( this);
            insertSpaces.removeItemListener( this);
            indentSize.removeFocusListener( this);
            keepTabs.removeItemListener( this);
            noAutoIndent.removeItemListener( this);
            defaultAutoIndent.removeItemListener( this);
            smartAutoIndent.removeItemListener( this);
            indentOpenBrace.removeItemListener( this);
            indentClosingBrace.removeItemListener( this);
        }

        /**
         * The item handlers run only for controls whose state changes. On the first load,
         * selecting the stored auto-indent button therefore sets the brace options' enabled state,
         * and setting text in the size fields fires no focus event and stores nothing.
         */
        void initialize() {
            //initialize state of components to the properties.
            tabSize.setText(String.valueOf(SCEditorProperties.getTabSize()));
            // A ButtonGroup ignores setSelected(false) on its members, so the true call of this
            // pair decides. For example, with KeepTabs stored as true,
            // insertSpaces.setSelected(false) does nothing and keepTabs.setSelected(true) then
            // deselects insertSpaces.
            insertSpaces.setSelected(!SCEditorProperties.getKeepTabs());            
            indentSize.setText(String.valueOf(SCEditorProperties.getIndentSize()));
            keepTabs.setSelected(SCEditorProperties.getKeepTabs());
            // At most one of these three comparisons can be true, and only a true one changes the
            // group's selection.
            noAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.NONE);
            defaultAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.DEFAULT);
            smartAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.SMART);
            indentOpenBrace.setSelected( SCEditorProperties.getSmartIndentOpenBrace());
            indentClosingBrace.setSelected( SCEditorProperties.getSmartIndentClosingBrace());
        }

        // Implementation of the FocusListener interface
        public void focusGained(FocusEvent e) {}
        /**
         * focusGained is empty; only losing focus commits a size.
         */
        public void focusLost(FocusEvent e) {
            Object o = e.getSource();
            if( o == tabSize) {
                tabSize_focusLost();
            } else if( o == indentSize) {
                indentSize_focusLost();
            }
        }

        /**
         * The tab size is stored only when it differs.
         */
        private void tabSize_focusLost() {
            // getValue is compared with the stored size, so focusing the field and leaving it
            // unchanged writes nothing.
            if ( tabSize.getValue() != SCEditorProperties.getTabSize()) {
                SCEditorProperties.setTabSize(tabSize.getValue());
            }

            // fire a `change' event
            if( _bean != null) {
                // The event fires even when nothing changed and uses 0 as the old value. The int
                // form of firePropertyChange skips only equal values, so a size of 0 sends no
                // event.
                _listeners.firePropertyChange("tabSize", 0, tabSize.getValue());
            }
        }

        private void indentSize_focusLost() {
            // Same pattern as the tab size: the value is written only if it differs from the
            // stored one.
            if ( indentSize.getValue() != SCEditorProperties.getIndentSize()) {
                SCEditorProperties.setIndentSize(indentSize.getValue());
            }

            // fire a `change' event
            if( _bean != null) {
                // An indent size of 0 equals the fixed old value 0, so it sends no event.
                _listeners.firePropertyChange("indentSize", 0, indentSize.getValue());
            }
        }

        // Implementation of the ItemListener interface
        public void itemStateChanged(ItemEvent e) {
            // Each grouped radio button sends its own events, so one click in a group reaches this
            // method twice: once for the button deselected and once for the one selected.
            Object o = e.getSource();
            if( o == insertSpaces) {
                insertSpaces_itemStateChanged();
            } else if( o == keepTabs) {
                keepTabs_itemStateChanged();
            } else if( o == noAutoIndent) {
                noAutoIndent_itemStateChanged();
            } else if( o == defaultAutoIndent) {
                defaultAutoIndent_itemStateChanged();
            } else if( o == smartAutoIndent) {
                smartAutoIndent_itemStateChanged();
            } else if( o == indentOpenBrace) {
                indentOpenBrace_itemStateChanged();
            } else if( o == indentClosingBrace) {
                indentClosingBrace_itemStateChanged();
            }
        }

        private void insertSpaces_itemStateChanged() {
            // Deselection events run this handler too. When Keep tabs is clicked, insertSpaces is
            // deselected and this stores KeepTabs as true, the same value keepTabs' own handler
            // then stores.
            SCEditorProperties.setKeepTabs(!insertSpaces.isSelected());

            if( _bean != null) {
                _listeners.firePropertyChange("insertSpaces", !insertSpaces.isSelected(), insertSpaces.isSelected());
            }
        }

        private void keepTabs_itemStateChanged() {
            // Writes the same setting as the insert-spaces handler, from the other side of the
            // pair.
            SCEditorProperties.setKeepTabs(keepTabs.isSelected());

            if( _bean != null) {
                _listeners.firePropertyChange("keepTabs", !keepTabs.isSelected(), keepTabs.isSelected());
            }
        }

        private void noAutoIndent_itemStateChanged() {
            // Only the selected button acts, so the DESELECTED event sent to the previously
            // selected button does nothing, and each switch stores one mode and fires one event,
            // with false as old value and true as new.
            if ( noAutoIndent.isSelected()) {
                SCEditorProperties.setAutoIndent( SCEditorProperties.NONE);
                // The brace options and the sample apply only to Smart, so they are disabled here
                // and re-enabled only by the Smart handler.
                indentOpenBrace.setEnabled( false);
                indentClosingBrace.setEnabled( false);
                sampleLabel.setEnabled( false);
                smartIndentSample.setEnabled( false);

                if( _bean != null) {
                    _listeners.firePropertyChange("noAutoIndent", !noAutoIndent.isSelected(), noAutoIndent.isSelected());
                }
            }
        }

        private void defaultAutoIndent_itemStateChanged() {
            if ( defaultAutoIndent.isSelected()) {
                // Default stores its mode and, like None, disables the Smart-only controls.
                SCEditorProperties.setAutoIndent( SCEditorProperties.DEFAULT);
                indentOpenBrace.setEnabled( false);
                indentClosingBrace.setEnabled( false);
                sampleLabel.setEnabled( false);
                smartIndentSample.setEnabled( false);

                if( _bean != null) {
                    _listeners.firePropertyChange("defaultAutoIndent", !defaultAutoIndent.isSelected(), defaultAutoIndent.isSelected());
                }
            }
        }

        private void smartAutoIndent_itemStateChanged() {
            if ( smartAutoIndent.isSelected()) {
                // Smart is the only mode that enables the brace options, their label and the
                // sample.
                SCEditorProperties.setAutoIndent( SCEditorProperties.SMART);
                indentOpenBrace.setEnabled( true);
                indentClosingBrace.setEnabled( true);
                sampleLabel.setEnabled( true);
                smartIndentSample.setEnabled( true);

                if( _bean != null) {
                    _listeners.firePropertyChange("smartAutoIndent", !smartAutoIndent.isSelected(), smartAutoIndent.isSelected());
                }
            }
        }

        private void indentOpenBrace_itemStateChanged() {
            // The sample reads the check boxes and not the stored properties, so redrawing it
            // before storing the value gives the same result.
            updateSmartIndentSample();
            SCEditorProperties.setSmartIndentOpenBrace( indentOpenBrace.isSelected());

            if( _bean != null) {
                _listeners.firePropertyChange("indentOpenBrace", !indentOpenBrace.isSelected(), indentOpenBrace.isSelected());
            }
        }

        private void indentClosingBrace_itemStateChanged() {
            // The closing-brace option follows the same pattern: redraw the sample, store the
            // value, then fire an event with the negated old value.
            updateSmartIndentSample();
            SCEditorProperties.setSmartIndentClosingBrace( indentClosingBrace.isSelected());

            if( _bean != null) {
                _listeners.firePropertyChange("indentClosingBrace", !indentClosingBrace.isSelected(), indentClosingBrace.isSelected());
            }
        }

        private void updateSmartIndentSample() {
            // Builds an eight-line if/else sample in which a brace gets five leading spaces when
            // its option is checked and one otherwise, while the bodies get five. For example,
            // with open checked and closing unchecked, each block opens with a brace indented five
            // spaces and closes with one indented one space.
            StringBuffer buff = new StringBuffer( " if( a == b )\n");
            boolean openBrace = indentOpenBrace.isSelected();
            boolean closingBrace = indentClosingBrace.isSelected();

            if( openBrace) {
                buff.append( "     {\n");
            } else {
                buff.append( " {\n");
            }

            buff.append( "     c = 0;\n");

            if( closingBrace) {
                buff.append( "     }\n");
            } else {
                buff.append( " }\n");
            }

            buff.append( " else\n");

            if( openBrace) {
                buff.append( "     {\n");
            } else {
                buff.append( " {\n");
            }

            buff.append( "     c = 1;\n");

            if( closingBrace) {
                // The last line gets no trailing newline, so the sample ends without a blank line.
                buff.append( "     }");
            } else {
                buff.append( " }");
            }

            // setText replaces the whole sample on each call, so the redraw depends only on the
            // current check box states.
            smartIndentSample.setText( buff.toString());
        }


        /**
         * Groups that make insertSpaces and keepTabs, and the three auto-indent modes, mutually
         * exclusive.
         */
        protected ButtonGroup tabPanel_tab;
        protected ButtonGroup autoIndentPanel_autoIndentGroup;
        protected JPanel tabPanel;
        protected SybLabel dummyLabel;
        protected SybLabel tabSizeLabel;        
        protected IntegerTextField tabSize;
        protected SybRadioButton insertSpaces;
        protected SybLabel indentSizeLabel;        
        protected IntegerTextField indentSize;
        protected SybRadioButton keepTabs;
        protected JPanel autoIndentPanel;        
        protected SybRadioButton noAutoIndent;
        protected SybRadioButton defaultAutoIndent;
        protected SybRadioButton smartAutoIndent;
        protected SybCheckBox indentOpenBrace;
        protected SybCheckBox indentClosingBrace;
        protected SybLabel sampleLabel;
        /**
         * Read-only sample that takes no focus; its text is rebuilt by updateSmartIndentSample.
         */
        protected NonTraversableTextArea smartIndentSample;
    }

    static class NonTraversableTextArea extends JTextArea {
        /**
         * A plain JTextArea apart from refusing focus.
         */
        NonTraversableTextArea() { super(); }

        /*
         * This component should not get focus via any
         * traversal mechanism.
         */
        public boolean isFocusable() {
            // Returning false keeps the area out of focus traversal and also stops clicks from
            // giving it focus, so key events never reach it.
            return false;
        }
    }

    /**
     * A JTextField with the same focus rule as NonTraversableTextArea.
     */
    static class NonTraversableTextField extends JTextField {
        NonTraversableTextField() { super(); }

        /*
         * This component should not get focus via any
         * traversal mechanism.
         */
        public boolean isFocusable() {
            // Like the text area, the field can be neither tabbed into nor focused by clicking.
            return false;
        }
    }

    /**
     * Print tab. As a static nested class it cannot reach the customizer's _bean or _listeners, so
     * its edits go only to SCEditorProperties and fire no property change events. The header and
     * footer fields store on each edit, the two ">" buttons open a popup whose items append codes
     * to one of the fields, and the print size box stores on item events.
     */
    static class CustomizePrintPanel extends JPanel implements ActionListener, ItemListener, DocumentListener {
        public CustomizePrintPanel() {
            GridBagLayout gridbag = new GridBagLayout();
            this.setLayout(gridbag); 
            // The components come from field initializers, which run before this constructor body,
            // so they can be added right away.
            this.add(headerLabel);
            this.add(header);
            this.add(headerHelperButton);
            this.add(footerLabel);
            this.add(footer);
            this.add(footerHelperButton);
            this.add(fontSizeLabel);
            this.add(printFontSize);
            // With a null layout, the empty filler panel only takes up the spare space of row 3,
            // which keeps the real rows at the top.
            filler.setLayout(null);
            this.add(filler);
            
            headerLabel.setText(ResourceManager.getI18NMessage("PrintHeader"));
            headerLabel.setLabelFor(header);
            // The document listener stores the header after every insertion or removal, with no
            // separate commit step.
            header.getDocument().addDocumentListener(this);
            headerHelperButton.addActionListener(this);
            headerHelperButton.setText(">");
            
            footerLabel.setText(ResourceManager.getI18NMessage("PrintFooter"));
            footerLabel.setLabelFor(footer);
            footer.getDocument().addDocumentListener(this);
            footerHelperButton.addActionListener(this);
            footerHelperButton.setText(">");
            
            printFontSize.setEditable(true);
            // The size box uses the same integer editor as the format panel's font size, and the
            // size handler reads it with the same cast.
            printFontSize.setEditor(new IntegerComboBoxEditor());
            printFontSize.addItem("8");
            printFontSize.addItem("10");
            printFontSize.addItem("12");
            printFontSize.addItem("14");
            printFontSize.addItem("16");
            printFontSize.addItem("18");
            printFontSize.addItem("20");
            printFontSize.addItem("22");
            printFontSize.addItem("24");
            // This selection is made before the item listener is added, so it stores nothing.
            printFontSize.setSelectedItem(String.valueOf(SCEditorProperties.getPrintFontSize()));
            printFontSize.addItemListener(this);

            fontSizeLabel.setText(ResourceManager.getI18NMessage("PrintFontSize"));
            // The label is tied to the editor component so its mnemonic focuses the text field.
            fontSizeLabel.setLabelFor(printFontSize.getEditor().getEditorComponent());
            
            
            //do some layout adjustments
            GridBagConstraints gbc = new GridBagConstraints();
            // Each row has a label in column 0, a field in column 1 that takes the spare width,
            // and a helper button in column 2.
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(headerLabel, gbc);

            gbc.anchor = GridBagConstraints.CENTER;
            // Only the text fields stretch horizontally; the buttons and labels keep their
            // preferred widths.
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 1;
            gbc.weightx = 1.0;
            gbc.insets = new Insets(0, 0, 0, 0);
            gridbag.setConstraints(header, gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.gridx = 2;
            gbc.weightx = 0.0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(headerHelperButton, gbc);

            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.insets = new Insets(0, 5, 5, 5);
            gridbag.setConstraints(footerLabel, gbc);

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 1;
            gbc.weightx = 1.0;
            gbc.insets = new Insets(0, 0, 0, 0);
            gridbag.setConstraints(footer, gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.gridx = 2;
            gbc.weightx = 0.0;
            gbc.insets = new Insets(0, 5, 0, 5);
            gridbag.setConstraints(footerHelperButton, gbc);

            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.insets = new Insets(0, 5, 0, 5);
            gridbag.setConstraints(fontSizeLabel, gbc);

            gbc.gridx = 1;
            gbc.insets = new Insets(5, 0, 0, 0);
            // Fill is still NONE from the footer button, so the size box keeps its preferred width
            // instead of stretching like the fields.
            gridbag.setConstraints(printFontSize, gbc);

            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = 3;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;            
            // The filler spans all three columns of row 3 and carries both weights.
            gridbag.setConstraints(filler, gbc);

            // Each ReflectiveAction gets this panel and a method name, which are looked up by
            // name, so renaming an insert method means changing its string here as well.
            popupMenu.add(new ReflectiveAction(this, "insertFileNameCode", ResourceManager.getI18NMessage("PrintFilename")));
            popupMenu.add(new ReflectiveAction(this, "insertFileTimeCode", ResourceManager.getI18NMessage("PrintFileTime")));
            popupMenu.add(new ReflectiveAction(this, "insertFileDateCode", ResourceManager.getI18NMessage("PrintFileDate")));
            popupMenu.addSeparator();
            popupMenu.add(new ReflectiveAction(this, "insertPageNumberCode", ResourceManager.getI18NMessage("PrintPageNumber")));
            popupMenu.add(new ReflectiveAction(this, "insertPageCountCode", ResourceManager.getI18NMessage("PrintPageCount")));
            popupMenu.add(new ReflectiveAction(this, "insertCurrentTimeCode", ResourceManager.getI18NMessage("PrintCurrentTime")));
            popupMenu.add(new ReflectiveAction(this, "insertCurrentDateCode", ResourceManager.getI18NMessage("PrintCurrentDate")));
            popupMenu.addSeparator();
            popupMenu.add(new ReflectiveAction(this, "insertLeftAlignCode", ResourceManager.getI18NMessage("PrintLeftAlign")));
            popupMenu.add(new ReflectiveAction(this, "insertCenterCode", ResourceManager.getI18NMessage("PrintCenter")));
            popupMenu.add(new ReflectiveAction(this, "insertRightAlignCode", ResourceManager.getI18NMessage("PrintRightAlign")));
        }

        //Implementation of ActionListener
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            // The flag is set before the popup appears, so whichever item is then chosen knows
            // whether to edit the header or the footer. One popup serves both buttons and is shown
            // at offset 0,0 of the button that was pressed.
            if ( o == headerHelperButton ) {
                insertIntoHeader = true;
                UIUtils.showJPopupMenu(popupMenu, headerHelperButton, new Point(0, 0));
            } else if ( o == footerHelperButton ) {
                insertIntoHeader = false;
                UIUtils.showJPopupMenu(popupMenu, footerHelperButton, new Point(0, 0));
            }
        }
        
        //Implementation of ItemListener
        public void itemStateChanged(ItemEvent e) {
            // The size is clamped to 4..255 before it is stored, so 2 is stored as 4 and 300 as
            // 255. The handler runs for DESELECTED and SELECTED events alike and stores the same
            // value each time.
            if ( e.getSource() == printFontSize ) {
                int size = ((IntegerTextField)printFontSize.getEditor().getEditorComponent()).getValue();

                if ( size < 4 ) {
                    size = 4;
                } else if ( size > 255 ) {
                    size = 255;
                }

                SCEditorProperties.setPrintFontSize(size);
            }
        }

        //Implementation of DocumentListener
        public void changedUpdate(DocumentEvent documentEvent) {
            // The event's document decides whether the header or the footer is stored. Each stores
            // the field's full text, not just the changed part.
            if ( documentEvent.getDocument() == header.getDocument() ) {
                SCEditorProperties.setPrintHeader(header.getText());
            } else if ( documentEvent.getDocument() == footer.getDocument() ) {
                SCEditorProperties.setPrintFooter(footer.getText());
            }
        }

        //Implementation of DocumentListener
        public void insertUpdate(DocumentEvent documentEvent) {
            // Insertions go through the same routing, so every typed character updates the stored
            // header or footer.
            changedUpdate(documentEvent);
        }

        //Implementation of DocumentListener
        public void removeUpdate(DocumentEvent documentEvent) {
            // Removals are routed the same way, so deleting text also stores the shortened string.
            changedUpdate(documentEvent);
        }

        //insert methods for popupmenu items, looked up by name
        public void insertFileNameCode() { 
            // The code is appended at the end, not at the caret. setText replaces the whole
            // document, so when the field held text the property is stored first as empty and then
            // as the new text.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&F");
            } else {
                footer.setText(footer.getText() + "&F");
            }
        }
        public void insertPageNumberCode() { 
            // The code &P is appended to the header or the footer, chosen by insertIntoHeader.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&P");
            } else {
                footer.setText(footer.getText() + "&P");
            }
        }
        public void insertPageCountCode() {
            // Same append pattern with &p; it differs from the page number code only in letter
            // case.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&p");
            } else {
                footer.setText(footer.getText() + "&p");
            }
        }
        public void insertFileTimeCode()  {
            // Appends &t to the field chosen by the last ">" button pressed.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&t");
            } else {
                footer.setText(footer.getText() + "&t");
            }
        }
        public void insertFileDateCode()  { 
            // Appends &d to the chosen field. The document listener stores the result, since
            // setText fires its remove and insert events.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&d");
            } else {
                footer.setText(footer.getText() + "&d");
            }
        }
        public void insertCurrentTimeCode() { 
            // Appends &T; upper and lower case codes are distinct strings here.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&T");
            } else {
                footer.setText(footer.getText() + "&T");
            }
        }
        public void insertCurrentDateCode()  { 
            // Appends &D to the header or the footer, following the same flag as the other insert
            // methods.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&D");
            } else {
                footer.setText(footer.getText() + "&D");
            }
        }
        public void insertLeftAlignCode()  { 
            // Appends &L; as with every insert method, repeated picks append the code again.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&L");
            } else {
                footer.setText(footer.getText() + "&L");
            }
        }
        public void insertCenterCode()  { 
            // Appends &C to the end of the chosen field's text.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&C");
            } else {
                footer.setText(footer.getText() + "&C");
            }
        }
        public void insertRightAlignCode()  { 
            // Appends &R to the end of the chosen field's text.
            if ( insertIntoHeader ) {
                header.setText(header.getText() + "&R");
            } else {
                footer.setText(footer.getText() + "&R");
            }
        }

        /**
          * Removes the listeners registered by this panel.
          */
        void destroy() {
            // The popup's actions are left in place; only the listeners on the box, the buttons
            // and the two documents are removed.
            printFontSize.removeItemListener(this);
            headerHelperButton.removeActionListener(this);
            footerHelperButton.removeActionListener(this);
            header.getDocument().removeDocumentListener(this);
            footer.getDocument().removeDocumentListener(this);
        }

        void initialize() {
            //initialize state of components to the properties.
            header.setText(SCEditorProperties.getPrintHeader());
            // setText goes through the document listeners, so the loaded header and footer are
            // written straight back to SCEditorProperties. The size goes only into the editor
            // field, and nothing about the size is stored here.
            footer.setText(SCEditorProperties.getPrintFooter());
            ((IntegerTextField)printFontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties.getPrintFontSize());
        }

        /**
         * Created at declaration, so the constructor can lay them out without creating them.
         */
        protected SybLabel headerLabel = new SybLabel();
        protected JTextField header = new JTextField();
        protected SybButton headerHelperButton = new SybButton();
        protected SybLabel footerLabel = new SybLabel();
        protected JTextField footer = new JTextField();
        protected SybButton footerHelperButton = new SybButton();
        protected SybLabel fontSizeLabel = new SybLabel();
        /**
         * Editable size box whose item events store the print font size after clamping.
         */
        protected JComboBox printFontSize = new JComboBox();
        protected JPanel filler = new JPanel();

        /**
         * One popup shared by the header and footer buttons; the insertIntoHeader flag decides
         * where its items write.
         */
        protected JPopupMenu popupMenu = new JPopupMenu();
        
        /**
         * Target of the next popup insert. It is set by whichever ">" button opened the popup and
         * is false, meaning the footer, until a button is pressed.
         */
        boolean insertIntoHeader = false;
    }

    /**
     * The tabbed pane holding the four panels; the format panel's list field of the same name
     * hides it inside that panel.
     */
    protected JTabbedPane category = new JTabbedPane();
    /**
     * The four panel fields stay null until the first setObject call, which both initialize and
     * destroy depend on.
     */
    protected CustomizeEditorPanel editorPanel = null;
    protected CustomizeTabsPanel tabsPanel = null;
    protected CustomizeFormatPanel formatPanel = null;
    protected CustomizePrintPanel printPanel = null;

    /**
     * Shared by the inner panels to fire events with this customizer as source. They fire only
     * once _bean is set.
     */
    protected PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
    /**
     * Set by setObject; the panels test it only to decide whether to fire property change events.
     */
    protected SCEditor _bean;

    /**
     * These are instance fields, so the inner panels can use them while the static print panel
     * cannot and builds its own Insets.
     */
    private final Insets _insets3333 = new Insets( 3, 3, 3, 3);
    private final Insets _insets0505 = new Insets( 0, 5, 0, 5);
    private final Insets _insets2525 = new Insets( 2, 5, 2, 5);
    private final Insets _insets5555 = new Insets( 5, 5, 5, 5);
}
