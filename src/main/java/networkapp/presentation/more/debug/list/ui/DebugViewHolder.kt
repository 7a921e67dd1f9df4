/*
 * Connects a debug screen's list to a DebugViewModel. Items from the view model's LiveData are
 * mapped to UI rows and handed to the adapter, and row callbacks go back to the view model as item
 * updates or item actions. Actions emitted by the view model become pickers, dialogs or toasts,
 * and user input from them returns through onActionResult. Rows find their DebugItem by
 * customIndex in the view model's current item list, so that index must match the item's position
 * in the list.
 */
package networkapp.presentation.more.debug.list.ui

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

import common.presentation.debug.model.DebugListItem
import common.presentation.debug.model.DebugListSection
import common.presentation.debug.ui.DebugAdapter

import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DebugCreateMockboxDialogBinding
import fr.evlevel.presentation.databinding.DebugFragmentBinding
import fr.evlevel.presentation.databinding.DebugTextInputBinding

import networkapp.presentation.more.debug.list.mapper.DebugItemToUiMapper
import networkapp.presentation.more.debug.list.mapper.DebugItemUpdater
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.viewmodel.DebugViewModel

class DebugViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DebugViewModel
) : LayoutContainer {

    private val binding by viewBinding<DebugFragmentBinding>()

    /**
     * The callback receives UI rows. For each one it looks up the matching DebugItem in the view
     * model's latest item list. If that list is still null, the event is dropped. Section headers
     * carry no request and are ignored.
     */
    val adapter = DebugAdapter({ _, listItem ->
        when (listItem) {
            // First request constant updates the item value, second one triggers the item action
            is DebugListItem -> when (listItem.request.ordinal) {
                0 -> {
                    // DebugItemUpdater builds a replacement DebugItem from the stored item and the
                    // row's edited value. Only a non-null result reaches onUpdate.
                    val newItem = viewModel.items.value?.get(listItem.customIndex)
                        ?.let { DebugItemUpdater(requireContext()).invoke(it, listItem.value) }
                    if (newItem != null) {
                        viewModel.onUpdate(newItem)
                    }
                }
                1 -> {
                    // The action is started from the stored DebugItem, not from the UI row. The
                    // view model therefore sees its own model object.
                    viewModel.items.value?.get(listItem.customIndex)?.let {
                        viewModel.onAction(it)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            is DebugListSection -> Unit
        }
    }, null)

    init {
        // The adapter is attached before the observers are registered. An item list that is
        // already present can then be submitted at once.
        binding.debugItemList.adapter = adapter

        binding.debugItemList.apply {
            // The decoration receives the ordinal of the section-header view type. This lets it
            // treat header rows differently from ordinary rows.
            val spacing = DividerItemDecorationSpacing(
                context,
                intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
            )
            spacing.setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            addItemDecoration(spacing)
        }

        // Both observers are bound to the given lifecycle owner. Emissions are delivered only
        // while that owner is active.
        viewModel.items.observe(lifecycleOwner, ::onItems)
        viewModel.action.observe(lifecycleOwner, ::onAction)
    }

    private fun onItems(items: List<DebugItem>) {
        // A new mapper is created for each emission, and the whole mapped list is submitted.
        val uiItems = DebugItemToUiMapper(requireContext()).invoke(items)
        adapter.submitList(uiItems)
    }

    private fun onAction(action: DebugViewModel.Action) {
        when (action) {
            is DebugViewModel.Action.ShowDatePicker -> {
                // A forward validator starting at Long.MIN_VALUE lets every date be picked.
                val constraints = CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.from(Long.MIN_VALUE))
                    .build()

                // The picker opens on the item's current time in milliseconds.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraints)
                    .setSelection(action.time)
                    .build()

                // The chosen date returns as a new ShowDatePicker with the same itemId. The view
                // model can then match the result to the item that asked for it.
                picker.addOnPositiveButtonClickListener { millis ->
                    viewModel.onActionResult(
                        DebugViewModel.Action.ShowDatePicker(action.itemId, millis)
                    )
                }

                // Walk up the context wrappers to find the hosting activity
                var context = containerView.context
                // The loop unwraps nested ContextWrappers until it reaches an AppCompatActivity.
                // For example, a theme wrapper around the activity fails the activity check once,
                // then its baseContext is the activity and the picker is shown. Reaching a context
                // that is not a wrapper throws.
                while (true) {
                    if (context !is ContextWrapper) {
                        throw Exception("This view is not attached to an activity")
                    }
                    if (context is AppCompatActivity) {
                        picker.show(context.supportFragmentManager, null)
                        break
                    }
                    context = context.baseContext
                }
            }
            is DebugViewModel.Action.Navigate -> viewModel.display(action)
            is DebugViewModel.Action.AddToClipboard -> action.value?.let {
                viewModel.addToClipboard(it)
            }
            is DebugViewModel.Action.TextInput -> {
                // This local binding shadows the screen binding, so the text is read from the
                // dialog's own view.
                val binding = DebugTextInputBinding.inflate(LayoutInflater.from(requireContext()))
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                    .setTitle(action.titleRes)
                    .setView(binding.root)
                    .setPositiveButton(R.string.validate) { _, _ ->
                        val value = binding.editText.text.toString()
                        // The result keeps itemId and titleRes and adds the raw entered text,
                        // which may be empty.
                        viewModel.onActionResult(
                            DebugViewModel.Action.TextInput(action.itemId, action.titleRes, value)
                        )
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is DebugViewModel.Action.CreateMockBox -> {
                val binding =
                    DebugCreateMockboxDialogBinding.inflate(LayoutInflater.from(requireContext()))
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                    .setTitle(R.string.debug_mockbox_create_dialog_title)
                    .setView(binding.root)
                    .setPositiveButton(R.string.validate) { _, _ ->
                        val newMockboxName = binding.mockboxName.text.toString()
                        val newUrl = binding.mockboxUrl.text.toString()
                        // A port that is empty or not a number falls back to 0. For example, "80a"
                        // becomes 0 and "8080" becomes 8080.
                        val newPort = binding.mockboxPort.text.toString().toIntOrNull() ?: 0
                        viewModel.onActionResult(
                            DebugViewModel.Action.CreateMockBox(action.itemId, newUrl, newPort, newMockboxName)
                        )
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is DebugViewModel.Action.Confirm -> {
                // A confirmed action is applied at once and a toast is shown. An unconfirmed one
                // first asks through a delete dialog, and only the delete button sends it back,
                // without a toast. Cancel simply dismisses the dialog.
                if (action.confirmed) {
                    viewModel.onActionResult(action)
                    Toast.makeText(requireContext(), R.string.debug_action_applied, Toast.LENGTH_SHORT).show()
                } else {
                    CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
                        .setTitle(R.string.debug_delete_dialog_title)
                        .setMessage(R.string.debug_delete_dialog_desc)
                        .setPositiveButton(R.string.delete) { _, _ ->
                            viewModel.onActionResult(action)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
        }
    }
}
