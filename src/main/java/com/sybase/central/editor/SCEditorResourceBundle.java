/*
 * Supplies the editor's English user-interface text as a ListResourceBundle. It is a fixed table
 * of key and value pairs covering menu labels, short and long action descriptions, dialog
 * captions, option-page labels, highlighting category names, print header and footer items, and
 * message-box text. Lookups go through the standard ResourceBundle methods, which read the table
 * once, index it by key, and return the value paired with an exact key match. Many entries map a
 * string to itself, so the key already reads as the English text.
 */
package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * Being public with the implicit no-argument constructor lets ResourceBundle.getBundle create it
 * by class name. A lookup for a key missing from this table and from every parent bundle ends in
 * MissingResourceException, and a null key raises NullPointerException.
 */
public class SCEditorResourceBundle extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to build its key map, which it does lazily on the first lookup
     * and then keeps, so later edits to the rows are not seen by that bundle. Each row must hold
     * exactly a String key at position 0 followed by its value at position 1.
     */
    public Object[][] getContents() {
        // Hands out the shared static array itself, so any caller of getContents reaches the same
        // rows the bundle was built from.
        return contents;
    }

    /**
     * Keys are matched exactly, including blanks and punctuation. "Page: " and " Column: " carry
     * leading or trailing spaces, and several keys end in "..." or ":". Values may differ from
     * their keys: most menu and field labels gain an '&' before one letter ("Exit" gives "E&xit").
     * The "OK" value is padded with two spaces on each side, and "FILE_MODIFIED_LONG" begins with
     * two line breaks. Two values hold a {0} argument slot. Keys ending in "_Mac" sit beside an
     * unsuffixed key with other wording, for example "Customize..." gives "&Options..." while
     * "Customize..._Mac" gives "Preferences...".
     */
    static final Object[][] contents = {
        {"Page: ","Page: "},
        {" Column: "," Column: "},
        {"Line: ","Line: "},
        {"READ ONLY","READ ONLY"},
	{"Find in Files 1","Find in Files 1"},
	{"Find in Files 2","Find in Files 2"},
	{"Results","Results"},

	{"File", "&File"},
        {"New...","&New..."},
	{"newTip", "New"},
        {"Create a new document","Create a new document"},
        {"Open...","&Open..."},
	{"openTip", "Open"},
        {"Open an existing document","Open an existing document"},
        {"Close","&Close"},
	{"closeTip", "Close"},
        {"Close document","Close document"},
        {"Save","&Save"},
	{"saveTip", "Save"},
	{"saveTitle", "Save"},
        {"Saves the document","Saves the document"},
        {"Save File As...","Save File &As..."},
	{"saveFileAsTip", "Save file as"},
	{"saveFileAsTitle", "Save As"},
        {"Saves the document with a new name","Saves the document with a new name"},
        {"Save All","Save A&ll"},
	{"saveAllTip", "Save all"},
        {"Save all documents","Save all documents"},
	{"Recent Files", "Recent Files"},
	{"Empty", "Empty"},
        {"Print...","&Print..."},
	{"printTip", "Print"},
        {"Print this document","Print this document"},
        {"Exit","E&xit"},
	{"exitTip", "Exit"},
        {"Quit this editor session","Quit this editor session"},

	{"Edit","&Edit"},
        {"Undo","&Undo"},
	{"undoTip", "Undo"},
        {"Undo last change","Undo last change"},
        {"Redo","&Redo"},
	{"redoTip", "Redo"},
        {"Redo last change","Redo last change"},
        {"Cut","Cu&t"},
	{"cutTip", "Cut"},
        {"Cut selected text","Cut selected text"},
        {"Copy","&Copy"},
	{"copyTip", "Copy"},
        {"Copy selected text to clipboard","Copy selected text to clipboard"},
        {"Paste","&Paste"},
	{"pasteTip", "Paste"},
        {"Paste clipboard contents to selected area","Paste clipboard contents to selected area"},
        {"Delete","&Delete"},
	{"deleteTip", "Delete"},
        {"Delete selected text","Delete selected text"},
        {"SelectAll","Select &All"},
	{"selectAllTip", "Select all"},
	{"Select the entire document", "Select the entire document"},
        {"GoToMenu","&Go To..."},
	{"goToMenuTip","Go to specified line"},
	{"Go to specified line", "Go to specified line"},
        {"Advanced", "Ad&vanced"},
	{"IndentLeftMenu","&Decrease Line Indent"},
	{"IndentLeftMenuTip","Shift the selected lines left"},
	{"IndentLeftMenuLongDesc","Shift the selected lines left"},
	{"IndentRightMenu","&Increase Line Indent"},
	{"IndentRightMenuTip","Shift the selected lines right"},
	{"IndentRightMenuLongDesc","Shift the selected lines right"},
	{"AddRemoveDoubleDashCommentMenu","Add/Remove Double &Hyphen Comments"},
	{"AddRemoveDoubleDashCommentMenuTip","Add or remove double hyphen comments"},
	{"AddRemoveDoubleDashCommentMenuLongDesc","Add or remove double hyphen comments"},
	{"AddRemoveDoubleSlashCommentMenu","Add/Remove Double &Slash Comments"},
	{"AddRemoveDoubleSlashCommentMenuTip","Add or remove double slash comments"},
	{"AddRemoveDoubleSlashCommentMenuLongDesc","Add or remove double slash comments"},

	{"Search", "&Search"},
        {"Find/Replace...","&Find/Replace..."},
	{"findReplaceTip","Find/replace"},
        {"Find/replace text in document","Find/replace text in document"},
        {"Find Next","Find Ne&xt"},
	{"findNextTip","Find next"},
        {"Finds next occurrence of specified text","Finds next occurrence of specified text"},
        {"Find In Files","Find &In Files"},
	{"findInFilesTip","Find in files"},
        {"Searches for text in files","Searches for text in files"},

        {"Tools", "&Tools"},
        {"Customize...","&Options..."},
	{"customizeTip", "Options"},
        {"Customize..._Mac","Preferences..."},
	{"customizeTip_Mac", "Preferences"},
	{"Customize the editors settings","Customize the editor's settings"},

        {"Window","&Window"},
        {"CloseWindow","Cl&ose"},
	{"closeWindowTip", "Close window"},
        {"Closes the window","Closes the window"},
        {"Close All","Close A&ll"},
	{"closeAllWindowsTip", "Close all"},
        {"Closes all open windows","Closes all open windows"},
        {"Next","Ne&xt"},
	{"nextWindowTip", "Next"},
        {"Activates the next window","Activates the next window"},
        {"Previous","Pre&vious"},
	{"previousWindowTip", "Previous"},
        {"Activates the previous window","Activates the previous window"},
        {"Cascade","&Cascade"},
	{"cascadeWindowsTip", "Cascade"},
	{"Arranges the windows as overlapping tiles", "Arranges the windows as overlapping tiles"},
	{"Tile Horizontally","Tile &Horizontally"},
	{"tileWindowsHorizontallyTip", "Tile horizontally"},
	{"Arranges the windows as horizontal, nonoverlapping tiles", "Arranges the windows as horizontal, nonoverlapping tiles"},
	{"Tile Vertically","Tile &Vertically"},
	{"tileWindowsVerticallyTip", "Tile vertically"},
	{"Arranges the windows as vertical, nonoverlapping tiles", "Arranges the windows as vertical, nonoverlapping tiles"},
        {"Windows","&Windows"},
	{"windowsTip", "Windows"},
	{"Manages the currently open windows", "Manages the currently open windows"},
	{"List windows", "List windows"},

	{"Help", "&Help"},
	{"About","&About"},
	{"aboutTip","About"},

	{"Open", "Open"},

	{"Find/Replace", "Find/Replace"},
	{"Find:", "F&ind:"},
	{"Replace:", "R&eplace:"},
	{"Search Direction", "Search Direction"},
	{"Up", "&Up"},
	{"UpTip", "Search backwards in the document from the current cursor position"},
	{"Down", "&Down"},
	{"DownTip", "Search forwards in the document from the current cursor position"},
	{"Match Case", "&Match Case"},
	{"matchCaseTip", "Find only text strings that exactly match the case of the search string"},
	{"Whole Word", "&Whole Word"},
	{"wholeWordTip", "Only find text that matches search string and is preceded and followed by a blank, punctuation, or the start or end of a line"},
	{"Look In Selection", "Look In &Selection"},
	{"lookInSelectionTip", "Limit search area to selected text"},
	{"Find", "&Find"},
	{"findTip", "Start the search"},
        {"findComponent", "The text to search for"},
	{"CancelFind", "Cancel"},
	{"cancelTip", "Cancel the current operation and close the dialog"},
	{"Replace", "&Replace"},
        {"replaceTip", "Replace the found text with the text in the replace field"},
	{"Replace All", "Replace &All"},
        {"replaceAllTip", "Replace all occurence of the search text with text in the replace field, without asking confirmation for each replace"},
        {"replaceComponent", "The text to replace"},

        {"The search text was not found.  Do you wish to continue searching from the beginning?", "The search text was not found.  Do you wish to continue searching from the beginning?"},
        {"The search text was not found.  Do you wish to continue searching from the end?", "The search text was not found.  Do you wish to continue searching from the end?"},
        {"Finished searching.", "Finished searching."},

        {"customizationGroupTitle", "Editor"},

	{"Editor","Editor"},

	{"verticalScrollBar", "&Vertical scroll bar"},
	{"verticalScrollBarTip", "Show the editor's vertical scroll bar"},
	{"horizontalScrollBar", "&Horizontal scroll bar"},
	{"horizontalScrollBarTip", "Show the editor's horizontal scroll bar"},
	{"dragAndDrop", "&Drag-and-drop text editing"},
	{"dragAndDropTip", "Enable drag-and-drop text editing"},

    	{"Tabs", "Tabs"},
	{"Tab size:", "&Tab size:"},
	{"TabSizeTip", "The number of space characters that represent a tab character"},
	{"Indent size:", "&Indent size:"},
	{"IndentSizeTip", "The column width between indent locations"},
	{"Insert spaces", "Ins&ert spaces"},
	{"InsertSpacesTip", "Converts tabs to spaces when indenting"},
	{"Keep tabs", "&Keep tabs"},
	{"KeepTabsTip", "Uses tab characters when indenting"},
	{"Auto indent", "Auto indent"},
	{"None", "&None"},
	{"NoneTip", "Do not indent source code automatically"},
	{"Default", "&Default"},
	{"DefaultTip", "Indents code using default tab and indent sizes"},
	{"Smart", "&Smart"},
	{"SmartTip", "Automatically indent lines, where appropriate"},
	{"Indent open brace", "Indent &opening brace"},
	{"IndentOpenBraceTip", "When selected, indent open braces by the indent size value"},
	{"Indent closing brace", "Indent &closing brace"},
	{"IndentClosingBraceTip", "When selected, indent closing braces by the indent size value"},
	{"TabSample", "Sample"},

        {"Format", "Format"},

        {"Text Highlighting", "Text Highlighting"},
	{"Text Selection", "Text Selection"},
	{"Text", "Text"},
	{"Keywords", "Keywords"},
	{"Comment", "Comment"},
        {"Formal comment", "Formal Comment"},
	{"Number", "Number"},
	{"String", "String"},
        {"Open String", "Open String"},
	{"Operators", "Operators"},
	{"Punctuation", "Punctuation"},
	{"Break Point Margin", "Break Point Margin"},
        {"HTML Element Name", "HTML Element Name"},
        {"HTML Attribute Name", "HTML Attribute Name"},
        {"HTML Attribute Value", "HTML Attribute Value"},
        {"HTML Comment", "HTML Comment"},
        {"HTML Tag Delimiter", "HTML Tag Delimiter"},
        {"HTML Operator", "HTML Operator"},

        {"Foreground", "&Foreground:"},
	{"Foreground Title", "Foreground"},
	{"Background", "&Background:"},
	{"Background Title", "Background"},
        {"Font", "F&ont:"},
	{"Style", "&Style:"},
	{"Plain", "Plain"},
	{"Italic", "Italic"},
	{"Bold", "Bold"},
	{"Italic+Bold", "Italic+Bold"},
        {"Font size", "Fo&nt size:"},
        {"Caret color", "&Caret color:"},
	{"Caret Color Title", "Caret color"},
	{"HighlightSample", "Sample"},
	{"Reset All", "&Reset All"},
	{"ResetAllTip", "Reset all values back to the default"},
	{"AaBbCcXxYyZz", "AaBbCcXxYyZz"},
	{"Sample text", "Sample text"},

	{"Print", "Print"},
        {"PrintHeader", "&Header:"},
        {"PrintFooter", "&Footer:"},
	{"PrintFontSize","Fo&nt size:"},
        {"PrintFilename", "File Name"},
        {"PrintFileDate", "File Date"},
        {"PrintFileTime", "File Time"},
        {"PrintPageNumber", "Page Number"},
        {"PrintPageCount", "Page Count"},
        {"PrintCurrentTime", "Current Time"},
        {"PrintCurrentDate", "Current Date"},
	{"PrintLeftAlign", "Left Align"},
	{"PrintCenter", "Center"},
	{"PrintRightAlign", "Right Align"},
	{"PrintHeaderTip","Click to display a list of items you can include in the header and a list of alignment options.  Select an item to insert it's corresponding code.  The default alignment is center."},
	{"PrintFooterTip","Click to display a list of items you can include in the footer and a list of alignment options.  Select an item to insert it's corresponding code.  The default alignment is center."},

        {"Custom", "Custom"},

	{"About Sybase Central Editor", "About Sybase Central Editor"},
	{"Sybase Central Editor", "Sybase Central Editor"},

	{"Go To", "Go To"},
	{"Go to line:", "Go to line:"},

        {"EnableBreakPoint", "&Enable Breakpoint"},
        {"DisableBreakPoint", "&Disable Breakpoint"},
        {"InsertBreakPoint", "&Insert Breakpoint"},
        {"RemoveBreakPoint", "&Remove Breakpoint"},
        {"EditBreakPoint", "Edit &Breakpoint"},

	{"Canceled by user", "Canceled by user"},

	{"Do you want to save changes to ", "Do you want to save changes to {0}?"},
	{"Error", "Error"},
	{"Failed to write to \"", "Failed to write to \""},
	{"Failed to open \"", "Failed to open \""},
	{"File Read Error", "File Read Error"},

        {"FILE_MODIFIED", "The file has been modified"},
        {"FILE_MODIFIED_LONG", "\n\nThis file has been modified outside of the editor.\nDo you want to reload it and lose the changes made in the editor?"},

        {"FILE_PRINTING_TITLE", "File still printing"},
        {"FILE_PRINTING", "Would you like to wait until the print job is complete?"},

	{"CUSTOMIZER_PROPERTY_ERROR", "Unable to write to the file:\n{0}\n\nProperty changes will not be saved."},
	{"CUSTOMIZER_PROPERTY_ERROR_TITLE", "Error Saving Properties"},

	{"OUT_OF_MEMORY_TITLE", "Out Of Memory"},

	{"OUT_OF_MEMORY_ON_LOAD", "The process has run out of memory loading the file.  The contents of the editor will be cleared."},

        {"OK", "  OK  "},
        {"Cancel", "Cancel"},
        {"OKdescription", "Processes your input and does any default action, such as closing the dialog"},

        {"Yes", "Yes"},
        {"No", "No"},

        {"EditorAccessibleName", "Editor"},
        {"?", "?"},

    };
}
