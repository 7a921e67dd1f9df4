/*
 * Entry point with no methods; attaching casts the component to it.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui;

public interface BoxDiscoveryFragment_GeneratedInjector {
}
