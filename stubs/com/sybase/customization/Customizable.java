// Stand-in for the outside library interface com.sybase.customization.Customizable, written for this project from its callers.
package com.sybase.customization;

import javax.swing.Icon;

/**
 * Something whose settings are shown, as a group of pages, in a CustomizeDialog.
 */
public interface Customizable {

    CustomizationPage[] getCustomizationPages();

    Icon getCustomizationGroupIcon();

    String getCustomizationGroupTitle();

    /** Called when the user accepts the pages' changes. */
    void acceptChanges();

    /** Called when the user cancels the pages' changes. */
    void rejectChanges();

    CustomizerHost getCustomizerHost();

    void setCustomizerHost(CustomizerHost host);
}
