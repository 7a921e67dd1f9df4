/*
 * Shows the help screen for starting box authorization. Once the toolbar is set up, the box type
 * from the navigation arguments is turned into advice content for the advice UI. Each time the
 * fragment starts, it reports its own class to the view model as the current screen.
 */
package common.presentation.pairing.authorization.start.help.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.authorization.start.help.mapper.BoxAuthorizationStartHelpToAdvice
import common.presentation.pairing.authorization.start.help.viewmodel.BoxAuthorizationStartHelpViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer

@AndroidEntryPoint
class BoxAuthorizationStartHelpFragment : Hilt_BoxAuthorizationStartHelpFragment() {

    private val args: BoxAuthorizationStartHelpFragmentArgs by navArgs()
    private val helpViewModel: BoxAuthorizationStartHelpViewModel by viewModels()

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.views { _, _ ->
            toolbar()

            val advice = BoxAuthorizationStartHelpToAdvice()
            // The mapper is invoked like a function: calling it with the supported box type
            // returns the advice that setAdviceUi displays.
            setAdviceUi(advice(args.boxType))
        }
    }

    override fun onStart() {
        super.onStart()
        helpViewModel.setCurrentScreen(BoxAuthorizationStartHelpFragment::class)
    }
}
