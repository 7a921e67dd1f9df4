/*
 * Builds the About screen's list inside an existing view. It reuses or creates the view binding,
 * fills an adapter with three fixed rows, and adds a divider decoration. Tapping the legal row
 * posts a parsed link into the view model's web-page event, and tapping the libraries row fires
 * its libraries event. All wiring runs in init, so the view model must be fully built before this
 * holder is created.
 */
package common.presentation.more.about.ui

import android.net.Uri
import android.view.View
import common.domain.common.model.Link
import common.presentation.more.about.viewmodel.AboutViewModel
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.InfoListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreInfoFragmentBinding

class AboutViewHolder(override val containerView: View, val viewModel: AboutViewModel) :
    LayoutContainer {
    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? MoreInfoFragmentBinding
            ?: MoreInfoFragmentBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }
        // The click handler matches on the item's concrete class. A VersionItem, or any other
        // class, matches no branch and does nothing.
        val adapter = AbstractListItemAdapter<InfoListItem>({ _, item ->
            when (item) {
                is LegalItem -> {
                    // The URL is looked up for Link.CGU through the use case's repository and
                    // parsed into a Uri before it is posted.
                    viewModel._showWebPage.value =
                        Uri.parse(viewModel.webPagesUseCase.repository.getLinkUrl(Link.CGU))
                }
                is LibrariesItem -> {
                    viewModel._showLibraries.call()
                }
            }
        }, null)
        // Row titles come from resources through the view's context. The version row shows the app
        // version as its description and passes false as its last flag, unlike the two tappable
        // rows.
        with(containerView.context) {
            adapter.submitList(
                listOf(
                    LegalItem(12, null, getString(R.string.legal), true),
                    LibrariesItem(12, null, getString(R.string.libraries), true),
                    VersionItem(
                        8,
                        viewModel.appVersion,
                        getString(R.string.application_version),
                        false
                    )
                )
            )
        }
        binding.list.apply {
            this.adapter = adapter
            addItemDecoration(
                DividerItemDecorationSpacing(context, null).also {
                    // The !! makes init throw if the divider drawable cannot be loaded.
                    it.setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                })
        }
    }
}
