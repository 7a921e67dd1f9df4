/*
 * Connects the debug screen's list to DebugViewModel and turns the view model's action events into
 * pickers, dialogs and toasts. Each item list the view model emits is mapped to rows and submitted
 * to DebugAdapter. Row clicks go back to the view model as either an update or an action, found by
 * the row's customIndex in the current item list. Actions that need input open a dialog, and only
 * the positive button sends a filled-in copy of the action to onActionResult. Both observers are
 * registered once, in init, against the given lifecycle owner.
 */
package networkapp.presentation.more.debug.ui

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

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

import networkapp.presentation.more.debug.mapper.DebugItemToUiMapper
import networkapp.presentation.more.debug.mapper.DebugItemUpdater
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.viewmodel.DebugViewModel

internal class DebugViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: DebugViewModel,
) : LayoutContainer {
    private val binding: DebugFragmentBinding by viewBinding()

    /**
     * Clicks look up the DebugItem by customIndex in the view model's current list, so nothing
     * happens while that list is null; section header clicks and any other request ordinal are
     * ignored.
     */
    private val adapter: DebugAdapter = DebugAdapter({ _, base ->
        when (base) {
            is DebugListItem -> {
                val item = base
                // Request ordinal 0 updates the item, 1 runs its action
                when (item.request.ordinal) {
                    1 -> viewModel.items.value?.get(item.customIndex)?.let(viewModel::onAction)
                    // DebugItemUpdater combines the stored item with the value held by the clicked
                    // row, and onUpdate runs only when that result is non-null.
                    0 -> viewModel.items.value?.get(item.customIndex)
                        ?.let { DebugItemUpdater(requireContext()).invoke(it, item.value) }
                        ?.let(viewModel::onUpdate)
                }
            }
            is DebugListSection -> {
            }
        }
    }, null)

    init {
        binding.debugItemList.also { list ->
            list.adapter = adapter
            // The divider drawable is fetched with !!, so a missing resource makes construction
            // throw.
            list.addItemDecoration(
                DividerItemDecorationSpacing(
                    list.context,
                    AbstractListItem.ViewType.SECTION_HEADER.ordinal
                ).also { decoration ->
                    decoration.drawable = ContextCompat.getDrawable(list.context, R.drawable.list_divider)!!
                }
            )
        }

        // LiveData delivers these only while lifecycleOwner is active, and on registration it
        // replays the latest value if one exists.
        viewModel.items.observe(lifecycleOwner, ::onItems)
        viewModel.action.observe(lifecycleOwner, ::onAction)
    }

    private fun onItems(list: List<DebugItem>) {
        // Every emission is mapped again in full and replaces the adapter's list.
        val uiItems = DebugItemToUiMapper(requireContext())(list)
        adapter.submitList(uiItems)
    }

    private fun onAction(action: DebugViewModel.Action) {
        when (action) {
            is DebugViewModel.Action.ShowDatePicker -> {
                // The picker opens on action.time, and a positive click answers with a new
                // ShowDatePicker that keeps the itemId and carries the selected date in epoch
                // milliseconds.
                MaterialDatePicker.Builder
                    .datePicker()
                    .setSelection(action.time)
                    .build()
                    .apply {
                        addOnPositiveButtonClickListener {
                            viewModel.onActionResult(DebugViewModel.Action.ShowDatePicker(action.itemId, it))
                        }
                    }
                    .show(containerView.findActivity().supportFragmentManager, null)
            }
            is DebugViewModel.Action.Confirm -> {
                // An unconfirmed action first shows a destructive dialog and is forwarded
                // unchanged only from Delete; an action that is already confirmed is forwarded at
                // once and a toast is shown.
                when (action.confirmed) {
                    false -> CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                        setTitle(R.string.debug_delete_dialog_title)
                        setMessage(R.string.debug_delete_dialog_desc)
                        setPositiveButton(R.string.delete) { _, _ -> viewModel.onActionResult(action) }
                        setNegativeButton(R.string.cancel, null)
                    }.show()
                    true -> {
                        viewModel.onActionResult(action)
                        Toast.makeText(requireContext(), R.string.debug_action_applied, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            is DebugViewModel.Action.CreateMockBox -> {
                val binding = DebugCreateMockboxDialogBinding.inflate(LayoutInflater.from(requireContext()))
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                    setTitle(R.string.debug_mockbox_create_dialog_title)
                    setView(binding.root)
                    setPositiveButton(R.string.validate) { _, _ ->
                        val name = binding.mockboxName.text.toString()
                        val url = binding.mockboxUrl.text.toString()
                        // A port field that is empty or not a whole number, such as "80a", is sent
                        // as 0.
                        val port = binding.mockboxPort.text.toString().toIntOrNull() ?: 0
                        // The result keeps the request's itemId and replaces its other fields with
                        // what was typed.
                        viewModel.onActionResult(DebugViewModel.Action.CreateMockBox(action.itemId, url, port, name))
                    }
                    setNegativeButton(R.string.cancel, null)
                }.show()
            }
            is DebugViewModel.Action.TextInput -> {
                val binding = DebugTextInputBinding.inflate(LayoutInflater.from(requireContext()))
                CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
                    setTitle(action.titleRes)
                    setView(binding.root)
                    setPositiveButton(R.string.validate) { _, _ ->
                        val name = binding.editText.text.toString()
                        // The original itemId and titleRes are copied into the result, so the view
                        // model gets back the same identifiers along with the typed text.
                        viewModel.onActionResult(
                            DebugViewModel.Action.TextInput(
                                name,
                                itemId = action.itemId,
                                titleRes = action.titleRes
                            )
                        )
                    }
                    setNegativeButton(R.string.cancel, null)
                }.show()
            }
            is DebugViewModel.Action.AddToClipboard -> {
                // An AddToClipboard with a null value is dropped without any feedback.
                action.value?.let {
                    viewModel.addToClipboard(it)
                }
            }
        }
    }

    // Walks the context wrappers up to the hosting activity
    private fun View.findActivity(): AppCompatActivity {
        var context = context
        while (true) {
            // Reaching a context that is not a ContextWrapper before meeting an AppCompatActivity
            // ends the walk with an exception.
            if (context !is ContextWrapper) {
                throw Exception("This view is not attached to an activity")
            }
            if (context is AppCompatActivity) {
                return context
            }
            // Each step unwraps a single layer, so a themed wrapper around the activity takes two
            // iterations.
            context = context.baseContext
        }
    }
}
