/*
 * Connects the box list screen to BoxListViewModel. The init block sets up the adapter and
 * divider, then observes the view model's boxes and onError until the given lifecycle owner ends.
 * Each boxes emission is mapped to UI items by KnownBoxesToUi and submitted to the adapter. Each
 * error becomes an alert dialog whose buttons call back into the view model. Clicks on a row, its
 * picture or the add button are passed to the view model, so the holder keeps no state beyond its
 * binding.
 */
package common.presentation.boxlist.list.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner

import common.presentation.boxlist.list.mapper.KnownBoxesToUi
import common.presentation.boxlist.list.model.BoxItem
import common.presentation.boxlist.list.viewmodel.BoxListViewModel
import common.presentation.common.mapper.CommonExceptionTypeToText
import common.presentation.common.model.CommonExceptionType

import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BoxListFragmentBinding

internal class BoxListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: BoxListViewModel
) : LayoutContainer {

    /**
     * The binding is resolved from containerView, and every setup step in init reads through it.
     */
    private val binding by viewBinding<BoxListFragmentBinding>()

    init {
        binding.boxList.apply {
            // Only BoxItem rows react. The id of the clicked view picks the action: a click on the
            // picture opens settings, and any other view reported for the row selects the box.
            adapter = BoxListAdapter { view, item ->
                if (item is BoxItem) {
                    when (view.id) {
                        R.id.boxListItemPicture -> viewModel.displayBoxSettings(item.box.id)
                        else -> viewModel.selectBox(item.box.id)
                    }
                }
            }
            // The section header view type ordinal is handed to the decoration together with the
            // list divider drawable.
            addItemDecoration(
                DividerItemDecorationSpacing(
                    context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
                ).apply {
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                }
            )
        }
        viewModel.boxes.observe(lifecycleOwner) {
            with(binding) {
                // A new mapper is built from the container's context for each emission. The cast
                // back to BoxListAdapter relies on the adapter installed at the top of init.
                val items = KnownBoxesToUi(containerView.context).invoke(it)
                (boxList.adapter as BoxListAdapter).submitList(items)
            }
        }
        viewModel.onError.observe(lifecycleOwner) {
            // Error types other than the four handled here show no dialog.
            when (it.exception.type) {
                // An invalid token offers only Close, which reports the error's box id to the view
                // model through onInvalidTokenConfirmed.
                CommonExceptionType.APP_INVALID_TOKEN -> {
                    CompatMaterialAlertDialogBuilder(containerView.context, 0).apply {
                        setTitle(R.string.boxlist_error_token_title)
                        setMessage(R.string.boxlist_error_token_desc)
                        setNegativeButton(R.string.close) { _, _ ->
                            viewModel.onInvalidTokenConfirmed(it.boxId)
                        }
                    }.show()
                }
                CommonExceptionType.CONNECTION_FAILED,
                CommonExceptionType.CONNECTION_TIMEOUT -> {
                    // The text resource comes from CommonExceptionTypeToText; if that yields null,
                    // the dialog is shown with its title and a null message.
                    val errorMessage = CommonExceptionTypeToText()(it.exception.type)?.let { textRes ->
                        requireContext().getString(textRes)
                    }
                    CompatMaterialAlertDialogBuilder(containerView.context, 0).apply {
                        setTitle(R.string.boxlist_error_connect_down_title)
                        setMessage(errorMessage)
                        setNegativeButton(R.string.close) { _, _ -> }
                    }.show()
                }
                CommonExceptionType.NO_INTERNET -> {
                    // Cancel has no listener. Retry reselects the box only when the error carries
                    // a box id, so with a null id it has no effect on the view model.
                    CompatMaterialAlertDialogBuilder(containerView.context, R.style.Dialog_Destructive).apply {
                        setTitle(R.string.box_connect_internet_failed)
                        setNegativeButton(R.string.cancel, null)
                        setPositiveButton(R.string.retry) { _, _ ->
                            it.boxId?.let { id ->
                                viewModel.selectBox(id)
                            }
                        }
                    }.show()
                }
                else -> {}
            }
        }
        binding.boxListAddButton.setOnClickListener {
            viewModel.addNewBox()
        }
    }
}
