/*
 * Maps one listed profile to its list row. The state label comes from ProfileToStateLabelUi and
 * the icon colour from ProfileIconToColor. The pause button's text, icon and loading flag come
 * from the state and isChanging. Device rows go through a device mapper that is created once per
 * instance and reused, while a new label mapper is built on every call.
 */
package networkapp.presentation.profile.list.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.profile.common.mapper.ProfileIconToColor
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.ProfilePauseButtonUi
import networkapp.presentation.profile.list.model.Profile
import networkapp.presentation.profile.list.model.ProfileItem

internal class ProfileToListItem(private val context: Context) : (Profile) -> ProfileItem {
    private val deviceItemMapper = ProfileDeviceToListItem()
    override fun invoke(profileModel: Profile): ProfileItem {
        val basicProfile = profileModel.profile
        val stateLabelUi = ProfileToStateLabelUi(context).invoke(basicProfile)
        val iconColorPalette = ProfileIconToColor
        val state = basicProfile.state
        // Every Paused subtype, forced or not, counts as paused here.
        val isPaused = state is BasicProfile.State.Paused
        val isForced = state is BasicProfile.State.Paused.Forced || state is BasicProfile.State.UnPaused.Forced
        return ProfileItem(
            id = basicProfile.id,
            name = basicProfile.name,
            stateLabel = stateLabelUi,
            icon = basicProfile.icon,
            color = iconColorPalette.invoke(basicProfile.icon),
            pauseButton = ProfilePauseButtonUi(
                text = when {
                    // Paused is checked first, so a forced pause still gets the unpause text, and
                    // the isForced branch is reached only by forced unpauses.
                    isPaused -> R.string.profile_details_unpause_button
                    isForced -> R.string.profile_details_pause_button
                    else -> R.string.profile_details_pause_button_forced
                },
                icon = if (isPaused) R.drawable.ic_play else R.drawable.ic_pause,
                isLoading = basicProfile.isChanging,
            ),
            isSupported = profileModel.isSupported,
            showDevices = profileModel.devices.isNotEmpty(),
            deviceItems = ArrayList(profileModel.devices.map(deviceItemMapper)),
        )
    }

}
