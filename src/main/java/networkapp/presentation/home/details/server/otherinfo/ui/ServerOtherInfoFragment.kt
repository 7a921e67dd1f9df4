/*
 * Hosts the server other-info screen. It sets the layout and routes screen tracking to
 * ServerOtherInfoViewModel. Its view setup sets the toolbar title and hands the container view,
 * lifecycle owner and view model to ServerOtherInfoViewHolder, which fills the screen.
 */
package networkapp.presentation.home.details.server.otherinfo.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.details.server.otherinfo.viewmodel.ServerOtherInfoViewModel

@AndroidEntryPoint
class ServerOtherInfoFragment : Hilt_ServerOtherInfoFragment() {

    @get:LayoutRes
    override val fragmentLayout: Int
        get() = R.layout.other_info_fragment

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment.
     */
    private val viewModel: ServerOtherInfoViewModel by viewModels()
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.other_info)

            ServerOtherInfoViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
