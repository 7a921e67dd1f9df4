/*
 * Injection entry point that Hilt_FbxApplication.onCreate calls to inject FbxApplication.
 */
package fr.evlevel.network;

public interface FbxApplication_GeneratedInjector {
  void injectFbxApplication(FbxApplication fbxApplication);
}
