/*
 * Shows a support-contact screen: it sets the toolbar title, sends contact-button clicks to the
 * view model and starts each page the view model emits on openPage. The view model also supplies
 * the screen-tracking callback, so the fragment only forwards events and launches activities. The
 * layout binding is found reflectively and cached on the container view.
 */
package networkapp.presentation.network.diagnostic.station.contact.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SupportContactFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.contact.viewmodel.SupportContactViewModel

@AndroidEntryPoint
class SupportContactFragment : Hilt_SupportContactFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes of the
     * fragment.
     */
    private val viewModel: SupportContactViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.support_contact_fragment

    /**
     * Returns a reference to the view model's method, so screen tracking runs there.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Each value emitted by openPage is passed to this fragment's startActivitySafe.
            observe(viewModel.openPage, this@SupportContactFragment::startActivitySafe)
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.station_diagnostic_support_contact_top_title)

            val containerView = this@SupportContactFragment.containerView
            with(viewModel) {
                // Reuse the binding cached on the container view, or bind it once and cache it
                val viewBinding = containerView.getTag(R.id.view_binding) as? SupportContactFragmentBinding
                    ?: (SupportContactFragmentBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, containerView) as SupportContactFragmentBinding)
                        .also { containerView.setTag(R.id.view_binding, it) }
                // Only forwards the click; the view model decides what follows.
                viewBinding.contactButton.setOnClickListener { onContactButtonClicked() }
            }
        }
    }
}
