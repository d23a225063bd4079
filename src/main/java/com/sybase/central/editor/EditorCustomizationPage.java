package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 *
 *  Customization page where changes in the editor can take place.
 */
class EditorCustomizationPage extends JPanel implements ItemListener, CustomizationPage
{
    EditorCustomizationPage()
    {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        // create the scroll bar check box
        _verticalScrollBar = new SybCheckBox();
        add(_verticalScrollBar);

        // create the scroll bar check box
        _horizontalScrollBar = new SybCheckBox();
        add(_horizontalScrollBar);

        // create the drag and drop check box
        _dragAndDrop = new SybCheckBox();
        add(_dragAndDrop);

        // The listeners are registered before initialize() sets the boxes, so setting the stored
        // values there also writes them straight back to SCEditorProperties.
        _verticalScrollBar.addItemListener(this);
        _verticalScrollBar.setText(ResourceManager.getI18NMessage("verticalScrollBar"));
        _verticalScrollBar.setToolTipText(ResourceManager.getI18NMessage("verticalScrollBarTip"));

        _horizontalScrollBar.addItemListener(this);
        _horizontalScrollBar.setText(ResourceManager.getI18NMessage("horizontalScrollBar"));
        _horizontalScrollBar.setToolTipText(ResourceManager.getI18NMessage("horizontalScrollBarTip"));

        _dragAndDrop.addItemListener(this);
        _dragAndDrop.setText(ResourceManager.getI18NMessage("dragAndDrop"));
        _dragAndDrop.setToolTipText(ResourceManager.getI18NMessage("dragAndDropTip"));

        // layout for the scroll bar check box
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = _insets3333;
        layout.setConstraints(_verticalScrollBar, c);

        // layout for the scroll bar check box
        c.gridy = 1;
        layout.setConstraints(_horizontalScrollBar, c);

        // layout for the drag and drop check box
        c.gridy = 2;
        // The last row takes all spare space, so the check boxes stay together at the top left.
        c.weightx = 1.0;
        c.weighty = 1.0;
        layout.setConstraints(_dragAndDrop, c);
    }

    /**
     *  Initialize the customization page for usage.
     */
    public void initialize()
    {
        _verticalScrollBar.setSelected(SCEditorProperties.getVerticalScrollBar());
        _horizontalScrollBar.setSelected(SCEditorProperties.getHorizontalScrollBar());
        _dragAndDrop.setSelected(SCEditorProperties.getDragAndDropEditing());
    }

    /**
     * This page should never be in an invalid state!
     */
    public boolean validateChanges()
    {
        return true;
    }

    /**
     *  @return	the user friendly name (I18N)
     */
    public String getTitle()
    {
        return ResourceManager.getI18NMessage("Editor");
    }

    /**
     *  Memory clean up. Removes this page as item listener from the check boxes.
     */
    public void destroy()
    {
        _verticalScrollBar.removeItemListener(this);
        _horizontalScrollBar.removeItemListener(this);
        _dragAndDrop.removeItemListener(this);
    }

// helper method for help support
//
    private HelpViewer getHelpViewer()
    {
        if (_helpViewer == null)
        {
            try
            {
                // The help viewer is static, so one instance is shared by every page. On failure
                // it stays null and is retried on the next request.
                _helpViewer = FactoryHelp.getHelpViewer(SCEditor._helpFolder, SCEditor._helpFile,
                    SCEditor._helpVersion);
            }
            catch (HelpNotFoundException e)
            {
            }
        }

        return _helpViewer;
    }

    /**
     * Turns the context-sensitive help page to HELP_SCEDITOR_EDITOR_CUSTOMIZATION.
     */
    public void showHelp()
    {
        // Help is silently unavailable when no viewer could be created.
        if (getHelpViewer() != null)
            getHelpViewer().turnPage(SCEditorHelpConstants.HELP_SCEDITOR_EDITOR_CUSTOMIZATION,
                SwingUtilities.windowForComponent(this));
    }

    /**
     * @return the actual CP Component
     */
    public Component getComponent()
    {
        return this;
    }

    // callbacks
    //
    /**
     * Stores the changed check box state in the editor properties.
     *
     * @param event
     *            The item event from a check box
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Each change is written to SCEditorProperties at once, not when the page is validated, so
        // validateChanges has nothing to check.
        Object source = event.getSource();

        if (source == _verticalScrollBar)
            SCEditorProperties.setVerticalScrollBar(_verticalScrollBar.isSelected());
        else if (source == _horizontalScrollBar)
            SCEditorProperties.setHorizontalScrollBar(_horizontalScrollBar.isSelected());
        else if (source == _dragAndDrop)
            SCEditorProperties.setDragAndDropEditing(_dragAndDrop.isSelected());
    }

    private static HelpViewer _helpViewer = null;

    SybCheckBox _verticalScrollBar;
    SybCheckBox _horizontalScrollBar;
    SybCheckBox _dragAndDrop;

    // constants
    //
    Insets _insets3333 = new Insets(3, 3, 3, 3);
}
