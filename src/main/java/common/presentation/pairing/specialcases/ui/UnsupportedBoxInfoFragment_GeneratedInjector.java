/*
 * Empty type the component is cast to during attach here.
 */
package common.presentation.pairing.specialcases.ui;

public interface UnsupportedBoxInfoFragment_GeneratedInjector {
}
