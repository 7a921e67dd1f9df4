/*
 * Empty interface that Hilt_ForceWifiBandInfoFragment casts its component to on attach.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui;

public interface ForceWifiBandInfoFragment_GeneratedInjector {
}
