/*
 * Injection hook that Hilt_AboutFragment casts its component to on attach.
 */
package networkapp.presentation.more.about.ui;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment();
}
