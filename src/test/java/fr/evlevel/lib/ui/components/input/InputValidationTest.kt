/*
 * Checks the input dialog's view holder against its real inflated layout. The view model starts
 * from a SavedStateHandle that holds the initial text. The holder ties the EditText to the
 * validate button, and the test observes the view model's validate LiveData. The button should be
 * enabled only while the text differs from the initial value. A click should emit the current text
 * exactly once.
 */
package fr.evlevel.lib.ui.components.input

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.databinding.InputDialogFragmentBinding
import fr.evlevel.lib.ui.components.dialog.model.DialogUi
import fr.evlevel.lib.ui.components.input.model.InputDialogUi
import fr.evlevel.lib.ui.components.input.ui.InputDialogViewHolder
import fr.evlevel.lib.ui.components.input.viewmodel.InputDialogViewModel
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputValidationTest {

    private fun text(s: String) = ParametricStringUi(ParametricStringUi.RawString(s), emptyList(), false)

    @Test
    fun validateIsOfferedOnlyForAChangedValueAndHandsItBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Network)
        val view = LayoutInflater.from(activity).inflate(R.layout.input_dialog_fragment, null)
        activity.setContentView(view)
        // The initial text reaches the view model under ARG_INITIAL_TEXT and matches the ui's
        // prefilled value, so the starting text counts as unchanged.
        val viewModel = InputDialogViewModel(SavedStateHandle(mapOf(InputDialogViewModel.ARG_INITIAL_TEXT to "Living room")))
        val ui = InputDialogUi(text("Rename"), text("Name of the device"), null, "Living room", quitConfirmation = DialogUi(text("Quit?")))
        // Only the holder's effect on the views and the view model is checked, so the holder
        // itself is not kept. A fresh binding of the same root reaches the same views.
        InputDialogViewHolder(view, ui, activity, viewModel)
        val binding = InputDialogFragmentBinding.bind(view)
        val field = binding.input.editText!!
        val validated = mutableListOf<String>()
        // observeForever needs no lifecycle owner, so each emitted value is collected whatever
        // state the activity is in.
        viewModel.validate.observeForever { validated += it }
        shadowOf(Looper.getMainLooper()).idle()

        // the prefilled name is not a change
        assertEquals("Living room", field.text.toString())
        assertFalse(binding.validateButton.isEnabled)

        field.setText("Kitchen")
        assertTrue(binding.validateButton.isEnabled)

        // Typing back the exact initial text disables the button again. So the comparison is
        // against the initial value, not against whether the field was ever edited.
        field.setText("Living room")
        assertFalse(binding.validateButton.isEnabled)

        field.setText("Office")
        binding.validateButton.performClick()
        assertEquals(listOf("Office"), validated)
    }
}
