/*
 * Shows the rotation tutorial for the box model given in the navigation arguments and reports the
 * screen to the view model each time it starts.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer

import networkapp.presentation.home.details.server.display.tutorial.rotation.mapper.ServerModelToRotationAdviceMapper
import networkapp.presentation.home.details.server.display.tutorial.rotation.viewmodel.RotationAdviceViewModel

@AndroidEntryPoint
class RotationAdviceFragment : Hilt_RotationAdviceFragment() {

    private val rotationViewModel: RotationAdviceViewModel by viewModels()
    private val args: RotationAdviceFragmentArgs by navArgs()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // The advice is built directly from the navigation argument with a new mapper, so the view
        // model plays no part in building the content.
        initializer.views { _, _ ->
            toolbar()
            val mapper = ServerModelToRotationAdviceMapper()
            setAdviceUi(mapper(args.model))
        }
    }

    /**
     * This runs on every start, so coming back to the screen reports it again.
     */
    override fun onStart() {
        super.onStart()
        rotationViewModel.setCurrentScreen(RotationAdviceFragment::class)
    }
}
