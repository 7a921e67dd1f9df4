/*
 * Shows the profile list for one box and turns view model events into navigation. In the fragment
 * block it subscribes to the view model's route and duration-request streams and to the duration
 * picker's result, and ties polling to the view model. The views block sets up the toolbar, the
 * view holder and the loading states. Every destination gets the box id from this fragment's own
 * navigation arguments. The toolbar title is rebuilt from each new profile list.
 */
package networkapp.presentation.profile.list.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest
import networkapp.presentation.profile.common.model.DurationPickerValue
import networkapp.presentation.profile.list.mapper.ProfileListToUi
import networkapp.presentation.profile.list.model.ProfileList
import networkapp.presentation.profile.list.viewmodel.ProfileListViewModel
import networkapp.presentation.profile.list.viewmodel.ProfileListViewModel.Route

@AndroidEntryPoint
class ProfileListFragment : Hilt_ProfileListFragment() {
    private val args: ProfileListFragmentArgs by navArgs()
    private val viewModel by viewModels<ProfileListViewModel>()

    override val fragmentLayout: Int = R.layout.profile_list_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            viewModel.run {
                observe(route, this@ProfileListFragment::navigate)
                observe(requestDuration, this@ProfileListFragment::navigateToDurationPicker)
                // The picker's result is read under this key for the profileList destination, so a
                // picker that stores its result under another key never reaches toggleProfile.
                observeNavigationResult<PickerResult<DurationPickerValue>>("x-profile-list-pick-duration", R.id.profileList) {
                        if (it is PickerResult.Single) {
                            // Only single-choice picker results are handled, and others are
                            // ignored.
                            val choice = it.value
                            // The chosen duration and the profile it was picked for both come back
                            // in the result, so no pending request state is kept in the fragment.
                            toggleProfile(choice.duration, choice.profileId)
                        }
                }
            }
            polling(viewModel)
        }

        initializer.views { _, lifecycleOwner ->
            toolbar {
                title(R.string.profile_list_default_title)
                noNavigation()
            }

            val viewHolder = ProfileListViewHolder(containerView, lifecycleOwner, viewModel)
            // Re-selecting the screen scrolls the list back to the top
            reClickAction = viewHolder::onRootReClick

            // The profilesView loading state combines three statuses: the first fetch, which
            // retries through fetchProfiles, the background polling, and profile actions, which
            // block the screen while they run.
            contentLoading(R.id.profilesView) {
                request(
                    status = viewModel.requestStatus,
                    onRetry = viewModel::fetchProfiles,
                )
                polling(status = viewModel.pollingStatus)
                blockingRequest(status = viewModel.actionStatus)
            }

            observe(viewModel.profileList, ::updateToolbar)
        }
    }

    private fun navigate(route: Route) {
        // This when is used as an expression, so it must cover every Route case and a new case
        // will not compile until it is mapped here.
        val direction: NavDirections = when (route) {
            is Route.ProfileDetails -> ProfileListFragmentDirections.actionProfileListToProfileDetails(
                boxId = args.boxId,
                profileId = route.profileId,
            )
            // NewProfile carries no profile id, so only the box id is passed to the edit screen.
            Route.NewProfile -> ProfileListFragmentDirections.actionProfileListToProfileEdit(args.boxId)
            is Route.ProfileDevices -> ProfileListFragmentDirections.actionProfileListToProfileDeviceList(
                boxId = args.boxId,
                profileId = route.profileId,
            )
        }
        navigateSafe(direction)
    }

    private fun navigateToDurationPicker(durationPickerRequest: DurationPickerRequest) {
        navigateSafe(
            ProfileListFragmentDirections.actionProfileListToProfileDurationPicker(
                durationPickerRequest,
            )
        )
    }

    private fun updateToolbar(profileList: ProfileList) {
        // The whole list is mapped to its UI form on every update, only to take the title.
        resetToolbar(ProfileListToUi(requireContext()).invoke(profileList).title, false)
        viewModel.setCurrentScreen(ProfileListFragment::class)
    }
}
