/*
 * Lists the six box permissions that this feature requires, always in the same fixed order.
 */
package fr.evlevel.network.di.feature.module;

import common.domain.box.model.Permissions;

import java.util.ArrayList;

import java.util.Arrays;

public final class BoxManagementModule_GetRequiredPermissionsFactory {
    public static ArrayList<Permissions> getRequiredPermissions(BoxManagementModule module) {
        module.getClass();
        Permissions[] permissions = {Permissions.SETTINGS, Permissions.CALLS, Permissions.PARENTAL, Permissions.PLAYER,
                Permissions.PROFILE, Permissions.WDO};
        // Copying into a new ArrayList gives callers a resizable list whose changes never reach
        // the array.
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
