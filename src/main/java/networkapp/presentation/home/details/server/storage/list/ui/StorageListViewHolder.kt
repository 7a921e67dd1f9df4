/*
 * Sets up the storage list screen: the partition list with its dividers and adapter, and the files
 * button. Clicks on partition rows and on the button are passed to the view model. Each time the
 * view model's storage list changes, the list is mapped to UI items and a button style, which
 * refresh the adapter and the button.
 */
package networkapp.presentation.home.details.server.storage.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StorageListFragmentBinding
import networkapp.presentation.home.details.server.storage.list.mapper.StorageListToUi
import networkapp.presentation.home.details.server.storage.list.model.PartitionItem
import networkapp.presentation.home.details.server.storage.list.model.PartitionListItem
import networkapp.presentation.home.details.server.storage.list.model.StorageList
import networkapp.presentation.home.details.server.storage.list.viewmodel.StorageListViewModel

class StorageListViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: StorageListViewModel
) : LayoutContainer {

    private val binding: StorageListFragmentBinding by viewBinding()
    /**
     * Only PartitionItem rows pass their path to the view model; clicks on any other
     * PartitionListItem kind do nothing.
     */
    val partitionAdapter = PartitionAdapter({ _: View, item: PartitionListItem ->
        if (item is PartitionItem) {
            val path = item.path
            viewModel.onPartitionClicked(path)
        }
    }, null)

    init {
        binding.partitionsList.run {
            val divider = DividerItemDecorationSpacing(
                context,
                intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
            ).also {
                it.setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            }
            addItemDecoration(divider)
            adapter = partitionAdapter
        }

        binding.partitionsButton.setOnClickListener {
            viewModel.onFilesButtonClicked()
        }

        // Observing comes last in init, so the adapter and button are ready before the first list
        // arrives; LiveData removes the observer when lifecycleOwner is destroyed.
        viewModel.storageList.observe(lifecycleOwner, ::onPartitions)
    }

    private fun onPartitions(list: StorageList) {
        // A new mapper is created on each update, using the current context to resolve resources.
        val model = StorageListToUi(requireContext()).invoke(list)

        model.items.apply {
            partitionAdapter.submitList(this)
        }
        binding.partitionsButton.run {
            setText(R.string.equipment_server_storage_button)
            setButtonStyle(model.buttonStyle)
        }
    }
}
