/*
 * Hosts text documents in a Swing window, either one document filling the frame (SDI) or several
 * internal windows on a desktop pane above a tabbed results area (MDI). The constructor builds the
 * Actions, each given this frame and the name of one of its methods. create() then lays out the
 * status bar, menus and toolbar and restores the stored position and size. Each editing command
 * first resolves the current document, _fileHolder in SDI or the selected window's holder in MDI,
 * and does nothing when there is none. Closing runs through vetoableChange, which can refuse, and
 * registered EditorListeners hear save requests and the final close.
 */
package com.sybase.central.editor;

import com.ianywhere.errorreporting.ExceptionHandler;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.util.DialogUtils;
import com.sybase.util.JREUtils;
import com.sybase.util.Platform;
import com.sybase.util.PrintJobListener;
import com.sybase.util.SwingFileFilter;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybToolBarButton;
import com.sybase.util.UIUtils;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Robot;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.EventListenerList;
import javax.swing.filechooser.FileFilter;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * The frame is its own listener for window, component, mouse, drag-and-drop, property and veto
 * events, for print progress and for customization. All those handlers therefore share the fields
 * declared at the end of the class. destroy removes the registrations that create and addMenuItem
 * made.
 */
public class SCEditorFrame extends JFrame implements
                                             EditorFrame,
                                             VetoableChangeListener,
                                             PropertyChangeListener,
                                             DropTargetListener,
                                             WindowListener,
                                             ComponentListener,
                                             MouseListener,
                                             PrintJobListener,
                                             Customizable,
                                             AsynchronousTaskListener {

     /**
      * Must run once after construction, because the constructor only prepares Actions and
      * collections and builds no layout. Properties are loaded before anything reads them.
      * _formCreationInProgress is set around the work so componentResized does not store the sizes
      * that pack, layout and setBounds produce on the way. The return value is true on every path.
      */
     public boolean create() {
          SCEditorProperties.load();
          // The stored recent list is copied into a growable list, since addRecentFile inserts at
          // the front and drops from the end.
          if (SCEditorProperties.getRecentFiles() != null) {
               _recentFiles = new ArrayList<>(java.util.Arrays.asList(SCEditorProperties.getRecentFiles()));
          }
          pack();
          _formCreationInProgress = true;
          //by default, we try to run an MDI application.  However if SDI is
          //specified as a system property, we will use SDI.
          if(System.getProperty("SDI","MDI").equals("SDI")) {
               // The SDI system property can only switch a frame to SDI here. A frame the
               // constructor made SDI is never switched back, and when the property is absent its
               // default of MDI leaves the constructor's choice standing.
               _sdi = true;
          }
          setResizable(true);
          Container contentPane = getContentPane();
          setJMenuBar(_menuBar);
          BorderLayout contentPaneLayout = new BorderLayout();
          contentPane.setLayout(contentPaneLayout);
          contentPaneLayout.setHgap(0);
          contentPaneLayout.setVgap(0);
          //create the workspace pane
          if(_sdi) {
               // SDI: a plain panel with border layout is handed to each document's FileHolder as
               // its container.
               _editorPanel = new JPanel();
               _editorPanel.setLayout(new BorderLayout());
               contentPane.add(_editorPanel,BorderLayout.CENTER);
          } else {
               // MDI: the desktop pane has a null layout, so no layout manager repositions the
               // internal windows; placement comes from addCascaded and the cascade and tile
               // actions.
               _editorPane = new SCDesktopPane();
               _editorPane.setLayout(null);
               // The results tabs report a zero preferred size, so the split pane gives the editor
               // area all the room the preferred sizes would decide; the stored divider location
               // then sets the real split.
               _viewPane = new JTabbedPane(SwingConstants.BOTTOM) {
                    public Dimension getPreferredSize() {
                         return new Dimension(0,0);
                    }
               };
               // Continuous layout is on, so both panes are redrawn while the divider is dragged.
               _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, _editorPane, _viewPane);
               contentPane.add(_splitPane,BorderLayout.CENTER);
          }
          //create and add the status panel with border
          GridBagLayout statusPanelGridBag = new GridBagLayout();
          statusPanel = new JPanel();
          statusPanel.setLayout(statusPanelGridBag);
          contentPane.add(statusPanel,BorderLayout.SOUTH);
          //create and add the info panel
          FlowLayout infoPanelFlowLayout = new FlowLayout();
          infoPanel = new JPanel();
          infoPanel.setLayout(infoPanelFlowLayout);
          infoPanelFlowLayout.setAlignment(FlowLayout.LEFT);
          infoPanelFlowLayout.setHgap(0);
          infoPanelFlowLayout.setVgap(0);
          _statusText = new JLabel();
          statusPanel.add(_statusText);
          // The status text, progress bar and print status are given the same constraints and so
          // share cell (0,0). The progress bar and print status start hidden; printingStarted
          // shows the print status while a job runs.
          _progressBar = new JProgressBar();
          _progressBar.setVisible(false);
          _printStatus = new SybLabel();
          _printStatus.setVisible(false);
          statusPanel.add(_progressBar);
          statusPanel.add(_printStatus);
          statusPanel.add(infoPanel);
          //configure the JLabel and JProgressBar GridBagConstraints
          GridBagConstraints statusTextConstraints = new GridBagConstraints();
          statusTextConstraints.anchor = GridBagConstraints.WEST;
          statusTextConstraints.fill = GridBagConstraints.HORIZONTAL;
          statusTextConstraints.gridx = 0;
          statusTextConstraints.gridy = 0;
          // With weightx 1 this cell takes all spare width, which pushes the info panel in column
          // 1 to the right edge.
          statusTextConstraints.weightx = 1.0;
          statusTextConstraints.weighty = 1.0;
          statusPanelGridBag.setConstraints(_statusText, statusTextConstraints);
          statusPanelGridBag.setConstraints(_progressBar, statusTextConstraints);
          statusPanelGridBag.setConstraints(_printStatus, statusTextConstraints);
          //configure and add the infoPanel GridBagConstraints
          GridBagConstraints infoPanelGridBagConstraints = new GridBagConstraints();
          infoPanelGridBagConstraints.anchor = GridBagConstraints.EAST;
          // Column 1, anchored east with small insets, holds the line/column box and the read-only
          // indicator.
          infoPanelGridBagConstraints.gridx = 1;
          infoPanelGridBagConstraints.gridy = 0;
          infoPanelGridBagConstraints.insets = new Insets(1,5,1,5);
          statusPanelGridBag.setConstraints(infoPanel, infoPanelGridBagConstraints);
          //create and add the Line/Column panel
          FlowLayout lineColumnFlowLayout = new FlowLayout();
          lineColumnPanel = new JPanel();
          lineColumnPanel.setLayout(lineColumnFlowLayout);
          lineColumnFlowLayout.setAlignment(FlowLayout.LEFT);
          lineColumnFlowLayout.setHgap(0);
          lineColumnFlowLayout.setVgap(0);
          infoPanel.add(lineColumnPanel);
          _lineLabel = new JLabel();
          lineColumnPanel.add(_lineLabel);
          // _yLabel shows the line number and _xLabel the column; each is paired with its caption
          // through setLabelFor in both directions.
          _yLabel = new JLabel();
          lineColumnPanel.add(_yLabel);
          _lineLabel.setLabelFor(_yLabel);
          _yLabel.setLabelFor(_lineLabel);
          _columnLabel = new JLabel();
          lineColumnPanel.add(_columnLabel);
          _xLabel = new JLabel();
          lineColumnPanel.add(_xLabel);
          _columnLabel.setLabelFor(_xLabel);
          _xLabel.setLabelFor(_columnLabel);
          //create and add the read-only panel
          FlowLayout readOnlyFlowLayout = new FlowLayout();
          readOnlyPanel = new JPanel();
          readOnlyPanel.setLayout(readOnlyFlowLayout);
          readOnlyFlowLayout.setAlignment(FlowLayout.LEFT);
          readOnlyFlowLayout.setHgap(0);
          readOnlyFlowLayout.setVgap(0);
          _readOnlyLabel = new JLabel();
          readOnlyPanel.add(_readOnlyLabel);
          _readOnlyLabel.setLabelFor(_readOnlyLabel);
          infoPanel.add(readOnlyPanel);
          //add the tool bar to the content pane
          contentPane.add(_toolBar,BorderLayout.NORTH);
          //add the various UI listeners
          addWindowListener(this);
          // Window events drive exit and the check for files changed on disk; component events
          // store the frame size. destroy removes both registrations.
          addComponentListener(this);
          //set the default colors
          _menuBar.setOpaque(true);
          if(_sdi) {
               _editorPanel.setBackground(SystemColor.desktop);
               _editorPanel.setForeground(SystemColor.controlText);
          } else {
               _editorPane.setBackground(SystemColor.desktop);
               _editorPane.setForeground(SystemColor.controlText);
               _viewPane.setTabPlacement(SwingConstants.BOTTOM);
               _viewPane.setFont(new Font("Dialog", Font.PLAIN, 10));
               // These three lists exist only in MDI. The find-in-files dialog receives the first
               // two, and a double-click on any of them opens the named file at a line through
               // mouseClicked.
               _findInFiles1List = new JList();
               _findInFiles1ScrollPane = new JScrollPane(_findInFiles1List);
               _findInFiles2List = new JList();
               _findInFiles2ScrollPane = new JScrollPane(_findInFiles2List);
               _resultsList = new JList();
               _resultsScrollPane = new JScrollPane(_resultsList);
               _viewPane.addTab(ResourceManager.getI18NMessage("Find in Files 1"), null, _findInFiles1ScrollPane, null);
               _viewPane.addTab(ResourceManager.getI18NMessage("Find in Files 2"), null, _findInFiles2ScrollPane, null);
               _viewPane.addTab(ResourceManager.getI18NMessage("Results"), null, _resultsScrollPane, null);
               _findInFiles1List.addMouseListener(this);
               _findInFiles2List.addMouseListener(this);
               _resultsList.addMouseListener(this);
               // Restores the divider stored by exitActionPerformed. The property listener is
               // added afterwards, so this initial move is not recorded as the bottom pane's
               // height.
               _splitPane.setDividerLocation(SCEditorProperties.getDividerLocation());
               _splitPane.addPropertyChangeListener(this);
          }
          lineColumnPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
          _lineLabel.setText(ResourceManager.getI18NMessage("Line: "));
          _columnLabel.setText(ResourceManager.getI18NMessage(" Column: "));
          readOnlyPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
          _readOnlyLabel.setText(ResourceManager.getI18NMessage("READ ONLY"));
          //set the size
          setResizable(true);
          // Frames beyond the first are shifted 20 pixels right and down so they do not sit
          // exactly on an earlier one. _instanceCount counts frames constructed and not yet
          // exited.
          int cascadeOffset = 0;
          if(_instanceCount > 1) {
               cascadeOffset = 20;
          }
          // Each coordinate is kept at least the offset: a stored X of -50 for a second frame
          // gives max(20, -50 + 20) = 20, while for the first frame it gives max(0, -50) = 0.
          setBounds(Math.max(cascadeOffset,SCEditorProperties.getFrameX() + cascadeOffset),
                    Math.max(cascadeOffset,SCEditorProperties.getFrameY() + cascadeOffset),
                    SCEditorProperties.getFrameWidth(),
                    SCEditorProperties.getFrameHeight());
          //allow drag and drop
          try {
               if(!_sdi) {
                    // Files or text dropped on the empty workspace reach drop(). ACTION_COPY is
                    // the only action this target offers, and the final true makes the target
                    // active at once.
                    dropTarget = new DropTarget(_editorPane,DnDConstants.ACTION_COPY,this,true);
                    _editorPane.setDropTarget(dropTarget);
               } else {
                    dropTarget = new DropTarget(_editorPanel,DnDConstants.ACTION_COPY,this,true);
                    _editorPanel.setDropTarget(dropTarget);
               }
          } catch (Exception e) {
               //drag and drop is optional, so only report the failure
               ExceptionHandler.handleException(e);
          }

          //build the File menu from the actions
          buildFileMenu();
          //add it to the menu bar
          _menuBar.add(_fileMenu);

          //build the Edit menu from the Actions
          _editMenu = new SybMenu(ResourceManager.getI18NMessage("Edit"));

          // The undo and redo items are kept in fields and start disabled; their Actions are
          // disabled in the constructor as well.
          _undoMenuItem = addMenuItem(_editMenu, _undoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          _redoMenuItem = addMenuItem(_editMenu, _redoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          _undoMenuItem.setEnabled(false);
          _redoMenuItem.setEnabled(false);
          _editMenu.addSeparator();
          // getMenuShortcutKeyMask supplies the platform's menu modifier, so these shortcuts
          // follow the platform instead of naming Control; Delete alone takes no modifier.
          addMenuItem(_editMenu, _cutAction, KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          addMenuItem(_editMenu, _copyAction, KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          addMenuItem(_editMenu, _pasteAction, KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          addMenuItem(_editMenu, _deleteAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0, false));
          _editMenu.addSeparator();
          addMenuItem(_editMenu, _selectAllAction, KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          _editMenu.addSeparator();
          addMenuItem(_editMenu, _goToLineAction, KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          _menuBar.add(_editMenu);

          // The separator and the Advanced submenu are appended after the Edit menu is already on
          // the bar; it is the same menu object, so they still appear in it.
          _editMenu.addSeparator();
          SybMenu advancedMenu = new SybMenu(ResourceManager.getI18NMessage("Advanced"));
          int modifierMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
          // The indent pair adds Shift to the menu modifier: modifier+Shift+comma indents left and
          // modifier+Shift+period indents right. The two comment toggles use the modifier alone
          // with minus and slash.
          addMenuItem(advancedMenu, _indentLeftAction, KeyStroke.getKeyStroke(KeyEvent.VK_COMMA, modifierMask | InputEvent.SHIFT_MASK));
          addMenuItem(advancedMenu, _indentRightAction, KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, modifierMask | InputEvent.SHIFT_MASK));
          addMenuItem(advancedMenu, _addRemoveDoubleDashCommentAction, KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, modifierMask));
          addMenuItem(advancedMenu, _addRemoveDoubleSlashCommentAction, KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, modifierMask));
          _editMenu.add(advancedMenu);

          //build the Search menu
          _searchMenu = new SybMenu(ResourceManager.getI18NMessage("Search"));
          addMenuItem(_searchMenu, _findReplaceAction, KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          addMenuItem(_searchMenu, _findNextAction, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false));
          if(!_sdi) {
               // Find in Files is offered only in MDI, where the result lists it fills exist.
               addMenuItem(_searchMenu, _findInFilesAction, null);
          }
          _menuBar.add(_searchMenu);

          //build the Tools menu
          _toolsMenu = new SybMenu(ResourceManager.getI18NMessage("Tools"));
          addMenuItem(_toolsMenu,_customizeAction,null);
          _menuBar.add(_toolsMenu);

          if(!_sdi) {
               //build the Window menu
               _windowMenu = new SybMenu(ResourceManager.getI18NMessage("Window"));
               // Each open window later gets its own item inserted into this menu by
               // setupNewMdiEditor at an index based on windowMenuWindowOffset, so adding or
               // removing fixed items here shifts where those window items land.
               addMenuItem(_windowMenu, _closeWindowAction, null);
               addMenuItem(_windowMenu, _closeAllWindowsAction, null);
               _windowMenu.addSeparator();
               addMenuItem(_windowMenu, _nextWindowAction, null);
               addMenuItem(_windowMenu, _previousWindowAction, null);
               _windowMenu.addSeparator();
               addMenuItem(_windowMenu, _cascadeWindowsAction, null);
               addMenuItem(_windowMenu, _tileWindowsHorizontallyAction, null);
               addMenuItem(_windowMenu, _tileWindowsVerticallyAction, null);
               _windowMenu.addSeparator();
               addMenuItem(_windowMenu, _windowsAction, null);
               _menuBar.add(_windowMenu);
          }

          // A Help menu given through setHelpMenu before create is used instead of this default
          // one; with _showHelpMenu false no Help menu is placed on the bar.
          if(_helpMenu == null && _showHelpMenu) {
               //build the default Help menu
               _helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
               addMenuItem(_helpMenu,_helpAction,null);
               _helpMenu.addSeparator();
               addMenuItem(_helpMenu,_aboutAction,null);
          }
          if(_showHelpMenu) {
               _menuBar.add(_helpMenu);
          }

          //build the tool bar
          buildToolbar();

          //make sure the window is visible
          UIUtils.ensureWindowIsVisible(this);
          // The frame is shown only after everything is built. Clearing the flag afterwards lets
          // later user resizes be stored.
          setVisible(true);
          _formCreationInProgress = false;
          return true;
     }

     /**
      * A fixed 450 by 180 whatever the content; componentResized also raises stored sizes to it.
      */
     public Dimension getMinimumSize() {
          return _minimumSize;
     }

     public Dimension getPreferedSize() {
          return _minimumSize;
     }

     /**
      * Every item built here reports hover and clicks to this frame. The empty tooltip makes
      * mouseEntered fall back to the Action's long description for the status bar. With a null
      * keyStroke no accelerator is set.
      */
     private SybMenuItem addMenuItem(SybMenu menu, Action action, KeyStroke keyStroke) {
          SybMenuItem menuItem = new SybMenuItem(action);
          if(keyStroke != null) {
               menuItem.setAccelerator(keyStroke);
          }
          menuItem.addMouseListener(this);
          menuItem.setToolTipText("");
          menu.add(menuItem);
          return menuItem;
     }

     /**
      * Tears the frame down after it has been hidden: lazily created dialogs are destroyed, the
      * listener registrations from create and addMenuItem are removed, and all fields are cleared.
      * The shared ResourceManager is destroyed only when _instanceCount is already zero, which is
      * why exitActionPerformed lowers the count first. synchronized lets only one thread run this
      * on a given frame at a time. It returns true on every path.
      */
     public synchronized boolean destroy() {
          if (_customizeDialog != null) {
               _customizeDialog.destroy();
               _customizeDialog = null;
          }
          if (_findReplaceDialog != null) {
               ((FindReplaceDialog) _findReplaceDialog).destroy();
               _findReplaceDialog = null;
          }
          if (_findInFilesDialog != null) {
               ((FindInFilesDialog) _findInFilesDialog).destroy();
               _findInFilesDialog = null;
          }
          if (_defaultAboutDialog != null) {
               ((AboutDialog) _defaultAboutDialog).destroy();
               _defaultAboutDialog = null;
          }
          //remove the listeners
          removeWindowListener(this);
          removeComponentListener(this);
          if (!_sdi) {
               _findInFiles1List.removeMouseListener(this);
               _findInFiles2List.removeMouseListener(this);
               _resultsList.removeMouseListener(this);
               _splitPane.removePropertyChangeListener(this);

               // The workspace's drop target is detached here; each editor's own target is cleared
               // when its document closes in vetoableChange.
               _editorPane.setDropTarget(null);
          } else {
               _editorPanel.setDropTarget(null);
          }

          // Toolbar buttons are removed; the Actions they use are dropped below.
          _toolBar.removeAll();

          // addMenuItem attached the mouse listener to each item itself, so it is removed item by
          // item before the menu is emptied. The cast holds because every menu on the bar is
          // created as a SybMenu, including ones from setHelpMenu and addHelpAction.
          int count = _menuBar.getMenuCount();
          for (int i = 0; i < count; i++) {
               SybMenu menu = (SybMenu) _menuBar.getMenu(i);
               int itemCount = menu.getItemCount();
               for (int j = 0; j < itemCount; j++) {
                    // getItem returns null for a separator, hence the check before removing the
                    // listener.
                    JMenuItem item = menu.getItem(j);
                    if (item != null) {
                         item.removeMouseListener(this);
                    }
               }
               menu.removeAll();
          }

          _menuBar.removeAll();
          transferFocus();
          DialogUtils.removeComponents(this);
          //remove the reference to the rootPane
          rootPane = null;
          //destroy the ResourceManager
          if (_instanceCount == 0) {
               // Only the last frame to go releases the resources shared by all frames.
               ResourceManager.destroy();
          }
          //clear references
          _menuBar = null;
          // Clearing these fields leaves the frame with no references to its components, actions,
          // dialogs or documents.
          _editorPane = null;
          _findInFiles1List = null;
          _findInFiles1ScrollPane = null;
          _findInFiles2List = null;
          _findInFiles2ScrollPane = null;
          _resultsList = null;
          _resultsScrollPane = null;
          _viewPane = null;
          _splitPane = null;
          _editorPanel = null;
          statusPanel = null;
          infoPanel = null;
          lineColumnPanel = null;
          readOnlyPanel = null;
          _lineLabel = null;
          _yLabel = null;
          _columnLabel = null;
          _xLabel = null;
          _readOnlyLabel = null;
          _statusText = null;
          _progressBar = null;
          _printStatus = null;
          _toolBar = null;
          _undoMenuItem = null;
          _redoMenuItem = null;
          _undoButton = null;
          _redoButton = null;
          _saveTitle = null;
          _saveIcon = null;
          _saveToolTip = null;
          _saveButton = null;
          _saveMenuItem = null;
          _exitTitle = null;
          _exitIcon = null;
          _exitToolTip = null;
          _exitButton = null;
          _exitMenuItem = null;
          _listenerList = null;
          _fileFilters = null;
          _currentDirectory = null;
          _fileMenu = null;
          _editMenu = null;
          _searchMenu = null;
          _toolsMenu = null;
          _windowMenu = null;
          _helpMenu = null;
          _fileListMenu = null;
          emptyListItem = null;
          _okOptions = null;
          _recentFiles = null;
          _fileList = null;
          _fileTable = null;
          _windowTable = null;
          dropTarget = null;
          _fileHolder = null;
          _editorEvent = null;
          _menuListener = null;
          _newAction = null;
          _openAction = null;
          _closeAction = null;
          _saveAction = null;
          _saveFileAsAction = null;
          _saveAllAction = null;
          _printAction = null;
          _exitAction = null;
          _undoAction = null;
          _redoAction = null;
          _cutAction = null;
          _copyAction = null;
          _pasteAction = null;
          _deleteAction = null;
          _selectAllAction = null;
          _findReplaceAction = null;
          _findNextAction = null;
          _findInFilesAction = null;
          _customizeAction = null;
          _closeWindowAction = null;
          _closeAllWindowsAction = null;
          _nextWindowAction = null;
          _previousWindowAction = null;
          _cascadeWindowsAction = null;
          _tileWindowsHorizontallyAction = null;
          _tileWindowsVerticallyAction = null;
          _windowsAction = null;
          _helpAction = null;
          _aboutAction = null;
          return true;
     }

     public void windowClosed(WindowEvent e) { }

     public void windowOpened(WindowEvent e) { }

     /**
      * Divider (MDI) and window position are stored before anything is closed, so they are kept
      * even if a close is then refused. Width and height are stored on each resize instead.
      */
     public void exitActionPerformed() {
          if (!_sdi) {
               SCEditorProperties.setDividerLocation(_splitPane.getDividerLocation());
          }
          SCEditorProperties.setFrameX(getX());
          SCEditorProperties.setFrameY(getY());
          SCEditorProperties.store();
          // closeFile returns false when the user vetoes a close, and then the frame stays open,
          // counted, and is not destroyed. In MDI every window is closed, each asked about in turn.
          if (closeFile(true)) {
               // The count drops before destroy, so destroy can see zero when the last frame goes
               // away.
               _instanceCount--;
               // Hidden first; listeners then hear editorClosed while the fields are still intact,
               // and destroy clears them last.
               setVisible(false);
               //notify our listeners that the editor is closing
               fireEditorClosed();
               destroy();
          }
     }

     /**
      * The frame uses DO_NOTHING_ON_CLOSE, so the close box acts only through this call, which
      * leaves the window open when a save prompt is cancelled.
      */
     public void windowClosing(WindowEvent e) {
          exitActionPerformed();
     }

     public void windowIconified(WindowEvent e) { }

     /**
      * On each activation, the frame checks whether another program changed an open file.
      * Answering Yes reloads the file. No, or closing the dialog, keeps the editor's text and
      * records the new timestamp so the same prompt does not repeat.
      */
     public void windowActivated(WindowEvent e) {
          if (_sdi) {
               // Any difference between the stored timestamp and the file's current one counts as
               // an outside change, whether the file got newer or older.
               if (_fileHolder != null && _fileHolder.getLastModified() != _fileHolder.getFile().lastModified()) {
                    int returnValue = SybOptionPane.showConfirmDialog(this, _fileHolder.getFileName() + ResourceManager.getI18NMessage("FILE_MODIFIED_LONG"), ResourceManager.getI18NMessage("FILE_MODIFIED"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    if (returnValue != JOptionPane.YES_OPTION) {
                         _fileHolder.updateLastModified();
                    } else {
                         _fileHolder.reload();
                         // The reload changes the text, so the undo and redo state is refreshed
                         // from the holder.
                         _fileHolder.updateUndoRedoState();
                    }
               }
               if (_fileHolder != null && JREUtils.getFullJDKVersion() < 14000) {
                    _fileHolder.getEditor().getCaret().setVisible(true);
               }
          } else {
               // A copy of the window list is walked and each window checked on its own, so
               // several changed files give several prompts in list order.
               Component[] componentList = _fileList.toArray(new Component[0]);
               for (int i = 0; i < componentList.length; i++) {
                    if (componentList[i] instanceof JInternalFrame) {
                         FileHolder holder = _windowTable.get(componentList[i]);
                         if (holder.getLastModified() != holder.getFile().lastModified()) {
                              int returnValue = SybOptionPane.showConfirmDialog(this, holder.getFileName() + ResourceManager.getI18NMessage("FILE_MODIFIED_LONG"), ResourceManager.getI18NMessage("FILE_MODIFIED"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                              if (returnValue != JOptionPane.YES_OPTION) {
                                   holder.updateLastModified();
                              } else {
                                   holder.reload();
                              }
                         }
                    }
               }
               // A reload leaves nothing to undo in the selected window.
               FileHolder holder = getSelectedHolder();
               if (holder != null) {
                    holder.updateUndoRedoState();
               }
               if (holder != null && JREUtils.getFullJDKVersion() < 14000) {
                    holder.getEditor().getCaret().setVisible(true);
               }
          }
     }

     public void windowDeiconified(WindowEvent e) { }

     public void windowDeactivated(WindowEvent e) { }

     /**
      * Defaults to SDI: only an SDI property set to some other value, such as MDI, gives an MDI
      * frame.
      */
     public SCEditorFrame() {
          this(System.getProperty("SDI", "SDI").equals("SDI"));
     }

     /**
      * A frame built this way is not standalone.
      */
     public SCEditorFrame(boolean sdi) {
          this(sdi, false);
     }

     /**
      * Prepares Actions, collections and the Save/Exit settings but no layout, so create() must
      * follow. The close box does nothing by itself, leaving closing to windowClosing.
      */
     public SCEditorFrame(boolean sdi, boolean standalone) {
          _sdi = sdi;
          _standalone = standalone;
          setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
          // Every construction raises the count shared by all frames; create reads it for the
          // cascade offset and a successful exit lowers it.
          _instanceCount++;
          _menuBar = new JMenuBar();
          _toolBar = new JToolBar();
          _toolBar.setFloatable(false);

          // built-in setting for the Save action
          _saveTitle = ResourceManager.getI18NMessage("Save");
          // A zero mnemonic means none: buildFileMenu and the setters skip it.
          _saveMnemonic = (char) 0;
          if (Platform.isMacOS()) {
               _saveIcon = SCEditorImageLoader.getImageIcon("save", 1000);
          } else {
               _saveIcon = SCEditorImageLoader.getImageIcon("save", 1004);
          }
          // Placeholder button and item, so the Save setters work before create. buildToolbar and
          // buildFileMenu put the ones actually shown into these fields.
          _saveButton = new SybButton();
          _saveMenuItem = new JMenuItem();
          // Save uses the platform menu modifier with S.
          _saveAccelerator = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false);
          _saveShortDescription = ResourceManager.getI18NMessage("saveTip");
          _saveLongDescription = ResourceManager.getI18NMessage("Saves the document");

          // built-in setting for the Exit action
          _exitTitle = ResourceManager.getI18NMessage("Exit");
          _exitMnemonic = (char) 0;
          _exitIcon = SCEditorImageLoader.getImageIcon("blank", 1004);
          _exitButton = new SybButton();
          _exitMenuItem = new JMenuItem();
          // Exit uses Alt+F4 with a fixed Alt modifier rather than the platform menu modifier.
          _exitAccelerator = KeyStroke.getKeyStroke(KeyEvent.VK_F4, Event.ALT_MASK, false);
          _exitShortDescription = ResourceManager.getI18NMessage("Exit");
          _exitLongDescription = ResourceManager.getI18NMessage("Quit this editor session");

          // initialize the various structures
          _listenerList = new EventListenerList();
          _fileFilters = new ArrayList<>();
          // A single localized OK button, shared by the error dialogs.
          _okOptions = new Object[] {ResourceManager.getI18NMessage("OK")};
          // _fileList keeps MDI windows in opening order, which drives Window menu positions and
          // next/previous; _fileTable finds a holder by file name and _windowTable by its internal
          // window.
          _fileList = new ArrayList<>();
          _fileTable = new Hashtable<>();
          _windowTable = new Hashtable<>();

          //create the Actions
          _newAction = new ReflectiveAction(this, "newFile", ResourceManager.getI18NMessage("New..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("new", 1000) : SCEditorImageLoader.getImageIcon("new", 1004), ResourceManager.getI18NMessage("newTip"), ResourceManager.getI18NMessage("Create a new document"));
          _openAction = new ReflectiveAction(this, "openFile", ResourceManager.getI18NMessage("Open..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("open", 1000) : SCEditorImageLoader.getImageIcon("open", 1004), ResourceManager.getI18NMessage("openTip"), ResourceManager.getI18NMessage("Open an existing document"));
          // Close on the File menu and CloseWindow on the Window menu both name closeFile.
          _closeAction = new ReflectiveAction(this, "closeFile", ResourceManager.getI18NMessage("Close"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("closeTip"), ResourceManager.getI18NMessage("Close document"));
          _saveAction = new ReflectiveAction(this, "fireSave", ResourceManager.getI18NMessage("Save"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("save", 1000) : SCEditorImageLoader.getImageIcon("save", 1004));
          _saveFileAsAction = new ReflectiveAction(this, "saveFileAsActionPerformed", ResourceManager.getI18NMessage("Save File As..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("saveFileAsTip"), ResourceManager.getI18NMessage("Saves the document with a new name"));
          _saveAllAction = new ReflectiveAction(this, "saveAllActionPerformed", ResourceManager.getI18NMessage("Save All"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("saveall", 1000) : SCEditorImageLoader.getImageIcon("saveall", 1004), ResourceManager.getI18NMessage("saveAllTip"), ResourceManager.getI18NMessage("Save all documents"));
          _printAction = new ReflectiveAction(this, "print", ResourceManager.getI18NMessage("Print..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("print", 1000) : SCEditorImageLoader.getImageIcon("print", 1004), ResourceManager.getI18NMessage("printTip"), ResourceManager.getI18NMessage("Print this document"));
          _exitAction = new ReflectiveAction(this, "exitActionPerformed", ResourceManager.getI18NMessage("Exit"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004));
          _undoAction = new ReflectiveAction(this, "undoActionPerformed", ResourceManager.getI18NMessage("Undo"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("undo", 1000) : SCEditorImageLoader.getImageIcon("undo", 1004), ResourceManager.getI18NMessage("undoTip"), ResourceManager.getI18NMessage("Undo last change"));
          _undoAction.setEnabled(false);
          _redoAction = new ReflectiveAction(this, "redoActionPerformed", ResourceManager.getI18NMessage("Redo"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("redo", 1000) : SCEditorImageLoader.getImageIcon("redo", 1004), ResourceManager.getI18NMessage("redoTip"), ResourceManager.getI18NMessage("Redo last change"));
          _redoAction.setEnabled(false);
          _cutAction = new ReflectiveAction(this, "cutActionPerformed", ResourceManager.getI18NMessage("Cut"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("cut", 1000) : SCEditorImageLoader.getImageIcon("cut", 1004), ResourceManager.getI18NMessage("cutTip"), ResourceManager.getI18NMessage("Cut selected text"));
          _copyAction = new ReflectiveAction(this, "copyActionPerformed", ResourceManager.getI18NMessage("Copy"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("copy", 1000) : SCEditorImageLoader.getImageIcon("copy", 1004), ResourceManager.getI18NMessage("copyTip"), ResourceManager.getI18NMessage("Copy selected text to clipboard"));
          _pasteAction = new ReflectiveAction(this, "pasteActionPerformed", ResourceManager.getI18NMessage("Paste"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("paste", 1000) : SCEditorImageLoader.getImageIcon("paste", 1004), ResourceManager.getI18NMessage("pasteTip"), ResourceManager.getI18NMessage("Paste clipboard contents to selected area"));
          _deleteAction = new ReflectiveAction(this, "deleteActionPerformed", ResourceManager.getI18NMessage("Delete"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("delete", 1000) : SCEditorImageLoader.getImageIcon("delete", 1004), ResourceManager.getI18NMessage("deleteTip"), ResourceManager.getI18NMessage("Delete selected text"));
          _selectAllAction = new ReflectiveAction(this, "selectAllActionPerformed", ResourceManager.getI18NMessage("SelectAll"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("selectAllTip"), ResourceManager.getI18NMessage("Select the entire document"));
          _goToLineAction = new ReflectiveAction(this, "goToLineActionPerformed", ResourceManager.getI18NMessage("GoToMenu"), SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("goToMenuTip"), ResourceManager.getI18NMessage("Go to specified line"));
          _indentLeftAction = new ReflectiveAction(this, "indentLeftActionPerformed", ResourceManager.getI18NMessage("IndentLeftMenu"), null, ResourceManager.getI18NMessage("IndentLeftMenuTip"), ResourceManager.getI18NMessage("IndentLeftMenuLongDesc"));
          _indentRightAction = new ReflectiveAction(this, "indentRightActionPerformed", ResourceManager.getI18NMessage("IndentRightMenu"), null, ResourceManager.getI18NMessage("IndentRightMenuTip"), ResourceManager.getI18NMessage("IndentRightMenuLongDesc"));
          _addRemoveDoubleDashCommentAction = new ReflectiveAction(this, "addRemoveDoubleDashCommentActionPerformed", ResourceManager.getI18NMessage("AddRemoveDoubleDashCommentMenu"), null, ResourceManager.getI18NMessage("AddRemoveDoubleDashCommentMenuTip"), ResourceManager.getI18NMessage("AddRemoveDoubleDashCommentMenuLongDesc"));
          _addRemoveDoubleSlashCommentAction = new ReflectiveAction(this, "addRemoveDoubleSlashCommentActionPerformed", ResourceManager.getI18NMessage("AddRemoveDoubleSlashCommentMenu"), null, ResourceManager.getI18NMessage("AddRemoveDoubleSlashCommentMenuTip"), ResourceManager.getI18NMessage("AddRemoveDoubleSlashCommentMenuLongDesc"));
          _findReplaceAction = new ReflectiveAction(this, "findReplaceActionPerformed", ResourceManager.getI18NMessage("Find/Replace..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("findintext", 1000) : SCEditorImageLoader.getImageIcon("findintext", 1004), ResourceManager.getI18NMessage("findReplaceTip"), ResourceManager.getI18NMessage("Find/replace text in document"));
          _findNextAction = new ReflectiveAction(this, "findNextActionPerformed", ResourceManager.getI18NMessage("Find Next"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("findNextTip"), ResourceManager.getI18NMessage("Finds next occurrence of specified text"));
          _findInFilesAction = new ReflectiveAction(this, "findInFilesActionPerformed", ResourceManager.getI18NMessage("Find In Files"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("findinfiles", 1000) : SCEditorImageLoader.getImageIcon("findinfiles", 1004), ResourceManager.getI18NMessage("findInFilesTip"), ResourceManager.getI18NMessage("Searches for text in files"));
          _customizeAction = new ReflectiveAction(this, "customizeActionPerformed", Platform.isMacOS() ? ResourceManager.getI18NMessage("Customize..._Mac") : ResourceManager.getI18NMessage("Customize..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), Platform.isMacOS() ? ResourceManager.getI18NMessage("customizeTip_Mac") : ResourceManager.getI18NMessage("customizeTip"), ResourceManager.getI18NMessage("Customize the editors settings"));
          _closeWindowAction = new ReflectiveAction(this, "closeFile", ResourceManager.getI18NMessage("CloseWindow"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("closeWindowTip"), ResourceManager.getI18NMessage("Closes the window"));
          _closeAllWindowsAction = new ReflectiveAction(this, "closeAllWindowsActionPerformed", ResourceManager.getI18NMessage("Close All"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("closeAllWindowsTip"), ResourceManager.getI18NMessage("Closes all open windows"));
          _nextWindowAction = new ReflectiveAction(this, "nextWindowActionPerformed", ResourceManager.getI18NMessage("Next"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("nextWindowTip"), ResourceManager.getI18NMessage("Activates the next window"));
          _previousWindowAction = new ReflectiveAction(this, "previousWindowActionPerformed", ResourceManager.getI18NMessage("Previous"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("previousWindowTip"), ResourceManager.getI18NMessage("Activates the previous window"));
          _cascadeWindowsAction = new ReflectiveAction(this, "cascadeWindowActionPerformed", ResourceManager.getI18NMessage("Cascade"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("cascadeWindowsTip"), ResourceManager.getI18NMessage("Arranges the windows as overlapping tiles"));
          _tileWindowsHorizontallyAction = new ReflectiveAction(this, "tileWindowsHorizontallyActionPerformed", ResourceManager.getI18NMessage("Tile Horizontally"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("tileWindowsHorizontallyTip"), ResourceManager.getI18NMessage("Arranges the windows as horizontal, nonoverlapping tiles"));
          _tileWindowsVerticallyAction = new ReflectiveAction(this, "tileWindowsVerticallyActionPerformed", ResourceManager.getI18NMessage("Tile Vertically"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("tileWindowsVerticallyTip"), ResourceManager.getI18NMessage("Arranges the windows as vertical, nonoverlapping tiles"));
          _windowsAction = new ReflectiveAction(this, "windowsActionPerformed", ResourceManager.getI18NMessage("Windows"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004), ResourceManager.getI18NMessage("windowsTip"), ResourceManager.getI18NMessage("Manages the currently open windows"));
          _helpAction = new ReflectiveAction(this, "helpActionPerformed", "?", Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1004),Integer.valueOf('?'),"","");
          _aboutAction = new ReflectiveAction(this, "aboutActionPerformed", ResourceManager.getI18NMessage("About"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("about", 1000) : SCEditorImageLoader.getImageIcon("about", 1004), ResourceManager.getI18NMessage("aboutTip"),"");
     }

     /**
      * Rebuilds the File menu from the _show* flags and the current Save and Exit settings, so it
      * can run again whenever a flag changes. Before create the new menu is only stored and create
      * puts it on the bar; after create it takes the old menu's position. In MDI the Recent Files
      * submenu is rebuilt too.
      */
     void buildFileMenu() {
          SybMenu oldFileMenu = _fileMenu;
          //build the List of Recent Files menu
          if (!_sdi) {
               // Recent Files exists only in MDI. It starts with a disabled Empty item, which
               // buildRecentFileMenu removes as soon as there is a list to show.
               _fileListMenu = new SybMenu(ResourceManager.getI18NMessage("Recent Files"));
               //this item indicates that our recent document list is empty
               emptyListItem = new JMenuItem(ResourceManager.getI18NMessage("Empty"));
               emptyListItem.setEnabled(false);
               _fileListMenu.add(emptyListItem);
          }
          //build the File menu from the built-in and user attached Actions
          _fileMenu = new SybMenu(ResourceManager.getI18NMessage("File"));
          if (_showNewFileItem) {
               addMenuItem(_fileMenu, _newAction, KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          }
          if (_showOpenFileItem) {
               addMenuItem(_fileMenu, _openAction, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
          }
          if (_showCloseFileItem) {
               addMenuItem(_fileMenu, _closeAction, null);
          }
          // A separator goes between the New/Open/Close group and the Save/Print/Exit group only
          // when both have a visible item, so hiding New, Open and Close leaves no separator at
          // the top.
          if ((_showNewFileItem || _showOpenFileItem || _showCloseFileItem) && (_showSaveFileItem || _showSaveAsFileItem || _showPrintFileItem || _showExitFileItem)) {
               _fileMenu.addSeparator();
          }
          // Save appears only with a non-empty title; a null or empty title hides it even when
          // _showSaveFileItem is true. The Action is refreshed from the fields so earlier setSave
          // calls take effect, and _saveMenuItem is repointed to the new item.
          if (_showSaveFileItem && _saveTitle != null && _saveTitle.length() > 0) {
               _saveAction.putValue(Action.NAME, _saveTitle);
               _saveAction.putValue(Action.SMALL_ICON, _saveIcon);
               _saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
               _saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);
               if (_saveMnemonic != (char) 0) {
                    _saveAction.putValue(Action.MNEMONIC_KEY, (int) _saveMnemonic);
               }
               _saveMenuItem = addMenuItem(_fileMenu, _saveAction, _saveAccelerator);
          }
          if (_showSaveAsFileItem) {
               addMenuItem(_fileMenu, _saveFileAsAction, null);
          }
          // Save All exists only in MDI.
          if (!_sdi) {
               addMenuItem(_fileMenu, _saveAllAction, null);
          }
          if ((_showSaveFileItem || _showSaveAsFileItem) && (_showPrintFileItem || _showExitFileItem)) {
               _fileMenu.addSeparator();
          }
          // In MDI the Recent Files submenu sits after its own separator, between the save group
          // and Print.
          if (!_sdi) {
               _fileMenu.addSeparator();
               _fileMenu.add(_fileListMenu);
          }
          if (_showPrintFileItem) {
               addMenuItem(_fileMenu, _printAction, KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
               if (_showExitFileItem) {
                    _fileMenu.addSeparator();
               }
          }
          // Exit follows the same rule as Save: a null or empty _exitTitle hides it, and the
          // Action is refreshed from the Exit fields.
          if (_showExitFileItem && _exitTitle != null && _exitTitle.length() > 0) {
               _exitAction.putValue(Action.NAME, _exitTitle);
               _exitAction.putValue(Action.SMALL_ICON, _exitIcon);
               _exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
               _exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);
               if (_exitMnemonic != (char) 0) {
                    _exitAction.putValue(Action.MNEMONIC_KEY, (int) _exitMnemonic);
               }
               _exitMenuItem = addMenuItem(_fileMenu, _exitAction, _exitAccelerator);
          }
          //generate the listeners for the file list
          _menuListener = new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                    // Each recent-file item keeps the full path as its action command, so this one
                    // shared listener opens exactly that path whatever the label shows.
                    JMenuItem menuItem = (JMenuItem) e.getSource();
                    openFile(menuItem.getActionCommand());
               }
          };
          // With no recent files the Empty placeholder stays in the submenu.
          if (_recentFiles != null && !_recentFiles.isEmpty()) {
               buildRecentFileMenu();
          }
          // After create() the new menu takes the old one's place in the menu bar.
          int index = oldFileMenu == null ? -1 : _menuBar.getComponentIndex(oldFileMenu);
          if (index >= 0) {
               _menuBar.remove(index);
               _menuBar.add(_fileMenu, index);
               _menuBar.revalidate();
          }
     }

     /**
      * Toolbar buttons are icon-only: the label is cleared and a display index of -1 keeps any
      * mnemonic from being drawn.
      */
     private JButton addToolbarButton(Action action) {
          SybToolBarButton button = new SybToolBarButton(action);
          button.setText("");
          button.setMnemonic(' ');
          button.setDisplayedMnemonicIndex(-1);
          _toolBar.add(button);
          return button;
     }

     /**
      * Empties and refills the toolbar from the same flags as the File menu. The loop has no exit
      * condition: once the toolbar is empty, getComponentAtIndex(0) returns null and remove
      * throws, so all the refilling happens in the catch block.
      */
     void buildToolbar() {
          try {
               while (true) {
                    _toolBar.remove(_toolBar.getComponentAtIndex(0));
               }
          } catch (Exception exception) {
               if (_showNewFileItem) {
                    addToolbarButton(_newAction);
               }
               if (_showOpenFileItem) {
                    addToolbarButton(_openAction);
               }
               // Unlike the menu item, the Save button also needs a non-null icon.
               if (_showSaveFileItem && _saveTitle != null && _saveTitle.length() > 0 && _saveIcon != null) {
                    _saveAction.putValue(Action.NAME, _saveTitle);
                    _saveAction.putValue(Action.SMALL_ICON, _saveIcon);
                    _saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
                    _saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);
                    _saveButton = addToolbarButton(_saveAction);
               }
               if (_showPrintFileItem) {
                    addToolbarButton(_printAction);
               }
               // Tests the Save flag alone, so a separator is added even when an empty title or
               // missing icon kept the Save button off.
               if (_showNewFileItem || _showOpenFileItem || _showSaveFileItem || _showPrintFileItem) {
                    _toolBar.addSeparator();
               }
               // Undo, redo, the four edit buttons and Find/Replace appear on every rebuild; Find
               // in Files and the window list only in MDI.
               _undoButton = addToolbarButton(_undoAction);
               _redoButton = addToolbarButton(_redoAction);
               _toolBar.addSeparator();
               addToolbarButton(_cutAction);
               addToolbarButton(_copyAction);
               addToolbarButton(_pasteAction);
               addToolbarButton(_deleteAction);
               _toolBar.addSeparator();
               addToolbarButton(_findReplaceAction);
               if (!_sdi) {
                    addToolbarButton(_findInFilesAction);
                    _toolBar.addSeparator();
                    addToolbarButton(_windowsAction);
               }
          }
     }

     public boolean isShowNewFileItem() {
          return _showNewFileItem;
     }

     /**
      * Each of these setters rebuilds both the File menu and the toolbar at once, so a flag change
      * shows immediately.
      */
     public void setShowNewFileItem(boolean show) {
          _showNewFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowOpenFileItem() {
          return _showOpenFileItem;
     }

     public void setShowOpenFileItem(boolean show) {
          _showOpenFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowCloseFileItem() {
          return _showCloseFileItem;
     }

     public void setShowCloseFileItem(boolean show) {
          _showCloseFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowSaveFileItem() {
          return _showSaveFileItem;
     }

     public void setShowSaveFileItem(boolean show) {
          _showSaveFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowSaveAsFileItem() {
          return _showSaveAsFileItem;
     }

     public void setShowSaveAsFileItem(boolean show) {
          _showSaveAsFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowPrintFileItem() {
          return _showPrintFileItem;
     }

     public void setShowPrintFileItem(boolean show) {
          _showPrintFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     public boolean isShowExitFileItem() {
          return _showExitFileItem;
     }

     public void setShowExitFileItem(boolean show) {
          _showExitFileItem = show;
          buildFileMenu();
          buildToolbar();
     }

     /**
      * Keeps the most recent first and at most RECENT_FILES (4) entries, then rebuilds the submenu
      * and writes the list to the properties at once. Entries match by exact string.
      */
     public void addRecentFile(String fileName) {
          if (_recentFiles == null) {
               _recentFiles = new ArrayList<>(RECENT_FILES);
          }
          int index;
          // A new name goes to the front and the fifth entry is dropped: [a,b,c,d] plus e becomes
          // [e,a,b,c]. A name already present moves to the front: adding c to [a,b,c,d] gives
          // [c,a,b,d].
          if ((index = _recentFiles.indexOf(fileName)) == -1) {
               _recentFiles.add(0, fileName);
               if (_recentFiles.size() > RECENT_FILES) {
                    _recentFiles.remove(RECENT_FILES);
               }
          } else {
               _recentFiles.remove(index);
               _recentFiles.add(0, fileName);
          }
          buildRecentFileMenu();
          SCEditorProperties.setRecentFiles(_recentFiles.toArray(new String[0]));
          SCEditorProperties.store();
     }

     /**
      * Replaces the submenu with one item per entry, numbered from 1. In SDI there is no submenu
      * and nothing happens.
      */
     public void buildRecentFileMenu() {
          if (!_sdi) {
               if (_recentFiles == null) {
                    _recentFiles = new ArrayList<>(RECENT_FILES);
               }
               int size = _recentFiles.size();
               _fileListMenu.removeAll();
               for (int i = 1; i <= size; i++) {
                    String fileName = _recentFiles.get(i - 1);
                    JMenuItem item = new JMenuItem();
                    item.setActionCommand(fileName);
                    item.setText(i + " " + fileName);
                    // The mnemonic is the same digit as the label: the second entry reads "2 path"
                    // with mnemonic '2'.
                    item.setMnemonic((int) '0' + i);
                    _fileListMenu.add(item);
                    item.addActionListener(_menuListener);
               }
          }
     }

     /**
      * Filters are shown in both file choosers in the order added, with the first one preselected.
      */
     public void addFileFilter(FileFilter fileFilter) {
          _fileFilters.add(fileFilter);
     }

     /**
      * Shows a save chooser starting in _currentDirectory and returns the chosen file's canonical
      * path, or null when cancelled. The chosen file's folder becomes the next starting directory.
      */
     protected String requestSaveFileName() {
          String saveFileName = null;
          SybFileChooser chooser = new SybFileChooser(18);
          // A configured default extension is handed to the chooser; with null nothing is set.
          if (_defaultExtension != null) {
               chooser.setDefaultExtension(_defaultExtension);
          }
          int filterCount = _fileFilters.size();
          if (filterCount > 0) {
               SybFileFilter filters[] = new SybFileFilter[filterCount];
               for (int i = 0; i < filterCount; i++) {
                    FileFilter filter = _fileFilters.get(i);
                    //support both SwingFileFilter and plain Swing filters
                    if (filter instanceof SwingFileFilter) {
                         // A SwingFileFilter already carries the chooser's own filter type; any
                         // other Swing filter is converted.
                         filters[i] = ((SwingFileFilter) filter).getSybFileFilter();
                    } else {
                         filters[i] = SybFileFilter.createSybFilterFromSwingFilter(filter);
                    }
               }
               chooser.setFilters(filters, 0);
          }
          chooser.setTitle(ResourceManager.getI18NMessage("saveFileAsTitle"));
          boolean accepted = chooser.showDialog(this, _currentDirectory, null);
          if (accepted) {
               File selectedFile = chooser.getSelectedFile();
               try {
                    // A canonical path gives the same key in _fileTable for the same file however
                    // it was reached.
                    saveFileName = selectedFile.getCanonicalPath();
               } catch (IOException e) {
                    // When the canonical path cannot be resolved only the bare file name is kept,
                    // without its folder.
                    saveFileName = selectedFile.getName();
               }
               _currentDirectory = selectedFile.getParentFile();
          }
          return saveFileName;
     }

     /**
      * Same steps as requestSaveFileName for opening, except that no default extension is set.
      */
     protected String requestOpenFileName() {
          String openFileName = null;
          SybFileChooser chooser = new SybFileChooser(17);
          int filterCount = _fileFilters.size();
          if (filterCount > 0) {
               SybFileFilter filters[] = new SybFileFilter[filterCount];
               for (int i = 0; i < filterCount; i++) {
                    FileFilter filter = _fileFilters.get(i);
                    if (filter instanceof SwingFileFilter) {
                         filters[i] = ((SwingFileFilter) filter).getSybFileFilter();
                    } else {
                         filters[i] = SybFileFilter.createSybFilterFromSwingFilter(filter);
                    }
               }
               chooser.setFilters(filters, 0);
          }
          chooser.setTitle(ResourceManager.getI18NMessage("Open"));
          boolean accepted = chooser.showDialog(this, _currentDirectory, null);
          if (accepted) {
               File selectedFile = chooser.getSelectedFile();
               try {
                    openFileName = selectedFile.getCanonicalPath();
               } catch (IOException e) {
                    openFileName = selectedFile.getName();
               }
               _currentDirectory = selectedFile.getParentFile();
          }
          return openFileName;
     }

     /**
      * Decides whether a document may close; throwing PropertyVetoException keeps it open. Events
      * come from internal windows closing and, with the FileHolder as source, from the event
      * closeFile builds for SDI. Only a change of "closed" to true is examined.
      */
     public void vetoableChange(PropertyChangeEvent evt)
     throws PropertyVetoException {
          FileHolder holder = null;
          if (evt.getSource() instanceof JInternalFrame) {
               JInternalFrame frame = (JInternalFrame) evt.getSource();
               holder = _windowTable.get(frame);
          } else {
               holder = _fileHolder;
          }
          String propertyName = evt.getPropertyName();
          Object value = evt.getNewValue();
          // Other properties, and "closed" going to false, pass without checks.
          if (propertyName.equals("closed")) {
               if (((Boolean) value).booleanValue()) {
                    if (holder != null) {
                         // While printing, Yes on the prompt vetoes the close; any other answer
                         // cancels the print and goes on to the unsaved-changes check.
                         if (holder.isPrinting()) {
                              int returnValue = SybOptionPane.showConfirmDialog(this, ResourceManager.getI18NMessage("FILE_PRINTING"), ResourceManager.getI18NMessage("FILE_PRINTING_TITLE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                              if (returnValue == JOptionPane.YES_OPTION) {
                                   throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), evt);
                              } else {
                                   holder.cancelPrint();
                              }
                         }
                         if (holder.isChanged()) {
                              // The prompt's Yes saves the selected window, so a window closed by
                              // its own close box is selected first.
                              if (evt.getSource() instanceof JInternalFrame) {
                                   ((JInternalFrame) evt.getSource()).setSelected(true);
                              }
                              Object[] messageArgs = {holder.getFileName()};
                              // No closes without saving, Yes tries to save, and Cancel or
                              // dismissing the dialog vetoes.
                              int returnValue = SybOptionPane.showConfirmDialog(this, SybMessageFormat.format(ResourceManager.getI18NMessage("Do you want to save changes to "), messageArgs), _saveShortDescription, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                              if (returnValue == JOptionPane.NO_OPTION) {
                                   //close without saving
                              } else if (returnValue == JOptionPane.YES_OPTION) {
                                   // fireSave itself only notifies the EditorListeners. If none of
                                   // them cleared the changed flag, the save counts as failed and
                                   // the close is vetoed.
                                   fireSave();
                                   if (holder.isChanged()) {
                                        throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), evt);
                                   }
                              } else {
                                   throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), evt);
                              }
                         }
                         // Every check has passed and the close goes ahead, so the editor's own
                         // drop target is released.
                         holder.getEditor().setDropTarget(null);
                    }
               }
          }
     }

     /**
      * Split pane changes update the remembered bottom height, except for the one change
      * componentResized announced. For an internal window that has closed, its holder leaves both
      * tables, its Window menu item and _fileList, then is destroyed.
      */
     public void propertyChange(PropertyChangeEvent evt) {
          String propertyName = evt.getPropertyName();
          Object value = evt.getNewValue();
          if (evt.getSource() == _splitPane) {
               if (!_ignoreSplitPanePropertyChange) {
                    // Every split pane property change, such as the user dragging the divider,
                    // records the bottom pane's current height, which componentResized then keeps.
                    _bottomPaneHeight = _splitPane.getBottomComponent().getHeight();
               } else {
                    _ignoreSplitPanePropertyChange = false;
               }
          } else if (evt.getSource() instanceof JInternalFrame) {
               JInternalFrame frame = (JInternalFrame) evt.getSource();
               FileHolder holder = _windowTable.get(frame);
               if (propertyName.equals("closed")) {
                    if (((Boolean) value).booleanValue()) {
                         if (holder != null) {
                              _windowTable.remove(frame);
                              _fileTable.remove(holder.getFileName());
                              // The menu index must be computed before the window leaves
                              // _fileList. A window at list index k has its item at
                              // windowMenuWindowOffset + k + 1, e.g. 9 + 0 + 1 = 10 for the first
                              // window.
                              _windowMenu.remove(windowMenuWindowOffset + _fileList.indexOf(frame) + 1);
                              _fileList.remove(frame);
                              holder.destroy();
                         }
                    }
               }
          }
     }

     /**
      * Applies to the SDI document only; in MDI the call is ignored.
      */
     public void setEditorType(String editorType) {
          if (_sdi) {
               if (_fileHolder != null) {
                    _fileHolder.setEditorType(editorType);
               }
          }
     }

     /**
      * A cancelled chooser gives null, which openFile treats as nothing to do while still
      * returning true.
      */
     public boolean openFile() {
          return openFile(requestOpenFileName());
     }

     public boolean openFile(String fileName) {
          return openFile(fileName, null, null);
     }

     public boolean openFile(String fileName, Charset charset) {
          return openFile(fileName, null, charset);
     }

     public boolean openFile(String fileName, Parser parser) {
          return openFile(fileName, parser, null);
     }

     /**
      * Opens fileName with an optional parser and charset, showing a wait cursor until done. In
      * SDI the current document is closed first and replaced. In MDI a name already open just has
      * its window selected; otherwise a new window is made and the name joins the recent files.
      * success turns false only when the MDI setup throws, after an error dialog and a beep.
      */
     public boolean openFile(String fileName, Parser parser, Charset charset) {
          boolean success = true;
          Cursor cursor = getCursor();
          setCursor(SCEditor.WAIT_CURSOR);
          if (fileName != null) {
               _progressBar.setMinimum(0);
               if (_sdi) {
                    if (setupNewSdiEditor(fileName, true, parser, charset)) {
                         setTitle(fileName);
                         // Editability follows write permission, so an unwritable file shows the
                         // READ ONLY indicator.
                         setEditable(_fileHolder.getFile().canWrite());
                         _xLabel.setText("1");
                         _yLabel.setText("1");
                    }
               } else {
                    // Lookup is by the exact name string; the choosers and drop() pass canonical
                    // paths.
                    if (_fileTable.containsKey(fileName)) {
                         FileHolder holder = _fileTable.get(fileName);
                         try {
                              // A vetoed selection is ignored and the window simply stays
                              // unselected.
                              holder.getInternalFrame().setSelected(true);
                         } catch (PropertyVetoException exception) {
                         }
                    } else {
                         File file = new File(fileName);
                         try {
                              setupNewMdiEditor(fileName, file.canWrite(), parser, charset);
                              setEditable(file.canWrite());
                              addRecentFile(fileName);
                         } catch (Exception exception) {
                              SybOptionPane.showOptionDialog(this,
                              ResourceManager.getI18NMessage("Failed to open \"") + fileName + "\".",
                              ResourceManager.getI18NMessage("File Read Error"),
                              JOptionPane.YES_OPTION, JOptionPane.ERROR_MESSAGE,
                              null, _okOptions, _okOptions[0]);
                              getToolkit().beep();
                              success = false;
                         }
                    }
               }
          }
          setCursor(cursor);
          return success;
     }

     /**
      * An empty name makes createNewFile pick an unused TextN name.
      */
     public void newFile() {
          newFile("");
     }

     public void newFile(String fileName) {
          newFile(fileName, null, null);
     }

     public void newFile(String fileName, String text) {
          newFile(fileName, text, null);
     }

     /**
      * In MDI setupNewMdiEditor selects the new window, which is what lets setText and setEditable
      * reach it through getSelectedHolder.
      */
     public void newFile(String fileName, String text, Parser parser) {
          if (createNewFile(fileName, parser)) {
               setText(text, parser);
               setEditable(true);
          }
     }

     /**
      * Names an untitled document Text1, Text2 and so on, skipping names open in this frame or
      * existing as files relative to the working directory. With the counter at 1 and a file Text1
      * present, Text1 is skipped, the result is Text2 and the counter ends at 3. The counter
      * belongs to this frame and only grows. In SDI false means the current document refused to
      * close.
      */
     private boolean createNewFile(String fileName, Parser parser) {
          boolean success = true;
          // A new document is writable, so the read-only indicator is switched off.
          _readOnlyLabel.setEnabled(false);
          if (fileName == null || fileName.length() == 0) {
               boolean sameFileExists;
               do {
                    sameFileExists = false;
                    fileName = new StringBuffer("Text").append(newFileCounter++).toString();
                    File file = new File(fileName);
                    try {
                         sameFileExists = file.exists();
                    } catch(Exception exception) {
                         // If the existence check throws, the name is taken as free.
                         sameFileExists = false;
                    }
               } while (_fileTable.containsKey(fileName) || sameFileExists);
          }
          if (_sdi) {
               if (setupNewSdiEditor(fileName, true, parser, null)) {
                    setTitle(fileName);
                    // Records the timestamp that windowActivated compares with the file on disk.
                    _fileHolder.updateLastModified();
                    _xLabel.setText("1");
                    _yLabel.setText("1");
               } else {
                    success = false;
               }
          } else {
               setupNewMdiEditor(fileName, true, parser, null);
          }
          return success;
     }

     /**
      * Replaces the single document. The current one must close first; its prompts may refuse, and
      * then false is returned and nothing changes.
      */
     private boolean setupNewSdiEditor(String fileName, boolean isEditable, Parser parser, Charset charset) {
          if (_fileHolder != null) {
               if (!closeFile()) {
                    return false;
               }
          }
          _fileHolder = new FileHolder(fileName, _editorPanel, isEditable, this, parser, charset);
          // The find dialog reference is dropped, so findNextActionPerformed loads a fresh dialog
          // for the new document.
          _findReplaceDialog = null;
          // The editor gets its own drop target, so files or text dropped on the text area also go
          // through drop().
          _fileHolder.getEditor().setDropTarget(new DropTarget(_fileHolder.getEditor(), DnDConstants.ACTION_COPY, this, true));
          _fileHolder.getEditor().requestFocusInWindow();
          return true;
     }

     /**
      * Creates a resizable, closable, maximizable and iconifiable internal window. Its holder is
      * registered in both tables and the list, a numbered Window menu item is added, the window is
      * placed cascaded and then selected. The window reports to this frame's property and veto
      * listeners, which is how closing it reaches vetoableChange and propertyChange.
      */
     private void setupNewMdiEditor(String fileName, boolean isEditable, Parser parser, Charset charset) {
          JInternalFrame frame = new JInternalFrame(fileName, true, true, true, true);
          FileHolder holder = new FileHolder(fileName, frame, isEditable, this, parser, charset);
          _findReplaceDialog = null;
          _fileTable.put(fileName, holder);
          _windowTable.put(frame, holder);
          _fileList.add(frame);
          holder.getEditor().setDropTarget(new DropTarget(holder.getEditor(), DnDConstants.ACTION_COPY, this, true));
          holder.getEditor().requestFocusInWindow();
          // The label is the window's list index, a space and its name, with the same digit as
          // mnemonic: the third window reads "2 report.sql" with mnemonic '2'.
          JMenuItem item = new JMenuItem(_fileList.size() - 1 + " " + fileName,(int)'0' + _fileList.size() - 1);
          // The item goes in at windowMenuWindowOffset plus the new list size, e.g. 9 + 3 = 12 for
          // the third window; propertyChange and saveFile find it again as offset + index + 1.
          _windowMenu.insert(item, windowMenuWindowOffset + _fileList.size());
          item.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                    try {
                         JMenuItem menuItem = (JMenuItem) e.getSource();
                         String fileName = menuItem.getText();
                         // The name is recovered by dropping everything up to the first space, so
                         // "2 my file.sql" yields "my file.sql"; saveFile keeps labels in this
                         // form when it renames.
                         fileName = fileName.substring(fileName.indexOf(" ") + 1);
                         _fileTable.get(fileName).getInternalFrame().setSelected(true);
                    } catch (PropertyVetoException exception) {
                    }
               }
          });
          // The new window enters the desktop's default layer at a cascaded position.
          _editorPane.addCascaded(frame, JLayeredPane.DEFAULT_LAYER);
          frame.addPropertyChangeListener(this);
          frame.addVetoableChangeListener(this);
          try {
               // Selecting the window makes it the target of every command that uses
               // getSelectedHolder.
               frame.setSelected(true);
          } catch (PropertyVetoException e) {
          }
     }

     /**
      * Closes every MDI window and stops at the first refused close; in SDI it closes the
      * document.
      */
     public void closeAllWindowsActionPerformed() {
          closeFile(true);
     }

     /**
      * Closes the selected window in MDI, or the document in SDI.
      */
     public boolean closeFile() {
          return closeFile(false);
     }

     /**
      * In MDI mode, closes the selected window, or every window when closeAll is set. It returns
      * false when a close was vetoed, and then stops.
      */
     boolean closeFile(boolean closeAll) {
          if (!_sdi) {
               // Closing a window removes it from _fileList in propertyChange, so the loop walks a
               // copy taken beforehand.
               Component[] componentList = _fileList.toArray(new Component[0]);
               for (int i = 0; i < componentList.length; i++) {
                    if (componentList[i] instanceof JInternalFrame) {
                         JInternalFrame frame = (JInternalFrame) componentList[i];
                         // Without closeAll only the first selected window is closed; when none is
                         // selected nothing closes and the result is true.
                         if (closeAll || frame.isSelected()) {
                              // Closing the frame runs the same save prompts and bookkeeping as
                              // clicking its close box.
                              try {
                                   frame.setClosed(true);
                              } catch (PropertyVetoException exception) {
                                   // A refusal stops the loop, leaving the windows after this one
                                   // open.
                                   return false;
                              }
                              if (!closeAll) {
                                   return true;
                              }
                         }
                    }
               }
          } else {
               if (_fileHolder != null) {
                    // SDI has no internal window to close, so a "closed" event is built with the
                    // holder as source and passed through both handlers. vetoableChange may
                    // refuse, and propertyChange ignores a source that is neither the split pane
                    // nor an internal window.
                    PropertyChangeEvent evt = new PropertyChangeEvent(_fileHolder, "closed", Boolean.FALSE, Boolean.TRUE);
                    try {
                         vetoableChange(evt);
                         propertyChange(evt);
                         _fileHolder.destroy();
                         _fileHolder = null;
                         setTitle("");
                    } catch (PropertyVetoException exception) {
                         return false;
                    }
               }
          }
          return true;
     }

     /**
      * Asks for a new name and saves under it; a cancelled chooser does nothing.
      */
     public void saveFileAsActionPerformed() {
          String fileName = requestSaveFileName();
          if (fileName != null) {
               saveFile(fileName);
          }
     }

     /**
      * Saves the current document under its own name in the charset it carries; with no document
      * it does nothing.
      */
     public void saveFile() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               saveFile(null, holder.getCharset());
          }
     }

     /**
      * Saves under the current name in the given charset.
      */
     public void saveFile(Charset charset) {
          saveFile(null, charset);
     }

     /**
      * Saves under fileName, null keeping the current name, in the document's own charset.
      */
     public void saveFile(String fileName) {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          // With no document open there is nothing to save.
          if (holder != null) {
               saveFile(fileName, holder.getCharset());
          }
     }

     /**
      * Saves the current document, renaming it first when fileName differs; null keeps the name.
      * In SDI the title follows the name. In MDI a rename rekeys _fileTable and relabels the
      * Window menu item.
      */
     public void saveFile(String fileName, Charset charset) {
          FileHolder holder = null;
          String oldFileName = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               if(fileName == null) {
                    fileName = holder.getFileName();
               }
               if (fileName != null) {
                    // The holder takes the new name before saving, since the save writes under the
                    // holder's name.
                    if (!fileName.equals(holder.getFileName())) {
                         oldFileName = holder.getFileName();
                         holder.setFileName(fileName);
                    }
                    try {
                         holder.saveFile(charset);
                         if (_sdi) {
                              setTitle(fileName);
                         } else if (oldFileName != null) {
                              _fileTable.remove(oldFileName);
                              _fileTable.put(fileName, holder);
                              // The Window menu finds the window by the name in its item's text.
                              JMenuItem item = _windowMenu.getItem(windowMenuWindowOffset + _fileList.indexOf(holder.getInternalFrame()) + 1);
                              // Everything up to and including the first space is kept and the
                              // name after it replaced, e.g. "1 old.sql" becomes "1 new.sql".
                              item.setText(item.getText().substring(0, item.getText().indexOf(' ') + 1) + fileName);
                         }
                    } catch (Exception e) {
                         if (oldFileName != null) {
                              // If the save throws, the old name is put back so the holder still
                              // matches _fileTable, which is only rekeyed after a successful save.
                              // The failure is not reported.
                              holder.setFileName(oldFileName);
                         }
                    }
               }
          }
     }

     /**
      * Saves every MDI window under its own name and charset. In SDI nothing happens.
      */
     public void saveAllActionPerformed() {
          if (!_sdi) {
               // The order follows the Hashtable, not the window list; a failure is reported and
               // the remaining windows still save.
               for (FileHolder holder : _windowTable.values()) {
                    try {
                         holder.saveFile(holder.getCharset());
                    } catch (Exception exception) {
                         ExceptionHandler.handleException(exception);
                    }
               }
          }
     }

     /**
      * Prints the current document and returns focus to its editor.
      */
     public void print() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.print();
               holder.getEditor().requestFocusInWindow();
          }
     }

     /**
      * An undo that cannot be performed is logged and reported; focus returns to the editor either
      * way.
      */
     public void undoActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               try {
                    holder.undo();
               } catch (CannotUndoException cannotUndoException) {
                    System.err.println("Unable to undo: " + cannotUndoException);
                    ExceptionHandler.handleException(cannotUndoException);
               }
               holder.getEditor().requestFocusInWindow();
          }
     }

     public void redoActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               try {
                    holder.redo();
               } catch (CannotRedoException cannotRedoException) {
                    System.err.println("Unable to redo: " + cannotRedoException);
                    ExceptionHandler.handleException(cannotRedoException);
               }
               holder.getEditor().requestFocusInWindow();
          }
     }

     /**
      * Cut, copy and paste act on the current document and then return focus to its editor.
      */
     public void cutActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.cut();
               holder.getEditor().requestFocusInWindow();
          }
     }

     public void copyActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.copy();
               holder.getEditor().requestFocusInWindow();
          }
     }

     public void pasteActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.paste();
               holder.getEditor().requestFocusInWindow();
          }
     }

     public void deleteActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               // Removes the selected range; with no selection the length is 0 and nothing is
               // removed. Document errors are ignored.
               int start = holder.getEditor().getSelectionStart();
               int length = holder.getEditor().getSelectionEnd() - start;
               try {
                    holder.getEditor().getDocument().remove(start, length);
               } catch (Exception exception) {
               }
               holder.getEditor().requestFocusInWindow();
          }
     }

     public void selectAllActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.selectAll();
          }
     }

     public void goToLineActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.getEditor().goToLineActionPerformed();
          }
     }

     /**
      * getEditor returns null with no document, and then the command does nothing.
      */
     public void indentLeftActionPerformed() {
          Editor editor = getEditor();
          if (editor != null) {
               editor.indentText(false);
          }
     }

     public void indentRightActionPerformed() {
          Editor editor = getEditor();
          if (editor != null) {
               editor.indentText(true);
          }
     }

     /**
      * Passes the "--" marker to the editor's add/remove comment command; the next method does the
      * same with "//".
      */
     public void addRemoveDoubleDashCommentActionPerformed() {
          Editor editor = getEditor();
          if (editor != null) {
               editor.addRemoveComment("--");
          }
     }

     public void addRemoveDoubleSlashCommentActionPerformed() {
          Editor editor = getEditor();
          if (editor != null) {
               editor.addRemoveComment("//");
          }
     }

     /**
      * Opens find/replace by focusing the editor and then typing the platform menu modifier plus F
      * through a Robot, so the editor's own key binding handles it. When no Robot can be made the
      * editor's find method is called directly.
      */
     public void findReplaceActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.getEditor().requestFocusInWindow();
               //simulate the find shortcut keystroke; fall back to a direct call
               try {
                    // Control is used unless the toolkit reports Meta as the menu shortcut mask;
                    // any other mask also stays with Control.
                    int key = KeyEvent.VK_CONTROL;
                    if (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() == Event.CTRL_MASK) {
                         key = KeyEvent.VK_CONTROL;
                    } else if (Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() == Event.META_MASK) {
                         key = KeyEvent.VK_META;
                    }
                    // The synthetic keys go to whatever component has focus when they arrive.
                    Robot robot = new Robot();
                    robot.keyPress(key);
                    robot.keyPress(KeyEvent.VK_F);
                    robot.keyRelease(key);
                    robot.keyRelease(KeyEvent.VK_F);
               } catch (AWTException e) {
                    // AWTException is the case where synthetic input cannot be produced.
                    holder.getEditor().findReplaceActionPerformed();
               }
          }
     }

     /**
      * These three arrange the MDI windows on the desktop pane; their actions appear only on the
      * MDI Window menu.
      */
     public void cascadeWindowActionPerformed() {
          _editorPane.cascadeAll();
     }

     public void tileWindowsHorizontallyActionPerformed() {
          _editorPane.tileAll();
     }

     public void tileWindowsVerticallyActionPerformed() {
          _editorPane.tileAllVertically();
     }

     /**
      * Lists the open windows under the "List windows" title and brings the chosen one to the
      * front.
      */
     public void windowsActionPerformed() {
          String[] titles = new String[_fileList.size()];
          for (int i = 0; i < titles.length; i++) {
               titles[i] = _fileList.get(i).getTitle();
          }
          FileHolder selected = getSelectedHolder();
          Object choice = JOptionPane.showInputDialog(this, ResourceManager.getI18NMessage("windowsTip"), ResourceManager.getI18NMessage("List windows"), JOptionPane.PLAIN_MESSAGE, null, titles, selected == null ? null : selected.getInternalFrame().getTitle());
          // The choice is matched back to a title. A cancelled dialog gives null and index -1, and
          // when two windows share a title the first in list order is chosen.
          int index = java.util.Arrays.asList(titles).indexOf(choice);
          if (index >= 0) {
               try {
                    // An iconified window is restored before it is selected.
                    _fileList.get(index).setIcon(false);
                    _fileList.get(index).setSelected(true);
               } catch (PropertyVetoException exception) {
               }
          }
     }

     /**
      * Opens the help volume at its index.
      */
     public void helpActionPerformed() {
          try {
               FactoryHelp.getHelpViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion).turnPage(SCEditor._helpVersion, this);
          } catch (HelpNotFoundException exception) {
               ExceptionHandler.handleException(exception);
          }
     }

     /**
      * Returns the holder of the first selected window in _fileList order, or null when none is
      * selected. _fileList gains windows only on MDI paths, so in SDI the result is null.
      */
     private FileHolder getSelectedHolder() {
          Component[] componentList = _fileList.toArray(new Component[0]);
          for (Component component : componentList) {
               if (component instanceof JInternalFrame) {
                    if (((JInternalFrame) component).isSelected()) {
                         return _windowTable.get(component);
                    }
               }
          }
          return null;
     }

     /**
      * Reuses one find/replace dialog, attached to the current document and set to search
      * downward. With search text already entered it finds the next match at once; otherwise the
      * dialog is shown so text can be entered.
      */
     public void findNextActionPerformed() {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               if (_findReplaceDialog == null) {
                    // Built on first use by reflection with this frame as owner.
                    _findReplaceDialog = loadDialog("com.sybase.central.editor.FindReplaceDialog");
               }
               ((FindReplaceDialog) _findReplaceDialog).attachListener(holder);
               ((FindReplaceDialog) _findReplaceDialog).downDirection.setSelected(true);
               if (((FindReplaceDialog) _findReplaceDialog).getSearchText() != null && ((FindReplaceDialog) _findReplaceDialog).getSearchText().length() != 0) {
                    ((FindReplaceDialog) _findReplaceDialog).find();
               } else {
                    UIUtils.ensureWindowIsVisible(_findReplaceDialog);
                    _findReplaceDialog.setVisible(true);
               }
          }
     }

     /**
      * The dialog is built once, by reflection, with this frame and the two Find in Files lists
      * that it fills with its results.
      */
     public void findInFilesActionPerformed() {
          if (_findInFilesDialog == null) {
               try {
                    Class cls = Class.forName("com.sybase.central.editor.FindInFilesDialog");
                    Constructor constructor = cls.getDeclaredConstructor(new Class[] {Frame.class, JList.class, JList.class});
                    // A construction failure is swallowed and leaves the field null.
                    _findInFilesDialog = (JDialog) constructor.newInstance(new Object[] {this, _findInFiles1List, _findInFiles2List});
               } catch (Exception exception) {
               }
          }
          UIUtils.ensureWindowIsVisible(_findInFilesDialog);
          _findInFilesDialog.setVisible(true);
     }

     /**
      * Built once and reused; this frame passes itself as the Customizable, so
      * getCustomizationPages supplies the pages.
      */
     public void customizeActionPerformed() {
          if (_customizeDialog == null) {
               _customizeDialog = new CustomizeDialog(this);
               _customizeDialog.addCustomizationPages(this);
          }
          UIUtils.ensureWindowIsVisible(_customizeDialog);
          _customizeDialog.setVisible(true);
     }

     /**
      * Selects the window after the selected one in _fileList. With no window selected nothing
      * happens.
      */
     public void nextWindowActionPerformed() {
          Component[] componentList = _fileList.toArray(new Component[0]);
          for (int i = 0; i < componentList.length; i++) {
               if (componentList[i] instanceof JInternalFrame) {
                    if (((JInternalFrame) componentList[i]).isSelected()) {
                         try {
                              // Past the last window get throws and the first is selected: with
                              // three windows and the third selected, index 3 fails and index 0 is
                              // chosen.
                              _fileList.get(_fileList.indexOf(componentList[i]) + 1).setSelected(true);
                         } catch (Exception exception) {
                              try {
                                   _fileList.get(0).setSelected(true);
                              } catch (Exception fallbackException) {
                              }
                         }
                         break;
                    }
               }
          }
     }

     /**
      * Mirror of nextWindowActionPerformed toward the front of the list.
      */
     public void previousWindowActionPerformed() {
          Component[] componentList = _fileList.toArray(new Component[0]);
          for (int i = 0; i < componentList.length; i++) {
               if (componentList[i] instanceof JInternalFrame) {
                    if (((JInternalFrame) componentList[i]).isSelected()) {
                         try {
                              // Before the first window, index -1 throws and the last window is
                              // selected.
                              _fileList.get(_fileList.indexOf(componentList[i]) - 1).setSelected(true);
                         } catch (Exception exception) {
                              try {
                                   _fileList.get(_fileList.size() - 1).setSelected(true);
                              } catch (Exception fallbackException) {
                              }
                         }
                         break;
                    }
               }
          }
     }

     /**
      * A drag is accepted only when drag-and-drop editing is on in the properties, the data is a
      * file list or text, and the drop action includes copy.
      */
     private boolean isDragOk(DropTargetDragEvent dtde) {
          if(!SCEditorProperties.getDragAndDropEditing()) {
               //if the property is disabled, then the drag is not ok.
               return(false);
          }
          if(dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
               if((dtde.getDropAction() & DnDConstants.ACTION_COPY) != 0) {
                    return(true);
               }
          }
          return(false);
     }

     /**
      * The drag is accepted with the action it arrived with, which isDragOk has checked includes
      * copy.
      */
     public void dragEnter(DropTargetDragEvent dtde) {
          if(!isDragOk(dtde)) {
               dtde.rejectDrag();
          } else {
               dtde.acceptDrag(dtde.getDropAction());
          }
     }

     public void dragExit(DropTargetEvent dte) {
     }

     public void dragESCEditorFrameImages(DropTargetEvent dte) {
     }

     public void dragOver(DropTargetDragEvent dtde) {
     }

     /**
      * Handles drops on the workspace and on each editor. A file list opens every file by
      * canonical path, and text replaces the current document's text, creating a new document in
      * SDI when none is open. Any failure is reported and the drop marked failed.
      */
     public void drop(DropTargetDropEvent dtde) {
          if(!SCEditorProperties.getDragAndDropEditing()) {
               //if the property is disabled, then the drag and drop is not ok.
               dtde.rejectDrop();
               return;
          }
          if(dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor) ||
             dtde.isDataFlavorSupported(DataFlavor.stringFlavor) ||
             ((dtde.getDropAction() & DnDConstants.ACTION_COPY) != 0)) {
               // The source must offer copy, the only action this target takes.
               if((dtde.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {
                    try {
                         dtde.acceptDrop(DnDConstants.ACTION_COPY);
                         if(dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                              Object transferData = dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                              if(!(transferData instanceof List)) {
                                   // Data of the wrong type is turned into an exception so the
                                   // shared catch reports it and fails the drop.
                                   throw(new NullPointerException());
                              }
                              List fileList = (List)transferData;
                              int fileCount = fileList.size();
                              for(int index = 0; index < fileCount; index++) {
                                   // Each file goes through openFile, so in SDI each replaces the
                                   // one before and only the last stays open.
                                   openFile(((File)fileList.get(index)).getCanonicalPath());
                              }
                         } else if(dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                              Object transferData = dtde.getTransferable().getTransferData(DataFlavor.stringFlavor);
                              if(!(transferData instanceof String)) {
                                   throw(new NullPointerException());
                              }
                              // The dropped text replaces the whole document rather than being
                              // inserted at the drop point.
                              setText((String)transferData);
                         } else {
                              dtde.dropComplete(false);
                              return;
                         }
                    } catch(Throwable t) {
                         ExceptionHandler.handleException(t);
                         dtde.dropComplete(false);
                         return;
                    }
                    dtde.dropComplete(true);
                    return;
               } else {
                    dtde.rejectDrop();
               }
          } else {
               dtde.rejectDrop();
          }
     }

     public void dropActionChanged(DropTargetDragEvent dtde) {
     }

     /**
      * Builds a dialog by class name through a constructor that takes a Frame, with this frame as
      * owner. On any failure the error is reported and null is returned.
      */
     private JDialog loadDialog(String dialogName) {
          JDialog dialog = null;
          try {
               Class cls = Class.forName(dialogName);
               Constructor constructor = cls.getDeclaredConstructor(new Class[] {Frame.class});
               dialog = (JDialog) constructor.newInstance(new Object[] {this});
          } catch (Exception e) {
               ExceptionHandler.handleException(e);
          }
          return dialog;
     }

     /**
      * Built on first use and reused afterwards.
      */
     public void aboutActionPerformed() {
          if (_defaultAboutDialog == null) {
               _defaultAboutDialog = loadDialog("com.sybase.central.editor.AboutDialog");
          }
          UIUtils.ensureWindowIsVisible(_defaultAboutDialog);
          _defaultAboutDialog.setVisible(true);
     }

     /**
      * Replaces the current document's text. In SDI with nothing open, an untitled document is
      * created first.
      */
     public void setText(String text) {
          if (_sdi) {
               if (_fileHolder == null) {
                    if (createNewFile(null, null)) {
                         _readOnlyLabel.setEnabled(false);
                    }
               }
               _fileHolder.setText(text);
          } else {
               // In MDI a window must be selected before this is called.
               getSelectedHolder().setText(text);
          }
     }

     public void setText(String text, Parser parser) {
          if (_sdi) {
               if (_fileHolder == null) {
                    if (createNewFile(null, parser)) {
                         _readOnlyLabel.setEnabled(false);
                    }
               }
               _fileHolder.setText(text, parser);
          } else {
               getSelectedHolder().setText(text, parser);
          }
     }

     /**
      * Returns null when no document is open.
      */
     public String getText() {
          if (_sdi) {
               if (_fileHolder != null) {
                    return _fileHolder.getText();
               }
          } else {
               if (getSelectedHolder() != null) {
                    return getSelectedHolder().getText();
               }
          }
          return null;
     }

     /**
      * Returns the current document's editor, or null when there is none; the indent and comment
      * commands rely on that null.
      */
     public Editor getEditor() {
          if (_sdi) {
               if (_fileHolder != null) {
                    return _fileHolder.getEditor();
               }
          } else {
               if (getSelectedHolder() != null) {
                    return getSelectedHolder().getEditor();
               }
          }
          return null;
     }

     /**
      * In MDI a window must be selected; in SDI the call does nothing without a document.
      */
     public void setChanged(boolean changed) {
          if (_sdi) {
               if (_fileHolder != null) {
                    _fileHolder.setChanged(changed);
               }
          } else {
               getSelectedHolder().setChanged(changed);
          }
     }

     /**
      * false when no document is open.
      */
     public boolean isChanged() {
          if (_sdi) {
               if (_fileHolder != null) {
                    return _fileHolder.isChanged();
               }
          } else {
               if (getSelectedHolder() != null) {
                    return getSelectedHolder().isChanged();
               }
          }
          return false;
     }

     public JMenuBar getJMenuBar() {
          return _menuBar;
     }

     public void setTitle(String title) {
          setTitle(title, true);
     }

     protected void setTitle(String title, boolean rememberTitle) {
          // The window title always changes. _title changes only when rememberTitle is true, so callers
          // can show a temporary title.
          super.setTitle(title);
          if (rememberTitle) {
               _title = title;
          }
     }

     public JToolBar getToolBar() {
          return _toolBar;
     }

     /**
      * Updates the Action name and menu label while keeping the toolbar button icon-only. An empty
      * title does not remove the item here; that happens only at the next buildFileMenu.
      */
     public void setSaveTitle(String title) {
          _saveTitle = title;
          _saveAction.putValue(Action.NAME, _saveTitle);
          _saveButton.setText("");
          _saveMenuItem.setText(_saveTitle);
     }

     public String getSaveTitle() {
          return _saveTitle;
     }

     /**
      * A zero mnemonic leaves the current mnemonics in place rather than clearing them.
      */
     public void setSaveMnemonic(char mnemonic) {
          _saveMnemonic = mnemonic;
          if (_saveMnemonic != (char) 0) {
               _saveButton.setMnemonic(_saveMnemonic);
               _saveMenuItem.setMnemonic(_saveMnemonic);
          }
     }

     public char getSaveMnemonic() {
          return _saveMnemonic;
     }

     /**
      * A null icon falls back to the blank one, so the button and item always carry an icon.
      */
     public void setSaveIcon(ImageIcon icon) {
          if (icon == null) {
               icon = SCEditorImageLoader.getImageIcon("blank", 1004);
          }
          _saveIcon = icon;
          _saveButton.setIcon(_saveIcon);
          _saveMenuItem.setIcon(_saveIcon);
     }

     public ImageIcon getSaveIcon() {
          return _saveIcon;
     }

     /**
      * The tooltip getter and setter map to the long description, not the short one shown as the
      * button's tooltip.
      */
     public void setSaveToolTip(String toolTip) {
          setSaveLongDescription(toolTip);
     }

     public String getSaveToolTip() {
          return getSaveLongDescription();
     }

     public void setSaveShortDescription(String description) {
          _saveShortDescription = description;
          _saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
          _saveButton.setToolTipText(_saveShortDescription);
     }

     public String getSaveShortDescription() {
          return _saveShortDescription;
     }

     public void setSaveLongDescription(String description) {
          _saveLongDescription = description;
          _saveAction.putValue(Action.LONG_DESCRIPTION, description);
     }

     public String getSaveLongDescription() {
          return _saveLongDescription;
     }

     /**
      * Only stored; the new key reaches the menu at the next buildFileMenu, while setSave applies
      * it at once.
      */
     public void setSaveAccelerator(KeyStroke accelerator) {
          _saveAccelerator = accelerator;
     }

     public KeyStroke getSaveAccelerator() {
          return _saveAccelerator;
     }

     /**
      * In this form the title is also used as the short description, the button's tooltip, and the
      * text passed as shortDescription becomes the long description; no accelerator is set.
      */
     public void setSave(String title, char mnemonic, ImageIcon icon, String shortDescription) {
          setSave(title, mnemonic, icon, title, shortDescription, null);
     }

     /**
      * Same mapping as the four-argument form, with an accelerator.
      */
     public void setSave(String title, char mnemonic, ImageIcon icon, String shortDescription, KeyStroke accelerator) {
          setSave(title, mnemonic, icon, title, shortDescription, accelerator);
     }

     /**
      * Both descriptions are passed through as given, and the accelerator is cleared.
      */
     public void setSave(String title, char mnemonic, ImageIcon icon, String shortDescription, String longDescription) {
          setSave(title, mnemonic, icon, shortDescription, longDescription, null);
     }

     /**
      * Sets every Save property at once and pushes them to the Action, the toolbar button and the
      * menu item. A null icon becomes the blank icon, a zero mnemonic leaves the existing
      * mnemonics alone, and a null accelerator removes the menu shortcut.
      */
     public void setSave(String title, char mnemonic, ImageIcon icon, String shortDescription, String longDescription, KeyStroke accelerator) {
          if (icon == null) {
               icon = SCEditorImageLoader.getImageIcon("blank", 1004);
          }
          _saveTitle = title;
          _saveMnemonic = mnemonic;
          _saveIcon = icon;
          _saveShortDescription = shortDescription;
          _saveLongDescription = longDescription;
          _saveAccelerator = accelerator;
          _saveAction.putValue(Action.NAME, _saveTitle);
          _saveAction.putValue(Action.SMALL_ICON, _saveIcon);
          _saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
          _saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);
          _saveButton.setText("");
          if (_saveMnemonic != (char) 0) {
               _saveButton.setMnemonic(_saveMnemonic);
          }
          _saveButton.setIcon(_saveIcon);
          _saveButton.setToolTipText(_saveShortDescription);
          _saveMenuItem.setText(_saveTitle);
          if (_saveMnemonic != (char) 0) {
               _saveMenuItem.setMnemonic(_saveMnemonic);
          }
          _saveMenuItem.setIcon(_saveIcon);
          _saveMenuItem.setAccelerator(_saveAccelerator);
     }

     /**
      * Mirror of setSaveTitle for Exit: the Action name and menu label change and the button stays
      * without text.
      */
     public void setExitTitle(String title) {
          _exitTitle = title;
          _exitAction.putValue(Action.NAME, _exitTitle);
          _exitButton.setText("");
          _exitMenuItem.setText(_exitTitle);
     }

     public String getExitTitle() {
          return _exitTitle;
     }

     /**
      * A zero mnemonic leaves the current Exit mnemonics in place.
      */
     public void setExitMnemonic(char mnemonic) {
          _exitMnemonic = mnemonic;
          if (_exitMnemonic != (char) 0) {
               _exitButton.setMnemonic(_exitMnemonic);
               _exitMenuItem.setMnemonic(_exitMnemonic);
          }
     }

     public char getExitMnemonic() {
          return _exitMnemonic;
     }

     /**
      * A null icon falls back to the blank one, as for Save.
      */
     public void setExitIcon(ImageIcon icon) {
          if (icon == null) {
               icon = SCEditorImageLoader.getImageIcon("blank", 1004);
          }
          _exitIcon = icon;
          _exitButton.setIcon(_exitIcon);
          _exitMenuItem.setIcon(_exitIcon);
     }

     public ImageIcon getExitIcon() {
          return _exitIcon;
     }

     /**
      * As for Save, the Exit tooltip is stored as the long description.
      */
     public void setExitToolTip(String toolTip) {
          setExitLongDescription(toolTip);
     }

     public String getExitToolTip() {
          return _exitLongDescription;
     }

     public void setExitShortDescription(String description) {
          _exitShortDescription = description;
          _exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
          _exitButton.setToolTipText(_exitShortDescription);
     }

     public String getExitShortDescription() {
          return _exitShortDescription;
     }

     public void setExitLongDescription(String description) {
          _exitLongDescription = description;
          _exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);
     }

     public String getExitLongDescription() {
          return _exitLongDescription;
     }

     /**
      * Only stored; it reaches the menu at the next buildFileMenu or setExit call.
      */
     public void setExitAccelerator(KeyStroke accelerator) {
          _exitAccelerator = accelerator;
     }

     public KeyStroke getExitAccelerator() {
          return _exitAccelerator;
     }

     /**
      * The title doubles as the short description and shortDescription becomes the long one, as in
      * the four-argument setSave.
      */
     public void setExit(String title, char mnemonic, ImageIcon icon, String shortDescription) {
          setExit(title, mnemonic, icon, title, shortDescription, null);
     }

     /**
      * Same mapping with an accelerator.
      */
     public void setExit(String title, char mnemonic, ImageIcon icon, String shortDescription, KeyStroke accelerator) {
          setExit(title, mnemonic, icon, title, shortDescription, accelerator);
     }

     /**
      * Both descriptions are passed through as given, and the accelerator is cleared.
      */
     public void setExit(String title, char mnemonic, ImageIcon icon, String shortDescription, String longDescription) {
          setExit(title, mnemonic, icon, shortDescription, longDescription, null);
     }

     /**
      * Sets every Exit property at once with the same null icon, zero mnemonic and null
      * accelerator rules as setSave.
      */
     public void setExit(String title, char mnemonic, ImageIcon icon, String shortDescription, String longDescription, KeyStroke accelerator) {
          if (icon == null) {
               icon = SCEditorImageLoader.getImageIcon("blank", 1004);
          }
          _exitTitle = title;
          _exitMnemonic = mnemonic;
          _exitIcon = icon;
          _exitShortDescription = shortDescription;
          _exitLongDescription = longDescription;
          _exitAccelerator = accelerator;
          _exitAction.putValue(Action.NAME, _exitTitle);
          _exitAction.putValue(Action.SMALL_ICON, _exitIcon);
          _exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
          _exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);
          _exitButton.setText("");
          if (_exitMnemonic != (char) 0) {
               _exitButton.setMnemonic(_exitMnemonic);
          }
          _exitButton.setIcon(_exitIcon);
          _exitButton.setToolTipText(_exitShortDescription);
          _exitMenuItem.setText(_exitTitle);
          if (_exitMnemonic != (char) 0) {
               _exitMenuItem.setMnemonic(_exitMnemonic);
          }
          _exitMenuItem.setIcon(_exitIcon);
          _exitMenuItem.setAccelerator(_exitAccelerator);
     }

     /**
      * Listeners hear save requests through fireSave and the final close through fireEditorClosed.
      */
     public void addEditorListener(EditorListener listener) {
          _listenerList.add(EditorListener.class, listener);
     }

     public void removeEditorListener(EditorListener listener) {
          _listenerList.remove(EditorListener.class, listener);
     }

     /**
      * Reached from the Save action and from Yes in the close prompt. The frame writes nothing
      * itself; listeners do, for example by calling saveFile as main's listener does, and
      * vetoableChange then checks the changed flag.
      */
     public void fireSave() {
          Object[] listenerList = _listenerList.getListenerList();
          // Process the listeners last to first, notifying the most-recently added one first.
          for (int i = listenerList.length - 2; i >= 0; i -= 2) {
               // The list holds class/listener pairs, so i steps by 2 from the last pair: with
               // three listeners it has six slots and i runs 4, 2, 0.
               if (listenerList[i] == EditorListener.class) {
                    if (listenerList[i + 1] == null) {
                         // we shouldn't have NULL listeners
                         throw new Error(getText() + " has a NULL Listener!! " + i);
                    } else {
                         // Lazily create the event object:
                         if (_editorEvent == null) {
                              _editorEvent = new EditorEvent(this);
                         }
                         // One event object is reused for every listener and every call.
                         _editorEvent.setEditor(this);
                         ((EditorListener) listenerList[i + 1]).editorSaveRequested(_editorEvent);
                    }
               }
          }
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.getEditor().requestFocusInWindow();
          }
     }

     // Notify all listeners that have registered interest for this event type.
     protected void fireEditorClosed() {
          // Called from exitActionPerformed after the frame is hidden and before destroy, using
          // the same pair walk and shared event as fireSave.
          Object[] listenerList = _listenerList.getListenerList();
          // Process the listeners last to first, notifying the most-recently added one first.
          for (int i = listenerList.length - 2; i >= 0; i -= 2) {
               if (listenerList[i] == EditorListener.class) {
                    if (listenerList[i + 1] == null) {
                         // we shouldn't have NULL listeners
                         throw new Error(getText() + " has a NULL Listener!! " + i);
                    } else {
                         // Lazily create the event object:
                         if (_editorEvent == null) {
                              _editorEvent = new EditorEvent(this);
                         }
                         _editorEvent.setEditor(this);
                         ((EditorListener) listenerList[i + 1]).editorClosed(_editorEvent);
                    }
               }
          }
     }

     /**
      * Applies the flag to the current document and updates the frame-wide controls. In MDI a
      * window must be selected.
      */
     public void setEditable(boolean editable) {
          if (_sdi) {
               if (_fileHolder != null) {
                    _fileHolder.setEditable(editable);
               }
          } else {
               getSelectedHolder().setEditable(editable);
          }
          // The READ ONLY label lights when the document is not editable, and cut, paste and
          // delete follow the flag; copy and undo are left as they were.
          _readOnlyLabel.setEnabled(!editable);
          _cutAction.setEnabled(editable);
          _pasteAction.setEnabled(editable);
          _deleteAction.setEnabled(editable);
     }

     /**
      * true when no document is open.
      */
     public boolean isEditable() {
          if (_sdi) {
               if (_fileHolder != null) {
                    return _fileHolder.isEditable();
               }
          } else {
               if (getSelectedHolder() != null) {
                    return getSelectedHolder().isEditable();
               }
          }
          return true;
     }

     /**
      * An empty string, not null, when no document is open.
      */
     public String getFileName() {
          String fileName = "";
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               fileName = holder.getFileName();
          }
          return fileName;
     }

     public void setFileName(String fileName) {
          FileHolder holder = null;
          if (_sdi) {
               holder = _fileHolder;
          } else {
               holder = getSelectedHolder();
          }
          if (holder != null) {
               holder.setFileName(fileName);
          }
     }

     public void componentMoved(ComponentEvent e) {
     }

     public void componentShown(ComponentEvent e) {
     }

     public void componentHidden(ComponentEvent e) {
     }

     /**
      * Outside create(), stores the new size, raised to the 450 by 180 minimum, and reapplies it
      * through setBounds, which takes the frame back up when it was shrunk below the minimum. In
      * MDI the divider is moved so the results pane keeps its remembered height.
      */
     public void componentResized(ComponentEvent e) {
          if (!_formCreationInProgress) {
               int width = getWidth();
               int height = getHeight();
               // Each dimension is clamped on its own: 300 by 400 is stored as 450 by 400.
               if (width < _minimumSize.width) {
                    width = _minimumSize.width;
               }
               if (height < _minimumSize.height) {
                    height = _minimumSize.height;
               }
               SCEditorProperties.setFrameWidth(width);
               SCEditorProperties.setFrameHeight(height);
               SCEditorProperties.store();
               if (!_sdi) {
                    //we need to ignore the property change event that will be generated
                    //from the setDividerLocation call below since it will mess up
                    //calculating bottom pane height.
                    if (_bottomPaneHeight == 0) {
                         // The first resize with no height recorded yet takes the bottom pane's
                         // current height.
                         _bottomPaneHeight = _splitPane.getBottomComponent().getHeight();
                    }
                    _ignoreSplitPanePropertyChange = true;
                    // A split pane 600 high with a 150-pixel bottom and a 5-pixel divider puts the
                    // divider at 600 - 150 - 5 = 445.
                    _splitPane.setDividerLocation(_splitPane.getHeight() - _bottomPaneHeight - _splitPane.getDividerSize());
               }
               // The stored, clamped size is applied at the current position.
               setBounds(getX(),
                         getY(),
                         SCEditorProperties.getFrameWidth(),
                         SCEditorProperties.getFrameHeight());
          }
    }

     /**
      * A click on a menu item clears the status text. A double-click on a result line opens the
      * file it names at the line and column it gives.
      */
     public void mouseClicked(MouseEvent event) {
          Component component = event.getComponent();
          if (component instanceof JMenuItem) {
               _statusText.setText("");
          } else if (component instanceof JList) {
               if (event.getClickCount() > 1) {
                    //the selected text might not be in the expected
                    //"file(line,column)" format, so any exception is ignored
                    try {
                         //open the file and go to the specified line and column
                         JList list = (JList) component;
                         Object selectedItem;
                         if ((selectedItem = list.getSelectedValue()) != null) {
                              String selection = selectedItem.toString();
                              int leftParenIndex = selection.indexOf('(');
                              String fileName = selection.substring(0,leftParenIndex);
                              openFile(fileName);
                              int line = 1;
                              int column = 1;
                              selection = selection.substring(leftParenIndex + 1);
                              selection = selection.substring(0,selection.indexOf(')'));
                              int commaIndex;
                              if ((commaIndex = selection.indexOf(',')) > -1) {
                                   String columnText = selection.substring(commaIndex + 1);
                                   selection = selection.substring(0,commaIndex);
                                   try {
                                        column = Integer.parseInt(columnText);
                                   } catch (Exception exception) {
                                        //we expected this might not be a number
                                   }
                              }
                              try {
                                   // A line or column that does not parse as a number stays 1.
                                   line = Integer.parseInt(selection);
                              } catch (Exception exception) {
                                   //we expected this might not be a number
                              }
                              // In MDI openFile has just selected the file's window, so the
                              // selected holder is the one for this file.
                              FileHolder holder = null;
                              if (_sdi) {
                                   holder = _fileHolder;
                              } else {
                                   holder = getSelectedHolder();
                              }
                              if (holder != null) {
                                   holder.getEditor().getCaret().setVisible(true);
                                   holder.getEditor().requestFocusInWindow();
                                   holder.goTo(line,column);
                              }
                         }
                    } catch (Exception exception) {
                         //do nothing -- see comment above
                    }
               }
          }
     }

     /**
      * Hovering a menu item shows its tooltip in the status bar, or, when that is empty, the
      * Action's long description.
      */
     public void mouseEntered(MouseEvent event) {
          Component component = event.getComponent();
          if (component instanceof JMenuItem) {
               JMenuItem menuItem = (JMenuItem) component;
               String longDesc = menuItem.getToolTipText();
               if (longDesc == null || longDesc.length() == 0) {
                    Action action = menuItem.getAction();
                    if (action != null) {
                         Object actionObject = action.getValue(Action.LONG_DESCRIPTION);
                         if (actionObject != null) {
                              longDesc = actionObject.toString();
                         }
                    }
               }
               _statusText.setText(longDesc);
          }
     }

     public void mouseExited(MouseEvent event) {
          Component component = event.getComponent();
          if (component instanceof JMenuItem) {
               _statusText.setText("");
          }
     }

     public void mousePressed(MouseEvent event) {
          Component component = event.getComponent();
          if (component instanceof JMenuItem) {
               _statusText.setText("");
          }
     }

     /**
      * _statusText may already be null when a release arrives after destroy.
      */
     public void mouseReleased(MouseEvent event) {
          Component component = event.getComponent();
          if (component instanceof JMenuItem) {
               if (_statusText != null) {
                    _statusText.setText("");
               }
          }
     }

     public JMenu getHelpMenu() {
          return _helpMenu;
     }

     /**
      * Replaces the Help menu create would build, and null hides the Help menu. Only create puts
      * the menu on the bar, so this takes effect on a frame not yet created.
      */
     public void setHelpMenu(JMenu helpMenu) {
          _helpMenu = (SybMenu) helpMenu;
          _showHelpMenu = _helpMenu != null;
     }

     /**
      * true when no open document has unsaved changes, including when nothing is open.
      */
     public boolean isOkToClose() {
          if (_sdi) {
               if (_fileHolder != null) {
                    return !_fileHolder.isChanged();
               }
          } else {
               Component[] componentList = _fileList.toArray(new Component[0]);
               boolean changed = false;
               for (int i = 0; i < componentList.length; i++) {
                    if (componentList[i] instanceof JInternalFrame) {
                         // Every window in _fileList has a holder in _windowTable, so the lookup
                         // does not return null here.
                         changed = changed || _windowTable.get(componentList[i]).isChanged();
                    }
               }
               return !changed;
          }
          return true;
     }

     /**
      * Adds a caller's action to the Tools menu after a separator, and to the toolbar when it has
      * its own icon.
      */
     public void addAction(Action action, KeyStroke accelerator) {
          addAction(action, accelerator, _toolsMenu, true);
     }

     /**
      * Only the first action gets a separator, so the group stays together; accelerators must be
      * at least as long as actions.
      */
     public void addAction(Action[] actions, KeyStroke[] accelerators) {
          boolean separator = true;
          int actionCount = actions.length;
          for (int i = 0; i < actionCount; i++) {
               addAction(actions[i], accelerators[i], _toolsMenu, separator);
               separator = false;
          }
     }

     public void addHelpAction(Action action, KeyStroke accelerator) {
          addHelpAction(action, accelerator, false);
     }

     /**
      * Adds to the Help menu, creating it at the end of the menu bar when there is none. With
      * removeCurrentHelpActions the existing items are cleared first and no separator is added;
      * otherwise a separator precedes the action.
      */
     public void addHelpAction(Action action, KeyStroke accelerator, boolean removeCurrentHelpActions) {
          if (_helpMenu == null) {
               _helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
               _menuBar.add(_helpMenu);
          } else if (removeCurrentHelpActions) {
               _helpMenu.removeAll();
          }
          addAction(action, accelerator, _helpMenu, !removeCurrentHelpActions);
     }

     public void addHelpAction(Action[] actions, KeyStroke[] accelerators) {
          addHelpAction(actions, accelerators, false);
     }

     /**
      * The separator goes before the first action only when appending to existing items; a newly
      * created or cleared menu starts without one.
      */
     public void addHelpAction(Action[] actions, KeyStroke[] accelerators, boolean removeCurrentHelpActions) {
          boolean separator = true;
          if (_helpMenu == null) {
               _helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
               _menuBar.add(_helpMenu);
               separator = false;
          } else if (removeCurrentHelpActions) {
               _helpMenu.removeAll();
               separator = false;
          }
          int actionCount = actions.length;
          for (int i = 0; i < actionCount; i++) {
               addAction(actions[i], accelerators[i], _helpMenu, separator);
               separator = false;
          }
     }

     /**
      * An action without its own icon gets the blank icon for its menu item but no toolbar button,
      * because the check below uses the icon read before the blank one was set. An action with an
      * icon gets a button, preceded by a toolbar separator when the menu got one.
      */
     private void addAction(Action action, KeyStroke accelerator, SybMenu menu, boolean separator) {
          Icon icon = (Icon) action.getValue(Action.SMALL_ICON);
          if (icon == null) {
               action.putValue(Action.SMALL_ICON, SCEditorImageLoader.getImageIcon("blank", 1004));
          }
          if (separator) {
               menu.addSeparator();
          }
          addMenuItem(menu, action, accelerator);
          if (icon != null) {
               if (separator) {
                    _toolBar.addSeparator();
               }
               addToolbarButton(action);
               // The toolbar's look is refreshed so the button added after create shows up.
               _toolBar.updateUI();
          }
     }

     /**
      * Disables Print while a job runs and starts a one-second animation in the status bar beside
      * the page number printingPage sets. The timer is made on the first job and reused
      * afterwards.
      */
     public void printingStarted() {
          _printAction.setEnabled(false);
          _printAnimationFrame = 0;
          if (_printAnimationTimer == null) {
               _printAnimationTimer = new Timer(1000, new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                             // The frame counter rises before use and picks icon
                                             // frame % 3, so ticks 1, 2, 3, 4 show icons 1, 2, 0,
                                             // 1.
                                             _printAnimationFrame++;
                                             _printStatus.setIcon(_printAnimationArray[_printAnimationFrame % _printAnimationArray.length]);
                                        }
                                   } );
               // An initial delay of 0 makes the first tick fire immediately; coalescing merges
               // ticks that pile up.
               _printAnimationTimer.setInitialDelay(0);
               _printAnimationTimer.setRepeats(true);
               _printAnimationTimer.setCoalesce(true);
          }
          _printAnimationTimer.start();
          _printStatus.setText("");
          _printStatus.setVisible(true);
     }

     /**
      * Requires printingStarted to have run first, since the timer is created there.
      */
     public void printingStopped() {
          _printStatus.setVisible(false);
          _printAction.setEnabled(true);
          _printAnimationTimer.stop();
     }

     /**
      * The page number is the label's text, shown beside the animated icon.
      */
     public void printingPage(int page) {
          _printStatus.setText(String.valueOf(page));
     }

     public void printerException(PrinterException printerException) {
     }

     /**
      * Starting folder of both choosers; each accepted choice moves it to that file's folder.
      */
     public void setCurrentDirectory(File currentDirectory) {
          _currentDirectory = currentDirectory;
     }

     public File getCurrentDirectory() {
          return _currentDirectory;
     }

     /**
      * Handed to the save chooser when not null.
      */
     public void setDefaultExtension(String defaultExtension) {
          _defaultExtension = defaultExtension;
     }

     public String getDefaultExtension() {
          return _defaultExtension;
     }

     /**
      * The four pages are created anew on each call.
      */
     public CustomizationPage[] getCustomizationPages() {
          return new CustomizationPage[] {new EditorCustomizationPage(),
                                          new TabsCustomizationPage(),
                                          new FormatCustomizationPage(),
                                          new PrintCustomizationPage()};
     }

     public Icon getCustomizationGroupIcon() {
          return SCEditor.EDITOR_ICON;
     }

     public String getCustomizationGroupTitle() {
          return ResourceManager.getI18NMessage("customizationGroupTitle");
     }

     /**
      * Stores the edited properties, then pushes them into every open editor.
      */
     public void acceptChanges() {
          SCEditorProperties.store();
          applyChanges();
     }

     /**
      * The stored settings come back even when no window is open, so that a later store does not
      * write the cancelled ones.
      */
     public void rejectChanges() {
          SCEditorProperties.reset();
          applyChanges();
     }

     /** Every open document takes the settings: the one of SDI, or each window of MDI. */
     private void applyChanges() {
          // _fileHolder is set only in SDI and _windowTable filled only in MDI, so one of the two
          // reaches the documents.
          if (_fileHolder != null) {
               _fileHolder.getEditor().acceptChanges();
          }
          for (FileHolder holder : _windowTable.values()) {
               holder.getEditor().acceptChanges();
          }
     }

     /**
      * No host is kept: the getter returns null and the setter ignores its argument.
      */
     public CustomizerHost getCustomizerHost() {
          return null;
     }

     public void setCustomizerHost(CustomizerHost customizerHost) {
     }

     /**
      * Runs the editor as a program: SDI unless the SDI system property says MDI, with the files
      * named on the command line open (in SDI the first one only, as it holds one document). Save
      * requests save the current file, and closing the frame ends the program.
      */
     public static void main(String[] args) {
          SwingUtilities.invokeLater(() -> {
               final SCEditorFrame frame = new SCEditorFrame(System.getProperty("SDI", "SDI").equals("SDI"), true);
               frame.create();
               for (String arg : args) {
                    try {
                         // Canonical paths match the keys the choosers and drop() use for open
                         // documents.
                         frame.openFile(new File(arg).getCanonicalPath());
                    } catch (IOException exception) {
                         ExceptionHandler.handleException(exception);
                    }
                    // The SDI frame holds one document, so later arguments would only replace it.
                    if (frame._sdi) {
                         break;
                    }
               }
               frame.addEditorListener(new EditorListener() {
                    public void editorSaveRequested(EditorEvent event) {
                         frame.saveFile();
                    }

                    public void editorClosed(EditorEvent event) {
                         System.exit(0);
                    }
               });
          });
     }

     /**
      * Stores the help location in SCEditor's static fields, which helpActionPerformed reads.
      */
     public static void setHelpFolder(String folder,String helpVolume,String indexLabel) {
          SCEditor.setHelpFolder(folder,helpVolume,indexLabel);
     }

     /**
      * Only an OutOfMemoryError gets handling: the editor's text is cleared to release memory and
      * an error dialog is shown. Other failures are ignored here.
      */
     public void loadFailed(Throwable throwable, Editor editor) {
          if (throwable instanceof OutOfMemoryError) {
               System.gc();
               editor.setText("");
               SybOptionPane.showOptionDialog(this,
                              ResourceManager.getI18NMessage("OUT_OF_MEMORY_ON_LOAD"),
                              ResourceManager.getI18NMessage("OUT_OF_MEMORY_TITLE"),
                              JOptionPane.YES_OPTION, JOptionPane.ERROR_MESSAGE,
                              null, _okOptions, _okOptions[0]);
          }
     }

     protected JMenuBar _menuBar;

     /**
      * Last title set with rememberTitle true.
      */
     protected String _title;

     /**
      * Kept so the undo and redo items can be enabled and disabled after create.
      */
     protected SybMenuItem _undoMenuItem = null;

     protected SybMenuItem _redoMenuItem = null;

     protected JButton _undoButton = null;

     protected JButton _redoButton = null;

     /**
      * MDI desktop pane; null in SDI.
      */
     protected SCDesktopPane _editorPane;

     protected JList _findInFiles1List;

     protected JScrollPane _findInFiles1ScrollPane;

     protected JList _findInFiles2List;

     protected JScrollPane _findInFiles2ScrollPane;

     protected JList _resultsList;

     protected JScrollPane _resultsScrollPane;

     protected JTabbedPane _viewPane;

     protected JSplitPane _splitPane;

     /**
      * SDI document container; null in MDI.
      */
     protected JPanel _editorPanel;

     protected JProgressBar _progressBar;

     protected SybLabel _printStatus;

     /**
      * Created on the first print job and reused afterwards.
      */
     Timer _printAnimationTimer = null;

     /**
      * Icons the print timer cycles through, one per second.
      */
     ImageIcon[] _printAnimationArray = {SCEditorImageLoader.getImageIcon("printanimation1_", 1004),
                                         SCEditorImageLoader.getImageIcon("printanimation1_", 1004),
                                         SCEditorImageLoader.getImageIcon("printanimation2_", 1004)};

     /**
      * Ticks since the current print job began.
      */
     int _printAnimationFrame = 0;

     protected JPanel statusPanel;

     protected JPanel infoPanel;

     protected JPanel lineColumnPanel;

     protected JPanel readOnlyPanel;

     protected JLabel _lineLabel;

     protected JLabel _yLabel;

     protected JLabel _columnLabel;

     protected JLabel _xLabel;

     protected JLabel _readOnlyLabel;

     protected JLabel _statusText;

     /**
      * The _show* flags are read by buildFileMenu and buildToolbar; change them through the
      * setters so both are rebuilt.
      */
     protected boolean _showNewFileItem = true;

     protected boolean _showOpenFileItem = true;

     protected boolean _showCloseFileItem = true;

     protected boolean _showSaveFileItem = true;

     protected boolean _showSaveAsFileItem = true;

     protected boolean _showPrintFileItem = true;

     protected boolean _showExitFileItem = true;

     /**
      * Set just before componentResized moves the divider, so propertyChange skips that one change
      * rather than recording an interim height.
      */
     private boolean _ignoreSplitPanePropertyChange = false;

     /**
      * Height the results pane keeps across resizes; 0 until first recorded.
      */
     private int _bottomPaneHeight = 0;

     /**
      * Shared by all frames: raised in each constructor and lowered on a successful exit. The
      * cascade offset and the release of ResourceManager depend on it.
      */
     private static int _instanceCount = 0;

     protected JToolBar _toolBar;

     /**
      * The Save settings; a null or empty title keeps the Save item and button off at the next
      * rebuild.
      */
     protected String _saveTitle;

     protected char _saveMnemonic;

     protected ImageIcon _saveIcon;

     protected String _saveToolTip;

     /**
      * buildToolbar replaces the constructor's placeholder with the button actually shown.
      */
     protected JButton _saveButton;

     /**
      * buildFileMenu replaces the constructor's placeholder with the item actually shown.
      */
     protected JMenuItem _saveMenuItem;

     protected KeyStroke _saveAccelerator;

     protected String _saveShortDescription;

     protected String _saveLongDescription;

     protected String _exitTitle;

     protected char _exitMnemonic;

     protected ImageIcon _exitIcon;

     protected String _exitToolTip;

     protected JButton _exitButton;

     protected JMenuItem _exitMenuItem;

     protected KeyStroke _exitAccelerator;

     protected String _exitShortDescription;

     protected String _exitLongDescription;

     /**
      * Created on first notification and reused for every listener afterwards.
      */
     EditorEvent _editorEvent = null;

     String _defaultExtension = null;

     protected EventListenerList _listenerList;

     /**
      * Filters shared by the open and save choosers, in the order added.
      */
     protected List<FileFilter> _fileFilters;

     protected File _currentDirectory = null;

     protected SybMenu _fileMenu = null;

     protected SybMenu _editMenu = null;

     protected SybMenu _searchMenu = null;

     protected SybMenu _toolsMenu = null;

     protected SybMenu _windowMenu = null;

     protected SybMenu _helpMenu = null;

     /**
      * When false the Help menu is left off the bar; setHelpMenu(null) clears it.
      */
     protected boolean _showHelpMenu = true;

     protected SybMenu _fileListMenu;

     /**
      * Minimum frame size, used by getMinimumSize and componentResized.
      */
     final static Dimension _minimumSize = new Dimension(450,180);

     /**
      * Disabled placeholder shown in Recent Files before any entry exists.
      */
     JMenuItem emptyListItem;

     /**
      * Shared listener of every recent-file item; it opens the path stored as the item's action
      * command.
      */
     ActionListener _menuListener;

     Object[] _okOptions;

     /**
      * Chooses the layout at create time and, in many commands, whether _fileHolder or the
      * selected window is the current document.
      */
     boolean _sdi = false;

     boolean _standalone = false;

     /**
      * true only while create() runs, so componentResized stores nothing during setup.
      */
     boolean _formCreationInProgress = false;

     /**
      * Next number tried for an untitled TextN name.
      */
     int newFileCounter = 1;

     /**
      * Cleared whenever a new document is set up, so Find Next loads a fresh dialog.
      */
     JDialog _findReplaceDialog = null;

     JDialog _findInFilesDialog = null;

     CustomizeDialog _customizeDialog = null;

     JDialog _defaultAboutDialog = null;

     /**
      * Maximum number of recent files kept; their mnemonics run from '1' to '4'.
      */
     final static int RECENT_FILES = 4;

     /**
      * Recent file paths, most recent first.
      */
     List<String> _recentFiles;

     /**
      * MDI windows in opening order; a window leaves the list in propertyChange when it closes.
      */
     List<JInternalFrame> _fileList;

     /**
      * Base index for each window's item in the Window menu: the window at list index k sits at
      * this value plus k plus 1.
      */
     int windowMenuWindowOffset = 9;

     /**
      * Keyed by the name a document was opened under, or its new name after Save As.
      */
     Hashtable<String, FileHolder> _fileTable;

     /**
      * One entry per open internal window.
      */
     Hashtable<JInternalFrame, FileHolder> _windowTable;

     DropTarget dropTarget;

     /**
      * The single SDI document, set only on the SDI paths; null when no document is open.
      */
     FileHolder _fileHolder = null;

     Action _newAction;

     Action _openAction;

     Action _closeAction;

     Action _saveAction;

     Action _saveFileAsAction;

     Action _saveAllAction;

     Action _printAction;

     Action _exitAction;

     Action _undoAction;

     Action _redoAction;

     Action _cutAction;

     Action _copyAction;

     Action _pasteAction;

     Action _deleteAction;

     Action _selectAllAction;

     Action _goToLineAction;

     Action _indentLeftAction;

     Action _indentRightAction;

     Action _addRemoveDoubleDashCommentAction;

     Action _addRemoveDoubleSlashCommentAction;

     Action _findReplaceAction;

     Action _findNextAction;

     Action _findInFilesAction;

     Action _customizeAction;

     Action _closeWindowAction;

     Action _closeAllWindowsAction;

     Action _nextWindowAction;

     Action _previousWindowAction;

     Action _cascadeWindowsAction;

     Action _tileWindowsHorizontallyAction;

     Action _tileWindowsVerticallyAction;

     Action _windowsAction;

     Action _helpAction;

     Action _aboutAction;

     static ImageIcon EDITOR_ICON = SCEditorImageLoader.getImageIcon("editor16",1004);

     static ArrayList _customizerList = new ArrayList();
}
