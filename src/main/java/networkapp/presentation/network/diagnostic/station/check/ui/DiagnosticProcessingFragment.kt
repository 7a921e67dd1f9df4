/*
 * Hosts the screen shown while a station diagnostic runs. It obtains its view model through Hilt,
 * forwards screen tracking to that view model, and wires both route navigation and data loading.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.diagnostic.station.check.viewmodel.DiagnosticProcessingViewModel

@AndroidEntryPoint
class DiagnosticProcessingFragment : Hilt_DiagnosticProcessingFragment() {
    private val viewModel by viewModels<DiagnosticProcessingViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.diagnostic_processing_fragment

    override val setCurrentScreen: (kClass: KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, self: Bundle?) {
        // Each route emitted by the view model is passed to the handler, which navigates to the
        // matching result screen.
        initializer.fragment { observe(viewModel.route, DiagnosticProcessingRouteHandler(this@DiagnosticProcessingFragment)) }
        // Data loading is requested from the views block, through a one-shot loader that wraps the
        // view model.
        initializer.views { _, _ -> DiagnosticProcessingLoadData(viewModel)() }
    }
}
