/*
 * Component entry point that injects dependencies into a BoxSettingsDialogFragment instance.
 */
package common.presentation.boxlist.settings.ui;

public interface BoxSettingsDialogFragment_GeneratedInjector {
  void injectBoxSettingsDialogFragment(BoxSettingsDialogFragment boxSettingsDialogFragment);
}
