/*
 * Screen fragment for the force-band step: it supplies the layout, gets a fragment-scoped
 * ForceWifiBandViewModel and reports the current screen through that view model. Route events from
 * the view model drive navigation. The view holder binds the inflated view and the sticky button
 * to the same view model instance.
 */
package networkapp.presentation.device.pairing.forceband.start.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.device.pairing.forceband.start.viewmodel.ForceWifiBandViewModel

@AndroidEntryPoint
class ForceWifiBandFragment : Hilt_ForceWifiBandFragment() {

    override val fragmentLayout: Int
        get() = R.layout.force_wifi_band_fragment

    val viewModel: ForceWifiBandViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // This block runs in onCreate, before any view: the fragment itself owns the observer.
            viewModel.route.observe(it, ForceWifiBandRouteNavigator(this@ForceWifiBandFragment))
        }
        // This callback hands the view holder the view, the sticky button and a lifecycle owner,
        // so view bindings are tied to that owner and not to the fragment's observer above.
        initializer.views { view, lifecycleOwner ->
            ForceWifiBandViewHolder(view, stickyButton, lifecycleOwner, viewModel)
        }
    }
}
