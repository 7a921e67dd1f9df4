/*
 * Injection entry point that Hilt_BottomBarFragment's component is cast to on attach.
 */
package networkapp.presentation.main.ui;

public interface BottomBarFragment_GeneratedInjector {
  void injectBottomBarFragment();
}
