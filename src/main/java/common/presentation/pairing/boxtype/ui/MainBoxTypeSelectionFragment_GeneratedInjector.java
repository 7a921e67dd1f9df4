/*
 * Entry point with no methods; attaching casts the component to it.
 */
package common.presentation.pairing.boxtype.ui;

public interface MainBoxTypeSelectionFragment_GeneratedInjector {
}
