/*
 * Creates an EvlevelShareManager from the context given by the context module and a logger
 * resolved through the logger module.
 */
package fr.evlevel.android.fbxosapi.service;

import android.content.Context;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;

public final class EvlevelShareManager_Factory implements Provider {
  public final ContextModule_ProvideContextFactory contextProvider;
  public final LoggerModule_ProvideLoggerFactory loggerProvider;

  public EvlevelShareManager_Factory(ContextModule_ProvideContextFactory contextProvider,
      LoggerModule_ProvideLoggerFactory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
    // Calls provideLogger directly with the logger factory's module, so when
    // EvlevelOsService.logger is null each manager gets a new DefaultLogger.
    return new EvlevelShareManager((Context) contextProvider.get(), LoggerModule_ProvideLoggerFactory.provideLogger(loggerProvider.module));
  }
}
