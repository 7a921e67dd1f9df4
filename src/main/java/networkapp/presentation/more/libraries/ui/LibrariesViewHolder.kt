/*
 * Connects the more_fragment layout to the view model's dependency list. At construction it
 * installs an adapter and a divider decoration on the list, then observes the dependencies. Each
 * emission becomes one LibraryItem per dependency, built from its name and license label, and is
 * submitted to the adapter, so three dependencies yield three rows.
 */
package networkapp.presentation.more.libraries.ui

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreFragmentBinding

import networkapp.presentation.more.libraries.model.Dependency
import networkapp.presentation.more.libraries.viewmodel.LibrariesViewModel

class LibrariesViewHolder(
    containerView: View,
    viewModel: LibrariesViewModel,
    lifecycleOwner: LifecycleOwner
) : LayoutContainer {

    /**
     * Resolved through the delegate on every access; the tag cache keeps repeat reads from binding
     * again.
     */
    private val binding: MoreFragmentBinding by MoreFragmentBindingDelegate

    override val containerView = containerView

    init {
        val adapter = AbstractListItemAdapter<AbstractListItem>()
        binding.moreItemList.adapter = adapter
        DividerItemDecorationSpacing(binding.moreItemList.context, null).apply {
            setDrawable(ContextCompat.getDrawable(binding.moreItemList.context, R.drawable.list_divider)!!)
            binding.moreItemList.addItemDecoration(this)
        }
        // Registered last so the adapter and divider are in place before the first value is
        // delivered.
        viewModel.dependencies.observe(lifecycleOwner, ::showList)
    }

    private fun showList(dependencies: List<Dependency>) {
        // The cast holds only because init set this adapter type.
        val adapter = binding.moreItemList.adapter as AbstractListItemAdapter<AbstractListItem>
        adapter.submitList(dependencies.map { dependency ->
            LibraryItem(dependency.name, dependency.license.licenseLabel)
        })
    }
}
