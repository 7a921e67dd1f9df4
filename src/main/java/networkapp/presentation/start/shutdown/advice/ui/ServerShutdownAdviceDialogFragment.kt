/*
 * Shows an advice dialog about server shutdown, built from the navigation arguments. The box type
 * taken from those arguments picks the illustration. The header, title and description come from
 * fixed string resources with no format arguments. These are packed with the button label into an
 * AdviceUi and passed to setAdviceUi.
 */
package networkapp.presentation.start.shutdown.advice.ui

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import common.presentation.common.model.BoxType
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

@dagger.hilt.android.AndroidEntryPoint
internal class ServerShutdownAdviceDialogFragment : Hilt_ServerShutdownAdviceDialogFragment() {


    /**
     * Lazily read from the fragment's arguments bundle on first access, which happens inside
     * initialize, once the arguments are set.
     */
    private val args by navArgs<ServerShutdownAdviceDialogFragmentArgs>()

    override fun Initializer.initialize(bundle: Bundle?) = views { _, _ ->
        toolbar()
        val boxType = args.boxType
        val header = ParametricStringUi(ParametricStringUi.StringResource(R.string.server_shutdown_advice_header), emptyList(), false)
        val title = ParametricStringUi(ParametricStringUi.StringResource(R.string.server_shutdown_advice_title), emptyList(), false)
        val description = ParametricStringUi(ParametricStringUi.StringResource(R.string.server_shutdown_advice_desc), emptyList(), false)
        // Ultra is matched by type, so any instance of it qualifies, while Pop is matched by
        // equality; any other box type throws, so this dialog can only be opened for those two.
        val page = AdviceUi.Page.createFromRes(
            title,
            description,
            when (boxType) {
                is BoxType.Supported.Ultra -> R.drawable.img_standby_help_wake_v9
                BoxType.Supported.Pop -> R.drawable.img_standby_help_wake_pop
                else -> throw IllegalArgumentException("Unsupported box type $boxType")
            }
        )
        setAdviceUi(AdviceUi(
            header,
            page,
            R.string.server_shutdown_advice_button
        ))
    }
}
