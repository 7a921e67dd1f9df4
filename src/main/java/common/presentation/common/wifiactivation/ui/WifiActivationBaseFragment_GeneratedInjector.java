/*
 * Marker type the fragment component is cast to before attaching WifiActivationBaseFragment.
 */
package common.presentation.common.wifiactivation.ui;

public interface WifiActivationBaseFragment_GeneratedInjector {
}
