/*
 * Shows one profile's details and routes its actions to other screens. The views block builds a
 * toolbar with an edit menu, a view holder bound to the view model, and a loading area that tracks
 * request and polling status. The fragment block collects picker results and hands them to the
 * view model, then turns the view model's route and duration requests into navigation actions.
 * Every outgoing route reuses the box and profile ids from this screen's navigation arguments.
 */
package networkapp.presentation.profile.details.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.model.LongWrapper
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.components.picker.model.onSingle
import networkapp.presentation.profile.common.model.DurationPickerValue
import networkapp.presentation.profile.details.model.ProfileDetails
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.common.menu.ui.ModifyMenuProvider
import networkapp.presentation.profile.details.model.ProfileDetailsRoute
import networkapp.presentation.profile.details.viewmodel.ProfileDetailsViewModel

@AndroidEntryPoint
class ProfileDetailsFragment : Hilt_ProfileDetailsFragment() {
    override val setCurrentScreen get() = viewModel::setCurrentScreen
    override val fragmentLayout get() = R.layout.profile_details_fragment
    override val useDefaultAppBar = false
    /**
     * Lazy, because requireContext only works once the fragment is attached, not at construction.
     */
    override val customStatusBarColor: Int? by lazy { requireContext().getColor(R.color.transparent) }

    /**
     * Supplies boxId and profileId, which are read again on each route emission, not cached.
     */
    private val args: ProfileDetailsFragmentArgs by navArgs()
    private val viewModel: ProfileDetailsViewModel by viewModels()

    override fun initialize(initializer: Initializer, bundle: Bundle?) = with(initializer) {
        views { _, lifecycleOwner ->
            toolbar(R.id.profileDetailsToolbar) {
                // The edit menu item only calls onEditClicked; what happens next depends on what
                // the view model emits on requestRoute.
                menuProvider(ModifyMenuProvider(R.menu.modify, viewModel::onEditClicked))
                upNavigation()
            }

            // The instance is not stored; it is built for its bindings to the container view and
            // lifecycle owner.
            ProfileDetailsViewHolder(containerView, lifecycleOwner, viewModel)

            contentLoading(R.id.profileDetailsContent) {
                // Request status drives the loading or error state, and a retry calls loadData
                // again.
                request(viewModel.requestStatus, onRetry = viewModel::loadData)
                // Polling status is shown in the same content area as the request status.
                polling(viewModel.pollingStatus)
            }
        }

        fragment {
            // Results are scoped to the profileDetails destination, so picker screens must set
            // them under these exact string keys.
            observeNavigationResults(R.id.profileDetails) {
                key<PickerResult<ProfileDetails.Holidays>>("x-profile-details-pick-holidays") { it.onSingle(viewModel::onHolidaysPicked) }
                key<PickerResult<DurationPickerValue>>("x-profile-details-pick-duration") {
                    // The duration result carries its own profileId, so the toggle uses
                    // picked.profileId rather than args.profileId.
                    it.onSingle { picked -> viewModel.toggleProfile(picked.profileId, picked.duration) }
                }
            }

            observe(viewModel.requestRoute) { route ->
                val boxId = args.boxId
                val profileId = args.profileId

                when (route) {
                    ProfileDetailsRoute.EditProfile -> {
                        // Only this route and EditPause wrap an id in LongWrapper; the device
                        // routes pass profileId as a plain value.
                        navigateSafe(
                            ProfileDetailsFragmentDirections.actionProfileDetailsToProfileEdit(
                                boxId,
                                LongWrapper(profileId)
                            )
                        )
                    }
                    ProfileDetailsRoute.Devices -> {
                        navigateSafe(
                            ProfileDetailsFragmentDirections.actionProfileDetailsToProfileDeviceList(
                                boxId,
                                profileId
                            )
                        )
                    }
                    ProfileDetailsRoute.EditDevices -> {
                        navigateSafe(
                            ProfileDetailsFragmentDirections.actionProfileDetailsToProfileDeviceEdit(
                                boxId,
                                profileId
                            )
                        )
                    }
                    is ProfileDetailsRoute.NewPause -> {
                        // A new pause reuses the pause-edit action with a null pause id, while
                        // EditPause passes the wrapped pauseId.
                        navigateSafe(
                            ProfileDetailsFragmentDirections.actionProfileDetailsToProfilePauseEdit(
                                boxId,
                                profileId,
                                route.holidaysEnabled,
                                null
                            )
                        )
                    }
                    is ProfileDetailsRoute.EditPause -> {
                        navigateSafe(
                            ProfileDetailsFragmentDirections.actionProfileDetailsToProfilePauseEdit(
                                boxId,
                                profileId,
                                route.holidaysEnabled,
                                LongWrapper(route.pauseId)
                            )
                        )
                    }
                    is ProfileDetailsRoute.PickHolidays -> navigateSafe(
                        ProfileDetailsFragmentDirections.actionProfileDetailsToProfileHolidayPicker(route.choices)
                    )
                }
            }

            // The duration request object is passed as the picker's argument unchanged.
            observe(viewModel.requestDuration) { request ->
                navigateSafe(
                    ProfileDetailsFragmentDirections.actionProfileDetailsToProfileDurationPicker(request)
                )
            }

            // Registers the view model itself with the polling helper at fragment scope,
            // separately from the polling status shown in the content area.
            polling(viewModel)
        }
    }
}
