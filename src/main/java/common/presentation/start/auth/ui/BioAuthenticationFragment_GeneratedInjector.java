/*
 * Hilt_BioAuthenticationFragment casts its component to this type and calls the method below once
 * on attach.
 */
package common.presentation.start.auth.ui;

public interface BioAuthenticationFragment_GeneratedInjector {
  void injectBioAuthenticationFragment(BioAuthenticationFragment bioAuthenticationFragment);
}
