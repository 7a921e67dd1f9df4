package networkapp.presentation.vpn.client.ui;

/**
 * Interface that the fragment's component is cast to during attachment.
 */
public interface VpnClientFragment_GeneratedInjector {
}
