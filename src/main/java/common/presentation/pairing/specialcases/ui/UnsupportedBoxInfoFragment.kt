/*
 * Shows information about an unsupported box. It binds the layout through
 * UnsupportedBoxInfoViewHolder and changes the toolbar title for each unsupportedBox value. Each
 * URL the view model emits opens in an external app through an ACTION_VIEW intent. Screen
 * reporting goes to the view model's setCurrentScreen.
 */
package common.presentation.pairing.specialcases.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.pairing.specialcases.viewmodel.UnsupportedBoxInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class UnsupportedBoxInfoFragment : Hilt_UnsupportedBoxInfoFragment() {
    private val viewModel: UnsupportedBoxInfoViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.pairing_unsupported_box_info_fragment

    /**
     * A bound reference to the view model's method, so the fragment keeps no tracking logic of its
     * own.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            // Each URL emitted by the view model is opened through navigateToUrl.
            observe(viewModel.urlToNavigate, ::navigateToUrl)
        }
        initializer.views { _, lifecycleOwner ->
            toolbar()

            // The holder gets the same view model instance as this fragment, so both work on the
            // same state.
            UnsupportedBoxInfoViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )

            // Runs on every emission, so a newer box value replaces the toolbar title.
            observe(viewModel.unsupportedBox) {
                resetToolbar(getString(it.title), true)
            }
        }
    }

    private fun navigateToUrl(url: String) {
        // The system chooses which installed app handles the parsed URI for ACTION_VIEW.
        startActivitySafe(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
