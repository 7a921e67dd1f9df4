/*
 * Connects a RecyclerView and a validation button to a PickerViewModel. At construction it sets up
 * an adapter that forwards choice clicks to the view model, a divider decoration and the validate
 * listener, then observes the view model's picker. Each emitted Picker goes through the supplied
 * mapper to a PickerUi. That PickerUi sets the button's visibility, text and enabled state, and is
 * flattened into message, notice, section and choice rows that are submitted to the adapter. When
 * the picker has no selection yet but the mapped UI lists selected indexes, the matching choice
 * rows are sent back to the view model as a default selection.
 */
package fr.evlevel.lib.ui.components.picker.ui

import fr.evlevel.lib.ui.components.picker.model.PickerNoticeStyle
import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.extension.addDividerDecoration
import fr.evlevel.lib.ui.components.picker.model.Picker
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerMessageItem
import fr.evlevel.lib.ui.components.picker.model.PickerNoticeItem
import fr.evlevel.lib.ui.components.picker.model.PickerSectionItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing

open class PickerViewHolder<T : Parcelable, R : Parcelable>(
    pickerList: RecyclerView,
    val validationButton: DynamicStyleButton,
    owner: LifecycleOwner,
    val viewModel: PickerViewModel<T, R>,
    val mapper: (T, Set<Int>?) -> PickerUi<R>,
    adapter: ItemListAdapter<PickerListItem>? = null
) {

    val context: Context = pickerList.context
    val adapter: ItemListAdapter<PickerListItem>
    val dividerDecoration: DividerItemDecorationSpacing

    init {
        // A caller-supplied adapter takes precedence; the default one passes only choice rows to
        // the view model and ignores clicks on message, notice and section rows.
        this.adapter = adapter ?: PickerAdapter<R>({ _, item ->
            if (item is PickerChoiceItem<*>) {
                @Suppress("UNCHECKED_CAST")
                viewModel.onItemClicked(item as PickerChoiceItem<R>)
            }
        })
        pickerList.adapter = this.adapter

        // RecyclerView divider decoration
        dividerDecoration = pickerList.addDividerDecoration(*noDecorationViewIds())

        // Disable change animations of the default item animator
        (pickerList.itemAnimator as? DefaultItemAnimator)?.let {
            // Without this, rows whose select state changes between submitted lists would play the
            // change animation on every emission.
            it.supportsChangeAnimations = false
        }

        // Validate button
        validationButton.setOnClickListener {
            viewModel.validate(true)
        }

        // Observe picker UI state
        viewModel.picker.observe(owner) { picker ->
            onPicker(picker)
        }
    }

    // View types that get no divider
    open fun noDecorationViewIds() = intArrayOf(3, 1)

    open fun createMessageItem(message: ParametricStringUi): PickerListItem {
        // The message is resolved to a plain string with the holder's context at build time.
        return PickerMessageItem(message.toString(context))
    }

    open fun createChoiceItem(
        index: Int,
        choice: PickerChoice<out R>,
        selectState: PickerChoiceItem.SelectState?
    ): PickerListItem {
        // Only PickerChoiceUi choices can be rendered here; subclasses that use other choice types
        // must override this method.
        val choiceUi = choice as? PickerChoiceUi
            ?: throw IllegalArgumentException("Unsupported choice type ${choice::class.java.name}")
        return PickerChoiceItem(index, choiceUi, selectState)
    }

    open fun onPicker(picker: Picker<T, R>) {
        // Selected items
        val selectedItems = picker.selectedItems?.keys
        // selectedItems is null when the picker has no selection map, and the mapper receives that
        // null as is.
        val ui = mapper.invoke(picker.argument, selectedItems)

        // Configure validation button
        validationButton.visibility = if (ui.validateButton == null) View.GONE else View.VISIBLE
        validationButton.setText(ui.validateButton?.let {
            validationButton.context.getString(it)
        })
        val selectedIndexes = ui.selectedIndexes
        // The button is enabled only when the mapped UI reports at least one selected index.
        validationButton.isEnabled = selectedIndexes.isNotEmpty()

        // Update footer decoration, if required
        dividerDecoration.decorateFooter = ui.validateButton != null

        // Build items list
        val items = mutableListOf<PickerListItem>()

        ui.message?.let {
            items.add(createMessageItem(it))
        }

        ui.notice?.let {
            val style = when (it.type) {
                PickerUi.Notice.Type.WARNING -> PickerNoticeStyle.WARNING
                PickerUi.Notice.Type.ERROR -> PickerNoticeStyle.ERROR
            }
            items.add(PickerNoticeItem(it.message.toString(context), style))
        }

        ui.choices?.let { choices ->
            mutableListOf<PickerListItem>().also { sectionedChoiceItems ->

                // Sort choices by section index, null values are positioned first
                val sortedChoices = choices.sortedBy { it.sectionIndex }

                // index counts choices in the sorted, grouped order and not their original order.
                // For example, choices with sections [1, null, 1] become null, 1, 1 and get
                // indexes 0, 1, 2, so the first original choice receives index 1. selectedIndexes
                // is compared against these indexes.
                var index = 0

                // Group choices by section index and add section title item to each group
                sortedChoices.groupByTo(LinkedHashMap()) { choice -> choice.sectionIndex }
                    .forEach { (sectionIndex, choices) ->
                        // Add section title item
                        if (sectionIndex != null) {
                            // If ui.sections has no entry for the index, the group gets no title
                            // row, but its choices are still added.
                            ui.sections?.get(sectionIndex)?.let { section ->
                                sectionedChoiceItems.add(
                                    PickerSectionItem(section.title.toString(context))
                                )

                                section.description?.let {
                                    sectionedChoiceItems.add(createMessageItem(it))
                                }
                            }
                        }

                        // Add choice items
                        choices.forEach { choice ->
                            val selectState = when {
                                // With selectedIndexes {0, 2}, index 0 becomes
                                // SELECTED_MULTI_DISABLED and index 1 becomes UNSELECTED. With {0}
                                // alone, index 0 becomes SELECTED. A non-checkable UI shows NONE
                                // for every row.
                                !ui.isCheckable -> PickerChoiceItem.SelectState.NONE
                                selectedIndexes.size > 1 && selectedIndexes.contains(index) -> PickerChoiceItem.SelectState.SELECTED_MULTI_DISABLED
                                selectedIndexes.contains(index) -> PickerChoiceItem.SelectState.SELECTED
                                else -> PickerChoiceItem.SelectState.UNSELECTED
                            }
                            // The post-increment passes the current index and then advances it for
                            // the next choice, across section boundaries too.
                            val item = createChoiceItem(
                                index++,
                                choice,
                                selectState
                            )
                            sectionedChoiceItems.add(item)
                        }
                    }
            }.let {
                items.addAll(it)
            }
        }

        // Each emission replaces the whole list, so every row is rebuilt from the latest PickerUi.
        adapter.submitList(items)

        // Default selection
        if (selectedItems.isNullOrEmpty() && selectedIndexes.isNotEmpty()) {
            items.filterIsInstance<PickerChoiceItem<*>>().filter {
                selectedIndexes.contains(it.index)
            }.let {
                (it as? List<PickerChoiceItem<R>>)?.let {
                    // The matching rows are copied into a new ArrayList before they are handed to
                    // the view model.
                    viewModel.onDefaultSelection(ArrayList(it))
                }
            }
        }
    }
}
