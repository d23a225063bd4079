/*
 * Builds a settings page with two bordered panels. The first holds the tab and indent sizes and a
 * choice between inserting spaces and keeping tabs. The second holds the auto indent mode, two
 * brace options and a read-only preview. initialize copies the current SCEditorProperties values
 * into the controls. After that, each edit is written back at once: the size fields when they lose
 * focus, and the buttons and checkboxes on every item event. The constructor adds components first
 * and configures them later by panel index, so the add order and every getComponent index must
 * stay in step.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * The page is the listener for all of its own controls, so focusLost and itemStateChanged tell the
 * controls apart by comparing the event source against the fields.
 */
class TabsCustomizationPage extends JPanel implements FocusListener,
						      ItemListener,
						      CustomizationPage {
    
    /**
     * Create a new <code>TabsCustomizationPage</code>.
     */
    TabsCustomizationPage() {
	GridBagConstraints rootConstraints;
	GridBagConstraints gridBagConstraints;
        GridBagLayout root;

        root = new GridBagLayout();
        setLayout(root);

	// Add order fixes the indexes used below: labels 0 and 1, size fields 2 and 3, and the
	// spaces/tabs radio buttons 4 and 5.
	JPanel tabPanel;
	{
	    GridBagLayout gridBagLayout = new GridBagLayout();
	    tabPanel = new JPanel();
	    tabPanel.setLayout(gridBagLayout);
	    add(tabPanel);

	    SybLabel label = new SybLabel();
	    tabPanel.add(label);

	    label = new SybLabel();
	    tabPanel.add(label);

	    _tabSize = new IntegerTextField();
	    tabPanel.add(_tabSize);

	    _indentSize = new IntegerTextField();
	    tabPanel.add(_indentSize);

	    _insertSpaces = new SybRadioButton();
	    tabPanel.add(_insertSpaces);

	    _keepTabs = new SybRadioButton();
	    tabPanel.add(_keepTabs);
	}

	// Add order fixes the indexes used below: radio buttons 0 to 2, brace checkboxes 3 and 4,
	// sample label 5, preview 6 and spacer 7.
	JPanel indentPanel;
	{
	    GridBagLayout gridBagLayout = new GridBagLayout();
	    indentPanel = new JPanel();
	    indentPanel.setLayout(gridBagLayout);
	    add(indentPanel);

	    _noAutoIndent = new SybRadioButton();
	    indentPanel.add(_noAutoIndent);

	    _defaultAutoIndent = new SybRadioButton();
	    indentPanel.add(_defaultAutoIndent);

	    _smartAutoIndent = new SybRadioButton();
	    indentPanel.add(_smartAutoIndent);

	    _indentOpenBrace = new SybCheckBox();
	    indentPanel.add(_indentOpenBrace);

	    _indentClosingBrace = new SybCheckBox();
	    indentPanel.add(_indentClosingBrace);

	    _sampleLabel = new SybLabel();
	    indentPanel.add(_sampleLabel);

	    _smartIndentSample = new NonTraversableTextArea();
	    indentPanel.add(_smartIndentSample);

	    // The spacer has no text and takes all of the panel's spare width and height, so the real
	    // controls stay at their natural size in the top-left corner.
	    SybLabel spacerLabel = new SybLabel();
	    indentPanel.add(spacerLabel);
	}

	
	tabPanel.setBorder(BorderFactory.createTitledBorder(""));
	{
	    SybLabel label;
	    // One group spans both blocks so that Insert spaces and Keep tabs exclude each other; it
	    // is created in the first block and reused for the second button.
	    ButtonGroup group;
	    {
		Component component;

		// Each cast depends on the add order above; a wrong index would throw ClassCastException
		// here.
		label = (SybLabel) tabPanel.getComponent(0);
		label.setText(ResourceManager.getI18NMessage("Tab size:"));
		label.setLabelFor(_tabSize);

		component = tabPanel.getComponent(2);
		// A focus listener rather than a document listener means a size is stored only when the
		// user leaves the field, not on every keystroke.
		component.addFocusListener(this);
		((IntegerTextField) component).setHorizontalAlignment(
							    JTextField.LEFT);
		((IntegerTextField) component).setToolTipText(
				      ResourceManager.getI18NMessage(
						     "TabSizeTip"));

		component = tabPanel.getComponent(4);
		((AbstractButton) component).addItemListener(this);
		group = new ButtonGroup();
		group.add((AbstractButton) component);
		((AbstractButton) component).setText(
			ResourceManager.getI18NMessage("Insert spaces"));
		((AbstractButton) component).setToolTipText(
			ResourceManager.getI18NMessage(
					"InsertSpacesTip"));
	    }
							    
	    {
		Component component;

		label = (SybLabel) tabPanel.getComponent(1);
		label.setText(ResourceManager.getI18NMessage("Indent size:"));
		label.setLabelFor(_indentSize);

		component = tabPanel.getComponent(3);
		component.addFocusListener(this);
		((IntegerTextField) component).setHorizontalAlignment(
							    JTextField.LEFT);
		((IntegerTextField) component).setToolTipText(
				      ResourceManager.getI18NMessage(
						     "IndentSizeTip"));

		component = tabPanel.getComponent(5);
		((AbstractButton) component).addItemListener(this);
		group.add((AbstractButton) component);
		((AbstractButton) component).setText(
			ResourceManager.getI18NMessage("Keep tabs"));
		((AbstractButton) component).setToolTipText(
			ResourceManager.getI18NMessage(
					"KeepTabsTip"));
		
	    }
	}


	indentPanel.setBorder(BorderFactory.createTitledBorder(
		ResourceManager.getI18NMessage("Auto indent")));
	{
	    Component component;

	    component = indentPanel.getComponent(0);
	    ((AbstractButton) component).addItemListener(this);
	    // This is a separate group for the three auto indent modes. The two brace checkboxes get
	    // no group, so each can be on or off independently.
	    ButtonGroup group = new ButtonGroup();
	    group.add((AbstractButton) component);
	    ((AbstractButton) component).setText(
				    ResourceManager.getI18NMessage("None"));
	    ((AbstractButton) component).setToolTipText(
				    ResourceManager.getI18NMessage("NoneTip"));

	    component = indentPanel.getComponent(1);
	    ((AbstractButton) component).addItemListener(this);
	    group.add((AbstractButton) component);
	    ((AbstractButton) component).setText(
				 ResourceManager.getI18NMessage("Default"));
	    ((AbstractButton) component).setToolTipText(
				 ResourceManager.getI18NMessage("DefaultTip"));

	    component = indentPanel.getComponent(2);
	    ((AbstractButton) component).addItemListener(this);
	    group.add((AbstractButton) component);
	    ((AbstractButton) component).setText(
				  ResourceManager.getI18NMessage("Smart"));
	    ((AbstractButton) component).setToolTipText(
				  ResourceManager.getI18NMessage("SmartTip"));

	    component = indentPanel.getComponent(3);
	    ((AbstractButton) component).addItemListener(this);
	    ((AbstractButton) component).setText(
			    ResourceManager.getI18NMessage("Indent open brace"));
	    ((AbstractButton) component).setToolTipText(
			    ResourceManager.getI18NMessage("IndentOpenBraceTip"));

	    component = indentPanel.getComponent(4);
	    ((AbstractButton) component).addItemListener(this);
	    ((AbstractButton) component).setText(
			ResourceManager.getI18NMessage("Indent closing brace"));
	    ((AbstractButton) component).setToolTipText(
			ResourceManager.getI18NMessage("IndentClosingBraceTip"));

	    ((SybLabel) indentPanel.getComponent(5)).setText(
					ResourceManager.getI18NMessage("TabSample"));
	    ((SybLabel) indentPanel.getComponent(5)).setLabelFor(
					_smartIndentSample);

	    // A margin and a monospaced font make the leading spaces in the preview line up as real
	    // indentation.
	    component = indentPanel.getComponent(6);
	    ((JTextArea) component).setMargin(_insets5555);
	    ((JTextArea) component).setBorder(BorderFactory.createBevelBorder(
						      BevelBorder.LOWERED));
	    ((JTextArea) component).setFont(new Font(Font.MONOSPACED,
						     Font.PLAIN, 12));
	    // At this point both checkboxes are still unselected, so the preview starts with braces at
	    // a one-space indent. It is refreshed later by item events on the checkboxes.
	    updateSmartIndentSample();
	}

        // The outer grid has one column: tabPanel in row 0 with no weight, and indentPanel in row
        // 1.
        rootConstraints = new GridBagConstraints();
        rootConstraints.anchor = GridBagConstraints.NORTHWEST;
        rootConstraints.fill = GridBagConstraints.BOTH;
        rootConstraints.gridx = 0;
        rootConstraints.gridy = 0;
        root.setConstraints(tabPanel, rootConstraints);

	// A single constraints object is mutated and reused. GridBagLayout.setConstraints stores a
	// copy, so each change affects only the components set after it. Values not reset, such as
	// insets, anchor WEST and fill, carry forward.
	GridBagLayout gbl = (GridBagLayout) tabPanel.getLayout();
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets = _insets0505;
	gbl.setConstraints(tabPanel.getComponent(0), gridBagConstraints);
	
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridx = 1;
	gridBagConstraints.weightx = 1.0;
	gbl.setConstraints(tabPanel.getComponent(2), gridBagConstraints);

	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	// Column 2 is never used, so the radio buttons sit in column 3, right of the fields. Only the
	// fields get weightx 1.0 and stretch horizontally.
	gridBagConstraints.gridx = 3;
	gridBagConstraints.gridwidth = 1;
	gridBagConstraints.ipadx = 0;
	gridBagConstraints.weightx = 0;
	gbl.setConstraints(tabPanel.getComponent(4), gridBagConstraints);

	// fill HORIZONTAL carries over from the field above, so this second label also fills its cell,
	// unlike the first label.
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.weightx = 0;
	gridBagConstraints.insets = _insets0505;
	gbl.setConstraints(tabPanel.getComponent(1), gridBagConstraints);
	
	gridBagConstraints.gridx = 1;
	gridBagConstraints.weightx = 1.0;
	gbl.setConstraints(tabPanel.getComponent(3), gridBagConstraints);

	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridx = 3;
	gridBagConstraints.weightx = 0;
	gbl.setConstraints(tabPanel.getComponent(5), gridBagConstraints);

        // gridx 0 and fill BOTH carry over from tabPanel. The weights of 1.0 give indentPanel all
        // extra space, and tabPanel keeps its preferred height.
        rootConstraints.anchor = GridBagConstraints.SOUTHWEST;
        rootConstraints.gridy = 1;
        rootConstraints.weightx = 1.0;
        rootConstraints.weighty = 1.0;
        root.setConstraints(indentPanel, rootConstraints);

	gbl = (GridBagLayout) indentPanel.getLayout();
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets = new Insets(5, 5, 0, 0);
	gbl.setConstraints(indentPanel.getComponent(0), gridBagConstraints);
	gridBagConstraints.gridy = 1;
	gbl.setConstraints(indentPanel.getComponent(1), gridBagConstraints);
	gridBagConstraints.gridy = 2;
	gbl.setConstraints(indentPanel.getComponent(2), gridBagConstraints);
	gridBagConstraints.gridy = 3;
	// The 25-pixel left inset indents the checkboxes, the sample label and the preview under the
	// radio buttons, showing they belong to the Smart mode.
	gridBagConstraints.insets = new Insets(5, 25, 0, 0);
	gbl.setConstraints(indentPanel.getComponent(3), gridBagConstraints);
	gridBagConstraints.gridy = 4;
	gbl.setConstraints(indentPanel.getComponent(4), gridBagConstraints);
	gridBagConstraints.gridy = 5;
	gbl.setConstraints(indentPanel.getComponent(5), gridBagConstraints);
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.gridy = 6;
	// The preview spans rows 6 to 13. The spacer in column 1 shares those rows, so their height
	// comes from the spacer's weighty.
	gridBagConstraints.gridheight = 8;
	gridBagConstraints.insets = new Insets(0, 25, 5, 5);
	gbl.setConstraints(indentPanel.getComponent(6), gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.weightx = 1.0;
	gridBagConstraints.weighty = 1.0;
	gbl.setConstraints(indentPanel.getComponent(7), gridBagConstraints);
    }

    //
    // CustomizationPage implementation
    //

    public void initialize() {
	// The listeners are already attached, so each setSelected that changes a button's state fires
	// itemStateChanged. That handler writes the same value straight back and sets the enabled
	// state of the brace controls.
	_tabSize.setText(String.valueOf(SCEditorProperties.getTabSize()));
	_insertSpaces.setSelected(!SCEditorProperties.getKeepTabs());

	_indentSize.setText(String.valueOf(SCEditorProperties.getIndentSize()));
	_keepTabs.setSelected(SCEditorProperties.getKeepTabs());

	// auto indent modes: 0 = none, 1 = default, 3 = smart
	_noAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.NONE);
	// If getAutoIndent matches none of the three constants, no radio button is selected. The brace
	// controls then keep whatever enabled state they had, which is enabled on a fresh page.
	_defaultAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.DEFAULT);
	_smartAutoIndent.setSelected(SCEditorProperties.getAutoIndent() == SCEditorProperties.SMART);
	// If the stored brace flag is false, the checkbox does not change and no event fires. The
	// preview built in the constructor already matches that case.
	_indentOpenBrace.setSelected(
			       SCEditorProperties.getSmartIndentOpenBrace());
	_indentClosingBrace.setSelected(
			    SCEditorProperties.getSmartIndentClosingBrace());
    }

    public boolean validateChanges() {

        // Nothing is checked here, because values are stored as soon as they are edited.
        return true;

        
    }

    public String getTitle() {

        return ResourceManager.getI18NMessage("Tabs");

    }

    public void destroy() {

	// This removes each listener the constructor registered; the sample label and the preview had
	// none.
	_tabSize.removeFocusListener(this);
	_insertSpaces.removeItemListener(this);
	_indentSize.removeFocusListener(this);
	_keepTabs.removeItemListener(this);
	_noAutoIndent.removeItemListener(this);
	_defaultAutoIndent.removeItemListener(this);
	_smartAutoIndent.removeItemListener(this);
	_indentOpenBrace.removeItemListener(this);
	_indentClosingBrace.removeItemListener(this);
    }

    private HelpViewer getHelpViewer() {

        // The viewer is cached in a static field, so all pages share it. If it is not found, the
        // exception is ignored and the field stays null, so the lookup is tried again on the next
        // call.
        if (_helpViewer == null) {
	    try {
            _helpViewer = FactoryHelp.getHelpViewer(SCEditor._helpFolder,
							  SCEditor._helpFile,
							  SCEditor._helpVersion);
	    } catch (HelpNotFoundException ex) { }
        }

	return _helpViewer;

    }

    public void showHelp() {
        // The second getHelpViewer call returns the cached viewer from the first. The help page
        // opens relative to the window that contains this page.
        if (getHelpViewer() != null)
            getHelpViewer().turnPage(
                  SCEditorHelpConstants.HELP_SCEDITOR_TAB_CUSTOMIZATION,
                  SwingUtilities.windowForComponent(this));
    }

    public Component getComponent() {

        // The page itself is the component shown by whatever hosts the CustomizationPage.
        return this;
    
    }

    //
    // FocusListener implementation
    //

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
	Object source = event.getSource();

	// The property is written only when the entered value differs from the stored one. For
	// example, leaving a tab size of 8 unchanged when 8 is stored writes nothing.
	if (source == _tabSize) {
	    if (_tabSize.getValue() != SCEditorProperties.getTabSize())
		SCEditorProperties.setTabSize(_tabSize.getValue());
	} else if (source == _indentSize) {
	    if (_indentSize.getValue() != SCEditorProperties.getIndentSize())
		SCEditorProperties.setIndentSize(_indentSize.getValue());
	}
    }

    //
    // ItemListener implementation
    //

    public void itemStateChanged(ItemEvent event) {
	Object source = event.getSource();

	// Both radio buttons write the same property, and each handles both its selection and its
	// deselection. Switching from Insert spaces to Keep tabs fires a deselection of Insert spaces,
	// which stores true, and then a selection of Keep tabs, which also stores true.
	if (source == _insertSpaces) {
	    SCEditorProperties.setKeepTabs(!_insertSpaces.isSelected());
	} else if (source == _keepTabs) {
	    SCEditorProperties.setKeepTabs(_keepTabs.isSelected());
	} else if (source == _noAutoIndent) {
	    // The mode buttons act only on selection; the deselection of the previous mode in the
	    // group is ignored. Only Smart enables the brace options and the preview.
	    if (_noAutoIndent.isSelected()) {
		SCEditorProperties.setAutoIndent(SCEditorProperties.NONE);
		_indentOpenBrace.setEnabled(false);
		_indentClosingBrace.setEnabled(false);
		_sampleLabel.setEnabled(false);
		_smartIndentSample.setEnabled(false);
	    }
	} else if (source == _defaultAutoIndent) {
	    if (_defaultAutoIndent.isSelected()) {
		SCEditorProperties.setAutoIndent(SCEditorProperties.DEFAULT);
		_indentOpenBrace.setEnabled(false);
		_indentClosingBrace.setEnabled(false);
		_sampleLabel.setEnabled(false);
		_smartIndentSample.setEnabled(false);
	    }
	} else if (source == _smartAutoIndent) {
	    if (_smartAutoIndent.isSelected()) {
		SCEditorProperties.setAutoIndent(SCEditorProperties.SMART);
		_indentOpenBrace.setEnabled(true);
		_indentClosingBrace.setEnabled(true);
		_sampleLabel.setEnabled(true);
		_smartIndentSample.setEnabled(true);
	    }
	} else if (source == _indentOpenBrace) {
	    // The preview reads both checkbox states directly, so it is updated whether or not this
	    // change is stored afterwards.
	    updateSmartIndentSample();
	    SCEditorProperties.setSmartIndentOpenBrace(
			_indentOpenBrace.isSelected());
	} else if (source == _indentClosingBrace) {
	    updateSmartIndentSample();
	    SCEditorProperties.setSmartIndentClosingBrace(
			_indentClosingBrace.isSelected());
	}
    }

    private void updateSmartIndentSample() {
	// The preview is an if/else block. A selected brace option puts that brace at the body's
	// five-space indent, and otherwise it sits under "if" at one space. With only the open brace
	// option selected, the lines are " if( a == b )", "     {", "     c = 0;", " }", then the same
	// pattern for the else branch.
	StringBuffer sample = new StringBuffer(" if( a == b )\n");
	boolean openBrace = _indentOpenBrace.isSelected();
	boolean closingBrace = _indentClosingBrace.isSelected();

	if (openBrace)
	    sample.append("     {\n");
	else
	    sample.append(" {\n");
	sample.append("     c = 0;\n");
	if (closingBrace)
	    sample.append("     }\n");
	else
	    sample.append(" }\n");
	sample.append(" else\n");
	if (openBrace)
	    sample.append("     {\n");
	else
	    sample.append(" {\n");
	sample.append("     c = 1;\n");
	if (closingBrace)
	    sample.append("     }");
	else
	    sample.append(" }");
	_smartIndentSample.setText(sample.toString());
    }

    //
    // private static member datum
    //

    private static HelpViewer _helpViewer = null;

    //
    // member datum
    //

    Insets _insets0505 = new Insets(0, 5, 0, 5);
    /**
     * Field initializers run before the constructor body, so both insets exist when the
     * constructor uses them. Instances are shared across several components, which is harmless
     * because Insets are only read by the layout and the text area margin.
     */
    Insets _insets5555 = new Insets(5, 5, 5, 5);

    IntegerTextField _tabSize;
    SybRadioButton _insertSpaces;
    IntegerTextField _indentSize;
    SybRadioButton _keepTabs;
    SybRadioButton _noAutoIndent;
    SybRadioButton _defaultAutoIndent;
    SybRadioButton _smartAutoIndent;
    SybCheckBox _indentOpenBrace;
    SybCheckBox _indentClosingBrace;
    SybLabel _sampleLabel;
    NonTraversableTextArea _smartIndentSample;

    /**
     * isFocusable returns false, so the preview never takes keyboard focus and the Tab key passes
     * over it. This keeps it a display-only sample.
     */
    static class NonTraversableTextArea extends JTextArea {
	public boolean isFocusable() {
	    return false;
	}
    }
}
