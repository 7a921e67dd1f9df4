/*
 * Provides a StartUpDirections.ActionGlobalRouter. Both the instance get() and the static
 * getPairingEndDirections call actionGlobalRouter with false, and neither reads a module instance.
 */
package fr.evlevel.network.di.feature.module;

import dagger.internal.Provider;

import fr.evlevel.presentation.StartUpDirections;

public final class DirectionsModule_GetPairingEndDirectionsFactory
    implements Provider<StartUpDirections.ActionGlobalRouter> {
  @Override
  public StartUpDirections.ActionGlobalRouter get() {
    return StartUpDirections.Companion.actionGlobalRouter(false);
  }

  public static StartUpDirections.ActionGlobalRouter getPairingEndDirections(DirectionsModule factory) {
    return StartUpDirections.Companion.actionGlobalRouter(false);
  }
}
