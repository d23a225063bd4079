// Stand-in for the outside library interface com.sybase.customization.CustomizationPage, written for this project from its callers.
package com.sybase.customization;

import java.awt.Component;

/**
 * One page of settings, shown as a tab of a CustomizeDialog.
 */
public interface CustomizationPage {

    /** Fills the page's controls from the current settings. */
    void initialize();

    /** Returns whether the page's values may be accepted. */
    boolean validateChanges();

    /** The tab title. */
    String getTitle();

    /** Releases what the page holds; the page is not used after this. */
    void destroy();

    /** Shows the help for this page. */
    void showHelp();

    /** The component shown in the page's tab. */
    Component getComponent();
}
