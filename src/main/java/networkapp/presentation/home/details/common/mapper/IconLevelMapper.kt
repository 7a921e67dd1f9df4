/*
 * Returns the Wi-Fi strength's enum ordinal as an icon level, so reordering Strength shifts
 * levels; other kinds give null.
 */
package networkapp.presentation.home.details.common.mapper

import networkapp.presentation.home.details.common.model.NetworkConnection

class IconLevelMapper : (NetworkConnection) -> Int? {
    override fun invoke(connectionType: NetworkConnection): Int? {
        return (connectionType as? NetworkConnection.Network.Wifi)?.strength?.ordinal
    }
}
