/*
 * Supplies French text for the editor's user interface through the standard Java resource bundle
 * lookup, which selects this class by its _fr suffix when the requested locale is French.
 * ResourceBundle calls getContents, which hands back the static contents table. From those pairs
 * the base class builds a key-to-text map on first lookup. Callers then ask for strings by key,
 * where each key is either the English text itself or an identifier such as saveTip. Keys absent
 * here fall through to the parent bundle, if one is set, and finally raise
 * MissingResourceException.
 */
package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so all lookup, caching and fallback behaviour comes from
 * ListResourceBundle. Lookup is case sensitive and whitespace sensitive: Find In Files and Find in
 * Files 1 are separate keys, and the space in Page: and around Column: is part of the key. Variant
 * keys such as Customize..._Mac and customizeTip_Mac sit beside their plain forms and are separate
 * entries. Choosing between them is left to the caller. Adding a key here without the same key in
 * the parent bundle only affects French users.
 */
public class SCEditorResourceBundle_fr
    extends ListResourceBundle {

  /**
   * Gets the resources for this particular Locale.
   *
   * @return     Array of resource key/value pairs.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every bundle instance sees the
    // same pairs. ListResourceBundle reads it once when it first builds its lookup map. It casts
    // each first element to String, and a null key or value raises NullPointerException at that
    // moment. If a key appears twice, the later row overwrites the earlier one in the map, so the
    // order of rows matters only for duplicates. Changes made to the array after that first load
    // are not seen by lookups on an already loaded bundle.
    return contents;
  }

  /**
   * Each row is a two element pair of key then French value. Ampersands inside values, as in
   * &Fichier or Enregi&strer, are kept as literal characters in the text, so editing a value means
   * deciding where that marker goes too. The save-changes and customizer-error values contain a
   * {0} slot, and the file-modified text embeds \n line breaks. All three therefore depend on how
   * the caller formats or displays them. The OK value is padded with spaces on both sides, and the
   * final row maps ? to itself.
   */
  static final Object[][] contents = {

    //
    // Editor panel
    //
    {"Page: ", "Page : "},
    {" Column: ", " Colonne : "},
    {"Line: ", "Ligne : "},
    //
    {"READ ONLY", "LECTURE SEULE"},
    {"Find in Files 1", "Rechercher dans les fichiers 1"},
    {"Find in Files 2", "Rechercher dans les fichiers 2"},
    {"Results", "Résultats"},


    //
    // Menu strings and tips
    //

    // File Menu
    {"File", "&Fichier"},
    {"New...", "&Nouveau..."},
    {"newTip", "Nouveau"},
    {"Create a new document", "Crée un document"},
    {"Open...", "&Ouvrir..."},
    {"openTip", "Ouvre"},
    {"Open an existing document", "Ouvre un document existant"},
    {"Close", "&Fermer"},
    {"closeTip", "Ferme"},
    {"Close document", "Ferme le document"},
    {"Save", "&Enregistrer"},
    {"saveTip", "Enregistre"},
    {"saveTitle", "Enregistrer"},
    {"Saves the document", "Enregistre le document"},
    {"Save File As...", "Enregi&strer dans un fichier sous..."},
    {"saveFileAsTip", "Enregistre dans un fichier sous"},
    {"saveFileAsTitle", "Enregistrer sous"},
    {"Saves the document with a new name", "Enregistre le document sous un nouveau nom"},
    {"Save All", "Enre&gistrer tout"},
    {"saveAllTip", "Enregistre tout"},
    {"Save all documents", "Enregistre tous les documents"},
    {"Recent Files", "Fichiers récents"},
    {"Empty", "Vide"},
    {"Print...", "&Imprimer..."},
    {"printTip", "Imprime"},
    {"Print this document", "Imprime ce document"},
    {"Exit", "&Quitter"},
    {"exitTip", "Quitte"},
    {"Quit this editor session", "Quitte cette session d'édition"},

    // Edit Menu
    {"Edit", "&Edition"},
    {"Undo", "A&nnuler"},
    {"undoTip", "Annule"},
    {"Undo last change", "Annule la dernière modification"},
    {"Redo", "&Rétablir"},
    {"redoTip", "Rétablit"},
    {"Redo last change", "Rétablit la dernière modification"},
    {"Cut", "&Couper"},
    {"cutTip", "Coupe"},
    {"Cut selected text", "Supprime le texte sélectionné"},
    {"Copy", "Co&pier"},
    {"copyTip", "Copie"},
    {"Copy selected text to clipboard", "Copie le texte sélectionné dans le Presse-papiers"},
    {"Paste", "C&oller"},
    {"pasteTip", "Colle"},
    {"Paste clipboard contents to selected area", "Insère le contenu du Presse-papiers dans la zone sélectionnée"},
    {"Delete", "&Supprimer"},
    {"deleteTip", "Supprime"},
    {"Delete selected text", "Supprime le texte sélectionné"},
    {"SelectAll", "Sélectionner &tout"},
    {"selectAllTip", "Sélectionne tout"},
    {"Select the entire document", "Sélectionne le document entier"},
    {"GoToMenu", "&Atteindre..."},
    {"goToMenuTip", "Atteindre la ligne indiquée"},
    {"Go to specified line", "Atteindre la ligne indiquée"},
    {"Advanced", "A&vancé"},
    {"IndentLeftMenu", "&Diminuer le retrait"},
    {"IndentLeftMenuTip", "Décale les lignes sélectionnées vers la gauche"},
    {"IndentLeftMenuLongDesc", "Décale les lignes sélectionnées vers la gauche"},
    {"IndentRightMenu", "Au&gmenter le retrait"},
    {"IndentRightMenuTip", "Décaler les lignes sélectionnées vers la droite"},
    {"IndentRightMenuLongDesc", "Décale les lignes sélectionnées vers la droite"},
    {"AddRemoveDoubleDashCommentMenu", "A&jouter/Supprimer les commentaires signalés par un tiret double"},
    {"AddRemoveDoubleDashCommentMenuTip", "Ajoute ou supprime les commentaires signalés par un tiret double"},
    {"AddRemoveDoubleDashCommentMenuLongDesc", "Ajoute ou supprime les commentaires signalés par un tiret double"},
    {"AddRemoveDoubleSlashCommentMenu", "Ajouter/Supprimer les commentaires signalés par deux &barres obliques"},
    {"AddRemoveDoubleSlashCommentMenuTip", "Ajoute ou supprime les commentaires signalés par deux barres obliques"},
    {"AddRemoveDoubleSlashCommentMenuLongDesc", "Ajoute ou supprime les commentaires signalés par deux barres obliques"},

    // Search Menu
    {"Search", "&Rechercher"},
    {"Find/Replace...", "Rec&hercher/Remplacer..."},
    {"findReplaceTip", "Recherche/Remplace"},
    {"Find/replace text in document", "Recherche/remplace du texte dans un document"},
    {"Find Next", "Rechercher s&uivant"},
    {"findNextTip", "Recherche suivant"},
    {"Finds next occurrence of specified text", "Recherche l'occurrence suivante du texte spécifié"},
    {"Find In Files", "Re&chercher dans des fichiers"},
    {"findInFilesTip", "Recherche dans des fichiers"},
    {"Searches for text in files", "Recherche de texte dans des fichiers"},

    // Tools Menu
    {"Tools", "&Outils"},
    {"Customize...", "&Options..."},
    {"customizeTip", "Options"},
    {"Customize..._Mac", "Préférences..."},
    {"customizeTip_Mac", "Préférences"},
    {"Customize the editors settings", "Personnalise les paramètres de l'éditeur"},

    // Window Menu
    {"Window", "Fenê&tre"},
    {"CloseWindow", "&Fermer"},
    {"closeWindowTip", "Ferme la fenêtre"},
    {"Closes the window", "Ferme la fenêtre"},
    {"Close All", "Fermer &tout"},
    {"closeAllWindowsTip", "Ferme tout"},
    {"Closes all open windows", "Ferme toutes les fenêtres"},
    {"Next", "&Suivant"},
    {"nextWindowTip", "Suivant"},
    {"Activates the next window", "Active la fenêtre suivante"},
    {"Previous", "Précé&dent"},
    {"previousWindowTip", "Précédent"},
    {"Activates the previous window", "Active la fenêtre précédente"},
    {"Cascade", "&Cascade"},
    {"cascadeWindowsTip", "Cascade"},
    {"Arranges the windows as overlapping tiles", "Dispose les fenêtres en cascade, les unes au dessus des autres"},
    {"Tile Horizontally", "Mosaïque &horizontale"},
    {"tileWindowsHorizontallyTip", "Mosaïque horizontale"},
    {"Arranges the windows as horizontal, nonoverlapping tiles", "Dispose les fenêtres en mosaïque horizontale en les juxtaposant"},
    {"Tile Vertically", "Mosaïque &verticale"},
    {"tileWindowsVerticallyTip", "Mosaïque verticale"},
    {"Arranges the windows as vertical, nonoverlapping tiles", "Dispose les fenêtres en mosaïque verticale en les juxtaposant"},
    {"Windows", "Fe&nêtres"},
    {"windowsTip", "Fenêtres"},
    {"Manages the currently open windows", "Gère les fenêtres actuellement ouvertes"},
    {"List windows", "Liste des fenêtres"},

    // Help Menu
    {"Help", "&Aide"},
    {"About", "A &propos de"},
    {"aboutTip", "A propos de"},

    //
    // Find/Replace Dialog
    //
    {"Open", "Ouvrir"},
    {"Find/Replace", "Rechercher/Remplacer"},
    {"Find:", "&Rechercher :"},
    {"Replace:", "Rem&placer :"},
    {"Search Direction", "Sens de la recherche"},
    {"Up", "Vers le &haut"},
    {"UpTip", "Recherche vers le haut du document à partir de la position du curseur en cours"},
    {"Down", "Vers le &bas"},
    {"DownTip", "Recherche vers le bas du document à partir de la position du curseur en cours"},
    {"Match Case", "Respecter la c&asse"},
    {"matchCaseTip", "Recherche uniquement les chaînes de texte qui correspondent exactement à la casse de la chaîne de recherche"},
    {"Whole Word", "&Mot entier"},
    {"wholeWordTip", "Recherche uniquement le texte qui correspond à la chaîne de recherche, qui est précédé et suivi par un espace, une ponctuation ou bien le début ou la fin d'une ligne"},
    {"Look In Selection", "Chercher dans la &sélection"},
    {"lookInSelectionTip", "Limite la zone de recherche au texte sélectionné"},
    {"Find", "Re&chercher"},
    {"findTip", "Démarre la recherche"},
    {"findComponent", "Texte à rechercher"},
    {"CancelFind", "Annuler"},
    {"cancelTip", "Annule l'opération en cours et ferme la boîte de dialogue"},
    {"Replace", "Remp&lacer"},
    {"replaceTip", "Remplace le texte trouvé par le texte du champ Remplacer"},
    {"Replace All", "Remplacer t&out"},
    {"replaceAllTip", "Remplace toutes les occurrences du texte recherché par le texte du champ Remplacer, sans demander de confirmation pour chaque remplacement"},
    {"replaceComponent", "Texte à remplacer"},

    //
    // Messages
    //
    {"The search text was not found.  Do you wish to continue searching from the beginning?", "Impossible de trouver le texte recherché. Voulez-vous continuer la recherche depuis le début ?"},
    {"The search text was not found.  Do you wish to continue searching from the end?", "Impossible de trouver le texte recherché. Voulez-vous continuer la recherche jusqu'à la fin ?"},
    {"Finished searching.", "Recherche terminée."},

    //
    // Editor customization
    //
    {"customizationGroupTitle", "Editeur"},
    {"Editor", "Editeur"},

    // Display Options
    {"verticalScrollBar", "Barre de défilement &vertical"},
    {"verticalScrollBarTip", "Affiche la barre de défilement vertical des éditeurs"},
    {"horizontalScrollBar", "Barre de défilement &horizontal"},
    {"horizontalScrollBarTip", "Affiche la barre de défilement horizontal des éditeurs"},
    {"dragAndDrop", "&Edition de texte par glisser-déplacer"},
    {"dragAndDropTip", "Permet la modification du texte par glisser-déplacer"},

    // Tabs Options
    {"Tabs", "Tabulations"},
    {"Tab size:", "&Taille des tabulations :"},
    {"TabSizeTip", "Nombre de caractères d'espacement qui représente un caractère de tabulation"},
    {"Indent size:", "Taille du &retrait :"},
    {"IndentSizeTip", "Largeur de la colonne entre les emplacements de retrait"},
    {"Insert spaces", "&Insérer des espaces"},
    {"InsertSpacesTip", "Convertit les tabulations en espaces lors d'une mise en retrait"},
    {"Keep tabs", "&Conserver les tabulations"},
    {"KeepTabsTip", "Utilise les caractères de tabulation lors d'une mise en retrait"},

    // Indenting Options
    {"Auto indent", "Retrait automatique"},
    {"None", "A&ucun"},
    {"NoneTip", "Ne met pas en retrait le code source automatiquement"},
    {"Default", "Par &défaut"},
    {"DefaultTip", "Code de retrait utilisant la tabulation et les tailles de retrait par défaut"},
    {"Smart", "Auto&matique"},
    {"SmartTip", "Retrait automatique des lignes, si approprié"},
    {"Indent open brace", "Retrait de l'acc&olade ouvrante"},
    {"IndentOpenBraceTip", "Lorsque sélectionné, retrait des accolades ouvrantes défini par la valeur de taille de retrait"},
    {"Indent closing brace", "Retrait de l'accolade &fermante"},
    {"IndentClosingBraceTip", "Lorsque sélectionné, retrait des accolades fermantes défini par la valeur de taille de retrait"},
    {"TabSample", "Exemple"},

    // Text Highlighting Options
    {"Format", "Format"},
    {"Text Highlighting", "Mise en évidence du texte"},
    {"Text Selection", "Sélection de texte"},
    // Element menu
    {"Text", "Texte"},
    {"Keywords", "Mots-clés"},
    {"Comment", "Commentaire"},
    {"Formal comment", "Commentaire formel"},
    {"Number", "Nombre"},
    {"String", "Chaîne"},
    {"Open String", "Chaîne incomplète"},
    {"Operators", "Opérateurs"},
    {"Punctuation", "Ponctuation"},
    {"Break Point Margin", "Marge en regard du point d'arrêt"},
    {"HTML Element Name", "Nom d'élément HTML"},
    {"HTML Attribute Name", "Nom d'attribut HTML"},
    {"HTML Attribute Value", "Valeur d'attribut HTML"},
    {"HTML Comment", "Commentaire HTML"},
    {"HTML Tag Delimiter", "Délimiteur de balise HTML"},
    {"HTML Operator", "Opérateur HTML"},
    // Swatch menus
    {"Foreground", "Pr&emier plan :"},
    {"Foreground Title", "Premier plan"},
    {"Background", "Arrière-&plan :"},
    {"Background Title", "Arrière-plan"},
    // Style combos
    {"Font", "P&olice :"},
    {"Style", "&Style :"},
    {"Plain", "Normal"},
    {"Italic", "Italique"},
    {"Bold", "Gras"},
    {"Italic+Bold", "Italique+Gras"},
    {"Font size", "&Taille de police :"},
    {"Caret color", "&Couleur du caret :"},
    {"Caret Color Title", "Couleur du caret"},
    {"HighlightSample", "Exemple"},
    {"Reset All", "&Réinitialiser tout"},
    {"ResetAllTip", "Réinitialise toutes les valeurs à leurs valeurs par défaut"},
    // AaBbCcXxYyZz preview text
    {"AaBbCcXxYyZz", "AaBbCcXxYyZz"},
    {"Sample text", "Exemple"},

    // Printing Options
    {"Print", "Impression"},
    {"PrintHeader", "&En-tête :"},
    {"PrintFooter", "Pie&d de page :"},
    {"PrintFontSize", "&Taille de police :"},
    {"PrintFilename", "Nom du fichier"},
    {"PrintFileDate", "Date du fichier"},
    {"PrintFileTime", "Heure du fichier"},
    {"PrintPageNumber", "Numéro de page"},
    {"PrintPageCount", "Nombre de pages"},
    {"PrintCurrentTime", "Heure courante"},
    {"PrintCurrentDate", "Date courante"},
    {"PrintLeftAlign", "Aligner à gauche"},
    {"PrintCenter", "Centrer"},
    {"PrintRightAlign", "Aligner à droite"},
    {"PrintHeaderTip", "Cliquez pour afficher la liste des éléments que vous pouvez inclure dans l'en-tête et la liste des options d'alignement. Sélectionnez un élément pour insérer son code. L'alignement par défaut est Centre."},
    {"PrintFooterTip", "Cliquez pour afficher la liste des éléments que vous pouvez inclure dans le pied de page et la liste des options d'alignement. Sélectionnez un élément pour insérer son code. L'alignement par défaut est Centre."},
    {"Custom", "Personnalisé"},


    // About Dialog
    {"About Sybase Central Editor", "A propos de l'Editeur de Sybase Central"},
    {"Sybase Central Editor", "Editeur de Sybase Central"},

    //
    // Go To Dialog
    //
    {"Go To", "Atteindre"},
    {"Go to line:", "Atteindre la ligne :"},

    //
    // Popup Menu
    //
    {"EnableBreakPoint", "&Activer le point d'arrêt"},
    {"DisableBreakPoint", "&Désactiver le point d'arrêt"},
    {"InsertBreakPoint", "&Insérer le point d'arrêt"},
    {"RemoveBreakPoint", "&Supprimer le point d'arrêt"},
    {"EditBreakPoint", "Modifier le &point d'arrêt"},

    //
    // Messages
    //
    {"Canceled by user", "Annulé par l'utilisateur"},
    {"Do you want to save changes to ", "Voulez-vous enregistrer les modifications apportées à {0} ?"},
    {"Error", "Erreur"},
    {"Failed to write to \"", "Failed to write to \""},
    {"Failed to open \"", "Failed to open \""},
    {"File Read Error", "Erreur de lecture du fichier"},
    {"FILE_MODIFIED", "Le fichier a été modifié"},
    {"FILE_MODIFIED_LONG", "\n\nCe fichier a été modifié en dehors de l'éditeur.\nVoulez-vous le recharger et perdre les modifications effectuées dans l'éditeur ?"},

    {"FILE_PRINTING_TITLE", "Fichier en cours d'impression"},
    {"FILE_PRINTING", "Voulez-vous attendre que le job d'impression soit terminé ?"},
    {"CUSTOMIZER_PROPERTY_ERROR", "Impossible d'écrire dans le fichier :\n{0}\n\nLes modifications de propriétés ne seront pas enregistrées."},
    {"CUSTOMIZER_PROPERTY_ERROR_TITLE", "Erreur lors de l'enregistrement des propriétés"},
    {"OUT_OF_MEMORY_TITLE", "Mémoire insuffisante"},
    {"OUT_OF_MEMORY_ON_LOAD", "La mémoire est insuffisante pour le chargement du fichier. Le contenu de l'éditeur va être effacé."},

    //
    // Default buttons
    //
    {"OK", "  OK  "},
    {"Cancel", "Annuler"},

    {"OKdescription", "Traite les données saisies et effectue n'importe quelle action par défaut, telle que la fermeture d'une boîte de dialogue"},

    {"Yes", "Oui"},
    {"No", "Non"},

    {"EditorAccessibleName", "Editeur"},

    {"?", "?"}
  };
}
