/*
 * Builds a settings panel for print header, footer and font size, and writes each change straight
 * into SCEditorProperties as the user edits. Typing in either text field fires document events
 * that copy the whole field text into the matching property. Picking or typing a size fires an
 * item event that clamps the size and stores it. The two ">" buttons share one popup menu: each
 * button records in _insertIntoHeader which field it serves before showing the menu, and the
 * menu's insert methods read that flag to append a code to that field. initialize loads the stored
 * values, and destroy detaches the listeners the constructor added.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PrintCustomizationPage extends JPanel implements ActionListener,
    ItemListener, DocumentListener, CustomizationPage {

  public PrintCustomizationPage() {
    GridBagLayout gridbag = new GridBagLayout();
    this.setLayout(gridbag);

    SybLabel printHeaderLabel = new SybLabel();
    SybLabel printFooterLabel = new SybLabel();
    SybLabel printFontSizeLabel = new SybLabel();

    // Empty filler placed in row 3 across all three columns with both weights at 1.0, so it takes
    // all spare height and keeps the three rows packed at the top.
    JPanel dummyPanel = new JPanel();

    this.add(printHeaderLabel);
    this.add(_header);
    this.add(_headerHelperButton);
    this.add(printFooterLabel);
    this.add(_footer);
    this.add(_footerHelperButton);
    this.add(printFontSizeLabel);
    this.add(_printFontSize);
    dummyPanel.setLayout(null);
    this.add(dummyPanel);

    printHeaderLabel.setText(ResourceManager.getI18NMessage("PrintHeader"));
    printHeaderLabel.setLabelFor(_header);
    _header.getDocument().addDocumentListener(this);
    _headerHelperButton.addActionListener(this);
    _headerHelperButton.setText(">");
    _headerHelperButton.setToolTipText(ResourceManager.getI18NMessage("PrintHeaderTip"));

    printFooterLabel.setText(ResourceManager.getI18NMessage("PrintFooter"));
    printFooterLabel.setLabelFor(_footer);
    _footer.getDocument().addDocumentListener(this);
    _footerHelperButton.addActionListener(this);
    _footerHelperButton.setText(">");
    _footerHelperButton.setToolTipText(ResourceManager.getI18NMessage("PrintFooterTip"));

    // Editable combo with a custom editor, so a size not in the list can be typed; initialize and
    // itemStateChanged cast the editor component to IntegerTextField, which relies on the editor
    // installed here.
    _printFontSize.setEditable(true);
    _printFontSize.setEditor(new IntegerComboBoxEditor());
    _printFontSize.addItem("8");
    _printFontSize.addItem("10");
    _printFontSize.addItem("12");
    _printFontSize.addItem("14");
    _printFontSize.addItem("16");
    _printFontSize.addItem("18");
    _printFontSize.addItem("20");
    _printFontSize.addItem("22");
    _printFontSize.addItem("24");
    // The selection is set before the item listener is attached, so showing the stored size does
    // not immediately write it back.
    _printFontSize.setSelectedItem(String.valueOf(
        SCEditorProperties.getPrintFontSize()));
    _printFontSize.addItemListener(this);
    printFontSizeLabel.setText(ResourceManager.getI18NMessage("PrintFontSize"));
    // The label points at the editor's text component rather than the combo, so the label's focus
    // target is the editable field.
    printFontSizeLabel.setLabelFor(_printFontSize.getEditor().getEditorComponent());

    // One constraints object is reused for every cell, so each setting persists until reassigned;
    // for example, the font-size combo inherits fill NONE and weightx 0.0 from the footer button
    // and anchor WEST from its label, so it keeps its natural width.
    GridBagConstraints gbc = new GridBagConstraints();

    // insets - top, left, bottom, right
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridx = 0; gbc.gridy = 0;
    gbc.insets = new Insets(5,5,5,5);
    gridbag.setConstraints(printHeaderLabel, gbc);

    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 1;
    // Only column 1 gets horizontal weight, so the text fields absorb all extra width while labels
    // and buttons keep their preferred sizes.
    gbc.weightx = 1.0;
    gbc.insets = new Insets(0, 0, 0, 0);
    gridbag.setConstraints(_header, gbc);

    gbc.fill = GridBagConstraints.NONE;
    gbc.gridx = 2;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(5, 5, 5, 5);
    gridbag.setConstraints(_headerHelperButton, gbc);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridx = 0; gbc.gridy = 1;
    gbc.insets = new Insets(0, 5, 5, 5);
    gridbag.setConstraints(printFooterLabel, gbc);

    gbc.anchor = GridBagConstraints.CENTER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    gbc.insets = new Insets(0, 0, 0, 0);
    gridbag.setConstraints(_footer, gbc);

    gbc.fill = GridBagConstraints.NONE;
    gbc.gridx = 2;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(0, 5, 0, 5);
    gridbag.setConstraints(_footerHelperButton, gbc);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridx = 0; gbc.gridy = 2;
    gbc.insets = new Insets(0, 5, 0, 5);
    gridbag.setConstraints(printFontSizeLabel, gbc);

    gbc.gridx = 1;
    gbc.insets = new Insets(5, 0, 0, 0);
    gridbag.setConstraints(_printFontSize, gbc);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0; gbc.gridy = 3;
    gbc.gridwidth = 3;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gridbag.setConstraints(dummyPanel, gbc);

    // Each entry names one of the public insert...Code methods below by string; keep these strings
    // equal to the method names when renaming one.
    _popupMenu.add(new ReflectiveAction(this, "insertFileNameCode",
        ResourceManager.getI18NMessage("PrintFilename")));
    _popupMenu.add(new ReflectiveAction(this, "insertFileTimeCode",
        ResourceManager.getI18NMessage("PrintFileTime")));
    _popupMenu.add(new ReflectiveAction(this, "insertFileDateCode",
        ResourceManager.getI18NMessage("PrintFileDate")));
    _popupMenu.addSeparator();
    _popupMenu.add(new ReflectiveAction(this, "insertPageNumberCode",
        ResourceManager.getI18NMessage("PrintPageNumber")));
    _popupMenu.add(new ReflectiveAction(this, "insertPageCountCode",
        ResourceManager.getI18NMessage("PrintPageCount")));
    _popupMenu.add(new ReflectiveAction(this, "insertCurrentTimeCode",
        ResourceManager.getI18NMessage("PrintCurrentTime")));
    _popupMenu.add(new ReflectiveAction(this, "insertCurrentDateCode",
        ResourceManager.getI18NMessage("PrintCurrentDate")));
    _popupMenu.addSeparator();
    _popupMenu.add(new ReflectiveAction(this, "insertLeftAlignCode",
        ResourceManager.getI18NMessage("PrintLeftAlign")));
    _popupMenu.add(new ReflectiveAction(this, "insertCenterCode",
        ResourceManager.getI18NMessage("PrintCenter")));
    _popupMenu.add(new ReflectiveAction(this, "insertRightAlignCode",
        ResourceManager.getI18NMessage("PrintRightAlign")));
  }

  /**
   * Setting the field text fires this page's document listeners, so the header and footer
   * properties are written back with the values just read.
   */
  public void initialize() {
    _header.setText(SCEditorProperties.getPrintHeader());
    _footer.setText(SCEditorProperties.getPrintFooter());
    ((IntegerTextField)_printFontSize.getEditor().getEditorComponent()).setValue(
        SCEditorProperties.getPrintFontSize());
  }

  /**
   * Always passes, because every edit is already stored as it happens and the font size is clamped
   * on entry.
   */
  public boolean validateChanges() {
    return true;
  }

  public String getTitle() {
    return ResourceManager.getI18NMessage("Print");
  }

  /**
   * Detaches only the listeners the constructor attached; the popup menu's actions are left in
   * place.
   */
  public void destroy() {
    _printFontSize.removeItemListener(this);
    _headerHelperButton.removeActionListener(this);
    _footerHelperButton.removeActionListener(this);
    _header.getDocument().removeDocumentListener(this);
    _footer.getDocument().removeDocumentListener(this);
  }

  /**
   * Static, so once created, a single viewer is shared by every instance of this page.
   */
  private static HelpViewer _helpViewer = null;

  /**
   * Creates the viewer lazily; if help cannot be found, the exception is swallowed, null is
   * returned, and creation is retried on the next call.
   */
  private HelpViewer getHelpViewer() {
    try {
      if(_helpViewer == null) {
        _helpViewer = FactoryHelp.getHelpViewer(
            SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
      }
    } catch(HelpNotFoundException e) {
    }
    return _helpViewer;
  }

  public void showHelp() {
    // show the help if the viewer is available
    if (getHelpViewer() != null) {
      // This second getHelpViewer call returns the viewer cached by the check above, so no new
      // viewer is created.
      getHelpViewer().turnPage(SCEditorHelpConstants.HELP_SCEDITOR_PRINT_CUSTOMIZATION,
          SwingUtilities.windowForComponent(this));
    }
  }

  public java.awt.Component getComponent() {
    return this;
  }

  /**
   * Records the target field before the menu opens; the insert methods run from the menu read
   * _insertIntoHeader to decide which field to append to.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if(source == _headerHelperButton) {
      _insertIntoHeader = true;
      // The menu is anchored at the button's top-left corner, point (0, 0).
      UIUtils.showJPopupMenu(_popupMenu, _headerHelperButton,
          new java.awt.Point(0, 0));
    } else if(source == _footerHelperButton) {
      _insertIntoHeader = false;
      UIUtils.showJPopupMenu(_popupMenu, _footerHelperButton,
          new java.awt.Point(0, 0));
    }
  }

  public void itemStateChanged(ItemEvent e) {
    if(e.getSource() == _printFontSize) {
      // Reads the value from the editor rather than the selected item, so typed sizes are caught
      // as well as list picks.
      int i = ((IntegerTextField)_printFontSize.getEditor().getEditorComponent()).getValue();
      // Keeps the size within 4 to 255 before storing it: for example, 2 becomes 4 and 300 becomes
      // 255.
      if(i < 4) i = 4;
      else if(i > 255) i = 255;
      SCEditorProperties.setPrintFontSize(i);
    }
  }

  /**
   * Copies the whole text of whichever field changed into its property, so after every keystroke
   * the stored header or footer matches the field.
   */
  public void changedUpdate(DocumentEvent e) {
    if(e.getDocument() == _header.getDocument()) {
      SCEditorProperties.setPrintHeader(_header.getText());
    } else if(e.getDocument() == _footer.getDocument()) {
      SCEditorProperties.setPrintFooter(_footer.getText());
    }
  }

  /**
   * Insertions and removals take the same path as attribute changes, so any edit to either field
   * is stored.
   */
  public void insertUpdate(DocumentEvent e) {
    changedUpdate(e);
  }

  public void removeUpdate(DocumentEvent e) {
    changedUpdate(e);
  }

  /**
   * Appends "&F" at the end of the chosen field, not at the caret; setText fires the document
   * listeners, which store the new text. The insert methods below work the same way, each with its
   * own code.
   */
  public void insertFileNameCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&F");
    } else {
      _footer.setText(_footer.getText() + "&F");
    }
  }

  public void insertPageNumberCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&P");
    } else {
      _footer.setText(_footer.getText() + "&P");
    }
  }

  public void insertPageCountCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&p");
    } else {
      _footer.setText(_footer.getText() + "&p");
    }
  }

  public void insertFileTimeCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&t");
    } else {
      _footer.setText(_footer.getText() + "&t");
    }
  }

  public void insertFileDateCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&d");
    } else {
      _footer.setText(_footer.getText() + "&d");
    }
  }

  public void insertCurrentTimeCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&T");
    } else {
      _footer.setText(_footer.getText() + "&T");
    }
  }

  public void insertCurrentDateCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&D");
    } else {
      _footer.setText(_footer.getText() + "&D");
    }
  }

  public void insertLeftAlignCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&L");
    } else {
      _footer.setText(_footer.getText() + "&L");
    }
  }

  public void insertCenterCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&C");
    } else {
      _footer.setText(_footer.getText() + "&C");
    }
  }

  public void insertRightAlignCode() {
    if(_insertIntoHeader) {
      _header.setText(_header.getText() + "&R");
    } else {
      _footer.setText(_footer.getText() + "&R");
    }
  }

  JTextField _header = new JTextField();
  SybButton _headerHelperButton = new SybButton();
  JTextField _footer = new JTextField();
  SybButton _footerHelperButton = new SybButton();
  JComboBox _printFontSize = new JComboBox();

  JPopupMenu _popupMenu = new JPopupMenu();

  /**
   * Set by actionPerformed before the popup shows; it starts false, so an insert made before
   * either button is pressed goes to the footer.
   */
  boolean _insertIntoHeader = false;
}
