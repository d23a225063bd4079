/*
 * Shows a non-modal Swing dialog that collects a search string, a file-type pattern, a folder and
 * four options, then starts a FindInFiles worker with them. The worker writes into one of two
 * lists handed to the constructor. The three editable combo boxes keep a most-recent-first
 * history. The constructor loads that history from SCEditorProperties as tab-separated strings,
 * and findFinished writes it back with the check-box states. Find disables itself while a search
 * runs, and Cancel uses the worker kept in _fif either to stop that search or to close the dialog.
 */
package com.sybase.central.editor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * A dialog that is also its own window and action listener, so one actionPerformed serves all
 * three buttons by comparing the event source.
 */
class FindInFilesDialog extends JDialog implements WindowListener, ActionListener {

  protected JPanel findPanel;

  protected SybLabel findWhatLabel;
  
  protected SybLabel fileTypeLabel;
  
  protected SybLabel folderLabel;
  
  /**
   * Editable, so the typed text in its editor can differ from every list item; index 0 holds the
   * most recent entry once Find has run.
   */
  protected JComboBox findWhat;
  
  protected JComboBox fileType;
  
  protected JComboBox folder;

  protected SybButton folderChooserButton;
  
  protected SybButton findButton;
  
  protected SybButton cancelButton;
  
  protected SybLabel emptyLabel;
  
  /**
   * Holds the four option check boxes in two columns, below findPanel in the dialog's single
   * column.
   */
  protected JPanel optionPanel;

  protected SybCheckBox matchWholeWordChoice;
  
  protected SybCheckBox matchCase;
  
  protected SybCheckBox lookInSubfolders;

  /**
   * When selected, results go to _list2; otherwise they go to _list1.
   */
  protected SybCheckBox outputToPane2;

  /**
   * Has no text; it is the only option-panel component with weights, so all spare space in that
   * panel goes to its cell.
   */
  protected SybLabel dummyLabel;

  /**
   * Removes each listener that the constructor registered on this dialog and its buttons before
   * the window is disposed; the check boxes never had one.
   */
  void destroy() {
    removeWindowListener(this);
    folderChooserButton.removeActionListener(this);
    findButton.removeActionListener(this);
    cancelButton.removeActionListener(this);
    
    DialogUtils.removeComponents(this);

    dispose();
  }

  /**
   * Every WindowListener method is empty, so closing from the title bar falls back to JDialog's
   * default close operation, which hides the dialog without the settings save that findFinished
   * does.
   */
  public void windowClosed(WindowEvent e) {}
  
  public void windowOpened(WindowEvent e) {}
  
  public void windowClosing(WindowEvent e) {}
  
  public void windowIconified(WindowEvent e) {}
  
  public void windowActivated(WindowEvent e) {}
  
  public void windowDeiconified(WindowEvent e) {}
  
  public void windowDeactivated(WindowEvent e) {}
  
