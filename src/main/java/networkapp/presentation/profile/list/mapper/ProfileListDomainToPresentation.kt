/*
 * Turns domain profiles into presentation profiles sorted by name without regard to case. Each
 * call builds one ProfileDomainToPresentation from the injected default icon and support check,
 * and maps every profile through it.
 */
package networkapp.presentation.profile.list.mapper

import networkapp.domain.profile.model.Profile
import java.util.Locale

internal class ProfileListDomainToPresentation(
    private val defaultIcon: String,
    private val isProfileSupported: (Profile) -> Boolean,
) : (List<Profile>) -> List<networkapp.presentation.profile.list.model.Profile> {
    override fun invoke(profiles: List<Profile>): List<networkapp.presentation.profile.list.model.Profile> {
        // Lowercasing with the default locale makes the sort ignore case, so "bob" comes before
        // "Charlie".
        val sortedProfiles = profiles.sortedBy { it.name.lowercase(Locale.getDefault()) }
        val profileDomainToPresentation = ProfileDomainToPresentation(defaultIcon, isProfileSupported)
        return sortedProfiles.map(profileDomainToPresentation)
    }
}
