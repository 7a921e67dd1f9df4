/*
 * Chooses the home-screen badge for one equipment, checking the rules in order so the first match
 * wins and anything unmatched gets None.
 */
package networkapp.presentation.home.home.mappers

import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.HomeDevice

internal object EquipmentToBadge : (Equipment) -> HomeDevice.Badge {

    override fun invoke(equipment: Equipment): HomeDevice.Badge = when {
        equipment is Equipment.Repeater && equipment.payload.warnings.isNotEmpty() -> HomeDevice.Badge.Error

        // Example: an online phone with 3 unread voicemails gives Count(3), while 0 gives null and
        // ends as None.
        equipment is Equipment.Phone.Online -> equipment
            .payload
            .tabConfiguration
            .unreadVoicemailCount
            .takeIf { it > 0 }
            ?.let(HomeDevice.Badge::Count)

        // A server with a null payload, details or warnings list gives null, which is not true, so
        // it gets None.
        equipment is Equipment.Server && equipment.payload?.details?.warnings?.isNotEmpty() == true -> HomeDevice.Badge.Info

        else -> null
    } ?: HomeDevice.Badge.None
}
