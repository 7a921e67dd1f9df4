/*
 * Empty type the component is cast to on attach here.
 */
package common.presentation.pairing.vpn.ui;

public interface VpnDisableFragment_GeneratedInjector {
}
