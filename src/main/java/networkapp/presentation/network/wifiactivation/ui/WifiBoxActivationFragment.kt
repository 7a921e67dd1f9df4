/*
 * Base fragment for the box Wi-Fi activation screen, tying its view model to navigation and to a
 * view holder. Subclasses supply customInfoMapper, which turns a WifiState into the custom info
 * the holder shows. Arguments give an optional toolbar title and the key each view model result is
 * published under, while a quit event dismisses the fragment.
 */
package networkapp.presentation.network.wifiactivation.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi
import networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel

abstract class WifiBoxActivationFragment : Hilt_WifiBoxActivationFragment() {

    /**
     * Nullable, so when the argument is absent the layout's own toolbar title stays.
     */
    private val toolbarTitle: String?
        get() = arguments?.get("toolbarTitle") as String?

    protected val resultKey: String
        get() = arguments?.get("resultKey") as String

    abstract val customInfoMapper: (WifiState) -> WifiActivationUi.CustomInfoUi

    /**
     * Screen tracking is handed to the view model.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    protected val viewModel: WifiBoxActivationViewModel by viewModels()

    final override val fragmentLayout = R.layout.wifi_activation_fragment

    final override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            val viewModel = viewModel

            viewModel.quit.observe {
                dismiss()
            }

            // resultKey is cast as non-null, so a missing argument throws when the first result
            // arrives.
            viewModel.result.observe { result ->
                setNavigationResult(
                    key = resultKey,
                    value = result
                )
            }
        }

        initializer.views { _, viewLifecycleOwner ->
            toolbar {
                toolbarTitle?.let {
                    toolbar.title = it
                }
                upNavigation()
            }

            // Binds views per view lifecycle, passing the subclass mapper through.
            WifiBoxActivationViewHolder(
                containerView = containerView,
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel,
                customInfoMapper = customInfoMapper
            )
        }
    }
}
