/*
 * Builds the settings panel where the user picks foreground colour, background colour and style
 * for each syntax-highlighting category, plus the editor font family, size and caret colour, with
 * a sample text showing the result. Each change a control reports is written straight into
 * SCEditorProperties, and fontChanged then rebuilds the sample's font from the current control
 * values. Selecting a category in the list reloads the colour and style controls from
 * SCEditorProperties; initialize and Reset All force that reload by moving the selection away and
 * back. A SwingWorker fills the font box from the names getFontNames collects, and only then does
 * the font box get its listener; destroy removes the listeners again.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.Platform;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Customization page for the editor's text highlighting, font and caret color.
 */
class FormatCustomizationPage extends JPanel implements ItemListener,
        ListSelectionListener, ActionListener, CustomizationPage {

    /**
     * Creates, lays out and wires every control. Stored colours, size and caret colour reach the
     * controls only later, in initialize, in valueChanged or in the Reset All handler; the font
     * name also arrives through the worker's finished step.
     */
    FormatCustomizationPage() {

        // set layouts
        GridBagLayout formatLayout = new GridBagLayout();
        // Each panel has its own GridBagLayout. Components are added first with default
        // constraints and placed by the setConstraints calls at the end; GridBagLayout keeps a
        // copy of the constraints it is given, so one constraints object can be reused and changed
        // between calls.
        setLayout(formatLayout);
        GridBagLayout categoryPanelLayout = new GridBagLayout();
        GridBagLayout textPanelLayout = new GridBagLayout();
        JPanel categoryPanel = new JPanel();
        categoryPanel.setLayout(categoryPanelLayout);
        JPanel textPanel = new JPanel();
        textPanel.setLayout(textPanelLayout);
        add(categoryPanel);
        categoryPanel.add(textPanel);

        // category
        JScrollPane categoryScrollPane = new JScrollPane();
        categoryPanel.add(categoryScrollPane);
        // The list holds the localized category names; every handler finds the category by
        // comparing the selected string with the name fields, not by index.
        _category = new JList();
        categoryScrollPane.getViewport().add(_category);

        // reset button
        _resetAllButton = new SybButton();
        add(_resetAllButton);
        _resetAllButton.setText(ResourceManager.getI18NMessage("Reset All"));
        _resetAllButton.setToolTipText(ResourceManager
                .getI18NMessage("ResetAllTip"));
        // The page itself handles the button; actionPerformed resets every format value and
        // reloads the controls.
        _resetAllButton.addActionListener(this);

        // text
        _textForegroundLabel = new SybLabel();
        textPanel.add(_textForegroundLabel);
        _textBackgroundLabel = new SybLabel();
        textPanel.add(_textBackgroundLabel);
        _textStyleLabel = new SybLabel();
        textPanel.add(_textStyleLabel);
        // The colour boxes are read with getColor in itemStateChanged and loaded with setColor and
        // setCustomColor in valueChanged.
        _textForeground = new ColorChoiceComboBox();
        textPanel.add(_textForeground);
        _textBackground = new ColorChoiceComboBox();
        textPanel.add(_textBackground);
        _textStyle = new JComboBox();
        textPanel.add(_textStyle);
        categoryPanel.add(textPanel);

        // font
        GridBagLayout fontLayout = new GridBagLayout();
        JPanel fontPanel = new JPanel();
        fontPanel.setLayout(fontLayout);
        add(fontPanel);
        _textFontLabel = new SybLabel();
        fontPanel.add(_textFontLabel);
        _fontSizeLabel = new SybLabel();
        fontPanel.add(_fontSizeLabel);
        _caretColorLabel = new SybLabel();
        fontPanel.add(_caretColorLabel);
        _textFont = new JComboBox();
        fontPanel.add(_textFont);
        _fontSize = new JComboBox();
        // The size box is editable with an integer editor, and both fontChanged and the size
        // handler read the number from that editor's IntegerTextField rather than from the
        // selected list string.
        _fontSize.setEditable(true);
        _fontSize.setEditor(new IntegerComboBoxEditor());
        fontPanel.add(_fontSize);
        _caretColor = new ColorChoiceComboBox();
        fontPanel.add(_caretColor);
        // Add this "filler" label to fill up the space that would otherwise
        // be empty if there were no labels/dialogs to fill up the space to
        // the right of the combo boxes.
        JLabel filler = new JLabel(" ");
        fontPanel.add(filler);

        // sample
        JPanel samplePanel = new JPanel();
        samplePanel.setLayout(new BorderLayout());
        add(samplePanel);
        _sampleText = new JTextArea();
        final JScrollPane sampleScrollPane = new JScrollPane();
        samplePanel.add(sampleScrollPane, BorderLayout.CENTER);
        sampleScrollPane.setViewportView(_sampleText);
        // On Mac OS both scroll bars always show; elsewhere they appear only when the sample
        // overflows. The category list below follows the same rule.
        if (Platform.isMacOS()) {
            sampleScrollPane
                    .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            sampleScrollPane
                    .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            sampleScrollPane
                    .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            sampleScrollPane
                    .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        // do borders and scroll bars
        categoryPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager
                .getI18NMessage("Text Highlighting")));
        if (Platform.isMacOS()) {
            categoryScrollPane
                    .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            categoryScrollPane
                    .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            categoryScrollPane
                    .setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            categoryScrollPane
                    .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        // customize text listener
        _category.addListSelectionListener(this);

        // create category choices
        _textSelection = ResourceManager.getI18NMessage("Text Selection");
        // These strings act both as list entries and as keys: each handler matches the selected
        // entry against these fields with equals, so if two names translated to the same text, the
        // earlier branch in each chain would take both.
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
        _htmlElementName = ResourceManager
                .getI18NMessage("HTML Element Name");
        _htmlAttributeName = ResourceManager
                .getI18NMessage("HTML Attribute Name");
        _htmlAttributeValue = ResourceManager
                .getI18NMessage("HTML Attribute Value");
        _htmlComment = ResourceManager.getI18NMessage("HTML Comment");
        _htmlTagDelimiter = ResourceManager
                .getI18NMessage("HTML Tag Delimiter");
        _htmlOperator = ResourceManager.getI18NMessage("HTML Operator");

        // put choices into category
        String[] categories = {_text, _textSelection, _keywords, _comment,
                _formalComment, _number, _string, _openString, _operators,
                _punctuation, _breakPointMargin, _htmlElementName,
                _htmlAttributeName, _htmlAttributeValue, _htmlComment,
                _htmlTagDelimiter, _htmlOperator};
        // The array order fixes the list indices: Text is 0, Text Selection 1 and Keywords 2.
        // initialize and actionPerformed depend on indices 0 and 2 being different entries to
        // force a reload.
        _category.setListData(categories);
        // With single selection getSelectedValue names one category, or returns null when nothing
        // is selected; every handler checks for that null.
        _category.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // set and associate text assignation labels
        _textForegroundLabel.setText(ResourceManager
                .getI18NMessage("Foreground"));
        _textForegroundLabel.setLabelFor(_textForeground);
        _textBackgroundLabel.setText(ResourceManager
                .getI18NMessage("Background"));
        _textBackgroundLabel.setLabelFor(_textBackground);
        _textStyleLabel.setText(ResourceManager.getI18NMessage("Style"));
        _textStyleLabel.setLabelFor(_textStyle);

        // customize text listener
        _textForeground.addItemListener(this);
        // The listeners are attached before the style items exist, so the automatic selection of
        // the first style added below already reaches itemStateChanged.
        _textBackground.addItemListener(this);
        _textStyle.addItemListener(this);

        // set style choices
        _plain = ResourceManager.getI18NMessage("Plain");
        _italic = ResourceManager.getI18NMessage("Italic");
        _bold = ResourceManager.getI18NMessage("Bold");
        _boldItalic = ResourceManager.getI18NMessage("Italic+Bold");
        // Adding the first item to an empty combo box selects it, so the listener hears Plain
        // selected here; no category is selected yet, so nothing is stored and fontChanged only
        // refreshes the sample.
        _textStyle.addItem(_plain);
        _textStyle.addItem(_italic);
        _textStyle.addItem(_bold);
        _textStyle.addItem(_boldItalic);

        // set and associate font assignation labels and fill choices
        _textFontLabel.setText(ResourceManager.getI18NMessage("Font"));
        _textFontLabel.setLabelFor(_textFont);
        // The font box stays disabled and empty until the worker fills it. Until then
        // getSelectedItem returns null, and fontChanged passes that null name to Font, which then
        // uses its "Default" logical font.
        _textFont.setEnabled(false);

        // Fill the font list in a background thread.
        class FillFontList extends SwingWorker {
            /**
             * Carries the names from construct to finished; finished reads it without a null
             * check, so it depends on construct having run first.
             */
            Iterator iterator = null;

            public Object construct() {
                iterator = getFontNames();
                return iterator;
            }

            public void finished() {
                while (iterator.hasNext()) {
                    // No listener is attached yet, so the automatic selection of the first name
                    // added, the alphabetically first family, is not stored. If the stored font is
                    // not in the list, setSelectedItem below finds no match and that first family
                    // stays selected in the box without being written to the properties.
                    _textFont.addItem(iterator.next());
                }

                _textFont.setEnabled(true);
                // Selecting the stored name works only now that the list holds it; an earlier
                // setSelectedItem from initialize on the empty, non-editable box found no match
                // and changed nothing.
                _textFont.setSelectedItem(SCEditorProperties.getFont());
                // No listener hears this selection, so the sample takes the font here.
                fontChanged();

                // customize remaining listeners
                _textFont.addItemListener(FormatCustomizationPage.this);

                // The names may widen the page after its dialog was sized: the dialog is sized
                // again to show it whole.
                Window window = SwingUtilities.getWindowAncestor(FormatCustomizationPage.this);
                // A page not yet placed in a window has no ancestor, and then nothing is resized.
                if (window != null) {
                    window.pack();
                }
            }
        }

        FillFontList fillFontList = new FillFontList();
        // initialize and finished both select the stored font and call fontChanged, so whichever
        // of them runs later leaves the sample in the stored font.
        fillFontList.start();

        _fontSizeLabel.setText(ResourceManager.getI18NMessage("Font size"));
        // The size label points at the editable text field inside the size box rather than at the
        // box itself.
        _fontSizeLabel.setLabelFor(_fontSize.getEditor().getEditorComponent());
        _caretColorLabel.setText(ResourceManager.getI18NMessage("Caret color"));
        _caretColorLabel.setLabelFor(_caretColor);

        // set font size choices
        _fontSize.addItem("8");
        _fontSize.addItem("10");
        _fontSize.addItem("12");
        _fontSize.addItem("14");
        _fontSize.addItem("16");
        _fontSize.addItem("18");
        _fontSize.addItem("20");
        _fontSize.addItem("22");
        _fontSize.addItem("24");

        // customize remaining listeners
        _fontSize.addItemListener(this);
        // The size and caret listeners come after the sizes are listed, so the automatic selection
        // of "8" when it was added first is never stored.
        _caretColor.addItemListener(this);

        // do sample text
        samplePanel.setBorder(BorderFactory.createTitledBorder(ResourceManager
                .getI18NMessage("HighlightSample")));
        _sampleText.setText(ResourceManager.getI18NMessage("AaBbCcXxYyZz"));
        // The sample is read-only; its font changes only through fontChanged, its colours only
        // through itemStateChanged.
        _sampleText.setEditable(false);
        _sampleText.setToolTipText(ResourceManager
                .getI18NMessage("Sample text"));

        // layout sub-component constraints
        GridBagConstraints c = new GridBagConstraints();

        // the font panel on the right
        c.anchor = GridBagConstraints.NORTHWEST;
        // The font panel sits at column 1, row 0; weightx 1 gives it the extra width, while
        // vertical growth goes to the rows with weighty.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1.0;
        formatLayout.setConstraints(fontPanel, c);

        // the category panel on the left
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        // The category panel spans rows 0 and 1 of column 0. Its weightx of 0 sends extra width to
        // the right column, and weighty 1 lets it grow in height.
        c.gridheight = 2;
        c.weightx = 0;
        c.weighty = 1.0;
        formatLayout.setConstraints(categoryPanel, c);

        // the sample panel on the right
        c.anchor = GridBagConstraints.NORTHEAST;
        // The sample panel, at column 1, row 1, fills and grows in both directions under the font
        // panel.
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 1;
        c.gridy = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        formatLayout.setConstraints(samplePanel, c);

        // reset all button
        c.fill = GridBagConstraints.NONE;
        c.gridheight = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.gridy = 2;
        // Only the button gets these 5-pixel insets; the three panels before it keep the default
        // zero insets because c.insets is set only after them.
        c.insets = _insets5555;
        formatLayout.setConstraints(_resetAllButton, c);

        // The font panel gets its own constraints: labels in column 0, boxes in column 1, rows 0
        // to 2, all with weightx 0 until the filler.
        GridBagConstraints ft_c = new GridBagConstraints();
        ft_c.anchor = GridBagConstraints.WEST;
        ft_c.fill = GridBagConstraints.HORIZONTAL;
        ft_c.insets = _insets5555;

        // labels
        ft_c.gridx = 0;
        ft_c.gridy = 0;
        fontLayout.setConstraints(_textFontLabel, ft_c);
        ft_c.gridy = 1;
        fontLayout.setConstraints(_fontSizeLabel, ft_c);
        ft_c.gridy = 2;
        fontLayout.setConstraints(_caretColorLabel, ft_c);
        // fields
        ft_c.gridx = 1;
        ft_c.gridy = 0;
        fontLayout.setConstraints(_textFont, ft_c);
        ft_c.gridy = 1;
        fontLayout.setConstraints(_fontSize, ft_c);
        ft_c.gridy = 2;
        fontLayout.setConstraints(_caretColor, ft_c);
        // filler
        ft_c.gridx = 3;
        // The filler lands in column 3 on row 2, inherited from the caret box; its weightx of 1
        // takes all extra width, so the labels and boxes keep their preferred widths on the left.
        ft_c.weightx = 1.0;
        fontLayout.setConstraints(filler, ft_c);

        // text panel sub-components
        GridBagConstraints tp_c = new GridBagConstraints();
        // In the text panel the labels keep weightx 0 in column 0, and the boxes in column 1 get
        // weightx 1 below so they widen with the panel.
        tp_c.anchor = GridBagConstraints.WEST;
        tp_c.fill = GridBagConstraints.HORIZONTAL;
        tp_c.insets = _insets2525;

        // labels
        tp_c.gridx = 0;
        tp_c.gridy = 0;
        textPanelLayout.setConstraints(_textForegroundLabel, tp_c);
        tp_c.gridy = 1;
        textPanelLayout.setConstraints(_textBackgroundLabel, tp_c);
        tp_c.gridy = 2;
        textPanelLayout.setConstraints(_textStyleLabel, tp_c);
        // text style
        tp_c.gridx = 1;
        tp_c.gridy = 0;
        tp_c.weightx = 1.0;
        textPanelLayout.setConstraints(_textForeground, tp_c);
        tp_c.gridy = 1;
        textPanelLayout.setConstraints(_textBackground, tp_c);
        tp_c.gridy = 2;
        textPanelLayout.setConstraints(_textStyle, tp_c);

        // category panel sub-components
        GridBagConstraints cp_c = new GridBagConstraints();

        // category list at the top
        cp_c.anchor = GridBagConstraints.NORTHWEST;
        // The list takes all extra space in both directions, while the text panel below only
        // widens, since its weighty is 0.
        cp_c.fill = GridBagConstraints.BOTH;
        cp_c.gridx = 0;
        cp_c.gridy = 0;
        cp_c.insets = _insets2525;
        cp_c.weightx = 1.0;
        cp_c.weighty = 1.0;
        categoryPanelLayout.setConstraints(categoryScrollPane, cp_c);

        // text panel below
        cp_c.fill = GridBagConstraints.HORIZONTAL;
        cp_c.weightx = 1.0;
        cp_c.weighty = 0.0;
        cp_c.gridx = 0;
        cp_c.gridy = 1;
        categoryPanelLayout.setConstraints(textPanel, cp_c);
    }

    /**
     * Loads stored values into the font, size and caret controls, then selects Keywords and then
     * Text. JList fires no event when the index asked for is already selected, so the detour
     * through index 2 makes valueChanged load Text's colours and style even when Text was already
     * selected from an earlier call.
     */
    public void initialize() {
        // set font size
        ((IntegerTextField)_fontSize.getEditor().getEditorComponent())
                .setValue(SCEditorProperties.getFontSize());
        // The boxes select the stored size and font, so that picking another item stores it.
        _fontSize.setSelectedItem(String.valueOf(SCEditorProperties.getFontSize()));
        // Before the worker has filled the list this selects nothing; finished then selects the
        // stored font itself.
        _textFont.setSelectedItem(SCEditorProperties.getFont());
        // Called directly because selecting entries that are already selected fires no listener,
        // yet the sample must show the stored size and font.
        fontChanged();

        // set caret color
        _caretColor.setColor(SCEditorProperties.getCaretColor(),
                ResourceManager.getI18NMessage("Caret Color Title"), null);

        // set to keywords
        _category.setSelectedIndex(2);
        // set back to text
        _category.setSelectedIndex(0);

        // move to start of highlighting window
        _category.scrollRectToVisible(new Rectangle(0, 0, 0, 0));
    }

    /**
     * Always true: each control writes its value to SCEditorProperties as soon as it changes, so
     * the page holds nothing pending to check.
     */
    public boolean validateChanges() {

        return true;
    }

    public String getTitle() {
        return ResourceManager.getI18NMessage("Format");
    }

    /**
     * Unregisters the page from every control it listens to. The font box's listener is only added
     * in the worker's finished step; removing a listener that is not registered does nothing in
     * Swing.
     */
    public void destroy() {
        _resetAllButton.removeActionListener(this);
        _category.removeListSelectionListener(this);
        _textForeground.removeItemListener(this);
        _textBackground.removeItemListener(this);
        _textFont.removeItemListener(this);
        _textStyle.removeItemListener(this);
        _fontSize.removeItemListener(this);
        _caretColor.removeItemListener(this);
    }

    // help viewer instance
    private static HelpViewer _helpViewer = null;

    /**
     * Get help viewer lazily.
     * 
     * @return Instance of help viewer.
     */
    private HelpViewer getHelpViewer() {
        // The viewer is static, so every page shares one, created on first need. If FactoryHelp
        // throws HelpNotFoundException the field stays null, and the next call tries again.
        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getHelpViewer(SCEditor._helpFolder,
                        SCEditor._helpFile, SCEditor._helpVersion);
            } catch (HelpNotFoundException e) {
            }
        }
        // May be null when no help could be found.
        return _helpViewer;
    }

    public void showHelp() {
        // With no viewer the request is dropped; otherwise the format-customization topic opens,
        // tied to this page's window.
        if (getHelpViewer() != null)
            getHelpViewer().turnPage(SCEditorHelpConstants.HELP_SCEDITOR_FORMAT_CUSTOMIZATION,
                    SwingUtilities.windowForComponent(this));
    }

    public Component getComponent() {
        return this;
    }

    public void itemStateChanged(ItemEvent e) {
        // The handler ignores e.getStateChange: a JComboBox selection change fires a deselect and
        // then a select event, and each run stores the box's current value, so the same value is
        // written twice.
        Object source = e.getSource();
        if (source == _textForeground) {
            // The colour goes to the selected category; with the selection cleared (a control-click
            // on the selected row), to none.
            String category = (String) _category.getSelectedValue();
            if (category == null) {
                return;
            }
            // Text Selection's colours are also applied to the sample's own selected-text colours,
            // so selecting text in the sample shows them.
            if (category.equals(_textSelection)) {
                SCEditorProperties.setTextSelectionForeground(_textForeground
                        .getColor());
                _sampleText.setSelectedTextColor(_textForeground.getColor());
            } else if (category.equals(_text)) {
                SCEditorProperties.setTextForeground(_textForeground.getColor());
            } else if (category.equals(_keywords)) {
                SCEditorProperties.setKeywordsForeground(_textForeground
                        .getColor());
            } else if (category.equals(_comment)) {
                SCEditorProperties.setCommentForeground(_textForeground
                        .getColor());
            } else if (category.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentForeground(_textForeground
                        .getColor());
            } else if (category.equals(_number)) {
                SCEditorProperties
                        .setNumberForeground(_textForeground.getColor());
            } else if (category.equals(_string)) {
                SCEditorProperties
                        .setStringForeground(_textForeground.getColor());
            } else if (category.equals(_openString)) {
                SCEditorProperties
                        .setOpenStringForeground(_textForeground.getColor());
            } else if (category.equals(_operators)) {
                SCEditorProperties.setOperatorsForeground(_textForeground
                        .getColor());
            } else if (category.equals(_punctuation)) {
                SCEditorProperties.setPunctuationForeground(_textForeground
                        .getColor());
            } else if (category.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginForeground(_textForeground
                        .getColor());
            } else if (category.equals(_htmlElementName)) {
                SCEditorProperties
                        .setHTMLElementNameForeground(_textForeground.getColor());
            } else if (category.equals(_htmlAttributeName)) {
                SCEditorProperties
                        .setHTMLAttributeNameForeground(_textForeground.getColor());
            } else if (category.equals(_htmlAttributeValue)) {
                SCEditorProperties
                        .setHTMLAttributeValueForeground(_textForeground.getColor());
            } else if (category.equals(_htmlComment)) {
                SCEditorProperties
                        .setHTMLCommentForeground(_textForeground.getColor());
            } else if (category.equals(_htmlTagDelimiter)) {
                SCEditorProperties
                        .setHTMLTagDelimiterForeground(_textForeground.getColor());
            } else if (category.equals(_htmlOperator)) {
                SCEditorProperties
                        .setHTMLOperatorForeground(_textForeground.getColor());
            }

            // Whatever category is selected, the sample's foreground takes the chosen colour, so
            // the sample shows the category being edited.
            _sampleText.setForeground(_textForeground.getColor());
        } else if (source == _textBackground) {
            // Same rule as for the foreground: with no category selected, neither the properties
            // nor the sample change.
            String category = (String) _category.getSelectedValue();
            if (category == null) {
                return;
            }

            if (category.equals(_textSelection)) {
                SCEditorProperties.setTextSelectionBackground(_textBackground
                        .getColor());
                // Text Selection's background becomes the sample's selection highlight colour.
                _sampleText.setSelectionColor(_textBackground.getColor());
            } else if (category.equals(_text)) {
                SCEditorProperties.setTextBackground(_textBackground.getColor());
            } else if (category.equals(_keywords)) {
                SCEditorProperties.setKeywordsBackground(_textBackground
                        .getColor());
            } else if (category.equals(_comment)) {
                SCEditorProperties.setCommentBackground(_textBackground
                        .getColor());
            } else if (category.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentBackground(_textBackground
                        .getColor());
            } else if (category.equals(_number)) {
                SCEditorProperties
                        .setNumberBackground(_textBackground.getColor());
            } else if (category.equals(_string)) {
                SCEditorProperties
                        .setStringBackground(_textBackground.getColor());
            } else if (category.equals(_openString)) {
                SCEditorProperties
                        .setOpenStringBackground(_textBackground.getColor());
            } else if (category.equals(_operators)) {
                SCEditorProperties.setOperatorsBackground(_textBackground
                        .getColor());
            } else if (category.equals(_punctuation)) {
                SCEditorProperties.setPunctuationBackground(_textBackground
                        .getColor());
            } else if (category.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginBackground(_textBackground
                        .getColor());
            } else if (category.equals(_htmlElementName)) {
                SCEditorProperties
                        .setHTMLElementNameBackground(_textBackground.getColor());
            } else if (category.equals(_htmlAttributeName)) {
                SCEditorProperties
                        .setHTMLAttributeNameBackground(_textBackground.getColor());
            } else if (category.equals(_htmlAttributeValue)) {
                SCEditorProperties
                        .setHTMLAttributeValueBackground(_textBackground.getColor());
            } else if (category.equals(_htmlComment)) {
                SCEditorProperties
                        .setHTMLCommentBackground(_textBackground.getColor());
            } else if (category.equals(_htmlTagDelimiter)) {
                SCEditorProperties
                        .setHTMLTagDelimiterBackground(_textBackground.getColor());
            } else if (category.equals(_htmlOperator)) {
                SCEditorProperties
                        .setHTMLOperatorBackground(_textBackground.getColor());
            }

            // The sample's background follows the chosen colour for every category.
            _sampleText.setBackground(_textBackground.getColor());
        } else if (source == _textFont) {
            // The name stored is the selected family as listed; the listener exists only after the
            // list is filled, so it is never null here.
            SCEditorProperties.setFont((String) _textFont.getSelectedItem());
            fontChanged();
        } else if (source == _textStyle) {
            // If the selected style string matches none of the four choices, styleVal stays Font.PLAIN.
            int styleVal = Font.PLAIN;
            String style = (String) _textStyle.getSelectedItem();

            if (style != null) {
                if (style.equals(_plain)) {
                    styleVal = Font.PLAIN;
                } else if (style.equals(_italic)) {
                    styleVal = Font.ITALIC;
                } else if (style.equals(_bold)) {
                    styleVal = Font.BOLD;
                } else if (style.equals(_boldItalic)) {
                    // Font.BOLD is 1 and Font.ITALIC is 2, so Italic+Bold stores 3.
                    styleVal = Font.ITALIC | Font.BOLD;
                }
            }

            String category = (String) _category.getSelectedValue();

            // Text Selection and Break Point Margin have no branch, so with one of them selected a
            // style change stores nothing. The style box is disabled for both, and the only change
            // reaching here then is the cleared selection made by valueChanged.
            if (category != null) {
                if (category.equals(_text)) {
                    SCEditorProperties.setTextStyle(styleVal);
                } else if (category.equals(_keywords)) {
                    SCEditorProperties.setKeywordsStyle(styleVal);
                } else if (category.equals(_comment)) {
                    SCEditorProperties.setCommentStyle(styleVal);
                } else if (category.equals(_formalComment)) {
                    SCEditorProperties.setFormalCommentStyle(styleVal);
                } else if (category.equals(_number)) {
                    SCEditorProperties.setNumberStyle(styleVal);
                } else if (category.equals(_string)) {
                    SCEditorProperties.setStringStyle(styleVal);
                } else if (category.equals(_openString)) {
                    SCEditorProperties.setOpenStringStyle(styleVal);
                } else if (category.equals(_operators)) {
                    SCEditorProperties.setOperatorsStyle(styleVal);
                } else if (category.equals(_punctuation)) {
                    SCEditorProperties.setPunctuationStyle(styleVal);
                } else if (category.equals(_htmlElementName)) {
                    SCEditorProperties
                            .setHTMLElementNameStyle(styleVal);
                } else if (category.equals(_htmlAttributeName)) {
                    SCEditorProperties
                            .setHTMLAttributeNameStyle(styleVal);
                } else if (category.equals(_htmlAttributeValue)) {
                    SCEditorProperties
                            .setHTMLAttributeValueStyle(styleVal);
                } else if (category.equals(_htmlComment)) {
                    SCEditorProperties
                            .setHTMLCommentStyle(styleVal);
                } else if (category.equals(_htmlTagDelimiter)) {
                    SCEditorProperties
                            .setHTMLTagDelimiterStyle(styleVal);
                } else if (category.equals(_htmlOperator)) {
                    SCEditorProperties
                            .setHTMLOperatorStyle(styleVal);
                }
            }

            // The sample shows the new style whatever the category.
            fontChanged();
        } else if (source == _fontSize) {
            // The number comes from the editor and is clamped to 1 through 1000 before storing: 0
            // becomes 1, 5000 becomes 1000, 14 stays 14.
            int size = ((IntegerTextField)_fontSize.getEditor()
                    .getEditorComponent()).getValue();
            if (size < 1) {
                size = 1;
            } else if (size > 1000) {
                size = 1000;
            }

            SCEditorProperties.setFontSize(size);
            fontChanged();
        } else if (source == _caretColor) {
            // The caret colour is stored directly; no category is involved.
            SCEditorProperties.setCaretColor(_caretColor.getColor());
            fontChanged();
        }
    }

    /**
     * Loads the selected category's stored colours into both colour boxes and its style into the
     * style box. The event's adjusting flag is not checked, so it may run more than once for a
     * single click, reloading the same values each time.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == _category) {
            String category = (String) _category.getSelectedValue();

            // With nothing selected the controls keep the previous category's values.
            if (category == null) {
                return;
            }

            // Stays plain if no branch below matches the selected string.
            int style = Font.PLAIN;

            // Each branch reads the category's stored foreground and background, hands each to
            // setCustomColor and then to setColor with the category name and a localized title;
            // every category follows the same order.
            if (category.equals(_textSelection)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getTextSelectionForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getTextSelectionBackground());
                _textForeground.setColor(SCEditorProperties
                        .getTextSelectionForeground(), _textSelection,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getTextSelectionBackground(), _textSelection,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getTextStyle();
            } else if (category.equals(_text)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getTextForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getTextBackground());
                _textForeground.setColor(SCEditorProperties
                        .getTextForeground(), _text, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getTextBackground(), _text, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getTextStyle();
            } else if (category.equals(_keywords)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getKeywordsForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getKeywordsBackground());
                _textForeground.setColor(SCEditorProperties
                        .getKeywordsForeground(), _keywords, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getKeywordsBackground(), _keywords, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getKeywordsStyle();
            } else if (category.equals(_comment)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getCommentBackground());
                _textForeground.setColor(SCEditorProperties
                        .getCommentForeground(), _comment, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getCommentBackground(), _comment, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getCommentStyle();
            } else if (category.equals(_formalComment)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getFormalCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getFormalCommentBackground());
                _textForeground.setColor(SCEditorProperties
                        .getFormalCommentForeground(), _formalComment,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getFormalCommentBackground(), _formalComment,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getFormalCommentStyle();
            } else if (category.equals(_number)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getNumberForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getNumberBackground());
                _textForeground.setColor(SCEditorProperties
                        .getNumberForeground(), _number, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getNumberBackground(), _number, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getNumberStyle();
            } else if (category.equals(_string)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getStringForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getStringBackground());
                _textForeground.setColor(SCEditorProperties
                        .getStringForeground(), _string, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getStringBackground(), _string, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getStringStyle();
            } else if (category.equals(_openString)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getOpenStringForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getOpenStringBackground());
                _textForeground.setColor(SCEditorProperties
                        .getOpenStringForeground(), _openString,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getOpenStringBackground(), _openString,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getOpenStringStyle();
            } else if (category.equals(_operators)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getOperatorsForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getOperatorsBackground());
                _textForeground.setColor(SCEditorProperties
                        .getOperatorsForeground(), _operators,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getOperatorsBackground(), _operators,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getOperatorsStyle();
            } else if (category.equals(_punctuation)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getPunctuationForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getPunctuationBackground());
                _textForeground.setColor(SCEditorProperties
                        .getPunctuationForeground(), _punctuation,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getPunctuationBackground(), _punctuation,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getPunctuationStyle();
            } else if (category.equals(_breakPointMargin)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getBreakPointMarginForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getBreakPointMarginBackground());
                _textForeground.setColor(SCEditorProperties
                        .getBreakPointMarginForeground(), _breakPointMargin,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getBreakPointMarginBackground(),
                        _breakPointMargin, ResourceManager
                                .getI18NMessage("Background Title"));

                style = SCEditorProperties.getTextStyle();
            } else if (category.equals(_htmlElementName)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLElementNameForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLElementNameBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLElementNameForeground(), _htmlElementName,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLElementNameBackground(), _htmlElementName,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLElementNameStyle();
            } else if (category.equals(_htmlAttributeName)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLAttributeNameForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLAttributeNameBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLAttributeNameForeground(), _htmlAttributeName,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLAttributeNameBackground(), _htmlAttributeName,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLAttributeNameStyle();
            } else if (category.equals(_htmlAttributeValue)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLAttributeValueForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLAttributeValueBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLAttributeValueForeground(), _htmlAttributeValue,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLAttributeValueBackground(), _htmlAttributeValue,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLAttributeValueStyle();
            } else if (category.equals(_htmlComment)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLCommentBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLCommentForeground(), _htmlComment, ResourceManager
                        .getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLCommentBackground(), _htmlComment, ResourceManager
                        .getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLCommentStyle();
            } else if (category.equals(_htmlTagDelimiter)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLTagDelimiterForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLTagDelimiterBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLTagDelimiterForeground(), _htmlTagDelimiter,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLTagDelimiterBackground(), _htmlTagDelimiter,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLTagDelimiterStyle();
            } else if (category.equals(_htmlOperator)) {
                _textForeground.setCustomColor(SCEditorProperties
                        .getHTMLOperatorForeground());
                _textBackground.setCustomColor(SCEditorProperties
                        .getHTMLOperatorBackground());
                _textForeground.setColor(SCEditorProperties
                        .getHTMLOperatorForeground(), _htmlOperator,
                        ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties
                        .getHTMLOperatorBackground(), _htmlOperator,
                        ResourceManager.getI18NMessage("Background Title"));

                style = SCEditorProperties.getHTMLOperatorStyle();
            }

            // Text selection and break point margin have no text style;
            // enable text style otherwise.
            if (category.equals(_textSelection)
                    || category.equals(_breakPointMargin)) {
                _textStyle.setEnabled(false);
                // Clearing the selection fires a deselect event; itemStateChanged finds no style
                // branch for these two categories and stores nothing, then fontChanged shows the
                // sample in plain style because no style is selected.
                _textStyle.setSelectedIndex(-1);
                _textStyleLabel.setEnabled(false);
            } else {
                // Every other category gets the box back, set to its stored style below.
                _textStyle.setEnabled(true);
                _textStyleLabel.setEnabled(true);

                // Plain is 0, Bold 1, Italic 2 and Bold+Italic 3; any other stored number shows
                // Plain. Selecting a different entry fires the style listener, which stores it
                // back for this category, so a stored 5 shown as Plain is saved as 0 unless Plain
                // was already selected.
                switch (style) {
                case Font.PLAIN:
                    _textStyle.setSelectedItem(_plain);
                    break;
                case Font.BOLD:
                    _textStyle.setSelectedItem(_bold);
                    break;
                case Font.ITALIC:
                    _textStyle.setSelectedItem(_italic);
                    break;
                case Font.BOLD + Font.ITALIC:
                    _textStyle.setSelectedItem(_boldItalic);
                    break;
                default:
                    _textStyle.setSelectedItem(_plain);
                    break;
                }
            }
        }
    }

    /**
     * Builds the sample's font from the three boxes rather than from SCEditorProperties: the size
     * from the editor, clamped to 1 through 1000; the style mapped from its string; the family
     * from the font box.
     */
    private void fontChanged() {
        int size = ((IntegerTextField)_fontSize.getEditor()
                .getEditorComponent()).getValue();
        if (size < 1) {
            size = 1;
        } else if (size > 1000) {
            size = 1000;
        }

        int style = Font.PLAIN;
        String styleValue = (String) _textStyle.getSelectedItem();

        // The style box holds no selection when it was cleared for Text Selection or Break Point
        // Margin; the sample then uses plain style.
        if (styleValue == null) {
            style = Font.PLAIN;
        } else if (styleValue.equals(_plain)) {
            style = Font.PLAIN;
        } else if (styleValue.equals(_italic)) {
            style = Font.ITALIC;
        } else if (styleValue.equals(_bold)) {
            style = Font.BOLD;
        } else if (styleValue.equals(_boldItalic)) {
            style = Font.ITALIC | Font.BOLD;
        }

        // Null until the worker has filled the list; Font then uses its "Default" logical font.
        String fontName = (String) _textFont.getSelectedItem();

        // On Windows the sample size is multiplied by 4/3 and rounded: 12 becomes 16, 10 becomes
        // 13.33 and so 13, the 1000 limit becomes 1333. Only the sample's font is scaled; the
        // stored size is not.
        if (SCEditor.isWindows())
            size = (int)Math.round((double)size * 4 / 3);

        _sampleText.setFont(new Font(fontName, style, size));
        // Re-lays the sample after its font changes.
        _sampleText.validate();
    }

    /**
     * Resets every format value, then pushes the defaults into the font, size and caret controls
     * in the same order initialize uses.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _resetAllButton) {
            // All format values, colours and styles included, return to their defaults in
            // SCEditorProperties; the controls below only show them.
            SCEditorProperties.setFormatValuesToDefault();

            String font = SCEditorProperties.getFont();
            // If this changes the selection, the font listener stores the same name again and
            // refreshes the sample; before the list is filled it selects nothing.
            _textFont.setSelectedItem(font);

            ((IntegerTextField)_fontSize.getEditor().getEditorComponent())
                    .setValue(SCEditorProperties.getFontSize());
            // The editor gets the size first, since fontChanged reads it from there.
            _fontSize.setSelectedItem(String.valueOf(SCEditorProperties.getFontSize()));
            // Called directly because selecting entries that are already selected fires no
            // listener.
            fontChanged();
            _caretColor.setColor(SCEditorProperties.getCaretColor());

            // change the selection and restore it so that the list
            // selection listener refreshes the controls
            int index = _category.getSelectedIndex();

            // With Text (index 0) selected, the detour goes through Keywords; with Keywords (2)
            // selected, it goes to 0 and back to 2, so valueChanged runs twice and ends with
            // Keywords' defaults loaded.
            if (index == 0) {
                _category.setSelectedIndex(2);
                _category.setSelectedIndex(0);
            } else {
                _category.setSelectedIndex(0);
                _category.setSelectedIndex(index);
            }
        }
    }

    /**
     * Returns the names of fixed-width font families, sorted by name.
     */
    private Iterator getFontNames() {
        // The pane is put in a frame that is packed but never shown; packing makes it displayable,
        // which Component.getGraphics needs to return a Graphics for measuring fonts.
        JEditorPane pane = new JEditorPane();
        JFrame frame = new JFrame();
        frame.getContentPane().add(pane);
        frame.pack();
        // If no Graphics came back, each getFontMetrics call below throws NullPointerException,
        // which is caught, and that font is left out.
        Graphics2D graphics = (Graphics2D)pane.getGraphics();
        // The TreeSet keeps the names sorted and drops duplicates; finished adds them to the font
        // box in that order.
        TreeSet treeSet = new TreeSet();
        // On SuSE Linux only the Monospaced font is offered.
        boolean isSuse = false;
        // Only when os.name equals "LINUX", ignoring case, are the system files checked.
        if (System.getProperty("os.name").equalsIgnoreCase("LINUX")) {
            // Up to three files are read in turn, each only if the earlier ones gave no match;
            // each line is lowercased and searched for the marker text. A missing or unreadable
            // file is skipped silently.
            File file = new File("/etc/issue");
            try {
                BufferedReader br = new BufferedReader(new
                 FileReader(file));
                String line = br.readLine();
                while (line != null) {
                    if (line.toLowerCase().indexOf("suse") != -1) {
                        isSuse = true;
                        break;
                    }
                    line = br.readLine();
                }
                br.close();
            } catch (FileNotFoundException fnfe) {}
            catch (IOException ioe) {}
            // A match in the first file skips the other two.
            if (!isSuse) {
                file = new File("/proc/version");
                try {
                    BufferedReader br = new BufferedReader(new
                     FileReader(file));
                    String line = br.readLine();
                    while (line != null) {
                        if (line.toLowerCase().indexOf("suse") != -1) {
                            isSuse = true;
                            break;
                        }
                        line = br.readLine();
                    }
                    br.close();
                } catch (FileNotFoundException fnfe) {}
                catch (IOException ioe) {}
            }
            if (!isSuse) {
                file = new File("/etc/SuSE-release");
                try {
                    BufferedReader br = new BufferedReader(new
                     FileReader(file));
                    String line = br.readLine();
                    while (line != null) {
                        if (line.toLowerCase().indexOf("suse") != -1) {
                            isSuse = true;
                            break;
                        }
                        line = br.readLine();
                    }
                    br.close();
                } catch (FileNotFoundException fnfe) {}
                catch (IOException ioe) {}
            }
        }
        if (isSuse) {
            // The logical Monospaced font stands alone in the list here; the point size does not
            // affect its family name.
            Font font = new Font(Font.MONOSPACED, Font.PLAIN, 12);
            treeSet.add(font.getFamily());
        } else {
            GraphicsEnvironment env = GraphicsEnvironment
                    .getLocalGraphicsEnvironment();
            // Every family the local graphics environment knows is tested below.
            String[] fontNames = env.getAvailableFontFamilyNames();

            for (int i = 0; i < fontNames.length; i++) {
                // Each family is measured at 20 points; those that cannot display 'S' are skipped.
                Font font = new Font(fontNames[i], Font.PLAIN, 20);
                if (font.canDisplay('S')) {
                    try {
                        FontMetrics metrics = graphics.getFontMetrics(font);
                        // Only include fixed width fonts by checking
                        // the width of the characters.
                        if (font.canDisplay('l') && font.canDisplay('W')
                                && (metrics.charWidth('l') == metrics
                                        .charWidth('W'))) {
                            // A family counts as fixed-width only when 'l' and 'W' have equal
                            // advance widths; a proportional face where 'l' is 5 pixels and 'W' 19
                            // is left out.
                            treeSet.add(font.getFamily());
                        }
                    } catch (NullPointerException npe) {
                        // skip fonts whose metrics cannot be read
                    }
                }
            }
        }

        // The measuring frame and its graphics are released.
        if (graphics != null) {
            // The measuring graphics and frame are no longer needed once the names are collected.
            graphics.dispose();
        }
        frame.dispose();

        // The iterator walks the sorted set; finished drains it once.
        return treeSet.iterator();
    }

    /**
     * Constants
     */
    private final Insets _insets2525 = new Insets(2, 5, 2, 5);

    /**
     * Used for the reset button and the font-panel cells; _insets2525 gives the tighter 2-pixel
     * top and bottom spacing in the text and category panels.
     */
    private final Insets _insets5555 = new Insets(5, 5, 5, 5);

    /**
     * Components
     */
    private JList _category;

    /**
     * Each label is tied by setLabelFor to the control beside it; the style label is disabled
     * along with the style box.
     */
    private SybLabel _textForegroundLabel;

    private SybLabel _textBackgroundLabel;

    private SybLabel _textStyleLabel;

    /**
     * Shows the selected category's foreground; its value is written to that category's property
     * in itemStateChanged.
     */
    private ColorChoiceComboBox _textForeground;

    /**
     * Shows the selected category's background, handled the same way as the foreground.
     */
    private ColorChoiceComboBox _textBackground;

    /**
     * Filled by the worker, disabled until then, and listened to only after filling.
     */
    private JComboBox _textFont;

    /**
     * Holds the four style strings; disabled and cleared for Text Selection and Break Point
     * Margin.
     */
    private JComboBox _textStyle;

    private SybLabel _textFontLabel;

    private SybLabel _fontSizeLabel;

    private SybLabel _caretColorLabel;

    /**
     * Editable; its editor component is an IntegerTextField, the source of the size everywhere in
     * this class.
     */
    private JComboBox _fontSize;

    /**
     * Its colour is stored by itemStateChanged and reloaded by initialize and Reset All.
     */
    private ColorChoiceComboBox _caretColor;

    /**
     * Read-only sample; its font comes from fontChanged, its colours from itemStateChanged.
     */
    private JTextArea _sampleText;

    /**
     * Triggers actionPerformed, which restores every format default.
     */
    private SybButton _resetAllButton;

    /**
     * Strings
     */
    private String _keywords;

    /**
     * Its colours also set the sample's selection colours; it has no style of its own.
     */
    private String _textSelection;

    /**
     * Index 0 of the list, selected last by initialize.
     */
    private String _text;

    private String _comment;

    private String _formalComment;

    private String _number;

    private String _string;

    private String _openString;

    private String _operators;

    private String _punctuation;

    /**
     * Like Text Selection, it has no style branch in itemStateChanged, and the style box is
     * disabled for it.
     */
    private String _breakPointMargin;

    private String _htmlElementName;

    private String _htmlAttributeName;

    private String _htmlAttributeValue;

    private String _htmlComment;

    private String _htmlTagDelimiter;

    private String _htmlOperator;

    /**
     * The four style strings are both box entries and keys; fontChanged and itemStateChanged map
     * them to Font constants, and valueChanged maps the constants back.
     */
    private String _plain;

    private String _italic;

    private String _bold;

    /**
     * Maps to Font.ITALIC | Font.BOLD, the value 3.
     */
    private String _boldItalic;

}
