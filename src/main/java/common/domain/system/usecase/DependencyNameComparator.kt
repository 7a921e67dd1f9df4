/*
 * Sorts dependencies by name regardless of case; names are lowercased with the default locale, so
 * ordering can vary by locale.
 */
package common.domain.system.usecase

import common.domain.system.model.Dependency
import java.util.Comparator
import java.util.Locale

class DependencyNameComparator : Comparator<Dependency> {

    override fun compare(o1: Dependency, o2: Dependency) = compareValues(
        o1.name.lowercase(Locale.getDefault()),
        o2.name.lowercase(Locale.getDefault())
    )
}
