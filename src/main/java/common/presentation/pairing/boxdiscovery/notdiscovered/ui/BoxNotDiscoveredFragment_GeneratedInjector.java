/*
 * Entry point with no methods; attaching casts the component to it.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui;

public interface BoxNotDiscoveredFragment_GeneratedInjector {
}
