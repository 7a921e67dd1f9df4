/*
 * Displays a failure screen by inflating its layout and handing the view to a view holder that
 * shares this fragment's view model. Leaving goes through the view model: quit() notifies it, and
 * the fragment pops itself off the back stack when the quit stream emits.
 */
package common.presentation.start.wake.result.fail.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.AppBarFragment
import common.presentation.start.wake.result.fail.viewmodel.WakeBoxFailViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class WakeBoxFailFragment : Hilt_WakeBoxFailFragment() {
    private val viewModel: WakeBoxFailViewModel by viewModels()

    override val fragmentLayout: Int
        get() = R.layout.wake_box_fail_fragment

    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(bundle: Bundle?) {
        fragment {
            // The screen is only removed here, so quit() depends on the view model emitting on
            // quit.
            observe(viewModel.quit) {
                popBackStackSafe()
            }
        }

        views { _, lifecycleOwner ->
            WakeBoxFailViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun quit() {
        viewModel.onQuit()
    }
}
