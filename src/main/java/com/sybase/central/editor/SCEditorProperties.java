package com.sybase.central.editor;

import com.sybase.util.Platform;
import com.sybase.util.SybMessageFormat;
import com.sybase.util.SybOptionPane;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Maintain persistent settings for the editor.
 */
class SCEditorProperties {

    /**
     * Load the properties.
     */
    static void load() {
	// Marked loaded before the file is read, so a missing or unreadable file is not retried on
	// later calls.
	if (_loaded)
	   return;
	_loaded = true;

	// Values read from the file take priority. Keys absent from the file fall back to the current
	// system properties through the defaults chain.
	Properties properties = new Properties(System.getProperties());

	try {
	    // Any failure, including a missing file, leaves only the defaults. reset() then supplies
	    // built-in values for every key that is still missing.
	    try (InputStream stream = new BufferedInputStream(new FileInputStream(_propertyFileName))) {
		properties.load(stream);
	    }
	} catch (Exception exception) {
	    // Ignore any exception -- if necessary, we'll create the
	    // property file later.
	}
	// Replaces the JVM-wide system properties with a table that wraps the old ones. Every later
	// System.getProperty, Integer.getInteger and Color.getColor call in this class reads the file
	// values through it.
	System.setProperties(properties);
	// reset() also clears _dirty, so values just loaded are not written back until something
	// changes.
	reset();
    }
    
