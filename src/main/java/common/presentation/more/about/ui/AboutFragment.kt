/*
 * Shows the about screen: the fragment inflates its layout, hands view setup to AboutViewHolder
 * and reacts to two view-model events, either opening a web page in another activity or navigating
 * to the libraries screen.
 */
package common.presentation.more.about.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.more.about.viewmodel.AboutViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    private val viewModel by viewModels<AboutViewModel>()

    override val fragmentLayout: Int = R.layout.more_info_fragment
    /**
     * Screen tracking goes to the view model through a bound method reference, which the getter
     * creates again on each access.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    override fun initialize(initializer: Initializer, arguments: Bundle?) {
        initializer.fragment {
            // Each emitted web page becomes an ACTION_VIEW intent, so any installed app that
            // handles that data can open it.
            observe(viewModel.showWebPage) { webPage ->
                startActivitySafe(
                    Intent(
                        Intent.ACTION_VIEW,
                        webPage
                    )
                )
            }
            observe(viewModel.showLibraries) {
                navigateSafe(ActionOnlyNavDirections(R.id.actionAboutToLibraries))
            }
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.about)
            AboutViewHolder(containerView, viewModel)
        }
    }
}
