/*
 * Hosts the wake-on-LAN settings screen. On initialization it sets the toolbar title and passes
 * the container view, lifecycle owner and view model to WakeOnLanViewHolder, which binds the
 * switch. Screen reporting through setCurrentScreen is forwarded to the same view model.
 */
package networkapp.presentation.network.lan.wol.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel

@AndroidEntryPoint
class WakeOnLanFragment : Hilt_WakeOnLanFragment() {

    override val fragmentLayout: Int = R.layout.wake_on_lan_settings_fragment
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Obtained through viewModels(), so the holder and setCurrentScreen share one fragment-scoped
     * instance.
     */
    private val viewModel: WakeOnLanViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wake_on_lan_title)

            WakeOnLanViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel
            )
        }
    }
}
