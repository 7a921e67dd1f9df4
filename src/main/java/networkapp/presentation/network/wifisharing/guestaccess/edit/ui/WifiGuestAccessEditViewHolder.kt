/*
 * Connects the guest access edit layout to WifiGuestAccessEditViewModel in both directions. Clicks
 * on the duration, access type and note rows go to the view model as requests, and so do typed
 * passwords, user toggles of the auto password switch and presses of the sticky button. LiveData
 * observers push state back into the view: guestAccess seeds the password field and refreshes the
 * row values, showCustomPassword shows or hides the password field, canValidate enables the
 * button, and passwordStatus styles the status line.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.ui

import android.content.res.ColorStateList
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import common.presentation.common.model.PasswordCheckStatus
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.lib.ui.core.extension.ui.showKeyboard
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit
import networkapp.presentation.network.wifisharing.guestaccess.edit.viewmodel.WifiGuestAccessEditViewModel

class WifiGuestAccessEditViewHolder(
    override val containerView: View,
    button: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiGuestAccessEditViewModel
) : LayoutContainer {
    /**
     * Each read goes through the delegate, which returns the binding cached in the view tag, so
     * every access shares one instance.
     */
    val binding by WifiGuestAccessEditLayoutViewBinding

    init {
        binding.wifiGuestDuration.setOnClickListener { viewModel.requestDurationPicker() }
        binding.wifiGuestAccessAccessType.setOnClickListener { viewModel.requestAccessTypePicker() }
        binding.wifiGuestAccessNote.setOnClickListener { viewModel.requestNote() }

        binding.wifiGuestEditPassword.run {
            // Every text change sends the whole text to the view model, including the change made
            // by setText in initPasswordField.
            passwordComponentField.editText?.addAfterTextChanged { viewModel.setCustomPassword(it.toString()) }
        }

        binding.wifiGuestEditAutoPassword.run {
            listItemTextTitle.setText(R.string.wifi_sharing_guest_access_auto_password_title)
            listItemSwitch.setOnCheckedChangeListener { buttonView, checked ->
                if (buttonView.isPressed)
                    viewModel.setAutoPassword(checked)
            }
        }

        button.run {
            clearFocus()
            hideKeyboard()
            setOnClickListener { viewModel.onValidateButtonClicked() }
        }

        viewModel.run {
            canValidate.observe(lifecycleOwner, button::setEnabled)

            button.setText(R.string.wifi_sharing_guest_access_edit_validate_button)
            // initPasswordField is wired through observeOnce, not observe. If it ran on every
            // emission, it would overwrite what the user typed and add one more LengthFilter each
            // time.
            guestAccess.observeOnce(lifecycleOwner, ::initPasswordField)
            guestAccess.observe(lifecycleOwner, ::updateList)
            showCustomPassword.observe(lifecycleOwner) { showPasswordField(it) }

            passwordStatus.observe(lifecycleOwner, ::onPasswordStatus)
        }
    }

    private fun initPasswordField(edit: WifiGuestAccessEdit) {
        // For example, autoPassword true gives show false: the field is hidden and the switch is
        // checked.
        showPasswordField(!edit.autoPassword)

        binding.wifiGuestEditPassword.passwordComponentField.editText?.let { editText ->
            val pwd = edit.customPassword
            editText.setText(pwd)
            // Puts the cursor after the seeded text.
            editText.setSelection(pwd.length)
            // += appends to the existing filters array, so filters set elsewhere remain and input
            // is capped at 32 characters.
            editText.filters += InputFilter.LengthFilter(32)
        }
    }

    fun showPasswordField(show: Boolean) {
        // The switch shows the inverse of the field's visibility: checked means the password is
        // generated automatically.
        binding.wifiGuestEditAutoPassword.listItemSwitch.isChecked = !show

        binding.wifiGuestEditPassword.run {
            rootView.isVisible = show
            passwordComponentField.editText?.let { editText ->
                if (show) {
                    // The cursor moves to the end before focus and the keyboard, so typing
                    // continues the existing text.
                    editText.setSelection(editText.length())
                    editText.requestFocus()
                    editText.showKeyboard()
                } else
                    editText.hideKeyboard()
            }
        }
    }

    private fun onPasswordStatus(passwordCheckStatus: PasswordCheckStatus) {
        val ctx = requireContext()
        // INFO keeps the wrong icon but uses the neutral background color rather than the error
        // color.
        val (drawableRes, color) = when (passwordCheckStatus) {
            PasswordCheckStatus.VALID -> R.drawable.ic_correct to R.attr.colorOk
            PasswordCheckStatus.FAILED -> R.drawable.ic_wrong to R.attr.colorError
            PasswordCheckStatus.INFO -> R.drawable.ic_wrong to R.attr.colorOnBackground
        }

        // The chosen value is a theme attribute, so it is resolved against the context's theme to
        // get a concrete color int.
        val colorInt = ctx.resolveColor(color)

        binding.wifiGuestEditPassword.passwordComponentStatusText.run {
            setText(R.string.wifi_sharing_guest_access_edit_password_status)
            setTextColor(colorInt)
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
            // The icon gets the same tint as the text, so both show the status color.
            compoundDrawableTintList = ColorStateList.valueOf(colorInt)
        }
    }

    private fun updateList(item: WifiGuestAccessEdit) {
        binding.wifiGuestDuration.setValue(
            when (item.duration) {
                WifiGuestAccessEdit.Duration.LIMITED_1_HOUR -> R.string.wifi_sharing_guest_access_edit_duration_1_hour
                WifiGuestAccessEdit.Duration.LIMITED_4_HOURS -> R.string.wifi_sharing_guest_access_edit_duration_4_hour
                WifiGuestAccessEdit.Duration.LIMITED_1_DAY -> R.string.wifi_sharing_guest_access_edit_duration_1_day
                WifiGuestAccessEdit.Duration.LIMITED_1_WEEK -> R.string.wifi_sharing_guest_access_edit_duration_1_week
                WifiGuestAccessEdit.Duration.UNLIMITED -> R.string.wifi_sharing_guest_access_edit_duration_unlimited
            }
        )

        binding.wifiGuestAccessAccessType.setValue(
            when (item.accessType) {
                WifiGuestAccessEdit.AccessType.FULL -> R.string.wifi_sharing_guest_access_edit_access_type_full
                WifiGuestAccessEdit.AccessType.INTERNET_ONLY -> R.string.wifi_sharing_guest_access_edit_access_type_internet
            }
        )

        // The note text is shown unchanged, with no mapping to a resource.
        binding.wifiGuestAccessNote.setValue(item.note)
    }
}
