/*
 * Dagger provider for the fixed list of permissions the app requires. get delegates to the static
 * getRequiredPermissions, which builds a fresh list of six Permissions values on each call.
 * Callers can therefore modify their copy without affecting anyone else's.
 */
package fr.evlevel.network.di.feature.module;

import common.domain.box.model.Permissions;

import dagger.internal.Provider;

import java.util.ArrayList;

import java.util.Arrays;

public final class RequiredPermissionsModule_GetRequiredPermissionsFactory implements Provider<ArrayList<Permissions>> {
  private final RequiredPermissionsModule module;

  public RequiredPermissionsModule_GetRequiredPermissionsFactory(RequiredPermissionsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Permissions> get() {
    return getRequiredPermissions(module);
  }

  public static ArrayList<Permissions> getRequiredPermissions(RequiredPermissionsModule module) {
    Permissions[] permissions = {Permissions.SETTINGS, Permissions.CALLS, Permissions.PARENTAL, Permissions.PLAYER,
        Permissions.PROFILE, Permissions.WDO};
    // Copying into an ArrayList gives a resizable list, whereas Arrays.asList alone is fixed-size
    // and backed by the array.
    return new ArrayList<>(Arrays.asList(permissions));
  }
}
