/*
 * Shows the connection log screen. The fragment supplies its layout and ViewModel. Its initializer
 * sets the toolbar title, connects ConnectionLogViewHolder to the ViewModel, and ties the list's
 * loading state to the request status.
 */
package networkapp.presentation.home.connection.log.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.home.connection.log.viewmodel.ConnectionLogViewModel
import kotlin.reflect.KClass

/**
 * Connexion log fragment.
 *
 */
@AndroidEntryPoint
class ConnectionLogFragment : Hilt_ConnectionLogFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so the view holder and loading
     * state share one instance.
     */
    private val viewModel: ConnectionLogViewModel by viewModels()

    override val fragmentLayout = R.layout.connection_log_fragment
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.connection_log_top_title)
            ConnectionLogViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.list).run {
                request(viewModel.requestStatus)
            }
        }
    }
}
