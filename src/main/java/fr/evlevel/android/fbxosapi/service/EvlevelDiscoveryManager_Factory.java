/*
 * Wires an EvlevelDiscoveryManager from four providers: a logger, an Android Context, an
 * ApiVersionRequest and a Gson instance. The provider results are cast to their expected types
 * when get() runs, so a provider bound to the wrong type fails with ClassCastException only at
 * that point. The Gson factory builds a new instance on each call, so each manager gets its own
 * Gson.
 */
package fr.evlevel.android.fbxosapi.service;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.core.request.ApiVersionRequest;
import fr.evlevel.android.fbxosapi.di.main.module.BasicApiVersionModule_GetApiVersionRequestFactory;
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule_ProvideGsonFactory;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;

/**
 * Builds a new EvlevelDiscoveryManager on every get(), pulling each dependency from its provider
 * at that moment.
 */
public final class EvlevelDiscoveryManager_Factory implements Provider<EvlevelDiscoveryManager> {
  /**
   * Untyped providers; get() casts what they return to FbxLogger and Context.
   */
  public final Provider loggerProvider;
  public final Provider contextProvider;
  public final BasicApiVersionModule_GetApiVersionRequestFactory apiVersionProvider;
  public final GsonModule_ProvideGsonFactory gsonProvider;

  public EvlevelDiscoveryManager_Factory(Provider loggerProvider, Provider contextProvider,
      BasicApiVersionModule_GetApiVersionRequestFactory apiVersionProvider,
      GsonModule_ProvideGsonFactory gsonProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final EvlevelDiscoveryManager get() {
    // Arguments are evaluated left to right, so the logger provider is called first and the Gson
    // provider last; a failure in any of them stops the construction.
    return new EvlevelDiscoveryManager((FbxLogger) loggerProvider.get(), (Context) contextProvider.get(), (ApiVersionRequest) apiVersionProvider.get(), (Gson) gsonProvider.get());
  }
}
