/*
 * Supplies German text for the editor's user interface as a java.util.ListResourceBundle.
 * getContents passes the static contents table to the resource bundle machinery, which turns it
 * into a key-to-string lookup the first time a string is requested. Each key is either the English
 * wording itself, such as "Save All", or a short identifier, such as saveTip or
 * FILE_MODIFIED_LONG. The table is grouped under its comment headers: status bar, each menu,
 * find/replace, editor and print settings, breakpoints, messages and buttons. Because the class
 * name ends in _de, ResourceBundle.getBundle can choose it for a German locale, and a key missing
 * here is looked up in the parent bundles.
 */
package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * The resources used with this utility are defined in this and other resource
 * bundles. This is the German resource bundle containing the German
 * translation of the editor's resources.
 */

public class SCEditorResourceBundle_de extends ListResourceBundle {

    // Implement getContents method from ListResourceBundle 
    // return the contents array
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so each call hands out the same table.
        // ListResourceBundle reads it when building its lookup map, and that map serves later
        // getString and getObject calls.
        return contents;
    }

    /**
     * Each inner array is one pair: index 0 is the lookup key and index 1 is the German value.
     * ListResourceBundle needs every key to be a String, and a null key or value makes it throw
     * NullPointerException while the map is built. Keys are matched exactly, including spaces and
     * punctuation, so " Column: " with its leading space and "Customize..._Mac" each count as
     * distinct keys. If a key appeared twice, the later pair would overwrite the earlier one in
     * the lookup map. Values such as the save-changes prompt and CUSTOMIZER_PROPERTY_ERROR contain
     * {0}, the argument placeholder syntax of java.text.MessageFormat.
     */
    static final Object[][] contents = {

        // ***************************************************************         
        // Editors status bar strings
        // ***************************************************************
        {"Page: ", "Seite: " },
        {" Column: ", " Spalte: "},
        {"Line: ", "Zeile: " },
        {"READ ONLY", "SCHREIBGESCHÜTZT" },
        {"Find in Files 1", "Suche in Dateien 1" },
        {"Find in Files 2", "Suche in Dateien 2" },
        {"Results", "Ergebnisse"},

        // ***************************************************************        
        // Menu bar strings 
        // ***************************************************************
        // The following are menu items under the "File" menu
        {"File", "&Datei" },
        {"New...", "&Neu ..."},
        {"newTip", "Neu"},
        {"Create a new document",  "Neues Dokument erstellen"},
        {"Open...", "Ö&ffnen..." },
        {"openTip", "Öffnen"},
        {"Open an existing document", "Bestehendes Dokument öffnen"},
        {"Close", "S&chließen" },
        {"closeTip", "Schließen"},
        {"Close document", "Dokument schließen"},
        {"Save", "&Speichern"},
        {"saveTip", "Speichern"},
        {"saveTitle", "Speichern"},
        {"Saves the document", "Speichert das Dokument"},
        {"Save File As...", "Datei speichern &unter..." },
        {"saveFileAsTip", "Datei speichern unter"},
        {"saveFileAsTitle", "Speichern unter"},
        {"Saves the document with a new name", 
                "Speichert das Dokument mit einem neuen Namen"}, 
        {"Save All", "A&lles speichern" },
        {"saveAllTip", "Alles speichern"},
        {"Save all documents", "Alle Dokumente speichern"},
        {"Recent Files", "Zuletzt bearbeitete Dateien" },
        {"Empty", "Leer"},
        {"Print...", "&Drucken..." },
        {"printTip", "Drucken"},
        {"Print this document", "Dieses Dokument drucken"},
        {"Exit", "&Beenden"},
        {"exitTip", "Beenden"},
        {"Quit this editor session", 
                "Diese Editor-Sitzung beenden" }, 

        // The following are menu items under the "Edit" menu
        {"Edit", "&Bearbeiten"}, 
        {"Undo", "&Rückgängig" },
        {"undoTip", "Rückgängig machen"},
        {"Undo last change", "Letzte Änderung rückgängig" },
        {"Redo", "&Wiederherstellen" },
        {"redoTip", "Wiederherstellen"},
        {"Redo last change", "Letzte Änderung wiederherstellen" },
        {"Cut", "&Ausschneiden"},
        {"cutTip", "Ausschneiden"},
        {"Cut selected text", "Markierten Text ausschneiden"},
        {"Copy", "&Kopieren" },
        {"copyTip", "Kopieren"},
        {"Copy selected text to clipboard",
                "Markierten Text in Zwischenablage kopieren"},
        {"Paste", "&Einfügen" },
        {"pasteTip", "Einfügen"},
        {"Paste clipboard contents to selected area",
                "Inhalt der Zwischenablage in markierten Bereich einfügen"},
        {"Delete", "&Löschen" },
        {"deleteTip", "Löschen"},
        {"Delete selected text", "Markierten Text löschen"},
        {"SelectAll", "&Alle markieren" },
        {"selectAllTip", "Alle markieren"},
        {"Select the entire document", "Gesamtes Dokument wählen"},
        {"GoToMenu", "&Gehe zu..."},
        {"goToMenuTip", "Gehe zur angegebenen Zeile"},
        {"Go to specified line", "Gehe zur angegebenen Zeile"},
        {"Advanced", "For&tgeschritten"},
        {"IndentLeftMenu", "Zeileneinzug &verringern"},
        {"IndentLeftMenuTip",
                "Die markierten Zeilen nach links verschieben"},
        {"IndentLeftMenuLongDesc",
                "Die markierten Zeilen nach links verschieben"},
        {"IndentRightMenu", "Zeileneinzug er&höhen"},
        {"IndentRightMenuTip",
                "Die markierten Zeilen nach rechts verschieben"},
        {"IndentRightMenuLongDesc",
                "Die markierten Zeilen nach rechts verschieben"},
        {"AddRemoveDoubleDashCommentMenu", 
                "&Bindestrich-Kommentarzeichen hinzufügen/entfernen"},
        {"AddRemoveDoubleDashCommentMenuTip",
                "Bindestrich-Kommentarzeichen hinzufügen/entfernen"},
        {"AddRemoveDoubleDashCommentMenuLongDesc", 
                "Bindestrich-Kommentarzeichen hinzufügen/entfernen"},
        {"AddRemoveDoubleSlashCommentMenu", 
                "&Schrägstrich-Kommentarzeichen hinzufügen/entfernen"},
        {"AddRemoveDoubleSlashCommentMenuTip",
                "Schrägstrich-Kommentarzeichen hinzufügen/entfernen"},
        {"AddRemoveDoubleSlashCommentMenuLongDesc", 
                "Schrägstrich-Kommentarzeichen hinzufügen/entfernen"},

        // The following are menu items under the "Search" menu
        {"Search", "&Suchen" },
        {"Find/Replace...", "Suchen/E&rsetzen..." },
        {"findReplaceTip", "Suchen/Ersetzen"},
        {"Find/replace text in document",
            "Text im Dokument suchen/ersetzen"},
        {"Find Next", "&Weitersuchen"},
        {"findNextTip", "Weitersuchen"},
        {"Finds next occurrence of specified text", 
            "Findet die nächste Stelle mit dem gesuchten Text"},
        {"Find In Files", "&In Dateien suchen"},
        {"findInFilesTip", "In Dateien suchen"},
        {"Searches for text in files", "Sucht nach Text in Dateien"},

        // The following are menu items under the "Tools" menu
        {"Tools", "E&xtras"},

        {"Customize...", "&Optionen..." },
        {"customizeTip", "Optionen"},
        {"Customize..._Mac", "Voreinstellungen..." },
        {"customizeTip_Mac", "Voreinstellungen"},     
        {"Customize the editors settings", "Editoreinstellungen anpassen"},

        // The following are menu items under the "Window" menu
        {"Window", "&Fenster"},
        {"CloseWindow", "S&chließen"},
        {"closeWindowTip", "Fenster schließen"},
        {"Closes the window", "Schließt das Fenster"},
        {"Close All", "A&lle schließen"},
        {"closeAllWindowsTip", "Alle schließen"},
        {"Closes all open windows", "Alle offenen Fenster schließen"},
        {"Next", "&Nächstes"},
        {"nextWindowTip", "Nächstes"},
        {"Activates the next window",
                "Aktiviert das nächste Fenster"},
        {"Previous", "&Vorheriges"},
        {"previousWindowTip", "Vorheriges"},
        {"Activates the previous window",
                "Aktiviert das vorherige Fenster"},
        {"Cascade", "Ü&berlappend"},
        {"cascadeWindowsTip", "Überlappend"},
        {"Arranges the windows as overlapping tiles",
                "Ordnet die Fenster überlappend an"},
        {"Tile Horizontally", "Nebeneinan&der"},
        {"tileWindowsHorizontallyTip", "Nebeneinander"},
        {"Arranges the windows as horizontal, nonoverlapping tiles",
                "Ordnet die Fenster horizontal untereinander an"},
        {"Tile Vertically", "Un&tereinander"},
        {"tileWindowsVerticallyTip", "Untereinander"},
        {"Arranges the windows as vertical, nonoverlapping tiles",
                "Ordnet die Fenster vertikal untereinander an"},
        {"Windows", "&Fenster"},
        {"windowsTip", "Fenster"},
        {"Manages the currently open windows",
                "Verwaltet die gerade offenen Fenster"},
        {"List windows", "Fensterliste"},

        // The following are menu items under the "Help" menu
        {"Help", "&Hilfe" },
        {"About", "&Info über" },
        {"aboutTip", "Info über"},

        // Miscellaneous
        {"Open", "Öffnen" },
        {"Find/Replace", "Suchen/Ersetzen" },
        {"Find:", "&Suchen:"},
        {"Replace:", "&Ersetzen:"},
        {"Search Direction", "Suchrichtung"},
        {"Up", "A&ufwärts"},
        {"UpTip", 
            "Sucht ab der aktuellen Cursorposition rückwärts im Dokument"},
        {"Down", "&Abwärts"},
        {"DownTip", 
            "Sucht ab der aktuellen Cursorposition vorwärts im Dokument"},
        {"Match Case", "&Groß-/Kleinschreibung beachten" },
        {"matchCaseTip",
            "Findet nur Textstellen, die genau so geschrieben sind " + 
            "wie die Suchzeichenfolge" },
        {"Whole Word", "Ganzes &Wort"},
        {"wholeWordTip",
            "Nur Text suchen, der zur Suchfolge passt und vor dem " + 
            "oder nach dem eine Leerstelle, ein Satzzeichen oder ein " + 
            "Zeilenanfang oder ein Zeilenende kommt"},        
        {"Look In Selection", "In &Markierung suchen"},
        {"lookInSelectionTip", 
                            "Suchbereich auf markierten Text begrenzen"}, 
        {"Find", "Su&chen" },
        {"findTip", "Suche starten"},
        {"findComponent", "Zu suchender Text"},
        {"CancelFind", "Abbrechen" },
        {"cancelTip", 
                "Bricht den aktuellen Vorgang ab und schließt das Dialogfeld"},     
        {"Replace", "Erset&zen" },
        {"replaceTip", 
                "Gefundenen Text mit dem Text im Feld \"Ersetzen\" ersetzen"},
        {"Replace All", "A&lle ersetzen" },
        {"replaceAllTip", "Alle zum Suchtext passenden gefundenen " + 
            "Textstellen durch den Text im Feld \"Ersetzen\" ersetzen, " +
            "ohne bei jedem Ersetzen eine Bestätigung zu verlangen"},
        {"replaceComponent", "Zu ersetzender Text"},

        // Search messages
        {"The search text was not found.  Do you wish to continue searching from the beginning?",
         "Suchtext nicht gefunden. Wollen Sie vom Anfang an weitersuchen?"}, 
        {"The search text was not found.  Do you wish to continue searching from the end?",
         "Suchtext nicht gefunden. Wollen Sie vom Ende an weitersuchen?"},
        {"Finished searching.", "Suche abgeschlossen."},

        // Editor settings
        {"customizationGroupTitle", "Editor"},
        {"Editor", "Editor"},
        {"verticalScrollBar", "&Vertikale Bildlaufleiste"},
        {"verticalScrollBarTip",
                "Vertikale Bildlaufleiste des Editors anzeigen"},
        {"horizontalScrollBar", "&Horizontale Bildlaufleiste"},
        {"horizontalScrollBarTip",
                "Horizontale Bildlaufleiste des Editors anzeigen"},
        {"dragAndDrop", "Textbearbeitung mit &Ziehen und Ablegen"},
        {"dragAndDropTip",
                "Textbearbeitung mit Ziehen und Ablegen aktivieren"},
        {"Tabs", "Tabulatoren"},
        {"Tab size:", "&Tabulatorabstände:"},
        {"TabSizeTip",
            "Die Anzahl von Leerstellen, die einem " +
                "Tabulatorabstand (Tabulatorzeichen) entsprechen"},
        {"Indent size:", "&Einzuggröße:"},
        {"IndentSizeTip",
                "Die Spaltenbreite zwischen Einzugspositionen"},
        {"Insert spaces", "&Leerstellen einfügen"},
        {"InsertSpacesTip",
                "Beim Einziehen werden Tabulatorpositionen in " +
                "Leerstellen konvertiert"},
        {"Keep tabs", "Tabulat&oren erhalten"},
        {"KeepTabsTip",
                "Beim Einziehen werden die Tabulatorpositionen beibehalten"},
        {"Auto indent", "Automatischer Einzug"},
        {"None", "&Keiner"},
        {"NoneTip",
                "Quellcode nicht automatisch einziehen"},
        {"Default", "&Standardwert"},
        {"DefaultTip",
                "Code wird mit Standard-Tabulatorpositionen und " +
                "Einzugsgrößen eingezogen"},
        {"Smart", "Auto&matischer Einzug"},
        {"SmartTip",
                "Zeilen werden an geeigneten Stellen automatisch eingezogen"},
        {"Indent open brace", "Einzug für Ö&ffnungsklammer"},
        {"IndentOpenBraceTip",
                "Wenn aktiviert, werden geschweifte Öffnungsklammern um " +
                "die Einzugsgröße eingezogen"},
        {"Indent closing brace", "Ein&zug für Abschlussklammer"},
        {"IndentClosingBraceTip",
                "Wenn aktiviert, werden geschweifte Abschlussklammern um " +
                "die Einzugsgröße eingezogen"},
        {"TabSample", "Vorschau"},
        {"Format", "Format"},
        {"Text Highlighting", "Textmarkierung"},
        {"Text Selection", "Textauswahl"},
        {"Text", "Text"},
        {"Keywords", "Schlüsselwörter"},
        {"Comment", "Kommentar"},
        {"Formal comment", "Formeller Kommentar"},
        {"Number", "Zahl"},
        {"String", "Zeichenfolge"},
        {"Open String", "Zeichenfolge öffnen"},
        {"Operators", "Operatoren"},
        {"Punctuation", "Satzzeichen"},
        {"Break Point Margin", "Breakpoint-Rand"},
        {"HTML Element Name", "HTML-Elementname"},
        {"HTML Attribute Name", "HTML-Attributname"},
        {"HTML Attribute Value", "HTML-Attributwert"},
        {"HTML Comment", "HTML-Kommentar"},
        {"HTML Tag Delimiter", "HTML-Markenbegrenzer"},
        {"HTML Operator", "HTML-Operator"},
        {"Foreground", "&Vordergrund:"},
        {"Foreground Title", "Vordergrund"},
        {"Background", "&Hintergrund:"},
        {"Background Title", "Hintergrund"},
        {"Font", "Schrift&art:"},
        {"Style", "S&til:"},
        {"Plain", "Normal"},
        {"Italic", "Kursiv"},
        {"Bold", "Fett"},
        {"Italic+Bold", "Kursiv+Fett"},
        {"Font size", "S&chriftgröße:"},
        {"Caret color", "Cursor&farbe:"},
        {"Caret Color Title", "Cursorfarbe"},
        {"HighlightSample", "Vorschau"},
        {"Reset All", "A&lles zurücksetzen"},
        {"ResetAllTip", "Alle Werte auf Standardwerte zurücksetzen"},
        {"AaBbCcXxYyZz", "AaBbCcXxYyZz"},
        {"Sample text", "Mustertext"},

        // Print settings
        {"Print", "Drucken"},
        {"PrintHeader", "&Kopfzeile:"},
        {"PrintFooter", "&Fußzeile:"},
        {"PrintFontSize", "S&chriftgröße:"},
        {"PrintFilename", "Dateiname"},
        {"PrintFileDate", "Dateidatum"},
        {"PrintFileTime", "Dateizeit"},
        {"PrintPageNumber", "Seitennummer"},
        {"PrintPageCount", "Seitenanzahl"},
        {"PrintCurrentTime", "Aktuelle Zeit"},
        {"PrintCurrentDate", "Aktuelles Datum"},
        {"PrintLeftAlign", "Linksbündig"},
        {"PrintCenter", "Zentriert"},
        {"PrintRightAlign", "Rechtsbündig"},
        {"PrintHeaderTip",  
                "Klicken um eine Liste der Elemente anzuzeigen, die Sie " + 
                "in die Kopfzeile einfügen können, sowie eine Liste der " + 
                "Ausrichtungsoptionen. Element wählen, um den entsprechenden " + 
                "Code einzufügen. Standardausrichtung ist zentriert."},
        {"PrintFooterTip",  
                "Klicken um eine Liste der Elemente anzuzeigen, die Sie " + 
                "in die Fußzeile einfügen können, sowie eine Liste der " + 
                "Ausrichtungsoptionen. Element wählen, um den entsprechenden " + 
                "Code einzufügen. Standardausrichtung ist zentriert."},
        {"Custom", "Benutzerdefiniert"},

        // About
        {"About Sybase Central Editor", "Über Sybase Central Editor"},
        {"Sybase Central Editor", "Sybase Central Editor"},

        // Go to line
        {"Go To", "Gehe zu"},
        {"Go to line:", "Gehe zu Zeile:"},

        // Breakpoints
        {"EnableBreakPoint", "&Breakpoint aktivieren"},
        {"DisableBreakPoint", "Breakpoint &deaktivieren"},
        {"InsertBreakPoint", "Breakpoint &einfügen"},
        {"RemoveBreakPoint", "Break&point entfernen"},
        {"EditBreakPoint", "Breakpoint be&arbeiten"},

        // Document messages
        {"Canceled by user", "Vom Benutzer abgebrochen"},
        {"Do you want to save changes to ",
            "Speicherung der Änderungen an \"{0}\"?"},
        {"Error", "Fehler"},
        {"Failed to write to \"", "Failed to write to \""},
        {"Failed to open \"", "Failed to open \""},
        {"File Read Error", "Dateilesefehler"},
        {"FILE_MODIFIED", "Datei wurde verändert"},
        {"FILE_MODIFIED_LONG",
            "\n\nDiese Datei wurde außerhalb des Editors verändert.\n" + 
            "Wollen Sie sie neu laden? Dabei gehen die im Editor " + 
            "durchgeführten Änderungen verloren."},
        {"FILE_PRINTING_TITLE", "Datei wird noch gedruckt"},
        {"FILE_PRINTING", 
            "Wollen Sie warten, bis der Druckauftrag abgeschlossen ist?"},
        {"CUSTOMIZER_PROPERTY_ERROR", 
                "In die folgende Datei kann nicht geschrieben werden:\n" + 
                "{0}\n\nDie Änderungen an den Eigenschaften " + 
                "werden nicht gespeichert."},                                
        {"CUSTOMIZER_PROPERTY_ERROR_TITLE", 
                "Fehler beim Speichern der Eigenschaften"},                    
        {"OUT_OF_MEMORY_TITLE", "Kein Speicher mehr"},
        {"OUT_OF_MEMORY_ON_LOAD", 
                "Der Prozess hat nicht genügend Speicher zum Laden der " + 
                "Datei. Der Inhalt des Editors wird gelöscht."},        

        // Buttons
        {"OK", "  OK  "},
        {"Cancel", "Abbrechen"},
        {"OKdescription",
            "Verarbeitet die Eingaben und führt Standardaktionen durch, " + 
            "z.B. Schließen des Dialogfelds"},
        {"Yes", "Ja"},
        {"No", "Nein"},

        {"EditorAccessibleName", "Editor"},
        {"?", "?"},
    };
}
