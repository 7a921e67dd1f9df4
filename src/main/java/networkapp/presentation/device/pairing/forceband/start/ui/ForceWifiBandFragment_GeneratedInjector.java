/*
 * Declares an empty public interface with no members, usable only as a type.
 */
package networkapp.presentation.device.pairing.forceband.start.ui;

public interface ForceWifiBandFragment_GeneratedInjector {
}
