/*
 * Holds string constants for the editor's help: a help file name prefix and one page id for each
 * customization page, each id string equal to its own constant name.
 */
package com.sybase.central.editor;

interface SCEditorHelpConstants {

  public static final String SCEDITOR_HELP_FILE =
    "sqlanywhere_";

  // customization help ids
  public static final String HELP_SCEDITOR_EDITOR_CUSTOMIZATION =
    "HELP_SCEDITOR_EDITOR_CUSTOMIZATION";

  public static final String HELP_SCEDITOR_FORMAT_CUSTOMIZATION =
    "HELP_SCEDITOR_FORMAT_CUSTOMIZATION";

  public static final String HELP_SCEDITOR_PRINT_CUSTOMIZATION =
    "HELP_SCEDITOR_PRINT_CUSTOMIZATION";

  public static final String HELP_SCEDITOR_TAB_CUSTOMIZATION =
    "HELP_SCEDITOR_TAB_CUSTOMIZATION";
}
