/*
 * Builds the about list on an existing view. It binds the layout once and shows three rows: legal,
 * libraries and version. Row taps are turned into the view model's LiveData events, which the
 * fragment observes.
 */
package networkapp.presentation.more.about.ui

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import common.domain.common.model.Link
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreFragmentBinding
import networkapp.presentation.more.about.viewmodel.AboutViewModel

internal class AboutViewHolder(
    override val containerView: View,
    private val viewModel: AboutViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, otherwise bind it and cache it
        val binding = containerView.getTag(R.id.view_binding) as? MoreFragmentBinding
            ?: (MoreFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as MoreFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }

        binding.moreItemList.apply {
            // The click handler has no branch for VersionItem, so tapping the version row does
            // nothing. LegalItem pushes the CGU link as a URI. LibrariesItem sets null purely to
            // fire the observer.
            adapter = AbstractListItemAdapter<AbstractListItem>({ _, item ->
                when (item) {
                    is LegalItem -> viewModel._showWebPage.value = Uri.parse(
                        viewModel.webPagesUseCase.repository.getLinkUrl(
                            Link.CGU
                        )
                    )
                    is LibrariesItem -> viewModel._showLibraries.value = null
                }
            }).apply {
                // The row order fixed here is what the user sees, and the version row shows the
                // view model's appVersion.
                submitList(listOf(LegalItem(context), LibrariesItem(context), VersionItem(context, viewModel.appVersion)))
            }

            addItemDecoration(
                DividerItemDecorationSpacing(context, null).apply {
                    // The force-unwrap throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider)!!)
                })
        }
    }
}
