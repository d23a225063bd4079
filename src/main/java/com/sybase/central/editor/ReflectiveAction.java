/*
 * A Swing action that, when fired, looks up a public no-argument method by name on its target and
 * calls it by reflection. The constructor takes the mnemonic from the display name, and any
 * failure of the call goes to ExceptionHandler.
 */
package com.sybase.central.editor;

import com.ianywhere.errorreporting.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An Action that calls a public method without arguments on its target by name. An ampersand in
 * the name marks the mnemonic and is not shown: "&Save" shows "Save" with the mnemonic S.
 */
class ReflectiveAction extends AbstractAction {

    ReflectiveAction(Object target, String methodName, String name) {
        this(target, methodName, name, null, null, null, null);
    }

    ReflectiveAction(Object target, String methodName, String name, Icon icon) {
        this(target, methodName, name, icon, null, null, null);
    }

    ReflectiveAction(Object target, String methodName, String name, Icon icon, String shortDescription, String longDescription) {
        this(target, methodName, name, icon, null, shortDescription, longDescription);
    }

    ReflectiveAction(Object target, String methodName, String name, Icon icon, Integer mnemonic, String shortDescription, String longDescription) {
        // The name goes in later, once the ampersand is stripped.
        super(null, icon);
        _target = target;
        _methodName = methodName;
        int index = name.indexOf('&');
        // Only the first ampersand counts, and a trailing one stays in the name: "Save&" shows as
        // "Save&" with no mnemonic.
        if (index >= 0 && index < name.length() - 1) {
            // A mnemonic passed in wins over the ampersand.
            if (mnemonic == null) {
                // "&save" gives 'S', key code 83.
                mnemonic = (int) Character.toUpperCase(name.charAt(index + 1));
            }
            name = name.substring(0, index) + name.substring(index + 1);
        }
        putValue(NAME, name);
        if (mnemonic != null) {
            putValue(MNEMONIC_KEY, mnemonic);
        }
        putValue(SHORT_DESCRIPTION, shortDescription);
        putValue(LONG_DESCRIPTION, longDescription);
    }

    public void actionPerformed(ActionEvent event) {
        try {
            // The method is looked up again on every event, so a wrong name fails only when the
            // action fires.
            _target.getClass().getMethod(_methodName).invoke(_target);
        } catch (InvocationTargetException exception) {
            // Passes the invoked method's own exception, not the reflection wrapper.
            ExceptionHandler.handleException(exception.getCause());
        } catch (Exception exception) {
            ExceptionHandler.handleException(exception);
        }
    }

    private final Object _target;
    private final String _methodName;
}
