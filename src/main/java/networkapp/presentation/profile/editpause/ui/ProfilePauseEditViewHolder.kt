/*
 * Wires the pause-editing screen in both directions: clicks and name edits go to
 * ProfilePauseEditViewModel, and its LiveData streams drive the views back. Each pauseEdit
 * emission is mapped to a UI model and rendered in full, and canValidate toggles the sticky
 * button. Each pickTime emission opens a 24-hour time picker whose confirmed value returns to the
 * view model as a start or end time. All wiring runs once in init, observing with the given
 * lifecycleOwner.
 */
package networkapp.presentation.profile.editpause.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.extension.ui.addAfterTextChanged
import fr.evlevel.lib.ui.core.extension.ui.hideKeyboard
import fr.evlevel.network.R
import networkapp.presentation.profile.details.model.TimePick
import networkapp.presentation.profile.editpause.mapper.ProfilePauseEditToProfilePauseEditUi
import networkapp.presentation.profile.editpause.viewmodel.ProfilePauseEditViewModel

class ProfilePauseEditViewHolder(
    private val fragmentManager: FragmentManager,
    override val containerView: View,
    private val stickyButton: StickyButton,
    lifecycleOwner: LifecycleOwner,
    viewModel: ProfilePauseEditViewModel
) : LayoutContainer {

    /**
     * Each read goes through the delegate's getValue, which reuses the binding cached on
     * containerView's tag after the first bind.
     */
    private val binding by ProfilePauseEditBindingDelegate

    init {
        with(binding) {

            profilePauseEditHolidaysPeriod.setOnClickListener {
                viewModel.onHolidaysPeriodClicked()
            }

            profilePauseEditStartButton.setOnClickListener {
                profilePauseEditNameTextInput.clearFocus()
                viewModel.onStartTimeClicked()
            }

            profilePauseEditEndButton.setOnClickListener {
                profilePauseEditNameTextInput.clearFocus()
                viewModel.onEndTimeClicked()
            }

            // Names are trimmed before reaching the view model, so "  Lunch " becomes "Lunch".
            // This listener also fires when the pauseEdit observer calls setText.
            profilePauseEditNameTextInput.editText?.addAfterTextChanged {
                viewModel.setPauseName(name = it.toString().trim())
            }

            // List position is the day index: Monday is 0 and Sunday is 6. This matches the order
            // used when rendering ui.days.
            listOf(
                profilePauseEditMonday, profilePauseEditTuesday, profilePauseEditWednesday, profilePauseEditThursday, profilePauseEditFriday,
                profilePauseEditSaturday, profilePauseEditSunday
            ).forEachIndexed { index, day ->
                day.setOnClickListener {
                    viewModel.onDayClicked(index)
                }
            }

            // Validation is requested before the keyboard is hidden. Whether the button is enabled
            // at all comes from the canValidate observer.
            stickyButton.setOnClickListener {
                viewModel.validate()
                stickyButton.hideKeyboard()
            }

            viewModel.canValidate.observe(lifecycleOwner, stickyButton::setEnabled)

            viewModel.pauseEdit.observe(lifecycleOwner) {
                // A new mapper is built for every emission, using the view's context to resolve
                // text.
                val ui = ProfilePauseEditToProfilePauseEditUi(containerView.context).invoke(it)

                profilePauseEditHolidaysPeriodGroup.isVisible = ui.displayHolidays
                profilePauseEditHolidaysPeriod.setValue(ui.holidaysPeriod)

                with(profilePauseEditNameTextInput) {
                    editText?.apply {
                        // Text is replaced only when it differs from the model name, because
                        // setText would fire the trimming listener again.
                        if (text.toString() != ui.name) setText(ui.name)
                    }
                    val errorMessage = ui.nameError?.let { containerView.context.getString(it) }
                    error = errorMessage
                }

                profilePauseEditStartButton.text = ui.startTime.toString(containerView.context)
                profilePauseEditEndButton.text = ui.endTime.toString(containerView.context)

                profilePauseEditDays.apply {
                    val dayElements = listOf(
                        profilePauseEditMonday, profilePauseEditTuesday, profilePauseEditWednesday, profilePauseEditThursday, profilePauseEditFriday,
                        profilePauseEditSaturday, profilePauseEditSunday
                    )
                    // Check states are set only when days is non-null. It must then hold at least
                    // seven entries, one per list position.
                    ui.days?.let { days ->
                        dayElements.forEachIndexed { index, day ->
                            day.isChecked = days[index]
                        }
                    }
                    isVisible = ui.days != null
                }
                // This overrides the visibility just derived from ui.days, so showDaysSelector
                // alone decides whether the day group is shown.
                profilePauseEditDays.isVisible = ui.showDaysSelector

                profilePauseEditSummary.text = ui.summary
                // The summary card is made visible on every emission, whatever the summary text
                // is.
                profilePauseEditSummaryCard.isVisible = true

                stickyButton.setText(ui.validateLabel)
            }

            // The local setTime routes the picked value by pick.type, so one observer serves both
            // the start and end pickers.
            viewModel.pickTime.observe(lifecycleOwner) { pick ->
                fun setTime(hour: Int, minute: Int) {
                    when (pick.type) {
                        TimePick.Type.START -> viewModel.setStartTime(hour, minute)
                        TimePick.Type.END -> viewModel.setEndTime(hour, minute)
                    }
                }
                val titleRes = when (pick.type) {
                    TimePick.Type.START -> R.string.profile_pause_edit_start_header
                    TimePick.Type.END -> R.string.profile_pause_edit_end_header
                }

                // The picker opens on pick.time's hours and minutes. Only the positive button
                // sends a value back, so dismissing the picker leaves both times unchanged.
                MaterialTimePicker.Builder()
                    .setTitleText(titleRes)
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setTheme(0)
                    .setHour(pick.time.hours)
                    .setMinute(pick.time.minutes)
                    .build().apply {
                        addOnPositiveButtonClickListener {
                            // hour and minute are the picker's own properties, read when the
                            // button is pressed.
                            setTime(hour, minute)
                        }
                    }
                    .show(fragmentManager, null)
            }
        }
    }
}
