/*
 * Empty marker type that the fragment's Hilt component is cast to before injection.
 */
package fr.evlevel.lib.ui.components.input.ui;

public interface InputDialogFragment_GeneratedInjector {
}
