/*
 * Binds the more-apps screen layout to MoreAppsViewModel. List taps and the about button are
 * forwarded to the view model. Each applications value the view model publishes is mapped by
 * MoreAppsToUi into list items and about-button text. The observer is tied to lifecycleOwner, so
 * updates follow that owner's lifecycle.
 */
package common.presentation.more.apps.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import common.presentation.more.apps.mapper.MoreAppsToUi
import common.presentation.more.apps.viewmodel.MoreAppsViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreAppsFragmentBinding

class MoreAppsViewHolder(
        override val containerView: View,
        lifecycleOwner: LifecycleOwner,
        viewModel: MoreAppsViewModel
) : LayoutContainer {

    private val binding by viewBinding<MoreAppsFragmentBinding>()

    /**
     * The click callback ignores its first argument and passes only the item's id; the view model
     * uses that id to find the application again in its own list.
     */
    val appAdapter =
        AppAdapter({ _, item -> viewModel.onApplicationButtonClicked(item.id) })

    init {
        with(binding.moreAppsList) {
            adapter = appAdapter

            addItemDecoration(DividerItemDecorationSpacing(context, null).apply {
                setDrawable(context.getDrawable(R.drawable.list_divider)!!)
            })
        }

        binding.aboutButton.setOnClickListener {
            viewModel.onAboutClicked()
        }

        viewModel.applications.observe(lifecycleOwner) {
            val ui = MoreAppsToUi().invoke(it)

            appAdapter.submitList(ui.items)
            binding.aboutButton.text = ui.aboutButtonText.toString(requireContext())
        }
    }
}
