/*
 * Hilt-injected fragment that shows the too-close warning layout. It reports its screen through
 * the view model and forwards each navigate event to handleRoute. It also builds a view holder
 * that shares the same view model, so the holder's actions feed the routes this fragment handles.
 */
package networkapp.presentation.home.details.repeater.warning.tooclose.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.details.repeater.warning.tooclose.viewmodel.RepeaterTooCloseWarningViewModel

@AndroidEntryPoint
class RepeaterTooCloseWarningFragment : Hilt_RepeaterTooCloseWarningFragment() {
    private val viewModel: RepeaterTooCloseWarningViewModel by viewModels()
    override val setCurrentScreen: (KClass<out Any>) -> Unit get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // The fragment itself is the lifecycle owner, so routes stop arriving once it is
            // destroyed.
            viewModel.navigate.observe(this@RepeaterTooCloseWarningFragment, this@RepeaterTooCloseWarningFragment::handleRoute)
        }
        views { _, _ ->
            RepeaterTooCloseWarningViewHolder(containerView, viewModel)
        }
    }
    override val fragmentLayout: Int get() = R.layout.repeater_warning_too_close_fragment
}
