/*
 * Empty interface that Hilt_WpsDialogFragment casts its component to on attach.
 */
package networkapp.presentation.device.pairing.wps.ui;

public interface WpsDialogFragment_GeneratedInjector {
}
