/*
 * Empty interface that Hilt_BlockConfirmationFragment casts its fragment component to when
 * attached.
 */
package networkapp.presentation.device.block.ui;

public interface BlockConfirmationFragment_GeneratedInjector {

}
