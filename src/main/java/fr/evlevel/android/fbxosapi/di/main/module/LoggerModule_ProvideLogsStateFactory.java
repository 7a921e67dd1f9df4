/*
 * Supplies LogsState.ENABLED on every request and ignores the module it is built with, so logging
 * is on whatever the configuration.
 */
package fr.evlevel.android.fbxosapi.di.main.module;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.utils.LogsState;

public final class LoggerModule_ProvideLogsStateFactory implements Provider {
  public LoggerModule_ProvideLogsStateFactory(LoggerModule module) {}

  @Override
  public final Object get() {
    return LogsState.ENABLED;
  }
}
