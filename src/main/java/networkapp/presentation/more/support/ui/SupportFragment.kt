/*
 * Shows the support screen, whose two buttons only report clicks to SupportViewModel. The view
 * model answers through its navigate stream, which this fragment turns into either a move to the
 * FAQ screen with a box id or the launch of an external intent. The view binding is created once
 * and cached on the container view's tag.
 */
package networkapp.presentation.more.support.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SupportFragmentBinding
import kotlin.reflect.KClass
import networkapp.presentation.more.support.viewmodel.SupportViewModel

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {

    override val showBottomBar = false
    override val fragmentLayout = R.layout.support_fragment
    /**
     * The getter builds a fresh reference to the view model's function on each access, so the
     * by-viewModels delegate is resolved only when the screen is reported.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen
    private val viewModel: SupportViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // Every Route emitted by the view model is routed to navigate below.
        initializer.fragment { observe(viewModel.navigate, ::navigate) }
        initializer.views { _, _ ->
            toolbarTitle(R.string.support_top_title)
            val view = containerView
            val supportViewModel = viewModel
            // Reuse the binding cached on the container view, creating it on first use
            val binding = view.getTag(R.id.view_binding) as? SupportFragmentBinding
                ?: (SupportFragmentBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, view) as SupportFragmentBinding)
                    .also { view.setTag(R.id.view_binding, it) }
            // The click handlers navigate nowhere themselves; any resulting Route comes back
            // through the navigate observer.
            binding.contactSupport.setOnClickListener { supportViewModel.onContactSupportButtonClicked() }
            binding.contactFaq.setOnClickListener { supportViewModel.onFaqButtonClicked() }
        }
    }

    private fun navigate(route: SupportViewModel.Route) {
        when (route) {
            is SupportViewModel.Route.Faq -> {
                // The boxId from the route travels as the FAQ destination's argument.
                navigateSafe(SupportFragmentDirections.actionSupportToFaq(route.boxId))
            }
            is SupportViewModel.Route.Support -> {
                // The intent is built entirely by the view model and is started as-is.
                startActivity(route.intent)
            }
        }
    }
}
