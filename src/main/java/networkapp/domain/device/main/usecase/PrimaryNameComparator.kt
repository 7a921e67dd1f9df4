/*
 * Sorts devices alphabetically by primary name, ignoring letter case.
 */
package networkapp.domain.device.main.usecase

import java.util.Comparator
import java.util.Locale

import kotlin.comparisons.compareValues

import networkapp.domain.device.main.model.Device

internal class PrimaryNameComparator<T> : Comparator<Device> {
    /**
     * Both names are lowercased with the default locale, so "Alpha" and "alpha" compare as equal,
     * and the order can depend on the device locale.
     */
    override fun compare(o: Device, o1: Device): Int =
        compareValues(o.primaryName.lowercase(Locale.getDefault()), o1.primaryName.lowercase(Locale.getDefault()))
}