  /**
   * Exactly one branch runs, chosen by which of the three buttons fired the event; events from any
   * other source are ignored.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();

    if (source == folderChooserButton) {
      // The chooser opens at whatever text is currently in the folder editor, typed or chosen.
      JFileChooser fc
          = new JFileChooser(folder.getEditor().getItem().toString());
      // Only directories can be picked, so the path stored below is always a folder.
      fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      fc.setDialogTitle("Choose directory");
      if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        // The editor and the list receive the path, a String like the typed and stored folders,
        // so that Find compares it with the top item.
        folder.insertItemAt(fc.getSelectedFile().getPath(), 0);
        folder.getEditor().setItem(fc.getSelectedFile().getPath());
      }
    }
    else if (source == findButton) {
      // The typed values are read before the history update, because inserting an item resets an
      // editable combo box's editor to its selected item.
      Object what = findWhat.getEditor().getItem();
      Object type = fileType.getEditor().getItem();
      Object where = folder.getEditor().getItem();
      // Only item 0 is compared, so a repeat of an older entry is inserted again: with history
      // [foo, bar], searching for bar gives [bar, foo, bar], while foo leaves it unchanged. On an
      // empty history getItemAt(0) is null, and the first value is always inserted.
      if (!what.toString().equals(findWhat.getItemAt(0))) {
        findWhat.insertItemAt(what, 0);
      }
      if (!type.toString().equals(fileType.getItemAt(0))) {
        fileType.insertItemAt(type, 0);
      }
      // Matching is on toString(); the chooser stores the folder's path, a String, too.
      if (!where.toString().equals(folder.getItemAt(0))) {
        folder.insertItemAt(where, 0);
      }
      // The values are written back into the editors so the fields still show what was searched
      // after the inserts above.
      findWhat.getEditor().setItem(what);
      fileType.getEditor().setItem(type);
      folder.getEditor().setItem(where);

      // The worker is kept in _fif so the Cancel branch can test and stop it later; a new Find
      // replaces the reference.
      _fif = new FindInFiles(
          this,
          what.toString(),
          type.toString(),
          where.toString(),
          matchWholeWordChoice.isSelected(),
          matchCase.isSelected(),
          lookInSubfolders.isSelected(),
          outputToPane2.isSelected() ? _list2 : _list1);

      _fif.start();

      // A disabled button fires no action, so a second search cannot start until Cancel or
      // findFinished enables Find again.
      findButton.setEnabled(false);
    }
    else if (source == cancelButton) {
      // With a search running, Cancel only asks it to stop and keeps the dialog open. Otherwise
      // Cancel hides the dialog and saves the settings.
      if (_fif != null && _fif.isAlive()) {
        // Find is enabled right away, without waiting for the worker thread to end.
        _fif.cancelFind();
        findButton.setEnabled(true);
      }
      else {
        findFinished();
      }
    }
  }

  /**
   * Passing false makes the dialog non-modal, so the parent frame stays usable while it is open.
   */
  public FindInFilesDialog(Frame parent, JList list1, JList list2) {
    super(parent, false);

    // Set the dialog for use.
    Insets looseSpaces = new Insets(5, 5, 5, 5);
    // Buttons get 2 pixels above and below and 14 at each side of their text.
    Insets buttonMargins = new Insets(2, 14, 2, 14);
    Insets checkBoxMargins = new Insets(2, 2, 2, 2);
    _list1 = list1;
    _list2 = list2;

    setTitle("Find In Files");

    // The content pane has two rows in one column: findPanel at row 0 and optionPanel at row 1.
    Container contents = getContentPane();
    GridBagLayout dialogGbl = new GridBagLayout();
    contents.setLayout(dialogGbl);

    GridBagLayout findPanelGbl = new GridBagLayout();
    findPanel = new JPanel();
    findPanel.setLayout(findPanelGbl);
    contents.add(findPanel);

    findWhatLabel = new SybLabel();
    findPanel.add(findWhatLabel);

    fileTypeLabel = new SybLabel();
    findPanel.add(fileTypeLabel);

    folderLabel = new SybLabel();
    findPanel.add(folderLabel);

    findWhat = new JComboBox();
    findWhat.setEditable(true);
    findPanel.add(findWhat);

    fileType = new JComboBox();
    fileType.setEditable(true);
    findPanel.add(fileType);

    folder = new JComboBox();
    folder.setEditable(true);
    findPanel.add(folder);

    folderChooserButton = new SybButton();
    findPanel.add(folderChooserButton);

    findButton = new SybButton();
    findPanel.add(findButton);

    cancelButton = new SybButton();
    findPanel.add(cancelButton);

    emptyLabel = new SybLabel();
    findPanel.add(emptyLabel);

    GridBagLayout optionPanelGbl = new GridBagLayout();
    optionPanel = new JPanel();
    optionPanel.setLayout(optionPanelGbl);
    contents.add(optionPanel);

    matchWholeWordChoice = new SybCheckBox();
    optionPanel.add(matchWholeWordChoice);

    matchCase = new SybCheckBox();
    optionPanel.add(matchCase);

    lookInSubfolders = new SybCheckBox();
    optionPanel.add(lookInSubfolders);

    outputToPane2 = new SybCheckBox();
    optionPanel.add(outputToPane2);

    dummyLabel = new SybLabel();
    optionPanel.add(dummyLabel);

    addWindowListener(this);
    findWhatLabel.setText("Fi&nd what:");
    findWhatLabel.setLabelFor(findWhat);
    fileTypeLabel.setText("In files/file &types:");
    fileTypeLabel.setLabelFor(fileType);
    folderLabel.setText("In f&older");
    folderLabel.setLabelFor(folder);
    folderChooserButton.addActionListener(this);
    folderChooserButton.setText("&...");
    folderChooserButton.setMargin(buttonMargins);
    findButton.addActionListener(this);
    findButton.setText("&Find");
    findButton.setMargin(buttonMargins);
    cancelButton.addActionListener(this);
    cancelButton.setText("Cancel");
    cancelButton.setMargin(buttonMargins);
    matchWholeWordChoice.setText("Match &whole word only");
    matchWholeWordChoice.setMargin(checkBoxMargins);
    matchWholeWordChoice.setOpaque(true);
    matchCase.setText("Match &case");
    matchCase.setMargin(checkBoxMargins);
    lookInSubfolders.setText("Look in &subfolders");
    lookInSubfolders.setMargin(checkBoxMargins);
    outputToPane2.setText("O&utput to pane 2");
    outputToPane2.setMargin(checkBoxMargins);

    GridBagConstraints dialogCons = new GridBagConstraints();
    dialogCons.anchor = GridBagConstraints.NORTHWEST;
    dialogCons.fill = GridBagConstraints.BOTH;
    dialogCons.gridx = 0;
    dialogCons.gridy = 0;
    dialogCons.insets = looseSpaces;
    dialogGbl.setConstraints(findPanel, dialogCons);

    GridBagConstraints findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.gridx = 0;
    findPanelCons.gridy = 0;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(findWhatLabel, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.gridx = 0;
    findPanelCons.gridy = 1;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(fileTypeLabel, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.gridx = 0;
    findPanelCons.gridy = 2;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(folderLabel, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.fill = GridBagConstraints.HORIZONTAL;
    // Adds 150 pixels to the combo box's width so that long entries have room; the same padding is
    // given to all three combo boxes.
    findPanelCons.ipadx = 150;
    findPanelCons.gridx = 1;
    findPanelCons.gridy = 0;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(findWhat, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.fill = GridBagConstraints.HORIZONTAL;
    findPanelCons.ipadx = 150;
    findPanelCons.gridx = 1;
    findPanelCons.gridy = 1;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(fileType, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.fill = GridBagConstraints.HORIZONTAL;
    findPanelCons.ipadx = 150;
    findPanelCons.gridx = 1;
    findPanelCons.gridy = 2;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(folder, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.gridx = 2;
    findPanelCons.gridy = 2;
    findPanelCons.insets = looseSpaces;
    // The chooser button sits in column 2 beside the folder box only, leaving that column empty in
    // rows 0 and 1.
    findPanelGbl.setConstraints(folderChooserButton, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.fill = GridBagConstraints.HORIZONTAL;
    findPanelCons.gridx = 3;
    findPanelCons.gridy = 0;
    findPanelCons.insets = looseSpaces;
    // Find fills its column horizontally, so its width sets column 3 and Cancel keeps its own
    // preferred size below it.
    findPanelGbl.setConstraints(findButton, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.gridx = 3;
    findPanelCons.gridy = 1;
    findPanelCons.insets = looseSpaces;
    findPanelGbl.setConstraints(cancelButton, findPanelCons);

    findPanelCons = new GridBagConstraints();
    findPanelCons.anchor = GridBagConstraints.NORTHWEST;
    findPanelCons.fill = GridBagConstraints.BOTH;
    findPanelCons.gridx = 3;
    findPanelCons.gridy = 2;
    findPanelCons.insets = looseSpaces;
    findPanelCons.weightx = 1.0;
    findPanelCons.weighty = 1.0;
    // As the only findPanel component with weights, this empty label takes every extra pixel of
    // width and height in that panel, keeping the labels, boxes and buttons at their preferred
    // sizes.
    findPanelGbl.setConstraints(emptyLabel, findPanelCons);

    dialogCons = new GridBagConstraints();
    dialogCons.anchor = GridBagConstraints.NORTHWEST;
    dialogCons.fill = GridBagConstraints.BOTH;
    dialogCons.gridx = 0;
    dialogCons.gridy = 1;
    dialogCons.insets = looseSpaces;
    dialogGbl.setConstraints(optionPanel, dialogCons);

    GridBagConstraints optionPanelCons = new GridBagConstraints();
    optionPanelCons.anchor = GridBagConstraints.NORTHWEST;
    optionPanelCons.gridx = 0;
    optionPanelCons.gridy = 0;
    optionPanelCons.insets = looseSpaces;
    optionPanelGbl.setConstraints(matchWholeWordChoice, optionPanelCons);

    optionPanelCons = new GridBagConstraints();
    optionPanelCons.anchor = GridBagConstraints.NORTHWEST;
    optionPanelCons.gridx = 0;
    optionPanelCons.gridy = 1;
    optionPanelCons.insets = looseSpaces;
    optionPanelGbl.setConstraints(matchCase, optionPanelCons);

    optionPanelCons = new GridBagConstraints();
    optionPanelCons.anchor = GridBagConstraints.NORTHWEST;
    optionPanelCons.gridx = 1;
    optionPanelCons.gridy = 0;
    optionPanelCons.insets = looseSpaces;
    optionPanelGbl.setConstraints(lookInSubfolders, optionPanelCons);

    optionPanelCons = new GridBagConstraints();
    optionPanelCons.anchor = GridBagConstraints.NORTHWEST;
    optionPanelCons.gridx = 1;
    optionPanelCons.gridy = 1;
    optionPanelCons.insets = looseSpaces;
    optionPanelGbl.setConstraints(outputToPane2, optionPanelCons);

    optionPanelCons = new GridBagConstraints();
    optionPanelCons.anchor = GridBagConstraints.NORTHWEST;
    optionPanelCons.fill = GridBagConstraints.BOTH;
    optionPanelCons.gridx = 1;
    optionPanelCons.gridy = 2;
    optionPanelCons.weightx = 1.0;
    optionPanelCons.weighty = 1.0;
    optionPanelGbl.setConstraints(dummyLabel, optionPanelCons);

    // StringTokenizer skips empty tokens, so the trailing tab that findFinished writes adds no
    // empty item: "foo\tbar\t" loads as foo then bar. A saved empty entry, stored as a lone tab,
    // is dropped the same way.
    StringTokenizer st =
        new StringTokenizer(SCEditorProperties.getFindInFilesWhat(), "\t");
    while (st.hasMoreTokens()) {
      findWhat.addItem(st.nextToken());
    }

    st = new StringTokenizer(SCEditorProperties.getFindInFilesType(), "\t");
    while (st.hasMoreTokens()) {
      fileType.addItem(st.nextToken());
    }

    st = new StringTokenizer(SCEditorProperties.getFindInFilesFolder(), "\t");
    while (st.hasMoreTokens()) {
      folder.addItem(st.nextToken());
    }

    // Check boxes start from the last saved states; these are saved again only in findFinished.
    matchWholeWordChoice.setSelected(
        SCEditorProperties.getFindInFilesMatchWholeWord());
    matchCase.setSelected(SCEditorProperties.getFindInFilesMatchCase());
    lookInSubfolders.setSelected(
        SCEditorProperties.getFindInFilesLookInSubfolders());
    outputToPane2.setSelected(SCEditorProperties.getFindInFilesOutputToPane2());

    // pack runs first so the dialog has its final size when it is centered on the parent.
    pack();
    setLocationRelativeTo(parent);
  }

  /**
   * Hides the dialog and saves each history as tab-terminated strings, which the constructor
   * splits again on its next use. Find is enabled first, so the next showing can start a search.
   */
  void findFinished() {
    findButton.setEnabled(true);
    setVisible(false);

    StringBuffer sb = new StringBuffer();
    int i;
    int c;
    c = findWhat.getItemCount();
    // Only the first nine items are kept. A 12-item history saves indexes 0 to 8, dropping the
    // three oldest. An item that contains a tab comes back as two items.
    for (i = 0; i < c && i < 9; i++) {
      sb.append(findWhat.getItemAt(i)).append('\t');
    }
    SCEditorProperties.setFindInFilesWhat(sb.toString());

    sb.setLength(0);
    c = fileType.getItemCount();
    for (i = 0; i < c && i < 9; i++) {
      sb.append(fileType.getItemAt(i)).append('\t');
    }
    SCEditorProperties.setFindInFilesType(sb.toString());

    sb.setLength(0);
    c = folder.getItemCount();
    for (i = 0; i < c && i < 9; i++) {
      sb.append(folder.getItemAt(i)).append('\t');
    }
    SCEditorProperties.setFindInFilesFolder(sb.toString());

    SCEditorProperties.setFindInFilesMatchWholeWord(
        matchWholeWordChoice.isSelected());
    SCEditorProperties.setFindInFilesMatchCase(matchCase.isSelected());
    SCEditorProperties.setFindInFilesLookInSubfolders(
        lookInSubfolders.isSelected());
    SCEditorProperties.setFindInFilesOutputToPane2(outputToPane2.isSelected());
  }

  /**
   * Stays null until the first Find, which is why Cancel tests for null before calling isAlive.
   */
  FindInFiles _fif = null;
  /**
   * Both lists are kept from construction; each Find passes one of them to the worker, chosen by
   * outputToPane2.
   */
  JList _list1 = null;
  JList _list2 = null;
}
