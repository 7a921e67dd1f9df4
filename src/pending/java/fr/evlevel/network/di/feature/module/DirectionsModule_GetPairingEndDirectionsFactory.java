package fr.evlevel.network.di.feature.module;

import com.bumptech.glide.load.engine.EngineKeyFactory;

import dagger.internal.Provider;

import fr.evlevel.presentation.StartUpDirections;

import kotlin.time.DurationUnitKt__DurationUnitJvmKt;

/**
 * Supplies the global router action with default arguments; get() and getPairingEndDirections
 * return it through the same call.
 */
public final class DirectionsModule_GetPairingEndDirectionsFactory
    implements Provider {
  @Override
  public StartUpDirections.ActionGlobalRouter get() {
    return DurationUnitKt__DurationUnitJvmKt.actionGlobalRouter$default();
  }

  public static StartUpDirections.ActionGlobalRouter getPairingEndDirections(EngineKeyFactory factory) {
    return DurationUnitKt__DurationUnitJvmKt.actionGlobalRouter$default();
  }
}
