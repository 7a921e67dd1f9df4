/*
 * Entry point through which the component injects BoxDiscoveredFragment's members.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui;

public interface BoxDiscoveredFragment_GeneratedInjector {
  void injectBoxDiscoveredFragment(BoxDiscoveredFragment boxDiscoveredFragment);
}
