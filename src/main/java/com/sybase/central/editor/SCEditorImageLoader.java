package com.sybase.central.editor;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads the editor's icons from the images folder beside this class. Both size ids in use, 1000
 * (macOS) and 1004 (other platforms), are served by the same 16 by 16 pictures.
 */
class SCEditorImageLoader {

    /**
     * Returns the icon named, for example "save" for images/save.png, or null when there is none.
     */
    static ImageIcon getImageIcon(String name, int sizeId) {
        // The path is relative to this class's package, and sizeId is not used, so every size id
        // gets the same picture.
        URL url = SCEditorImageLoader.class.getResource("images/" + name + ".png");
        return url == null ? null : new ImageIcon(url);
    }
}
