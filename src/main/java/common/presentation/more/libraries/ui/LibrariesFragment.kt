/*
 * Screen for the dependency list: it supplies the layout, forwards screen tracking to its view
 * model, and on initialization sets the toolbar title and hands the container view to a
 * LibrariesViewHolder, which observes and renders the list.
 */
package common.presentation.more.libraries.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import common.presentation.more.libraries.viewmodel.LibrariesViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class LibrariesFragment : Hilt_LibrariesFragment() {

    /**
     * Scoped to this fragment, so screen tracking and the view holder share one view model
     * instance.
     */
    private val viewModel by viewModels<LibrariesViewModel>()

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    @LayoutRes
    override val fragmentLayout: Int = R.layout.more_info_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) = initializer.views { _, lifecycleOwner ->
        toolbarTitle(R.string.libraries)
        LibrariesViewHolder(
            containerView,
            lifecycleOwner,
            viewModel
        )
    }
}
