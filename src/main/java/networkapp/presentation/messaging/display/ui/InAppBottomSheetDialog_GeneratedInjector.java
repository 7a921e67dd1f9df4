/*
 * Hook that Hilt_InAppBottomSheetDialog.inject calls once through the fragment's component.
 */
package networkapp.presentation.messaging.display.ui;

// Injector for networkapp.presentation.messaging.display.ui.InAppBottomSheetDialog
public interface InAppBottomSheetDialog_GeneratedInjector {
  void injectInAppBottomSheetDialog();
}
