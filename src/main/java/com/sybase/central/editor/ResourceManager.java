package com.sybase.central.editor;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the editor's user-visible strings from SCEditorResourceBundle for the default locale.
 */
class ResourceManager {

    /**
     * Returns the text stored under the key. A missing key throws MissingResourceException.
     */
    static synchronized String getI18NMessage(String key) {
        // Loaded on first use; the lock makes concurrent first calls load the bundle once.
        if (_bundle == null) {
            _bundle = ResourceBundle.getBundle("com.sybase.central.editor.SCEditorResourceBundle", Locale.getDefault());
        }
        return _bundle.getString(key);
    }

    /**
     * Drops the loaded bundle; the next lookup loads it again for the then default locale.
     */
    static synchronized void destroy() {
        // Lets a locale change take effect without a restart.
        _bundle = null;
    }

    private static ResourceBundle _bundle = null;
}
