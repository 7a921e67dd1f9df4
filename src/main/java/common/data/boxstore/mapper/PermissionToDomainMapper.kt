/*
 * Turns one entry of a session's permission map into a pair of the matching domain permission and
 * its granted flag. It returns null when the key has no domain counterpart.
 */
package common.data.boxstore.mapper

import common.domain.box.model.Permissions
import fr.evlevel.android.fbxosapi.api.entity.Permission
import fr.evlevel.android.fbxosapi.api.entity.Session

/**
 * The key type is nullable, so an entry may carry no permission type at all.
 */
internal object PermissionToDomainMapper :
    (Map.Entry<Session.Permissions.Type?, Permission>) -> Pair<Permissions, Boolean>? {

    /**
     * For example, an entry keyed CALLS whose Permission has granted true yields
     * (Permissions.CALLS, true). A null key, or any type not named below, falls to else and yields
     * null rather than a pair.
     */
    override fun invoke(entry: Map.Entry<Session.Permissions.Type?, Permission>) =
        when (entry.key) {
            Session.Permissions.Type.SETTINGS -> Permissions.SETTINGS to entry.value.granted
            Session.Permissions.Type.CALLS -> Permissions.CALLS to entry.value.granted
            Session.Permissions.Type.PARENTAL -> Permissions.PARENTAL to entry.value.granted
            Session.Permissions.Type.PLAYER -> Permissions.PLAYER to entry.value.granted
            Session.Permissions.Type.DOWNLOADER -> Permissions.DOWNLOADER to entry.value.granted
            Session.Permissions.Type.CONTACTS -> Permissions.CONTACTS to entry.value.granted
            Session.Permissions.Type.EXPLORER -> Permissions.EXPLORER to entry.value.granted
            Session.Permissions.Type.PVR -> Permissions.PVR to entry.value.granted
            Session.Permissions.Type.TV -> Permissions.TV to entry.value.granted
            Session.Permissions.Type.HOME -> Permissions.HOME to entry.value.granted
            Session.Permissions.Type.CAMERA -> Permissions.CAMERA to entry.value.granted
            Session.Permissions.Type.PROFILE -> Permissions.PROFILE to entry.value.granted
            Session.Permissions.Type.VM -> Permissions.VM to entry.value.granted
            Session.Permissions.Type.WDO -> Permissions.WDO to entry.value.granted
            else -> null
        }

}
