/*
 * Supplies the application name string held by the context module to injection.
 */
package fr.evlevel.android.fbxosapi.di.main.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextModule_ProvideAppNameFactory implements Provider {
  public final ContextModule module;

  public ContextModule_ProvideAppNameFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    String appNameRef = module.getAppNameRef();
    // Throws NullPointerException when getAppNameRef returns null, so a null name is never
    // injected.
    Preconditions.checkNotNullFromProvides(appNameRef);
    return appNameRef;
  }
}
