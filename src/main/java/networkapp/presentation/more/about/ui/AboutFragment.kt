/*
 * Hosts the about screen. It inflates the more_fragment layout and hands the view and view model
 * to AboutViewHolder, which builds the list. It then turns the view model's two LiveData events
 * into navigation: showWebPage opens the URI in an external viewer, and showLibraries moves to the
 * libraries destination.
 */
package networkapp.presentation.more.about.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import networkapp.presentation.more.about.viewmodel.AboutViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class AboutFragment : Hilt_AboutFragment() {
    /**
     * Screen tracking is delegated to the view model, so the fragment keeps no tracking state of
     * its own.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout: Int = R.layout.more_fragment

    private val viewModel by viewModels<AboutViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        resetToolbar(R.string.about, true)

        // The view must already be inflated here, since containerView is force-unwrapped and would
        // throw if it were null.
        AboutViewHolder(containerView!!, viewModel)

        viewModel.showWebPage.observe(viewLifecycleOwner, ::navigateToUrl)

        // The emitted value is ignored because only the event matters; the view holder posts null.
        viewModel.showLibraries.observe(viewLifecycleOwner) {
            navigateSafe(ActionOnlyNavDirections(R.id.actionAboutToLibraries))
        }
    }

    private fun navigateToUrl(url: Uri) = startActivitySafe(Intent(Intent.ACTION_VIEW, url))
}
