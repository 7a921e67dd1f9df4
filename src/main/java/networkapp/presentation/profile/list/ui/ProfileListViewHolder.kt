package networkapp.presentation.profile.list.ui

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ProfileListFragmentBinding
import networkapp.presentation.profile.list.mapper.ProfileListToUi
import networkapp.presentation.profile.list.model.CreateProfileButton
import networkapp.presentation.profile.list.model.ProfileItem
import networkapp.presentation.profile.list.model.ProfileList
import networkapp.presentation.profile.list.model.ProfileListItem
import networkapp.presentation.profile.list.viewmodel.ProfileListViewModel

class ProfileListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ProfileListViewModel
) : LayoutContainer {
    private val binding by viewBinding<ProfileListFragmentBinding>()

    init {
        binding.profilesView.adapter = ProfileListAdapter(
            onAction = { v: View?, item: Any ->
                when (item) {
                    is CreateProfileButton -> viewModel.onCreateProfileClicked()
                    is ProfileItem -> {
                        // Clicks inside a profile row are told apart by the clicked view's id. Any
                        // view other than the pause button or device entry selects the profile.
                        when (v?.id) {
                            R.id.profileListItemPauseButton -> viewModel.toggleProfile(null, item.id)
                            R.id.profile_device_item -> viewModel.onProfileDeviceClicked(item.id)
                            else -> viewModel.selectProfile(item.id)
                        }
                    }
                }
            },
            onImage = viewModel::onImageRequested,
        )

        binding.profileListEmpty.profileListEmptyButton.setOnClickListener { viewModel.onCreateProfileClicked() }

        // Updates follow lifecycleOwner, so they stop once it is destroyed.
        viewModel.profileList.observe(lifecycleOwner) { onProfileList(it) }

        viewModel.showUnsupportedProfileWarning.observe(lifecycleOwner) { targetMode ->
            CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive)
                .setTitle(R.string.profile_list_incompatible_profile_mode_dialog_title)
                .setMessage(R.string.profile_list_incompatible_profile_mode_dialog_message)
                .setNegativeButton(R.string.cancel) { _, which ->
                    when (which) {
                        // Both buttons share this check on which, so each one calls only its own
                        // action whichever listener fires.
                        DialogInterface.BUTTON_NEGATIVE -> viewModel.rejectSupportedProfileMode()
                        // targetMode is asserted non-null, so a null warning value throws when the
                        // convert button is pressed.
                        DialogInterface.BUTTON_POSITIVE -> viewModel.setSupportedProfileMode(targetMode!!)
                    }
                }
                .setPositiveButton(R.string.profile_list_incompatible_profile_mode_convert_button) { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> viewModel.rejectSupportedProfileMode()
                        DialogInterface.BUTTON_POSITIVE -> viewModel.setSupportedProfileMode(targetMode!!)
                    }
                }
                .show()
        }
    }

    fun onRootReClick() {
        binding.profilesView.smoothScrollToPosition(0)
    }

    private fun onProfileList(value: ProfileList) {
        val ui = ProfileListToUi(containerView.context)(value)

        val content = binding.profileListEmpty
        (binding.profilesView.adapter as? ProfileListAdapter)?.submitList(ui.profiles)

        val empty = ui.empty
        // Texts change only when there is an empty state. Otherwise the old texts stay, but the
        // panel is hidden.
        empty?.let {
            content.profileListEmptyButton.setText(it.emptyButtonText)
            content.profileListEmptyText.setText(it.emptyMessage)
        }
        // The empty panel and the list are never shown together. A non-null ui.empty shows the
        // panel, and isGone hides the list without leaving space.
        content.root.isVisible = empty != null
        binding.profilesView.isGone = empty != null
    }
}
