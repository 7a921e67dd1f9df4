/*
 * Builds the profile screen state from a ProfileList. An empty state is chosen first. When there
 * is none, the screen gets the profile rows and a title that depends on the count; otherwise it
 * gets no rows and the default title. So a non-null empty state always comes with an empty item
 * list.
 */
package networkapp.presentation.profile.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.list.model.CreateProfileButton
import networkapp.presentation.profile.list.model.ProfileItem
import networkapp.presentation.profile.list.model.ProfileList
import networkapp.presentation.profile.list.model.ProfileListItem
import networkapp.presentation.profile.list.model.ProfileListUi

internal class ProfileListToUi(private val context: Context) : (ProfileList) -> ProfileListUi {
    override fun invoke(list: ProfileList): ProfileListUi {
        val isSupported = list.isSupported
        val profiles = list.profiles
        val empty = when {
            // An unsupported setup is checked before the profile count, so the incompatible
            // message wins even when profiles exist.
            !isSupported -> ProfileListUi.Empty(
                emptyMessage = R.string.profile_list_incompatible_text,
                emptyButtonText = R.string.profile_list_incompatible_button,
            )
            profiles.isEmpty() -> ProfileListUi.Empty(
                emptyMessage = R.string.profile_list_empty_text,
                emptyButtonText = R.string.profile_list_empty_button,
            )
            else -> null
        }
        // Both branches yield a Pair, so the item list and the title are picked together and can't
        // get out of step.
        val (profileList, titleRes) = if (empty == null) {
            // The title passes the size twice: once to choose the plural form and once as the
            // format argument, so 3 profiles give the "many" form with 3 in it.
            buildList<ProfileListItem> {
                val profileToListItem = ProfileToListItem(context)
                addAll(profiles.map(profileToListItem))
                // The create button is added after every profile row, so it always ends a
                // populated list.
                add(CreateProfileButton(context))
            } to context.resources.getQuantityString(R.plurals.profile_list_title, profiles.size, profiles.size)
        } else {
            emptyList<ProfileItem>() to context.resources.getString(R.string.profile_list_default_title)
        }
        return ProfileListUi(
            profiles = profileList,
            title = titleRes,
            empty = empty,
        )
    }
}
