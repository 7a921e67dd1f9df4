/*
 * Shows the Wi-Fi password display tutorial for the server model passed in the navigation
 * arguments. During view setup it reads the model, sets up the toolbar and hands the view model's
 * advice for that model to the screen. Each time the fragment starts, it reports itself to the
 * view model as the current screen.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import networkapp.presentation.home.details.server.display.tutorial.password.viewmodel.WifiPasswordDisplayAdviceViewModel

@AndroidEntryPoint
class WifiPasswordDisplayAdviceFragment : Hilt_WifiPasswordDisplayAdviceFragment() {

    /**
     * navArgs parses the arguments lazily through fromBundle, so a missing or null model throws on
     * first access inside the views block.
     */
    private val args: WifiPasswordDisplayAdviceFragmentArgs by navArgs()
    private val displayViewModel: WifiPasswordDisplayAdviceViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views { _, _ ->
            val box = args.model

            toolbar()
            setAdviceUi(displayViewModel.displayAdvice(box))
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the screen is reported again whenever the fragment becomes
        // visible, not only when it is first created.
        displayViewModel.setCurrentScreen(WifiPasswordDisplayAdviceFragment::class)
    }
}
