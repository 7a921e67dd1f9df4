/*
 * Declares the single injection hook that Hilt_RepeaterTooCloseMessageFragment.inject calls once.
 */
package networkapp.presentation.home.advice.repeater.tooclose.ui;

// Injector for networkapp.presentation.home.advice.repeater.tooclose.ui.RepeaterTooCloseMessageFragment
public interface RepeaterTooCloseMessageFragment_GeneratedInjector {
  void injectRepeaterTooCloseMessageFragment();
}
