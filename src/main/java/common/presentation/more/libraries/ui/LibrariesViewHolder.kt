/*
 * Binds the dependency list screen: on construction it attaches an adapter and a divider
 * decoration to the bound list, then observes the view model's dependencies so that each update
 * becomes a set of title-and-license rows submitted to the adapter. The adapter is created only in
 * init and fetched back from the list in showList, so showList relies on init having run first.
 */
package common.presentation.more.libraries.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.more.libraries.model.Dependency
import common.presentation.more.libraries.viewmodel.LibrariesViewModel
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreInfoFragmentBinding

class LibrariesViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: LibrariesViewModel
) : LayoutContainer {

    private val binding: MoreInfoFragmentBinding by viewBinding()

    init {
        val adapter = AbstractListItemAdapter<LibraryItem>()
        binding.list.also { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecorationSpacing(recyclerView.context, null).apply {
                    setDrawable(recyclerView.context.getDrawable(R.drawable.list_divider)!!)
                }
            )
        }

        viewModel.dependencies.observe(
            lifecycleOwner,
            ::showList
        )
    }

    private fun showList(dependencies: List<Dependency>) {
        // The cast is unchecked because generics are erased at runtime; the rows built below are
        // LibraryItem instances, matching the adapter created in init.
        @Suppress("UNCHECKED_CAST")
        val adapter = binding.list.adapter as AbstractListItemAdapter<AbstractListItem>
        adapter.submitList(
            dependencies.map { dep ->
                LibraryItem(
                    title = dep.name,
                    desc = dep.license.licenseLabel
                )
            }
        )
    }
}
