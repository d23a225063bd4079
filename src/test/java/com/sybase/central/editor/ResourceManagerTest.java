/*
 * Checks that ResourceManager picks its bundle by the default locale: after switching the locale
 * and calling destroy(), getI18NMessage("Exit") must equal the German bundle's text, then the base
 * bundle's; the locale is restored afterwards.
 */
package com.sybase.central.editor;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class ResourceManagerTest {

    private final Locale _locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(_locale);
        ResourceManager.destroy();
    }

    @Test
    public void choosesTheBundleOfTheDefaultLocale() {
        Locale.setDefault(Locale.GERMANY);
        ResourceManager.destroy();
        assertEquals(new SCEditorResourceBundle_de().getString("Exit"), ResourceManager.getI18NMessage("Exit"));
        Locale.setDefault(Locale.ENGLISH);
        ResourceManager.destroy();
        assertEquals(new SCEditorResourceBundle().getString("Exit"), ResourceManager.getI18NMessage("Exit"));
    }
}
