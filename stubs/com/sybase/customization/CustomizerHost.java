// Stand-in for the outside library interface com.sybase.customization.CustomizerHost, written for this project from its callers.
package com.sybase.customization;

/**
 * The window that shows a Customizable's pages. Callers use it only as a type.
 */
public interface CustomizerHost {
}
