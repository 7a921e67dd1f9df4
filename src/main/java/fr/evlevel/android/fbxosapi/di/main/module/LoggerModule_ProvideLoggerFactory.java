/*
 * Hands out the logger set on EvlevelOsService, or a new DefaultLogger when that static field is
 * null.
 */
package fr.evlevel.android.fbxosapi.di.main.module;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.service.EvlevelOsService;
import fr.evlevel.android.fbxosapi.utils.DefaultLogger;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;

public final class LoggerModule_ProvideLoggerFactory implements Provider {
  public final LoggerModule module;

  public LoggerModule_ProvideLoggerFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideLogger(module);
  }

  /**
   * Static, so other factories can get a logger straight from the module without calling get();
   * the module argument itself is not read.
   */
  public static FbxLogger provideLogger(LoggerModule instance) {
    // Fall back to a default logger when the service has none configured
    FbxLogger logger = EvlevelOsService.logger;
    // Each call made while the service logger is null creates a separate DefaultLogger, so callers
    // do not share one.
    return logger == null ? new DefaultLogger() : logger;
  }
}
