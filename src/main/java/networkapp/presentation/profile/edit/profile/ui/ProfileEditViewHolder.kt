/*
 * Connects the profile edit screen's views to a view model in both directions. Name typing, icon
 * taps and the sticky button call view-model methods. Observed values write the name, icon list,
 * error text and button state back into the views. All wiring runs once in the constructor, and
 * the observers are tied to the given lifecycle owner.
 */
package networkapp.presentation.profile.edit.profile.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.presentation.databinding.ProfileEditFragmentBinding
import networkapp.presentation.profile.edit.profile.viewmodel.ProfileEditViewModel

class ProfileEditViewHolder(
    override val containerView: View,
    val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: ProfileEditViewModel,
) : LayoutContainer {
    private val binding by viewBinding<ProfileEditFragmentBinding>()

    init {
        binding.profileEditIconList.apply {
            // An icon tap sends that icon's url to setProfileIcon; the first callback argument is
            // ignored.
            adapter = IconAdapter(viewModel::onImageRequested) { _, iconItem ->
                viewModel.setProfileIcon(iconItem.icon.url)
            }
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        binding.profileEditTextInput.apply {
            addAfterTextChanged { viewModel.setProfileName(it.toString()) }
            setCustomOnFocusChangeListener { v, hasFocus -> if (!hasFocus) v.hideKeyboard() }
        }
        // Any scroll clears the field's focus, and the focus listener then hides the keyboard.
        binding.root.setOnScrollChangeListener { _, _, _, _, _ -> binding.profileEditTextInput.clearFocus() }
        stickyButton.setOnClickListener { viewModel.validate() }

        viewModel.canValidate.observe(lifecycleOwner) {
            stickyButton.isEnabled = it
        }
        viewModel.profileEdit.observe(lifecycleOwner) {
            binding.profileEditTextInput.apply {
                val current = text.toString()
                // The text is rewritten only when it differs, so the user's own typing, echoed
                // back, doesn't reset the cursor or re-trigger setProfileName.
                if (it.name != current) {
                    setText(it.name)
                    // A null name puts the cursor at 0.
                    setSelection(it.name?.length ?: 0)
                }
            }
            (binding.profileEditIconList.adapter as? IconAdapter)?.apply {
                submitList(it.iconList.map { icon -> IconItem(icon) })
            }
            // A null nameError clears any shown error.
            binding.profileEditTextInputLayout.error = it.nameError?.let { textId ->
                requireContext().getString(textId)
            }
            stickyButton.setText(it.validateButtonText)
        }
        viewModel.iconSelected.observe(lifecycleOwner) {
            binding.root.hideKeyboard()
        }
    }
}