    /**
     * Store the properties.
     */
    static void store() {
	
	if (!_dirty)
	    return;
	// Cleared before writing, so a failed write is not retried on the next call unless a setter
	// marks the settings dirty again.
	_dirty = false;

	try {

	    // Create the data....
	    if (_recentFiles == null) {
		// A null list is written as an empty value, which reads back as an empty array.
		System.setProperty(RECENT_FILES, "");
	    } else {
		StringBuffer recentFilesData = new StringBuffer();
		// Each path is followed by the platform path separator, ";" on Windows and ":" elsewhere.
		// The result ends with a trailing separator, so {"a", "b"} becomes "a;b;".
		for (String file : _recentFiles)
		    recentFilesData.append(file).append(_pathSeparator);
		System.setProperty(RECENT_FILES, recentFilesData.toString());
	    }

	    // Every value is first pushed into the system properties, so reset() and the copy below
	    // read the same strings. Each key written here must also be copied into the file
	    // properties below, or it will not persist.
	    System.setProperty(EDITOR_VERTICAL_SCROLLBAR, String.valueOf(_verticalScrollBar));
	    System.setProperty(EDITOR_HORIZONTAL_SCROLLBAR, String.valueOf(_horizontalScrollBar));
	    System.setProperty(EDITOR_DRAG_AND_DROP_EDITING, String.valueOf(_dragAndDropEditing));
	    System.setProperty(TABS_TAB_SIZE, String.valueOf(_tabSize));
	    System.setProperty(TABS_INDENT_SIZE, String.valueOf(_indentSize));
	    System.setProperty(EDITOR_KEEP_TABS, String.valueOf(_keepTabs));
	    System.setProperty(TABS_AUTO_INDENT, String.valueOf(_autoIndent));
	    System.setProperty(EDITOR_SMART_INDENT_OPEN_BRACE, String.valueOf(_smartIndentOpenBrace));
	    System.setProperty(EDITOR_SMART_INDENT_CLOSING_BRACE, String.valueOf(_smartIndentClosingBrace));
	    System.setProperty(FORMAT_FONT, _font);
	    System.setProperty(FORMAT_FONT_SIZE, String.valueOf(_fontSize));
	    // Colours are stored as the decimal signed form of getRGB, alpha included, so opaque black
	    // is -16777216. Color.getColor in reset() reads the value back through Integer.decode,
	    // which accepts the minus sign.
	    System.setProperty(FORMAT_CARET_COLOR, String.valueOf(_caretColor.getRGB()));
	    System.setProperty(FORMAT_BREAK_POINT_MARGIN_FOREGROUND, String.valueOf(_breakPointMarginForeground.getRGB()));
	    System.setProperty(FORMAT_BREAK_POINT_MARGIN_BACKGROUND, String.valueOf(_breakPointMarginBackground.getRGB()));
	    System.setProperty(FORMAT_TEXT_SELECTION_FOREGROUND, String.valueOf(_textSelectionForeground.getRGB()));
	    System.setProperty(FORMAT_TEXT_SELECTION_BACKGROUND, String.valueOf(_textSelectionBackground.getRGB()));
	    System.setProperty(FORMAT_TEXT_FOREGROUND, String.valueOf(_textForeground.getRGB()));
	    System.setProperty(FORMAT_TEXT_BACKGROUND, String.valueOf(_textBackground.getRGB()));
	    System.setProperty(FORMAT_TEXT_STYLE, String.valueOf(_textStyle));
	    System.setProperty(FORMAT_KEYWORDS_FOREGROUND, String.valueOf(_keywordsForeground.getRGB()));
	    System.setProperty(FORMAT_KEYWORDS_BACKGROUND, String.valueOf(_keywordsBackground.getRGB()));
	    System.setProperty(FORMAT_KEYWORDS_STYLE, String.valueOf(_keywordsStyle));
	    System.setProperty(FORMAT_COMMENT_FOREGROUND, String.valueOf(_commentForeground.getRGB()));
	    System.setProperty(FORMAT_COMMENT_BACKGROUND, String.valueOf(_commentBackground.getRGB()));
	    System.setProperty(FORMAT_COMMENT_STYLE, String.valueOf(_commentStyle));
	    System.setProperty(FORMAT_FORMAL_COMMENT_FOREGROUND, String.valueOf(_formalCommentForeground.getRGB()));
	    System.setProperty(FORMAT_FORMAL_COMMENT_BACKGROUND, String.valueOf(_formalCommentBackground.getRGB()));
	    System.setProperty(FORMAT_FORMAL_COMMENT_STYLE, String.valueOf(_formalCommentStyle));
	    System.setProperty(FORMAT_NUMBER_FOREGROUND, String.valueOf(_numberForeground.getRGB()));
	    System.setProperty(FORMAT_NUMBER_BACKGROUND, String.valueOf(_numberBackground.getRGB()));
	    System.setProperty(FORMAT_NUMBER_STYLE, String.valueOf(_numberStyle));
	    System.setProperty(FORMAT_STRING_FOREGROUND, String.valueOf(_stringForeground.getRGB()));
	    System.setProperty(FORMAT_STRING_BACKGROUND, String.valueOf(_stringBackground.getRGB()));
	    System.setProperty(FORMAT_OPEN_STRING_FOREGROUND, String.valueOf(_openStringForeground.getRGB()));
	    System.setProperty(FORMAT_OPEN_STRING_BACKGROUND, String.valueOf(_openStringBackground.getRGB()));
	    System.setProperty(FORMAT_STRING_STYLE, String.valueOf(_stringStyle));
	    System.setProperty(FORMAT_OPEN_STRING_STYLE, String.valueOf(_openStringStyle));
	    System.setProperty(FORMAT_OPERATORS_FOREGROUND, String.valueOf(_operatorsForeground.getRGB()));
	    System.setProperty(FORMAT_OPERATORS_BACKGROUND, String.valueOf(_operatorsBackground.getRGB()));
	    System.setProperty(FORMAT_OPERATORS_STYLE, String.valueOf(_operatorsStyle));
	    System.setProperty(FORMAT_PUNCTUATION_FOREGROUND, String.valueOf(_punctuationForeground.getRGB()));
	    System.setProperty(FORMAT_PUNCTUATION_BACKGROUND, String.valueOf(_punctuationBackground.getRGB()));
	    System.setProperty(FORMAT_PUNCTUATION_STYLE, String.valueOf(_punctuationStyle));
	    System.setProperty(FORMAT_HTML_ELEMENT_NAME_FOREGROUND, String.valueOf(_htmlElementNameForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_ELEMENT_NAME_BACKGROUND, String.valueOf(_htmlElementNameBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_ELEMENT_NAME_STYLE, String.valueOf(_htmlElementNameStyle));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_FOREGROUND, String.valueOf(_htmlAttributeNameForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_BACKGROUND, String.valueOf(_htmlAttributeNameBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_STYLE, String.valueOf(_htmlAttributeNameStyle));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_FOREGROUND, String.valueOf(_htmlAttributeValueForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_BACKGROUND, String.valueOf(_htmlAttributeValueBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_STYLE, String.valueOf(_htmlAttributeValueStyle));
	    System.setProperty(FORMAT_HTML_COMMENT_FOREGROUND, String.valueOf(_htmlCommentForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_COMMENT_BACKGROUND, String.valueOf(_htmlCommentBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_COMMENT_STYLE, String.valueOf(_htmlCommentStyle));
	    System.setProperty(FORMAT_HTML_TAG_DELIMITER_FOREGROUND, String.valueOf(_htmlTagDelimiterForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_TAG_DELIMITER_BACKGROUND, String.valueOf(_htmlTagDelimiterBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_TAG_DELIMITER_STYLE, String.valueOf(_htmlTagDelimiterStyle));
	    System.setProperty(FORMAT_HTML_OPERATOR_FOREGROUND, String.valueOf(_htmlOperatorForeground.getRGB()));
	    System.setProperty(FORMAT_HTML_OPERATOR_BACKGROUND, String.valueOf(_htmlOperatorBackground.getRGB()));
	    System.setProperty(FORMAT_HTML_OPERATOR_STYLE, String.valueOf(_htmlOperatorStyle));
	    System.setProperty(FORMAT_PRINT_FONT_SIZE, String.valueOf(_printFontSize));
	    System.setProperty(FORMAT_PRINT_HEADER, String.valueOf(_printHeader));
	    System.setProperty(FORMAT_PRINT_FOOTER, String.valueOf(_printFooter));
	    System.setProperty(FRAME_X, String.valueOf(_frameX));
	    System.setProperty(FRAME_Y, String.valueOf(_frameY));
	    System.setProperty(FRAME_WIDTH, String.valueOf(_frameWidth));
	    System.setProperty(FRAME_HEIGHT, String.valueOf(_frameHeight));
	    System.setProperty(EDITOR_DIVIDER_LOCATION, String.valueOf(_dividerLocation));
	    System.setProperty(FIND_IN_FILES_WHAT, _findInFilesWhat);
	    System.setProperty(FIND_IN_FILES_TYPE, _findInFilesType);
	    System.setProperty(FIND_IN_FILES_FOLDER, _findInFilesFolder);
	    System.setProperty(FIND_IN_FILES_MATCH_WHOLE_WORD, String.valueOf(_findInFilesMatchWholeWord));
	    System.setProperty(FIND_IN_FILES_MATCH_CASE, String.valueOf(_findInFilesMatchCase));
	    System.setProperty(FIND_IN_FILES_LOOK_IN_SUBFOLDERS, String.valueOf(_findInFilesLookInSubfolders));
	    System.setProperty(FIND_IN_FILES_OUTPUT_TO_PANE_2, String.valueOf(_findInFilesOutputToPane2));

	    // Only the entries set below are written to the file. Properties.store writes a table's
	    // own entries and leaves out its defaults, so the other system properties stay out of the
	    // file.
	    Properties properties = new Properties(System.getProperties());
	    properties.setProperty(RECENT_FILES, System.getProperty(RECENT_FILES));
	    properties.setProperty(EDITOR_VERTICAL_SCROLLBAR, System.getProperty(EDITOR_VERTICAL_SCROLLBAR));
	    properties.setProperty(EDITOR_HORIZONTAL_SCROLLBAR, System.getProperty(EDITOR_HORIZONTAL_SCROLLBAR));
	    properties.setProperty(EDITOR_DRAG_AND_DROP_EDITING, System.getProperty(EDITOR_DRAG_AND_DROP_EDITING));
	    properties.setProperty(TABS_TAB_SIZE, System.getProperty(TABS_TAB_SIZE));
	    properties.setProperty(TABS_INDENT_SIZE, System.getProperty(TABS_INDENT_SIZE));
	    properties.setProperty(EDITOR_KEEP_TABS, System.getProperty(EDITOR_KEEP_TABS));
	    properties.setProperty(TABS_AUTO_INDENT, System.getProperty(TABS_AUTO_INDENT));
	    properties.setProperty(EDITOR_SMART_INDENT_OPEN_BRACE, System.getProperty(EDITOR_SMART_INDENT_OPEN_BRACE));
	    properties.setProperty(EDITOR_SMART_INDENT_CLOSING_BRACE, System.getProperty(EDITOR_SMART_INDENT_CLOSING_BRACE));
	    properties.setProperty(FORMAT_FONT, System.getProperty(FORMAT_FONT));
	    properties.setProperty(FORMAT_FONT_SIZE, System.getProperty(FORMAT_FONT_SIZE));
	    properties.setProperty(FORMAT_CARET_COLOR, System.getProperty(FORMAT_CARET_COLOR));
	    properties.setProperty(FORMAT_BREAK_POINT_MARGIN_FOREGROUND, System.getProperty(FORMAT_BREAK_POINT_MARGIN_FOREGROUND));
	    properties.setProperty(FORMAT_BREAK_POINT_MARGIN_BACKGROUND, System.getProperty(FORMAT_BREAK_POINT_MARGIN_BACKGROUND));
	    properties.setProperty(FORMAT_TEXT_SELECTION_FOREGROUND, System.getProperty(FORMAT_TEXT_SELECTION_FOREGROUND));
	    properties.setProperty(FORMAT_TEXT_SELECTION_BACKGROUND, System.getProperty(FORMAT_TEXT_SELECTION_BACKGROUND));
	    properties.setProperty(FORMAT_TEXT_FOREGROUND, System.getProperty(FORMAT_TEXT_FOREGROUND));
	    properties.setProperty(FORMAT_TEXT_BACKGROUND, System.getProperty(FORMAT_TEXT_BACKGROUND));
	    properties.setProperty(FORMAT_TEXT_STYLE, System.getProperty(FORMAT_TEXT_STYLE));
	    properties.setProperty(FORMAT_KEYWORDS_FOREGROUND, System.getProperty(FORMAT_KEYWORDS_FOREGROUND));
	    properties.setProperty(FORMAT_KEYWORDS_BACKGROUND, System.getProperty(FORMAT_KEYWORDS_BACKGROUND));
	    properties.setProperty(FORMAT_KEYWORDS_STYLE, System.getProperty(FORMAT_KEYWORDS_STYLE));
	    properties.setProperty(FORMAT_COMMENT_FOREGROUND, System.getProperty(FORMAT_COMMENT_FOREGROUND));
	    properties.setProperty(FORMAT_COMMENT_BACKGROUND, System.getProperty(FORMAT_COMMENT_BACKGROUND));
	    properties.setProperty(FORMAT_COMMENT_STYLE, System.getProperty(FORMAT_COMMENT_STYLE));
	    properties.setProperty(FORMAT_FORMAL_COMMENT_FOREGROUND, System.getProperty(FORMAT_FORMAL_COMMENT_FOREGROUND));
	    properties.setProperty(FORMAT_FORMAL_COMMENT_BACKGROUND, System.getProperty(FORMAT_FORMAL_COMMENT_BACKGROUND));
	    properties.setProperty(FORMAT_FORMAL_COMMENT_STYLE, System.getProperty(FORMAT_FORMAL_COMMENT_STYLE));
	    properties.setProperty(FORMAT_NUMBER_FOREGROUND, System.getProperty(FORMAT_NUMBER_FOREGROUND));
	    properties.setProperty(FORMAT_NUMBER_BACKGROUND, System.getProperty(FORMAT_NUMBER_BACKGROUND));
	    properties.setProperty(FORMAT_NUMBER_STYLE, System.getProperty(FORMAT_NUMBER_STYLE));
	    properties.setProperty(FORMAT_STRING_FOREGROUND, System.getProperty(FORMAT_STRING_FOREGROUND));
	    properties.setProperty(FORMAT_STRING_BACKGROUND, System.getProperty(FORMAT_STRING_BACKGROUND));
	    properties.setProperty(FORMAT_OPEN_STRING_FOREGROUND, System.getProperty(FORMAT_OPEN_STRING_FOREGROUND));
	    properties.setProperty(FORMAT_OPEN_STRING_BACKGROUND, System.getProperty(FORMAT_OPEN_STRING_BACKGROUND));
	    properties.setProperty(FORMAT_STRING_STYLE, System.getProperty(FORMAT_STRING_STYLE));
	    properties.setProperty(FORMAT_OPEN_STRING_STYLE, System.getProperty(FORMAT_OPEN_STRING_STYLE));
	    properties.setProperty(FORMAT_OPERATORS_FOREGROUND, System.getProperty(FORMAT_OPERATORS_FOREGROUND));
	    properties.setProperty(FORMAT_OPERATORS_BACKGROUND, System.getProperty(FORMAT_OPERATORS_BACKGROUND));
	    properties.setProperty(FORMAT_OPERATORS_STYLE, System.getProperty(FORMAT_OPERATORS_STYLE));
	    properties.setProperty(FORMAT_PUNCTUATION_FOREGROUND, System.getProperty(FORMAT_PUNCTUATION_FOREGROUND));
	    properties.setProperty(FORMAT_PUNCTUATION_BACKGROUND, System.getProperty(FORMAT_PUNCTUATION_BACKGROUND));
	    properties.setProperty(FORMAT_PUNCTUATION_STYLE, System.getProperty(FORMAT_PUNCTUATION_STYLE));
	    properties.setProperty(FORMAT_HTML_ELEMENT_NAME_FOREGROUND, System.getProperty(FORMAT_HTML_ELEMENT_NAME_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_ELEMENT_NAME_BACKGROUND, System.getProperty(FORMAT_HTML_ELEMENT_NAME_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_ELEMENT_NAME_STYLE, System.getProperty(FORMAT_HTML_ELEMENT_NAME_STYLE));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_FOREGROUND, System.getProperty(FORMAT_HTML_ATTRIBUTE_NAME_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_BACKGROUND, System.getProperty(FORMAT_HTML_ATTRIBUTE_NAME_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_NAME_STYLE, System.getProperty(FORMAT_HTML_ATTRIBUTE_NAME_STYLE));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_FOREGROUND, System.getProperty(FORMAT_HTML_ATTRIBUTE_VALUE_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_BACKGROUND, System.getProperty(FORMAT_HTML_ATTRIBUTE_VALUE_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_ATTRIBUTE_VALUE_STYLE, System.getProperty(FORMAT_HTML_ATTRIBUTE_VALUE_STYLE));
	    properties.setProperty(FORMAT_HTML_COMMENT_FOREGROUND, System.getProperty(FORMAT_HTML_COMMENT_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_COMMENT_BACKGROUND, System.getProperty(FORMAT_HTML_COMMENT_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_COMMENT_STYLE, System.getProperty(FORMAT_HTML_COMMENT_STYLE));
	    properties.setProperty(FORMAT_HTML_TAG_DELIMITER_FOREGROUND, System.getProperty(FORMAT_HTML_TAG_DELIMITER_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_TAG_DELIMITER_BACKGROUND, System.getProperty(FORMAT_HTML_TAG_DELIMITER_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_TAG_DELIMITER_STYLE, System.getProperty(FORMAT_HTML_TAG_DELIMITER_STYLE));
	    properties.setProperty(FORMAT_HTML_OPERATOR_FOREGROUND, System.getProperty(FORMAT_HTML_OPERATOR_FOREGROUND));
	    properties.setProperty(FORMAT_HTML_OPERATOR_BACKGROUND, System.getProperty(FORMAT_HTML_OPERATOR_BACKGROUND));
	    properties.setProperty(FORMAT_HTML_OPERATOR_STYLE, System.getProperty(FORMAT_HTML_OPERATOR_STYLE));
	    properties.setProperty(FORMAT_PRINT_FONT_SIZE, System.getProperty(FORMAT_PRINT_FONT_SIZE));
	    properties.setProperty(FORMAT_PRINT_HEADER, System.getProperty(FORMAT_PRINT_HEADER));
	    properties.setProperty(FORMAT_PRINT_FOOTER, System.getProperty(FORMAT_PRINT_FOOTER));
	    properties.setProperty(FRAME_X, System.getProperty(FRAME_X));
	    properties.setProperty(FRAME_Y, System.getProperty(FRAME_Y));
	    properties.setProperty(FRAME_WIDTH, System.getProperty(FRAME_WIDTH));
	    properties.setProperty(FRAME_HEIGHT, System.getProperty(FRAME_HEIGHT));
	    properties.setProperty(EDITOR_DIVIDER_LOCATION, System.getProperty(EDITOR_DIVIDER_LOCATION));
	    properties.setProperty(FIND_IN_FILES_WHAT, System.getProperty(FIND_IN_FILES_WHAT));
	    properties.setProperty(FIND_IN_FILES_TYPE, System.getProperty(FIND_IN_FILES_TYPE));
	    properties.setProperty(FIND_IN_FILES_FOLDER, System.getProperty(FIND_IN_FILES_FOLDER));
	    properties.setProperty(FIND_IN_FILES_MATCH_WHOLE_WORD, System.getProperty(FIND_IN_FILES_MATCH_WHOLE_WORD));
	    properties.setProperty(FIND_IN_FILES_MATCH_CASE, System.getProperty(FIND_IN_FILES_MATCH_CASE));
	    properties.setProperty(FIND_IN_FILES_LOOK_IN_SUBFOLDERS, System.getProperty(FIND_IN_FILES_LOOK_IN_SUBFOLDERS));
	    properties.setProperty(FIND_IN_FILES_OUTPUT_TO_PANE_2, System.getProperty(FIND_IN_FILES_OUTPUT_TO_PANE_2));

	    // And store the data....
	    // The stream is closed whether or not store throws; a failure goes on to the IOException
	    // handler.
	    try (FileOutputStream stream = new FileOutputStream(_propertyFileName)) {
		properties.store(stream, "Sybase Central Editor user prefrerences");
	    }

	} catch (IOException exception) {

	    // Tell the user the property file could not be written.
	    Object[] params = new Object[] {
		_propertyFileName
	    };

	    // The message text is taken from the resource bundle and has the file name filled in as
	    // its first argument.
	    SybOptionPane.showConfirmDialog(null, SybMessageFormat.format(ResourceManager.getI18NMessage("CUSTOMIZER_PROPERTY_ERROR"), params), ResourceManager.getI18NMessage("CUSTOMIZER_PROPERTY_ERROR_TITLE"), 
					    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
	} catch (ClassCastException exception) {
	} catch (NullPointerException exception) {
	}
    }

    /**
     * Reads the property values from the system properties, using
     * default values for missing ones
     */
    static void reset() {

	// Setup properties....
	String recentFiles = System.getProperty(RECENT_FILES);
	// A missing key leaves the list null, not empty. setRecentFiles never stores null, so a null
	// list means nothing was read and nothing was set.
	if (recentFiles != null) {
	    int index = 0;
	    int lastIndex = 0;
	    int count = 0;
	    // Counts the entries the second loop extracts: one per separator, plus the text after the
	    // last separator when it is not empty. An empty stored string gives no entry.
	    while (index != -1) {
		index = recentFiles.indexOf(_pathSeparator, lastIndex);
		if (index == -1 && lastIndex == recentFiles.length())
		    break;
		lastIndex = index + 1;
		count++;
	    }

	    _recentFiles = new String[count];

	    int i = 0;
	    lastIndex = 0;
	    index = 0;
	    // Each entry runs from lastIndex up to the next separator; when no separator is left, the
	    // rest of the string is taken. With a ";" separator, "a;b" gives {"a", "b"}.
	    while (i < count) {
		index = recentFiles.indexOf(_pathSeparator, lastIndex);
		if (index == -1)
		    _recentFiles[i] = recentFiles.substring(lastIndex);
		else
		    _recentFiles[i] = recentFiles.substring(lastIndex, index);
		// Skips the separator itself. When index is -1 this resets lastIndex to 0, but by then
		// count entries have normally been taken.
		lastIndex = index + 1;
		i++;
	    }
	} else {
	    _recentFiles = null;
	}

	// Boolean.parseBoolean is true only for "true", ignoring case. Any other stored text, such as
	// "yes", reads as false rather than falling back to the default.
	_verticalScrollBar = Boolean.parseBoolean(System.getProperty(EDITOR_VERTICAL_SCROLLBAR, "true"));
	_horizontalScrollBar = Boolean.parseBoolean(System.getProperty(EDITOR_HORIZONTAL_SCROLLBAR, "true"));
	_dragAndDropEditing = Boolean.parseBoolean(System.getProperty(EDITOR_DRAG_AND_DROP_EDITING, "true"));
	// Integer.getInteger returns the default when the key is missing or its value does not parse
	// as an integer.
	_tabSize = Integer.getInteger(TABS_TAB_SIZE, 8);
	_indentSize = Integer.getInteger(TABS_INDENT_SIZE, 4);
	// Boolean.getBoolean reads the system property named by the key. It gives false when the key
	// is missing or holds anything other than "true", so these flags default to off.
	_keepTabs = Boolean.getBoolean(EDITOR_KEEP_TABS);
	// Stored as an int, not a boolean; 0 is its default.
	_autoIndent = Integer.getInteger(TABS_AUTO_INDENT, NONE);
	_smartIndentOpenBrace = Boolean.getBoolean(EDITOR_SMART_INDENT_OPEN_BRACE);
	_smartIndentClosingBrace = Boolean.getBoolean(EDITOR_SMART_INDENT_CLOSING_BRACE);
	_font = System.getProperty(FORMAT_FONT, Font.MONOSPACED);
	// Reads the size from the look-and-feel's TextArea.font, so a UI manager must be available at
	// this point. On Windows the size is scaled by 3/4 with integer division, so 16 becomes 12 and
	// 13 becomes 9.
	_fontSize = Integer.getInteger(FORMAT_FONT_SIZE, SCEditor.isWindows() ? UIManager.getDefaults().getFont("TextArea.font").getSize() * 3 / 4 : UIManager.getDefaults().getFont("TextArea.font").getSize());
	// Color.getColor returns the given default when the key is missing or its value fails
	// Integer.decode.
	_caretColor = Color.getColor(FORMAT_CARET_COLOR, SystemColor.textText);
	_breakPointMarginForeground = Color.getColor(FORMAT_BREAK_POINT_MARGIN_FOREGROUND, SystemColor.controlText);
	_breakPointMarginBackground = Color.getColor(FORMAT_BREAK_POINT_MARGIN_BACKGROUND, SystemColor.controlHighlight);
	_textSelectionForeground = Color.getColor(FORMAT_TEXT_SELECTION_FOREGROUND, SystemColor.textHighlightText);
	_textSelectionBackground = Color.getColor(FORMAT_TEXT_SELECTION_BACKGROUND, SystemColor.textHighlight);
	_textForeground = Color.getColor(FORMAT_TEXT_FOREGROUND, SystemColor.textText);
	_textBackground = Color.getColor(FORMAT_TEXT_BACKGROUND, SystemColor.window);
	// Style values default to Font.PLAIN, and the setters accept any int.
	_textStyle = Integer.getInteger(FORMAT_TEXT_STYLE, Font.PLAIN);
	_keywordsForeground = Color.getColor(FORMAT_KEYWORDS_FOREGROUND, Color.blue);
	_keywordsBackground = Color.getColor(FORMAT_KEYWORDS_BACKGROUND, SystemColor.window);
	_keywordsStyle = Integer.getInteger(FORMAT_KEYWORDS_STYLE, Font.PLAIN);
	_commentForeground = Color.getColor(FORMAT_COMMENT_FOREGROUND, Color.green.darker());
	_commentBackground = Color.getColor(FORMAT_COMMENT_BACKGROUND, SystemColor.window);
	_commentStyle = Integer.getInteger(FORMAT_COMMENT_STYLE, Font.PLAIN);
	_formalCommentForeground = Color.getColor(FORMAT_FORMAL_COMMENT_FOREGROUND, Color.magenta);
	_formalCommentBackground = Color.getColor(FORMAT_FORMAL_COMMENT_BACKGROUND, SystemColor.window);
	_formalCommentStyle = Integer.getInteger(FORMAT_FORMAL_COMMENT_STYLE, Font.PLAIN);
	_numberForeground = Color.getColor(FORMAT_NUMBER_FOREGROUND, Color.blue);
	_numberBackground = Color.getColor(FORMAT_NUMBER_BACKGROUND, SystemColor.window);
	_numberStyle = Integer.getInteger(FORMAT_NUMBER_STYLE, Font.PLAIN);
	_stringForeground = Color.getColor(FORMAT_STRING_FOREGROUND, Color.red);
	_stringBackground = Color.getColor(FORMAT_STRING_BACKGROUND, SystemColor.window);
	// The open-string colours are reversed relative to ordinary strings: window-coloured text on a
	// red background.
	_openStringForeground = Color.getColor(FORMAT_OPEN_STRING_FOREGROUND, SystemColor.window);
	_openStringBackground = Color.getColor(FORMAT_OPEN_STRING_BACKGROUND, Color.red);
	_stringStyle = Integer.getInteger(FORMAT_STRING_STYLE, Font.PLAIN);
	_openStringStyle = Integer.getInteger(FORMAT_OPEN_STRING_STYLE, Font.PLAIN);
	_operatorsForeground = Color.getColor(FORMAT_OPERATORS_FOREGROUND, SystemColor.textText);
	_operatorsBackground = Color.getColor(FORMAT_OPERATORS_BACKGROUND, SystemColor.window);
	_operatorsStyle = Integer.getInteger(FORMAT_OPERATORS_STYLE, Font.PLAIN);
	_punctuationForeground = Color.getColor(FORMAT_PUNCTUATION_FOREGROUND, SystemColor.textText);
	_punctuationBackground = Color.getColor(FORMAT_PUNCTUATION_BACKGROUND, SystemColor.window);
	_punctuationStyle = Integer.getInteger(FORMAT_PUNCTUATION_STYLE, Font.PLAIN);
	_htmlElementNameForeground = Color.getColor(FORMAT_HTML_ELEMENT_NAME_FOREGROUND, Color.blue);
	_htmlElementNameBackground = Color.getColor(FORMAT_HTML_ELEMENT_NAME_BACKGROUND, SystemColor.window);
	_htmlElementNameStyle = Integer.getInteger(FORMAT_HTML_ELEMENT_NAME_STYLE, Font.PLAIN);
	_htmlAttributeNameForeground = Color.getColor(FORMAT_HTML_ATTRIBUTE_NAME_FOREGROUND, Color.green);
	_htmlAttributeNameBackground = Color.getColor(FORMAT_HTML_ATTRIBUTE_NAME_BACKGROUND, SystemColor.window);
	_htmlAttributeNameStyle = Integer.getInteger(FORMAT_HTML_ATTRIBUTE_NAME_STYLE, Font.PLAIN);
	_htmlAttributeValueForeground = Color.getColor(FORMAT_HTML_ATTRIBUTE_VALUE_FOREGROUND, Color.red);
	_htmlAttributeValueBackground = Color.getColor(FORMAT_HTML_ATTRIBUTE_VALUE_BACKGROUND, SystemColor.window);
	_htmlAttributeValueStyle = Integer.getInteger(FORMAT_HTML_ATTRIBUTE_VALUE_STYLE, Font.PLAIN);
	_htmlCommentForeground = Color.getColor(FORMAT_HTML_COMMENT_FOREGROUND, SystemColor.window);
	_htmlCommentBackground = Color.getColor(FORMAT_HTML_COMMENT_BACKGROUND, Color.green);
	_htmlCommentStyle = Integer.getInteger(FORMAT_HTML_COMMENT_STYLE, Font.PLAIN);
	_htmlTagDelimiterForeground = Color.getColor(FORMAT_HTML_TAG_DELIMITER_FOREGROUND, Color.darkGray);
	_htmlTagDelimiterBackground = Color.getColor(FORMAT_HTML_TAG_DELIMITER_BACKGROUND, SystemColor.window);
	_htmlTagDelimiterStyle = Integer.getInteger(FORMAT_HTML_TAG_DELIMITER_STYLE, Font.PLAIN);
	_htmlOperatorForeground = Color.getColor(FORMAT_HTML_OPERATOR_FOREGROUND, Color.orange);
	_htmlOperatorBackground = Color.getColor(FORMAT_HTML_OPERATOR_BACKGROUND, SystemColor.window);
	_htmlOperatorStyle = Integer.getInteger(FORMAT_HTML_OPERATOR_STYLE, Font.PLAIN);
	// Reads after _fontSize is set, so without a stored print size, printing uses the editor font
	// size just computed.
	_printFontSize = Integer.getInteger(FORMAT_PRINT_FONT_SIZE, _fontSize);
	_printHeader = System.getProperty(FORMAT_PRINT_HEADER, "");
	_printFooter = System.getProperty(FORMAT_PRINT_FOOTER, "");
	_frameX = Integer.getInteger(FRAME_X, 0);
	_frameY = Integer.getInteger(FRAME_Y, 0);
	_frameWidth = Integer.getInteger(FRAME_WIDTH, 400);
	_frameHeight = Integer.getInteger(FRAME_HEIGHT, 400);
	// Fallback layout when nothing is stored: a 400 by 400 frame at the origin with the divider at
	// 100.
	_dividerLocation = Integer.getInteger(EDITOR_DIVIDER_LOCATION, 100);
	_findInFilesWhat = System.getProperty(FIND_IN_FILES_WHAT, "");
	_findInFilesType = System.getProperty(FIND_IN_FILES_TYPE, "");
	_findInFilesFolder = System.getProperty(FIND_IN_FILES_FOLDER, "");
	_findInFilesMatchWholeWord = Boolean.getBoolean(FIND_IN_FILES_MATCH_WHOLE_WORD);
	_findInFilesMatchCase = Boolean.getBoolean(FIND_IN_FILES_MATCH_CASE);
	_findInFilesLookInSubfolders = Boolean.getBoolean(FIND_IN_FILES_LOOK_IN_SUBFOLDERS);
	_findInFilesOutputToPane2 = Boolean.getBoolean(FIND_IN_FILES_OUTPUT_TO_PANE_2);
	// Everything now matches the system properties, so there is nothing to save.
	_dirty = false;
    }

    /**
     * Returns the recent files property value
     *
     * @return the recent files property value
     */
    static String[] getRecentFiles() {
	// Returns the stored array itself. It may be null after reset() when no list was stored.
	return _recentFiles;
    }
    
    /**
     * Sets the recent files property value
     *
     * @param value a new recent files property value
     */
    static void setRecentFiles(String[] value) {
	// A null argument becomes an empty array, so this setter never leaves the list null.
	if (value == null) {
	    _recentFiles = new String[0];
	} else {
	    // Copies the array so the caller's later changes do not alter the stored list.
	    // getRecentFiles returns the stored array itself, not a copy.
	    _recentFiles = new String[value.length];
	    System.arraycopy(value, 0, _recentFiles, 0, value.length);
	}
	_dirty = true;
    }

    /**
     * Returns the vertical scroll bar property value
     *
     * @return the vertical scroll bar property value
     */
    static boolean getVerticalScrollBar() {
	return _verticalScrollBar;
    }
    
    /**
     * Sets the vertical scroll bar property value
     *
     * @param value a new vertical scroll bar property value
     */
    static void setVerticalScrollBar(boolean value) {
	_verticalScrollBar = value;
	_dirty = true;
    }

    /**
     * Returns the horizontal scroll bar property value
     *
     * @return the horizontal scroll bar property value
     */
    static boolean getHorizontalScrollBar() {
	return _horizontalScrollBar;
    }
    
    /**
     * Sets the horizontal scroll bar property value
     *
     * @param value a new horizontal scroll bar property value
     */
    static void setHorizontalScrollBar(boolean value) {
	_horizontalScrollBar = value;
	_dirty = true;
    }

    /**
     * Returns wether drag-n-drop editing property value
     *
     * @return wether drag-n-drop editing property value
     */
     static boolean getDragAndDropEditing() {
	 return _dragAndDropEditing;
    }
    
    /**
     * Sets wether drag-n-drop editing property value
     *
     * @param value a drag-n-drop editing property value
     */
    static void setDragAndDropEditing(boolean value) {
	_dragAndDropEditing = value;
	_dirty = true;
    }

    /**
     * Returns the tab size property value
     *
     * @return the tab size property value
     */
    static int getTabSize() {
	return _tabSize;
    }
    
    /**
     * Sets the tab size property value
     *
     * @param value a new tab size property value
     */
    static void setTabSize(int value) {
	// No range check is done; whatever value is passed is kept and later saved as text.
	_tabSize = value;
	_dirty = true;
    }

    /**
     * Returns the indent size property value
     *
     * @return the indent size property value
     */
    static int getIndentSize() {
	return _indentSize;
    }
    
    /**
     * Sets the indent size property value
     *
     * @param value a new indent size property value
     */
    static void setIndentSize(int value) {
	_indentSize = value;
	_dirty = true;
    }

    /**
     * Returns whether to keep tab property value
     *
     * @return whether to keep tab property value
     */
    static boolean getKeepTabs() {
	return _keepTabs;
    }
    
    /**
     * Sets whether to keep tab property value
     *
     * @param value a keep tab property value
     */
    static void setKeepTabs(boolean value) {
	_keepTabs = value;
	_dirty = true;
    }

    /**
     * Returns auto indent property value
     *
     * @return auto indent property value
     */
    static int getAutoIndent() {
	return _autoIndent;
    }
    
    /**
     * Sets the auto indent property value
     *
     * @param value an auto indent property value
     */
    static void setAutoIndent(int value) {
	_autoIndent = value;
	_dirty = true;
    }

    /**
     * Returns smart indent open brace property value
     *
     * @return smart indent open brace property value
     */
    static boolean getSmartIndentOpenBrace() {
	return _smartIndentOpenBrace;
    }
    
    /**
     * Sets the smart indent open brace property value
     *
     * @param value a smart indent open brace property value
     */
    static void setSmartIndentOpenBrace(boolean value) {
	_smartIndentOpenBrace = value;
	_dirty = true;
    }

    /**
     * Returns smart indent close brace property value
     *
     * @return smart indent close brace property value
     */
    static boolean getSmartIndentClosingBrace() {
	return _smartIndentClosingBrace;
    }
    
    /**
     * Sets the smart indent close brace property value
     *
     * @param value a smart indent close brace property value
     */
    static void setSmartIndentClosingBrace(boolean value) {
	_smartIndentClosingBrace = value;
	_dirty = true;
    }

    /**
     * Returns the font property value
     *
     * @return the font property value
     */
    static String getFont() {
	return _font;
    }
    
    /**
     * Sets the font property value
     *
     * @param value a new font property value
     */
    static void setFont(String value) {
	// A null font is accepted here, but it makes the next store() throw and write nothing.
	_font = value;
	_dirty = true;
    }

    /**
     * Returns the font size property value
     *
     * @return the font size property value
     */
    static int getFontSize() {
	return _fontSize;
    }
    
    /**
     * Sets the font size property value
     *
     * @param value a new font size property value
     */
    static void setFontSize(int value) {
	_fontSize = value;
	_dirty = true;
    }

    /**
     * Returns the caret color property value
     *
     * @return the caret color property value
     */
    static Color getCaretColor() {
	return _caretColor;
    }
    
    /**
     * Sets the caret color property value
     *
     * @param color a new caret color property value
     */
    static void setCaretColor(Color color) {
	// A null colour is accepted here, but getRGB in store() then throws and no settings are
	// written.
	_caretColor = color;
	_dirty = true;
    }

    /**
     * Returns the break point margin foreground property value
     *
     * @return break point margin foreground property value
     */
    static Color getBreakPointMarginForeground() {
	return _breakPointMarginForeground;
    }
    
    /**
     * Sets the break point margin foreground property value
     *
     * @param color a new break point margin foreground property value
     */
    static void setBreakPointMarginForeground(Color color) {
	_breakPointMarginForeground = color;
	_dirty = true;
    }

    /**
     * Returns the break point margin background property value
     *
     * @return break point margin background property value
     */
    static Color getBreakPointMarginBackground() {
	return _breakPointMarginBackground;
    }
    
    /**
     * Sets the break point margin background property value
     *
     * @param color a new break point margin background property value
     */
    static void setBreakPointMarginBackground(Color color) {
	_breakPointMarginBackground = color;
	_dirty = true;
    }

    /**
     * Returns the text selection foreground property value
     *
     * @return the text selection foreground property value
     */
    static Color getTextSelectionForeground() {
	return _textSelectionForeground;
    }
    
    /**
     * Sets the text selection foreground property value
     *
     * @param color a new text selection foreground property value
     */
    static void setTextSelectionForeground(Color color) {
	_textSelectionForeground = color;
	_dirty = true;
    }

    /**
     * Returns the text selection background property value
     *
     * @return the text selection background property value
     */
    static Color getTextSelectionBackground() {
	return _textSelectionBackground;
    }
    
    /**
     * Sets the text selection background property value
     *
     * @param color a new text selection background property value
     */
    static void setTextSelectionBackground(Color color) {
	_textSelectionBackground = color;
	_dirty = true;
    }

    /**
     * Returns the text foreground property value
     *
     * @return the text foreground property value
     */
    static Color getTextForeground() {
	return _textForeground;
    }
    
    /**
     * Sets the text foreground property value
     *
     * @param color a new text foreground property value
     */
    static void setTextForeground(Color color) {
	_textForeground = color;
	_dirty = true;
    }

    /**
     * Returns the text background property value
     *
     * @return the text background property value
     */
    static Color getTextBackground() {
	return _textBackground;
    }
    
    /**
     * Sets the text background property value
     *
     * @param color a new text background property value
     */
    static void setTextBackground(Color color) {
	_textBackground = color;
	_dirty = true;
    }

    /**
     * Returns the text style property value
     *
     * @return the text style property value
     */
    static int getTextStyle() {
	return _textStyle;
    }
    
    /**
     * Sets the text style property value
     *
     * @param value a new text style property value
     */
    static void setTextStyle(int value) {
	_textStyle = value;
	_dirty = true;
    }

    /**
     * Returns the keywords foreground property value
     *
     * @return the keywords foreground property value
     */
    static Color getKeywordsForeground() {
	return _keywordsForeground;
    }
    
    /**
     * Sets the keywords foreground property value
     *
     * @param color a new  keywords foreground property value
     */
    static void setKeywordsForeground(Color color) {
	_keywordsForeground = color;
	_dirty = true;
    }

    /**
     * Returns the keywords background property value
     *
     * @return the keywords background property value
     */
    static Color getKeywordsBackground() {
	return _keywordsBackground;
    }
    
    /**
     * Sets the keywords background property value
     *
     * @param color a new  keywords background property value
     */
    static void setKeywordsBackground(Color color) {
	_keywordsBackground = color;
	_dirty = true;
    }

    /**
     * Returns the keywords style property value
     *
     * @return the keywords style property value
     */
    static int getKeywordsStyle() {
	return _keywordsStyle;
    }
    
    /**
     * Sets the keywords style property value
     *
     * @param value a new  keywords style property value
     */
    static void setKeywordsStyle(int value) {
	_keywordsStyle = value;
	_dirty = true;
    }

    /**
     * Returns the comment foreground property value
     *
     * @return the comment foreground property value
     */
    static Color getCommentForeground() {
	return _commentForeground;
    }
    
    /**
     * Sets the comment foreground property value
     *
     * @param color a new  comment foreground property value
     */
    static void setCommentForeground(Color color) {
	_commentForeground = color;
	_dirty = true;
    }

    /**
     * Returns the comment background property value
     *
     * @return the comment background property value
     */
    static Color getCommentBackground() {
	return _commentBackground;
    }
    
    /**
     * Sets the comment background property value
     *
     * @param color a new  comment background property value
     */
    static void setCommentBackground(Color color) {
	_commentBackground = color;
	_dirty = true;
    }

    /**
     * Returns the comment style property value
     *
     * @return the comment style property value
     */
    static int getCommentStyle() {
	return _commentStyle;
    }
    
    /**
     * Sets the comment style property value
     *
     * @param value a new  comment style property value
     */
    static void setCommentStyle(int value) {
	_commentStyle = value;
	_dirty = true;
    }

    /**
     * Returns the formal comment foreground property value
     *
     * @return the formal comment foreground property value
     */
    static Color getFormalCommentForeground() {
	return _formalCommentForeground;
    }
    
    /**
     * Sets the formal comment foreground property value
     *
     * @param color a new  formal comment foreground property value
     */
    static void setFormalCommentForeground(Color color) {
	_formalCommentForeground = color;
	_dirty = true;
    }

    /**
     * Returns the formal comment background property value
     *
     * @return the formal comment background property value
     */
    static Color getFormalCommentBackground() {
	return _formalCommentBackground;
    }
    
    /**
     * Sets the formal comment background property value
     *
     * @param color a new  formal comment background property value
     */
    static void setFormalCommentBackground(Color color) {
	_formalCommentBackground = color;
	_dirty = true;
    }

    /**
     * Returns the formal comment style property value
     *
     * @return the formal comment style property value
     */
    static int getFormalCommentStyle() {
	return _formalCommentStyle;
    }
    
    /**
     * Sets the formal comment style property value
     *
     * @param value a new  formal comment style property value
     */
    static void setFormalCommentStyle(int value) {
	_formalCommentStyle = value;
	_dirty = true;
    }

    /**
     * Returns the number foreground property value
     *
     * @return the number foreground property value
     */
    static Color getNumberForeground() {
	return _numberForeground;
    }
    
    /**
     * Sets the number foreground property value
     *
     * @param color a new  number foreground property value
     */
    static void setNumberForeground(Color color) {
	_numberForeground = color;
	_dirty = true;
    }

    /**
     * Returns the number background property value
     *
     * @return the number background property value
     */
    static Color getNumberBackground() {
	return _numberBackground;
    }
    
    /**
     * Sets the number background property value
     *
     * @param color a new  number background property value
     */
    static void setNumberBackground(Color color) {
	_numberBackground = color;
	_dirty = true;
    }

    /**
     * Returns the number style property value
     *
     * @return the number style property value
     */
    static int getNumberStyle() {
	return _numberStyle;
    }
    
    /**
     * Sets the number style property value
     *
     * @param value a new  number style property value
     */
    static void setNumberStyle(int value) {
	_numberStyle = value;
	_dirty = true;
    }

    /**
     * Returns the string foreground property value
     *
     * @return the string foreground property value
     */
    static Color getStringForeground() {
	return _stringForeground;
    }
    
    /**
     * Sets the string foreground property value
     *
     * @param color a new  string foreground property value
     */
    static void setStringForeground(Color color) {
	_stringForeground = color;
	_dirty = true;
    }

    /**
     * Returns the string background property value
     *
     * @return the string background property value
     */
    static Color getStringBackground() {
	return _stringBackground;
    }
    
    /**
     * Sets the string background property value
     *
     * @param color a new  string background property value
     */
    static void setStringBackground(Color color) {
	_stringBackground = color;
	_dirty = true;
    }

    /**
     * Returns the string style property value
     *
     * @return the string style property value
     */
    static int getStringStyle() {
	return _stringStyle;
    }
    
    /**
     * Sets the string style property value
     *
     * @param value a new  string style property value
     */
    static void setStringStyle(int value) {
	_stringStyle = value;
	_dirty = true;
    }

    /**
     * Returns the open string background property value
     *
     * @return the open string background property value
     */
    static Color getOpenStringBackground() {
	return _openStringBackground;
    }
    
    /**
     * Sets the open string background property value
     *
     * @param color a new  open string background property value
     */
    static void setOpenStringBackground(Color color) {
	_openStringBackground = color;
	_dirty = true;
    }

    /**
     * Returns the open string foreground property value
     *
     * @return the open string foreground property value
     */
    static Color getOpenStringForeground() {
	return _openStringForeground;
    }
    
    /**
     * Sets the open string foreground property value
     *
     * @param color a new  open string foreground property value
     */
    static void setOpenStringForeground(Color color) {
	_openStringForeground = color;
	_dirty = true;
    }

    /**
     * Returns the open string style property value
     *
     * @return the open string style property value
     */
    static int getOpenStringStyle() {
	return _openStringStyle;
    }
    
    /**
     * Sets the open string style property value
     *
     * @param value a new open string style property value
     */
    static void setOpenStringStyle(int value) {
	_openStringStyle = value;
	_dirty = true;
    }

    /**
     * Returns the operators foreground property value
     *
     * @return the operators foreground property value
     */
    static Color getOperatorsForeground() {
	return _operatorsForeground;
    }
    
    /**
     * Sets the operators foreground property value
     *
     * @param color a new  operators foreground property value
     */
    static void setOperatorsForeground(Color color) {
	_operatorsForeground = color;
	_dirty = true;
    }

    /**
     * Returns the operators background property value
     *
     * @return the operators background property value
     */
    static Color getOperatorsBackground() {
	return _operatorsBackground;
    }
    
    /**
     * Sets the operators background property value
     *
     * @param color a new  operators background property value
     */
    static void setOperatorsBackground(Color color) {
	_operatorsBackground = color;
	_dirty = true;
    }

    /**
     * Returns the operators style property value
     *
     * @return the operators style property value
     */
    static int getOperatorsStyle() {
	return _operatorsStyle;
    }
    
    /**
     * Sets the operators style property value
     *
     * @param value a new  operators style property value
     */
    static void setOperatorsStyle(int value) {
	_operatorsStyle = value;
	_dirty = true;
    }

    /**
     * Returns the punctuation foreground property value
     *
     * @return the punctuation foreground property value
     */
    static Color getPunctuationForeground() {
	return _punctuationForeground;
    }
    
    /**
     * Sets the punctuation foreground property value
     *
     * @param color a new  punctuation foreground property value
     */
    static void setPunctuationForeground(Color color) {
	_punctuationForeground = color;
	_dirty = true;
    }

    /**
     * Returns the punctuation background property value
     *
     * @return the punctuation background property value
     */
    static Color getPunctuationBackground() {
	return _punctuationBackground;
    }
    
    /**
     * Sets the punctuation background property value
     *
     * @param color a new  punctuation background property value
     */
    static void setPunctuationBackground(Color color) {
	_punctuationBackground = color;
	_dirty = true;
    }

    /**
     * Returns the punctuation style property value
     *
     * @return the punctuation style property value
     */
    static int getPunctuationStyle() {
	return _punctuationStyle;
    }
    
    /**
     * Sets the punctuation style property value
     *
     * @param value a new  punctuation style property value
     */
    static void setPunctuationStyle(int value) {
	_punctuationStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML element name foreground property value
     *
     * @return the HTML element name foreground property value
     */
    static Color getHTMLElementNameForeground() {
	return _htmlElementNameForeground;
    }
    
    /**
     * Sets the HTML element name foreground property value
     *
     * @param color a new  HTML element name foreground property value
     */
    static void setHTMLElementNameForeground(Color color) {
	_htmlElementNameForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML element name background property value
     *
     * @return the HTML element name background property value
     */
    static Color getHTMLElementNameBackground() {
	return _htmlElementNameBackground;
    }
    
    /**
     * Sets the HTML element name background property value
     *
     * @param color a new  HTML element name background property value
     */
    static void setHTMLElementNameBackground(Color color) {
	_htmlElementNameBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML element name style property value
     *
     * @return the HTML element name style property value
     */
    static int getHTMLElementNameStyle() {
	return _htmlElementNameStyle;
    }
    
    /**
     * Sets the HTML element name style property value
     *
     * @param value a new  HTML element name style property value
     */
    static void setHTMLElementNameStyle(int value) {
	_htmlElementNameStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute name foreground property value
     *
     * @return the HTML attribute name foreground property value
     */
    static Color getHTMLAttributeNameForeground() {
	return _htmlAttributeNameForeground;
    }
    
    /**
     * Sets the HTML attribute name foreground property value
     *
     * @param color a new  HTML attribute name foreground property value
     */
    static void setHTMLAttributeNameForeground(Color color) {
	_htmlAttributeNameForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute name background property value
     *
     * @return the HTML attribute name background property value
     */
    static Color getHTMLAttributeNameBackground() {
	return _htmlAttributeNameBackground;
    }
    
    /**
     * Sets the HTML attribute name background property value
     *
     * @param color a new  HTML attribute name background property value
     */
    static void setHTMLAttributeNameBackground(Color color) {
	_htmlAttributeNameBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute name style property value
     *
     * @return the HTML attribute name style property value
     */
    static int getHTMLAttributeNameStyle() {
	return _htmlAttributeNameStyle;
    }
    
    /**
     * Sets the HTML attribute name style property value
     *
     * @param value a new  HTML attribute name style property value
     */
    static void setHTMLAttributeNameStyle(int value) {
	_htmlAttributeNameStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute value foreground property value
     *
     * @return the HTML attribute value foreground property value
     */
    static Color getHTMLAttributeValueForeground() {
	return _htmlAttributeValueForeground;
    }
    
    /**
     * Sets the HTML attribute value foreground property value
     *
     * @param color a new  HTML attribute value foreground property value
     */
    static void setHTMLAttributeValueForeground(Color color) {
	_htmlAttributeValueForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute value background property value
     *
     * @return the HTML attribute value background property value
     */
    static Color getHTMLAttributeValueBackground() {
	return _htmlAttributeValueBackground;
    }
    
    /**
     * Sets the HTML attribute value background property value
     *
     * @param color a new  HTML attribute value background property value
     */
    static void setHTMLAttributeValueBackground(Color color) {
	_htmlAttributeValueBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML attribute value style property value
     *
     * @return the HTML attribute value style property value
     */
    static int getHTMLAttributeValueStyle() {
	return _htmlAttributeValueStyle;
    }
    
    /**
     * Sets the HTML attribute value style property value
     *
     * @param value a new  HTML attribute value style property value
     */
    static void setHTMLAttributeValueStyle(int value) {
	_htmlAttributeValueStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML comment foreground property value
     *
     * @return the HTML comment foreground property value
     */
    static Color getHTMLCommentForeground() {
	return _htmlCommentForeground;
    }
    
    /**
     * Sets the HTML comment foreground property value
     *
     * @param color a new  HTML comment foreground property value
     */
    static void setHTMLCommentForeground(Color color) {
	_htmlCommentForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML comment background property value
     *
     * @return the HTML comment background property value
     */
    static Color getHTMLCommentBackground() {
	return _htmlCommentBackground;
    }
    
    /**
     * Sets the HTML comment background property value
     *
     * @param color a new  HTML comment background property value
     */
    static void setHTMLCommentBackground(Color color) {
	_htmlCommentBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML comment style property value
     *
     * @return the HTML comment style property value
     */
    static int getHTMLCommentStyle() {
	return _htmlCommentStyle;
    }
    
    /**
     * Sets the HTML comment style property value
     *
     * @param value a new  HTML comment style property value
     */
    static void setHTMLCommentStyle(int value) {
	_htmlCommentStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML tag delimiter foreground property value
     *
     * @return the HTML tag delimiter foreground property value
     */
    static Color getHTMLTagDelimiterForeground() {
	return _htmlTagDelimiterForeground;
    }
    
    /**
     * Sets the HTML tag delimiter foreground property value
     *
     * @param color a new  HTML tag delimiter foreground property value
     */
    static void setHTMLTagDelimiterForeground(Color color) {
	_htmlTagDelimiterForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML tag delimiter background property value
     *
     * @return the HTML tag delimiter background property value
     */
    static Color getHTMLTagDelimiterBackground() {
	return _htmlTagDelimiterBackground;
    }
    
    /**
     * Sets the HTML tag delimiter background property value
     *
     * @param color a new  HTML tag delimiter background property value
     */
    static void setHTMLTagDelimiterBackground(Color color) {
	_htmlTagDelimiterBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML tag delimiter style property value
     *
     * @return the HTML tag delimiter style property value
     */
    static int getHTMLTagDelimiterStyle() {
	return _htmlTagDelimiterStyle;
    }
    
    /**
     * Sets the HTML tag delimiter style property value
     *
     * @param value a new  HTML tag delimiter style property value
     */
    static void setHTMLTagDelimiterStyle(int value) {
	_htmlTagDelimiterStyle = value;
	_dirty = true;
    }

    /**
     * Returns the HTML operator foreground property value
     *
     * @return the HTML operator foreground property value
     */
    static Color getHTMLOperatorForeground() {
	return _htmlOperatorForeground;
    }
    
    /**
     * Sets the HTML operator foreground property value
     *
     * @param color a new  HTML operator foreground property value
     */
    static void setHTMLOperatorForeground(Color color) {
	_htmlOperatorForeground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML operator background property value
     *
     * @return the HTML operator background property value
     */
    static Color getHTMLOperatorBackground() {
	return _htmlOperatorBackground;
    }
    
    /**
     * Sets the HTML operator background property value
     *
     * @param color a new  HTML operator background property value
     */
    static void setHTMLOperatorBackground(Color color) {
	_htmlOperatorBackground = color;
	_dirty = true;
    }

    /**
     * Returns the HTML operator style property value
     *
     * @return the HTML operator style property value
     */
    static int getHTMLOperatorStyle() {
	return _htmlOperatorStyle;
    }
    
    /**
     * Sets the HTML operator style property value
     *
     * @param value a new  HTML operator style property value
     */
    static void setHTMLOperatorStyle(int value) {
	_htmlOperatorStyle = value;
	_dirty = true;
    }

    /**
     * Returns the print font size property value
     *
     * @return the print font size property value
     */
    static int getPrintFontSize() {
	return _printFontSize;
    }
    
    /**
     * Sets the print font size property value
     *
     * @param value a new print font size property value
     */
    static void setPrintFontSize(int value) {
	_printFontSize = value;
	_dirty = true;
    }

    /**
     * Returns the print header property value
     *
     * @return the print header property value
     */
    static String getPrintHeader() {
	return _printHeader;
    }
    
    /**
     * Sets the print header property value
     *
     * @param value a new print header property value
     */
    static void setPrintHeader(String value) {
	// A null header is accepted here, but it makes the next store() fail with nothing written.
	_printHeader = value;
	_dirty = true;
    }

    /**
     * Returns the print footer property value
     *
     * @return the print footer property value
     */
    static String getPrintFooter() {
	return _printFooter;
    }
    
    /**
     * Sets the print footer property value
     *
     * @param value a new print footer property value
     */
    static void setPrintFooter(String value) {
	// Same as the header: a null footer blocks the next save.
	_printFooter = value;
	_dirty = true;
    }

    /**
     * Returns the frame x property value
     *
     * @return the frame x property value
     */
    static int getFrameX() {
	return _frameX;
    }
    
    /**
     * Sets the frame x property value
     *
     * @param value a new frame x property value
     */
    static void setFrameX(int value) {
	// Frame position and size are kept as given. No check against the screen is done here.
	_frameX = value;
	_dirty = true;
    }

    /**
     * Returns the frame y property value
     *
     * @return the frame y property value
     */
    static int getFrameY() {
	return _frameY;
    }
    
    /**
     * Sets the frame y property value
     *
     * @param value a new frame y property value
     */
    static void setFrameY(int value) {
	_frameY = value;
	_dirty = true;
    }

    /**
     * Returns the frame width property value
     *
     * @return the frame width property value
     */
    static int getFrameWidth() {
	return _frameWidth;
    }
    
    /**
     * Sets the frame width property value
     *
     * @param value a new frame width property value
     */
    static void setFrameWidth(int value) {
	_frameWidth = value;
	_dirty = true;
    }

    /**
     * Returns the frame height property value
     *
     * @return the frame height property value
     */
    static int getFrameHeight() {
	return _frameHeight;
    }
    
    /**
     * Sets the frame height property value
     *
     * @param value a new frame height property value
     */
    static void setFrameHeight(int value) {
	_frameHeight = value;
	_dirty = true;
    }

    /**
     * Returns the divider location property value
     *
     * @return the divider location property value
     */
    static int getDividerLocation() {
	return _dividerLocation;
    }
    
    /**
     * Sets the divider location property value
     *
     * @param value a new divider location property value
     */
    static void setDividerLocation(int value) {
	// Stored as given. reset() falls back to 100 when the value is missing or does not parse.
	_dividerLocation = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" what property value
     *
     * @return the "find in files" what property value
     */
    static String getFindInFilesWhat() {
	return _findInFilesWhat;
    }

    /**
     * Sets the "find in files" what property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesWhat(String value) {
	// Only some accessors are synchronized. They lock the class monitor, while the unsynchronized
	// getters and the other setters take no lock.
	_findInFilesWhat = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" type property value
     *
     * @return the "find in files" type property value
     */
    static String getFindInFilesType() {
	return _findInFilesType;
    }

    /**
     * Sets the "find in files" type property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesType(String value) {
	_findInFilesType = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" folder property value
     *
     * @return the "find in files" folder property value
     */
    static String getFindInFilesFolder() {
	return _findInFilesFolder;
    }

    /**
     * Sets the find in files folder property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesFolder(String value) {
	_findInFilesFolder = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" match whole word property value
     *
     * @return the "find in files" match whole word property value
     */
    static synchronized boolean getFindInFilesMatchWholeWord() {
	// The only synchronized getter. The other find-in-files getters read without the class lock.
	return _findInFilesMatchWholeWord;
    }

    /**
     * Sets the find in files match whole word property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesMatchWholeWord(boolean value) {
	_findInFilesMatchWholeWord = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" match case property value
     *
     * @return the "find in files" match case property value
     */
    static boolean getFindInFilesMatchCase() {
	return _findInFilesMatchCase;
    }

    /**
     * Sets the find in files match case property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesMatchCase(boolean value) {
	_findInFilesMatchCase = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" look in subfolders property value
     *
     * @return the "find in files" look in subfolders property value
     */
    static boolean getFindInFilesLookInSubfolders() {
	return _findInFilesLookInSubfolders;
    }

    /**
     * Sets the find in files look in subfolders property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesLookInSubfolders(boolean value) {
	_findInFilesLookInSubfolders = value;
	_dirty = true;
    }

    /**
     * Returns the "find in files" output to pane 2 property value
     *
     * @return the "find in files" output to pane 2 property value
     */
    static boolean getFindInFilesOutputToPane2() {
	return _findInFilesOutputToPane2;
    }

    /**
     * Sets the find in files output to pane 2 property value
     *
     * @param value a new one
     */
    static synchronized void setFindInFilesOutputToPane2(boolean value) {
	_findInFilesOutputToPane2 = value;
	_dirty = true;
    }

    /**
     * Set all format settings to default values.
     */
    static void setFormatValuesToDefault() {

	_font = Font.MONOSPACED;
	// Must stay the same expression as in reset() and the field initializer so that "default"
	// means the same size everywhere. Example: a 16-point TextArea font gives 12 on Windows.
	_fontSize = SCEditor.isWindows() ? UIManager.getDefaults().getFont("TextArea.font").getSize() * 3 / 4 : UIManager.getDefaults().getFont("TextArea.font").getSize();
	_caretColor = SystemColor.textText;
	_breakPointMarginForeground = SystemColor.controlText;
	_breakPointMarginBackground = SystemColor.controlHighlight;
	_textSelectionForeground = SystemColor.textHighlightText;
	_textSelectionBackground = SystemColor.textHighlight;
	_textForeground = SystemColor.textText;
	_textBackground = SystemColor.window;
	_textStyle = Font.PLAIN;
	_keywordsForeground = Color.blue;
	_keywordsBackground = SystemColor.window;
	_keywordsStyle = Font.PLAIN;
	_commentForeground = Color.green.darker();
	_commentBackground = SystemColor.window;
	_commentStyle = Font.PLAIN;
	_formalCommentForeground = Color.magenta;
	_formalCommentBackground = SystemColor.window;
	_formalCommentStyle = Font.PLAIN;
	_numberForeground = Color.blue;
	_numberBackground = SystemColor.window;
	_numberStyle = Font.PLAIN;
	_stringForeground = Color.red;
	_stringBackground = SystemColor.window;
	_openStringForeground = SystemColor.window;
	_openStringBackground = Color.red;
	_stringStyle = Font.PLAIN;
	_openStringStyle = Font.PLAIN;
	_operatorsForeground = SystemColor.textText;
	_operatorsBackground = SystemColor.window;
	_operatorsStyle = Font.PLAIN;
	_punctuationForeground = SystemColor.textText;
	_punctuationBackground = SystemColor.window;
	_punctuationStyle = Font.PLAIN;
	// The HTML foreground defaults here are SystemColor.textText, while reset() falls back to
	// colours such as blue, green and orange. A user reset and a fresh start can therefore show
	// different HTML colours.
	_htmlElementNameForeground = SystemColor.textText;
	_htmlElementNameBackground = SystemColor.window;
	_htmlElementNameStyle = Font.PLAIN;
	_htmlAttributeNameForeground = SystemColor.textText;
	_htmlAttributeNameBackground = SystemColor.window;
	_htmlAttributeNameStyle = Font.PLAIN;
	_htmlAttributeValueForeground = SystemColor.textText;
	_htmlAttributeValueBackground = SystemColor.window;
	_htmlAttributeValueStyle = Font.PLAIN;
	_htmlCommentForeground = SystemColor.textText;
	_htmlCommentBackground = SystemColor.window;
	_htmlCommentStyle = Font.PLAIN;
	_htmlTagDelimiterForeground = SystemColor.textText;
	_htmlTagDelimiterBackground = SystemColor.window;
	_htmlTagDelimiterStyle = Font.PLAIN;
	_htmlOperatorForeground = SystemColor.textText;
	_htmlOperatorBackground = SystemColor.window;
	_htmlOperatorStyle = Font.PLAIN;

	// Marks the new values for saving. Settings outside formatting, such as tabs, frame and
	// find-in-files, are left unchanged.
	_dirty = true;
    }

    // Private static fields
    private static String _propertyFileName = Platform.getUserConfigurationDirectory(null) + ".SybaseCentralEditor610";
    /**
     * Separator for the recent-files list. A list saved on one platform and read on another splits
     * at a different character.
     */
    private static String _pathSeparator = System.getProperty("path.separator");
    /**
     * Set by every setter and cleared by reset() and store(). store() writes only when this is
     * true.
     */
    private static boolean _dirty = false;
    /**
     * Guards load() so the file is read at most once per JVM.
     */
    private static boolean _loaded = false;
    /**
     * Before load() runs, the list holds one null entry. StringBuffer.append turns that entry into
     * the text "null" if store() runs first.
     */
    private static String[] _recentFiles = { null };
    private static boolean _verticalScrollBar = true;
    private static boolean _horizontalScrollBar = true;
    private static boolean _dragAndDropEditing = true;
    private static int _tabSize = 8;
    private static int _indentSize = 4;
    private static boolean _keepTabs = false;
    private static int _autoIndent = 0;
    private static boolean _smartIndentOpenBrace = false;
    private static boolean _smartIndentClosingBrace = false;
    private static String _font = Font.MONOSPACED;
    /**
     * Runs during class initialization, so loading this class needs the UI manager defaults to
     * provide TextArea.font.
     */
    private static int _fontSize = SCEditor.isWindows() ? UIManager.getDefaults().getFont("TextArea.font").getSize() * 3 / 4 : UIManager.getDefaults().getFont("TextArea.font").getSize();
    private static Color _caretColor = SystemColor.textText;
    private static Color _breakPointMarginForeground = SystemColor.controlText;
    private static Color _breakPointMarginBackground = SystemColor.controlHighlight;
    private static Color _textSelectionForeground = SystemColor.textHighlightText;
    private static Color _textSelectionBackground = SystemColor.textHighlight;
    private static Color _textForeground = SystemColor.textText;
    private static Color _textBackground = SystemColor.window;
    private static int _textStyle = Font.PLAIN;
    private static Color _keywordsForeground = Color.blue;
    private static Color _keywordsBackground = SystemColor.window;
    private static int _keywordsStyle = Font.PLAIN;
    private static Color _commentForeground = Color.green.darker();
    private static Color _commentBackground = SystemColor.window;
    private static int _commentStyle = Font.PLAIN;
    private static Color _formalCommentForeground = Color.magenta;
    private static Color _formalCommentBackground = SystemColor.window;
    private static int _formalCommentStyle = Font.PLAIN;
    private static Color _numberForeground = Color.blue;
    private static Color _numberBackground = SystemColor.window;
    private static int _numberStyle = Font.PLAIN;
    private static Color _stringForeground = Color.red;
    private static Color _stringBackground = SystemColor.window;
    private static Color _openStringForeground = SystemColor.window;
    private static Color _openStringBackground = Color.red;
    private static int _stringStyle = Font.PLAIN;
    private static int _openStringStyle = Font.PLAIN;
    private static Color _operatorsForeground = SystemColor.textText;
    private static Color _operatorsBackground = SystemColor.window;
    private static int _operatorsStyle = Font.PLAIN;
    private static Color _punctuationForeground = SystemColor.textText;
    private static Color _punctuationBackground = SystemColor.window;
    private static int _punctuationStyle = Font.PLAIN;
    private static Color _htmlElementNameForeground = SystemColor.textText;
    private static Color _htmlElementNameBackground = SystemColor.window;
    private static int _htmlElementNameStyle = Font.PLAIN;
    private static Color _htmlAttributeNameForeground = SystemColor.textText;
    private static Color _htmlAttributeNameBackground = SystemColor.window;
    private static int _htmlAttributeNameStyle = Font.PLAIN;
    private static Color _htmlAttributeValueForeground = SystemColor.textText;
    private static Color _htmlAttributeValueBackground = SystemColor.window;
    private static int _htmlAttributeValueStyle = Font.PLAIN;
    private static Color _htmlCommentForeground = SystemColor.textText;
    private static Color _htmlCommentBackground = SystemColor.window;
    private static int _htmlCommentStyle = Font.PLAIN;
    private static Color _htmlTagDelimiterForeground = SystemColor.textText;
    private static Color _htmlTagDelimiterBackground = SystemColor.window;
    private static int _htmlTagDelimiterStyle = Font.PLAIN;
    private static Color _htmlOperatorForeground = SystemColor.textText;
    private static Color _htmlOperatorBackground = SystemColor.window;
    private static int _htmlOperatorStyle = Font.PLAIN;
    private static String _printHeader = "";
    private static String _printFooter = "";
    /**
     * Depends on _fontSize being declared and initialized above it. Moving this line earlier would
     * make it read 0.
     */
    private static int _printFontSize = _fontSize;
    private static int _frameX = 0;
    private static int _frameY = 0;
    private static int _frameWidth = 400;
    private static int _frameHeight = 400;
    private static int _dividerLocation = 100;
    private static String _findInFilesWhat = "";
    private static String _findInFilesType = "";
    private static String _findInFilesFolder = "";
    private static boolean _findInFilesMatchWholeWord = false;
    private static boolean _findInFilesMatchCase = false;
    private static boolean _findInFilesLookInSubfolders = false;
    private static boolean _findInFilesOutputToPane2 = false;

    // Private static property keys
    private static final String EDITOR_VERTICAL_SCROLLBAR = "SybaseCentralEditor.Editor.verticalScrollBar";
    private static final String EDITOR_HORIZONTAL_SCROLLBAR = "SybaseCentralEditor.Editor.horizontalScrollBar";
    private static final String EDITOR_DRAG_AND_DROP_EDITING = "SybaseCentralEditor.Editor.dragAndDropEditing";
    private static final String TABS_TAB_SIZE = "SybaseCentralEditor.Tabs.tabSize";
    private static final String TABS_INDENT_SIZE = "SybaseCentralEditor.Tabs.indentSize";
    private static final String EDITOR_KEEP_TABS = "SybaseCentralEditor.Editor.keepTabs";
    private static final String TABS_AUTO_INDENT = "SybaseCentralEditor.Tabs.autoIndent";
    private static final String EDITOR_SMART_INDENT_OPEN_BRACE = "SybaseCentralEditor.Editor.smartIndentOpenBrace";
    private static final String EDITOR_SMART_INDENT_CLOSING_BRACE = "SybaseCentralEditor.Editor.smartIndentClosingBrace";
    private static final String FORMAT_FONT = "SybaseCentralEditor.Format.font";
    private static final String FORMAT_FONT_SIZE = "SybaseCentralEditor.Format.fontSize";
    private static final String FORMAT_CARET_COLOR = "SybaseCentralEditor.Format.caretColor";
    private static final String FORMAT_BREAK_POINT_MARGIN_FOREGROUND = "SybaseCentralEditor.Format.breakPointMargin.foreground";
    private static final String FORMAT_BREAK_POINT_MARGIN_BACKGROUND = "SybaseCentralEditor.Format.breakPointMargin.background";
    private static final String FORMAT_TEXT_SELECTION_FOREGROUND = "SybaseCentralEditor.Format.textSelection.foreground";
    private static final String FORMAT_TEXT_SELECTION_BACKGROUND = "SybaseCentralEditor.Format.textSelection.background";
    private static final String FORMAT_TEXT_FOREGROUND = "SybaseCentralEditor.Format.text.foreground";
    private static final String FORMAT_TEXT_BACKGROUND = "SybaseCentralEditor.Format.text.background";
    private static final String FORMAT_TEXT_STYLE = "SybaseCentralEditor.Format.text.style";
    private static final String FORMAT_KEYWORDS_FOREGROUND = "SybaseCentralEditor.Format.keywords.foreground";
    private static final String FORMAT_KEYWORDS_BACKGROUND = "SybaseCentralEditor.Format.keywords.background";
    private static final String FORMAT_KEYWORDS_STYLE = "SybaseCentralEditor.Format.keywords.style";
    private static final String FORMAT_COMMENT_FOREGROUND = "SybaseCentralEditor.Format.comment.foreground";
    private static final String FORMAT_COMMENT_BACKGROUND = "SybaseCentralEditor.Format.comment.background";
    private static final String FORMAT_COMMENT_STYLE = "SybaseCentralEditor.Format.comment.style";
    private static final String FORMAT_FORMAL_COMMENT_FOREGROUND = "SybaseCentralEditor.Format.formalComment.foreground";
    private static final String FORMAT_FORMAL_COMMENT_BACKGROUND = "SybaseCentralEditor.Format.formalComment.background";
    private static final String FORMAT_FORMAL_COMMENT_STYLE = "SybaseCentralEditor.Format.formalComment.style";
    private static final String FORMAT_NUMBER_FOREGROUND = "SybaseCentralEditor.Format.number.foreground";
    private static final String FORMAT_NUMBER_BACKGROUND = "SybaseCentralEditor.Format.number.background";
    private static final String FORMAT_NUMBER_STYLE = "SybaseCentralEditor.Format.number.style";
    private static final String FORMAT_STRING_FOREGROUND = "SybaseCentralEditor.Format.string.foreground";
    private static final String FORMAT_STRING_BACKGROUND = "SybaseCentralEditor.Format.string.background";
    private static final String FORMAT_OPEN_STRING_FOREGROUND = "SybaseCentralEditor.Format.openString.foreground";
    private static final String FORMAT_OPEN_STRING_BACKGROUND = "SybaseCentralEditor.Format.openString.background";
    private static final String FORMAT_STRING_STYLE = "SybaseCentralEditor.Format.string.style";
    private static final String FORMAT_OPEN_STRING_STYLE = "SybaseCentralEditor.Format.openString.style";
    private static final String FORMAT_OPERATORS_FOREGROUND = "SybaseCentralEditor.Format.operators.foreground";
    private static final String FORMAT_OPERATORS_BACKGROUND = "SybaseCentralEditor.Format.operators.background";
    private static final String FORMAT_OPERATORS_STYLE = "SybaseCentralEditor.Format.operators.style";
    private static final String FORMAT_PUNCTUATION_FOREGROUND = "SybaseCentralEditor.Format.punctuation.foreground";
    private static final String FORMAT_PUNCTUATION_BACKGROUND = "SybaseCentralEditor.Format.punctuation.background";
    private static final String FORMAT_PUNCTUATION_STYLE = "SybaseCentralEditor.Format.punctuation.style";
    private static final String FORMAT_HTML_ELEMENT_NAME_FOREGROUND = "SybaseCentralEditor.Format.htmlElementName.foreground";
    private static final String FORMAT_HTML_ELEMENT_NAME_BACKGROUND = "SybaseCentralEditor.Format.htmlElementName.background";
    private static final String FORMAT_HTML_ELEMENT_NAME_STYLE = "SybaseCentralEditor.Format.htmlElementName.style";
    private static final String FORMAT_HTML_ATTRIBUTE_NAME_FOREGROUND = "SybaseCentralEditor.Format.htmlAttributeName.foreground";
    private static final String FORMAT_HTML_ATTRIBUTE_NAME_BACKGROUND = "SybaseCentralEditor.Format.htmlAttributeName.background";
    private static final String FORMAT_HTML_ATTRIBUTE_NAME_STYLE = "SybaseCentralEditor.Format.htmlAttributeName.style";
    private static final String FORMAT_HTML_ATTRIBUTE_VALUE_FOREGROUND = "SybaseCentralEditor.Format.htmlAttributeValue.foreground";
    private static final String FORMAT_HTML_ATTRIBUTE_VALUE_BACKGROUND = "SybaseCentralEditor.Format.htmlAttributeValue.background";
    private static final String FORMAT_HTML_ATTRIBUTE_VALUE_STYLE = "SybaseCentralEditor.Format.htmlAttributeValue.style";
    private static final String FORMAT_HTML_COMMENT_FOREGROUND = "SybaseCentralEditor.Format.htmlComment.foreground";
    private static final String FORMAT_HTML_COMMENT_BACKGROUND = "SybaseCentralEditor.Format.htmlComment.background";
    private static final String FORMAT_HTML_COMMENT_STYLE = "SybaseCentralEditor.Format.htmlComment.style";
    private static final String FORMAT_HTML_TAG_DELIMITER_FOREGROUND = "SybaseCentralEditor.Format.htmlTagDelimiter.foreground";
    private static final String FORMAT_HTML_TAG_DELIMITER_BACKGROUND = "SybaseCentralEditor.Format.htmlTagDelimiter.background";
    private static final String FORMAT_HTML_TAG_DELIMITER_STYLE = "SybaseCentralEditor.Format.htmlTagDelimiter.style";
    private static final String FORMAT_HTML_OPERATOR_FOREGROUND = "SybaseCentralEditor.Format.htmlOperator.foreground";
    private static final String FORMAT_HTML_OPERATOR_BACKGROUND = "SybaseCentralEditor.Format.htmlOperator.background";
    private static final String FORMAT_HTML_OPERATOR_STYLE = "SybaseCentralEditor.Format.htmlOperator.style";
    private static final String FORMAT_PRINT_FONT_SIZE = "SybaseCentralEditor.Format.printFontSize";
    private static final String FORMAT_PRINT_HEADER = "SybaseCentralEditor.Format.printHeader";
    private static final String FORMAT_PRINT_FOOTER = "SybaseCentralEditor.Format.printFooter";
    private static final String FRAME_X = "SybaseCentralEditor.Frame.x";
    private static final String FRAME_Y = "SybaseCentralEditor.Frame.y";
    private static final String FRAME_WIDTH = "SybaseCentralEditor.Frame.width";
    private static final String FRAME_HEIGHT = "SybaseCentralEditor.Frame.height";
    private static final String EDITOR_DIVIDER_LOCATION = "SybaseCentralEditor.Editor.dividerLocation";
    private static final String FIND_IN_FILES_WHAT = "SybaseCentralEditor.FindInFiles.what";
    private static final String FIND_IN_FILES_TYPE = "SybaseCentralEditor.FindInFiles.type";
    private static final String FIND_IN_FILES_FOLDER = "SybaseCentralEditor.FindInFiles.folder";
    private static final String FIND_IN_FILES_MATCH_WHOLE_WORD = "SybaseCentralEditor.FindInFiles.matchWholeWord";
    private static final String FIND_IN_FILES_MATCH_CASE = "SybaseCentralEditor.FindInFiles.matchCase";
    private static final String FIND_IN_FILES_LOOK_IN_SUBFOLDERS = "SybaseCentralEditor.FindInFiles.lookInSubfolders";
    private static final String FIND_IN_FILES_OUTPUT_TO_PANE_2 = "SybaseCentralEditor.FindInFiles.outputToPane2";
    /**
     * Read by reset() and written to the system properties and the saved file by store().
     */
    private static final String RECENT_FILES = "SybaseCentralEditor.recentFiles";

    // Package static fields
    static final int NONE = 0;
    static final int DEFAULT = 1;
    static final int SMART = 3;
}
