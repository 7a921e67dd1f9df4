/*
 * Component type whose single method injects the members of a WakeBoxOkFragment instance.
 */
package common.presentation.start.wake.result.ok.ui;

public interface WakeBoxOkFragment_GeneratedInjector {
  void injectWakeBoxOkFragment(WakeBoxOkFragment wakeBoxOkFragment);
}
