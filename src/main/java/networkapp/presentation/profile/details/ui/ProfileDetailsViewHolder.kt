/*
 * Drives the profile details screen from its view model. The constructor wires every click to a
 * view model call, then observes three view model streams with the given lifecycle owner. These
 * streams redraw the header, pause button, list and empty state, show a dialog for an unsupported
 * pause mode, and show a holidays warning card. All views are reached through the binding of
 * containerView, and the screen's data comes only from the view model's emissions.
 */
package networkapp.presentation.profile.details.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.presentation.common.ui.CollapsingToolbarViewHolder
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileDetailsFragmentBinding
import networkapp.presentation.common.model.DismissableWarningUi
import networkapp.presentation.profile.details.mapper.ProfileDetailsToUi
import networkapp.presentation.profile.details.model.ProfileDetails
import networkapp.presentation.profile.details.model.ProfileDetailsDeviceCountItem
import networkapp.presentation.profile.details.model.ProfileDetailsHolidaysItem
import networkapp.presentation.profile.details.model.ProfileDetailsListItem
import networkapp.presentation.profile.details.model.ProfileDetailsPauseItem
import networkapp.presentation.profile.details.viewmodel.ProfileDetailsViewModel

class ProfileDetailsViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: ProfileDetailsViewModel,
) : LayoutContainer {

    val binding: ProfileDetailsFragmentBinding by viewBinding()

    init {
        // Links the app bar layout with the main scroll view and the list so they collapse
        // together; the created instance is not kept in a field.
        CollapsingToolbarViewHolder(
            binding.profileAppBar.profileDetailsAppBarLayout,
            binding.profileDetailsMainScroll,
            binding.profileDetailsList
        )

        binding.profileDetailsList.adapter = ProfileDetailsAdapter(
            onItemClicked = { view: View, item: ProfileDetailsListItem ->
                when (item) {
                    is ProfileDetailsPauseItem ->
                        if (view.id == R.id.profileDetailsPauseItemSwitch) {
                            // The switch sends the opposite of the item's current state, so an
                            // enabled pause (true) is sent as false. A tap anywhere else on the
                            // row opens the pause instead.
                            val value = !item.pause.isEnabled
                            viewModel.setPauseEnabled(item.id, value)
                        } else {
                            viewModel.onPauseClicked(item.id)
                        }
                    is ProfileDetailsDeviceCountItem -> viewModel.onDevicesClicked()
                    is ProfileDetailsHolidaysItem -> viewModel.onHolidaysClicked()
                    else -> Unit
                }
            },
            onOtherAction = null
        )
        // Every row gets the list_divider drawable except section headers, whose view-type ordinal
        // is listed as excluded.
        binding.profileDetailsList.addItemDecoration(
            DividerItemDecorationSpacing(
                context = binding.profileDetailsList.context,
                noDecorationViewTypes = intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
            ).apply {
                // The non-null assertion throws during construction if the drawable cannot be
                // loaded.
                setDrawable(binding.profileDetailsList.context.getDrawable(R.drawable.list_divider)!!)
            })

        binding.profileDetailsCreateButton.setOnClickListener {
            viewModel.onCreatePauseClicked()
        }
        // The empty-state button and the main create button lead to the same view model action, so
        // a pause can be created whether or not the list is shown.
        binding.profileDetailsEmpty.profileDetailsEmptyButton.setOnClickListener {
            viewModel.onCreatePauseClicked()
        }

        binding.profileDetailsPauseButton.setOnClickListener {
            viewModel.toggleProfile()
        }

        binding.profileAppBar.profileDetailsIcon.setOnClickListener {
            viewModel.onEditClicked()
        }

        val warningBinding = binding.profileDetailsHolidaysWarning
        // The action button only hides the card on screen and does not tell the view model. Hiding
        // the close button leaves the action button as the only way to dismiss the card.
        warningBinding.dismissableWarningCardActionButton.setOnClickListener { warningBinding.rootView.isVisible = false }
        warningBinding.dismissableWarningCardCloseButton.isVisible = false

        // Each emission builds a new mapper from the view's context, converts the details to a UI
        // model and redraws every part of the screen from it.
        viewModel.profileDetails.observe(lifecycleOwner) { details ->
            val ui = ProfileDetailsToUi(containerView.context)(details)
            with(binding.profileAppBar) {
                profileDetailsIcon.loadImage(ui.profileIcon, viewModel::onImageRequested)
                ViewCompat.setBackgroundTintList(
                    profileDetailsIcon,
                    ContextCompat.getColorStateList(profileDetailsIcon.context, ui.profileColor)
                )
                profileDetailsCollapsingToolbar.title = ui.profileName
                profileDetailsNextEvent.apply {
                    textOrGone(ui.stateLabel.text)
                    setTextColor(ui.stateLabel.textColor)
                    setBackgroundResource(ui.stateLabel.background)
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ui.stateLabel.backgroundColor))
                }
            }
            with(binding.profileDetailsPauseButton) {
                // The button is shown only when a pause button model exists and its text resource
                // is non-zero. Otherwise isInvisible hides it but keeps its layout space.
                ui.pauseButton?.text?.takeIf { it != 0 }?.let { text ->
                    isVisible = true
                    setText(text)
                } ?: run {
                    isInvisible = true
                }
                // The icon is still set when the model exists but its text is 0, even though the
                // button stays invisible.
                ui.pauseButton?.let { setIconResource(it.icon) }
            }
            // When empty, no list is submitted, so the adapter keeps whatever items it had before.
            if (ui.isEmpty) {
                setEmpty(true)
            } else {
                setEmpty(false)
                (binding.profileDetailsList.adapter as? ProfileDetailsAdapter)?.submitList(ui.listItems)
            }
            // The label depends on hasPauses: false gives the create text, true gives the add
            // text.
            binding.profileDetailsCreateButton.setText(
                if (!ui.hasPauses)
                    R.string.profile_details_create_pause_button
                else
                    R.string.profile_details_add_pause_button
            )
        }
        // A new dialog is built and shown on every emission, so each value produces one dialog.
        viewModel.showUnsupportedPauseWarning.observe(lifecycleOwner) { profileId: Long? ->
            // Shared by both dialog buttons, dispatched on the clicked button
            val onClick: (DialogInterface, Int) -> Unit = { _, which ->
                when (which) {
                    // Declining only notifies the view model and needs no profile id.
                    DialogInterface.BUTTON_NEGATIVE -> viewModel.rejectSupportedPauseMode()
                    // Accepting asserts that the emitted profile id is non-null and throws
                    // otherwise.
                    DialogInterface.BUTTON_POSITIVE -> viewModel.setSupportedPauseMode(profileId!!)
                }
            }
            MaterialAlertDialogBuilder(containerView.context, R.style.CFAlertDialogStyleInfo)
                .setMessage(R.string.profile_pause_unsupported)
                .setPositiveButton(R.string.profile_pause_unsupported_activate, onClick)
                .setNegativeButton(R.string.profile_pause_unsupported_not_now, onClick)
                .show()
        }

        // Builds the warning model for the card from fixed string resources with no format
        // arguments. Only the message depends on which holidays warning was emitted.
        viewModel.showHolidaysWarning.observe(lifecycleOwner) { holidays ->
            DismissableWarningUi(
                ParametricStringUi(
                    ParametricStringUi.StringResource(
                        R.string.profile_details_holidays_warning_title
                    ),
                    emptyList(),
                    false
                ),
                ParametricStringUi(
                    ParametricStringUi.StringResource(
                        when (holidays) {
                            // This when is used as a value, so it must cover every warning kind,
                            // and a new kind will not compile until it is added here.
                            ProfileDetails.HolidaysWarning.HOLIDAYS_ENABLED -> R.string.profile_details_holidays_enabled_warning_message
                            ProfileDetails.HolidaysWarning.HOLIDAYS_DISABLED -> R.string.profile_details_holidays_disabled_warning_message
                        }
                    ),
                    emptyList(),
                    false
                ),
                R.string.profile_details_holidays_warning_button
            ).let {
                with(binding.profileDetailsHolidaysWarning) {
                    dismissableWarningCardTitle.text = it.title.toString(requireContext())
                    dismissableWarningCardMessage.text = it.message?.toString(requireContext())
                    dismissableWarningCardActionButton.setText(it.button)
                    // The card is shown again on each emission, even after the user dismissed it.
                    rootView.isVisible = true
                }
            }
        }
    }

    /**
     * The empty-state view and the create button are always set to opposite visibility, so exactly
     * one of them shows.
     */
    fun setEmpty(isEmpty: Boolean) {
        binding.profileDetailsEmpty.rootView.isVisible = isEmpty
        binding.profileDetailsCreateButton.isVisible = !isEmpty
        // Nested scrolling is turned off while empty and turned back on for a non-empty state.
        binding.profileDetailsMainScroll.isNestedScrollingEnabled = !isEmpty
    }
}
