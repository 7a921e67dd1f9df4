/*
 * Orders profile devices alphabetically by primary name, ignoring case by lowercasing both names
 * with the default locale.
 */
package networkapp.domain.profile.usecase

import java.util.Locale
import networkapp.domain.profile.model.ProfileDevice

internal class DeviceNameComparator : Comparator<ProfileDevice> {
    override fun compare(first: ProfileDevice, second: ProfileDevice) =
        compareValues(first.device.primaryName.lowercase(Locale.getDefault()), second.device.primaryName.lowercase(Locale.getDefault()))
}
