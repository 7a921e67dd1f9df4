/*
 * Declares an empty public interface with no members, usable only as a type.
 */
package networkapp.presentation.device.pairing.forceband.loading.ui;

public interface ForceWifiBandLoadingFragment_GeneratedInjector {
}
