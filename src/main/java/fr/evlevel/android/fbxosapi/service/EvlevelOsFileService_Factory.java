/*
 * Builds an EvlevelOsFileService from a Picasso instance, a box id string and a logger taken from
 * the logger module.
 */
package fr.evlevel.android.fbxosapi.service;

import com.squareup.picasso.Picasso;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;

public final class EvlevelOsFileService_Factory implements Provider {
  public final Provider picassoProvider;
  /**
   * InstanceFactory returns the one instance it was created with, so every service built here gets
   * the same box id.
   */
  public final InstanceFactory boxIdProvider;
  public final LoggerModule_ProvideLoggerFactory loggerProvider;

  public EvlevelOsFileService_Factory(Provider picassoProvider, InstanceFactory boxIdProvider,
      LoggerModule_ProvideLoggerFactory loggerProvider) {
    this.picassoProvider = picassoProvider;
    this.boxIdProvider = boxIdProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
    // The logger comes from calling the static provideLogger on the stored module instead of
    // loggerProvider.get(), which gives the same result without casting from Object.
    return new EvlevelOsFileService((Picasso) picassoProvider.get(), (String) boxIdProvider.get(), LoggerModule_ProvideLoggerFactory.provideLogger(loggerProvider.module));
  }
}
