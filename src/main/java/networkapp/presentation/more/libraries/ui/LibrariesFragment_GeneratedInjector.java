/*
 * Injection hook that Hilt_LibrariesFragment casts its component to.
 */
package networkapp.presentation.more.libraries.ui;

public interface LibrariesFragment_GeneratedInjector {
  void injectLibrariesFragment();
}
